/*
 * Gives typed access to the views of the activity_temp_unit layout: two ImageViews, two
 * LinearLayouts and the included common_title binding. The static inflate and bind methods pass
 * this layout's id to ViewDataBinding. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads that take one.
 * The constructor only stores the views it receives and registers the title as a contained
 * binding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_temp_unit.xml.
 */
public abstract class ActivityTempUnitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMode1;

  @NonNull
  public final ImageView ivMode2;

  @NonNull
  public final LinearLayout lineMode1;

  @NonNull
  public final LinearLayout lineMode2;

  @NonNull
  public final CommonTitleBinding title;

  /**
   * The parameters are in alphabetical field order. ivMode1 and ivMode2, and lineMode1 and
   * lineMode2, share a type, so a subclass that swaps a pair still compiles but wires the wrong
   * view.
   */
  protected ActivityTempUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMode1, ImageView ivMode2, LinearLayout lineMode1, LinearLayout lineMode2,
      CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMode1 = ivMode1;
    this.ivMode2 = ivMode2;
    this.lineMode1 = lineMode1;
    this.lineMode2 = lineMode2;
    this.title = title;
    // Makes this binding the title binding's parent, so the title is handled as part of it.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityTempUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true. A null root yields a detached view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTempUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTempUnitBinding>inflateInternal(inflater, R.layout.activity_temp_unit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTempUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTempUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached, so the caller must place it, for
    // example with setContentView.
    return ViewDataBinding.<ActivityTempUnitBinding>inflateInternal(inflater, R.layout.activity_temp_unit, null, false, component);
  }

  public static ActivityTempUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTempUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_temp_unit inflation.
    return (ActivityTempUnitBinding)bind(component, view, R.layout.activity_temp_unit);
  }
}
