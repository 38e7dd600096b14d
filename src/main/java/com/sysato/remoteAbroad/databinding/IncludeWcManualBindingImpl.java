/*
 * Implements the include_wc_manual binding for a layout with no expressions or variables. The
 * constructor maps eight views with ids into slots 1 to 8 of a 9-slot array. It takes the root
 * LinearLayout from slot 0 as manualBg and passes all of them to the parent constructor. A single
 * dirty bit records that a pass is due: invalidateAll sets it and executeBindings clears it
 * without touching any view.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeWcManualBindingImpl extends IncludeWcManualBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the id table is used when mapping.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.line_discharge, 1);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_dis_s, 2);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.cb_discharge, 3);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.line_salt, 4);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_salt_s, 5);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.cb_salt, 6);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.line_fresh, 7);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.cb_fresh, 8);
    }

    public IncludeWcManualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeWcManualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The root is held in the public manualBg field, so its mapping tag is cleared through
        // that field before setRootTag marks it for this binding.
        this.manualBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; hasPendingBindings reports true until executeBindings
                // runs.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field and every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
