/*
 * Gives typed access to the list, name row, device-name text and title include of the
 * activity_set_f4pro_name layout, plus static ways to create or attach a binding for it. Shorter
 * inflate and bind overloads add the default binding component and call the longer ones, which
 * pass the layout id to the base class. The subclass provides every final field through the
 * protected constructor, which also registers the title include as a child binding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_set_f4pro_name.xml.
 */
public abstract class ActivitySetF4proNameBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once, from the view array mapped by the subclass.
   */
  @NonNull
  public final ListView lvF4proAisle;

  @NonNull
  public final RelativeLayout rlName;

  /**
   * Binding of the included title layout, whose own views are reached through it.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * _localFieldCount is how many observed local fields the base class tracks; the subclass passes
   * 1, for the title.
   */
  protected ActivitySetF4proNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvF4proAisle, RelativeLayout rlName, CommonTitleBinding title,
      TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvF4proAisle = lvF4proAisle;
    this.rlName = rlName;
    this.title = title;
    // Registers the include as a child for change tracking and pending work; it needs this.title
    // assigned first.
    setContainedBinding(this.title);
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ActivitySetF4proNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetF4proNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters and is not the new view's
    // parent.
    return ViewDataBinding.<ActivitySetF4proNameBinding>inflateInternal(inflater, R.layout.activity_set_f4pro_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetF4proNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetF4proNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root comes back detached.
    return ViewDataBinding.<ActivitySetF4proNameBinding>inflateInternal(inflater, R.layout.activity_set_f4pro_name, null, false, component);
  }

  public static ActivitySetF4proNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetF4proNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the activity_set_f4pro_name layout id and casts it to this type.
    return (ActivitySetF4proNameBinding)bind(component, view, R.layout.activity_set_f4pro_name);
  }
}
