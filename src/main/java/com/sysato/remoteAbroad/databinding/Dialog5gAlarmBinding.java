/*
 * Gives typed access to the OK button of the 5G alarm dialog and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. Every inflate overload ends
 * in inflateInternal with R.layout.dialog_5g_alarm. The overloads without a component argument
 * pass DataBindingUtil's default component instead. The concrete subclass fills tvOk in its
 * constructor.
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
 * Holder for dialog_5g_alarm: a fixed notice with one button that closes it.
 */
public abstract class Dialog5gAlarmBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOk;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the Impl passes 0 because
   * nothing is observed.
   */
  protected Dialog5gAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOk = tvOk;
  }

  @NonNull
  public static Dialog5gAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Dialog5gAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<Dialog5gAlarmBinding>inflateInternal(inflater, R.layout.dialog_5g_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static Dialog5gAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Dialog5gAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<Dialog5gAlarmBinding>inflateInternal(inflater, R.layout.dialog_5g_alarm, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one, using the default component.
   */
  public static Dialog5gAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Dialog5gAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_5g_alarm, since its root tag names the layout.
    return (Dialog5gAlarmBinding)bind(component, view, R.layout.dialog_5g_alarm);
  }
}
