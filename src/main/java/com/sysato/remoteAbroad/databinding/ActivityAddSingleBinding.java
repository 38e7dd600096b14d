/*
 * Represents the activity_add_single layout as a binding object. It holds typed references to its
 * two rows, two text views and the included title binding. Two nullable strings, time and add, are
 * readable here, but they change only through abstract setters implemented by
 * ActivityAddSingleBindingImpl, which refreshes tvTime and tvMl. The static inflate and bind
 * overloads all go through ViewDataBinding with R.layout.activity_add_single.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityAddSingleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final CommonTitleTextBinding title;

  @NonNull
  public final TextView tvMl;

  @NonNull
  public final TextView tvTime;

  /**
   * Backing value for getTime. Only the subclass setter writes it, so each change comes with a
   * dirty flag and a rebind request.
   */
  @Bindable
  protected String mTime;

  @Bindable
  protected String mAdd;

  protected ActivityAddSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlAdd, RelativeLayout rlStartTime, CommonTitleTextBinding title, TextView tvMl,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAdd = rlAdd;
    this.rlStartTime = rlStartTime;
    this.title = title;
    // Registers the included title binding as contained by this one, so it is refreshed as part of
    // this binding's passes.
    setContainedBinding(this.title);
    this.tvMl = tvMl;
    this.tvTime = tvTime;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  /**
   * Abstract so the implementation can mark the value dirty. A direct write to mAdd would never
   * reach tvMl.
   */
  public abstract void setAdd(@Nullable String add);

  @Nullable
  public String getAdd() {
    return mAdd;
  }

  @NonNull
  public static ActivityAddSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSingleBinding>inflateInternal(inflater, R.layout.activity_add_single, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached until the caller
    // places it.
    return ViewDataBinding.<ActivityAddSingleBinding>inflateInternal(inflater, R.layout.activity_add_single, null, false, component);
  }

  public static ActivityAddSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from activity_add_single. The cast assumes the view came
    // from that layout.
    return (ActivityAddSingleBinding)bind(component, view, R.layout.activity_add_single);
  }
}
