/*
 * Gives typed access to the views of the activity_x1_pro_t layout: two tabs, each a LinearLayout
 * holding an icon and a title, a bottom LinearLayout, a FrameLayout and a plain View. The static
 * inflate methods build the view tree from that layout resource and return a binding for it. The
 * bind methods wrap a view tree that was already inflated from the same layout. Both paths go
 * through ViewDataBinding, which picks the concrete subclass, so callers never construct this
 * class themselves. Every view field is filled once in the constructor and never reassigned.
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

public abstract class ActivityX1ProTBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTabSet;

  @NonNull
  public final ImageView ivTabWork;

  @NonNull
  public final LinearLayout lineTabSet;

  @NonNull
  public final LinearLayout lineTabWork;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tvTabSetTitle;

  @NonNull
  public final TextView tvTabWorkTitle;

  /**
   * Receives views already found by the subclass, in this exact parameter order; _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected ActivityX1ProTBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTabSet, ImageView ivTabWork, LinearLayout lineTabSet, LinearLayout lineTabWork,
      LinearLayout linearBottom, FrameLayout tabContent, View tabLine, TextView tvTabSetTitle,
      TextView tvTabWorkTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabSet = ivTabSet;
    this.ivTabWork = ivTabWork;
    this.lineTabSet = lineTabSet;
    this.lineTabWork = lineTabWork;
    this.linearBottom = linearBottom;
    this.tabContent = tabContent;
    this.tabLine = tabLine;
    this.tvTabSetTitle = tvTabSetTitle;
    this.tvTabWorkTitle = tvTabWorkTitle;
  }

  @NonNull
  public static ActivityX1ProTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses whatever default component was registered with DataBindingUtil, which is null when none
    // was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX1ProTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the root is not added to parent, but parent is still used to
    // resolve the root's layout parameters.
    return ViewDataBinding.<ActivityX1ProTBinding>inflateInternal(inflater, R.layout.activity_x1_pro_t, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityX1ProTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX1ProTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters from the XML are not resolved against
    // any container.
    return ViewDataBinding.<ActivityX1ProTBinding>inflateInternal(inflater, R.layout.activity_x1_pro_t, null, false, component);
  }

  public static ActivityX1ProTBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityX1ProTBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_x1_pro_t; a view from another layout
    // yields a different binding type here.
    return (ActivityX1ProTBinding)bind(component, view, R.layout.activity_x1_pro_t);
  }
}
