/*
 * Wraps the activity_conn_choose layout for callers, with no view fields because that layout names
 * no views. Each inflate overload ends in inflateInternal with R.layout.activity_conn_choose. The
 * bind overloads attach to an existing tree inflated from that layout. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The library picks the concrete
 * subclass from the layout id.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holder for activity_conn_choose: the root only.
 */
public abstract class ActivityConnChooseBinding extends ViewDataBinding {
  /**
   * ActivityConnChooseBindingImpl passes a _localFieldCount of 0, since it observes no fields.
   */
  protected ActivityConnChooseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityConnChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false keeps it detached and uses root only
    // for layout parameters.
    return ViewDataBinding.<ActivityConnChooseBinding>inflateInternal(inflater, R.layout.activity_conn_choose, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConnChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the new root is returned unattached.
    return ViewDataBinding.<ActivityConnChooseBinding>inflateInternal(inflater, R.layout.activity_conn_choose, null, false, component);
  }

  public static ActivityConnChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from view's layout tag, so view should come from
    // activity_conn_choose for this cast to succeed.
    return (ActivityConnChooseBinding)bind(component, view, R.layout.activity_conn_choose);
  }
}
