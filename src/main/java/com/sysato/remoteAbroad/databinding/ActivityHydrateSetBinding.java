/*
 * Declares the typed view fields of the refill settings screen, including the included title
 * binding, and the static factories that create them. Every factory passes
 * R.layout.activity_hydrate_set to the data binding library, which builds the concrete subclass.
 * Forms without a component use DataBindingUtil.getDefaultComponent().
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_hydrate_set: the choice between refilling by time and by liquid
 * level, and the time row.
 */
public abstract class ActivityHydrateSetBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbLiquid;

  @NonNull
  public final RadioButton rbTime;

  @NonNull
  public final RadioGroup rgBack;

  @NonNull
  public final RelativeLayout rlAddTime;

  /**
   * This is the binding of the included common_title layout rather than a view; its root view is
   * reached through getRoot().
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments follow alphabetical parameter order, so the two RadioButtons come before their
   * RadioGroup.
   */
  protected ActivityHydrateSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbLiquid, RadioButton rbTime, RadioGroup rgBack, RelativeLayout rlAddTime,
      CommonTitleBinding title, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbLiquid = rbLiquid;
    this.rbTime = rbTime;
    this.rgBack = rgBack;
    this.rlAddTime = rlAddTime;
    this.title = title;
    // Registers this binding as the title's container, so a rebind requested by the title is
    // passed up to this binding.
    setContainedBinding(this.title);
    this.tvTime = tvTime;
  }

  /**
   * With attachToRoot true the view is added to root; with false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static ActivityHydrateSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHydrateSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHydrateSetBinding>inflateInternal(inflater, R.layout.activity_hydrate_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHydrateSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and unattached.
   */
  @Deprecated
  @NonNull
  public static ActivityHydrateSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHydrateSetBinding>inflateInternal(inflater, R.layout.activity_hydrate_set, null, false, component);
  }

  @NonNull
  public static ActivityHydrateSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the library's binding for the given view to this type; the view should come from this
   * layout.
   */
  @Deprecated
  public static ActivityHydrateSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHydrateSetBinding)bind(component, view, R.layout.activity_hydrate_set);
  }
}
