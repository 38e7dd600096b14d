/*
 * Exposes the views of activity_confirm_wifi as public final fields and the included common_title
 * layout as the nested binding title. A subclass pulls each view out of the mapped array and hands
 * it to the constructor. The constructor stores the views and registers title as a contained
 * binding. Every inflate and bind factory resolves to R.layout.activity_confirm_wifi. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holder for activity_confirm_wifi: the title, the Wi-Fi name and password fields, the show-password box and Next.
 */
public abstract class ActivityConfirmWifiBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbShow;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etSsid;

  /**
   * title is the binding of the included layout, not a View; the title's views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvNext;

  /**
   * The view arguments come in alphabetical field order, not layout order; the subclass picks each
   * one from its own slot in the bindings array.
   */
  protected ActivityConfirmWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbShow, EditText etPwd, EditText etSsid, CommonTitleBinding title, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbShow = cbShow;
    this.etPwd = etPwd;
    this.etSsid = etSsid;
    this.title = title;
    // Makes this binding the container of title; it must follow the assignment above because it
    // reads this.title.
    setContainedBinding(this.title);
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityConfirmWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with the activity_confirm_wifi id; attachToRoot decides whether
    // the new tree is added to root.
    return ViewDataBinding.<ActivityConfirmWifiBinding>inflateInternal(inflater, R.layout.activity_confirm_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new tree stays detached.
    return ViewDataBinding.<ActivityConfirmWifiBinding>inflateInternal(inflater, R.layout.activity_confirm_wifi, null, false, component);
  }

  public static ActivityConfirmWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // For the cast to hold, view should be the root of a tree inflated from activity_confirm_wifi.
    return (ActivityConfirmWifiBinding)bind(component, view, R.layout.activity_confirm_wifi);
  }
}
