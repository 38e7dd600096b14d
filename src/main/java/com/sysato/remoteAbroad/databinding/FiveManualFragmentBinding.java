/*
 * Gives typed access to the five_manual_fragment layout: a ProgressBar, an ImageView, three
 * LinearLayouts, a MyListView, five TextViews and the binding of an included common_title layout.
 * The constructor stores each reference once and registers the title binding with
 * setContainedBinding, so a rebind the title requests is forwarded to this binding. Static
 * factories either inflate the layout, optionally into a parent, or wrap a view already inflated
 * from it. Overloads without a component argument fetch DataBindingUtil's default component and
 * forward to those that take one, ending in inflateInternal or bind with
 * R.layout.five_manual_fragment.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.view.MyListView;

public abstract class FiveManualFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout lineFlow;

  @NonNull
  public final LinearLayout lineList;

  @NonNull
  public final LinearLayout lineSelect;

  /**
   * Typed as MyListView, so callers reach that subclass's members without casting.
   */
  @NonNull
  public final MyListView lvPump;

  /**
   * A nested binding, not a view; the views of the included layout are reached through it.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvCanalName;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRotation;

  @NonNull
  public final TextView tvStart;

  /**
   * Parameters arrive in alphabetical field order, and each is stored in a final field.
   * _localFieldCount passes straight to ViewDataBinding.
   */
  protected FiveManualFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar circleProgress, ImageView ivSelect, LinearLayout lineFlow, LinearLayout lineList,
      LinearLayout lineSelect, MyListView lvPump, CommonTitleBinding title, TextView tvCanalName,
      TextView tvFlow, TextView tvProgress, TextView tvRotation, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.ivSelect = ivSelect;
    this.lineFlow = lineFlow;
    this.lineList = lineList;
    this.lineSelect = lineSelect;
    this.lvPump = lvPump;
    this.title = title;
    // Placed right after title is assigned because it acts on that field; it makes this binding
    // the container of the title binding.
    setContainedBinding(this.title);
    this.tvCanalName = tvCanalName;
    this.tvFlow = tvFlow;
    this.tvProgress = tvProgress;
    this.tvRotation = tvRotation;
    this.tvStart = tvStart;
  }

  /**
   * root gives layout params and, when attachToRoot is true, becomes the parent; with a null root
   * nothing is attached.
   */
  @NonNull
  public static FiveManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiveManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated; the component, which may be null, is handed to inflateInternal together with the
    // fixed layout id.
    return ViewDataBinding.<FiveManualFragmentBinding>inflateInternal(inflater, R.layout.five_manual_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FiveManualFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiveManualFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<FiveManualFragmentBinding>inflateInternal(inflater, R.layout.five_manual_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated view; the fixed layout id tells ViewDataBinding which binding to
   * build.
   */
  public static FiveManualFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FiveManualFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The untyped result of bind is cast to FiveManualFragmentBinding.
    return (FiveManualFragmentBinding)bind(component, view, R.layout.five_manual_fragment);
  }
}
