/*
 * Abstract binding for the activity_cw_add_single_plan layout. It exposes its views and the
 * included title binding as final fields set by the constructor. It holds one bindable string,
 * workingTime, that the implementation shows on screen. The setter is abstract, so the generated
 * implementation both stores the value and schedules the rebind, while the getter here only reads
 * the stored field. Static factories inflate or bind the layout through ViewDataBinding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityCwAddSinglePlanBinding extends ViewDataBinding {
  /**
   * Written only by the implementation's setter. It is read by getWorkingTime and by the
   * implementation's executeBindings.
   */
  @Bindable
  protected String mWorkingTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlWorkTime;

  @NonNull
  public final CommonTitleTextBinding title;

  @NonNull
  public final TextView tvDelPlan;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWorkTime;

  /**
   * The views arrive from the implementation in this exact parameter order.
   */
  protected ActivityCwAddSinglePlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlStartTime, RelativeLayout rlWorkTime,
      CommonTitleTextBinding title, TextView tvDelPlan, TextView tvTime, TextView tvWorkTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlStartTime = rlStartTime;
    this.rlWorkTime = rlWorkTime;
    this.title = title;
    // Links the included title binding to this binding as its container.
    setContainedBinding(this.title);
    this.tvDelPlan = tvDelPlan;
    this.tvTime = tvTime;
    this.tvWorkTime = tvWorkTime;
  }

  /**
   * Implementations must store the value in mWorkingTime and request a rebind so that the view
   * updates.
   */
  public abstract void setWorkingTime(@Nullable String workingTime);

  @Nullable
  public String getWorkingTime() {
    return mWorkingTime;
  }

  @NonNull
  public static ActivityCwAddSinglePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCwAddSinglePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<ActivityCwAddSinglePlanBinding>inflateInternal(inflater, R.layout.activity_cw_add_single_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCwAddSinglePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCwAddSinglePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCwAddSinglePlanBinding>inflateInternal(inflater, R.layout.activity_cw_add_single_plan, null, false, component);
  }

  public static ActivityCwAddSinglePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCwAddSinglePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout.
    return (ActivityCwAddSinglePlanBinding)bind(component, view, R.layout.activity_cw_add_single_plan);
  }
}
