/*
 * Represents the activity_alarm_detail layout as a binding object that only exposes views. It
 * holds four LinearLayout containers, twelve TextViews and an included CommonTitleBinding, all
 * final and set once in the constructor. There are no bindable variables, so callers fill the
 * views directly through these public fields. The static inflate and bind overloads create or
 * attach the binding for R.layout.activity_alarm_detail.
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

public abstract class ActivityAlarmDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineAlarm1;

  @NonNull
  public final LinearLayout lineAlarm2;

  @NonNull
  public final LinearLayout lineAlarm3;

  @NonNull
  public final LinearLayout lineOffline;

  /**
   * Unlike the add screens, this screen includes the common_title layout, so the field is a
   * CommonTitleBinding rather than a CommonTitleTextBinding.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDetailContent;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitleValue1;

  @NonNull
  public final TextView tvTitleValue2;

  @NonNull
  public final TextView tvTitleValue3;

  @NonNull
  public final TextView tvValue;

  /**
   * The subclass passes the views in exactly this parameter order. Swapping two TextView arguments
   * would compile and silently exchange those fields.
   */
  protected ActivityAlarmDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineAlarm1, LinearLayout lineAlarm2, LinearLayout lineAlarm3,
      LinearLayout lineOffline, CommonTitleBinding title, TextView tvAlert, TextView tvDay,
      TextView tvDetailContent, TextView tvFrom, TextView tvTitle1, TextView tvTitle2,
      TextView tvTitle3, TextView tvTitleValue1, TextView tvTitleValue2, TextView tvTitleValue3,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineAlarm1 = lineAlarm1;
    this.lineAlarm2 = lineAlarm2;
    this.lineAlarm3 = lineAlarm3;
    this.lineOffline = lineOffline;
    this.title = title;
    // Registers the included title binding as contained by this one, so it is refreshed as part of
    // this binding's passes.
    setContainedBinding(this.title);
    this.tvAlert = tvAlert;
    this.tvDay = tvDay;
    this.tvDetailContent = tvDetailContent;
    this.tvFrom = tvFrom;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitleValue1 = tvTitleValue1;
    this.tvTitleValue2 = tvTitleValue2;
    this.tvTitleValue3 = tvTitleValue3;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. The binding is returned in
    // either case.
    return ViewDataBinding.<ActivityAlarmDetailBinding>inflateInternal(inflater, R.layout.activity_alarm_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is returned detached.
    return ViewDataBinding.<ActivityAlarmDetailBinding>inflateInternal(inflater, R.layout.activity_alarm_detail, null, false, component);
  }

  public static ActivityAlarmDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_alarm_detail. The cast assumes the view
    // came from that layout.
    return (ActivityAlarmDetailBinding)bind(component, view, R.layout.activity_alarm_detail);
  }
}
