/*
 * Declares the typed view holder for the include_x2sr_exchange_manual layout. It exposes three
 * check boxes, a pump image, three linear layouts and six text views as public final fields. It
 * declares no bindable variables, so callers read the fields and drive the views themselves.
 * Instances come from the static inflate and bind factories, which pass the
 * include_x2sr_exchange_manual resource and a binding component to ViewDataBinding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class IncludeX2srExchangeManualBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDischarge;

  @NonNull
  public final CheckBox cbFresh;

  @NonNull
  public final CheckBox cbSalt;

  @NonNull
  public final ImageView ivPump;

  @NonNull
  public final LinearLayout lineDischarge;

  @NonNull
  public final LinearLayout lineFresh;

  @NonNull
  public final LinearLayout lineSalt;

  @NonNull
  public final TextView tvDisRun;

  @NonNull
  public final TextView tvDisS;

  @NonNull
  public final TextView tvFresh;

  @NonNull
  public final TextView tvFreshRun;

  @NonNull
  public final TextView tvSaltRun;

  @NonNull
  public final TextView tvSaltS;

  /**
   * Stores each passed view in its field. Parameters are ordered alphabetically by field name, so
   * a subclass must pass its mapped views in exactly that order; adding a view shifts the
   * positions after it.
   */
  protected IncludeX2srExchangeManualBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbDischarge, CheckBox cbFresh, CheckBox cbSalt,
      ImageView ivPump, LinearLayout lineDischarge, LinearLayout lineFresh, LinearLayout lineSalt,
      TextView tvDisRun, TextView tvDisS, TextView tvFresh, TextView tvFreshRun, TextView tvSaltRun,
      TextView tvSaltS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDischarge = cbDischarge;
    this.cbFresh = cbFresh;
    this.cbSalt = cbSalt;
    this.ivPump = ivPump;
    this.lineDischarge = lineDischarge;
    this.lineFresh = lineFresh;
    this.lineSalt = lineSalt;
    this.tvDisRun = tvDisRun;
    this.tvDisS = tvDisS;
    this.tvFresh = tvFresh;
    this.tvFreshRun = tvFreshRun;
    this.tvSaltRun = tvSaltRun;
    this.tvSaltS = tvSaltS;
  }

  @NonNull
  public static IncludeX2srExchangeManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need only the inflater, parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeX2srExchangeManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params to the inflated view and, when attachToRoot is true, becomes its
    // parent.
    return ViewDataBinding.<IncludeX2srExchangeManualBinding>inflateInternal(inflater, R.layout.include_x2sr_exchange_manual, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeX2srExchangeManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeX2srExchangeManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<IncludeX2srExchangeManualBinding>inflateInternal(inflater, R.layout.include_x2sr_exchange_manual, null, false, component);
  }

  public static IncludeX2srExchangeManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeX2srExchangeManualBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for a view already inflated from include_x2sr_exchange_manual and narrows
    // it to this type.
    return (IncludeX2srExchangeManualBinding)bind(component, view, R.layout.include_x2sr_exchange_manual);
  }
}
