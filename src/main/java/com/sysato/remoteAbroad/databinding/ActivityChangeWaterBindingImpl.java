/*
 * Fills the fields of ActivityChangeWaterBinding from a 23-slot array built over the inflated
 * tree. Two included bindings, inCw and inManual, are observed as local fields 1 and 0. Each is
 * invalidated, checked for pending work, given the lifecycle owner and rebound together with this
 * object. A bit mask under the instance lock has one bit per include and a third for full
 * invalidation. executeBindings clears the mask and then rebinds both includes.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysato.remoteAbroad.R;

public class ActivityChangeWaterBindingImpl extends ActivityChangeWaterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Of the 23 slots, 0 is the root lineBg, 1 and 2 are the LinearLayouts holding the
        // includes, 3 and 4 are the include bindings, and 5 to 22 are the id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // include_wc_manual sits inside the view in slot 1, and its binding goes to slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"include_wc_manual"},
            new int[] {4},
            new int[] {R.layout.include_wc_manual});
        // include_change_water sits inside slot 2, and its binding goes to slot 3, so the binding
        // slots run opposite to the container slots.
        sIncludes.setIncludes(2, 
            new String[] {"include_change_water"},
            new int[] {3},
            new int[] {R.layout.include_change_water});
        // Each id is fixed to the slot the super call casts from; for example refresh at 9 becomes
        // the SwipeRefreshLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_select, 5);
        sViewsWithIds.put(R.id.tv_mode, 6);
        sViewsWithIds.put(R.id.arrow, 7);
        sViewsWithIds.put(R.id.iv_set, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.osv, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.tv_progress, 12);
        sViewsWithIds.put(R.id.line_ex_plan, 13);
        sViewsWithIds.put(R.id.iv_more, 14);
        sViewsWithIds.put(R.id.iv_add_plan, 15);
        sViewsWithIds.put(R.id.rl_cycle, 16);
        sViewsWithIds.put(R.id.tv_cycle_time, 17);
        sViewsWithIds.put(R.id.tv_week, 18);
        sViewsWithIds.put(R.id.line_recycler, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.line_bottom, 21);
        sViewsWithIds.put(R.id.tv_total_min, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityChangeWaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 23-element array in a single pass, using the include and id tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityChangeWaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is inManual and 1 is inCw, as onFieldChange switches on
        // them. That numbering differs from argument order, where inCw (slot 3) comes before
        // inManual (slot 4).
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (com.sysato.remoteAbroad.databinding.IncludeChangeWaterBinding) bindings[3]
            , (com.sysato.remoteAbroad.databinding.IncludeWcManualBinding) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (com.sysato.remoteAbroad.view.MySwipeMenuRecyclerView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            );
        // lineBg is slot 0, the root, so its tag is cleared like the tags of the two unnamed
        // containers below.
        this.lineBg.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so a later bind on it returns this instance.
        setRootTag(root);
        // The all-ones value from the field initializer is replaced here by 0x4, and the first
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, full invalidation; bits 0x1 and 0x2 belong to inManual and inCw.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated too, so every view in them rebinds.
        inCw.invalidateAll();
        inManual.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either include counts, because executeBindings runs both.
        if (inCw.hasPendingBindings()) {
            return true;
        }
        if (inManual.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same lifecycle owner as this binding.
        inCw.setLifecycleOwner(lifecycleOwner);
        inManual.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 route to the matching include handler; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInManual((com.sysato.remoteAbroad.databinding.IncludeWcManualBinding) object, fieldId);
            case 1 :
                return onChangeInCw((com.sysato.remoteAbroad.databinding.IncludeChangeWaterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInManual(com.sysato.remoteAbroad.databinding.IncludeWcManualBinding InManualObj, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which matches inManual's local id 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInCw(com.sysato.remoteAbroad.databinding.IncludeChangeWaterBinding InCwObj, int fieldId) {
        // Only fieldId 0 sets bit 0x2, which matches inCw's local id 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change reported during their rebind sets its
            // bit again for the next pass.
            mDirtyFlags = 0;
        }
        // inCw is rebound before inManual.
        executeBindingsOn(inCw);
        executeBindingsOn(inManual);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inManual
        flag 1 (0x2L): inCw
        flag 2 (0x4L): null
    flag mapping end*/
}
