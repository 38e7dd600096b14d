/*
 * Types the views of activity_feedback_content and holds three bindable values, a name, an sn
 * string and an isSn flag, that the subclass turns into text and visibility. Getters read the
 * protected fields directly, while setters are abstract so the subclass can mark its dirty bits
 * and request a rebind whenever a value changes. The factories inflate or bind the layout through
 * the data-binding library, using DataBindingUtil's default component when none is given.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityFeedbackContentBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RelativeLayout rlOptional;

  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView tvDevice;

  /**
   * A plain View rather than a widget subclass, so only View members are available through this
   * field.
   */
  @NonNull
  public final View vLine;

  /**
   * Written only by the subclass setter; null is allowed and is shown as an empty string by the
   * subclass.
   */
  @Bindable
  protected String mName;

  /**
   * Boxed, so it may be null; the subclass unboxes null as false, which hides the sn text.
   */
  @Bindable
  protected Boolean mIsSn;

  /**
   * A null value shows as empty text in the subclass.
   */
  @Bindable
  protected String mSn;

  protected ActivityFeedbackContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContact, EditText etContent, RelativeLayout rlOptional,
      CommonTitleBinding title, TextView tvDevice, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContact = etContact;
    this.etContent = etContent;
    this.rlOptional = rlOptional;
    this.title = title;
    setContainedBinding(this.title);
    this.tvDevice = tvDevice;
    this.vLine = vLine;
  }

  /**
   * Implementations must also flag the change and schedule a rebind, or the view keeps the old
   * text.
   */
  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setIsSn(@Nullable Boolean IsSn);

  @Nullable
  public Boolean getIsSn() {
    return mIsSn;
  }

  public abstract void setSn(@Nullable String Sn);

  @Nullable
  public String getSn() {
    return mSn;
  }

  @NonNull
  public static ActivityFeedbackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_feedback_content, selecting the concrete subclass through the library by
    // layout id.
    return ViewDataBinding.<ActivityFeedbackContentBinding>inflateInternal(inflater, R.layout.activity_feedback_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackContentBinding>inflateInternal(inflater, R.layout.activity_feedback_content, null, false, component);
  }

  public static ActivityFeedbackContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_feedback_content tree; the cast relies on the layout id
    // picking this class's implementation.
    return (ActivityFeedbackContentBinding)bind(component, view, R.layout.activity_feedback_content);
  }
}
