/*
 * Exposes the pump-plan screen's list and its included common_title binding as typed fields.
 * Static factories inflate fragment_f4pro_plan or wrap a view already inflated from it. The
 * constructor registers the title as a contained binding, so its rebinds run through this one.
 * Every inflate overload reaches inflateInternal with the layout id, and overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holder for fragment_f4pro_plan: the included title and the list of pump plans.
 */
public abstract class FragmentF4proPlanBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvF4proPlan;

  /**
   * The nested binding for the included common_title layout; its views are reached through it
   * rather than directly.
   */
  @NonNull
  public final CommonTitleBinding title;

  protected FragmentF4proPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvF4proPlan, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvF4proPlan = lvF4proPlan;
    this.title = title;
    // Registering the title as contained routes its rebind requests through this binding, so both
    // refresh in one pass.
    setContainedBinding(this.title);
  }

  @NonNull
  public static FragmentF4proPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentF4proPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the caller attaches the
    // view later.
    return ViewDataBinding.<FragmentF4proPlanBinding>inflateInternal(inflater, R.layout.fragment_f4pro_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentF4proPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentF4proPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to attach the returned root view.
    return ViewDataBinding.<FragmentF4proPlanBinding>inflateInternal(inflater, R.layout.fragment_f4pro_plan, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_f4pro_plan view with the default component instead of
   * inflating.
   */
  public static FragmentF4proPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentF4proPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_f4pro_plan, since its root tag names the layout.
    return (FragmentF4proPlanBinding)bind(component, view, R.layout.fragment_f4pro_plan);
  }
}
