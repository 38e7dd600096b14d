/*
 * Abstract binding for the item_kh_plan_list layout that exposes the vLine view and a bindable
 * KHPlanModel named plan. Its static inflate and bind methods create or wrap an instance through
 * ViewDataBinding, and the concrete subclass implements setPlan to push the plan's values into the
 * views.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.model.KHPlanModel;

public abstract class ItemKhPlanListBinding extends ViewDataBinding {
  @NonNull
  public final View vLine;

  /**
   * Set only through setPlan; getPlan returns it as stored, null before the first call.
   */
  @Bindable
  protected KHPlanModel mPlan;

  protected ItemKhPlanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vLine = vLine;
  }

  public abstract void setPlan(@Nullable KHPlanModel plan);

  @Nullable
  public KHPlanModel getPlan() {
    return mPlan;
  }

  @NonNull
  public static ItemKhPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKhPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_kh_plan_list under root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemKhPlanListBinding>inflateInternal(inflater, R.layout.item_kh_plan_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKhPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKhPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result must be added to a container by
    // the caller.
    return ViewDataBinding.<ItemKhPlanListBinding>inflateInternal(inflater, R.layout.item_kh_plan_list, null, false, component);
  }

  @NonNull
  public static ItemKhPlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemKhPlanListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is item_kh_plan_list.
    return (ItemKhPlanListBinding)bind(component, view, R.layout.item_kh_plan_list);
  }
}
