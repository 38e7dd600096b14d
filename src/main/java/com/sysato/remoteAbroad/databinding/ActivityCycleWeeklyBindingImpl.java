/*
 * Binds the weekly-cycle screen: a root LinearLayout holding an included common_title_text layout,
 * two LinearLayouts, a RecyclerView and a WheelView. mapBindings places each view into a slot
 * using the static tables, and the private constructor hands those slots to the superclass in its
 * own argument order, then calls invalidateAll. No variables are bound here, so the dirty flags
 * only record whether the included title changed. executeBindings clears them and runs the title's
 * bindings.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysato.remoteAbroad.BR;

public class ActivityCycleWeeklyBindingImpl extends ActivityCycleWeeklyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 the included title, 2 to 5 the views keyed by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include in slot 0 is common_title_text and fills slot 1, so bindings[1] is cast to
        // CommonTitleTextBinding.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_text"},
            new int[] {1},
            new int[] {com.sysato.remoteAbroad.R.layout.common_title_text});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.line_weekly, 2);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.lv_weekly, 3);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.line_wv, 4);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.wv_day, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityCycleWeeklyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCycleWeeklyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: line_wv sits in slot 4 but is the second
        // argument, lv_weekly in slot 3 is the third. The 1 is the single local field, id 0, used
        // for the title.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) bindings[1]
            , (com.contrarywind.view.WheelView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 1 (0x2) rather than OR-ing, and invalidates the title too so both
                // rebind together.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding's flags or the included title's bindings are still
            // outstanding.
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
        // No variables exist for this layout, so any id is ignored yet reported as accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the title observes the same lifecycle owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleTextBinding Title, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks flag 0 (0x1); other field ids return
            // false without a rebind.
            case BR._all: {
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
            // Cleared under the lock before the title executes, so a change raised during that
            // pass leaves a fresh bit.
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
