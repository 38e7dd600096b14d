/*
 * Exposes the views of the activity_five_flow_calibration layout as typed fields, plus title, the
 * binding of an included common_title layout, and gives static inflate and bind entry points. The
 * views include an editable volume field, several text views for times, speed and the
 * start/complete actions, and two containers. Each overload without a component argument looks up
 * DataBindingUtil's default component and delegates to the deprecated overload, which names the
 * layout resource and lets ViewDataBinding inflate it or look up the binding for an existing view.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityFiveFlowCalibrationBinding extends ViewDataBinding {
  /**
   * An EditText, the one field here that accepts user input; the other text fields are plain
   * TextView instances.
   */
  @NonNull
  public final EditText etVolume;

  @NonNull
  public final RelativeLayout rlAddTime;

  @NonNull
  public final LinearLayout rotationalSet;

  @NonNull
  public final TextView speedSet;

  @NonNull
  public final TextView speedSetTxt;

  @NonNull
  public final TextView startEmpty;

  /**
   * Holds a nested binding rather than a view; the title's views are reached through its own
   * fields.
   */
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
   * Parameters are in alphabetical order of field name (etVolume, rlAddTime, rotationalSet and so
   * on, with title seventh), and a subclass must pass its views in exactly this order.
   */
  protected ActivityFiveFlowCalibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etVolume, RelativeLayout rlAddTime, LinearLayout rotationalSet,
      TextView speedSet, TextView speedSetTxt, TextView startEmpty, CommonTitleBinding title,
      TextView tvAddStart, TextView tvAddTime, TextView tvComplete, TextView tvStartTime,
      TextView tvTime, TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVolume = etVolume;
    this.rlAddTime = rlAddTime;
    this.rotationalSet = rotationalSet;
    this.speedSet = speedSet;
    this.speedSetTxt = speedSetTxt;
    this.startEmpty = startEmpty;
    this.title = title;
    // Registers title as a contained binding, so its rebind requests are forwarded to this
    // binding.
    setContainedBinding(this.title);
    this.tvAddStart = tvAddStart;
    this.tvAddTime = tvAddTime;
    this.tvComplete = tvComplete;
    this.tvStartTime = tvStartTime;
    this.tvTime = tvTime;
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static ActivityFiveFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiveFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the resource; ViewDataBinding returns the binding created for it.
    return ViewDataBinding.<ActivityFiveFlowCalibrationBinding>inflateInternal(inflater, R.layout.activity_five_flow_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFiveFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiveFlowCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<ActivityFiveFlowCalibrationBinding>inflateInternal(inflater, R.layout.activity_five_flow_calibration, null, false, component);
  }

  public static ActivityFiveFlowCalibrationBinding bind(@NonNull View view) {
    // The default component is used, so component-based adapters apply to views bound this way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFiveFlowCalibrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of this layout, so the returned binding is of this
    // type.
    return (ActivityFiveFlowCalibrationBinding)bind(component, view, R.layout.activity_five_flow_calibration);
  }
}
