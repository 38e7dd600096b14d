/*
 * Abstract holder for the fragment_temp_sensor layout. Its constructor takes eighteen views plus
 * the included title binding and keeps each in a public final field. The static inflate and bind
 * overloads create an instance through ViewDataBinding, for a new view tree or one already
 * inflated. The overloads without a component use DataBindingUtil.getDefaultComponent(). Nothing
 * in this class sets text, chart data or radio state on the views it holds.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.sensor.chart.MyLineChart;
import com.sysato.remoteAbroad.view.MyListView;

/**
 * Holder for fragment_temp_sensor: the live value, the day/week/month chart with its help box, and
 * the history list.
 */
public abstract class FragmentTempSensorBinding extends ViewDataBinding {
  /**
   * Each field is final and set once by the constructor, so it points at the view found when the
   * layout was bound.
   */
  @NonNull
  public final RadioGroup group;

  @NonNull
  public final ImageView ivLast;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final MyLineChart lineChart;

  @NonNull
  public final LinearLayout lineTempHelp;

  @NonNull
  public final MyListView lvTemp;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvHelpNormal;

  @NonNull
  public final TextView tvHelpTemp;

  @NonNull
  public final TextView tvHelpTime;

  @NonNull
  public final TextView tvMeets;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvRealTemp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView valueTxt;

  /**
   * Arguments come in alphabetical field order, so a subclass must pass, for example, rbDay,
   * rbMonth and rbWeek in that order and refresh right after them, whatever their slots are.
   */
  protected FragmentTempSensorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup group, ImageView ivLast, ImageView ivNext, MyLineChart lineChart,
      LinearLayout lineTempHelp, MyListView lvTemp, RadioButton rbDay, RadioButton rbMonth,
      RadioButton rbWeek, SwipeRefreshLayout refresh, CommonTitleBinding title,
      TextView tvHelpNormal, TextView tvHelpTemp, TextView tvHelpTime, TextView tvMeets,
      TextView tvNormal, TextView tvRealTemp, TextView tvTime, TextView valueTxt) {
    // The base class sizes its observed-field list from _localFieldCount before these fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.lineChart = lineChart;
    this.lineTempHelp = lineTempHelp;
    this.lvTemp = lvTemp;
    this.rbDay = rbDay;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.refresh = refresh;
    this.title = title;
    // Registers this binding as the container of title, so the rebind requests title makes are
    // routed through this parent.
    setContainedBinding(this.title);
    this.tvHelpNormal = tvHelpNormal;
    this.tvHelpTemp = tvHelpTemp;
    this.tvHelpTime = tvHelpTime;
    this.tvMeets = tvMeets;
    this.tvNormal = tvNormal;
    this.tvRealTemp = tvRealTemp;
    this.tvTime = tvTime;
    this.valueTxt = valueTxt;
  }

  @NonNull
  public static FragmentTempSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTempSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params, and the returned binding's root
    // is not added to it.
    return ViewDataBinding.<FragmentTempSensorBinding>inflateInternal(inflater, R.layout.fragment_temp_sensor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTempSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTempSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new root stays detached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentTempSensorBinding>inflateInternal(inflater, R.layout.fragment_temp_sensor, null, false, component);
  }

  public static FragmentTempSensorBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTempSensorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_temp_sensor, since its root tag names the layout.
    return (FragmentTempSensorBinding)bind(component, view, R.layout.fragment_temp_sensor);
  }
}
