/*
 * Represents the activity_add_quick layout as a binding object. The constructor stores the views
 * that a subclass locates, and the static inflate and bind methods create or attach the binding
 * through the base ViewDataBinding machinery. Two nullable strings, anti and total, are readable
 * here, but writes go through abstract setters so that ActivityAddQuickBindingImpl can mark them
 * dirty and refresh tvAnti and tvMl. The included title layout is a nested binding that this one
 * owns.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityAddQuickBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvPlanPreview;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlAnti;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final CommonTitleTextBinding title;

  @NonNull
  public final TextView tvAnti;

  @NonNull
  public final TextView tvMl;

  @NonNull
  public final TextView tvSingleMl;

  @NonNull
  public final TextView tvTime;

  /**
   * Backing value for getAnti. Only the subclass setter writes it, so each change comes with a
   * dirty flag and a rebind request.
   */
  @Bindable
  protected String mAnti;

  @Bindable
  protected String mTotal;

  protected ActivityAddQuickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvPlanPreview, RelativeLayout rlAdd, RelativeLayout rlAnti,
      RelativeLayout rlStartTime, CommonTitleTextBinding title, TextView tvAnti, TextView tvMl,
      TextView tvSingleMl, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvPlanPreview = lvPlanPreview;
    this.rlAdd = rlAdd;
    this.rlAnti = rlAnti;
    this.rlStartTime = rlStartTime;
    this.title = title;
    // Registers the included title binding as contained by this one, so it is refreshed as part of
    // this binding's passes.
    setContainedBinding(this.title);
    this.tvAnti = tvAnti;
    this.tvMl = tvMl;
    this.tvSingleMl = tvSingleMl;
    this.tvTime = tvTime;
  }

  /**
   * Abstract so the implementation can record the change and queue a rebind. Assigning mTotal
   * directly would leave tvMl showing the old text.
   */
  public abstract void setTotal(@Nullable String total);

  @Nullable
  public String getTotal() {
    return mTotal;
  }

  public abstract void setAnti(@Nullable String anti);

  @Nullable
  public String getAnti() {
    return mAnti;
  }

  @NonNull
  public static ActivityAddQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddQuickBinding>inflateInternal(inflater, R.layout.activity_add_quick, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view comes back detached. The caller
    // must add getRoot() to a hierarchy or set it as content.
    return ViewDataBinding.<ActivityAddQuickBinding>inflateInternal(inflater, R.layout.activity_add_quick, null, false, component);
  }

  public static ActivityAddQuickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddQuickBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_add_quick. The cast assumes the view came
    // from that layout.
    return (ActivityAddQuickBinding)bind(component, view, R.layout.activity_add_quick);
  }
}
