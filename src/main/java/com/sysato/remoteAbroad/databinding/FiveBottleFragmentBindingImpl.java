/*
 * Builds the five_bottle_fragment binding around an included common_title layout and keeps the two
 * in step. mapBindings fills a three-slot array: the root LinearLayout in slot 0, the common_title
 * binding in slot 1 and the ListView in slot 2. Invalidation, pending checks, the lifecycle owner
 * and binding passes are applied to this binding and then to title. A change that title reports as
 * local field 0 sets dirty bit 0x1, so a new pass runs. The dirty flags are declared after
 * executeBindings and start as all ones.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.remoteAbroad.R;

public class FiveBottleFragmentBindingImpl extends FiveBottleFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 3 matches the slot count given to mapBindings. setIncludes(0, ...) says the view in
        // slot 0 holds an include tagged common_title, whose binding goes to slot 1 and is built
        // from R.layout.common_title.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        // Only the ListView needs an id lookup; slot 2 is the first free slot after the root and
        // the include.
        sViewsWithIds.put(R.id.lv_bottle, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FiveBottleFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FiveBottleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the title binding, which onFieldChange receives
        // as id 0.
        super(bindingComponent, root, 1
            , (ListView) bindings[2]
            , (CommonTitleBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and marks title dirty too, so the first pass covers both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any earlier bits; executeBindings treats every bit alike,
                // so no pending work is lost.
                mDirtyFlags = 0x2L;
        }
        // title is invalidated as well, since this binding's pass runs title's bindings through
        // executeBindingsOn.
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
        // Even when no flag of its own is set, pending work in the title binding counts, because
        // the next pass here executes it.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are handled here: any id is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title binding uses the same lifecycle owner as this one.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding; other ids are ignored and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(CommonTitleBinding TitleBinding, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so that a rebind is requested. For example,
        // after a pass leaves the flags at 0, such a change makes them 0x1 and hasPendingBindings
        // returns true. Any other field id returns false.
        switch (fieldId) {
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
            // Clears every bit; no view of this layout is written here.
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending pass as part of this one.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
