/*
 * Keeps three string values, detectState, date and time, and writes each to its text view during a
 * binding pass, while driving the included common_title binding alongside. Each setter stores its
 * value, sets its own bit in mDirtyFlags under this object's lock, notifies property listeners and
 * requests a rebind. executeBindings then takes and clears the flags and updates only the views
 * whose bit, or the invalidate-all bit 0x10, is set. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to the title binding, so the parent and
 * its include stay in step.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Binds detectState to tvDetectState and date and time to the two texts under it, and forwards
 * binding work to the included title.
 */
public class KhStateFragmentBindingImpl extends KhStateFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot count must match mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The common_title include sits under slot 0, the root, and its binding fills slot 4.
        // Slots 1 to 3 are left for the tag-found text views bound below.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {4},
            new int[] {com.sysato.remoteAbroad.R.layout.common_title});
        // Slots 5 to 18 are views found by id. Together with the root, the three bound texts and
        // the include, they make up the 19 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_recent_kh, 5);
        sViewsWithIds.put(R.id.tv_dkh, 6);
        sViewsWithIds.put(R.id.tv_kh_state, 7);
        sViewsWithIds.put(R.id.tv_recent_ph, 8);
        sViewsWithIds.put(R.id.tv, 9);
        sViewsWithIds.put(R.id.line_testing, 10);
        sViewsWithIds.put(R.id.tv_kh_test, 11);
        sViewsWithIds.put(R.id.wave_test, 12);
        sViewsWithIds.put(R.id.tv_test_progress, 13);
        sViewsWithIds.put(R.id.tv_test_total, 14);
        sViewsWithIds.put(R.id.line_sodium, 15);
        sViewsWithIds.put(R.id.wave_sodium, 16);
        sViewsWithIds.put(R.id.tv_salt_progress, 17);
        sViewsWithIds.put(R.id.tv_sodium_total, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public KhStateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 19-slot array, where slot 4 holds the included title's binding
        // object rather than a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private KhStateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field per include.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.sysato.remoteAbroad.view.WaveView) bindings[16]
            , (com.sysato.remoteAbroad.view.WaveView) bindings[12]
            );
        // The views at slots 0, 2 and 3 have no id and no parent field, so they are kept here.
        // executeBindings writes the date and time into slots 2 and 3.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // tvDetectState comes from slot 1 and is assigned by the parent, so only its tag is
        // cleared here.
        this.tvDetectState.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every field, and it also invalidates the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x10, which is part of all three masks in executeBindings, so the
                // next pass rewrites detectState, date and time together. Bits set earlier by
                // setters are replaced, but 0x10 already covers them, and title.invalidateAll
                // covers the title.
                mDirtyFlags = 0x10L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included title alone is enough to report true.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 6 and 32 route to the three setters, matching the ids each setter passes to
        // notifyPropertyChanged. Other ids return false, so a caller can tell the value was not
        // taken. A non-String value fails the cast with ClassCastException.
        if (7 == variableId) {
            setDetectState((String) variable);
        }
        else if (6 == variableId) {
            setDate((String) variable);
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
    public void setDetectState(@Nullable String DetectState) {
        this.mDetectState = DetectState;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0x12 in executeBindings, so a change here rewrites
            // only tvDetectState.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        // The value is stored before the rebind is requested, so the scheduled pass reads the new
        // value.
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            // Bit 0x4 pairs with mask 0x14. For example, with only date set, the flags are 0x4.
            // Then 0x4 & 0x12 and 0x4 & 0x18 are zero while 0x4 & 0x14 is 4, so only mboundView2
            // changes.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            // Bit 0x8 pairs with mask 0x18, which gates the text in mboundView3.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title uses the same owner as this binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title, the one field registered at construction.
            case 0 :
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleBinding Title, int fieldId) {
        // Only fieldId 0 is handled. It sets bit 0x1 and returns true so the base class requests a
        // rebind. Bit 0x1 is in none of the text masks, so such a pass rewrites no text and only
        // runs the title's bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during the pass
        // therefore sets a fresh bit and causes another pass, so its update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String detectState = mDetectState;
        String date = mDate;
        String time = mTime;

        // 0x12 is detectState's bit 0x2 plus the invalidate-all bit 0x10. The value, null
        // included, is passed to setText as is.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetectState, detectState);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, date);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, time);
        }
        // Runs the included title's pending bindings in this same pass, after the local texts.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): detectState
        flag 2 (0x4L): date
        flag 3 (0x8L): time
        flag 4 (0x10L): null
    flag mapping end*/
}
