/*
 * Exposes the tab bar of activity_drip as public final fields. There are four tabs named flower,
 * plan, manual and set, and each has a LinearLayout container, an ImageView icon and a TextView
 * title. A subclass pulls the twelve views out of the mapped array and hands them to the
 * constructor, which only stores them. No nested binding is registered. The inflate and bind
 * factories all resolve to R.layout.activity_drip; the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
 * Holds the views of activity_drip: the four tab buttons, each with an icon and a title, below the
 * fragment container.
 */
public abstract class ActivityDripBinding extends ViewDataBinding {
  /**
   * Icon of the flower tab; its container is lineTabFlower and its label tvTabFlowerTitle, and the
   * other tabs follow the same naming.
   */
  @NonNull
  public final ImageView ivTabFlower;

  @NonNull
  public final ImageView ivTabManual;

  @NonNull
  public final ImageView ivTabPlan;

  @NonNull
  public final ImageView ivTabSet;

  /**
   * Container of the flower tab, which holds the tab's icon and title.
   */
  @NonNull
  public final LinearLayout lineTabFlower;

  @NonNull
  public final LinearLayout lineTabManual;

  @NonNull
  public final LinearLayout lineTabPlan;

  @NonNull
  public final LinearLayout lineTabSet;

  /**
   * Title text of the flower tab.
   */
  @NonNull
  public final TextView tvTabFlowerTitle;

  @NonNull
  public final TextView tvTabManualTitle;

  @NonNull
  public final TextView tvTabPlanTitle;

  @NonNull
  public final TextView tvTabSetTitle;

  /**
   * The twelve views arrive grouped by type and then sorted by name, not in tab order; the
   * subclass reads each from its own index in the bindings array.
   */
  protected ActivityDripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTabFlower, ImageView ivTabManual, ImageView ivTabPlan, ImageView ivTabSet,
      LinearLayout lineTabFlower, LinearLayout lineTabManual, LinearLayout lineTabPlan,
      LinearLayout lineTabSet, TextView tvTabFlowerTitle, TextView tvTabManualTitle,
      TextView tvTabPlanTitle, TextView tvTabSetTitle) {
    // The subclass passes a _localFieldCount of 0, since this layout has no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabFlower = ivTabFlower;
    this.ivTabManual = ivTabManual;
    this.ivTabPlan = ivTabPlan;
    this.ivTabSet = ivTabSet;
    this.lineTabFlower = lineTabFlower;
    this.lineTabManual = lineTabManual;
    this.lineTabPlan = lineTabPlan;
    this.lineTabSet = lineTabSet;
    this.tvTabFlowerTitle = tvTabFlowerTitle;
    this.tvTabManualTitle = tvTabManualTitle;
    this.tvTabPlanTitle = tvTabPlanTitle;
    this.tvTabSetTitle = tvTabSetTitle;
  }

  @NonNull
  public static ActivityDripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, as every overload without a component argument does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityDripBinding>inflateInternal(inflater, R.layout.activity_drip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the new tree is returned without being attached.
    return ViewDataBinding.<ActivityDripBinding>inflateInternal(inflater, R.layout.activity_drip, null, false, component);
  }

  @NonNull
  public static ActivityDripBinding bind(@NonNull View view) {
    // Binds an existing tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDripBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from activity_drip, because the library resolves
    // the binding by that layout id before this cast.
    return (ActivityDripBinding)bind(component, view, R.layout.activity_drip);
  }
}
