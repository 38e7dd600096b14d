/*
 * Holds direct references to every view of the activity_kh_detect layout. These are a root
 * RelativeLayout, a FrameLayout named tabContent, a single View named tabLine, a bottom
 * LinearLayout, and four groups each made of a container, an icon and a title. The layout declares
 * no variables, so the class is only a typed view holder. inflate and bind create or recover the
 * concrete subclass, which supplies the sixteen views to the constructor.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityKhDetectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTabAdd;

  @NonNull
  public final ImageView ivTabData;

  @NonNull
  public final ImageView ivTabSet;

  @NonNull
  public final ImageView ivTabTest;

  @NonNull
  public final LinearLayout lineData;

  @NonNull
  public final LinearLayout lineTabAdd;

  @NonNull
  public final LinearLayout lineTabSet;

  @NonNull
  public final LinearLayout lineTabTest;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tvTabAddTitle;

  @NonNull
  public final TextView tvTabDataTitle;

  @NonNull
  public final TextView tvTabSetTitle;

  @NonNull
  public final TextView tvTabTestTitle;

  /**
   * Each field is final and assigned once here. The concrete subclass passes views in this exact
   * parameter order, so adding or removing a view means changing both constructor signatures
   * together.
   */
  protected ActivityKhDetectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTabAdd, ImageView ivTabData, ImageView ivTabSet, ImageView ivTabTest,
      LinearLayout lineData, LinearLayout lineTabAdd, LinearLayout lineTabSet,
      LinearLayout lineTabTest, LinearLayout linearBottom, RelativeLayout rlBg,
      FrameLayout tabContent, View tabLine, TextView tvTabAddTitle, TextView tvTabDataTitle,
      TextView tvTabSetTitle, TextView tvTabTestTitle) {
    // _localFieldCount tells the base class how many observable fields to track; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTabAdd = ivTabAdd;
    this.ivTabData = ivTabData;
    this.ivTabSet = ivTabSet;
    this.ivTabTest = ivTabTest;
    this.lineData = lineData;
    this.lineTabAdd = lineTabAdd;
    this.lineTabSet = lineTabSet;
    this.lineTabTest = lineTabTest;
    this.linearBottom = linearBottom;
    this.rlBg = rlBg;
    this.tabContent = tabContent;
    this.tabLine = tabLine;
    this.tvTabAddTitle = tvTabAddTitle;
    this.tvTabDataTitle = tvTabDataTitle;
    this.tvTabSetTitle = tvTabSetTitle;
    this.tvTabTestTitle = tvTabTestTitle;
  }

  @NonNull
  public static ActivityKhDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. The view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKhDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return the typed binding without a cast. The
    // concrete class is picked from the layout id R.layout.activity_kh_detect.
    return ViewDataBinding.<ActivityKhDetectBinding>inflateInternal(inflater, R.layout.activity_kh_detect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKhDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKhDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches getRoot() itself and no parent layout
    // params are applied.
    return ViewDataBinding.<ActivityKhDetectBinding>inflateInternal(inflater, R.layout.activity_kh_detect, null, false, component);
  }

  public static ActivityKhDetectBinding bind(@NonNull View view) {
    // Uses the default component. The view passed should be the root inflated from
    // activity_kh_detect.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKhDetectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on bind finding a binding made for R.layout.activity_kh_detect on this
    // view.
    return (ActivityKhDetectBinding)bind(component, view, R.layout.activity_kh_detect);
  }
}
