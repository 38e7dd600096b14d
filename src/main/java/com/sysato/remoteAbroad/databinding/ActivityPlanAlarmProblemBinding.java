/*
 * Holds typed references to the activity_plan_alarm_problem layout's image, its two text views and
 * its included common title. It builds them either by inflating that layout or by wrapping a view
 * already inflated from it. All overloads end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this one layout id. The overloads without a component supply
 * DataBindingUtil's default component.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityPlanAlarmProblemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivX2sImg;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvPump;

  protected ActivityPlanAlarmProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivX2sImg, CommonTitleBinding title, TextView tvAlarm,
      TextView tvPump) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivX2sImg = ivX2sImg;
    this.title = title;
    // Registering the title as a contained binding right after assigning it lets lifecycle-owner
    // changes and rebinds on this binding propagate into the included title.
    setContainedBinding(this.title);
    this.tvAlarm = tvAlarm;
    this.tvPump = tvPump;
  }

  @NonNull
  public static ActivityPlanAlarmProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which performs the inflation; the deprecated
    // variants exist for callers that pass their own component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlanAlarmProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlanAlarmProblemBinding>inflateInternal(inflater, R.layout.activity_plan_alarm_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlanAlarmProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlanAlarmProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the inflated tree comes back unattached and
    // without parent layout params.
    return ViewDataBinding.<ActivityPlanAlarmProblemBinding>inflateInternal(inflater, R.layout.activity_plan_alarm_problem, null, false, component);
  }

  public static ActivityPlanAlarmProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlanAlarmProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime hands back a ViewDataBinding, so the cast narrows it to this layout's type.
    return (ActivityPlanAlarmProblemBinding)bind(component, view, R.layout.activity_plan_alarm_problem);
  }
}
