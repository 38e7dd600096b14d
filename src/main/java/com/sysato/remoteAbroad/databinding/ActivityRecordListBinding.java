/*
 * Holds typed references to the activity_record_list layout's pull-to-load-more recycler view and
 * its included common title. It also holds a nullable Boolean display flag that the layout can
 * bind against, which subclasses set through setDisplay and getDisplay reads back. The static
 * factories either inflate activity_record_list or wrap a view already inflated from it. All of
 * them end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and
 * those without a component use DataBindingUtil's default one.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public abstract class ActivityRecordListBinding extends ViewDataBinding {
  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final CommonTitleBinding title;

  @Bindable
  protected Boolean mDisplay;

  protected ActivityRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullLoadMoreRecyclerView recyclerView, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
    // Registering the title as a contained binding right after assigning it lets this binding's
    // lifecycle owner and rebinds reach the included title.
    setContainedBinding(this.title);
  }

  /**
   * Implementations store the flag and update the views bound to it; null is accepted.
   */
  public abstract void setDisplay(@Nullable Boolean display);

  @Nullable
  public Boolean getDisplay() {
    // Returns the last value given to setDisplay, or null if none was set.
    return mDisplay;
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordListBinding>inflateInternal(inflater, R.layout.activity_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated tree unattached.
    return ViewDataBinding.<ActivityRecordListBinding>inflateInternal(inflater, R.layout.activity_record_list, null, false, component);
  }

  public static ActivityRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns a plain ViewDataBinding, so the cast narrows it to this layout's type.
    return (ActivityRecordListBinding)bind(component, view, R.layout.activity_record_list);
  }
}
