/*
 * Gives typed access to the views of the auto test layout, with a nested CommonTitleBinding for
 * its included title bar. Static factories inflate R.layout.activity_auto_test, or bind to a view
 * already inflated from it. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). No bindable variables exist, so callers read and change
 * the check boxes, rows and texts directly through the fields.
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

public abstract class ActivityAutoTestBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbKeep;

  @NonNull
  public final CheckBox cbSwitch;

  @NonNull
  public final LinearLayout lineBalance;

  @NonNull
  public final LinearLayout lineKh;

  /**
   * Holds a full child binding of the included common_title layout, not a view.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvVolume;

  protected ActivityAutoTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbKeep, CheckBox cbSwitch, LinearLayout lineBalance, LinearLayout lineKh,
      CommonTitleBinding title, TextView tvSwitch, TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbKeep = cbKeep;
    this.cbSwitch = cbSwitch;
    this.lineBalance = lineBalance;
    this.lineKh = lineKh;
    this.title = title;
    // Makes this binding the container of the title binding, so a rebind the title requests goes
    // through this binding.
    setContainedBinding(this.title);
    this.tvSwitch = tvSwitch;
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static ActivityAutoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overload keeps callers off the deprecated component parameter while still passing
    // the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAutoTestBinding>inflateInternal(inflater, R.layout.activity_auto_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ActivityAutoTestBinding>inflateInternal(inflater, R.layout.activity_auto_test, null, false, component);
  }

  /**
   * Intended for a view inflated from activity_auto_test, because the result is cast to this type.
   */
  public static ActivityAutoTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutoTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAutoTestBinding)bind(component, view, R.layout.activity_auto_test);
  }
}
