/*
 * Gives typed access to the views of the bind-success layout, either by inflating that layout or
 * by wrapping a view already inflated from it. Both paths go through ViewDataBinding, which builds
 * the generated subclass for this layout id. That subclass then fills the two final fields through
 * the protected constructor, and the included title gets its own nested binding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_bind_success and the button that starts using the new device.
 */
public abstract class ActivityBindSuccessBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvUsing;

  protected ActivityBindSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding title, TextView tvUsing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    // Registers the included title as a child binding, so the title's rebind requests and
    // lifecycle are handled through this binding.
    setContainedBinding(this.title);
    this.tvUsing = tvUsing;
  }

  @NonNull
  public static ActivityBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that data binding registers for
    // this layout id, so the concrete subclass is chosen there and not here.
    return ViewDataBinding.<ActivityBindSuccessBinding>inflateInternal(inflater, R.layout.activity_bind_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout detached, so the caller must add the root view
    // to a parent itself.
    return ViewDataBinding.<ActivityBindSuccessBinding>inflateInternal(inflater, R.layout.activity_bind_success, null, false, component);
  }

  @NonNull
  public static ActivityBindSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_bind_success; the result of the generic lookup is cast
    // to this type.
    return (ActivityBindSuccessBinding)bind(component, view, R.layout.activity_bind_success);
  }
}
