/*
 * Declares the view fields and the container property for the exchange-plan include, plus static
 * factories that inflate or attach that layout. The constructor takes the views in a fixed order
 * that the concrete subclass supplies from its slot array, and stores each one in a public final
 * field for callers to use directly. setContainer is abstract so the subclass can mark its dirty
 * flag and schedule a rebind; getContainer returns the last value set. Each factory without a
 * component argument reuses the overload that takes one, passing the default component from
 * DataBindingUtil.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.view.MySwipeMenuRecyclerView;

/**
 * Holder for include_x2sr_exchange_plan: run method, container volume, cycle, the plan list and the
 * plan switch text. The container volume is bound from container.
 */
public abstract class IncludeX2srExchangePlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddPlan;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final MySwipeMenuRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlCycle;

  @NonNull
  public final RelativeLayout rlRunMethod;

  @NonNull
  public final TextView tvPlanOff;

  @NonNull
  public final TextView tvRunModel;

  @NonNull
  public final TextView tvWeek;

  /**
   * Written only by setContainer in the subclass; getContainer returns the last stored value,
   * which may be null.
   */
  @Bindable
  protected String mContainer;

  /**
   * Parameters of the same type can be swapped without a compile error, so the argument order in
   * the subclass constructor must match this list exactly.
   */
  protected IncludeX2srExchangePlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAddPlan, ImageView ivMore,
      MySwipeMenuRecyclerView recyclerView, RelativeLayout rlContainer, RelativeLayout rlCycle,
      RelativeLayout rlRunMethod, TextView tvPlanOff, TextView tvRunModel, TextView tvWeek) {
    // The local field count is passed through unchanged; the subclass uses 0, as it observes no
    // objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddPlan = ivAddPlan;
    this.ivMore = ivMore;
    this.recyclerView = recyclerView;
    this.rlContainer = rlContainer;
    this.rlCycle = rlCycle;
    this.rlRunMethod = rlRunMethod;
    this.tvPlanOff = tvPlanOff;
    this.tvRunModel = tvRunModel;
    this.tvWeek = tvWeek;
  }

  public abstract void setContainer(@Nullable String container);

  @Nullable
  public String getContainer() {
    return mContainer;
  }

  /**
   * root and attachToRoot keep their usual LayoutInflater meaning.
   */
  @NonNull
  public static IncludeX2srExchangePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeX2srExchangePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeX2srExchangePlanBinding>inflateInternal(inflater, R.layout.include_x2sr_exchange_plan, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeX2srExchangePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @Deprecated
  @NonNull
  public static IncludeX2srExchangePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeX2srExchangePlanBinding>inflateInternal(inflater, R.layout.include_x2sr_exchange_plan, null, false, component);
  }

  /**
   * Uses the default component to bind a view already inflated from this layout.
   */
  public static IncludeX2srExchangePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeX2srExchangePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from include_x2sr_exchange_plan, since its root tag names the layout.
    return (IncludeX2srExchangePlanBinding)bind(component, view, R.layout.include_x2sr_exchange_plan);
  }
}
