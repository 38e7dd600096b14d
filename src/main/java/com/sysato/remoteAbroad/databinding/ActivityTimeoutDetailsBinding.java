/*
 * Holds the ExpandableListView and the included title binding of the activity_timeout_details
 * layout, with static factories that create the binding. Overloads without a component pass
 * DataBindingUtil's default component to the ones that call the ViewDataBinding helpers with
 * R.layout.activity_timeout_details. ActivityTimeoutDetailsBindingImpl supplies the views through
 * the protected constructor.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_timeout_details.xml.
 */
public abstract class ActivityTimeoutDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView elvDetail;

  @NonNull
  public final CommonTitleBinding title;

  protected ActivityTimeoutDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExpandableListView elvDetail, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elvDetail = elvDetail;
    this.title = title;
    // Registers title as contained in this binding so its views are bound along with this one.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityTimeoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<ActivityTimeoutDetailsBinding>inflateInternal(inflater, R.layout.activity_timeout_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<ActivityTimeoutDetailsBinding>inflateInternal(inflater, R.layout.activity_timeout_details, null, false, component);
  }

  public static ActivityTimeoutDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeoutDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from R.layout.activity_timeout_details.
    return (ActivityTimeoutDetailsBinding)bind(component, view, R.layout.activity_timeout_details);
  }
}
