/*
 * Exposes the views of the activity_main layout as public final fields. These are a FrameLayout, a
 * plain View and a bottom LinearLayout bar, plus four tabs, each made of a LinearLayout container
 * with an ImageView and a TextView. The layout contains no nested binding, so the constructor only
 * stores the views. Callers get an instance from inflate, which inflates R.layout.activity_main,
 * or from bind, which wraps an existing view tree. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTabManual;

  @NonNull
  public final ImageView ivTabPlan;

  @NonNull
  public final ImageView ivTabSet;

  @NonNull
  public final ImageView ivTabStatus;

  @NonNull
  public final LinearLayout lineTabManual;

  @NonNull
  public final LinearLayout lineTabPlan;

  @NonNull
  public final LinearLayout lineTabSet;

  @NonNull
  public final LinearLayout lineTabStatus;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tvTabManualTitle;

  @NonNull
  public final TextView tvTabPlanTitle;

  @NonNull
  public final TextView tvTabSetTitle;

  @NonNull
  public final TextView tvTabStatusTitle;

  /**
   * Every argument is assigned unchanged. No nested binding is registered because the layout has
   * no include. The fifteen views arrive in the order the subclass casts them out of its binding
   * array.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTabManual, ImageView ivTabPlan, ImageView ivTabSet, ImageView ivTabStatus,
      LinearLayout lineTabManual, LinearLayout lineTabPlan, LinearLayout lineTabSet,
      LinearLayout lineTabStatus, LinearLayout linearBottom, FrameLayout tabContent, View tabLine,
      TextView tvTabManualTitle, TextView tvTabPlanTitle, TextView tvTabSetTitle,
      TextView tvTabStatusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabManual = ivTabManual;
    this.ivTabPlan = ivTabPlan;
    this.ivTabSet = ivTabSet;
    this.ivTabStatus = ivTabStatus;
    this.lineTabManual = lineTabManual;
    this.lineTabPlan = lineTabPlan;
    this.lineTabSet = lineTabSet;
    this.lineTabStatus = lineTabStatus;
    this.linearBottom = linearBottom;
    this.tabContent = tabContent;
    this.tabLine = tabLine;
    this.tvTabManualTitle = tvTabManualTitle;
    this.tvTabPlanTitle = tvTabPlanTitle;
    this.tvTabSetTitle = tvTabSetTitle;
    this.tvTabStatusTitle = tvTabStatusTitle;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload with the default component. root may be null, and
    // attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached to any view group.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from activity_main instead of creating a new one.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
