/*
 * Exposes the bucket settings layout as typed final fields: a check box, a row layout, a text view
 * and the included title binding. Instances come from the static inflate and bind helpers. Those
 * helpers hand the work to ViewDataBinding, and the generated subclass calls the protected
 * constructor with views it has already found.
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

/**
 * Holds the views of activity_bucket_set: the bucket volume row and the alarm switch.
 */
public abstract class ActivityBucketSetBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSwitch;

  @NonNull
  public final LinearLayout lineVolume;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvVolume;

  protected ActivityBucketSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSwitch, LinearLayout lineVolume, CommonTitleBinding title, TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSwitch = cbSwitch;
    this.lineVolume = lineVolume;
    this.title = title;
    // Linking the title as a child binding means its rebinds are scheduled through this binding
    // instead of on their own.
    setContainedBinding(this.title);
    this.tvVolume = tvVolume;
  }

  @NonNull
  public static ActivityBucketSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBucketSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false and a non-null root,
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityBucketSetBinding>inflateInternal(inflater, R.layout.activity_bucket_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBucketSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBucketSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityBucketSetBinding>inflateInternal(inflater, R.layout.activity_bucket_set, null, false, component);
  }

  @NonNull
  public static ActivityBucketSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBucketSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from activity_bucket_set and casts the generic result to
    // this type.
    return (ActivityBucketSetBinding)bind(component, view, R.layout.activity_bucket_set);
  }
}
