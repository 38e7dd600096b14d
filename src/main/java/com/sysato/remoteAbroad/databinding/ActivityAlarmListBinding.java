/*
 * Gives typed access to the views of the alarm list layout, including a nested CommonTitleBinding
 * for the title bar that the layout includes. The static factories all target
 * R.layout.activity_alarm_list. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. No bindable variables are
 * declared, so callers work with the views directly through the public final fields.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysato.remoteAbroad.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class ActivityAlarmListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Holds the binding of the included common_title layout, a binding in its own right rather than
   * a plain view.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvFilter;

  protected ActivityAlarmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClear, SwipeMenuRecyclerView recyclerView, SwipeRefreshLayout refresh,
      CommonTitleBinding title, TextView tvAlarm, TextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.title = title;
    // Links the included binding to this one as its container, so the title's rebind requests are
    // handled through this binding instead of being scheduled on their own.
    setContainedBinding(this.title);
    this.tvAlarm = tvAlarm;
    this.tvFilter = tvFilter;
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlarmListBinding>inflateInternal(inflater, R.layout.activity_alarm_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout parameters from a container, and nothing is
    // attached.
    return ViewDataBinding.<ActivityAlarmListBinding>inflateInternal(inflater, R.layout.activity_alarm_list, null, false, component);
  }

  public static ActivityAlarmListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlarmListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlarmListBinding)bind(component, view, R.layout.activity_alarm_list);
  }
}
