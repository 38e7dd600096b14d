/*
 * Gives typed access to activity_five_plan_list: a cycle row with its mode and time texts, a
 * RecyclerView for the plans and the included title binding. The constructor stores the views the
 * subclass mapped and registers the title as contained, so rebinding this binding rebinds the
 * title too. Every inflate and bind method leads to ViewDataBinding with
 * R.layout.activity_five_plan_list.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_five_plan_list: the cycle row with its mode and time, and the plan
 * list.
 */
public abstract class ActivityFivePlanListBinding extends ViewDataBinding {
  /**
   * Cycle row, mapped to slot 2 just before its mode and time texts.
   */
  @NonNull
  public final RelativeLayout cycleLayout;

  @NonNull
  public final TextView cycleModeTxt;

  @NonNull
  public final TextView cycleTimeTxt;

  /**
   * This binding only exposes the list and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewStandard;

  /**
   * This field is the binding of the included common_title layout, not a plain view.
   */
  @NonNull
  public final CommonTitleBinding title;

  protected ActivityFivePlanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cycleLayout, TextView cycleModeTxt, TextView cycleTimeTxt,
      RecyclerView recyclerViewStandard, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cycleLayout = cycleLayout;
    this.cycleModeTxt = cycleModeTxt;
    this.cycleTimeTxt = cycleTimeTxt;
    this.recyclerViewStandard = recyclerViewStandard;
    this.title = title;
    // Registering the title lets this binding execute and invalidate it as a child.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityFivePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component into an optional parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFivePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFivePlanListBinding>inflateInternal(inflater, R.layout.activity_five_plan_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFivePlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFivePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFivePlanListBinding>inflateInternal(inflater, R.layout.activity_five_plan_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_five_plan_list.
   */
  @NonNull
  public static ActivityFivePlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFivePlanListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFivePlanListBinding)bind(component, view, R.layout.activity_five_plan_list);
  }
}
