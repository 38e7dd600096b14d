/*
 * Gives typed access to the views of the activity_temp_calibration layout, the included title
 * binding, and two bindable strings, realValue and temp. The setters are abstract, so the subclass
 * decides how a new value is stored, marked dirty and shown. The getters return the stored field
 * directly. The static inflate and bind methods pass this layout's id to ViewDataBinding, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_temp_calibration.xml and the bindable realValue and temp shown in
 * them.
 */
public abstract class ActivityTempCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etValue;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvCali;

  @NonNull
  public final TextView tvInitialValue;

  /**
   * Changed by setRealValue, which also marks it dirty. Assigning the field directly skips that
   * step, so the view would not be refreshed.
   */
  @Bindable
  protected String mRealValue;

  @Bindable
  protected String mTemp;

  protected ActivityTempCalibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etValue, CommonTitleBinding title, TextView tvCali,
      TextView tvInitialValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etValue = etValue;
    this.title = title;
    // Makes this binding the title binding's parent, so the title is handled as part of it.
    setContainedBinding(this.title);
    this.tvCali = tvCali;
    this.tvInitialValue = tvInitialValue;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind. A null value is
   * accepted.
   */
  public abstract void setRealValue(@Nullable String realValue);

  @Nullable
  public String getRealValue() {
    // Returns the last value set, or null if none has been set.
    return mRealValue;
  }

  /**
   * Handled like setRealValue, with temp's own dirty bit.
   */
  public abstract void setTemp(@Nullable String temp);

  @Nullable
  public String getTemp() {
    return mTemp;
  }

  @NonNull
  public static ActivityTempCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTempCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTempCalibrationBinding>inflateInternal(inflater, R.layout.activity_temp_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTempCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTempCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached, so the caller must place it.
    return ViewDataBinding.<ActivityTempCalibrationBinding>inflateInternal(inflater, R.layout.activity_temp_calibration, null, false, component);
  }

  public static ActivityTempCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTempCalibrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_temp_calibration inflation.
    return (ActivityTempCalibrationBinding)bind(component, view, R.layout.activity_temp_calibration);
  }
}
