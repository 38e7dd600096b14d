/*
 * Gives typed access to the four views of the qr_camera layout, plus static methods that create a
 * binding for that layout or attach one to it. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that has already been
 * inflated. Overloads without a component argument pass DataBindingUtil's default component.
 * Callers read the final view fields instead of looking views up by id.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.zxing.view.ViewfinderView;

public abstract class QrCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TextView tvUnable;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Subclasses pass in the views already found in the layout. _localFieldCount is the number of
   * observable fields the superclass tracks for change notifications.
   */
  protected QrCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, SurfaceView previewView, TextView tvUnable, ViewfinderView viewfinderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.previewView = previewView;
    this.tvUnable = tvUnable;
    this.viewfinderView = viewfinderView;
  }

  @NonNull
  public static QrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater, when attachToRoot is true the new layout is added to root. When it is
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QrCameraBinding>inflateInternal(inflater, R.layout.qr_camera, root, attachToRoot, component);
  }

  @NonNull
  public static QrCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the returned root view is not attached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<QrCameraBinding>inflateInternal(inflater, R.layout.qr_camera, null, false, component);
  }

  public static QrCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the object the library builds for layout qr_camera over this view to be of
    // this type.
    return (QrCameraBinding)bind(component, view, R.layout.qr_camera);
  }
}
