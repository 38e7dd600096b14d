/*
 * Declares the views and bindable state for the activity_kh_run_pump layout: five check boxes, the
 * included common title and five nullable Boolean pump flags. The flags are written through
 * abstract setters. The concrete subclass implements each one to record a dirty bit and schedule a
 * rebind, and the rebind turns each flag into the label of one check box. Getters read the stored
 * field directly, so they return null until a setter has run.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityKhRunPumpBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbMixing;

  @NonNull
  public final CheckBox cbSalt;

  @NonNull
  public final CheckBox cbSodium;

  @NonNull
  public final CheckBox cbSolution;

  @NonNull
  public final CheckBox cbWast;

  /**
   * Null is allowed here; the concrete binding unboxes null as false when it picks a label.
   */
  @Bindable
  protected Boolean mMixingPump;

  @Bindable
  protected Boolean mSaltPump;

  @Bindable
  protected Boolean mSodiumPump;

  /**
   * This flag drives the label of cbSolution, not a box with a matching name.
   */
  @Bindable
  protected Boolean mTestPump;

  @Bindable
  protected Boolean mWastPump;

  @NonNull
  public final CommonTitleBinding title;

  protected ActivityKhRunPumpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbMixing, CheckBox cbSalt, CheckBox cbSodium, CheckBox cbSolution, CheckBox cbWast,
      CommonTitleBinding title) {
    // setContainedBinding must come after the title assignment so that the non-null binding is the
    // one linked.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbMixing = cbMixing;
    this.cbSalt = cbSalt;
    this.cbSodium = cbSodium;
    this.cbSolution = cbSolution;
    this.cbWast = cbWast;
    this.title = title;
    setContainedBinding(this.title);
  }

  /**
   * Implemented by the concrete subclass. Each setter also raises a property change for its own
   * variable id.
   */
  public abstract void setMixingPump(@Nullable Boolean mixingPump);

  @Nullable
  public Boolean getMixingPump() {
    // Returns the raw stored value without unboxing, so callers must handle null.
    return mMixingPump;
  }

  public abstract void setSaltPump(@Nullable Boolean saltPump);

  @Nullable
  public Boolean getSaltPump() {
    return mSaltPump;
  }

  public abstract void setSodiumPump(@Nullable Boolean sodiumPump);

  @Nullable
  public Boolean getSodiumPump() {
    return mSodiumPump;
  }

  public abstract void setTestPump(@Nullable Boolean testPump);

  @Nullable
  public Boolean getTestPump() {
    return mTestPump;
  }

  public abstract void setWastPump(@Nullable Boolean wastPump);

  @Nullable
  public Boolean getWastPump() {
    return mWastPump;
  }

  @NonNull
  public static ActivityKhRunPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKhRunPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKhRunPumpBinding>inflateInternal(inflater, R.layout.activity_kh_run_pump, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKhRunPumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKhRunPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: null parent and no attach, so the caller adds getRoot() to a hierarchy.
    return ViewDataBinding.<ActivityKhRunPumpBinding>inflateInternal(inflater, R.layout.activity_kh_run_pump, null, false, component);
  }

  public static ActivityKhRunPumpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKhRunPumpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being bound to R.layout.activity_kh_run_pump.
    return (ActivityKhRunPumpBinding)bind(component, view, R.layout.activity_kh_run_pump);
  }
}
