/*
 * Abstract holder for the fragment_manual layout. A subclass constructor supplies the three views
 * and the title binding, and the static inflate and bind overloads create or attach an instance
 * through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take one.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holder for fragment_manual: the included title, the round progress button, its percentage text
 * and the start button.
 */
public abstract class FragmentManualBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStart;

  /**
   * _localFieldCount sizes the list of observed fields; the Impl passes 1, the slot for the title.
   */
  protected FragmentManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar circleProgress, CommonTitleBinding title, TextView tvProgress, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.title = title;
    // Registers this binding as the container of title, so the rebinds title requests are routed
    // through this parent.
    setContainedBinding(this.title);
    this.tvProgress = tvProgress;
    this.tvStart = tvStart;
  }

  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_manual with root as parent; attachToRoot decides whether the new view is
    // added to it.
    return ViewDataBinding.<FragmentManualBinding>inflateInternal(inflater, R.layout.fragment_manual, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentManualBinding>inflateInternal(inflater, R.layout.fragment_manual, null, false, component);
  }

  public static FragmentManualBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_manual, since its root tag names the layout.
    return (FragmentManualBinding)bind(component, view, R.layout.fragment_manual);
  }
}
