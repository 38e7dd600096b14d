/*
 * Declares typed view handles for the flowerpot editor screen, with static inflate and bind entry
 * points for R.layout.activity_add_edit_flower. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which go to ViewDataBinding
 * with the layout id. The included header is a CommonTitleTextBinding, and a concrete subclass
 * sets every field through the protected constructor.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_add_edit_flower: the flowerpot name, its number of drip arrows with
 * the resulting drip amount, and the delete row.
 */
public abstract class ActivityAddEditFlowerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlArrows;

  @NonNull
  public final RelativeLayout rlDel;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final CommonTitleTextBinding title;

  @NonNull
  public final TextView tvArrows;

  @NonNull
  public final TextView tvDrip;

  @NonNull
  public final TextView tvName;

  protected ActivityAddEditFlowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlArrows, RelativeLayout rlDel, RelativeLayout rlName,
      CommonTitleTextBinding title, TextView tvArrows, TextView tvDrip, TextView tvName) {
    // The local field count sets how many observed fields ViewDataBinding tracks; the subclass
    // passes 1, for the included title.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlArrows = rlArrows;
    this.rlDel = rlDel;
    this.rlName = rlName;
    this.title = title;
    // Makes this binding the included title's parent, so the title's rebind requests pass through
    // this binding; it needs title assigned first.
    setContainedBinding(this.title);
    this.tvArrows = tvArrows;
    this.tvDrip = tvDrip;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityAddEditFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddEditFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation with a parent: attachToRoot decides whether the new root is added to root or only
    // uses it for layout parameters.
    return ViewDataBinding.<ActivityAddEditFlowerBinding>inflateInternal(inflater, R.layout.activity_add_edit_flower, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddEditFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddEditFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root is not yet in any hierarchy.
    return ViewDataBinding.<ActivityAddEditFlowerBinding>inflateInternal(inflater, R.layout.activity_add_edit_flower, null, false, component);
  }

  @NonNull
  public static ActivityAddEditFlowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddEditFlowerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or builds the binding for this layout id on the given view; the cast
    // assumes that view came from activity_add_edit_flower.
    return (ActivityAddEditFlowerBinding)bind(component, view, R.layout.activity_add_edit_flower);
  }
}
