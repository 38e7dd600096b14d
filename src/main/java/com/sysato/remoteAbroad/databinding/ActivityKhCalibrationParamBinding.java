/*
 * Declares the view handles for the activity_kh_calibration_param layout: one editable value
 * field, three text views and the included common title binding. Callers get an instance through
 * inflate or bind, and each of these resolves the layout id and has the data binding library build
 * the concrete subclass that fills these final fields.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityKhCalibrationParamBinding extends ViewDataBinding {
  @NonNull
  public final EditText etValue;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvCalib;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvTextValue;

  protected ActivityKhCalibrationParamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etValue, CommonTitleBinding title, TextView tvCalib,
      TextView tvDiff, TextView tvTextValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etValue = etValue;
    this.title = title;
    // Links the included title binding to this one as its container. This runs after the
    // assignment so that the non-null field is the one that gets linked.
    setContainedBinding(this.title);
    this.tvCalib = tvCalib;
    this.tvDiff = tvDiff;
    this.tvTextValue = tvTextValue;
  }

  @NonNull
  public static ActivityKhCalibrationParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in the default binding component. The inflated view joins root
    // only when attachToRoot is true; otherwise root supplies only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKhCalibrationParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_kh_calibration_param, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKhCalibrationParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKhCalibrationParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached (null root, attach false), so the caller must
    // add getRoot() to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_kh_calibration_param, null, false, component);
  }

  public static ActivityKhCalibrationParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKhCalibrationParamBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_kh_calibration_param,
    // because bind looks up the binding for that layout id.
    return (ActivityKhCalibrationParamBinding)bind(component, view, R.layout.activity_kh_calibration_param);
  }
}
