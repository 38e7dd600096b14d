/*
 * Gives typed access to the title include and the five text views of the activity_set_times
 * layout, plus static ways to create or attach a binding for it. Shorter inflate and bind
 * overloads supply the default binding component and defer to the longer ones, which pass the
 * layout id to the base class. The subclass fills the final fields through the protected
 * constructor, where the title include is also registered as a child binding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_set_times.xml.
 */
public abstract class ActivitySetTimesBinding extends ViewDataBinding {
  /**
   * Binding of the included title layout; its own views are reached through it.
   */
  @NonNull
  public final CommonTitleBinding title;

  /**
   * Each text view field is final and set once, from the view array mapped by the subclass.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFirmwareDate;

  @NonNull
  public final TextView tvFirmwareTime;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for the title.
   */
  protected ActivitySetTimesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding title, TextView tvDate, TextView tvFirmwareDate, TextView tvFirmwareTime,
      TextView tvSync, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    // Registers the include as a child right after it is assigned, so this binding tracks its
    // changes and pending work.
    setContainedBinding(this.title);
    this.tvDate = tvDate;
    this.tvFirmwareDate = tvFirmwareDate;
    this.tvFirmwareTime = tvFirmwareTime;
    this.tvSync = tvSync;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivitySetTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and does not become the
    // parent.
    return ViewDataBinding.<ActivitySetTimesBinding>inflateInternal(inflater, R.layout.activity_set_times, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is returned detached.
    return ViewDataBinding.<ActivitySetTimesBinding>inflateInternal(inflater, R.layout.activity_set_times, null, false, component);
  }

  public static ActivitySetTimesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetTimesBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the activity_set_times layout id and casts it to this type.
    return (ActivitySetTimesBinding)bind(component, view, R.layout.activity_set_times);
  }
}
