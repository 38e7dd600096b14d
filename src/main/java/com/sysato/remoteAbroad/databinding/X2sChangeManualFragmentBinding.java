/*
 * Exposes an image view, two buttons and an included title binding from the
 * x2s_change_manual_fragment layout. It also provides static inflate and bind entry points for
 * that layout. Inflation goes through ViewDataBinding.inflateInternal, and overloads without a
 * component argument pass DataBindingUtil's default component. Unlike a plain view field, the
 * title is itself a binding, which the constructor links to this one as a child.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class X2sChangeManualFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final Button inWaterBtn;

  @NonNull
  public final Button outWaterBtn;

  /**
   * Holds the binding of an included layout, not a view, so the title's own views are reached
   * through its fields.
   */
  @NonNull
  public final CommonTitleBinding title;

  /**
   * The view and title arguments are stored as given. The title must already be built when it is
   * passed in, because the constructor links it right away.
   */
  protected X2sChangeManualFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deviceImg, Button inWaterBtn, Button outWaterBtn,
      CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceImg = deviceImg;
    this.inWaterBtn = inWaterBtn;
    this.outWaterBtn = outWaterBtn;
    this.title = title;
    // setContainedBinding links the child title binding to this one, so the library runs the
    // title's pending bindings along with this binding's. It must follow the assignment above,
    // since it reads the field.
    setContainedBinding(this.title);
  }

  @NonNull
  public static X2sChangeManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X2sChangeManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Per LayoutInflater, attachToRoot chooses between adding the tree to root and only taking
    // root's layout parameters.
    return ViewDataBinding.<X2sChangeManualFragmentBinding>inflateInternal(inflater, R.layout.x2s_change_manual_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static X2sChangeManualFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X2sChangeManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment.
    return ViewDataBinding.<X2sChangeManualFragmentBinding>inflateInternal(inflater, R.layout.x2s_change_manual_fragment, null, false, component);
  }

  public static X2sChangeManualFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X2sChangeManualFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an x2s_change_manual_fragment layout; the cast expects the
    // binding built for it to be of this type.
    return (X2sChangeManualFragmentBinding)bind(component, view, R.layout.x2s_change_manual_fragment);
  }
}
