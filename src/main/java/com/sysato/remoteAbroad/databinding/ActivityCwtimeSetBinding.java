/*
 * Abstract binding for the activity_cwtime_set layout. It holds final references to a help image,
 * a list view, two text views and the included title binding, all set once by the constructor. Its
 * static inflate and bind factories all route through ViewDataBinding with this one layout id. It
 * declares no bindable variables.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityCwtimeSetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ListView lvTime;

  /**
   * Included title layout, held as a binding of its own rather than as a plain view.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvSingeTime;

  @NonNull
  public final TextView tvSingeVolume;

  /**
   * Called by the implementation with the views already found, in this parameter order.
   */
  protected ActivityCwtimeSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHelp, ListView lvTime, CommonTitleBinding title, TextView tvSingeTime,
      TextView tvSingeVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHelp = ivHelp;
    this.lvTime = lvTime;
    this.title = title;
    // Links the included title binding to this binding as its container.
    setContainedBinding(this.title);
    this.tvSingeTime = tvSingeTime;
    this.tvSingeVolume = tvSingeVolume;
  }

  @NonNull
  public static ActivityCwtimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCwtimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only if attachToRoot is true.
    return ViewDataBinding.<ActivityCwtimeSetBinding>inflateInternal(inflater, R.layout.activity_cwtime_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCwtimeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCwtimeSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityCwtimeSetBinding>inflateInternal(inflater, R.layout.activity_cwtime_set, null, false, component);
  }

  public static ActivityCwtimeSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCwtimeSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result to this type.
    return (ActivityCwtimeSetBinding)bind(component, view, R.layout.activity_cwtime_set);
  }
}
