/*
 * Exposes the views of the item_x2sr_plan_list row, two ImageViews and two TextViews, and holds
 * two bindable strings, time and ml, that the row shows. The getters read the protected fields
 * directly, while the setters are abstract, so a subclass must store each value and schedule the
 * view update. The static factories inflate or bind item_x2sr_plan_list through ViewDataBinding,
 * using the default component when none is given.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ItemX2srPlanListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMl;

  @NonNull
  public final ImageView ivPlanIcon;

  @NonNull
  public final TextView tvMl;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the last value given to setTime, which may be null. The subclass reads it when it
   * rebinds.
   */
  @Bindable
  protected String mTime;

  /**
   * Holds the last value given to setMl, which may be null. It is read the same way as mTime.
   */
  @Bindable
  protected String mMl;

  protected ItemX2srPlanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMl, ImageView ivPlanIcon, TextView tvMl, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMl = ivMl;
    this.ivPlanIcon = ivPlanIcon;
    this.tvMl = tvMl;
    this.tvTime = tvTime;
  }

  /**
   * The implementation stores the value in mTime, marks time as dirty and requests a rebind.
   */
  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  public abstract void setMl(@Nullable String ml);

  @Nullable
  public String getMl() {
    return mMl;
  }

  /**
   * Returns a fresh row binding. Until time and ml are set, its text views show the layout's null
   * fallbacks.
   */
  @NonNull
  public static ItemX2srPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemX2srPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemX2srPlanListBinding>inflateInternal(inflater, R.layout.item_x2sr_plan_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemX2srPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemX2srPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemX2srPlanListBinding>inflateInternal(inflater, R.layout.item_x2sr_plan_list, null, false, component);
  }

  public static ItemX2srPlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from item_x2sr_plan_list.
   */
  @Deprecated
  public static ItemX2srPlanListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemX2srPlanListBinding)bind(component, view, R.layout.item_x2sr_plan_list);
  }
}
