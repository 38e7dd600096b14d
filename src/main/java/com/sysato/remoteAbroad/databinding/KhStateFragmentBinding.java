/*
 * Exposes the views of kh_state_fragment and three bindable strings, detect state, time and date,
 * to the Data Binding library. The views include two WaveViews, two LinearLayouts, a set of text
 * views and an included common_title binding. The getters return the protected fields, while the
 * abstract setters leave storing a value and asking for a rebind to a subclass. The static
 * factories inflate or bind kh_state_fragment through ViewDataBinding, using the default component
 * when none is passed.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.view.WaveView;

public abstract class KhStateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineSodium;

  @NonNull
  public final LinearLayout lineTesting;

  /**
   * Binding of the included common_title layout; the constructor registers it as a contained
   * binding.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDetectState;

  @NonNull
  public final TextView tvDkh;

  @NonNull
  public final TextView tvKhState;

  @NonNull
  public final TextView tvKhTest;

  @NonNull
  public final TextView tvRecentKh;

  @NonNull
  public final TextView tvRecentPh;

  @NonNull
  public final TextView tvSaltProgress;

  @NonNull
  public final TextView tvSodiumTotal;

  @NonNull
  public final TextView tvTestProgress;

  @NonNull
  public final TextView tvTestTotal;

  /**
   * The two WaveViews are custom views; only their references are held here.
   */
  @NonNull
  public final WaveView waveSodium;

  @NonNull
  public final WaveView waveTest;

  @Bindable
  protected String mDetectState;

  @Bindable
  protected String mTime;

  @Bindable
  protected String mDate;

  /**
   * Only a subclass calls this. Views of the same type must come in this parameter order, or they
   * land in the wrong fields.
   */
  protected KhStateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineSodium, LinearLayout lineTesting, CommonTitleBinding title, TextView tv,
      TextView tvDetectState, TextView tvDkh, TextView tvKhState, TextView tvKhTest,
      TextView tvRecentKh, TextView tvRecentPh, TextView tvSaltProgress, TextView tvSodiumTotal,
      TextView tvTestProgress, TextView tvTestTotal, WaveView waveSodium, WaveView waveTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineSodium = lineSodium;
    this.lineTesting = lineTesting;
    this.title = title;
    // Makes this binding the container of title, so rebind requests from the title are routed
    // through this binding.
    setContainedBinding(this.title);
    this.tv = tv;
    this.tvDetectState = tvDetectState;
    this.tvDkh = tvDkh;
    this.tvKhState = tvKhState;
    this.tvKhTest = tvKhTest;
    this.tvRecentKh = tvRecentKh;
    this.tvRecentPh = tvRecentPh;
    this.tvSaltProgress = tvSaltProgress;
    this.tvSodiumTotal = tvSodiumTotal;
    this.tvTestProgress = tvTestProgress;
    this.tvTestTotal = tvTestTotal;
    this.waveSodium = waveSodium;
    this.waveTest = waveTest;
  }

  /**
   * Abstract, so each concrete binding decides how a new detect state reaches the views.
   */
  public abstract void setDetectState(@Nullable String detectState);

  @Nullable
  public String getDetectState() {
    return mDetectState;
  }

  public abstract void setTime(@Nullable String time);

  /**
   * Returns the last stored value, which is null until setTime runs.
   */
  @Nullable
  public String getTime() {
    return mTime;
  }

  /**
   * Abstract like the other setters; the date is kept in mDate for getDate.
   */
  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  /**
   * Inflates kh_state_fragment, and adds it to root only when attachToRoot is true.
   */
  @NonNull
  public static KhStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KhStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KhStateFragmentBinding>inflateInternal(inflater, R.layout.kh_state_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the deprecated overload below.
   */
  @NonNull
  public static KhStateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KhStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KhStateFragmentBinding>inflateInternal(inflater, R.layout.kh_state_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from kh_state_fragment instead of inflating a new one.
   */
  public static KhStateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from kh_state_fragment.
   */
  @Deprecated
  public static KhStateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (KhStateFragmentBinding)bind(component, view, R.layout.kh_state_fragment);
  }
}
