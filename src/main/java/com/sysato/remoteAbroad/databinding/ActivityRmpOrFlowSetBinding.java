/*
 * Exposes the input EditText, the embedded CommonTitleTextBinding and a bindable content string
 * for the activity_rmp_or_flow_set layout, with static inflate and bind entry points. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, which hands this layout id to ViewDataBinding. The concrete subclass implements
 * setContent and writes mContent; getContent only reads it back.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_rmp_or_flow_set.xml and the bindable content shown in them.
 */
public abstract class ActivityRmpOrFlowSetBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final CommonTitleTextBinding title;

  /**
   * Holds the value last passed to setContent in the subclass, and stays null until then; the
   * subclass's executeBindings copies it into the layout's text view.
   */
  @Bindable
  protected String mContent;

  protected ActivityRmpOrFlowSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, CommonTitleTextBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.title = title;
    // Makes the title a child of this binding so its rebind requests pass through this one; title
    // must already be assigned when this runs.
    setContainedBinding(this.title);
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static ActivityRmpOrFlowSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRmpOrFlowSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRmpOrFlowSetBinding>inflateInternal(inflater, R.layout.activity_rmp_or_flow_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRmpOrFlowSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRmpOrFlowSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // container itself.
    return ViewDataBinding.<ActivityRmpOrFlowSetBinding>inflateInternal(inflater, R.layout.activity_rmp_or_flow_set, null, false, component);
  }

  public static ActivityRmpOrFlowSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRmpOrFlowSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding that ViewDataBinding returns for view under this layout id.
    return (ActivityRmpOrFlowSetBinding)bind(component, view, R.layout.activity_rmp_or_flow_set);
  }
}
