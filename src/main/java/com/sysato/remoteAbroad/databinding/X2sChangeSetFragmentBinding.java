/*
 * Declares typed handles to the views of the x2s_change_set_fragment layout and the static inflate
 * and bind entry points. Those hand the layout id to the data binding library, which builds the
 * concrete subclass; its constructor passes the located views here, where they are stored in final
 * fields in alphabetical parameter order. The included common_title layout is held as a nested
 * binding.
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

public abstract class X2sChangeSetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout lineConn;

  @NonNull
  public final LinearLayout lineX2s;

  /**
   * Eight RelativeLayout fields, rlFlow to rlWater, follow; each is its own view, found by its own
   * id.
   */
  @NonNull
  public final RelativeLayout rlFlow;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlReset;

  @NonNull
  public final RelativeLayout rlSerial;

  @NonNull
  public final RelativeLayout rlSetTime;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final RelativeLayout rlWater;

  /**
   * Nested binding of the included common_title layout, not a View.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvFlow;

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

  /**
   * The concrete subclass passes 1 as _localFieldCount, counting the title binding as the only
   * observed field.
   */
  protected X2sChangeSetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic, LinearLayout lineConn, LinearLayout lineX2s, RelativeLayout rlFlow,
      RelativeLayout rlGuide, RelativeLayout rlName, RelativeLayout rlReset,
      RelativeLayout rlSerial, RelativeLayout rlSetTime, RelativeLayout rlUpdate,
      RelativeLayout rlWater, CommonTitleBinding title, TextView tvCurrentVersion,
      TextView tvDeviceName, TextView tvFirmwareVersion, TextView tvFlow, TextView tvNickName,
      TextView tvRemove, TextView tvSpeed, TextView tvTimeSet, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.lineConn = lineConn;
    this.lineX2s = lineX2s;
    this.rlFlow = rlFlow;
    this.rlGuide = rlGuide;
    this.rlName = rlName;
    this.rlReset = rlReset;
    this.rlSerial = rlSerial;
    this.rlSetTime = rlSetTime;
    this.rlUpdate = rlUpdate;
    this.rlWater = rlWater;
    this.title = title;
    // Makes the title a child binding, so its rebind requests go through this binding.
    setContainedBinding(this.title);
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvDeviceName = tvDeviceName;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvFlow = tvFlow;
    this.tvNickName = tvNickName;
    this.tvRemove = tvRemove;
    this.tvSpeed = tvSpeed;
    this.tvTimeSet = tvTimeSet;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static X2sChangeSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the three-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X2sChangeSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by resource id through the library and returns the binding it creates, typed as
    // this class.
    return ViewDataBinding.<X2sChangeSetFragmentBinding>inflateInternal(inflater, R.layout.x2s_change_set_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static X2sChangeSetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, then delegates like the other overloads.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X2sChangeSetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<X2sChangeSetFragmentBinding>inflateInternal(inflater, R.layout.x2s_change_set_fragment, null, false, component);
  }

  public static X2sChangeSetFragmentBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X2sChangeSetFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated x2s_change_set_fragment layout; the result is
    // cast to this class.
    return (X2sChangeSetFragmentBinding)bind(component, view, R.layout.x2s_change_set_fragment);
  }
}
