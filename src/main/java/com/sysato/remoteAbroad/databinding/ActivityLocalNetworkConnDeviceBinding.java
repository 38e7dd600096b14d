/*
 * Gives typed access to the views of the activity_local_network_conn_device layout: a nested title
 * binding, one image and three text views. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout resource. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). The subclass picked by the data binding
 * library fills the final fields through the protected constructor.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityLocalNetworkConnDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivConnImg;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvConnContent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  protected ActivityLocalNetworkConnDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivConnImg, CommonTitleBinding title, TextView tvConnContent,
      TextView tvNext, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConnImg = ivConnImg;
    this.title = title;
    // Registers the included title binding as a child, so rebinds, lifecycle owners and
    // pending-binding checks on this binding can reach it; the field has to be assigned first
    // because the call receives it.
    setContainedBinding(this.title);
    this.tvConnContent = tvConnContent;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLocalNetworkConnDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(), which is whatever
    // default was set globally and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalNetworkConnDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocalNetworkConnDeviceBinding>inflateInternal(inflater, R.layout.activity_local_network_conn_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocalNetworkConnDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalNetworkConnDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated detached: root is null and attachToRoot is
    // false.
    return ViewDataBinding.<ActivityLocalNetworkConnDeviceBinding>inflateInternal(inflater, R.layout.activity_local_network_conn_device, null, false, component);
  }

  public static ActivityLocalNetworkConnDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocalNetworkConnDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view tree of this layout instead of inflating a new one; the
    // superclass result is narrowed to this type.
    return (ActivityLocalNetworkConnDeviceBinding)bind(component, view, R.layout.activity_local_network_conn_device);
  }
}
