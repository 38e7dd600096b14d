/*
 * Exposes the title, choice list and cancel row views of common_list_dialog as public final fields
 * and offers static factories to obtain the binding. The inflate overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those inflate
 * R.layout.common_list_dialog through ViewDataBinding.inflateInternal, and bind wraps a view that
 * is already inflated.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holder for common_list_dialog: a title, the list of choices and the cancel row at the bottom.
 */
public abstract class CommonListDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineCancel;

  @NonNull
  public final ListView lvDay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views and reads nothing from them, so a subclass must pass them in this
   * parameter order.
   */
  protected CommonListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineCancel, ListView lvDay, TextView tvCancel, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineCancel = lineCancel;
    this.lvDay = lvDay;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is true the inflated view is added to root. Otherwise root only shapes its
   * layout parameters.
   */
  @NonNull
  public static CommonListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonListDialogBinding>inflateInternal(inflater, R.layout.common_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CommonListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the new root view is detached and has no parent layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static CommonListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonListDialogBinding>inflateInternal(inflater, R.layout.common_list_dialog, null, false, component);
  }

  /**
   * Uses the default component, which may be null.
   */
  public static CommonListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from common_list_dialog, since its root tag names the layout.
    return (CommonListDialogBinding)bind(component, view, R.layout.common_list_dialog);
  }
}
