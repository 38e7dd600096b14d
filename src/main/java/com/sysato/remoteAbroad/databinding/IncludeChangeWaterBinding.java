/*
 * Declares the typed view holder for the include_change_water layout, exposing five image views
 * and four wave views (three WaveView, one WaveViewPro) as public final fields. The type declares
 * no bindable variables, so it has no setters and callers only read these fields. Instances come
 * from the static inflate and bind factories, which pass the layout resource and a binding
 * component to ViewDataBinding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.view.WaveView;
import com.sysato.remoteAbroad.view.waveView.WaveViewPro;

public abstract class IncludeChangeWaterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDischargePump;

  @NonNull
  public final ImageView ivFreshPump;

  @NonNull
  public final ImageView ivLiquidsSensor;

  @NonNull
  public final ImageView ivSaltPump;

  @NonNull
  public final ImageView ivWastSensor;

  @NonNull
  public final WaveView wvFresh;

  @NonNull
  public final WaveView wvSalt;

  @NonNull
  public final WaveViewPro wvTimeOut;

  @NonNull
  public final WaveView wvWast;

  protected IncludeChangeWaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDischargePump, ImageView ivFreshPump, ImageView ivLiquidsSensor,
      ImageView ivSaltPump, ImageView ivWastSensor, WaveView wvFresh, WaveView wvSalt,
      WaveViewPro wvTimeOut, WaveView wvWast) {
    // The subclass passes 0 as the local field count because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters come in alphabetical order of field name, so the subclass must pass the views in
    // that order.
    this.ivDischargePump = ivDischargePump;
    this.ivFreshPump = ivFreshPump;
    this.ivLiquidsSensor = ivLiquidsSensor;
    this.ivSaltPump = ivSaltPump;
    this.ivWastSensor = ivWastSensor;
    this.wvFresh = wvFresh;
    this.wvSalt = wvSalt;
    this.wvTimeOut = wvTimeOut;
    this.wvWast = wvWast;
  }

  @NonNull
  public static IncludeChangeWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument form lets callers choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeChangeWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view and, when attachToRoot is true, becomes
    // its parent.
    return ViewDataBinding.<IncludeChangeWaterBinding>inflateInternal(inflater, R.layout.include_change_water, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeChangeWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeChangeWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<IncludeChangeWaterBinding>inflateInternal(inflater, R.layout.include_change_water, null, false, component);
  }

  public static IncludeChangeWaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeChangeWaterBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from include_change_water, narrowed to this
    // type.
    return (IncludeChangeWaterBinding)bind(component, view, R.layout.include_change_water);
  }
}
