/*
 * Holds typed references to the views of the activity_tutorial_info layout: two RelativeLayout
 * rows and an included title binding. The static inflate overloads build the hierarchy from
 * R.layout.activity_tutorial_info through inflateInternal, either under a parent or standalone.
 * The bind overloads wrap a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads that take one.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityTutorialInfoBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlFaq;

  @NonNull
  public final RelativeLayout rlUserManual;

  @NonNull
  public final CommonTitleBinding title;

  /**
   * Only a subclass can call this; it must pass views already located inside _root, and
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivityTutorialInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlFaq, RelativeLayout rlUserManual, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlFaq = rlFaq;
    this.rlUserManual = rlUserManual;
    this.title = title;
    // Registers title as contained in this binding, so it is handled as part of this binding's
    // hierarchy rather than on its own.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityTutorialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rules apply: with attachToRoot true the new view is added to root,
    // with false a non-null root only supplies layout parameters.
    return ViewDataBinding.<ActivityTutorialInfoBinding>inflateInternal(inflater, R.layout.activity_tutorial_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached hierarchy that the caller must add to a
    // window or parent.
    return ViewDataBinding.<ActivityTutorialInfoBinding>inflateInternal(inflater, R.layout.activity_tutorial_info, null, false, component);
  }

  public static ActivityTutorialInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorialInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTutorialInfoBinding)bind(component, view, R.layout.activity_tutorial_info);
  }
}
