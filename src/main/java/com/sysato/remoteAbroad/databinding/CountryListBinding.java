/*
 * Exposes the country ListView and the binding of the included common_title bar as public final
 * fields. Static factories inflate R.layout.country_list or wrap a view already inflated from it.
 * The constructor registers the title binding as contained in this one, and callers set the bar's
 * text through title.setTitle.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holder for country_list: the title and the list of countries.
 */
public abstract class CountryListBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvCountry;

  /**
   * A full binding of the included bar, so its views and setTitle are reached through this field.
   */
  @NonNull
  public final CommonTitleBinding title;

  protected CountryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvCountry, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvCountry = lvCountry;
    this.title = title;
    // Links the child binding so that its rebind requests go through this binding.
    setContainedBinding(this.title);
  }

  @NonNull
  public static CountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountryListBinding>inflateInternal(inflater, R.layout.country_list, root, attachToRoot, component);
  }

  @NonNull
  public static CountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<CountryListBinding>inflateInternal(inflater, R.layout.country_list, null, false, component);
  }

  public static CountryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from country_list.
    return (CountryListBinding)bind(component, view, R.layout.country_list);
  }
}
