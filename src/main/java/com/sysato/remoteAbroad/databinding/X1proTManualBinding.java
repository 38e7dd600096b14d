/*
 * Holds the progress bar and two text views of the x1pro_t_manual layout. It offers static
 * factories that either inflate that layout or attach to an already inflated root. Both inflate
 * paths go through ViewDataBinding.inflateInternal with the layout's resource id. The shorter
 * overloads supply DataBindingUtil's default component. The views arrive through the constructor
 * and never change afterwards.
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

public abstract class X1proTManualBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStart;

  /**
   * The subclass locates the three views. This constructor only assigns them and forwards
   * _localFieldCount to the superclass's observable-field tracking.
   */
  protected X1proTManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar circleProgress, TextView tvProgress, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.tvProgress = tvProgress;
    this.tvStart = tvStart;
  }

  @NonNull
  public static X1proTManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X1proTManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater, attachToRoot decides whether the new tree is added to root or only takes
    // its layout parameters.
    return ViewDataBinding.<X1proTManualBinding>inflateInternal(inflater, R.layout.x1pro_t_manual, root, attachToRoot, component);
  }

  @NonNull
  public static X1proTManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X1proTManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root has no parent-derived layout
    // parameters.
    return ViewDataBinding.<X1proTManualBinding>inflateInternal(inflater, R.layout.x1pro_t_manual, null, false, component);
  }

  public static X1proTManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X1proTManualBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view being an x1pro_t_manual root; the cast expects the binding built for that
    // layout to be of this type.
    return (X1proTManualBinding)bind(component, view, R.layout.x1pro_t_manual);
  }
}
