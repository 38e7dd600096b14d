/*
 * Copies startDate and endDate into tvStart and tvEnd and runs the included title binding. Each
 * setter stores its string, sets its own dirty bit, notifies its property id and requests a
 * rebind. executeBindings then takes and clears the bits under a lock and rewrites only the
 * TextViews whose bit, or the initial-bind bit 0x8, is set. The title binding is invalidated,
 * polled, given the lifecycle owner and executed along with this one.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Binds startDate and endDate to the views of activity_select_time.xml and runs the included
 * bindings.
 */
public class ActivitySelectTimeBindingImpl extends ActivitySelectTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1..2 tagged views, then the include, then the views with ids. The
        // count 6 must match mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_text"},
            new int[] {3},
            new int[] {R.layout.common_title_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_start, 4);
        sViewsWithIds.put(R.id.rl_end, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySelectTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots come out as 0 root, 1 tvStart, 2 tvEnd, 3 title include, 4 rlStart, 5 rlEnd.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStart.setTag(null);
        // Both date views were found by tag, and those tags are cleared once they are held in
        // fields.
        this.tvEnd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both setText masks, so the next pass writes both dates even if
                // neither setter has run.
                mDirtyFlags = 0x8L;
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
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 routes to setStartDate and 10 to setEndDate, the ids each setter notifies; a
        // non-String value throws ClassCastException, and other ids return false.
        if (27 == variableId) {
            setStartDate((String) variable);
        }
        else if (10 == variableId) {
            setEndDate((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStartDate(@Nullable String StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            // Example: setStartDate("x") on clean flags gives 0x2; 0x2 & 0xa is non-zero, so
            // tvStart is set, while 0x2 & 0xc is zero, so tvEnd is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setEndDate(@Nullable String EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            // Its own bit, 0x4, keeps an end-date change from rewriting tvStart.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleTextBinding Title, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so the base class schedules a rebind; other ids
        // return false.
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
        synchronized(this) {
            // Taking and clearing together means a setter racing this pass sets a fresh bit that
            // the following pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released; a setter that changes a field now also sets its bit
        // again, so the newer value is written on the next pass.
        java.lang.String startDate = mStartDate;
        java.lang.String endDate = mEndDate;

        // 0xa is the startDate bit 0x2 plus the initial-bind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, startDate);
        }
        // 0xc is the endDate bit 0x4 plus the initial-bind bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, endDate);
        }
        // Runs on every pass, whatever bits were set here.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): startDate
        flag 2 (0x4L): endDate
        flag 3 (0x8L): null
    flag mapping end*/
}
