/*
 * Holds typed references to the views of the activity_x2sr_quick_plan layout, among them a
 * CheckBox, a MyListView from this app and an included CommonTitleTextBinding. The constructor
 * stores each view and registers the included binding as a child, so rebinds it requests go
 * through this one. Static factories inflate the layout or attach to an existing tree from it. The
 * overloads without a component use DataBindingUtil's default and forward to the ones that take
 * it.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.view.MyListView;

public abstract class ActivityX2srQuickPlanBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSwitch;

  /**
   * Typed as the app's own MyListView, so the view in the layout must be that class or a subclass,
   * or the subclass constructor's cast fails.
   */
  @NonNull
  public final MyListView lvPlanPreview;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlNum;

  @NonNull
  public final RelativeLayout rlProportion;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlTotal;

  /**
   * The included layout is exposed as its own binding rather than as a view, and its views are
   * reached through it.
   */
  @NonNull
  public final CommonTitleTextBinding title;

  @NonNull
  public final TextView tvContainer;

  @NonNull
  public final TextView tvDelPlan;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  /**
   * Parameters follow the field names in alphabetical order, not the order of the layout, so a
   * caller must match by name: the five RelativeLayouts and the seven TextViews can be swapped
   * without a compile error.
   */
  protected ActivityX2srQuickPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSwitch, MyListView lvPlanPreview, RelativeLayout rlEndTime,
      RelativeLayout rlNum, RelativeLayout rlProportion, RelativeLayout rlStartTime,
      RelativeLayout rlTotal, CommonTitleTextBinding title, TextView tvContainer,
      TextView tvDelPlan, TextView tvEndTime, TextView tvNum, TextView tvProportion,
      TextView tvTime, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSwitch = cbSwitch;
    this.lvPlanPreview = lvPlanPreview;
    this.rlEndTime = rlEndTime;
    this.rlNum = rlNum;
    this.rlProportion = rlProportion;
    this.rlStartTime = rlStartTime;
    this.rlTotal = rlTotal;
    this.title = title;
    // Makes this binding the container of the title, so a rebind that the title requests is
    // handled through this binding.
    setContainedBinding(this.title);
    this.tvContainer = tvContainer;
    this.tvDelPlan = tvDelPlan;
    this.tvEndTime = tvEndTime;
    this.tvNum = tvNum;
    this.tvProportion = tvProportion;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ActivityX2srQuickPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's shared default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityX2srQuickPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the layout id is fixed here; root and attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<ActivityX2srQuickPlanBinding>inflateInternal(inflater, R.layout.activity_x2sr_quick_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityX2srQuickPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityX2srQuickPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller is left to add the returned root view.
    return ViewDataBinding.<ActivityX2srQuickPlanBinding>inflateInternal(inflater, R.layout.activity_x2sr_quick_plan, null, false, component);
  }

  public static ActivityX2srQuickPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityX2srQuickPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_x2sr_quick_plan.
    return (ActivityX2srQuickPlanBinding)bind(component, view, R.layout.activity_x2sr_quick_plan);
  }
}
