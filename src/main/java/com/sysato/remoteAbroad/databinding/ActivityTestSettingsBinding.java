/*
 * Declares the views and the two bindable strings of the activity_test_settings layout, plus
 * static factories that build a binding for it. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component on to the overloads that call the ViewDataBinding
 * helpers with R.layout.activity_test_settings. ActivityTestSettingsBindingImpl fills the fields
 * through the protected constructor and implements setVolume and setSb.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_test_settings.xml and the bindable volume and sb shown in them.
 */
public abstract class ActivityTestSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlKhVolume;

  @NonNull
  public final RelativeLayout rlSb;

  @NonNull
  public final RelativeLayout rlThreshold;

  @NonNull
  public final CommonTitleBinding title;

  /**
   * Holds the last value given to setVolume in the subclass, possibly null; getVolume returns it
   * unchanged.
   */
  @Bindable
  protected String mVolume;

  @Bindable
  protected String mSb;

  protected ActivityTestSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlKhVolume, RelativeLayout rlSb, RelativeLayout rlThreshold,
      CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlKhVolume = rlKhVolume;
    this.rlSb = rlSb;
    this.rlThreshold = rlThreshold;
    this.title = title;
    // Registers title as contained in this binding, so the included layout is bound as part of it.
    setContainedBinding(this.title);
  }

  /**
   * Left abstract so the subclass can store the value, mark its dirty bit and request a rebind.
   */
  public abstract void setVolume(@Nullable String volume);

  @Nullable
  public String getVolume() {
    return mVolume;
  }

  public abstract void setSb(@Nullable String sb);

  @Nullable
  public String getSb() {
    return mSb;
  }

  @NonNull
  public static ActivityTestSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestSettingsBinding>inflateInternal(inflater, R.layout.activity_test_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<ActivityTestSettingsBinding>inflateInternal(inflater, R.layout.activity_test_settings, null, false, component);
  }

  public static ActivityTestSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from R.layout.activity_test_settings.
    return (ActivityTestSettingsBinding)bind(component, view, R.layout.activity_test_settings);
  }
}
