/*
 * Connects the status-sensors include's 31 slots to the superclass fields and keeps the dirty-flag
 * bookkeeping that ViewDataBinding requires, though nothing is bound. mapBindings walks the root,
 * putting the root in slot 0 and the id views in slots 1 to 30 from the id table. The private
 * constructor then casts each slot in the superclass parameter order. invalidateAll sets flag 0x1
 * and schedules a pass, and executeBindings just clears it.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * No variables and no includes, so only invalidateAll sets a flag.
 */
public class IncludeX2srStatusSensorsBindingImpl extends IncludeX2srStatusSensorsBinding {

    /**
     * Null because the layout has no included bindings, so mapBindings fills no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 30 come from these ids; adding an id means raising the count of 31 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_auto, 1);
        sViewsWithIds.put(R.id.cb_auto, 2);
        sViewsWithIds.put(R.id.line_waste_volume, 3);
        sViewsWithIds.put(R.id.wave_waste, 4);
        sViewsWithIds.put(R.id.tv_waste_progress, 5);
        sViewsWithIds.put(R.id.tv_waste_volume, 6);
        sViewsWithIds.put(R.id.tv_waste_remain, 7);
        sViewsWithIds.put(R.id.line_salt_volume, 8);
        sViewsWithIds.put(R.id.wave_salt, 9);
        sViewsWithIds.put(R.id.tv_salt_progress, 10);
        sViewsWithIds.put(R.id.tv_salt_volume, 11);
        sViewsWithIds.put(R.id.tv_salt_remain, 12);
        sViewsWithIds.put(R.id.tv_dis_pump, 13);
        sViewsWithIds.put(R.id.tv_salt_pump, 14);
        sViewsWithIds.put(R.id.line_waste, 15);
        sViewsWithIds.put(R.id.iv_waste, 16);
        sViewsWithIds.put(R.id.tv_waste, 17);
        sViewsWithIds.put(R.id.tv_waste_status, 18);
        sViewsWithIds.put(R.id.line_liquid, 19);
        sViewsWithIds.put(R.id.iv_liquid, 20);
        sViewsWithIds.put(R.id.tv_liquid, 21);
        sViewsWithIds.put(R.id.tv_liquid_status, 22);
        sViewsWithIds.put(R.id.line_anti, 23);
        sViewsWithIds.put(R.id.iv_anti, 24);
        sViewsWithIds.put(R.id.tv_anti, 25);
        sViewsWithIds.put(R.id.tv_anti_status, 26);
        sViewsWithIds.put(R.id.line_fresh, 27);
        sViewsWithIds.put(R.id.iv_fresh, 28);
        sViewsWithIds.put(R.id.tv_fresh, 29);
        sViewsWithIds.put(R.id.tv_fresh_status, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeX2srStatusSensorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is slot 0 for the root plus the 30 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private IncludeX2srStatusSensorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot numbers. cbAuto is
        // slot 2 (cb_auto), rlAuto, passed twelfth, is slot 1 (rl_auto), and the last two are
        // slots 9 and 4.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (com.sysato.remoteAbroad.view.WaveView) bindings[9]
            , (com.sysato.remoteAbroad.view.WaveView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only from an invalidateAll until the next pass clears the flag.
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
        // No observed fields, so no case can match and the result is always false.
        switch (localFieldId) {
        }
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
