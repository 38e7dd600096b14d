/*
 * Gives typed access to the views of the dialog_sure layout: a logo ImageView, a View named
 * textView12 and three TextViews. Static factories inflate that layout or wrap a view already
 * inflated from it. Overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the ones that take it, and those call ViewDataBinding.inflateInternal
 * or bind with R.layout.dialog_sure. DialogSureBindingImpl supplies the views to the protected
 * constructor.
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

public abstract class DialogSureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  /**
   * Held as a plain View, so callers get only View methods through this field.
   */
  @NonNull
  public final View textView12;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are final and set only here; _localFieldCount is passed through, and
   * DialogSureBindingImpl passes 0.
   */
  protected DialogSureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, View textView12, TextView tvContent, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.textView12 = textView12;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the component, which may be null, goes to inflateInternal together with the
   * fixed layout id.
   */
  @Deprecated
  @NonNull
  public static DialogSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSureBinding>inflateInternal(inflater, R.layout.dialog_sure, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<DialogSureBinding>inflateInternal(inflater, R.layout.dialog_sure, null, false, component);
  }

  public static DialogSureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The untyped result of bind is cast to DialogSureBinding.
   */
  @Deprecated
  public static DialogSureBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSureBinding)bind(component, view, R.layout.dialog_sure);
  }
}
