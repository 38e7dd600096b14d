/*
 * Wraps an inflated item_day_time_pricker view tree. It holds the tree's two buttons, a WheelView,
 * the top bar layout and a text view as final fields set by a subclass. Static inflate methods
 * build the tree from this layout id, while bind attaches to a tree that already exists. The
 * overloads without a component pass DataBindingUtil's default component on.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;
import com.contrarywind.view.WheelView;

/**
 * Holder for item_day_time_pricker: the top bar with Cancel and Done, one wheel and its unit label.
 */
public abstract class ItemDayTimePrickerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final RelativeLayout rvTopbar;

  @NonNull
  public final TextView tvColon;

  /**
   * Fields are final and assigned once. The base constructor receives _localFieldCount, which
   * sizes its observer slots.
   */
  protected ItemDayTimePrickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnSubmit, WheelView options1, RelativeLayout rvTopbar, TextView tvColon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.options1 = options1;
    this.rvTopbar = rvTopbar;
    this.tvColon = tvColon;
  }

  @NonNull
  public static ItemDayTimePrickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDayTimePrickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root. With
    // true, the tree is added to root as well.
    return ViewDataBinding.<ItemDayTimePrickerBinding>inflateInternal(inflater, R.layout.item_day_time_pricker, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDayTimePrickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree, built with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDayTimePrickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<ItemDayTimePrickerBinding>inflateInternal(inflater, R.layout.item_day_time_pricker, null, false, component);
  }

  public static ItemDayTimePrickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDayTimePrickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_day_time_pricker, since the lookup uses this layout id
    // before the result is cast to this type.
    return (ItemDayTimePrickerBinding)bind(component, view, R.layout.item_day_time_pricker);
  }
}
