/*
 * Exposes the views of kh_data_fragment to the Data Binding library: period radio buttons,
 * previous and next arrows, a line chart, a row of help text views, a list, a pull-to-refresh
 * container and an included common_title layout. The included title is held as its own
 * CommonTitleBinding, not as a plain view, and is registered as a contained binding so the two
 * work as parent and child. The layout declares no variables, so the class holds only final view
 * fields, each set once by a subclass constructor. The static factories inflate or bind
 * kh_data_fragment through ViewDataBinding, with the default component when none is passed.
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

public abstract class KhDataFragmentBinding extends ViewDataBinding {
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

  /**
   * Binding of the included common_title layout. Its views are reached through this object, and
   * its pending work runs when this binding executes.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvHelpNormal;

  @NonNull
  public final TextView tvHelpTemp;

  @NonNull
  public final TextView tvHelpTime;

  @NonNull
  public final TextView tvTime;

  /**
   * The _localFieldCount from the subclass counts the title binding, the one observed field.
   */
  protected KhDataFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup group, ImageView ivLast, ImageView ivNext, MyLineChart lineChart,
      LinearLayout lineTempHelp, MyListView lvTemp, RadioButton rbDay, RadioButton rbMonth,
      RadioButton rbWeek, SwipeRefreshLayout refresh, CommonTitleBinding title, TextView tvHelpNormal,
      TextView tvHelpTemp, TextView tvHelpTime, TextView tvTime) {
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
    // Makes this binding the container of title, so rebind requests from the title are routed
    // through this binding.
    setContainedBinding(this.title);
    this.tvHelpNormal = tvHelpNormal;
    this.tvHelpTemp = tvHelpTemp;
    this.tvHelpTime = tvHelpTime;
    this.tvTime = tvTime;
  }

  /**
   * Inflates the fragment layout, and adds it to root only when attachToRoot is true.
   */
  @NonNull
  public static KhDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KhDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KhDataFragmentBinding>inflateInternal(inflater, R.layout.kh_data_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the deprecated overload below.
   */
  @NonNull
  public static KhDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KhDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KhDataFragmentBinding>inflateInternal(inflater, R.layout.kh_data_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from kh_data_fragment instead of inflating a new one.
   */
  public static KhDataFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KhDataFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from kh_data_fragment.
    return (KhDataFragmentBinding)bind(component, view, R.layout.kh_data_fragment);
  }
}
