/*
 * Exposes the views of the activity_five_edit_plan layout as typed fields, plus title, the binding
 * of an included common_title layout, and gives static inflate and bind entry points. The fields
 * cover start, end and anti time texts, add-times and total/single add texts, two rotation texts
 * with their container, and lvPlanPreview, a MyListView from this app's view package. Overloads
 * without a component argument look up DataBindingUtil's default component and delegate to the
 * deprecated overload, which names the layout and calls into ViewDataBinding.
 * ActivityFiveEditPlanBindingImpl fills the fields from its mapped array.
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
import com.sysato.remoteAbroad.view.MyListView;

public abstract class ActivityFiveEditPlanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addTimesLayout;

  @NonNull
  public final TextView addTimesTxt;

  @NonNull
  public final TextView antiTimeTxt;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final TextView endTimeTxt;

  @NonNull
  public final LinearLayout lineRotation;

  /**
   * Typed as MyListView, so code reading this field gets that class's methods without a cast.
   */
  @NonNull
  public final MyListView lvPlanPreview;

  @NonNull
  public final TextView singleAddTxt;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TextView startTimeTxt;

  /**
   * Holds a nested binding rather than a view; its own fields reach the title's views.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final LinearLayout totalAddLayout;

  @NonNull
  public final TextView totalAddTxt;

  @NonNull
  public final TextView tvRotation;

  @NonNull
  public final TextView tvRotation2;

  /**
   * Parameters are in alphabetical order of field name, not layout order: the Impl passes
   * bindings[7] first as addTimesLayout and bindings[1] eleventh as title, so a change here must
   * be mirrored there.
   */
  protected ActivityFiveEditPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addTimesLayout, TextView addTimesTxt, TextView antiTimeTxt,
      LinearLayout endTimeLayout, TextView endTimeTxt, LinearLayout lineRotation,
      MyListView lvPlanPreview, TextView singleAddTxt, LinearLayout startTimeLayout,
      TextView startTimeTxt, CommonTitleBinding title, LinearLayout totalAddLayout,
      TextView totalAddTxt, TextView tvRotation, TextView tvRotation2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTimesLayout = addTimesLayout;
    this.addTimesTxt = addTimesTxt;
    this.antiTimeTxt = antiTimeTxt;
    this.endTimeLayout = endTimeLayout;
    this.endTimeTxt = endTimeTxt;
    this.lineRotation = lineRotation;
    this.lvPlanPreview = lvPlanPreview;
    this.singleAddTxt = singleAddTxt;
    this.startTimeLayout = startTimeLayout;
    this.startTimeTxt = startTimeTxt;
    this.title = title;
    // Registers title as contained, so its rebind requests are forwarded to this binding and
    // executed inside its pass.
    setContainedBinding(this.title);
    this.totalAddLayout = totalAddLayout;
    this.totalAddTxt = totalAddTxt;
    this.tvRotation = tvRotation;
    this.tvRotation2 = tvRotation2;
  }

  @NonNull
  public static ActivityFiveEditPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiveEditPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the resource; ViewDataBinding returns the binding created for it.
    return ViewDataBinding.<ActivityFiveEditPlanBinding>inflateInternal(inflater, R.layout.activity_five_edit_plan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFiveEditPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFiveEditPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<ActivityFiveEditPlanBinding>inflateInternal(inflater, R.layout.activity_five_edit_plan, null, false, component);
  }

  public static ActivityFiveEditPlanBinding bind(@NonNull View view) {
    // The default component is used, so component-based adapters apply here too.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFiveEditPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of this layout, so the returned binding is of this
    // type.
    return (ActivityFiveEditPlanBinding)bind(component, view, R.layout.activity_five_edit_plan);
  }
}
