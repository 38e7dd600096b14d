/*
 * Gives typed access to the two toggle buttons and the title include of the activity_set_container
 * layout, plus static ways to create or attach a binding for it. Each shorter inflate or bind
 * overload fills in the default binding component and calls the longer one, which passes the
 * layout id to the base class. The subclass supplies the final fields through the protected
 * constructor, where the title include is registered as a child binding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_set_container.xml.
 */
public abstract class ActivitySetContainerBinding extends ViewDataBinding {
  /**
   * Both toggle fields are final and set once, from the view array the subclass maps out of the
   * inflated tree.
   */
  @NonNull
  public final ToggleButton tgb;

  @NonNull
  public final ToggleButton tgb2;

  /**
   * Binding of the included title layout, not a plain view; its own views are reached through it.
   */
  @NonNull
  public final CommonTitleBinding title;

  /**
   * _localFieldCount sets how many observed local fields the base class tracks; the subclass
   * passes 1, for the title include.
   */
  protected ActivitySetContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton tgb, ToggleButton tgb2, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tgb = tgb;
    this.tgb2 = tgb2;
    this.title = title;
    // Makes the include a child so this binding can watch it and run its pending work; it must
    // come after this.title is set.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivitySetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the new root view is not
    // added to it.
    return ViewDataBinding.<ActivitySetContainerBinding>inflateInternal(inflater, R.layout.activity_set_container, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<ActivitySetContainerBinding>inflateInternal(inflater, R.layout.activity_set_container, null, false, component);
  }

  public static ActivitySetContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the activity_set_container layout id and casts it to this type.
    return (ActivitySetContainerBinding)bind(component, view, R.layout.activity_set_container);
  }
}
