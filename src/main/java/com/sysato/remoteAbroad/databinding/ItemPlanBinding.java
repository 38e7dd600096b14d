/*
 * Abstract binding for the item_plan layout that exposes ten of its views as public final fields,
 * among them a MyListView named lvItemPlan, and holds a bindable GroupInfo named info. The static
 * inflate and bind methods create or wrap an instance through ViewDataBinding. The concrete
 * subclass implements setInfo and decides which views take values from the info.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.model.GroupInfo;
import com.sysato.remoteAbroad.view.MyListView;

public abstract class ItemPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lineAPlan;

  @NonNull
  public final LinearLayout lineFooter;

  @NonNull
  public final LinearLayout lineQuick;

  @NonNull
  public final MyListView lvItemPlan;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvItemMl;

  @NonNull
  public final TextView tvItemPlan;

  @NonNull
  public final TextView tvTime;

  /**
   * Set only through setInfo; getInfo returns it as stored, null before the first call.
   */
  @Bindable
  protected GroupInfo mInfo;

  /**
   * The subclass passes the views in this parameter order, taken from its bindings array, so the
   * public fields are set once and never change.
   */
  protected ItemPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExpand, View line, LinearLayout lineAPlan, LinearLayout lineFooter,
      LinearLayout lineQuick, MyListView lvItemPlan, TextView tvGroupName, TextView tvItemMl,
      TextView tvItemPlan, TextView tvTime) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpand = ivExpand;
    this.line = line;
    this.lineAPlan = lineAPlan;
    this.lineFooter = lineFooter;
    this.lineQuick = lineQuick;
    this.lvItemPlan = lvItemPlan;
    this.tvGroupName = tvGroupName;
    this.tvItemMl = tvItemMl;
    this.tvItemPlan = tvItemPlan;
    this.tvTime = tvTime;
  }

  public abstract void setInfo(@Nullable GroupInfo info);

  @Nullable
  public GroupInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_plan under root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemPlanBinding>inflateInternal(inflater, R.layout.item_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the result to a
    // container.
    return ViewDataBinding.<ItemPlanBinding>inflateInternal(inflater, R.layout.item_plan, null, false, component);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is item_plan.
    return (ItemPlanBinding)bind(component, view, R.layout.item_plan);
  }
}
