/*
 * Abstract binding for the activity_cw_add_quick layout. It holds final references to the layout's
 * views and to the included title binding, all set once by the constructor. Its static inflate and
 * bind factories route through ViewDataBinding with that one layout id, and the matching generated
 * implementation is the object they return. It declares no bindable variables, so callers use it
 * only to reach views.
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

public abstract class ActivityCwAddQuickBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSwitch;

  @NonNull
  public final MyListView lvPlanPreview;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlInterval;

  @NonNull
  public final RelativeLayout rlSingle;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final CommonTitleTextBinding title;

  @NonNull
  public final TextView tvDelPlan;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvPlanCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWorkTime;

  /**
   * Called by the implementation after it has located every view. The arguments must arrive in
   * this order, because each is stored in the field of the same name.
   */
  protected ActivityCwAddQuickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSwitch, MyListView lvPlanPreview, RelativeLayout rlEndTime,
      RelativeLayout rlInterval, RelativeLayout rlSingle, RelativeLayout rlStartTime,
      CommonTitleTextBinding title, TextView tvDelPlan, TextView tvEndTime, TextView tvInterval,
      TextView tvPlanCount, TextView tvTime, TextView tvWorkTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSwitch = cbSwitch;
    this.lvPlanPreview = lvPlanPreview;
    this.rlEndTime = rlEndTime;
    this.rlInterval = rlInterval;
    this.rlSingle = rlSingle;
    this.rlStartTime = rlStartTime;
    this.title = title;
    // Links the included title binding to this binding as its container, so the two bindings are
    // tied together.
    setContainedBinding(this.title);
    this.tvDelPlan = tvDelPlan;
    this.tvEndTime = tvEndTime;
    this.tvInterval = tvInterval;
    this.tvPlanCount = tvPlanCount;
    this.tvTime = tvTime;
    this.tvWorkTime = tvWorkTime;
  }

  @NonNull
  public static ActivityCwAddQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCwAddQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root and, if attachToRoot is true, adds it to root. It returns the
    // binding created for that layout.
    return ViewDataBinding.<ActivityCwAddQuickBinding>inflateInternal(inflater, R.layout.activity_cw_add_quick, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCwAddQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCwAddQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout without a parent, so the result is not attached anywhere.
    return ViewDataBinding.<ActivityCwAddQuickBinding>inflateInternal(inflater, R.layout.activity_cw_add_quick, null, false, component);
  }

  public static ActivityCwAddQuickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCwAddQuickBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (ActivityCwAddQuickBinding)bind(component, view, R.layout.activity_cw_add_quick);
  }
}
