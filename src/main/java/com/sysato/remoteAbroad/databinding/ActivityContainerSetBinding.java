/*
 * Holds final references to the views of activity_container_set: the etVolume edit text and an
 * included title binding of type CommonTitleTextBinding. The static inflate and bind overloads all
 * end in inflateInternal or bind with R.layout.activity_container_set. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityContainerSetBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVolume;

  /**
   * The title comes from common_title_text, not common_title, so its type is
   * CommonTitleTextBinding.
   */
  @NonNull
  public final CommonTitleTextBinding title;

  protected ActivityContainerSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etVolume, CommonTitleTextBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVolume = etVolume;
    this.title = title;
    // Registers the title as a child binding; it must run after title is set.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityContainerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContainerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityContainerSetBinding>inflateInternal(inflater, R.layout.activity_container_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContainerSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContainerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give back a detached view without parent layout parameters.
    return ViewDataBinding.<ActivityContainerSetBinding>inflateInternal(inflater, R.layout.activity_container_set, null, false, component);
  }

  public static ActivityContainerSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContainerSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_container_set.
    return (ActivityContainerSetBinding)bind(component, view, R.layout.activity_container_set);
  }
}
