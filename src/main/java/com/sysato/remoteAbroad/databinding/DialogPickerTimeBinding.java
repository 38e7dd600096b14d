/*
 * Gives typed access to the views of the dialog_picker_time layout, which are three WheelView
 * columns and four TextViews. Static factories either inflate that layout or wrap a view already
 * inflated from it. Each overload without a component argument looks up DataBindingUtil's default
 * component and forwards to the overload that takes one, so every path ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_picker_time.
 * DialogPickerTimeBindingImpl finds the views and hands them to the protected constructor.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.sysato.remoteAbroad.R;

public abstract class DialogPickerTimeBinding extends ViewDataBinding {
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDone;

  /**
   * Each view field is final and set only here, so the references stay fixed for the life of the
   * binding. _localFieldCount goes to ViewDataBinding unchanged, and DialogPickerTimeBindingImpl
   * passes 0.
   */
  protected DialogPickerTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView options1, WheelView options2, WheelView options3, TextView tvCancel,
      TextView tvContent, TextView tvContentTitle, TextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvDone = tvDone;
  }

  /**
   * root supplies layout params and, when attachToRoot is true, becomes the parent of the inflated
   * view; with a null root nothing is attached.
   */
  @NonNull
  public static DialogPickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPickerTimeBinding>inflateInternal(inflater, R.layout.dialog_picker_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPickerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPickerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated detached and the caller places
    // it wherever it is shown.
    return ViewDataBinding.<DialogPickerTimeBinding>inflateInternal(inflater, R.layout.dialog_picker_time, null, false, component);
  }

  /**
   * Wraps a view that was already inflated rather than creating one; the fixed layout id tells
   * ViewDataBinding which binding to build for it.
   */
  public static DialogPickerTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPickerTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPickerTimeBinding)bind(component, view, R.layout.dialog_picker_time);
  }
}
