/*
 * Declares the typed view holder for the include_wc_manual layout. Three check boxes, four linear
 * layouts and two text views are exposed as public final fields for callers to read and wire up.
 * No bindable variables are declared, so the type holds no state beyond those view references.
 * Static inflate and bind factories create or look up instances through ViewDataBinding using the
 * include_wc_manual resource.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class IncludeWcManualBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDischarge;

  @NonNull
  public final CheckBox cbFresh;

  @NonNull
  public final CheckBox cbSalt;

  @NonNull
  public final LinearLayout lineDischarge;

  @NonNull
  public final LinearLayout lineFresh;

  @NonNull
  public final LinearLayout lineSalt;

  /**
   * manualBg is the layout's root container; the subclass fills it from slot 0 of the mapped view
   * array.
   */
  @NonNull
  public final LinearLayout manualBg;

  @NonNull
  public final TextView tvDisS;

  @NonNull
  public final TextView tvSaltS;

  protected IncludeWcManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDischarge, CheckBox cbFresh, CheckBox cbSalt, LinearLayout lineDischarge,
      LinearLayout lineFresh, LinearLayout lineSalt, LinearLayout manualBg, TextView tvDisS,
      TextView tvSaltS) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters come in alphabetical order of field name, and the subclass passes its mapped
    // slots in that order.
    this.cbDischarge = cbDischarge;
    this.cbFresh = cbFresh;
    this.cbSalt = cbSalt;
    this.lineDischarge = lineDischarge;
    this.lineFresh = lineFresh;
    this.lineSalt = lineSalt;
    this.manualBg = manualBg;
    this.tvDisS = tvDisS;
    this.tvSaltS = tvSaltS;
  }

  @NonNull
  public static IncludeWcManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so callers need only the inflater, parent and attach
    // flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeWcManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeWcManualBinding>inflateInternal(inflater, R.layout.include_wc_manual, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeWcManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeWcManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller
    // attaches the returned root.
    return ViewDataBinding.<IncludeWcManualBinding>inflateInternal(inflater, R.layout.include_wc_manual, null, false, component);
  }

  public static IncludeWcManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeWcManualBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from include_wc_manual, narrowed to this
    // type.
    return (IncludeWcManualBinding)bind(component, view, R.layout.include_wc_manual);
  }
}
