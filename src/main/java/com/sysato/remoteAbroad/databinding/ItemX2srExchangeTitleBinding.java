/*
 * Exposes the views of the item_x2sr_exchange_title layout to the Data Binding library as typed
 * final fields: three LinearLayouts and two TextViews, each set once by a subclass constructor.
 * Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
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

import com.sysato.remoteAbroad.R;

public abstract class ItemX2srExchangeTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineAlpha;

  @NonNull
  public final LinearLayout lineManual;

  @NonNull
  public final LinearLayout linePlan;

  @NonNull
  public final TextView tvManual;

  @NonNull
  public final TextView tvPlan;

  /**
   * Only a subclass calls this, and it must pass the views in this parameter order. The parent
   * constructor keeps the binding component, the root and the count of observed fields.
   */
  protected ItemX2srExchangeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineAlpha, LinearLayout lineManual, LinearLayout linePlan, TextView tvManual,
      TextView tvPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineAlpha = lineAlpha;
    this.lineManual = lineManual;
    this.linePlan = linePlan;
    this.tvManual = tvManual;
    this.tvPlan = tvPlan;
  }

  /**
   * Inflates the row layout, and adds it to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ItemX2srExchangeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemX2srExchangeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemX2srExchangeTitleBinding>inflateInternal(inflater, R.layout.item_x2sr_exchange_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the deprecated overload below.
   */
  @NonNull
  public static ItemX2srExchangeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemX2srExchangeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemX2srExchangeTitleBinding>inflateInternal(inflater, R.layout.item_x2sr_exchange_title, null, false, component);
  }

  public static ItemX2srExchangeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated. The cast to this type holds only when the view came
   * from item_x2sr_exchange_title.
   */
  @Deprecated
  public static ItemX2srExchangeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemX2srExchangeTitleBinding)bind(component, view, R.layout.item_x2sr_exchange_title);
  }
}
