/*
 * Holds typed references to the four members of the activity_x2sr_salt layout: a RelativeLayout,
 * two TextViews and the included title binding, which the constructor registers as a child. Static
 * factories inflate the layout, with or without a parent, or attach to a view tree already built
 * from it. Each overload without a component uses DataBindingUtil's default component.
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

public abstract class ActivityX2srSaltBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlWorking;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWorking;

  /**
   * tvTime and tvWorking share a type, so callers must keep this argument order for each view to
   * land in the right field.
   */
  protected ActivityX2srSaltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlWorking, CommonTitleBinding title, TextView tvTime, TextView tvWorking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlWorking = rlWorking;
    this.title = title;
    // Registered as the contained binding right after assignment, so rebinds that the title
    // requests go through this binding.
    setContainedBinding(this.title);
    this.tvTime = tvTime;
    this.tvWorking = tvWorking;
  }

  @NonNull
  public static ActivityX2srSaltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityX2srSaltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning; only the layout id is fixed.
    return ViewDataBinding.<ActivityX2srSaltBinding>inflateInternal(inflater, R.layout.activity_x2sr_salt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityX2srSaltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityX2srSaltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view.
    return ViewDataBinding.<ActivityX2srSaltBinding>inflateInternal(inflater, R.layout.activity_x2sr_salt, null, false, component);
  }

  public static ActivityX2srSaltBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityX2srSaltBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_x2sr_salt.
    return (ActivityX2srSaltBinding)bind(component, view, R.layout.activity_x2sr_salt);
  }
}
