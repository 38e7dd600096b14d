/*
 * Holds typed references to the views of the activity_x2sr_flow_calibration layout. It gets them
 * either by inflating that layout or by attaching to a view tree already inflated from it. Each
 * static factory without a component argument fills in DataBindingUtil's default component and
 * forwards to the overload that takes one, which hands the fixed layout id to ViewDataBinding. The
 * constructor only stores the views it is given, so a subclass must find them in the tree and pass
 * them in. It also registers the included title binding as a child.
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

public abstract class ActivityX2srFlowCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVolume;

  @NonNull
  public final RelativeLayout rlAddTime;

  @NonNull
  public final RelativeLayout rlRotation;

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
  public final TextView tvRotation;

  @NonNull
  public final TextView tvRpm;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVolume;

  /**
   * Parameters follow the field names in alphabetical order, not the order of the layout, so a
   * caller must match by name: the nine TextViews and two RelativeLayouts can be swapped without a
   * compile error.
   */
  protected ActivityX2srFlowCalibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etVolume, RelativeLayout rlAddTime,
      RelativeLayout rlRotation, TextView startEmpty, CommonTitleBinding title,
      TextView tvAddStart, TextView tvAddTime, TextView tvComplete, TextView tvRotation,
      TextView tvRpm, TextView tvStartTime, TextView tvTime, TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVolume = etVolume;
    this.rlAddTime = rlAddTime;
    this.rlRotation = rlRotation;
    this.startEmpty = startEmpty;
    this.title = title;
    // Makes this binding the container of the title, so a rebind that the title requests is routed
    // through this binding instead of being scheduled on its own.
    setContainedBinding(this.title);
    this.tvAddStart = tvAddStart;
    this.tvAddTime = tvAddTime;
    this.tvComplete = tvComplete;
    this.tvRotation = tvRotation;
    this.tvRpm = tvRpm;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static ActivityX2srFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the shared default component, which stays null unless the app sets one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityX2srFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new view; with true,
    // the view is also added to root.
    return ViewDataBinding.<ActivityX2srFlowCalibrationBinding>inflateInternal(inflater, R.layout.activity_x2sr_flow_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityX2srFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityX2srFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout parameters on the layout's outermost element are not resolved
    // against any container until the caller adds the view somewhere.
    return ViewDataBinding.<ActivityX2srFlowCalibrationBinding>inflateInternal(inflater, R.layout.activity_x2sr_flow_calibration, null, false, component);
  }

  public static ActivityX2srFlowCalibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityX2srFlowCalibrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from this same layout, so that the binding found for the
    // layout id is of this type.
    return (ActivityX2srFlowCalibrationBinding)bind(component, view, R.layout.activity_x2sr_flow_calibration);
  }
}
