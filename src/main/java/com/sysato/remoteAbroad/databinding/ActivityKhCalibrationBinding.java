/*
 * Exposes the views of activity_kh_calibration: three RelativeLayout rows and the binding of an
 * included title layout in place of a plain view. The constructor stores them and registers the
 * title binding as contained; the overloads without a component forward the default one until they
 * reach inflateInternal or the base bind with R.layout.activity_kh_calibration.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityKhCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlKh;

  @NonNull
  public final RelativeLayout rlPh;

  @NonNull
  public final RelativeLayout rlSb;

  /**
   * Binding of the included layout; its views are reached through this object.
   */
  @NonNull
  public final CommonTitleBinding title;

  protected ActivityKhCalibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlKh, RelativeLayout rlPh, RelativeLayout rlSb,
      CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlKh = rlKh;
    this.rlPh = rlPh;
    this.rlSb = rlSb;
    this.title = title;
    // Links the title binding to this one, so a rebind it requests is routed through this binding
    // rather than scheduled on its own.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityKhCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKhCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKhCalibrationBinding>inflateInternal(inflater, R.layout.activity_kh_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKhCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKhCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout parameters apply.
    return ViewDataBinding.<ActivityKhCalibrationBinding>inflateInternal(inflater, R.layout.activity_kh_calibration, null, false, component);
  }

  public static ActivityKhCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKhCalibrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_kh_calibration.
    return (ActivityKhCalibrationBinding)bind(component, view, R.layout.activity_kh_calibration);
  }
}
