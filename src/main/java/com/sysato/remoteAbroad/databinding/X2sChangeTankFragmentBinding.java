/*
 * Gives typed, non-null handles to the views of the x2s_change_tank_fragment layout: two
 * WaveViewPro views, the water and waste-water rows with their text views, a swipe-to-refresh
 * container and an included title bar. An instance comes from one of the static inflate methods,
 * which build a new view tree, or from bind, which uses a tree that already exists. Every path
 * ends in ViewDataBinding, which creates the concrete subclass and fills these final fields
 * through the protected constructor.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.view.waveView.WaveViewPro;

public abstract class X2sChangeTankFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WaveViewPro WaveView1;

  @NonNull
  public final WaveViewPro WaveView2;

  @NonNull
  public final LinearLayout flWasteWater;

  @NonNull
  public final LinearLayout flWater;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Holds the binding of the included common_title layout, not a plain view; the title bar's views
   * are reached through its own fields.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvHydration;

  @NonNull
  public final TextView tvHydration2;

  @NonNull
  public final TextView tvTotalWaste;

  @NonNull
  public final TextView tvTotalWater;

  @NonNull
  public final TextView tvWaste1;

  @NonNull
  public final TextView tvWasteProgress;

  @NonNull
  public final TextView tvWasteWater;

  @NonNull
  public final TextView tvWaterProgress;

  /**
   * Only the concrete subclass calls this, passing the views it found in the inflated tree;
   * _localFieldCount is the number of observable slots the base class reserves.
   */
  protected X2sChangeTankFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WaveViewPro WaveView1, WaveViewPro WaveView2, LinearLayout flWasteWater,
      LinearLayout flWater, SwipeRefreshLayout refresh, CommonTitleBinding title,
      TextView tvHydration, TextView tvHydration2, TextView tvTotalWaste, TextView tvTotalWater,
      TextView tvWaste1, TextView tvWasteProgress, TextView tvWasteWater,
      TextView tvWaterProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.WaveView1 = WaveView1;
    this.WaveView2 = WaveView2;
    this.flWasteWater = flWasteWater;
    this.flWater = flWater;
    this.refresh = refresh;
    this.title = title;
    // Registering the title as a contained binding links it to this one, so a rebind the title
    // asks for is carried out through this binding.
    setContainedBinding(this.title);
    this.tvHydration = tvHydration;
    this.tvHydration2 = tvHydration2;
    this.tvTotalWaste = tvTotalWaste;
    this.tvTotalWater = tvTotalWater;
    this.tvWaste1 = tvWaste1;
    this.tvWasteProgress = tvWasteProgress;
    this.tvWasteWater = tvWasteWater;
    this.tvWaterProgress = tvWaterProgress;
  }

  @NonNull
  public static X2sChangeTankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static X2sChangeTankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root straight away; root may be null, and
    // then nothing is attached.
    return ViewDataBinding.<X2sChangeTankFragmentBinding>inflateInternal(inflater, R.layout.x2s_change_tank_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static X2sChangeTankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static X2sChangeTankFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout parameters of the layout's root element are not
    // resolved against any container; the caller attaches the returned root itself.
    return ViewDataBinding.<X2sChangeTankFragmentBinding>inflateInternal(inflater, R.layout.x2s_change_tank_fragment, null, false, component);
  }

  public static X2sChangeTankFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static X2sChangeTankFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses a view tree already inflated from x2s_change_tank_fragment instead of inflating a new
    // one.
    return (X2sChangeTankFragmentBinding)bind(component, view, R.layout.x2s_change_tank_fragment);
  }
}
