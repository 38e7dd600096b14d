/*
 * Wraps an inflated item_cw_plan_list view tree, keeping its icon image and two text views as
 * final fields that a subclass fills through the protected constructor. Static inflate methods
 * build a new tree from this layout id, while bind attaches to an existing one. The overloads
 * without a component pass DataBindingUtil's default component on.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holder for item_cw_plan_list: the plan icon, the start time and the run seconds of one water
 * change.
 */
public abstract class ItemCwPlanListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlanIcon;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvTime;

  /**
   * The text views arrive as tvS then tvTime, so callers must match them by name, not by the slot
   * order used elsewhere.
   */
  protected ItemCwPlanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlanIcon, TextView tvS, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlanIcon = ivPlanIcon;
    this.tvS = tvS;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemCwPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCwPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_cw_plan_list under root, attaching it only when attachToRoot is true, and
    // returns the binding for its root.
    return ViewDataBinding.<ItemCwPlanListBinding>inflateInternal(inflater, R.layout.item_cw_plan_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCwPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCwPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<ItemCwPlanListBinding>inflateInternal(inflater, R.layout.item_cw_plan_list, null, false, component);
  }

  /**
   * Binds to a tree already inflated from item_cw_plan_list instead of inflating a new one.
   */
  public static ItemCwPlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCwPlanListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_cw_plan_list, since its root tag names the layout.
    return (ItemCwPlanListBinding)bind(component, view, R.layout.item_cw_plan_list);
  }
}
