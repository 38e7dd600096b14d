/*
 * Shows two nullable strings, ml and startTime, in the doseValueTxt and startTimeTxt text views of
 * a LinearLayout row. Each setter stores its value, sets its own bit in mDirtyFlags, notifies
 * property listeners and asks for a rebind. executeBindings later takes and clears the mask and
 * rewrites only the text views whose bits are set, with null shown as "". Bit 0x4, set by
 * invalidateAll, counts for both views, so the first bind fills both texts.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class ItemFivePlanListBindingImpl extends ItemFivePlanListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that only need an id lookup get array slots 3 to 5; slots 0 to 2 hold the root,
        // startTimeTxt and doseValueTxt, which carry expressions.
        sViewsWithIds.put(R.id.view_head, 3);
        sViewsWithIds.put(R.id.num_txt, 4);
        sViewsWithIds.put(R.id.view_vertical, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFivePlanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 6 entries, whose indexes match
        // those passed to the superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFivePlanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable objects are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        // The tags that marked these views for mapping are cleared once the views are held in
        // fields.
        this.doseValueTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startTimeTxt.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks 0x5 and 0x6, so the next bind rewrites both text views.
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
        // Ids 14 and 28 route to the two setters; any other id returns false, so a caller can tell
        // the variable does not belong to this layout.
        if (14 == variableId) {
            setMl((String) variable);
        }
        else if (28 == variableId) {
            setStartTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMl(@Nullable String Ml) {
        this.mMl = Ml;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id passed here matches the one setVariable accepts for ml, so listeners and the bind
        // both see the change.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setStartTime(@Nullable String StartTime) {
        this.mStartTime = StartTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask under the lock means a setter that runs during binding
        // sets a fresh bit and causes another pass, not a lost update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mlString = mMl;
        java.lang.String startTimeString = mStartTime;

        // 0x5 is the ml bit plus the invalidate bit: after only setStartTime the mask is 0x2, 0x2
        // & 0x5 is 0, and doseValueTxt is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            // read ml == null ? "" : ml
            mlString = (mlString == null) ? "" : mlString;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read startTime == null ? "" : startTime
            startTimeString = (startTimeString == null) ? "" : startTimeString;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doseValueTxt, mlString);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeTxt, startTimeString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered there is never a field change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ml
        flag 1 (0x2L): startTime
        flag 2 (0x4L): null
    flag mapping end*/
}
