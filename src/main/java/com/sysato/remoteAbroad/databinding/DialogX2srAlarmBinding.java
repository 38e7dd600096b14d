/*
 * Gives typed access to the views of the dialog_x2sr_alarm layout: two ImageViews, two
 * LinearLayouts and five TextViews. Static factories either inflate that layout or wrap a view
 * already inflated from it. Those without a component argument fetch DataBindingUtil's default
 * component and forward to the overloads that take one, which call ViewDataBinding.inflateInternal
 * or bind with R.layout.dialog_x2sr_alarm. DialogX2srAlarmBindingImpl finds the nine views and
 * passes them to the protected constructor.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class DialogX2srAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivClose;

  /**
   * The containers are exposed as fields in addition to the TextViews tvContent2 and tvContent3,
   * so the container views themselves are reachable.
   */
  @NonNull
  public final LinearLayout lineContent2;

  @NonNull
  public final LinearLayout lineContent3;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are final and assigned once here in parameter order; _localFieldCount is passed
   * through, and DialogX2srAlarmBindingImpl passes 0.
   */
  protected DialogX2srAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlarm, ImageView ivClose, LinearLayout lineContent2, LinearLayout lineContent3,
      TextView tvContent, TextView tvContent2, TextView tvContent3, TextView tvGo,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlarm = ivAlarm;
    this.ivClose = ivClose;
    this.lineContent2 = lineContent2;
    this.lineContent3 = lineContent3;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  /**
   * root gives layout params and, when attachToRoot is true, becomes the parent; with a null root
   * nothing is attached.
   */
  @NonNull
  public static DialogX2srAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogX2srAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogX2srAlarmBinding>inflateInternal(inflater, R.layout.dialog_x2sr_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogX2srAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogX2srAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<DialogX2srAlarmBinding>inflateInternal(inflater, R.layout.dialog_x2sr_alarm, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the fixed layout id selects which binding
   * ViewDataBinding builds.
   */
  public static DialogX2srAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogX2srAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogX2srAlarmBinding)bind(component, view, R.layout.dialog_x2sr_alarm);
  }
}
