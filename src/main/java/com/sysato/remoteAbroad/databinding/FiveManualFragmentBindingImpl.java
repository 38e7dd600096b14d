/*
 * Binds the views of the five_manual_fragment layout to the fields of FiveManualFragmentBinding
 * and keeps its included common_title binding in step with it. The public constructor has
 * mapBindings walk the view tree into a 13-slot array. The private constructor casts those slots
 * into the parent's fields, then tags the root and calls invalidateAll to schedule the first pass.
 * Dirty state lives in one long, mDirtyFlags, guarded by synchronizing on this. onChangeTitle and
 * invalidateAll set its bits, hasPendingBindings reads them, and executeBindings clears them and
 * rebinds the title.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.remoteAbroad.R;

public class FiveManualFragmentBindingImpl extends FiveManualFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: index 0 is the root LinearLayout, 1 is the included title, and 2 to 12
        // are the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside slot 0, is tagged common_title and lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        // Maps each view id to its slot in the bindings array; for example, R.id.lv_pump goes to
        // 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_select, 2);
        sViewsWithIds.put(R.id.tv_canal_name, 3);
        sViewsWithIds.put(R.id.iv_select, 4);
        sViewsWithIds.put(R.id.circle_progress, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
        sViewsWithIds.put(R.id.line_flow, 7);
        sViewsWithIds.put(R.id.tv_flow, 8);
        sViewsWithIds.put(R.id.tv_rotation, 9);
        sViewsWithIds.put(R.id.tv_start, 10);
        sViewsWithIds.put(R.id.line_list, 11);
        sViewsWithIds.put(R.id.lv_pump, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FiveManualFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FiveManualFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the title. The arguments follow
        // the parent's parameter order, not slot order, so the first one is the ProgressBar from
        // slot 5 and the title comes from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (com.sysato.remoteAbroad.view.MyListView) bindings[12]
            , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to find it, so setRootTag can store this
        // binding there instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first pass runs without any outside
        // trigger.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. Assigning it instead of OR-ing drops a pending
                // 0x1, which the full pass covers anyway.
                mDirtyFlags = 0x2L;
        }
        // Cascades to the included binding so its own bindings rerun too.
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
        // Even with no local bits set, a pending rebind in the title counts as pending here.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no variables, so every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title gets the same lifecycle owner, so anything it observes follows that owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleBinding Title, int fieldId) {
        // Only field id 0 marks this binding dirty, by setting bit 0x1. Any other id returns false
        // and schedules nothing.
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
            // Flags are cleared before the child runs, so a change raised during the pass sets
            // fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so the only work is running the title's
        // pending bindings now.
        executeBindingsOn(title);
    }
    /**
     * Starts with all 64 bits set, so the binding reads as pending until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
