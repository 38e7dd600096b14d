/*
 * Holds typed references to eight views of the activity_liquid_elf layout: a title bar with back
 * and settings icons, a radio group holding manual and cycle buttons, the root background
 * container and a CustomViewPager. No included layout is present, so nothing is linked as a
 * contained binding, unlike the bindings that carry a title. Static inflate and bind methods route
 * to ViewDataBinding with this layout's resource id. The first inflate overload and the plain bind
 * fill in the default component, and the others take one from the caller.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.view.CustomViewPager;

public abstract class ActivityLiquidElfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout lineBg;

  @NonNull
  public final RelativeLayout lineTitle;

  @NonNull
  public final RadioButton rbCycle;

  @NonNull
  public final RadioButton rbManual;

  @NonNull
  public final RadioGroup rgBack;

  @NonNull
  public final CustomViewPager viewPager;

  protected ActivityLiquidElfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivSet, LinearLayout lineBg, RelativeLayout lineTitle,
      RadioButton rbCycle, RadioButton rbManual, RadioGroup rgBack, CustomViewPager viewPager) {
    // The subclass decides which inflated view goes to each field; this constructor only stores
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSet = ivSet;
    this.lineBg = lineBg;
    this.lineTitle = lineTitle;
    this.rbCycle = rbCycle;
    this.rbManual = rbManual;
    this.rgBack = rgBack;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityLiquidElfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiquidElfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityLiquidElfBinding>inflateInternal(inflater, R.layout.activity_liquid_elf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiquidElfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiquidElfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without layout parameters from a
    // container.
    return ViewDataBinding.<ActivityLiquidElfBinding>inflateInternal(inflater, R.layout.activity_liquid_elf, null, false, component);
  }

  public static ActivityLiquidElfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiquidElfBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view against the activity_liquid_elf layout id; the cast holds
    // only for a view from that layout.
    return (ActivityLiquidElfBinding)bind(component, view, R.layout.activity_liquid_elf);
  }
}
