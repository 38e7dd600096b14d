/*
 * Presents the sixteen views of the x1pro_t_plan layout as final fields, alongside static
 * factories for the binding. The views include a scroll view, a swipe-menu recycler view, a wave
 * view, a checkbox, an image view, layout containers and several text views. The inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * existing root. Overloads without a component pass DataBindingUtil's default component. A
 * subclass is expected to find every view and pass it to the constructor, which stores each
 * argument in the matching field.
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
import com.sysato.remoteAbroad.view.ObservableScrollView;
import com.sysato.remoteAbroad.view.WaveView;

public abstract class X1proTPlanBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbFunction;

  @NonNull
  public final ImageView ivCycleTime;

  @NonNull
  public final LinearLayout lineCumulative;

  @NonNull
  public final LinearLayout lineCycle;

  @NonNull
  public final ObservableScrollView osv;

  @NonNull
  public final MySwipeMenuRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCycle;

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
   * Parameters follow the field names in alphabetical order, not their position in the layout. A
   * subclass must pass the views in exactly this order, because several parameters share the
   * TextView type and a swap would not be caught by the compiler.
   */
  protected X1proTPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbFunction, ImageView ivCycleTime, LinearLayout lineCumulative,
      LinearLayout lineCycle, ObservableScrollView osv, MySwipeMenuRecyclerView recyclerView,
      RelativeLayout rlCycle, TextView tvAddition, TextView tvCycleTime, TextView tvDailyAdd,
      TextView tvDayLeft, TextView tvNoPlan, TextView tvRemain, TextView tvTotal, TextView tvWeek,
      WaveView wave) {
    // _localFieldCount is forwarded so the superclass can size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFunction = cbFunction;
    this.ivCycleTime = ivCycleTime;
    this.lineCumulative = lineCumulative;
    this.lineCycle = lineCycle;
    this.osv = osv;
    this.recyclerView = recyclerView;
    this.rlCycle = rlCycle;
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
  public static X1proTPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; otherwise identical to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X1proTPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater, true for attachToRoot adds the tree to root, and false only borrows
    // root's layout parameters.
    return ViewDataBinding.<X1proTPlanBinding>inflateInternal(inflater, R.layout.x1pro_t_plan, root, attachToRoot, component);
  }

  @NonNull
  public static X1proTPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X1proTPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<X1proTPlanBinding>inflateInternal(inflater, R.layout.x1pro_t_plan, null, false, component);
  }

  public static X1proTPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X1proTPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an x1pro_t_plan layout; the cast expects the binding built
    // for that layout to be of this type.
    return (X1proTPlanBinding)bind(component, view, R.layout.x1pro_t_plan);
  }
}
