/*
 * Declares the typed view holder for the fragment_x1pro_t layout. Public final fields give direct
 * access to its views and to three nested bindings for the included plan, manual and calium
 * sections. A bindable title string backs the header text. Callers get an instance through the
 * static inflate or bind factories, which hand the layout resource to ViewDataBinding and get back
 * the concrete subclass. setTitle is left abstract so that subclass can store the value and
 * schedule a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class FragmentX1proTBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final X1proTCalciumBinding calium;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lineCalium;

  @NonNull
  public final LinearLayout lineManual;

  @NonNull
  public final LinearLayout linePlan;

  @NonNull
  public final LinearLayout lineSelect;

  @NonNull
  public final X1proTManualBinding manual;

  @NonNull
  public final X1proTPlanBinding plan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Holds the last value passed to setTitle and may be null; the subclass writes an empty string
   * to the header when it is null.
   */
  @Bindable
  protected String mTitle;

  protected FragmentX1proTBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, X1proTCalciumBinding calium, ImageView ivAdd, ImageView ivBack,
      LinearLayout lineCalium, LinearLayout lineManual, LinearLayout linePlan,
      LinearLayout lineSelect, X1proTManualBinding manual, X1proTPlanBinding plan, TextView tvTitle,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.calium = calium;
    // Registers the nested binding as a child so its pending changes and lifecycle follow this
    // binding; manual and plan are registered the same way below.
    setContainedBinding(this.calium);
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.lineCalium = lineCalium;
    this.lineManual = lineManual;
    this.linePlan = linePlan;
    this.lineSelect = lineSelect;
    this.manual = manual;
    setContainedBinding(this.manual);
    this.plan = plan;
    setContainedBinding(this.plan);
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentX1proTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers of this overload need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentX1proTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentX1proTBinding>inflateInternal(inflater, R.layout.fragment_x1pro_t, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentX1proTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentX1proTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentX1proTBinding>inflateInternal(inflater, R.layout.fragment_x1pro_t, null, false, component);
  }

  public static FragmentX1proTBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentX1proTBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from fragment_x1pro_t, using the given
    // component, and narrows it to this type.
    return (FragmentX1proTBinding)bind(component, view, R.layout.fragment_x1pro_t);
  }
}
