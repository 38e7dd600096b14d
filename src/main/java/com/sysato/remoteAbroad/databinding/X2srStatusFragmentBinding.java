/*
 * Holds final, non-null references to the views of x2sr_status_fragment: a help icon, a scroll
 * view inside a swipe-to-refresh container, a text view and the binding of an included sensors
 * layout. Instances come from the static inflate and bind methods, which reach ViewDataBinding to
 * create the concrete subclass and pass the views in through the protected constructor.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysato.remoteAbroad.R;

public abstract class X2srStatusFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final NestedScrollView osv;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Holds the binding of the included include_x2sr_status_sensors layout; its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final IncludeX2srStatusSensorsBinding status;

  @NonNull
  public final TextView tvWeek;

  protected X2srStatusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHelp, NestedScrollView osv, SwipeRefreshLayout refresh,
      IncludeX2srStatusSensorsBinding status, TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHelp = ivHelp;
    this.osv = osv;
    this.refresh = refresh;
    this.status = status;
    // Registered as a contained binding, so the rebinds the sensors include asks for go through
    // this binding.
    setContainedBinding(this.status);
    this.tvWeek = tvWeek;
  }

  @NonNull
  public static X2srStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static X2srStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X2srStatusFragmentBinding>inflateInternal(inflater, R.layout.x2sr_status_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static X2srStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static X2srStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<X2srStatusFragmentBinding>inflateInternal(inflater, R.layout.x2sr_status_fragment, null, false, component);
  }

  public static X2srStatusFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static X2srStatusFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses an existing x2sr_status_fragment tree rather than inflating a new one.
    return (X2srStatusFragmentBinding)bind(component, view, R.layout.x2sr_status_fragment);
  }
}
