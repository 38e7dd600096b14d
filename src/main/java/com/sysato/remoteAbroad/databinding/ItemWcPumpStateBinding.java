/*
 * Exposes the item_wc_pump_state layout's background layout and two text views, plus two bindable
 * strings, pump and state, that a subclass turns into text. The setters are abstract so the
 * subclass can mark its dirty bits and request a rebind, while the getters here just read the
 * stored fields. The static inflate and bind overloads resolve this layout through the
 * ViewDataBinding helpers, and those without a component use the default one.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ItemWcPumpStateBinding extends ViewDataBinding {
  /**
   * Set by setPump in the subclass and read back by getPump and by the binding pass.
   */
  @Bindable
  protected String mPump;

  @Bindable
  protected String mState;

  @NonNull
  public final LinearLayout lineBg;

  @NonNull
  public final TextView tvPump;

  @NonNull
  public final TextView tvState;

  protected ItemWcPumpStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineBg, TextView tvPump, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBg = lineBg;
    this.tvPump = tvPump;
    this.tvState = tvState;
  }

  public abstract void setPump(@Nullable String Pump);

  @Nullable
  public String getPump() {
    return mPump;
  }

  public abstract void setState(@Nullable String State);

  @Nullable
  public String getState() {
    return mState;
  }

  @NonNull
  public static ItemWcPumpStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWcPumpStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWcPumpStateBinding>inflateInternal(inflater, R.layout.item_wc_pump_state, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWcPumpStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWcPumpStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Like the other overloads, this uses no parent and does not attach, leaving placement to the
    // caller.
    return ViewDataBinding.<ItemWcPumpStateBinding>inflateInternal(inflater, R.layout.item_wc_pump_state, null, false, component);
  }

  public static ItemWcPumpStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWcPumpStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWcPumpStateBinding)bind(component, view, R.layout.item_wc_pump_state);
  }
}
