/*
 * Exposes the two RelativeLayout rows, their two ImageViews and the embedded CommonTitleBinding of
 * the activity_run_method layout, with static inflate and bind entry points. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to deprecated twins, which give
 * ViewDataBinding this layout id. No bindable variables are declared, so callers work only with
 * the view fields.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_run_method.xml.
 */
public abstract class ActivityRunMethodBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInOut;

  @NonNull
  public final ImageView ivInOut2;

  @NonNull
  public final RelativeLayout rlInOut;

  @NonNull
  public final RelativeLayout rlInOut2;

  @NonNull
  public final CommonTitleBinding title;

  /**
   * Receives views the subclass already located; _localFieldCount tells the base class how many
   * observed fields to track.
   */
  protected ActivityRunMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivInOut, ImageView ivInOut2, RelativeLayout rlInOut, RelativeLayout rlInOut2,
      CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInOut = ivInOut;
    this.ivInOut2 = ivInOut2;
    this.rlInOut = rlInOut;
    this.rlInOut2 = rlInOut2;
    this.title = title;
    // Registers the title as a child binding so its rebind requests go through this one; title
    // must be assigned first.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityRunMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRunMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params, and attachToRoot decides whether the inflated
    // view is also added to it.
    return ViewDataBinding.<ActivityRunMethodBinding>inflateInternal(inflater, R.layout.activity_run_method, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRunMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRunMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root comes back detached, for the caller to place.
    return ViewDataBinding.<ActivityRunMethodBinding>inflateInternal(inflater, R.layout.activity_run_method, null, false, component);
  }

  public static ActivityRunMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRunMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that ViewDataBinding returns for view under this layout id.
    return (ActivityRunMethodBinding)bind(component, view, R.layout.activity_run_method);
  }
}
