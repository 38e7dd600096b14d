/*
 * Abstract binding for the five_plan_fragment layout. It exposes the plan ListView and the
 * included common_title binding as final fields. Its static inflate and bind overloads all end in
 * inflateInternal or bind with R.layout.five_plan_fragment, and they supply DataBindingUtil's
 * default component when the caller gives none.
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

public abstract class FivePlanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvPlan;

  @NonNull
  public final CommonTitleBinding title;

  /**
   * _localFieldCount tells the base class how many observed fields to track;
   * FivePlanFragmentBindingImpl passes 1, for title.
   */
  protected FivePlanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvPlan, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvPlan = lvPlan;
    this.title = title;
    // Registers the title as a child binding, so a rebind the title requests is routed through
    // this binding.
    setContainedBinding(this.title);
  }

  @NonNull
  public static FivePlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the new tree to root, and false
    // uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FivePlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FivePlanFragmentBinding>inflateInternal(inflater, R.layout.five_plan_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FivePlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FivePlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the tree is built but attached to nothing, so the
    // caller must add the returned root itself.
    return ViewDataBinding.<FivePlanFragmentBinding>inflateInternal(inflater, R.layout.five_plan_fragment, null, false, component);
  }

  public static FivePlanFragmentBinding bind(@NonNull View view) {
    // Wraps a view that was inflated without data binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FivePlanFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FivePlanFragmentBinding)bind(component, view, R.layout.five_plan_fragment);
  }
}
