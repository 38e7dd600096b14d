/*
 * Typed access to the activity_other_device layout: an EditText, an ImageView, a ListView and the
 * nested common_title binding. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind for R.layout.activity_other_device. When no component is
 * supplied, the overloads pass DataBindingUtil.getDefaultComponent().
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityOtherDeviceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  /**
   * The ListView is exposed only as a view; this binding sets no adapter or items on it.
   */
  @NonNull
  public final ListView lvDevice;

  @NonNull
  public final CommonTitleBinding title;

  protected ActivityOtherDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ImageView ivClear, ListView lvDevice, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.lvDevice = lvDevice;
    this.title = title;
    // Registers the child after the field is assigned, so calls that cascade through this binding,
    // such as invalidation and the lifecycle owner, can reach the title.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityOtherDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root is used only
    // for layout parameters.
    return ViewDataBinding.<ActivityOtherDeviceBinding>inflateInternal(inflater, R.layout.activity_other_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtherDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherDeviceBinding>inflateInternal(inflater, R.layout.activity_other_device, null, false, component);
  }

  public static ActivityOtherDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree inflated elsewhere from this layout.
    return (ActivityOtherDeviceBinding)bind(component, view, R.layout.activity_other_device);
  }
}
