/*
 * Abstract binding for the privacy-policy dialog layout, holding its three text views as final
 * fields set once by the constructor. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, either under a given parent or detached. The bind overloads
 * wrap a view that is already inflated. Overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holder for privacy_policy_dialog: the policy text and the later and agree buttons.
 */
public abstract class PrivacyPolicyDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvPrivacy;

  protected PrivacyPolicyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAgree, TextView tvLater, TextView tvPrivacy) {
    // The subclass supplies the local field count. The views must arrive in agree, later, privacy
    // order to match the parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvLater = tvLater;
    this.tvPrivacy = tvPrivacy;
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case the view comes back detached whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacyPolicyDialogBinding>inflateInternal(inflater, R.layout.privacy_policy_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacyPolicyDialogBinding>inflateInternal(inflater, R.layout.privacy_policy_dialog, null, false, component);
  }

  public static PrivacyPolicyDialogBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyPolicyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from privacy_policy_dialog, since its root tag names the layout.
    return (PrivacyPolicyDialogBinding)bind(component, view, R.layout.privacy_policy_dialog);
  }
}
