/*
 * Declares typed view handles for the add-device screen and the static ways to get them, by
 * inflating R.layout.activity_add_device or binding an existing view. Overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * Those hand the layout id to ViewDataBinding, which creates the concrete binding that calls the
 * protected constructor.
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

/**
 * Holds the views of activity_add_device: the step title, the connection picture and text, and the
 * buttons that go on to the next step or explain the indicator lamp.
 */
public abstract class ActivityAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivConnImg;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvConnContent;

  @NonNull
  public final TextView tvLamp;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vEmpty;

  protected ActivityAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivConnImg, CommonTitleBinding title, TextView tvConnContent, TextView tvLamp,
      TextView tvNext, TextView tvTitle, View vEmpty) {
    // The local field count sizes ViewDataBinding's table of observed fields; the subclass passes
    // 1 for the included title.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConnImg = ivConnImg;
    this.title = title;
    // Registers this binding as the title binding's parent so the title's rebind requests go
    // through it; title must already be assigned.
    setContainedBinding(this.title);
    this.tvConnContent = tvConnContent;
    this.tvLamp = tvLamp;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the two-argument variant, with the layout id fixed to
    // activity_add_device.
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, null, false, component);
  }

  @NonNull
  public static ActivityAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view; the cast assumes it
    // was built from activity_add_device.
    return (ActivityAddDeviceBinding)bind(component, view, R.layout.activity_add_device);
  }
}
