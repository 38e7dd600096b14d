/*
 * Gives typed access to the views of the activity_speed_set layout: seven RelativeLayout rows,
 * four TextViews and the included common_title binding. The static inflate and bind methods pass
 * this layout's id to ViewDataBinding. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads that take one.
 * The constructor only stores the views it receives and registers the title as a contained
 * binding, so callers read and set these views directly.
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

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_speed_set.xml.
 */
public abstract class ActivitySpeedSetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCorre;

  @NonNull
  public final RelativeLayout rlDischargeCali;

  @NonNull
  public final RelativeLayout rlDischargeFlow;

  @NonNull
  public final RelativeLayout rlDischargeRota;

  @NonNull
  public final RelativeLayout rlSaltCali;

  @NonNull
  public final RelativeLayout rlSaltFlow;

  @NonNull
  public final RelativeLayout rlSaltRota;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvDischargeFlow;

  @NonNull
  public final TextView tvDischargeRmp;

  @NonNull
  public final TextView tvSaltFlow;

  @NonNull
  public final TextView tvSaltRmp;

  /**
   * The parameters follow the alphabetical field order, not the layout order. A subclass must pass
   * each slot's view to the matching parameter: seven share the RelativeLayout type and four share
   * TextView, so a swap still compiles.
   */
  protected ActivitySpeedSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlCorre, RelativeLayout rlDischargeCali, RelativeLayout rlDischargeFlow,
      RelativeLayout rlDischargeRota, RelativeLayout rlSaltCali, RelativeLayout rlSaltFlow,
      RelativeLayout rlSaltRota, CommonTitleBinding title, TextView tvDischargeFlow,
      TextView tvDischargeRmp, TextView tvSaltFlow, TextView tvSaltRmp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCorre = rlCorre;
    this.rlDischargeCali = rlDischargeCali;
    this.rlDischargeFlow = rlDischargeFlow;
    this.rlDischargeRota = rlDischargeRota;
    this.rlSaltCali = rlSaltCali;
    this.rlSaltFlow = rlSaltFlow;
    this.rlSaltRota = rlSaltRota;
    this.title = title;
    // Makes this binding the title binding's parent, so the title is handled as part of it.
    setContainedBinding(this.title);
    this.tvDischargeFlow = tvDischargeFlow;
    this.tvDischargeRmp = tvDischargeRmp;
    this.tvSaltFlow = tvSaltFlow;
    this.tvSaltRmp = tvSaltRmp;
  }

  @NonNull
  public static ActivitySpeedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true. A null root gives a detached view, as in
    // the overload that takes no root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpeedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpeedSetBinding>inflateInternal(inflater, R.layout.activity_speed_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpeedSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpeedSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached, so the caller must add it to a
    // window or view.
    return ViewDataBinding.<ActivitySpeedSetBinding>inflateInternal(inflater, R.layout.activity_speed_set, null, false, component);
  }

  public static ActivitySpeedSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeedSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_speed_set inflation.
    return (ActivitySpeedSetBinding)bind(component, view, R.layout.activity_speed_set);
  }
}
