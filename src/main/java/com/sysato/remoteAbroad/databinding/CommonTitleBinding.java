/*
 * Exposes the views of the common_title bar as public final fields, holds the bindable title
 * string, and offers static factories to obtain the binding. setTitle is abstract so the concrete
 * binding can store the value and schedule a rebind, while getTitle reads the protected mTitle
 * field directly. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those inflate
 * R.layout.common_title through ViewDataBinding.inflateInternal, and bind wraps an inflated view.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of common_title, the shared title bar (back button, title, subtitle and the
 * right-hand actions), and the bindable title string.
 */
public abstract class CommonTitleBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRight;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLin;

  @Bindable
  protected String mTitle;

  protected CommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbRight, FrameLayout flBg, ImageView ivBack, ImageView ivRight, ImageView ivRight2,
      TextView tvRight, TextView tvSubTitle, TextView tvTitle, View vLin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRight = cbRight;
    this.flBg = flBg;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.ivRight2 = ivRight2;
    this.tvRight = tvRight;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vLin = vLin;
  }

  /**
   * Implementations must store the value in mTitle, because getTitle returns that field.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonTitleBinding>inflateInternal(inflater, R.layout.common_title, root, attachToRoot, component);
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root view itself.
    return ViewDataBinding.<CommonTitleBinding>inflateInternal(inflater, R.layout.common_title, null, false, component);
  }

  @NonNull
  public static CommonTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from common_title.
    return (CommonTitleBinding)bind(component, view, R.layout.common_title);
  }
}
