/*
 * Pushes the content and title strings into tvContent and tvTitle for the alarm dialog layout.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those flags under the lock and writes only the text views whose bit, or
 * the invalidate-all bit, is set. A null string is shown as an empty string. setVariable sends the
 * numeric ids 5 and 33 to the same setters, so both paths update the views the same way.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class ActivityAlarmDialogBindingImpl extends ActivityAlarmDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slots in the array that mapBindings fills. Slots 0 to 2 (the
        // root, tvTitle and tvContent) are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_cancel, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.v_line, 5);
        sViewsWithIds.put(R.id.line_ok, 6);
        sViewsWithIds.put(R.id.tv_ok, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAlarmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAlarmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the lookup tags from the root and the two bound text views once mapBindings has
        // used them.
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Leaves only the invalidate-all bit set, so the first executeBindings writes both texts
        // even while content and title are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than ORing it works because the masks 0x5 and 0x6 both
                // include that bit, so this one bit marks both values as stale.
                mDirtyFlags = 0x4L;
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
        if (5 == variableId) {
            setContent((String) variable);
        }
        else if (33 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x1 marks content as stale; ORing it in keeps a pending title bit (0x2) from
            // being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked block means a setter that runs during the
        // rest of this method sets a fresh bit and gets its own rebind, instead of having that bit
        // erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Content = mContent;
        java.lang.String Title = mTitle;
        boolean contentIsNull = false;
        boolean titleIsNull = false;
        java.lang.String contentOrEmpty = null;
        java.lang.String titleOrEmpty = null;

        // The mask 0x5 matches a content change (0x1) or invalidateAll (0x4). Example: after only
        // setTitle, the flags are 0x2; 0x2 & 0x5 is 0, so tvContent is left alone, while 0x2 & 0x6
        // is 2, so tvTitle is written.
        if ((dirtyFlags & 0x5L) != 0) {

                // read content == null
                contentIsNull = (Content) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(contentIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read content == null ? '' : content
                contentOrEmpty = ((contentIsNull) ? ("") : (Content));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read title == null
                titleIsNull = (Title) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(titleIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read title == null ? '' : title
                titleOrEmpty = ((titleIsNull) ? ("") : (Title));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, contentOrEmpty);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleOrEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): title
        flag 2 (0x4L): null
        flag 3 (0x8L): title == null
        flag 4 (0x10L): title != null
        flag 5 (0x20L): content == null
        flag 6 (0x40L): content != null
    flag mapping end*/
}
