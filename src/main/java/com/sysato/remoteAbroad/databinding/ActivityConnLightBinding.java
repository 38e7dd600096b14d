/*
 * Holds final references to the views of activity_conn_light: two rows, each made of a
 * LinearLayout, CheckBox, ImageView and TextView (one row named ap and one named router), plus
 * tvNext and the included title binding. The static inflate and bind overloads all end in
 * inflateInternal or bind with R.layout.activity_conn_light. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor assigns each field once and then
 * registers the title as a contained binding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityConnLightBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAp;

  @NonNull
  public final CheckBox cbRouter;

  @NonNull
  public final ImageView ivAp;

  @NonNull
  public final ImageView ivRouter;

  @NonNull
  public final LinearLayout lineAp;

  @NonNull
  public final LinearLayout lineRouter;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvAp;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRouter;

  protected ActivityConnLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAp, CheckBox cbRouter, ImageView ivAp, ImageView ivRouter, LinearLayout lineAp,
      LinearLayout lineRouter, CommonTitleBinding title, TextView tvAp, TextView tvNext,
      TextView tvRouter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAp = cbAp;
    this.cbRouter = cbRouter;
    this.ivAp = ivAp;
    this.ivRouter = ivRouter;
    this.lineAp = lineAp;
    this.lineRouter = lineRouter;
    this.title = title;
    // Makes the title a child of this binding, so that its rebinds and lifecycle are driven from
    // here; it depends on title being assigned on the line before.
    setContainedBinding(this.title);
    this.tvAp = tvAp;
    this.tvNext = tvNext;
    this.tvRouter = tvRouter;
  }

  @NonNull
  public static ActivityConnLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the tree is added
    // to it.
    return ViewDataBinding.<ActivityConnLightBinding>inflateInternal(inflater, R.layout.activity_conn_light, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view without parent layout parameters.
    return ViewDataBinding.<ActivityConnLightBinding>inflateInternal(inflater, R.layout.activity_conn_light, null, false, component);
  }

  public static ActivityConnLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnLightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_conn_light.
    return (ActivityConnLightBinding)bind(component, view, R.layout.activity_conn_light);
  }
}
