/*
 * Gives typed access to the 25 views of the activity_hydration_func layout as final non-null
 * fields, set once by the protected constructor and never reassigned. Callers get an instance from
 * an inflate overload, which inflates the layout and builds the binding in one step, or from bind,
 * which wraps a view that is already inflated. The overloads without a component argument pass the
 * default binding component on to the deprecated overloads, so every path ends in inflateInternal
 * or the base bind with the same layout resource. A subclass supplies the views and the rebind
 * bookkeeping.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.view.ClearEditTextView;
import com.sysato.remoteAbroad.view.waveView.WaveViewPro;

/**
 * Only holds views; the rebind methods that ViewDataBinding leaves abstract are supplied by a
 * subclass.
 */
public abstract class ActivityHydrationFuncBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ClearEditTextView etEvaporation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSensor1;

  @NonNull
  public final ImageView ivSensor2;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivWaterPump;

  @NonNull
  public final LinearLayout lineAlarm;

  @NonNull
  public final LinearLayout lineCommonProblem;

  @NonNull
  public final LinearLayout lineEvaporation;

  @NonNull
  public final LinearLayout lineHelp;

  @NonNull
  public final LinearLayout lineMore;

  @NonNull
  public final LinearLayout lineRefillPump;

  @NonNull
  public final LinearLayout lineSelect;

  /**
   * Root of the layout: the subclass fills it from slot 0 of the mapped views rather than from an
   * id entry.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ToggleButton tbSwitch;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimeOut;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WaveViewPro waveView;

  @NonNull
  public final WaveViewPro wvTimeOut;

  /**
   * Stores the views exactly as passed, so a subclass must supply them in this parameter order;
   * _localFieldCount tells the base class how many observed slots to reserve.
   */
  protected ActivityHydrationFuncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ClearEditTextView etEvaporation, ImageView ivBack, ImageView ivSensor1,
      ImageView ivSensor2, ImageView ivStatus, ImageView ivWaterPump, LinearLayout lineAlarm,
      LinearLayout lineCommonProblem, LinearLayout lineEvaporation, LinearLayout lineHelp,
      LinearLayout lineMore, LinearLayout lineRefillPump, LinearLayout lineSelect,
      SwipeRefreshLayout refresh, ToggleButton tbSwitch, TextView tvAttention, TextView tvContent,
      TextView tvMore, TextView tvOk, TextView tvStatus, TextView tvTimeOut, TextView tvTitle,
      WaveViewPro waveView, WaveViewPro wvTimeOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.etEvaporation = etEvaporation;
    this.ivBack = ivBack;
    this.ivSensor1 = ivSensor1;
    this.ivSensor2 = ivSensor2;
    this.ivStatus = ivStatus;
    this.ivWaterPump = ivWaterPump;
    this.lineAlarm = lineAlarm;
    this.lineCommonProblem = lineCommonProblem;
    this.lineEvaporation = lineEvaporation;
    this.lineHelp = lineHelp;
    this.lineMore = lineMore;
    this.lineRefillPump = lineRefillPump;
    this.lineSelect = lineSelect;
    this.refresh = refresh;
    this.tbSwitch = tbSwitch;
    this.tvAttention = tvAttention;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
    this.tvOk = tvOk;
    this.tvStatus = tvStatus;
    this.tvTimeOut = tvTimeOut;
    this.tvTitle = tvTitle;
    this.waveView = waveView;
    this.wvTimeOut = wvTimeOut;
  }

  /**
   * When attachToRoot is false, root still supplies layout parameters for the new view without
   * becoming its parent.
   */
  @NonNull
  public static ActivityHydrationFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHydrationFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_hydration_func and returns the binding created
    // for it, typed by the explicit type argument.
    return ViewDataBinding.<ActivityHydrationFuncBinding>inflateInternal(inflater, R.layout.activity_hydration_func, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the chain passes a null root and false, so no parent layout
   * parameters apply.
   */
  @NonNull
  public static ActivityHydrationFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHydrationFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHydrationFuncBinding>inflateInternal(inflater, R.layout.activity_hydration_func, null, false, component);
  }

  public static ActivityHydrationFuncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHydrationFuncBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_hydration_func layout.
    return (ActivityHydrationFuncBinding)bind(component, view, R.layout.activity_hydration_func);
  }
}
