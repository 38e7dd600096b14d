/*
 * Implements the include_change_water binding for a layout with no expressions. The constructor
 * maps nine views with ids into slots 1 to 9 of a 10-slot array, with slot 0 holding the root
 * FrameLayout, and hands them to the parent constructor. The only state is a dirty-flag long with
 * a single full-refresh bit. invalidateAll sets that bit and executeBindings clears it without
 * writing to any view. hasPendingBindings therefore reports true only between an invalidation and
 * the next pass.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IncludeChangeWaterBindingImpl extends IncludeChangeWaterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapping needs only the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.wv_wast, 1);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.iv_wast_sensor, 2);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.wv_time_out, 3);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.iv_discharge_pump, 4);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.iv_liquids_sensor, 5);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.wv_salt, 6);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.iv_salt_pump, 7);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.wv_fresh, 8);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.iv_fresh_pump, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public IncludeChangeWaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeChangeWaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.sysato.remoteAbroad.view.WaveView) bindings[8]
            , (com.sysato.remoteAbroad.view.WaveView) bindings[6]
            , (com.sysato.remoteAbroad.view.waveView.WaveViewPro) bindings[3]
            , (com.sysato.remoteAbroad.view.WaveView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag was only needed while mapping, so it is cleared before setRootTag marks
        // the root for this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; while it is set, hasPendingBindings returns true.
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
        // The local field count is 0, so no observed change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views; the pass only clears the flag so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
