/*
 * Gives typed access to the views of the activity_dsiplay_set layout and to the string shown in
 * its temperature unit row. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_dsiplay_set. A concrete subclass
 * supplies setTemp and the update of the text.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_dsiplay_set and the bindable temperature unit.
 */
public abstract class ActivityDsiplaySetBinding extends ViewDataBinding {
  /**
   * The subclass takes this from mapping slot 3 through the id line_temp, and no expression writes
   * to it.
   */
  @NonNull
  public final LinearLayout lineTemp;

  /**
   * Binding of the included common_title layout. The constructor registers it as contained, so it
   * is rebound along with this binding.
   */
  @NonNull
  public final CommonTitleBinding title;

  /**
   * Holds the last value passed to setTemp and is null until one is set. Both getTemp and the
   * subclass's rebind read it.
   */
  @Bindable
  protected String mTemp;

  protected ActivityDsiplaySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineTemp, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineTemp = lineTemp;
    this.title = title;
    setContainedBinding(this.title);
  }

  /**
   * The subclass stores the value in mTemp, marks it dirty and schedules a rebind.
   */
  public abstract void setTemp(@Nullable String temp);

  @Nullable
  public String getTemp() {
    return mTemp;
  }

  @NonNull
  public static ActivityDsiplaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDsiplaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDsiplaySetBinding>inflateInternal(inflater, R.layout.activity_dsiplay_set, root, attachToRoot, component);
  }

  /**
   * With no parent, the view is not attached and is not given layout params from a parent.
   */
  @NonNull
  public static ActivityDsiplaySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDsiplaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDsiplaySetBinding>inflateInternal(inflater, R.layout.activity_dsiplay_set, null, false, component);
  }

  /**
   * Binds a view that is already inflated, which should come from activity_dsiplay_set.
   */
  @NonNull
  public static ActivityDsiplaySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDsiplaySetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDsiplaySetBinding)bind(component, view, R.layout.activity_dsiplay_set);
  }
}
