/*
 * Declares the alarm-list row's bound string properties and its one id-bearing view, plus static
 * factories that inflate or attach item_alarm_list. The four setters are abstract so the concrete
 * subclass can raise its dirty flag and schedule a rebind. Each getter returns the last value
 * stored, which may be null. Factories without a component argument delegate to the overloads that
 * take one, using DataBindingUtil's default component.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holder for item_alarm_list: the unread dot and the bound title, content (device label), date and
 * time.
 */
public abstract class ItemAlarmListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAlarm;

  /**
   * Written by setTitle in the subclass; the other three protected fields follow the same pattern
   * with their own setters.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mContent;

  @Bindable
  protected String mDate;

  @Bindable
  protected String mTime;

  /**
   * tvAlarm is the only view with an id; the four texts that show the properties stay private in
   * the subclass.
   */
  protected ItemAlarmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAlarm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlarm = tvAlarm;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  /**
   * root and attachToRoot keep their usual LayoutInflater meaning.
   */
  @NonNull
  public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlarmListBinding>inflateInternal(inflater, R.layout.item_alarm_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @Deprecated
  @NonNull
  public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAlarmListBinding>inflateInternal(inflater, R.layout.item_alarm_list, null, false, component);
  }

  /**
   * Uses the default component to bind a view already inflated from this layout.
   */
  public static ItemAlarmListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlarmListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_alarm_list, since its root tag names the layout.
    return (ItemAlarmListBinding)bind(component, view, R.layout.item_alarm_list);
  }
}
