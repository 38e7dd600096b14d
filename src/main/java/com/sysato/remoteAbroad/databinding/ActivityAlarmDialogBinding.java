/*
 * Gives typed access to the views of the alarm dialog layout that carry ids, plus two bindable
 * strings, content and title. Instances come from the inflate overloads, which inflate
 * R.layout.activity_alarm_dialog, or from bind on a view already inflated from that layout. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. The setters are abstract, so a subclass decides how new strings reach the text
 * views; the getters here only read the protected fields that subclass writes.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityAlarmDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineCancel;

  @NonNull
  public final LinearLayout lineOk;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Holds the last value given to setContent, and getContent returns it as stored, so it can be
   * null.
   */
  @Bindable
  protected String mContent;

  @Bindable
  protected String mTitle;

  /**
   * Parameters come in alphabetical order of field name, so a subclass must pass views in exactly
   * this order. Swapping two of the same type still compiles but binds the wrong view.
   */
  protected ActivityAlarmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineCancel, LinearLayout lineOk, TextView tvCancel, TextView tvContent,
      TextView tvOk, TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineCancel = lineCancel;
    this.lineOk = lineOk;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityAlarmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActivityAlarmDialogBinding>inflateInternal(inflater, R.layout.activity_alarm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmDialogBinding>inflateInternal(inflater, R.layout.activity_alarm_dialog, null, false, component);
  }

  /**
   * The view must come from activity_alarm_dialog, because the result of the library lookup is
   * cast to this type.
   */
  public static ActivityAlarmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlarmDialogBinding)bind(component, view, R.layout.activity_alarm_dialog);
  }
}
