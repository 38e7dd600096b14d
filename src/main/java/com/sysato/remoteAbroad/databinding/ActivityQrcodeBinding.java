/*
 * Holds typed references to the activity_qrcode layout's image, its save text view and its
 * included common title. It also holds the code string that the layout displays. Subclasses
 * implement setCode to store the string and trigger a rebind, while getCode reads it back. The
 * static factories either inflate activity_qrcode or wrap a view already inflated from it, and all
 * of them end in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvSave;

  @Bindable
  protected String mCode;

  protected ActivityQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQr, CommonTitleBinding title, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQr = ivQr;
    this.title = title;
    // Registering the title as a contained binding right after assigning it lets this binding's
    // lifecycle owner and rebinds reach the included title.
    setContainedBinding(this.title);
    this.tvSave = tvSave;
  }

  /**
   * Implementations store the value and schedule a rebind so the displayed text follows it; null
   * is allowed.
   */
  public abstract void setCode(@Nullable String code);

  @Nullable
  public String getCode() {
    // Returns the last value passed to setCode, or null if it was never set.
    return mCode;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrcodeBinding>inflateInternal(inflater, R.layout.activity_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the inflated tree comes back unattached.
    return ViewDataBinding.<ActivityQrcodeBinding>inflateInternal(inflater, R.layout.activity_qrcode, null, false, component);
  }

  public static ActivityQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns a plain ViewDataBinding, so the cast narrows it to this layout's type.
    return (ActivityQrcodeBinding)bind(component, view, R.layout.activity_qrcode);
  }
}
