/*
 * Exposes the views of the add-plan layout as typed final fields and provides static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory
 * without a component argument calls its deprecated twin with DataBindingUtil's default component,
 * and only those twins call into ViewDataBinding with the layout id, which creates the concrete
 * binding that fills the fields. The title field holds an included layout's binding, and it is
 * registered as contained so that this binding drives its rebinds.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_x2sr_add_plan.xml.
 */
public abstract class ActivityX2srAddPlanBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlVolume;

  /**
   * Binding of the included title layout rather than a plain view; the views inside the include
   * are reached through it.
   */
  @NonNull
  public final CommonTitleTextBinding title;

  @NonNull
  public final TextView tvDelPlan;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWorkTime;

  protected ActivityX2srAddPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlStartTime, RelativeLayout rlVolume, CommonTitleTextBinding title,
      TextView tvDelPlan, TextView tvEndTime, TextView tvTime, TextView tvWorkTime) {
    // The field count tells the base class how many observed local fields to track; the concrete
    // subclass passes 1, for the title.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlStartTime = rlStartTime;
    this.rlVolume = rlVolume;
    this.title = title;
    // Must come after the title field is assigned, because it reads that field; it makes this
    // binding the container of the include.
    setContainedBinding(this.title);
    this.tvDelPlan = tvDelPlan;
    this.tvEndTime = tvEndTime;
    this.tvTime = tvTime;
    this.tvWorkTime = tvWorkTime;
  }

  @NonNull
  public static ActivityX2srAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the app-wide default component, which is null unless one has been set, and keeps the
    // caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX2srAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout params, and the caller must add the
    // returned view itself.
    return ViewDataBinding.<ActivityX2srAddPlanBinding>inflateInternal(inflater, R.layout.activity_x2sr_add_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityX2srAddPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX2srAddPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root layout params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityX2srAddPlanBinding>inflateInternal(inflater, R.layout.activity_x2sr_add_plan, null, false, component);
  }

  public static ActivityX2srAddPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityX2srAddPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the layout id selects the concrete subclass, which
    // extends this class, so the cast holds.
    return (ActivityX2srAddPlanBinding)bind(component, view, R.layout.activity_x2sr_add_plan);
  }
}
