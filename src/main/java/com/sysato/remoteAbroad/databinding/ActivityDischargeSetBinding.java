/*
 * Exposes the views of activity_discharge_set as public final fields: the switch, the time row
 * with its text, and the included common_title layout as the nested binding title. The constructor
 * takes each view from a subclass, which pulls them out of the mapped array, and registers title
 * as a contained binding. The inflate and bind factories all use R.layout.activity_discharge_set.
 * The overloads without a component argument take DataBindingUtil.getDefaultComponent().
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

/**
 * Holds the views of activity_discharge_set: the discharge switch and the time row.
 */
public abstract class ActivityDischargeSetBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSwitch;

  /**
   * rlTime is the row container and tvTime the text inside it; the two are separate fields.
   */
  @NonNull
  public final RelativeLayout rlTime;

  /**
   * title is a binding, not a View; its views are reached through its own fields.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments arrive in alphabetical field order; the subclass reads each from its own index in
   * the bindings array.
   */
  protected ActivityDischargeSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSwitch, RelativeLayout rlTime, CommonTitleBinding title, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSwitch = cbSwitch;
    this.rlTime = rlTime;
    this.title = title;
    // Links title to this binding as its container; it reads this.title, so it must follow that
    // assignment.
    setContainedBinding(this.title);
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityDischargeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDischargeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false keeps it detached and uses root only for
    // layout parameters.
    return ViewDataBinding.<ActivityDischargeSetBinding>inflateInternal(inflater, R.layout.activity_discharge_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDischargeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDischargeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree is returned detached.
    return ViewDataBinding.<ActivityDischargeSetBinding>inflateInternal(inflater, R.layout.activity_discharge_set, null, false, component);
  }

  @NonNull
  public static ActivityDischargeSetBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDischargeSetBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from activity_discharge_set, or the cast to this
    // type does not hold.
    return (ActivityDischargeSetBinding)bind(component, view, R.layout.activity_discharge_set);
  }
}
