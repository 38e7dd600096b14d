/*
 * Abstract binding for the load-more footer layout, exposing its container and text view as final
 * fields filled by the constructor. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. The overloads that take a component use it; the others pass DataBindingUtil's default
 * one.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holder for load_more_footview_layout: the footer row of a list that loads more on scroll.
 */
public abstract class LoadMoreFootviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loadLayout;

  @NonNull
  public final TextView tvLoadText;

  protected LoadMoreFootviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout loadLayout, TextView tvLoadText) {
    // _localFieldCount sizes the table of observed objects; the Impl passes 0 because this layout
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadLayout = loadLayout;
    this.tvLoadText = tvLoadText;
  }

  @NonNull
  public static LoadMoreFootviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the footer's root view and
    // does not receive it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadMoreFootviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadMoreFootviewLayoutBinding>inflateInternal(inflater, R.layout.load_more_footview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoadMoreFootviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadMoreFootviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_* attributes are not applied until the view is
    // added to one.
    return ViewDataBinding.<LoadMoreFootviewLayoutBinding>inflateInternal(inflater, R.layout.load_more_footview_layout, null, false, component);
  }

  public static LoadMoreFootviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadMoreFootviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from load_more_footview_layout, since its root tag names the layout.
    return (LoadMoreFootviewLayoutBinding)bind(component, view, R.layout.load_more_footview_layout);
  }
}
