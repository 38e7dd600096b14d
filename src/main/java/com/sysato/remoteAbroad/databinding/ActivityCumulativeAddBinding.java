/*
 * Holds final references to the views of activity_cumulative_add (the included title, tvPump and
 * tvReset) and two bindable string values, volume and time. Their setters are abstract, so a
 * subclass stores the value and schedules the rebind, while the getters here just return the
 * stored field. The static inflate and bind overloads all end in inflateInternal or bind with
 * R.layout.activity_cumulative_add, using DataBindingUtil.getDefaultComponent() when no component
 * is given.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityCumulativeAddBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvPump;

  @NonNull
  public final TextView tvReset;

  @Bindable
  protected String mVolume;

  /**
   * Written by the subclass in setTime, and read by getTime and by the layout's expressions.
   */
  @Bindable
  protected String mTime;

  protected ActivityCumulativeAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding title, TextView tvPump, TextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    setContainedBinding(this.title);
    this.tvPump = tvPump;
    this.tvReset = tvReset;
  }

  /**
   * Abstract, so the subclass decides how a new value is stored and when the views refresh.
   */
  public abstract void setVolume(@Nullable String volume);

  /**
   * Returns the last value stored by the subclass; it is null before any call to setVolume.
   */
  @Nullable
  public String getVolume() {
    return mVolume;
  }

  /**
   * Implemented by the subclass, which stores the value in mTime.
   */
  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  @NonNull
  public static ActivityCumulativeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCumulativeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityCumulativeAddBinding>inflateInternal(inflater, R.layout.activity_cumulative_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCumulativeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCumulativeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view.
    return ViewDataBinding.<ActivityCumulativeAddBinding>inflateInternal(inflater, R.layout.activity_cumulative_add, null, false, component);
  }

  public static ActivityCumulativeAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCumulativeAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast holds only if it came from activity_cumulative_add.
    return (ActivityCumulativeAddBinding)bind(component, view, R.layout.activity_cumulative_add);
  }
}
