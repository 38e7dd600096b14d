/*
 * Fills the abstract name binding from the inflated view tree and runs a binding cycle whose only
 * job is the included title binding. The public constructor has mapBindings gather views into a
 * three-slot array, and the private constructor casts them into the superclass fields, then calls
 * invalidateAll for a first pass. mDirtyFlags, always accessed under synchronized(this), records
 * pending work set by invalidateAll and onChangeTitle, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Binds activity_set_name.xml.
 */
public class ActivitySetNameBindingImpl extends ActivitySetNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, then the include, then the views with ids. The count 3 must match
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The 0 is the root slot holding the include; the arrays give the common_title_text tag,
        // slot 1 and its layout.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_text"},
            new int[] {1},
            new int[] {R.layout.common_title_text});
        // et_name takes slot 2, the only slot after root and include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySetNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields a 3-element array indexed by these slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySetNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // etName comes from slot 2 and the title from slot 1; the 1 is the local field count, with
        // the title as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag associates this binding with it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass over the title binding.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2, invalidates the title and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    /**
     * True if any own bit is set, otherwise the title's own answer; read under the writers' lock.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title include receives the same lifecycle owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true to request a rebind; other ids are ignored.
     */
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleTextBinding Title, int fieldId) {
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
        // Clearing before the title runs keeps changes reported during that run from being lost.
        synchronized(this) {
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
