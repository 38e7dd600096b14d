/*
 * Holds typed references to the correction screen's three text inputs, five row containers, five
 * text views and included title, and offers static factories that inflate that layout or bind a
 * view already inflated from it. Every convenience factory adds DataBindingUtil's default
 * component and forwards to a deprecated overload, and only that overload calls ViewDataBinding
 * with the layout id. The concrete binding it creates passes the views into the protected
 * constructor.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_x2sr_correction.xml.
 */
public abstract class ActivityX2srCorrectionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etExchange;

  @NonNull
  public final EditText etInit;

  @NonNull
  public final EditText etNewVolume;

  /**
   * line1 to line5 are row containers; the concrete class fills them from slots 2, 5, 8, 11 and
   * 14.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayout line2;

  @NonNull
  public final LinearLayout line3;

  @NonNull
  public final LinearLayout line4;

  @NonNull
  public final LinearLayout line5;

  /**
   * Binding of the included common_title layout, not a view; its views are reached through it.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvFirstNext;

  @NonNull
  public final TextView tvHave;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStart;

  /**
   * The parameters follow field order: inputs, rows, title, then text views. A subclass must pass
   * the views in exactly this order, since several share a type and a swap among them would still
   * compile.
   */
  protected ActivityX2srCorrectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etExchange, EditText etInit, EditText etNewVolume,
      LinearLayout line1, LinearLayout line2, LinearLayout line3, LinearLayout line4,
      LinearLayout line5, CommonTitleBinding title, TextView tvCorrect, TextView tvFirstNext,
      TextView tvHave, TextView tvNext, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etExchange = etExchange;
    this.etInit = etInit;
    this.etNewVolume = etNewVolume;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.title = title;
    // Must follow the title assignment because it reads the field; it makes this binding the
    // container of the include.
    setContainedBinding(this.title);
    this.tvCorrect = tvCorrect;
    this.tvFirstNext = tvFirstNext;
    this.tvHave = tvHave;
    this.tvNext = tvNext;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ActivityX2srCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX2srCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view.
    return ViewDataBinding.<ActivityX2srCorrectionBinding>inflateInternal(inflater, R.layout.activity_x2sr_correction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityX2srCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityX2srCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root element's layout params are not resolved against a
    // container.
    return ViewDataBinding.<ActivityX2srCorrectionBinding>inflateInternal(inflater, R.layout.activity_x2sr_correction, null, false, component);
  }

  public static ActivityX2srCorrectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityX2srCorrectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated from this layout; the layout id selects the concrete class, which
    // extends this one, so the cast holds.
    return (ActivityX2srCorrectionBinding)bind(component, view, R.layout.activity_x2sr_correction);
  }
}
