/*
 * Gives typed access to the activity_x2s_evaporation_detail layout, whose only exposed part is an
 * included common_title layout held as its own CommonTitleBinding. The inflate methods build the
 * tree from the layout resource, and the bind methods wrap a view tree that already exists. Either
 * way ViewDataBinding selects the concrete class, which passes the nested title binding to this
 * constructor.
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

public abstract class ActivityX2sEvaporationDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding title;

  protected ActivityX2sEvaporationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    // Registers title as a child binding, so a rebind the title requests is routed through this
    // binding rather than run on its own.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityX2sEvaporationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Falls back to the default component registered with DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX2sEvaporationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityX2sEvaporationDetailBinding>inflateInternal(inflater, R.layout.activity_x2s_evaporation_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityX2sEvaporationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and its layout parameters are not
    // resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX2sEvaporationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityX2sEvaporationDetailBinding>inflateInternal(inflater, R.layout.activity_x2s_evaporation_detail, null, false, component);
  }

  public static ActivityX2sEvaporationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityX2sEvaporationDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from activity_x2s_evaporation_detail.
    return (ActivityX2sEvaporationDetailBinding)bind(component, view, R.layout.activity_x2s_evaporation_detail);
  }
}
