/*
 * Holds final references to the views of the activity_conn_directive layout: a background image,
 * the included title binding and six text views. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_conn_directive, and the library
 * builds the concrete instance. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Each field is set once in the constructor, and the title
 * is then registered as a contained binding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityConnDirectiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceBg;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvFlashing;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  protected ActivityConnDirectiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeviceBg, CommonTitleBinding title, TextView tvFlashing, TextView tvHint1,
      TextView tvHint2, TextView tvHint3, TextView tvName, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceBg = ivDeviceBg;
    this.title = title;
    // Makes the included title binding a child of this one, so its rebinds run under this
    // container; it must follow the assignment of title, because a null would be registered
    // otherwise.
    setContainedBinding(this.title);
    this.tvFlashing = tvFlashing;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvName = tvName;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityConnDirectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnDirectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.<ActivityConnDirectiveBinding>inflateInternal(inflater, R.layout.activity_conn_directive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnDirectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnDirectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false means the view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<ActivityConnDirectiveBinding>inflateInternal(inflater, R.layout.activity_conn_directive, null, false, component);
  }

  public static ActivityConnDirectiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnDirectiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only if that view came from
    // activity_conn_directive.
    return (ActivityConnDirectiveBinding)bind(component, view, R.layout.activity_conn_directive);
  }
}
