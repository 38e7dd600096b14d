/*
 * Holds typed references to the views of the activity_user layout: an indicator ImageView, six
 * RelativeLayout rows, four TextViews and an included title binding. The static inflate overloads
 * build the hierarchy from R.layout.activity_user via inflateInternal, either under a parent or
 * standalone. The bind overloads wrap a view that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlDelAccount;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlLanMode;

  @NonNull
  public final RelativeLayout rlTemp;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvRegion;

  /**
   * Parameters come in alphabetical order of field name, not in layout order, so a subclass must
   * pass each view in the matching position; the compiler cannot catch two RelativeLayouts being
   * swapped.
   */
  protected ActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPoint, RelativeLayout rlAbout, RelativeLayout rlClearCache,
      RelativeLayout rlDelAccount, RelativeLayout rlFeedback, RelativeLayout rlLanMode,
      RelativeLayout rlTemp, CommonTitleBinding title, TextView tvAccount, TextView tvCache,
      TextView tvLogout, TextView tvRegion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPoint = ivPoint;
    this.rlAbout = rlAbout;
    this.rlClearCache = rlClearCache;
    this.rlDelAccount = rlDelAccount;
    this.rlFeedback = rlFeedback;
    this.rlLanMode = rlLanMode;
    this.rlTemp = rlTemp;
    this.title = title;
    // Registers the included title as contained in this binding; the remaining fields are plain
    // view references that take part in no binding logic.
    setContainedBinding(this.title);
    this.tvAccount = tvAccount;
    this.tvCache = tvCache;
    this.tvLogout = tvLogout;
    this.tvRegion = tvRegion;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root gives a detached hierarchy that the caller must attach itself.
    return ViewDataBinding.<ActivityUserBinding>inflateInternal(inflater, R.layout.activity_user, null, false, component);
  }

  public static ActivityUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an activity_user hierarchy, because the result is
    // cast to this type.
    return (ActivityUserBinding)bind(component, view, R.layout.activity_user);
  }
}
