/*
 * Holds typed references to the activity_local_networ_conn layout: a device image, a name, three
 * hint texts, a flashing label, a next button text and an included title with a binding of its
 * own. The protected constructor stores the views a subclass passes in and links the title as a
 * contained binding. Static inflate methods go through ViewDataBinding.inflateInternal, and bind
 * wraps an already inflated view; the overloads without a component use DataBindingUtil's default.
 * Each factory passes the activity_local_networ_conn resource id.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityLocalNetworConnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceBg;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvFlashing;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  protected ActivityLocalNetworConnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDeviceBg, CommonTitleBinding title, TextView tvFlashing,
      TextView tvHint1, TextView tvHint2, TextView tvHint3, TextView tvName, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceBg = ivDeviceBg;
    this.title = title;
    // Linking the title makes its rebind requests run through this binding, so both update in one
    // pass.
    setContainedBinding(this.title);
    this.tvFlashing = tvFlashing;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvName = tvName;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityLocalNetworConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalNetworConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; if it is not added, a non-null
    // root only gives layout parameters.
    return ViewDataBinding.<ActivityLocalNetworConnBinding>inflateInternal(inflater, R.layout.activity_local_networ_conn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocalNetworConnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalNetworConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no container layout parameters and is not
    // attached.
    return ViewDataBinding.<ActivityLocalNetworConnBinding>inflateInternal(inflater, R.layout.activity_local_networ_conn, null, false, component);
  }

  public static ActivityLocalNetworConnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocalNetworConnBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against the activity_local_networ_conn layout id; the cast
    // presumes the view was inflated from it.
    return (ActivityLocalNetworConnBinding)bind(component, view, R.layout.activity_local_networ_conn);
  }
}
