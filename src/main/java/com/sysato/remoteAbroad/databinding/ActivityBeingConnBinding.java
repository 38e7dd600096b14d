/*
 * Gives typed access to the views of the connecting screen layout. Static factories inflate
 * R.layout.activity_being_conn, or bind a view already inflated from it. Unlike the other bindings
 * here, it has no included layout and no bindable variables. The constructor therefore only stores
 * the seventeen view references and registers no child binding. Callers reach the progress bar,
 * images, rows and texts directly through public final fields that are set once here.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityBeingConnBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivRound1;

  @NonNull
  public final ImageView ivRound2;

  @NonNull
  public final LinearLayout line24g;

  @NonNull
  public final LinearLayout lineConnBg;

  @NonNull
  public final LinearLayout lineNetwork;

  @NonNull
  public final LinearLayout linePrs;

  @NonNull
  public final LinearLayout lineUpdated;

  @NonNull
  public final TextView tvConn;

  @NonNull
  public final TextView tvFailure;

  @NonNull
  public final TextView tvHelp1;

  @NonNull
  public final TextView tvHelp2;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRetry;

  /**
   * Parameters come in alphabetical order of field name, so a subclass must pass views in exactly
   * this order. Many share a type, so swapping two ImageViews or TextViews still compiles but
   * wires the wrong view.
   */
  protected ActivityBeingConnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar circleProgress, ImageView ivBack, ImageView ivMark, ImageView ivRound1,
      ImageView ivRound2, LinearLayout line24g, LinearLayout lineConnBg, LinearLayout lineNetwork,
      LinearLayout linePrs, LinearLayout lineUpdated, TextView tvConn, TextView tvFailure,
      TextView tvHelp1, TextView tvHelp2, TextView tvOther, TextView tvProgress, TextView tvRetry) {
    // _localFieldCount tells the base class how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.ivBack = ivBack;
    this.ivMark = ivMark;
    this.ivRound1 = ivRound1;
    this.ivRound2 = ivRound2;
    this.line24g = line24g;
    this.lineConnBg = lineConnBg;
    this.lineNetwork = lineNetwork;
    this.linePrs = linePrs;
    this.lineUpdated = lineUpdated;
    this.tvConn = tvConn;
    this.tvFailure = tvFailure;
    this.tvHelp1 = tvHelp1;
    this.tvHelp2 = tvHelp2;
    this.tvOther = tvOther;
    this.tvProgress = tvProgress;
    this.tvRetry = tvRetry;
  }

  @NonNull
  public static ActivityBeingConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers that never set one still get any
    // app-wide binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeingConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityBeingConnBinding>inflateInternal(inflater, R.layout.activity_being_conn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBeingConnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeingConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return ViewDataBinding.<ActivityBeingConnBinding>inflateInternal(inflater, R.layout.activity_being_conn, null, false, component);
  }

  /**
   * Expects a view inflated from activity_being_conn, because the result is cast to this type.
   */
  public static ActivityBeingConnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeingConnBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument is passed first here, matching the base class's bind(Object, View,
    // int) signature.
    return (ActivityBeingConnBinding)bind(component, view, R.layout.activity_being_conn);
  }
}
