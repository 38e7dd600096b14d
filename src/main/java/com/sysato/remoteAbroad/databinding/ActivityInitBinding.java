/*
 * Holds the four views of the activity_init layout, a check box and three text views, as final
 * non-null fields set by the constructor. The inflate and bind overloads without a component
 * argument forward the default component to the deprecated overloads, which inflate or bind
 * R.layout.activity_init through the base class.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityInitBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbOk;

  @NonNull
  public final TextView tvNoScan;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvScan;

  /**
   * Stores the views in parameter order; a subclass must pass them in these positions.
   */
  protected ActivityInitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbOk, TextView tvNoScan, TextView tvPrivacy, TextView tvScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbOk = cbOk;
    this.tvNoScan = tvNoScan;
    this.tvPrivacy = tvPrivacy;
    this.tvScan = tvScan;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInitBinding>inflateInternal(inflater, R.layout.activity_init, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ActivityInitBinding>inflateInternal(inflater, R.layout.activity_init, null, false, component);
  }

  public static ActivityInitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_init layout.
    return (ActivityInitBinding)bind(component, view, R.layout.activity_init);
  }
}
