/*
 * Abstract binding for flowerpot_manual_fragment. It holds a ProgressBar, four TextViews and the
 * included common_title binding as final public fields. Its constructor stores them and attaches
 * the title as a contained binding. Every inflate and bind overload ends in the base class with
 * R.layout.flowerpot_manual_fragment, taking DataBindingUtil's default component when none is
 * passed.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class FlowerpotManualFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvOneDrips;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTotal;

  /**
   * _localFieldCount goes to the base class as the number of observed fields;
   * FlowerpotManualFragmentBindingImpl passes 1, for the title.
   */
  protected FlowerpotManualFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar circleProgress, CommonTitleBinding title,
      TextView tvOneDrips, TextView tvProgress, TextView tvStart, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.title = title;
    // Links the title to this binding, so its rebind requests and pending state flow up here.
    setContainedBinding(this.title);
    this.tvOneDrips = tvOneDrips;
    this.tvProgress = tvProgress;
    this.tvStart = tvStart;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static FlowerpotManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowerpotManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlowerpotManualFragmentBinding>inflateInternal(inflater, R.layout.flowerpot_manual_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FlowerpotManualFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlowerpotManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the new root gets no layout parameters from a container.
    return ViewDataBinding.<FlowerpotManualFragmentBinding>inflateInternal(inflater, R.layout.flowerpot_manual_fragment, null, false, component);
  }

  public static FlowerpotManualFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlowerpotManualFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view was laid out from flowerpot_manual_fragment.
    return (FlowerpotManualFragmentBinding)bind(component, view, R.layout.flowerpot_manual_fragment);
  }
}
