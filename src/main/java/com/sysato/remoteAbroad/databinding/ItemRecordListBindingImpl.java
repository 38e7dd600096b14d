/*
 * Keeps one record-list row in step with three inputs (a reply date, a send date and a MsgRecord),
 * and fills four text views and the reply image from them. Each setter stores its value, sets its
 * own bit in mDirtyFlags and calls requestRebind; invalidateAll sets a fourth bit that stands for
 * every input at once. executeBindings later takes and clears the bits under the lock, then works
 * out texts and visibility from the stored values. It writes only the views whose inputs are
 * marked, and it swaps null values for string resources or an empty string.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class ItemRecordListBindingImpl extends ItemRecordListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The line_item view goes into slot 6 of the 7-slot array that mapBindings fills. It has
        // no expression and is passed to the base class only as a reference.
        sViewsWithIds.put(R.id.line_item, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemRecordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observed fields are declared, so onFieldChange never receives one. Slot 1
        // becomes ivReply and slot 6 becomes the line_item layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Each bound view's tag is cleared once it is picked up. invalidateAll at the end marks
        // every input, so the first executeBindings fills all views.
        this.ivReply.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means "everything", and each mask in executeBindings includes it: 0x9
                // for the reply date, 0xa for the send date and 0xc for the record.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id not listed changes nothing and returns false. A value of the wrong type for a
        // listed id throws ClassCastException at the cast.
        if (20 == variableId) {
            setReplayDate((String) variable);
        }
        else if (23 == variableId) {
            setSendDate((String) variable);
        }
        else if (15 == variableId) {
            setMsgRecord((com.sysato.remoteAbroad.model.MsgRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReplayDate(@Nullable String ReplayDate) {
        // The field is written before the bit is set, so the pending pass reads the new value. A
        // second call before that pass just overwrites it.
        this.mReplayDate = ReplayDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setSendDate(@Nullable String SendDate) {
        this.mSendDate = SendDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setMsgRecord(@Nullable com.sysato.remoteAbroad.model.MsgRecord MsgRecord) {
        this.mMsgRecord = MsgRecord;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs after this point marks a
            // fresh bit for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String replayDate = mReplayDate;
        java.lang.String sendDate = mSendDate;
        com.sysato.remoteAbroad.model.MsgRecord msgRecord = mMsgRecord;
        java.lang.String msgRecordDeviceName = null;
        int msgRecordReplyStatus = 0;
        java.lang.String msgRecordContent = null;
        java.lang.String msgRecordTopic = null;
        boolean replayDateNull = false;
        boolean sendDateNull = false;
        boolean msgRecordDeviceNameNull = false;
        boolean msgRecordReplyStatusOne = false;
        boolean msgRecordContentNull = false;
        boolean titleNull = false;
        java.lang.String replayDateText = null;
        java.lang.String sendDateText = null;
        java.lang.String titleText = null;
        java.lang.String contentText = null;
        int ivReplyVisibility = 0;

        // Runs after setReplayDate (0x1) or invalidateAll (0x8). For example, flags 0x2 from
        // setSendDate alone skip this block and leave mboundView4 untouched.
        if ((dirtyFlags & 0x9L) != 0) {

                // read replayDate == null
                replayDateNull = (replayDate) == (null);
                if ((dirtyFlags & 0x9L) != 0) {
                    if(replayDateNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read replayDate == null ? @string/reply_date : replayDate
                replayDateText = replayDateNull ? mboundView4.getResources().getString(R.string.reply_date) : replayDate;
        }
        // Same pattern for the send date: flags 0x2 or 0x8 pass the 0xa mask, and a null sendDate
        // shows the send_date string instead.
        if ((dirtyFlags & 0xaL) != 0) {

                // read sendDate == null
                sendDateNull = (sendDate) == (null);
                if ((dirtyFlags & 0xaL) != 0) {
                    if(sendDateNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read sendDate == null ? @string/send_date : sendDate
                sendDateText = sendDateNull ? mboundView5.getResources().getString(R.string.send_date) : sendDate;
        }
        // A null msgRecord leaves devicename and content null and replyStatus 0. The row then
        // shows empty content, a visible reply image and, with no topic either, the other_ques
        // title.
        if ((dirtyFlags & 0xcL) != 0) {



                if (msgRecord != null) {
                    // read msgRecord.devicename
                    msgRecordDeviceName = msgRecord.devicename;
                    // read msgRecord.replyStatus
                    msgRecordReplyStatus = msgRecord.replyStatus;
                    // read msgRecord.content
                    msgRecordContent = msgRecord.content;
                }

                // read msgRecord.devicename == null
                msgRecordDeviceNameNull = (msgRecordDeviceName) == (null);
                // read msgRecord.replyStatus == 1
                msgRecordReplyStatusOne = (msgRecordReplyStatus) == (1);
                // read msgRecord.content == null
                msgRecordContentNull = (msgRecordContent) == (null);
                // Bit 0x800 marks a null devicename and 0x400 a set one. The block under the 0xc00
                // mask uses 0x800 to decide whether the topic must be read.
                if ((dirtyFlags & 0x4cL) != 0) {
                    if(msgRecordDeviceNameNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(msgRecordReplyStatusOne) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(msgRecordContentNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read msgRecord.replyStatus == 1 ? View.INVISIBLE : View.VISIBLE
                ivReplyVisibility = ((msgRecordReplyStatusOne) ? (View.INVISIBLE) : (View.VISIBLE));
                // read msgRecord.content == null ? "" : msgRecord.content
                contentText = (msgRecordContentNull) ? ("") : (msgRecordContent);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

                // The topic is fetched only when devicename is null, the one case in which the
                // title uses it. For example, devicename null and topic "T" give the title "T".
                if ((dirtyFlags & 0x800L) != 0) {
                    if (msgRecord != null) {
                        // read msgRecord.topic
                        msgRecordTopic = msgRecord.topic;
                    }
                }
        }
        // The title prefers devicename over topic. For example, devicename "A" gives "A" whatever
        // the topic is.
        if ((dirtyFlags & 0xcL) != 0) {

                // read msgRecord.devicename == null ? msgRecord.topic : msgRecord.devicename
                titleText = (msgRecordDeviceNameNull) ? (msgRecordTopic) : (msgRecordDeviceName);
                titleNull = (titleText) == (null);
                if ((dirtyFlags & 0xcL) != 0) {
                    if(titleNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // falls back to @string/other_ques when neither devicename nor topic is set
                titleText = titleNull ? mboundView2.getResources().getString(R.string.other_ques) : titleText;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // text it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, replayDateText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, sendDateText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivReply.setVisibility(ivReplyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, contentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
