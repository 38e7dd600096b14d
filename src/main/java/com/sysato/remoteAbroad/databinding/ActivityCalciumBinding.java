/*
 * Exposes the calcium dosing layout as typed final fields: a circular seek bar, a donut progress
 * ring, a button, five text views and the included title binding. Callers get an instance through
 * the static inflate and bind helpers. Each helper forwards to ViewDataBinding with the
 * activity_calcium layout id, and the generated subclass fills the fields through the protected
 * constructor. The fields are final and set once, so the view references cannot be swapped after
 * construction.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.view.CircularSeekBar;

/**
 * Holds the views of activity_calcium: the flow dial with its range, the pump speed and tube time,
 * and the start button with its progress ring.
 */
public abstract class ActivityCalciumBinding extends ViewDataBinding {
  @NonNull
  public final CircularSeekBar arc;

  @NonNull
  public final Button btnVolumeStart;

  @NonNull
  public final DonutProgress donutprogress;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvRotation;

  @NonNull
  public final TextView tvTubeTime;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many local fields can be
   * observed; the generated subclass passes 1 for the title.
   */
  protected ActivityCalciumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularSeekBar arc, Button btnVolumeStart, DonutProgress donutprogress,
      CommonTitleBinding title, TextView tvFlow, TextView tvMax, TextView tvMin,
      TextView tvRotation, TextView tvTubeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arc = arc;
    this.btnVolumeStart = btnVolumeStart;
    this.donutprogress = donutprogress;
    this.title = title;
    // Making the title a contained binding routes its rebind requests through this binding.
    setContainedBinding(this.title);
    this.tvFlow = tvFlow;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvRotation = tvRotation;
    this.tvTubeTime = tvTubeTime;
  }

  @NonNull
  public static ActivityCalciumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which stays null unless one is set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalciumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCalciumBinding>inflateInternal(inflater, R.layout.activity_calcium, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalciumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalciumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view to the
    // screen.
    return ViewDataBinding.<ActivityCalciumBinding>inflateInternal(inflater, R.layout.activity_calcium, null, false, component);
  }

  @NonNull
  public static ActivityCalciumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalciumBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from activity_calcium; the generic result is cast to this type.
    return (ActivityCalciumBinding)bind(component, view, R.layout.activity_calcium);
  }
}
