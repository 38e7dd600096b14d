/*
 * Wraps an inflated item_five_plan_list view tree, holding three text views and two plain views as
 * final fields. It also declares two bindable string values, mMl and mStartTime. The setters for
 * those values are abstract, so a subclass stores each value and decides how it reaches the views,
 * while the getters here just read the stored field. Static inflate and bind methods create
 * instances from this layout id, and the short overloads pass DataBindingUtil's default component.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holder for item_five_plan_list: one dose of a pump plan, with the bound start time and dose, the
 * row number and the timeline marks.
 */
public abstract class ItemFivePlanListBinding extends ViewDataBinding {
  @NonNull
  public final TextView doseValueTxt;

  @NonNull
  public final TextView numTxt;

  @NonNull
  public final TextView startTimeTxt;

  @NonNull
  public final View viewHead;

  @NonNull
  public final View viewVertical;

  /**
   * Holds the last value stored for ml. It is null until set and is read back by getMl.
   */
  @Bindable
  protected String mMl;

  /**
   * Holds the last value stored for startTime, and is null until set.
   */
  @Bindable
  protected String mStartTime;

  /**
   * viewHead and viewVertical are typed as plain View, so only View methods are available on them.
   */
  protected ItemFivePlanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView doseValueTxt, TextView numTxt, TextView startTimeTxt, View viewHead,
      View viewVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doseValueTxt = doseValueTxt;
    this.numTxt = numTxt;
    this.startTimeTxt = startTimeTxt;
    this.viewHead = viewHead;
    this.viewVertical = viewVertical;
  }

  /**
   * Left to a subclass, which must store ml in mMl for getMl to return it.
   */
  public abstract void setMl(@Nullable String ml);

  @Nullable
  public String getMl() {
    // Returns the stored field directly, so it gives null on a fresh binding.
    return mMl;
  }

  /**
   * Left to a subclass, which must store the value in mStartTime for getStartTime to return it.
   */
  public abstract void setStartTime(@Nullable String startTime);

  @Nullable
  public String getStartTime() {
    return mStartTime;
  }

  @NonNull
  public static ItemFivePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFivePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_five_plan_list, and both bindable values stay null until the caller sets them.
    return ViewDataBinding.<ItemFivePlanListBinding>inflateInternal(inflater, R.layout.item_five_plan_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFivePlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFivePlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ItemFivePlanListBinding>inflateInternal(inflater, R.layout.item_five_plan_list, null, false, component);
  }

  public static ItemFivePlanListBinding bind(@NonNull View view) {
    // Binds to a tree already inflated from item_five_plan_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFivePlanListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_five_plan_list, since its root tag names the layout.
    return (ItemFivePlanListBinding)bind(component, view, R.layout.item_five_plan_list);
  }
}
