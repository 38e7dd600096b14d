/*
 * Abstract binding for flowerpot_fragment that exposes its views as final public fields: a
 * MyGridView, an ObservableScrollView, a WaveView, seven TextViews and the included common_title
 * binding. The constructor stores each reference and links the title as a contained binding. The
 * static inflate and bind overloads pass R.layout.flowerpot_fragment to the base class's
 * inflateInternal or bind, using DataBindingUtil's default component when none is given.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.view.MyGridView;
import com.sysato.remoteAbroad.view.ObservableScrollView;
import com.sysato.remoteAbroad.view.WaveView;

public abstract class FlowerpotFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MyGridView gvDrop;

  @NonNull
  public final ObservableScrollView osv;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvArrows;

  @NonNull
  public final TextView tvDailyAdd;

  @NonNull
  public final TextView tvDayLeft;

  @NonNull
  public final TextView tvFlower;

  @NonNull
  public final TextView tvOneDrips;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final WaveView wave;

  protected FlowerpotFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyGridView gvDrop, ObservableScrollView osv, CommonTitleBinding title, TextView tvArrows,
      TextView tvDailyAdd, TextView tvDayLeft, TextView tvFlower, TextView tvOneDrips,
      TextView tvRemain, TextView tvTotal, WaveView wave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvDrop = gvDrop;
    this.osv = osv;
    this.title = title;
    // Called right after title is assigned, so the child reports its changes and rebind requests
    // to this binding.
    setContainedBinding(this.title);
    this.tvArrows = tvArrows;
    this.tvDailyAdd = tvDailyAdd;
    this.tvDayLeft = tvDayLeft;
    this.tvFlower = tvFlower;
    this.tvOneDrips = tvOneDrips;
    this.tvRemain = tvRemain;
    this.tvTotal = tvTotal;
    this.wave = wave;
  }

  @NonNull
  public static FlowerpotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters and
    // returns the tree unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowerpotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlowerpotFragmentBinding>inflateInternal(inflater, R.layout.flowerpot_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FlowerpotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the returned root has no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowerpotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attachToRoot, so the caller must attach the returned
    // root.
    return ViewDataBinding.<FlowerpotFragmentBinding>inflateInternal(inflater, R.layout.flowerpot_fragment, null, false, component);
  }

  public static FlowerpotFragmentBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlowerpotFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding created for
    // R.layout.flowerpot_fragment.
    return (FlowerpotFragmentBinding)bind(component, view, R.layout.flowerpot_fragment);
  }
}
