/*
 * Holds typed references to the views of the activity_user_protocol layout: an included title
 * binding and a WebView. The static inflate overloads build it from
 * R.layout.activity_user_protocol through inflateInternal. The bind overloads wrap an existing
 * view. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityUserProtocolBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final WebView web;

  /**
   * Only a subclass calls this, with views already found in _root; the parameter order must match
   * the field assignments below.
   */
  protected ActivityUserProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding title, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    // Registers title as contained in this binding; web is only held as a reference and takes part
    // in no binding logic.
    setContainedBinding(this.title);
    this.web = web;
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityUserProtocolBinding>inflateInternal(inflater, R.layout.activity_user_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityUserProtocolBinding>inflateInternal(inflater, R.layout.activity_user_protocol, null, false, component);
  }

  public static ActivityUserProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserProtocolBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserProtocolBinding)bind(component, view, R.layout.activity_user_protocol);
  }
}
