/*
 * Holds typed references to the activity_local_network layout: a LAN mode label, a tutorial icon,
 * an add-device icon and row, a device row with its icon and name, and a separate click container.
 * The layout has no include, so no child binding is linked. Static inflate overloads and bind hand
 * the activity_local_network resource id to ViewDataBinding. The overloads without a component
 * fill in DataBindingUtil's default. The protected constructor only stores the views that a
 * subclass chose from its slot array.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityLocalNetworkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final LinearLayout lineAddDevice;

  @NonNull
  public final LinearLayout lineClick;

  @NonNull
  public final LinearLayout lineDevice;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLanMode;

  protected ActivityLocalNetworkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAddDevice, ImageView ivDevice, ImageView ivTutorial,
      LinearLayout lineAddDevice, LinearLayout lineClick, LinearLayout lineDevice,
      TextView tvDeviceName, TextView tvLanMode) {
    // The local field count comes from the subclass; nothing here registers an observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddDevice = ivAddDevice;
    this.ivDevice = ivDevice;
    this.ivTutorial = ivTutorial;
    this.lineAddDevice = lineAddDevice;
    this.lineClick = lineClick;
    this.lineDevice = lineDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvLanMode = tvLanMode;
  }

  @NonNull
  public static ActivityLocalNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, a non-null root only provides layout parameters and the inflated
    // view stays detached from it.
    return ViewDataBinding.<ActivityLocalNetworkBinding>inflateInternal(inflater, R.layout.activity_local_network, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocalNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocalNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent leaves the view detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityLocalNetworkBinding>inflateInternal(inflater, R.layout.activity_local_network, null, false, component);
  }

  public static ActivityLocalNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocalNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the activity_local_network layout id; the cast requires a view inflated from
    // that layout.
    return (ActivityLocalNetworkBinding)bind(component, view, R.layout.activity_local_network);
  }
}
