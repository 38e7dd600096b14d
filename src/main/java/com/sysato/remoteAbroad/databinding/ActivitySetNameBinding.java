/*
 * Gives typed access to the name edit field and the title-with-text include of the
 * activity_set_name layout, plus static ways to create or attach a binding for it. Shorter inflate
 * and bind overloads supply the default binding component and call the longer ones, which pass the
 * layout id on. The subclass fills both final fields through the protected constructor, which also
 * registers the title include as a child binding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_set_name.xml.
 */
public abstract class ActivitySetNameBinding extends ViewDataBinding {
  /**
   * Final and set once, from the view the subclass maps for et_name.
   */
  @NonNull
  public final EditText etName;

  /**
   * Binding of the common_title_text include, not the common_title one used by other screens.
   */
  @NonNull
  public final CommonTitleTextBinding title;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 1, for the title.
   */
  protected ActivitySetNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, CommonTitleTextBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.title = title;
    // Makes the include a child so its changes and pending work flow through this binding;
    // this.title must already be set.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<ActivitySetNameBinding>inflateInternal(inflater, R.layout.activity_set_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view comes back detached.
    return ViewDataBinding.<ActivitySetNameBinding>inflateInternal(inflater, R.layout.activity_set_name, null, false, component);
  }

  public static ActivitySetNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the activity_set_name layout id and casts it to this type.
    return (ActivitySetNameBinding)bind(component, view, R.layout.activity_set_name);
  }
}
