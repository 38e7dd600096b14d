/*
 * Declares seven view fields for the guide pages screen and the static factories that create them.
 * Every factory passes R.layout.activity_guide_pages to the data binding library, which builds the
 * concrete subclass and fills the fields. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_guide_pages: the guide with its skip and start buttons, and the
 * sketch map with its confirm button.
 */
public abstract class ActivityGuidePagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSketch;

  @NonNull
  public final LinearLayout lineGuide;

  @NonNull
  public final ScrollView slSketch;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStart;

  /**
   * Parameters come in alphabetical name order, not layout order, and callers must match it.
   * Swapping two TextView arguments would still compile but put the wrong views in the fields.
   */
  protected ActivityGuidePagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivSketch, LinearLayout lineGuide, ScrollView slSketch,
      TextView tvJump, TextView tvOk, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivSketch = ivSketch;
    this.lineGuide = lineGuide;
    this.slSketch = slSketch;
    this.tvJump = tvJump;
    this.tvOk = tvOk;
    this.tvStart = tvStart;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static ActivityGuidePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuidePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuidePagesBinding>inflateInternal(inflater, R.layout.activity_guide_pages, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuidePagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached and without a parent.
   */
  @Deprecated
  @NonNull
  public static ActivityGuidePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuidePagesBinding>inflateInternal(inflater, R.layout.activity_guide_pages, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityGuidePagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding the library returns for the view to this type.
   */
  @Deprecated
  public static ActivityGuidePagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGuidePagesBinding)bind(component, view, R.layout.activity_guide_pages);
  }
}
