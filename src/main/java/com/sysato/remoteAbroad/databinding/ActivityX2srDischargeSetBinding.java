/*
 * Exposes the discharge settings layout's checkbox, row container, time text and included title as
 * typed fields, plus static factories that inflate the layout or bind a view already inflated from
 * it. Convenience factories add DataBindingUtil's default component and call the deprecated
 * overloads, and only those overloads pass the layout id to ViewDataBinding. The concrete binding
 * then supplies the views to the protected constructor.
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
 * Holds the views of activity_x2sr_discharge_set.xml.
 */
public abstract class ActivityX2srDischargeSetBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSwitch;

  @NonNull
  public final RelativeLayout rlWorking;

  /**
   * Binding of the included common_title layout, whose own views are reached through it.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvTime;

  protected ActivityX2srDischargeSetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSwitch, RelativeLayout rlWorking, CommonTitleBinding title,
      TextView tvTime) {
    // The field count tells the base class how many local fields to observe; the concrete subclass
    // passes 1, for the title.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSwitch = cbSwitch;
    this.rlWorking = rlWorking;
    this.title = title;
    // Reads the title field, so it stays after the assignment; it lets this binding drive the
    // include's rebinds.
    setContainedBinding(this.title);
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityX2srDischargeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the same parent and attach flag and adds the default component, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX2srDischargeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding with this layout's id; the returned object is the concrete
    // subclass.
    return ViewDataBinding.<ActivityX2srDischargeSetBinding>inflateInternal(inflater, R.layout.activity_x2sr_discharge_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityX2srDischargeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX2srDischargeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<ActivityX2srDischargeSetBinding>inflateInternal(inflater, R.layout.activity_x2sr_discharge_set, null, false, component);
  }

  public static ActivityX2srDischargeSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityX2srDischargeSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the id selects the concrete subclass, so the cast
    // holds.
    return (ActivityX2srDischargeSetBinding)bind(component, view, R.layout.activity_x2sr_discharge_set);
  }
}
