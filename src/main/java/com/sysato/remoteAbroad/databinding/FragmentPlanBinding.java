/*
 * Abstract holder for the fragment_plan layout. Its constructor receives twelve views plus the
 * included title binding, in alphabetical parameter order, and stores them in public final fields.
 * The static inflate overloads create the layout through ViewDataBinding.inflateInternal, and the
 * bind overloads attach to a view already inflated. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.view.MySwipeMenuRecyclerView;
import com.sysato.remoteAbroad.view.WaveView;

/**
 * Holder for fragment_plan: the tank wave with its volume texts, the cycle row, the plan list and
 * the cumulative addition row.
 */
public abstract class FragmentPlanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineCumulative;

  @NonNull
  public final MySwipeMenuRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCycle;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvAddition;

  @NonNull
  public final TextView tvCycleTime;

  @NonNull
  public final TextView tvDailyAdd;

  @NonNull
  public final TextView tvDayLeft;

  @NonNull
  public final TextView tvNoPlan;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final WaveView wave;

  /**
   * The Impl passes these by slot from its bindings array, so lineCumulative comes from slot 12
   * and wave from slot 2. The argument order, not the slot order, must match this signature.
   */
  protected FragmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineCumulative, MySwipeMenuRecyclerView recyclerView, RelativeLayout rlCycle,
      CommonTitleBinding title, TextView tvAddition, TextView tvCycleTime, TextView tvDailyAdd,
      TextView tvDayLeft, TextView tvNoPlan, TextView tvRemain, TextView tvTotal, TextView tvWeek,
      WaveView wave) {
    // The base class sizes its observed-field list from _localFieldCount before any field here is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.lineCumulative = lineCumulative;
    this.recyclerView = recyclerView;
    this.rlCycle = rlCycle;
    this.title = title;
    // Links title to this binding, so a rebind it requests is routed through this parent.
    setContainedBinding(this.title);
    this.tvAddition = tvAddition;
    this.tvCycleTime = tvCycleTime;
    this.tvDailyAdd = tvDailyAdd;
    this.tvDayLeft = tvDayLeft;
    this.tvNoPlan = tvNoPlan;
    this.tvRemain = tvRemain;
    this.tvTotal = tvTotal;
    this.tvWeek = tvWeek;
    this.wave = wave;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<FragmentPlanBinding>inflateInternal(inflater, R.layout.fragment_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root stays detached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentPlanBinding>inflateInternal(inflater, R.layout.fragment_plan, null, false, component);
  }

  public static FragmentPlanBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_plan, since its root tag names the layout.
    return (FragmentPlanBinding)bind(component, view, R.layout.fragment_plan);
  }
}
