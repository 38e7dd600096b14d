/*
 * Exposes the six views of the x1pro_t_calcium layout (a circular seek bar, a donut progress, a
 * start button and three text views) as final fields. It also provides static ways to obtain a
 * binding for that layout. The inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing root. Overloads without
 * a component argument fill in DataBindingUtil's default component. The constructor only stores
 * the views it is given; finding them is the subclass's job.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.view.CircularSeekBar;

public abstract class X1proTCalciumBinding extends ViewDataBinding {
  @NonNull
  public final CircularSeekBar arc;

  @NonNull
  public final Button btnVolumeStart;

  @NonNull
  public final DonutProgress donutprogress;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvRotation;

  @NonNull
  public final TextView tvTubeTime;

  /**
   * Each view argument is stored unchanged in the field of the same name. _localFieldCount is
   * forwarded so the superclass can size its tracking of observable fields.
   */
  protected X1proTCalciumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularSeekBar arc, Button btnVolumeStart, DonutProgress donutprogress, TextView tvFlow,
      TextView tvRotation, TextView tvTubeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arc = arc;
    this.btnVolumeStart = btnVolumeStart;
    this.donutprogress = donutprogress;
    this.tvFlow = tvFlow;
    this.tvRotation = tvRotation;
    this.tvTubeTime = tvTubeTime;
  }

  @NonNull
  public static X1proTCalciumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result is the same as calling the four-argument
    // overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X1proTCalciumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root is
    // used only for layout parameters.
    return ViewDataBinding.<X1proTCalciumBinding>inflateInternal(inflater, R.layout.x1pro_t_calcium, root, attachToRoot, component);
  }

  @NonNull
  public static X1proTCalciumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X1proTCalciumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the returned root to the
    // caller.
    return ViewDataBinding.<X1proTCalciumBinding>inflateInternal(inflater, R.layout.x1pro_t_calcium, null, false, component);
  }

  public static X1proTCalciumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static X1proTCalciumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an x1pro_t_calcium layout; the cast expects the binding built
    // for that layout to be of this type.
    return (X1proTCalciumBinding)bind(component, view, R.layout.x1pro_t_calcium);
  }
}
