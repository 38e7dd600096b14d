/*
 * Declares the views and included title binding of the activity_tube_setting layout and the static
 * factories that build the binding. The inflate and bind overloads without a component use
 * DataBindingUtil's default component and call the overloads that pass
 * R.layout.activity_tube_setting to the ViewDataBinding helpers. ActivityTubeSettingBindingImpl
 * supplies the six views through the protected constructor, in alphabetical field order rather
 * than layout slot order.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Holds the views of activity_tube_setting.xml.
 */
public abstract class ActivityTubeSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lineBg;

  @NonNull
  public final RelativeLayout rlReset;

  @NonNull
  public final RelativeLayout rlTube;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvTubeLife;

  @NonNull
  public final TextView tvTubeTime;

  /**
   * Parameters come in field-name order, so the subclass must cast each slot into the matching
   * position; for example tvTubeTime is last although its slot is 3.
   */
  protected ActivityTubeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lineBg, RelativeLayout rlReset, RelativeLayout rlTube, CommonTitleBinding title,
      TextView tvTubeLife, TextView tvTubeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineBg = lineBg;
    this.rlReset = rlReset;
    this.rlTube = rlTube;
    this.title = title;
    // Registers title as contained in this binding, so its views are bound along with this one.
    setContainedBinding(this.title);
    this.tvTubeLife = tvTubeLife;
    this.tvTubeTime = tvTubeTime;
  }

  @NonNull
  public static ActivityTubeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTubeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTubeSettingBinding>inflateInternal(inflater, R.layout.activity_tube_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTubeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTubeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, leaving the root unattached.
    return ViewDataBinding.<ActivityTubeSettingBinding>inflateInternal(inflater, R.layout.activity_tube_setting, null, false, component);
  }

  public static ActivityTubeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTubeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from R.layout.activity_tube_setting.
    return (ActivityTubeSettingBinding)bind(component, view, R.layout.activity_tube_setting);
  }
}
