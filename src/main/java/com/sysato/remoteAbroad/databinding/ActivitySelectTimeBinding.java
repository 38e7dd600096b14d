/*
 * Exposes the start and end rows, their TextViews and the embedded CommonTitleTextBinding of the
 * activity_select_time layout, plus bindable startDate and endDate strings. The subclass
 * implements both setters and writes the fields the getters read back. The static inflate and bind
 * methods resolve this layout id through ViewDataBinding, with the component-free overloads
 * passing DataBindingUtil.getDefaultComponent() to their deprecated twins.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_select_time.xml and the bindable startDate and endDate shown in them.
 */
public abstract class ActivitySelectTimeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final CommonTitleTextBinding title;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  /**
   * Null until setStartDate runs; the subclass's executeBindings copies it into tvStart.
   */
  @Bindable
  protected String mStartDate;

  /**
   * Null until setEndDate runs; the subclass's executeBindings copies it into tvEnd.
   */
  @Bindable
  protected String mEndDate;

  protected ActivitySelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlEnd, RelativeLayout rlStart, CommonTitleTextBinding title, TextView tvEnd,
      TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlEnd = rlEnd;
    this.rlStart = rlStart;
    this.title = title;
    // Registered as a child right after assignment, so title rebind requests pass through this
    // binding.
    setContainedBinding(this.title);
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  /**
   * The subclass stores the value, sets a dirty bit and schedules a rebind, so tvStart changes
   * only on the next binding pass, not during this call.
   */
  public abstract void setStartDate(@Nullable String startDate);

  @Nullable
  public String getStartDate() {
    return mStartDate;
  }

  public abstract void setEndDate(@Nullable String endDate);

  @Nullable
  public String getEndDate() {
    return mEndDate;
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params, and attachToRoot decides whether the inflated
    // view is also added to it.
    return ViewDataBinding.<ActivitySelectTimeBinding>inflateInternal(inflater, R.layout.activity_select_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root comes back detached.
    return ViewDataBinding.<ActivitySelectTimeBinding>inflateInternal(inflater, R.layout.activity_select_time, null, false, component);
  }

  public static ActivitySelectTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectTimeBinding)bind(component, view, R.layout.activity_select_time);
  }
}
