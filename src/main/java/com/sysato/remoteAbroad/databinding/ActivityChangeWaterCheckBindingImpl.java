/*
 * Creates the water change check binding. It maps six slots from the inflated tree (the root, the
 * included title, an image, a start button, a volume input and a complete button) and hands them
 * to the parent. One dirty-flag word is the only state: invalidateAll sets 0x2, a whole-object
 * title change sets 0x1, and executeBindings clears it and runs the title's bindings. The
 * lifecycle owner and invalidation are passed on to the title so both stay in step.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Maps the water change check views and forwards binding work to the included title.
 */
public class ActivityChangeWaterCheckBindingImpl extends ActivityChangeWaterCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 slots: 0 is the root, 1 the include and 2 to 5 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares the common_title include at slot 1 under the root at slot 0, so mapBindings
        // builds a nested binding there.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here are the indices the constructor's casts read; changing one means
        // changing the matching cast.
        sViewsWithIds.put(R.id.iv_water_line, 2);
        sViewsWithIds.put(R.id.tv_start_water, 3);
        sViewsWithIds.put(R.id.et_volume, 4);
        sViewsWithIds.put(R.id.tv_complete, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChangeWaterCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 equals the IncludedLayouts size; a slot of 6 or more would not fit the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangeWaterCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: the edit text from slot 4, the image
        // from 2, the title from 1, then the text views from 5 and 3.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding on the root lets a later bind call on that view return this
        // instance.
        setRootTag(root);
        // Sets the invalidate-all flag and schedules the first rebind, replacing the all-ones
        // initial flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested title is invalidated too, so it rebinds in the same pass.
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
        // Counts the title's pending work as well, since executeBindings also runs it.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title the same lifecycle owner as this binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title, is observed; other ids return false.
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleBinding Title, int fieldId) {
        // Only field id 0, data binding's id for a change to the whole object, sets flag 0x1.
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
            dirtyFlags = mDirtyFlags;
            // Resetting inside the lock means a title change during the rebind sets a fresh bit
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        // Runs the included title's pending bindings as part of this binding's pass.
        executeBindingsOn(title);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
