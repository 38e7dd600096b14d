/*
 * Abstract holder for the fragment_set layout. Its constructor takes twenty views plus the
 * included title binding and stores each in a public final field. The static inflate overloads
 * build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * already inflated. The overloads without a component forward to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holder for fragment_set: the device header and the settings rows (name, serial, firmware, timer,
 * network, flow, tube, test settings, reset, remove).
 */
public abstract class FragmentSetBinding extends ViewDataBinding {
  /**
   * The fields are final and set only in the constructor, so each keeps the view found at
   * inflation.
   */
  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout lineConn;

  @NonNull
  public final LinearLayout lineTest;

  @NonNull
  public final LinearLayout lineTube;

  @NonNull
  public final RelativeLayout rlFlow;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlReset;

  @NonNull
  public final RelativeLayout rlSerial;

  @NonNull
  public final RelativeLayout rlSetTime;

  @NonNull
  public final RelativeLayout rlTestSet;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTimeSet;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final View v1;

  /**
   * Parameters run in alphabetical field order, not layout order. The Impl maps each one from its
   * slot, for example ivDevice from slot 2 and tvRemove from slot 21.
   */
  protected FragmentSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDevice, LinearLayout lineConn, LinearLayout lineTest, LinearLayout lineTube,
      RelativeLayout rlFlow, RelativeLayout rlName, RelativeLayout rlReset, RelativeLayout rlSerial,
      RelativeLayout rlSetTime, RelativeLayout rlTestSet, RelativeLayout rlUpdate,
      CommonTitleBinding title, TextView tvCurrentVersion, TextView tvDeviceName,
      TextView tvFirmwareVersion, TextView tvNickName, TextView tvRemove, TextView tvSpeed,
      TextView tvTimeSet, TextView tvUpdate, View v1) {
    // _localFieldCount sizes the observed-field list; the Impl passes 1, which is the title's
    // local field.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.lineConn = lineConn;
    this.lineTest = lineTest;
    this.lineTube = lineTube;
    this.rlFlow = rlFlow;
    this.rlName = rlName;
    this.rlReset = rlReset;
    this.rlSerial = rlSerial;
    this.rlSetTime = rlSetTime;
    this.rlTestSet = rlTestSet;
    this.rlUpdate = rlUpdate;
    this.title = title;
    // Makes this the containing binding of title, so the rebind requests title makes go through
    // this parent.
    setContainedBinding(this.title);
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvDeviceName = tvDeviceName;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvNickName = tvNickName;
    this.tvRemove = tvRemove;
    this.tvSpeed = tvSpeed;
    this.tvTimeSet = tvTimeSet;
    this.tvUpdate = tvUpdate;
    this.v1 = v1;
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params, and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentSetBinding>inflateInternal(inflater, R.layout.fragment_set, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the new root is left detached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentSetBinding>inflateInternal(inflater, R.layout.fragment_set, null, false, component);
  }

  public static FragmentSetBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_set, since its root tag names the layout.
    return (FragmentSetBinding)bind(component, view, R.layout.fragment_set);
  }
}
