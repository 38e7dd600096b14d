/*
 * Holds final, non-null references to the views of x2sr_exchange_fragment, which include two
 * included layouts for the plan and manual sections, plus one bindable String, the title. The
 * static inflate and bind methods all reach ViewDataBinding, which creates the concrete subclass
 * and passes the views in through the protected constructor. The title is the only data this
 * layout binds. setTitle is left to the subclass, which stores the value in mTitle and schedules
 * the text update, and getTitle reads the field back.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysato.remoteAbroad.R;

public abstract class X2srExchangeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout lineBottom;

  @NonNull
  public final LinearLayout lineTitle;

  /**
   * Only the subclass's setTitle writes this field; null is allowed and is later shown as an empty
   * string.
   */
  @Bindable
  protected String mTitle;

  @NonNull
  public final IncludeX2srExchangeManualBinding manual;

  @NonNull
  public final NestedScrollView osv;

  @NonNull
  public final IncludeX2srExchangePlanBinding plan;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvWcTotal;

  protected X2srExchangeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView ivHelp, LinearLayout lineBottom, LinearLayout lineTitle,
      IncludeX2srExchangeManualBinding manual, NestedScrollView osv, IncludeX2srExchangePlanBinding plan,
      SwipeRefreshLayout refresh, TextView tvProportion, TextView tvWcTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.ivHelp = ivHelp;
    this.lineBottom = lineBottom;
    this.lineTitle = lineTitle;
    this.manual = manual;
    // Both includes are registered as contained bindings, so the rebinds they ask for are carried
    // out through this binding.
    setContainedBinding(this.manual);
    this.osv = osv;
    this.plan = plan;
    setContainedBinding(this.plan);
    this.refresh = refresh;
    this.tvProportion = tvProportion;
    this.tvWcTotal = tvWcTotal;
  }

  /**
   * The subclass implements this so that setting a title also marks it dirty and schedules a
   * rebind, rather than only storing it.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    // Returns the last value passed to setTitle, or null if none has been set.
    return mTitle;
  }

  @NonNull
  public static X2srExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static X2srExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X2srExchangeFragmentBinding>inflateInternal(inflater, R.layout.x2sr_exchange_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static X2srExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static X2srExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container.
    return ViewDataBinding.<X2srExchangeFragmentBinding>inflateInternal(inflater, R.layout.x2sr_exchange_fragment, null, false, component);
  }

  public static X2srExchangeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static X2srExchangeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses an already inflated x2sr_exchange_fragment tree instead of creating a new one.
    return (X2srExchangeFragmentBinding)bind(component, view, R.layout.x2sr_exchange_fragment);
  }
}
