/*
 * Declares the typed fields of the calibration diagram screen and the static factories that create
 * them. Each inflate or bind call goes to the data binding library with
 * R.layout.activity_flower_calibration_diagram, and the library builds the concrete subclass. The
 * forms without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_flower_calibration_diagram and its confirm button.
 */
public abstract class ActivityFlowerCalibrationDiagramBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvKnew;

  protected ActivityFlowerCalibrationDiagramBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBinding title, TextView tvKnew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    // Makes this binding the container of the title binding, so a rebind the title requests is
    // passed up through this one.
    setContainedBinding(this.title);
    this.tvKnew = tvKnew;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityFlowerCalibrationDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFlowerCalibrationDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFlowerCalibrationDiagramBinding>inflateInternal(inflater, R.layout.activity_flower_calibration_diagram, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFlowerCalibrationDiagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and leaves the view unattached, so the root gets no layout parameters
   * from a parent.
   */
  @Deprecated
  @NonNull
  public static ActivityFlowerCalibrationDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFlowerCalibrationDiagramBinding>inflateInternal(inflater, R.layout.activity_flower_calibration_diagram, null, false, component);
  }

  @NonNull
  public static ActivityFlowerCalibrationDiagramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of this layout; the library's result is cast to this type.
   */
  @Deprecated
  public static ActivityFlowerCalibrationDiagramBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFlowerCalibrationDiagramBinding)bind(component, view, R.layout.activity_flower_calibration_diagram);
  }
}
