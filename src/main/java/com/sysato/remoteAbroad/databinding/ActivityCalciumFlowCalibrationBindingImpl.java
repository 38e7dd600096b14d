/*
 * Binds one screen's views. The constructor collects 14 views into an index array and passes the
 * typed ones to the parent's fields. The included title layout's binding becomes a child, and its
 * invalidation, pending check, lifecycle owner and rebinding all follow this object's. Work is
 * tracked in one bit mask guarded by the instance lock. Bit 0 marks a change reported by the
 * title, bit 1 marks a full invalidation, and executeBindings clears the mask before rebinding the
 * title.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysato.remoteAbroad.R;

public class ActivityCalciumFlowCalibrationBindingImpl extends ActivityCalciumFlowCalibrationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and the common_title include inside it lands in slot 1,
        // so 14 slots cover the root, the include and the twelve id'd views in slots 2 through 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        // Each id maps to a fixed slot that the super call below casts from, so moving an id here
        // means changing the matching cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_rotation, 2);
        sViewsWithIds.put(R.id.tv_rotation, 3);
        sViewsWithIds.put(R.id.tv_rpm, 4);
        sViewsWithIds.put(R.id.start_empty, 5);
        sViewsWithIds.put(R.id.rl_add_time, 6);
        sViewsWithIds.put(R.id.tv_add_time, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_add_start, 9);
        sViewsWithIds.put(R.id.tv_start_time, 10);
        sViewsWithIds.put(R.id.tv_volume, 11);
        sViewsWithIds.put(R.id.et_volume, 12);
        sViewsWithIds.put(R.id.tv_complete, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCalciumFlowCalibrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 14-element array using sIncludes
        // and sViewsWithIds; the private constructor only reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCalciumFlowCalibrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the title binding, which is local field 0
        // in onFieldChange. Arguments follow the parent constructor's parameter order, not slot
        // order, e.g. slot 12 (et_volume) is passed first.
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
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it.
        setRootTag(root);
        // Field initializers run once super(...) returns, so mDirtyFlags is all ones here;
        // invalidateAll replaces that with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidation bit. It replaces rather than ORs any title
                // bit, since a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so it also rebinds all its views.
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
        // Pending work in the title also counts, since executeBindings rebinds it.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleBinding TitleObj, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other field ids return false and leave the mask alone.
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
        synchronized(this) {
            // Cleared before the title rebinds, so a change reported during that rebind sets its
            // bit again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
