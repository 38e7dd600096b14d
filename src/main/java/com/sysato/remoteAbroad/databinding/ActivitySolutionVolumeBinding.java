/*
 * Gives typed access to the views of the activity_solution_volume layout: the total input field
 * and the included title binding. Callers get an instance through the static inflate or bind
 * methods, each of which passes this layout's id to ViewDataBinding. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads
 * that take one. The constructor stores the views and registers the title as a contained binding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_solution_volume.xml.
 */
public abstract class ActivitySolutionVolumeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTotal;

  @NonNull
  public final CommonTitleTextBinding title;

  protected ActivitySolutionVolumeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etTotal, CommonTitleTextBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTotal = etTotal;
    this.title = title;
    // Makes this binding the title binding's parent, so the title is handled as part of this
    // binding and not on its own.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivitySolutionVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySolutionVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySolutionVolumeBinding>inflateInternal(inflater, R.layout.activity_solution_volume, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySolutionVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySolutionVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached, so the caller must place it, for
    // example with setContentView.
    return ViewDataBinding.<ActivitySolutionVolumeBinding>inflateInternal(inflater, R.layout.activity_solution_volume, null, false, component);
  }

  public static ActivitySolutionVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySolutionVolumeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_solution_volume inflation.
    return (ActivitySolutionVolumeBinding)bind(component, view, R.layout.activity_solution_volume);
  }
}
