/*
 * Gives typed access to the five_bottle_fragment layout: a ListView and the binding of an included
 * common_title layout. The constructor registers that included binding with setContainedBinding,
 * so a rebind the title requests is forwarded to this binding. Static factories either inflate the
 * layout or wrap a view already inflated from it. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to those that take one.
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

public abstract class FiveBottleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvBottle;

  /**
   * A nested binding rather than a view; FiveBottleFragmentBindingImpl forwards invalidation,
   * pending checks, the lifecycle owner and binding passes to it.
   */
  @NonNull
  public final CommonTitleBinding title;

  protected FiveBottleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvBottle, CommonTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvBottle = lvBottle;
    this.title = title;
    // Must follow the assignment because it acts on this.title; it makes this binding the
    // container of the title binding.
    setContainedBinding(this.title);
  }

  @NonNull
  public static FiveBottleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiveBottleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FiveBottleFragmentBinding>inflateInternal(inflater, R.layout.five_bottle_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FiveBottleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FiveBottleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, with no parent and attachToRoot false.
    return ViewDataBinding.<FiveBottleFragmentBinding>inflateInternal(inflater, R.layout.five_bottle_fragment, null, false, component);
  }

  public static FiveBottleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; the untyped result of bind is cast to FiveBottleFragmentBinding.
   */
  @Deprecated
  public static FiveBottleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FiveBottleFragmentBinding)bind(component, view, R.layout.five_bottle_fragment);
  }
}
