/*
 * Gives typed access to the views of the activity_sensors_set layout, plus static ways to create
 * or attach a binding for it. Each shorter inflate or bind overload fills in the default binding
 * component and calls the longer one, which hands the layout id to the base class. The concrete
 * subclass supplies every final field through the protected constructor, and the title include is
 * registered there as a child binding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_sensors_set.xml.
 */
public abstract class ActivitySensorsSetBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once in the constructor, from the view array the
   * subclass maps out of the inflated tree.
   */
  @NonNull
  public final CheckBox cbAlerts;

  @NonNull
  public final CheckBox cbFunction;

  @NonNull
  public final RelativeLayout rlTemp;

  @NonNull
  public final RelativeLayout rlTempCali;

  /**
   * This is the binding of the included title layout rather than a plain view, so its own views
   * are reached through it.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvTemp;

  /**
   * _localFieldCount tells the base class how many observed local fields to track; the subclass
   * passes 1, for the title include.
   */
  protected ActivitySensorsSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAlerts, CheckBox cbFunction, RelativeLayout rlTemp, RelativeLayout rlTempCali,
      CommonTitleBinding title, TextView tvTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlerts = cbAlerts;
    this.cbFunction = cbFunction;
    this.rlTemp = rlTemp;
    this.rlTempCali = rlTempCali;
    this.title = title;
    // Registers the include as a child so this binding can watch it and run its pending work; it
    // must come after the assignment because it passes this.title.
    setContainedBinding(this.title);
    this.tvTemp = tvTemp;
  }

  @NonNull
  public static ActivitySensorsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySensorsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it.
    return ViewDataBinding.<ActivitySensorsSetBinding>inflateInternal(inflater, R.layout.activity_sensors_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySensorsSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySensorsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivitySensorsSetBinding>inflateInternal(inflater, R.layout.activity_sensors_set, null, false, component);
  }

  public static ActivitySensorsSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySensorsSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding against the activity_sensors_set layout id and casts the base result to
    // this type.
    return (ActivitySensorsSetBinding)bind(component, view, R.layout.activity_sensors_set);
  }
}
