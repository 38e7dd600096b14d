/*
 * Abstract binding for the item_record_list layout that exposes the ivReply and lineItem views and
 * holds three bindable variables: a MsgRecord named msgRecord and two strings, replayDate and
 * sendDate. Each variable has an abstract setter for the concrete subclass and a getter that
 * returns the stored value. The static inflate and bind methods create or wrap an instance through
 * ViewDataBinding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.model.MsgRecord;

public abstract class ItemRecordListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final LinearLayout lineItem;

  /**
   * All three variables are null until their setters run, and each getter returns its value as
   * stored.
   */
  @Bindable
  protected MsgRecord mMsgRecord;

  @Bindable
  protected String mReplayDate;

  @Bindable
  protected String mSendDate;

  /**
   * _localFieldCount is the number of observable fields the subclass asks the base binding to
   * track.
   */
  protected ItemRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivReply, LinearLayout lineItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReply = ivReply;
    this.lineItem = lineItem;
  }

  /**
   * The subclass decides which views each setter refreshes; this class only stores and returns the
   * values.
   */
  public abstract void setMsgRecord(@Nullable MsgRecord msgRecord);

  @Nullable
  public MsgRecord getMsgRecord() {
    return mMsgRecord;
  }

  public abstract void setReplayDate(@Nullable String replayDate);

  @Nullable
  public String getReplayDate() {
    return mReplayDate;
  }

  public abstract void setSendDate(@Nullable String sendDate);

  @Nullable
  public String getSendDate() {
    return mSendDate;
  }

  @NonNull
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_record_list under root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemRecordListBinding>inflateInternal(inflater, R.layout.item_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the result to a
    // container.
    return ViewDataBinding.<ItemRecordListBinding>inflateInternal(inflater, R.layout.item_record_list, null, false, component);
  }

  @NonNull
  public static ItemRecordListBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is item_record_list.
    return (ItemRecordListBinding)bind(component, view, R.layout.item_record_list);
  }
}
