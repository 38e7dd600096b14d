/*
 * Exposes the views of the activity_firmware_update_content layout as typed fields, plus title,
 * the binding of an included common_title layout, and gives static inflate and bind entry points.
 * Overloads without a component argument look up DataBindingUtil's default component and delegate
 * to the deprecated overload, which names the layout and calls into ViewDataBinding.
 * ActivityFirmwareUpdateContentBindingImpl supplies the views and the title binding from its
 * mapped array and keeps the title's rebinds in step with its own.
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

public abstract class ActivityFirmwareUpdateContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevice;

  /**
   * Holds a nested binding rather than a plain view, so its views are reached as title's own
   * fields.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvStartUpdate;

  /**
   * Parameters are in alphabetical order of field name; the Impl passes bindings[2] first as
   * ivDevice and bindings[1] second as title, and a reordering here must be matched there.
   */
  protected ActivityFirmwareUpdateContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDevice, CommonTitleBinding title, TextView tvContent,
      TextView tvCurrentVersion, TextView tvNickName, TextView tvSerial, TextView tvStartUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.title = title;
    // Registers title as a contained binding, so a rebind request from title is forwarded to this
    // binding and carried out in its executeBindings.
    setContainedBinding(this.title);
    this.tvContent = tvContent;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNickName = tvNickName;
    this.tvSerial = tvSerial;
    this.tvStartUpdate = tvStartUpdate;
  }

  @NonNull
  public static ActivityFirmwareUpdateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmwareUpdateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the resource, and ViewDataBinding returns the binding created for it.
    return ViewDataBinding.<ActivityFirmwareUpdateContentBinding>inflateInternal(inflater, R.layout.activity_firmware_update_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirmwareUpdateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmwareUpdateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so nothing is attached and the root's layout parameters are not resolved against
    // a container.
    return ViewDataBinding.<ActivityFirmwareUpdateContentBinding>inflateInternal(inflater, R.layout.activity_firmware_update_content, null, false, component);
  }

  public static ActivityFirmwareUpdateContentBinding bind(@NonNull View view) {
    // The default component is used, so component-based adapters apply to bound views too.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirmwareUpdateContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view is the root of this layout, so the returned binding is of this
    // type.
    return (ActivityFirmwareUpdateContentBinding)bind(component, view, R.layout.activity_firmware_update_content);
  }
}
