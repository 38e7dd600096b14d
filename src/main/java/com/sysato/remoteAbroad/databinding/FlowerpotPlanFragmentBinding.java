/*
 * Abstract binding for flowerpot_plan_fragment. It exposes a CheckBox, an ImageView, a
 * LinearLayout, a MySwipeMenuRecyclerView, a RelativeLayout, three TextViews and the included
 * common_title binding as final public fields. The constructor stores each reference and registers
 * the title as a contained binding, so its state feeds this one. The static inflate and bind
 * overloads pass R.layout.flowerpot_plan_fragment to the base class's inflateInternal or bind,
 * using DataBindingUtil's default component when none is supplied.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.view.MySwipeMenuRecyclerView;

public abstract class FlowerpotPlanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbOpen;

  @NonNull
  public final ImageView ivCycleTime;

  @NonNull
  public final LinearLayout lineCycle;

  @NonNull
  public final MySwipeMenuRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCycle;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvCycleTime;

  @NonNull
  public final TextView tvNoPlan;

  @NonNull
  public final TextView tvWeek;

  /**
   * References arrive already cast from the mapped view tree and are stored unchanged;
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected FlowerpotPlanFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbOpen, ImageView ivCycleTime, LinearLayout lineCycle,
      MySwipeMenuRecyclerView recyclerView, RelativeLayout rlCycle, CommonTitleBinding title,
      TextView tvCycleTime, TextView tvNoPlan, TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbOpen = cbOpen;
    this.ivCycleTime = ivCycleTime;
    this.lineCycle = lineCycle;
    this.recyclerView = recyclerView;
    this.rlCycle = rlCycle;
    this.title = title;
    // Called just after title is assigned, so the child routes its rebind requests through this
    // binding.
    setContainedBinding(this.title);
    this.tvCycleTime = tvCycleTime;
    this.tvNoPlan = tvNoPlan;
    this.tvWeek = tvWeek;
  }

  @NonNull
  public static FlowerpotPlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowerpotPlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlowerpotPlanFragmentBinding>inflateInternal(inflater, R.layout.flowerpot_plan_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FlowerpotPlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowerpotPlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the caller must attach the returned root itself.
    return ViewDataBinding.<FlowerpotPlanFragmentBinding>inflateInternal(inflater, R.layout.flowerpot_plan_fragment, null, false, component);
  }

  public static FlowerpotPlanFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlowerpotPlanFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been laid out from flowerpot_plan_fragment.
    return (FlowerpotPlanFragmentBinding)bind(component, view, R.layout.flowerpot_plan_fragment);
  }
}
