/*
 * Holds typed references to the views of the activity_kh_threshold layout and creates instances
 * through static factories. Two relative rows each carry a text view, and the title comes from an
 * included layout with a binding of its own. Each inflate overload either fills in the default
 * binding component or takes one given by the caller, then hands the layout resource to
 * ViewDataBinding.inflateInternal. bind wraps a view that is already inflated. A subclass supplies
 * the view references through the protected constructor.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityKhThresholdBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlKhHigh;

  @NonNull
  public final RelativeLayout rlKhLow;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvKhHigh;

  @NonNull
  public final TextView tvKhLow;

  protected ActivityKhThresholdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlKhHigh, RelativeLayout rlKhLow, CommonTitleBinding title, TextView tvKhHigh,
      TextView tvKhLow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlKhHigh = rlKhHigh;
    this.rlKhLow = rlKhLow;
    this.title = title;
    // Links the included title binding to this one, so a rebind the title asks for is routed
    // through this binding and runs along with it.
    setContainedBinding(this.title);
    this.tvKhHigh = tvKhHigh;
    this.tvKhLow = tvKhLow;
  }

  @NonNull
  public static ActivityKhThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKhThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // inflated view is not added to it.
    return ViewDataBinding.<ActivityKhThresholdBinding>inflateInternal(inflater, R.layout.activity_kh_threshold, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKhThresholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKhThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<ActivityKhThresholdBinding>inflateInternal(inflater, R.layout.activity_kh_threshold, null, false, component);
  }

  public static ActivityKhThresholdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKhThresholdBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against the activity_kh_threshold layout id; the cast
    // assumes the view was inflated from that layout.
    return (ActivityKhThresholdBinding)bind(component, view, R.layout.activity_kh_threshold);
  }
}
