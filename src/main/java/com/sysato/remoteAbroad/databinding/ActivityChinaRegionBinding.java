/*
 * Gives typed entry points for the activity_china_region layout, which exposes no views. Every
 * inflate overload ends in inflateInternal with R.layout.activity_china_region. The bind overloads
 * attach to a view tree already inflated from that layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The class is abstract because the data
 * binding library builds the concrete subclass from the layout id.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holder for activity_china_region: the root only.
 */
public abstract class ActivityChinaRegionBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ActivityChinaRegionBindingImpl passes 0 because it observes nothing.
   */
  protected ActivityChinaRegionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityChinaRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChinaRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters, as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityChinaRegionBinding>inflateInternal(inflater, R.layout.activity_china_region, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChinaRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChinaRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new root is not attached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityChinaRegionBinding>inflateInternal(inflater, R.layout.activity_china_region, null, false, component);
  }

  public static ActivityChinaRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChinaRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from activity_china_region, because the library
    // looks up the binding by that layout id before this cast.
    return (ActivityChinaRegionBinding)bind(component, view, R.layout.activity_china_region);
  }
}
