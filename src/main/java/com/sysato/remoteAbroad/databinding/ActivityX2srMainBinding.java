/*
 * Holds typed references to the eleven views of the activity_x2sr_main layout, among them a
 * FrameLayout and a plain View. This layout has no included binding, so the constructor only
 * stores its arguments and registers no child. The static factories either inflate the layout or
 * attach to a tree already built from it. Each overload without a component uses DataBindingUtil's
 * default and forwards to the overload that takes a component.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityX2srMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTabExchange;

  @NonNull
  public final ImageView ivTabSet;

  @NonNull
  public final ImageView ivTabStatus;

  @NonNull
  public final LinearLayout lineTabExchange;

  @NonNull
  public final LinearLayout lineTabSet;

  @NonNull
  public final LinearLayout lineTabStatus;

  @NonNull
  public final FrameLayout tabContent;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tvTabExchangeTitle;

  @NonNull
  public final TextView tvTabSetTitle;

  @NonNull
  public final TextView tvTabStatusTitle;

  /**
   * The three ImageViews, three LinearLayouts and three TextViews are each interchangeable to the
   * compiler, so a caller must keep this argument order to get each view into the right field.
   */
  protected ActivityX2srMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTabExchange, ImageView ivTabSet, ImageView ivTabStatus,
      LinearLayout lineTabExchange, LinearLayout lineTabSet, LinearLayout lineTabStatus,
      FrameLayout tabContent, View tabLine, TextView tvTabExchangeTitle, TextView tvTabSetTitle,
      TextView tvTabStatusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabExchange = ivTabExchange;
    this.ivTabSet = ivTabSet;
    this.ivTabStatus = ivTabStatus;
    this.lineTabExchange = lineTabExchange;
    this.lineTabSet = lineTabSet;
    this.lineTabStatus = lineTabStatus;
    this.tabContent = tabContent;
    this.tabLine = tabLine;
    this.tvTabExchangeTitle = tvTabExchangeTitle;
    this.tvTabSetTitle = tvTabSetTitle;
    this.tvTabStatusTitle = tvTabStatusTitle;
  }

  @NonNull
  public static ActivityX2srMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil's shared default rather than from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityX2srMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_x2sr_main; root and attachToRoot keep their
    // LayoutInflater meaning.
    return ViewDataBinding.<ActivityX2srMainBinding>inflateInternal(inflater, R.layout.activity_x2sr_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityX2srMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityX2srMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<ActivityX2srMainBinding>inflateInternal(inflater, R.layout.activity_x2sr_main, null, false, component);
  }

  public static ActivityX2srMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityX2srMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_x2sr_main; the binding for any other layout
    // has a different type.
    return (ActivityX2srMainBinding)bind(component, view, R.layout.activity_x2sr_main);
  }
}
