/*
 * Declares the add-group screen's view handles and two bindable string properties, name and time,
 * which the concrete subclass shows in text views. Static inflate and bind overloads for
 * R.layout.activity_add_group route through DataBindingUtil.getDefaultComponent() and then
 * ViewDataBinding. Setters are abstract so the subclass can mark dirty state and notify listeners;
 * getters only read the stored fields.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_add_group and the bindable group name and time range.
 */
public abstract class ActivityAddGroupBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final CommonTitleTextBinding title;

  /**
   * Written only through the subclass's setName; null until set, and getName returns it as stored.
   */
  @Bindable
  protected String mName;

  /**
   * Written only through setTime in the subclass; null until set.
   */
  @Bindable
  protected String mTime;

  protected ActivityAddGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlName, RelativeLayout rlTime, CommonTitleTextBinding title) {
    // The local field count sizes ViewDataBinding's observed-field table; the subclass passes 1
    // for the title include.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlName = rlName;
    this.rlTime = rlTime;
    this.title = title;
    // Registers this binding as the title's parent so the title's rebind requests go through it;
    // title must be assigned first.
    setContainedBinding(this.title);
  }

  /**
   * Implementations store the value, mark it dirty, notify listeners and request a rebind.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGroupBinding>inflateInternal(inflater, R.layout.activity_add_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the root for the caller to place.
    return ViewDataBinding.<ActivityAddGroupBinding>inflateInternal(inflater, R.layout.activity_add_group, null, false, component);
  }

  @NonNull
  public static ActivityAddGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddGroupBinding)bind(component, view, R.layout.activity_add_group);
  }
}
