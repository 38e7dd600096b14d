/*
 * Holds typed references to the activity_pilot_lamp layout's background image and its included
 * common title. It builds them either by inflating that layout or by wrapping a view already
 * inflated from it. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout id. The overloads without a component pass DataBindingUtil's default one.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityPilotLampBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceBg;

  @NonNull
  public final CommonTitleBinding title;

  protected ActivityPilotLampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeviceBg, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceBg = ivDeviceBg;
    this.title = title;
    // Registering the title as a contained binding right after assigning it lets lifecycle-owner
    // changes and rebinds of this binding reach the included title as well.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityPilotLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPilotLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPilotLampBinding>inflateInternal(inflater, R.layout.activity_pilot_lamp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPilotLampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPilotLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated tree unattached, so the caller
    // must place it in a hierarchy itself.
    return ViewDataBinding.<ActivityPilotLampBinding>inflateInternal(inflater, R.layout.activity_pilot_lamp, null, false, component);
  }

  public static ActivityPilotLampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPilotLampBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns a plain ViewDataBinding, so the cast narrows it to this layout's type.
    return (ActivityPilotLampBinding)bind(component, view, R.layout.activity_pilot_lamp);
  }
}
