/*
 * Exposes the views of activity_kh_add_plan: two WheelView pickers, a text view, and the binding
 * of an included title layout in place of a plain view. The constructor stores them and registers
 * the title binding as contained; the overloads without a component forward the default one until
 * they reach inflateInternal or the base bind with R.layout.activity_kh_add_plan.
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

public abstract class ActivityKhAddPlanBinding extends ViewDataBinding {
  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  /**
   * Binding of the included layout; its views are reached through this object, not through fields
   * here.
   */
  @NonNull
  public final CommonTitleTextBinding title;

  @NonNull
  public final TextView tvDel;

  protected ActivityKhAddPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView hour, WheelView min, CommonTitleTextBinding title, TextView tvDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hour = hour;
    this.min = min;
    this.title = title;
    // Links the title binding to this one, so a rebind it requests is routed through this binding
    // rather than scheduled on its own.
    setContainedBinding(this.title);
    this.tvDel = tvDel;
  }

  @NonNull
  public static ActivityKhAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKhAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKhAddPlanBinding>inflateInternal(inflater, R.layout.activity_kh_add_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKhAddPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKhAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout parameters apply.
    return ViewDataBinding.<ActivityKhAddPlanBinding>inflateInternal(inflater, R.layout.activity_kh_add_plan, null, false, component);
  }

  public static ActivityKhAddPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKhAddPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_kh_add_plan.
    return (ActivityKhAddPlanBinding)bind(component, view, R.layout.activity_kh_add_plan);
  }
}
