/*
 * Gives direct access to the item_weekly_plan layout's check box, its surrounding RelativeLayout
 * and the weekday label, held as public final fields. Every static inflate and bind overload
 * resolves through the ViewDataBinding helpers with this layout id. Those without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ItemWeeklyPlanBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final TextView tvWeekly;

  /**
   * The parameter order is check box, relative layout, label, and the subclass must follow it when
   * it unpacks its slots.
   */
  protected ItemWeeklyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, RelativeLayout rlCheck, TextView tvWeekly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.rlCheck = rlCheck;
    this.tvWeekly = tvWeekly;
  }

  @NonNull
  public static ItemWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWeeklyPlanBinding>inflateInternal(inflater, R.layout.item_weekly_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ItemWeeklyPlanBinding>inflateInternal(inflater, R.layout.item_weekly_plan, null, false, component);
  }

  public static ItemWeeklyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeeklyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from item_weekly_plan instead of inflating a new one.
    return (ItemWeeklyPlanBinding)bind(component, view, R.layout.item_weekly_plan);
  }
}
