/*
 * Holds the views of the item_time_pricker layout, two WheelView columns and a colon label, as
 * public final fields that callers drive directly. Every static inflate and bind method ends in
 * the ViewDataBinding helpers with this layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import com.contrarywind.view.WheelView;
import com.sysato.remoteAbroad.R;

public abstract class ItemTimePrickerBinding extends ViewDataBinding {
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final TextView tvColon;

  /**
   * The view references come from the subclass constructor, which takes them from the slots that
   * mapBindings filled.
   */
  protected ItemTimePrickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView options1, WheelView options2, TextView tvColon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.options1 = options1;
    this.options2 = options2;
    this.tvColon = tvColon;
  }

  @NonNull
  public static ItemTimePrickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimePrickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimePrickerBinding>inflateInternal(inflater, R.layout.item_time_pricker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimePrickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimePrickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimePrickerBinding>inflateInternal(inflater, R.layout.item_time_pricker, null, false, component);
  }

  public static ItemTimePrickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimePrickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_time_pricker instead of inflating a new
    // one.
    return (ItemTimePrickerBinding)bind(component, view, R.layout.item_time_pricker);
  }
}
