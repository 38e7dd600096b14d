/*
 * Exposes the check-picker dialog's views as typed fields: the container for the weekday check
 * rows, and the Cancel and OK buttons. Static factories inflate dialog_check_picker or wrap an
 * already inflated view. Every inflate path calls inflateInternal with that layout id, passing
 * DataBindingUtil's default component when none is given. The concrete subclass supplies the three
 * views from its mapBindings slots.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holder for dialog_check_picker: the box that takes one check row per weekday, Cancel and OK.
 */
public abstract class DialogCheckPickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineCheck;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * The subclass passes 0 for _localFieldCount and hands over slots 1, 2 and 3 as lineCheck,
   * tvCancel and tvSure.
   */
  protected DialogCheckPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineCheck, TextView tvCancel, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineCheck = lineCheck;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogCheckPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCheckPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root at once; otherwise root is used only
    // for layout parameters.
    return ViewDataBinding.<DialogCheckPickerBinding>inflateInternal(inflater, R.layout.dialog_check_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCheckPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCheckPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the returned root view into its container
    // or dialog.
    return ViewDataBinding.<DialogCheckPickerBinding>inflateInternal(inflater, R.layout.dialog_check_picker, null, false, component);
  }

  /**
   * Wraps a view inflated earlier from dialog_check_picker, using the default component.
   */
  public static DialogCheckPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells the library which binding the view's root tag must match.
    return (DialogCheckPickerBinding)bind(component, view, R.layout.dialog_check_picker);
  }
}
