/*
 * Builds the flowerpot editor binding from an inflated view tree. The static tables assign array
 * slots to the common_title_text include and to each view with an id. The constructor chain fills
 * those slots with mapBindings and passes them to the abstract base. Dirty state is the
 * mDirtyFlags bit set under synchronized(this), set by invalidateAll and onChangeTitle and drained
 * by executeBindings. A pass binds no local values and only forwards to the included title.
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
 * Maps the flowerpot editor's views and forwards binding work to the included title.
 */
public class ActivityAddEditFlowerBindingImpl extends ActivityAddEditFlowerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots: 0 is the root, 1 the include and 2 to 7 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The common_title_text include lies inside the root at slot 0; its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_text"},
            new int[] {1},
            new int[] {R.layout.common_title_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_name, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.rl_arrows, 4);
        sViewsWithIds.put(R.id.tv_arrows, 5);
        sViewsWithIds.put(R.id.tv_drip, 6);
        sViewsWithIds.put(R.id.rl_del, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddEditFlowerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 8 slots in one walk of the tree before the base constructor needs
        // the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddEditFlowerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go in the base constructor's parameter order: rl_arrows 4, rl_del 7, rl_name 2,
        // title 1, tv_arrows 5, tv_drip 6, tv_name 3. These must stay in step with the slot
        // numbers in the static block.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag; setRootTag then stores this binding on root so it
        // can be recovered from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit 0x2 over the all-ones initial value and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The title keeps separate flags, so it is invalidated as well.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are tested under the lock, then the title is asked outside it.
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
        // Returns true for any id without storing a value; this class has no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner reaches both this binding and the included title.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, the included title.
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleTextBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records the title change so hasPendingBindings returns true until
                    // the next pass.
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
            // Copying and zeroing under one lock keeps any change made during the pass for the
            // following pass.
            mDirtyFlags = 0;
        }
        // Runs whatever the title binding has pending within this pass.
        executeBindingsOn(title);
    }
    /**
     * Replaced by 0x2 through the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
