/*
 * Holds typed references to the activity_problem_list layout's included common title, a feedback
 * text view and a WebView. It builds them either by inflating that layout or by wrapping a view
 * already inflated from it. All overloads end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityProblemListBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final WebView web;

  protected ActivityProblemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding title, TextView tvFeedback, WebView web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    // Registering the title as a contained binding right after assigning it lets this binding's
    // lifecycle owner and rebinds reach the included title.
    setContainedBinding(this.title);
    this.tvFeedback = tvFeedback;
    this.web = web;
  }

  @NonNull
  public static ActivityProblemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload below, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProblemListBinding>inflateInternal(inflater, R.layout.activity_problem_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProblemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree unattached, with no parent layout
    // params applied.
    return ViewDataBinding.<ActivityProblemListBinding>inflateInternal(inflater, R.layout.activity_problem_list, null, false, component);
  }

  public static ActivityProblemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProblemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime result is a plain ViewDataBinding, so the cast narrows it to this layout's type.
    return (ActivityProblemListBinding)bind(component, view, R.layout.activity_problem_list);
  }
}
