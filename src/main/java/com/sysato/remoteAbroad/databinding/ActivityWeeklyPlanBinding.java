/*
 * Holds typed references to the views of the activity_weekly_plan layout: two LinearLayout
 * containers, a ListView, a WheelView from the contrarywind library, and an included
 * common_title_text binding. The static inflate overloads build the hierarchy from
 * R.layout.activity_weekly_plan via inflateInternal. The bind overloads wrap an existing view. The
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * ones.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.sysato.remoteAbroad.R;

public abstract class ActivityWeeklyPlanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineWeekly;

  @NonNull
  public final LinearLayout lineWv;

  @NonNull
  public final ListView lvWeekly;

  /**
   * Typed as CommonTitleTextBinding, unlike the CommonTitleBinding used by the sibling screens, so
   * the included title's own fields differ.
   */
  @NonNull
  public final CommonTitleTextBinding title;

  @NonNull
  public final WheelView wvDay;

  /**
   * Parameters follow alphabetical field order; a subclass must pass each view in the matching
   * position, since the two LinearLayouts cannot be told apart by type.
   */
  protected ActivityWeeklyPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineWeekly, LinearLayout lineWv, ListView lvWeekly, CommonTitleTextBinding title,
      WheelView wvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineWeekly = lineWeekly;
    this.lineWv = lineWv;
    this.lvWeekly = lvWeekly;
    this.title = title;
    // Registers the included title as contained in this binding; the other views are plain
    // references.
    setContainedBinding(this.title);
    this.wvDay = wvDay;
  }

  @NonNull
  public static ActivityWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root; with false a non-null root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityWeeklyPlanBinding>inflateInternal(inflater, R.layout.activity_weekly_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeeklyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeeklyPlanBinding>inflateInternal(inflater, R.layout.activity_weekly_plan, null, false, component);
  }

  public static ActivityWeeklyPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeeklyPlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeeklyPlanBinding)bind(component, view, R.layout.activity_weekly_plan);
  }
}
