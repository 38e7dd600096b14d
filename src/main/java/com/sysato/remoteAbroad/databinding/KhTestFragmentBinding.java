/*
 * Wraps an inflated kh_test_fragment view tree and holds its views as final fields. These are a
 * button, a DonutProgress ring, an image, five linear layouts, a MySwipeMenuRecyclerView, a
 * SwipeRefreshLayout, three text views and the binding of the included common_title layout. A
 * subclass passes every one of them through the protected constructor, which stores them and
 * registers the title binding as contained in this one. Static inflate methods build the tree from
 * this layout id and bind attaches to an existing one, with the short overloads passing
 * DataBindingUtil's default component.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysato.remoteAbroad.R;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sysato.remoteAbroad.view.MySwipeMenuRecyclerView;

/**
 * Holder for kh_test_fragment: the test mode row, the run and calibration rows, the plan list for
 * auto mode and the start button for manual mode.
 */
public abstract class KhTestFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVolumeStart;

  @NonNull
  public final DonutProgress donutprogress;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final LinearLayout lineCalib;

  @NonNull
  public final LinearLayout lineManual;

  @NonNull
  public final LinearLayout lineMode;

  @NonNull
  public final LinearLayout linePlan;

  @NonNull
  public final LinearLayout lineRun;

  @NonNull
  public final MySwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvAPlan;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvPlanCount;

  /**
   * title is a binding object, not a view, so its views are reached through that binding's own
   * fields.
   */
  protected KhTestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnVolumeStart, DonutProgress donutprogress, ImageView ivMode, LinearLayout lineCalib,
      LinearLayout lineManual, LinearLayout lineMode, LinearLayout linePlan, LinearLayout lineRun,
      MySwipeMenuRecyclerView recyclerView, SwipeRefreshLayout refresh, CommonTitleBinding title,
      TextView tvAPlan, TextView tvMode, TextView tvPlanCount) {
    // _localFieldCount goes to the base class, which sizes its observer slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVolumeStart = btnVolumeStart;
    this.donutprogress = donutprogress;
    this.ivMode = ivMode;
    this.lineCalib = lineCalib;
    this.lineManual = lineManual;
    this.lineMode = lineMode;
    this.linePlan = linePlan;
    this.lineRun = lineRun;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.title = title;
    // Registers title as contained in this binding, so rebind requests made on title are passed up
    // to this binding and run in its pass. It must come after this.title is assigned.
    setContainedBinding(this.title);
    this.tvAPlan = tvAPlan;
    this.tvMode = tvMode;
    this.tvPlanCount = tvPlanCount;
  }

  @NonNull
  public static KhTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KhTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. Either way, the returned binding is for
    // the layout's own root view.
    return ViewDataBinding.<KhTestFragmentBinding>inflateInternal(inflater, R.layout.kh_test_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static KhTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KhTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a tree with no parent, so the caller must attach or return the root view itself.
    return ViewDataBinding.<KhTestFragmentBinding>inflateInternal(inflater, R.layout.kh_test_fragment, null, false, component);
  }

  public static KhTestFragmentBinding bind(@NonNull View view) {
    // Binds to a tree already inflated from kh_test_fragment, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KhTestFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from kh_test_fragment, since its root tag names the layout.
    return (KhTestFragmentBinding)bind(component, view, R.layout.kh_test_fragment);
  }
}
