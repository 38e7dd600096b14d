/*
 * Exposes the logo, phone and email ImageViews and the tvLan TextView of the activity_select_login
 * layout, with static inflate and bind entry points. There is no included binding, so the
 * constructor only stores the four views. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated twins that give ViewDataBinding this layout
 * id.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_select_login.xml.
 */
public abstract class ActivitySelectLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvLan;

  /**
   * Views arrive in alphabetical field order, not in the slot order the subclass found them in.
   */
  protected ActivitySelectLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmail, ImageView ivLogo, ImageView ivPhone, TextView tvLan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmail = ivEmail;
    this.ivLogo = ivLogo;
    this.ivPhone = ivPhone;
    this.tvLan = tvLan;
  }

  @NonNull
  public static ActivitySelectLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params, and attachToRoot decides whether the inflated
    // view is also added to it.
    return ViewDataBinding.<ActivitySelectLoginBinding>inflateInternal(inflater, R.layout.activity_select_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching returns a detached root.
    return ViewDataBinding.<ActivitySelectLoginBinding>inflateInternal(inflater, R.layout.activity_select_login, null, false, component);
  }

  public static ActivitySelectLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that ViewDataBinding returns for view under this layout id.
    return (ActivitySelectLoginBinding)bind(component, view, R.layout.activity_select_login);
  }
}
