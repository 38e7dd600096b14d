/*
 * Wraps an inflated item_change_water_title view tree and exposes its seven id-bearing views as
 * final fields: two image views, three linear layouts and two text views. A subclass supplies
 * those views through the protected constructor. The static inflate and bind methods are the ways
 * the shown code creates an instance. The overloads without a component fill in DataBindingUtil's
 * default component, then defer to the overloads that call inflateInternal or bind with this
 * layout's id.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holder for item_change_water_title: the plan and manual mode choices of the mode popup and the
 * dimmed area below them.
 */
public abstract class ItemChangeWaterTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivManual;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final LinearLayout lineAlpha;

  @NonNull
  public final LinearLayout lineManual;

  @NonNull
  public final LinearLayout linePlan;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView tvPlan;

  /**
   * Each field is assigned once here and is final afterwards. _localFieldCount goes to the base
   * class, which sizes its observer slots from it.
   */
  protected ItemChangeWaterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivManual, ImageView ivPlan, LinearLayout lineAlpha, LinearLayout lineManual,
      LinearLayout linePlan, TextView tvManual, TextView tvPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivManual = ivManual;
    this.ivPlan = ivPlan;
    this.lineAlpha = lineAlpha;
    this.lineManual = lineManual;
    this.linePlan = linePlan;
    this.tvManual = tvManual;
    this.tvPlan = tvPlan;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated root view.
   */
  @NonNull
  public static ItemChangeWaterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChangeWaterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_change_water_title under root and returns the binding made for that layout's
    // own root view, whether or not it was attached.
    return ViewDataBinding.<ItemChangeWaterTitleBinding>inflateInternal(inflater, R.layout.item_change_water_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChangeWaterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChangeWaterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view stays detached until the caller adds it to a
    // container.
    return ViewDataBinding.<ItemChangeWaterTitleBinding>inflateInternal(inflater, R.layout.item_change_water_title, null, false, component);
  }

  /**
   * Attaches a binding to a tree that already exists instead of inflating a new one.
   */
  public static ItemChangeWaterTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChangeWaterTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_change_water_title, since its root tag names the layout.
    return (ItemChangeWaterTitleBinding)bind(component, view, R.layout.item_change_water_title);
  }
}
