/*
 * Exposes the views of the activity_firmware_update layout as typed final fields and offers static
 * ways to get them, either by inflating that layout or by wrapping a view that is already
 * inflated. Each inflate or bind overload without a component argument fetches DataBindingUtil's
 * default component and passes it to the matching deprecated overload. That overload names the
 * layout resource and leaves the work to ViewDataBinding. ActivityFirmwareUpdateBindingImpl fills
 * the fields from the view array it maps.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sysato.remoteAbroad.R;

public abstract class ActivityFirmwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final DonutProgress circleProgress;

  @NonNull
  public final ImageView ivUpdateDone;

  @NonNull
  public final LinearLayout lineUpdateSuccess;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFailedContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout; the Impl passes bindings[1] first as circleProgress, so a change to this order must be
   * matched there.
   */
  protected ActivityFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DonutProgress circleProgress, ImageView ivUpdateDone, LinearLayout lineUpdateSuccess,
      TextView tvBack, TextView tvCode, TextView tvFailedContent, TextView tvProgress,
      TextView tvUpdate) {
    // The superclass keeps the component, the root and the local field count, which the Impl
    // passes as 0 because this layout registers no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.ivUpdateDone = ivUpdateDone;
    this.lineUpdateSuccess = lineUpdateSuccess;
    this.tvBack = tvBack;
    this.tvCode = tvCode;
    this.tvFailedContent = tvFailedContent;
    this.tvProgress = tvProgress;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the resource to inflate, and ViewDataBinding returns the binding created
    // for it.
    return ViewDataBinding.<ActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firmware_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout parameters are not resolved against a container
    // and nothing is attached.
    return ViewDataBinding.<ActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firmware_update, null, false, component);
  }

  public static ActivityFirmwareUpdateBinding bind(@NonNull View view) {
    // Uses the default component, so any component-based adapters also apply to views bound this
    // way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding returned for this layout id is of this type; view should
    // be the root of that layout.
    return (ActivityFirmwareUpdateBinding)bind(component, view, R.layout.activity_firmware_update);
  }
}
