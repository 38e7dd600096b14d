/*
 * Binds the plan list row. setTime and setMl store a string, set a dirty bit and request a rebind;
 * executeBindings later copies the values into tvTime and tvMl. Bit 0x1 marks ml, 0x2 marks time
 * and 0x4 marks a full invalidation, so each text view is written only when its own bit or 0x4 is
 * set. setVariable lets callers that know only variable ids reach the same setters.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysato.remoteAbroad.R;

public class ItemX2srPlanListBindingImpl extends ItemX2srPlanListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two icons are mapped by id, to slots 3 and 4. The constructor casts show that
        // slots 1 and 2 hold tvTime and tvMl.
        sViewsWithIds.put(R.id.iv_plan_icon, 3);
        sViewsWithIds.put(R.id.iv_ml, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemX2srPlanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemX2srPlanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMl.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which both text checks in executeBindings
                // test through the 0x5 and 0x6 masks.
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
        // Ids 14 and 32 are the ids the two setters pass to notifyPropertyChanged. Any other id is
        // ignored and reported as not set, and a value that is not a String fails the cast.
        if (14 == variableId) {
            setMl((String) variable);
        }
        else if (32 == variableId) {
            setTime((String) variable);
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
            // The bit is or-ed in under the lock that executeBindings uses to read and clear the
            // flags, so a bit set during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Works on a snapshot and resets the field at once. A setter called during this pass
            // then marks a new rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMlJavaLangObjectNull = null;
        boolean mMlIsNull = false;
        java.lang.String mTimeJavaLangObjectNull = null;
        boolean mTimeIsNull = false;
        java.lang.String mMl = this.mMl;
        java.lang.String mTime = this.mTime;

        // 0x5 means the ml bit or the full-invalidation bit. For example, after setTime alone the
        // word is 0x2, so this test fails and tvMl keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {
                // read mMl == null
                mMlIsNull = (mMl == null);
            if((dirtyFlags & 0x5L) != 0) {
                if(mMlIsNull) {
                        // These higher bits record which null branch was taken, only in the local
                        // copy.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read mTime == null
                mTimeIsNull = (mTime == null);
            if((dirtyFlags & 0x6L) != 0) {
                if(mTimeIsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read mTime == null ? "00:00" : mTime
                mTimeJavaLangObjectNull = ((mTimeIsNull) ? ("00:00") : (mTime));
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // read mMl == null ? "0ml" : mMl
                mMlJavaLangObjectNull = ((mMlIsNull) ? ("0ml") : (mMl));
        }
        // The views are written last, once both display values are ready. Example: setMl(null)
        // leaves 0x1, so tvMl shows "0ml" and tvTime is untouched because 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvMl, mMlJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, mTimeJavaLangObjectNull);
        }
    }
}
