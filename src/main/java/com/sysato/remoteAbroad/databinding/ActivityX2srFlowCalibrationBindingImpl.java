/*
 * Wires the flow calibration layout to its binding at run time. A static table gives each view id,
 * and the included common_title layout, a slot in an array; the array filled from the inflated
 * tree supplies the views to the parent constructor. The only observed state is the title binding,
 * tracked in mDirtyFlags under the binding's lock. Changes to it, or a call to invalidateAll, set
 * bits and request a rebind; executeBindings clears the bits and runs the title's own pending
 * work. No values are written into this layout's own views.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityX2srFlowCalibrationBindingImpl extends ActivityX2srFlowCalibrationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 14 slots match the count passed to mapBindings: slot 0 is the root LinearLayout,
        // slot 1 the included title, and slots 2 to 13 the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The include sits under the root (first argument 0) and its binding lands in slot 1,
        // which the constructor casts to CommonTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.sysato.remoteAbroad.R.layout.common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.rl_rotation, 2);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_rotation, 3);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_rpm, 4);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.start_empty, 5);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.rl_add_time, 6);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_add_time, 7);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_time, 8);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_add_start, 9);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_start_time, 10);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_volume, 11);
        // Slot 12 is what the constructor passes as the first view argument, so this view ends up
        // in etVolume. Changing these numbers without changing the casts to match would put views
        // in the wrong fields or fail a cast.
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.et_volume, 12);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_complete, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityX2srFlowCalibrationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 14-element array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityX2srFlowCalibrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the title, which onFieldChange
        // sees as local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker the layout left there. setRootTag then tags
        // root with this binding, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so every field above is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full refresh, apart from bit 0, which the flag mapping
                // assigns to the title.
                mDirtyFlags = 0x2L;
        }
        // The included title keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the included title counts as pending for this binding too.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title on the same lifecycle owner as this layout.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title; any other id is ignored and reports no change.
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleBinding Title, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the title sets bit 0 and returns true, which makes the base class
            // request a rebind; other field ids report no change.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the title runs, so any change that arrives during the pass
            // sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the title's pending bindings, the only binding work this layout has.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
    */
}
