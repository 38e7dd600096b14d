/*
 * Gives typed access to the two image views and the included title of the connection diagram
 * layout, and offers static factories that inflate the layout or bind a view already inflated from
 * it. Each factory lacking a component argument passes DataBindingUtil's default component to its
 * deprecated overload, and only that overload calls ViewDataBinding with the layout id. The
 * concrete class built for that id then supplies the views to the protected constructor.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_x2sr_conn_diagram.xml.
 */
public abstract class ActivityX2srConnDiagramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPic2;

  /**
   * Binding of the included common_title layout, whose own views are reached through it.
   */
  @NonNull
  public final CommonTitleBinding title;

  protected ActivityX2srConnDiagramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPic, ImageView ivPic2, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.ivPic2 = ivPic2;
    this.title = title;
    // Reads the title field, so it has to follow the assignment; it lets this binding drive the
    // include's rebinds.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityX2srConnDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX2srConnDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go straight to the inflater; with false, the caller adds the
    // returned view.
    return ViewDataBinding.<ActivityX2srConnDiagramBinding>inflateInternal(inflater, R.layout.activity_x2sr_conn_diagram, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityX2srConnDiagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX2srConnDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is unattached and its layout params are not
    // resolved against a container.
    return ViewDataBinding.<ActivityX2srConnDiagramBinding>inflateInternal(inflater, R.layout.activity_x2sr_conn_diagram, null, false, component);
  }

  public static ActivityX2srConnDiagramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityX2srConnDiagramBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to build for the view; that
    // binding extends this class, so the cast holds.
    return (ActivityX2srConnDiagramBinding)bind(component, view, R.layout.activity_x2sr_conn_diagram);
  }
}
