/*
 * Gives typed access to the views of the activity_f4pro_plan layout, and supplies the static entry
 * points that create that access. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with the layout id, and each bind overload ends in the library's bind. Both use
 * DataBindingUtil's default component when none is passed. The library then builds the concrete
 * subclass, which fills every final field through the protected constructor. The class holds no
 * bound variables, only view references and the nested title binding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sysato.remoteAbroad.view.ObservableScrollView;
import com.sysato.remoteAbroad.view.WaveView;

/**
 * Abstract, so callers depend only on the fields and factories here, while the subclass holds the
 * dirty-flag and rebinding logic.
 */
public abstract class ActivityF4proPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCycleTime;

  @NonNull
  public final LinearLayout lineCumulative;

  @NonNull
  public final ObservableScrollView osv;

  @NonNull
  public final MySwipeMenuRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCycle;

  /**
   * Binding of the included common_title layout rather than a View; the title's own views are
   * reached through it.
   */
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
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvSetTotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final WaveView wave;

  protected ActivityF4proPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCycleTime, LinearLayout lineCumulative, ObservableScrollView osv,
      MySwipeMenuRecyclerView recyclerView, RelativeLayout rlCycle, CommonTitleBinding title,
      TextView tvAddition, TextView tvCycleTime, TextView tvDailyAdd, TextView tvDayLeft,
      TextView tvNoPlan, TextView tvPercentage, TextView tvRemain, TextView tvSetTotal,
      TextView tvTotal, TextView tvWeek, WaveView wave) {
    // The local field count is the number of observed objects the base class tracks; the subclass
    // passes 1, for the title binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCycleTime = ivCycleTime;
    this.lineCumulative = lineCumulative;
    this.osv = osv;
    this.recyclerView = recyclerView;
    this.rlCycle = rlCycle;
    this.title = title;
    // Registers title as a child so the parent's rebinding and lifecycle handling reach it; it
    // must run after the field is assigned, since it takes the stored reference.
    setContainedBinding(this.title);
    this.tvAddition = tvAddition;
    this.tvCycleTime = tvCycleTime;
    this.tvDailyAdd = tvDailyAdd;
    this.tvDayLeft = tvDayLeft;
    this.tvNoPlan = tvNoPlan;
    this.tvPercentage = tvPercentage;
    this.tvRemain = tvRemain;
    this.tvSetTotal = tvSetTotal;
    this.tvTotal = tvTotal;
    this.tvWeek = tvWeek;
    this.wave = wave;
  }

  @NonNull
  public static ActivityF4proPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component makes this the usual entry point; with attachToRoot false and a
    // non-null root, the root still supplies layout parameters without the view being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityF4proPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityF4proPlanBinding>inflateInternal(inflater, R.layout.activity_f4pro_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityF4proPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityF4proPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityF4proPlanBinding>inflateInternal(inflater, R.layout.activity_f4pro_plan, null, false, component);
  }

  public static ActivityF4proPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityF4proPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view tree already inflated from activity_f4pro_plan instead of
    // inflating a new one; the cast holds because the layout id selects this class's
    // implementation.
    return (ActivityF4proPlanBinding)bind(component, view, R.layout.activity_f4pro_plan);
  }
}
