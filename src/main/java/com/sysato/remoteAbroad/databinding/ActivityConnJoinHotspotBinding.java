/*
 * Holds final references to the two views of activity_conn_join_hotspot: the included title
 * binding and the tvNext text view. The inflate and bind overloads all end in inflateInternal or
 * bind with R.layout.activity_conn_join_hotspot. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityConnJoinHotspotBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvNext;

  protected ActivityConnJoinHotspotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding title, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    // Registers the included title as a child binding so that it is rebound through this one;
    // title must already be assigned.
    setContainedBinding(this.title);
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityConnJoinHotspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnJoinHotspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityConnJoinHotspotBinding>inflateInternal(inflater, R.layout.activity_conn_join_hotspot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnJoinHotspotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnJoinHotspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityConnJoinHotspotBinding>inflateInternal(inflater, R.layout.activity_conn_join_hotspot, null, false, component);
  }

  public static ActivityConnJoinHotspotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnJoinHotspotBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the cast relies on it having been inflated from
    // activity_conn_join_hotspot.
    return (ActivityConnJoinHotspotBinding)bind(component, view, R.layout.activity_conn_join_hotspot);
  }
}
