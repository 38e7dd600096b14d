/*
 * Gives typed access to the activity_x2s_flow_calibration layout: an EditText, seven TextViews, a
 * RelativeLayout and an included common_title held as a nested CommonTitleBinding. The inflate
 * methods build the view tree from the layout resource, and the bind methods wrap a tree that was
 * already inflated from it. Both go through ViewDataBinding, which picks the concrete class, and
 * that class passes every view into the constructor here. The fields are set once and stay final.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityX2sFlowCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVolume;

  @NonNull
  public final RelativeLayout rlAddTime;

  @NonNull
  public final TextView startEmpty;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvAddStart;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVolume;

  /**
   * Parameters run in alphabetical field order; the concrete class must pass its casts in exactly
   * this order or views end up in the wrong fields.
   */
  protected ActivityX2sFlowCalibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etVolume, RelativeLayout rlAddTime, TextView startEmpty,
      CommonTitleBinding title, TextView tvAddStart, TextView tvAddTime, TextView tvComplete,
      TextView tvStartTime, TextView tvTime, TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVolume = etVolume;
    this.rlAddTime = rlAddTime;
    this.startEmpty = startEmpty;
    this.title = title;
    // Registers the included title as a child, so its rebind requests go through this binding.
    setContainedBinding(this.title);
    this.tvAddStart = tvAddStart;
    this.tvAddTime = tvAddTime;
    this.tvComplete = tvComplete;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static ActivityX2sFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil, which is null when none was registered.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX2sFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the root is returned unattached, though parent still shapes its
    // layout parameters.
    return ViewDataBinding.<ActivityX2sFlowCalibrationBinding>inflateInternal(inflater, R.layout.activity_x2s_flow_calibration, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityX2sFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX2sFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is created detached with unresolved layout parameters.
    return ViewDataBinding.<ActivityX2sFlowCalibrationBinding>inflateInternal(inflater, R.layout.activity_x2s_flow_calibration, null, false, component);
  }

  public static ActivityX2sFlowCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityX2sFlowCalibrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_x2s_flow_calibration.
    return (ActivityX2sFlowCalibrationBinding)bind(component, view, R.layout.activity_x2s_flow_calibration);
  }
}
