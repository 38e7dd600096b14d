/*
 * Gives typed access to the activity_x2s_main layout: four tabs, each a LinearLayout with an icon
 * ImageView and a title TextView, plus a FrameLayout and a plain View. The static inflate methods
 * build the view tree from that layout, and the bind methods wrap an existing tree inflated from
 * it. Both paths go through ViewDataBinding, which picks the concrete subclass that supplies every
 * view to the constructor. The fields are final and set once.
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

public abstract class ActivityX2sMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTabManual;

  @NonNull
  public final ImageView ivTabPlan;

  @NonNull
  public final ImageView ivTabSet;

  @NonNull
  public final ImageView ivTabTank;

  @NonNull
  public final LinearLayout lineTabManual;

  @NonNull
  public final LinearLayout lineTabPlan;

  @NonNull
  public final LinearLayout lineTabSet;

  @NonNull
  public final LinearLayout lineTabTank;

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
  public final TextView tvTabTankTitle;

  /**
   * Parameters are grouped by view type and sorted by name inside each group; the concrete class
   * must pass its casts in exactly this order.
   */
  protected ActivityX2sMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTabManual, ImageView ivTabPlan, ImageView ivTabSet, ImageView ivTabTank,
      LinearLayout lineTabManual, LinearLayout lineTabPlan, LinearLayout lineTabSet,
      LinearLayout lineTabTank, FrameLayout tabContent, View tabLine, TextView tvTabManualTitle,
      TextView tvTabPlanTitle, TextView tvTabSetTitle, TextView tvTabTankTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabManual = ivTabManual;
    this.ivTabPlan = ivTabPlan;
    this.ivTabSet = ivTabSet;
    this.ivTabTank = ivTabTank;
    this.lineTabManual = lineTabManual;
    this.lineTabPlan = lineTabPlan;
    this.lineTabSet = lineTabSet;
    this.lineTabTank = lineTabTank;
    this.tabContent = tabContent;
    this.tabLine = tabLine;
    this.tvTabManualTitle = tvTabManualTitle;
    this.tvTabPlanTitle = tvTabPlanTitle;
    this.tvTabSetTitle = tvTabSetTitle;
    this.tvTabTankTitle = tvTabTankTitle;
  }

  @NonNull
  public static ActivityX2sMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component from DataBindingUtil, which is null if none was
    // registered.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX2sMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent is still used to resolve the root's layout parameters,
    // but the root is not added to it.
    return ViewDataBinding.<ActivityX2sMainBinding>inflateInternal(inflater, R.layout.activity_x2s_main, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityX2sMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX2sMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is created detached and its layout parameters are not resolved.
    return ViewDataBinding.<ActivityX2sMainBinding>inflateInternal(inflater, R.layout.activity_x2s_main, null, false, component);
  }

  public static ActivityX2sMainBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view already inflated from activity_x2s_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityX2sMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is activity_x2s_main.
    return (ActivityX2sMainBinding)bind(component, view, R.layout.activity_x2s_main);
  }
}
