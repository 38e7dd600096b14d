/*
 * Declares the views of the status-sensors include as public final fields, plus the static
 * factories that inflate or attach that layout. There are no bound properties. The constructor
 * just stores each view, in the order the concrete subclass passes them from its slot array.
 * Callers then set text, checked state and images on the fields directly. Two WaveView fields sit
 * beside the waste and salt text groups. Factories without a component argument delegate to the
 * overloads that take one, using the default component from DataBindingUtil, and each one ties the
 * result to include_x2sr_status_sensors.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.view.WaveView;

/**
 * Holder for include_x2sr_status_sensors: the waste and salt tanks, the two pump states and the
 * four sensor tiles.
 */
public abstract class IncludeX2srStatusSensorsBinding extends ViewDataBinding {
  /**
   * No binding in this include sets its checked state, so only callers that hold this field change
   * it.
   */
  @NonNull
  public final CheckBox cbAuto;

  @NonNull
  public final ImageView ivAnti;

  @NonNull
  public final ImageView ivFresh;

  @NonNull
  public final ImageView ivLiquid;

  @NonNull
  public final ImageView ivWaste;

  /**
   * The line* and rl* fields are container views; callers that toggle visibility or clicks act on
   * these rather than on the children.
   */
  @NonNull
  public final LinearLayout lineAnti;

  @NonNull
  public final LinearLayout lineFresh;

  @NonNull
  public final LinearLayout lineLiquid;

  @NonNull
  public final LinearLayout lineSaltVolume;

  @NonNull
  public final LinearLayout lineWaste;

  @NonNull
  public final LinearLayout lineWasteVolume;

  @NonNull
  public final RelativeLayout rlAuto;

  @NonNull
  public final TextView tvAnti;

  @NonNull
  public final TextView tvAntiStatus;

  @NonNull
  public final TextView tvDisPump;

  @NonNull
  public final TextView tvFresh;

  @NonNull
  public final TextView tvFreshStatus;

  @NonNull
  public final TextView tvLiquid;

  @NonNull
  public final TextView tvLiquidStatus;

  @NonNull
  public final TextView tvSaltProgress;

  @NonNull
  public final TextView tvSaltPump;

  @NonNull
  public final TextView tvSaltRemain;

  @NonNull
  public final TextView tvSaltVolume;

  @NonNull
  public final TextView tvWaste;

  @NonNull
  public final TextView tvWasteProgress;

  @NonNull
  public final TextView tvWasteRemain;

  @NonNull
  public final TextView tvWasteStatus;

  @NonNull
  public final TextView tvWasteVolume;

  /**
   * WaveView is a custom view from this app's view package; only its reference is kept here.
   */
  @NonNull
  public final WaveView waveSalt;

  @NonNull
  public final WaveView waveWaste;

  /**
   * Thirty views arrive here. Parameters of the same type can be swapped without a compile error,
   * so the subclass must pass them in exactly this order.
   */
  protected IncludeX2srStatusSensorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAuto, ImageView ivAnti, ImageView ivFresh,
      ImageView ivLiquid, ImageView ivWaste, LinearLayout lineAnti, LinearLayout lineFresh,
      LinearLayout lineLiquid, LinearLayout lineSaltVolume, LinearLayout lineWaste,
      LinearLayout lineWasteVolume, RelativeLayout rlAuto, TextView tvAnti, TextView tvAntiStatus,
      TextView tvDisPump, TextView tvFresh, TextView tvFreshStatus, TextView tvLiquid,
      TextView tvLiquidStatus, TextView tvSaltProgress, TextView tvSaltPump, TextView tvSaltRemain,
      TextView tvSaltVolume, TextView tvWaste, TextView tvWasteProgress, TextView tvWasteRemain,
      TextView tvWasteStatus, TextView tvWasteVolume, WaveView waveSalt, WaveView waveWaste) {
    // The local field count is passed through unchanged; the subclass uses 0 because it observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAuto = cbAuto;
    this.ivAnti = ivAnti;
    this.ivFresh = ivFresh;
    this.ivLiquid = ivLiquid;
    this.ivWaste = ivWaste;
    this.lineAnti = lineAnti;
    this.lineFresh = lineFresh;
    this.lineLiquid = lineLiquid;
    this.lineSaltVolume = lineSaltVolume;
    this.lineWaste = lineWaste;
    this.lineWasteVolume = lineWasteVolume;
    this.rlAuto = rlAuto;
    this.tvAnti = tvAnti;
    this.tvAntiStatus = tvAntiStatus;
    this.tvDisPump = tvDisPump;
    this.tvFresh = tvFresh;
    this.tvFreshStatus = tvFreshStatus;
    this.tvLiquid = tvLiquid;
    this.tvLiquidStatus = tvLiquidStatus;
    this.tvSaltProgress = tvSaltProgress;
    this.tvSaltPump = tvSaltPump;
    this.tvSaltRemain = tvSaltRemain;
    this.tvSaltVolume = tvSaltVolume;
    this.tvWaste = tvWaste;
    this.tvWasteProgress = tvWasteProgress;
    this.tvWasteRemain = tvWasteRemain;
    this.tvWasteStatus = tvWasteStatus;
    this.tvWasteVolume = tvWasteVolume;
    this.waveSalt = waveSalt;
    this.waveWaste = waveWaste;
  }

  /**
   * root and attachToRoot keep their usual LayoutInflater meaning.
   */
  @NonNull
  public static IncludeX2srStatusSensorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeX2srStatusSensorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeX2srStatusSensorsBinding>inflateInternal(inflater, R.layout.include_x2sr_status_sensors, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeX2srStatusSensorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @Deprecated
  @NonNull
  public static IncludeX2srStatusSensorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeX2srStatusSensorsBinding>inflateInternal(inflater, R.layout.include_x2sr_status_sensors, null, false, component);
  }

  /**
   * Uses the default component to bind a view already inflated from this layout.
   */
  public static IncludeX2srStatusSensorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeX2srStatusSensorsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from include_x2sr_status_sensors, since its root tag names the layout.
    return (IncludeX2srStatusSensorsBinding)bind(component, view, R.layout.include_x2sr_status_sensors);
  }
}
