/*
 * Builds the x1pro_t_calcium binding from an inflated root. A static table assigns each of the six
 * view ids a slot in a seven-slot array. The constructor fills that array through mapBindings and
 * hands the views to the parent constructor. It then records the binding on the root and requests
 * an initial rebind. The dirty flag, guarded by the object's lock, is the only state that
 * invalidateAll, hasPendingBindings and executeBindings share.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class X1proTCalciumBindingImpl extends X1proTCalciumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the six ids use slots 1 to 6. This matches the array
        // size of 7 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arc, 1);
        sViewsWithIds.put(R.id.tv_flow, 2);
        sViewsWithIds.put(R.id.tv_rotation, 3);
        sViewsWithIds.put(R.id.tv_tube_time, 4);
        sViewsWithIds.put(R.id.donutprogress, 5);
        sViewsWithIds.put(R.id.btn_volume_start, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public X1proTCalciumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id btn_volume_start is found during the walk and stored in
        // slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private X1proTCalciumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameter list: slot 1 becomes arc, slot 6
        // becomes btnVolumeStart, slot 5 becomes donutprogress, and slots 2, 3 and 4 become the
        // three text views.
        super(bindingComponent, root, 0
            , (com.sysato.remoteAbroad.view.CircularSeekBar) bindings[1]
            , (android.widget.Button) bindings[6]
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag first and then calling setRootTag leaves the root pointing at this
        // binding, so lookups from the view return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. This call narrows it to 0x1
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment happens under the lock so that hasPendingBindings, which reads
                // under the same lock, sees a consistent value.
                mDirtyFlags = 0x1L;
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
            // Returns true for any id and keeps no reference to the variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole rebind, so hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
