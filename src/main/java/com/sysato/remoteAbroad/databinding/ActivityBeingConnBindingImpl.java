/*
 * Builds the connecting screen binding from an inflated view tree: sViewsWithIds assigns each of
 * the 17 views with an id an array slot, and the constructor passes those views to the abstract
 * base. Unlike the other screens it has no include and no observed fields, so the local field
 * count is 0. mDirtyFlags only ever holds the invalidate-all bit, and executeBindings just clears
 * it. Once constructed, the object mainly serves as a holder of view references.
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
 * Maps the connecting screen's views. The layout has no binding expressions or includes.
 */
public class ActivityBeingConnBindingImpl extends ActivityBeingConnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots: 0 is the root and 1 to 17 the views with ids.
        sIncludes = null;
        // Slot numbers run from 1 to 17 in the order the ids are listed; the constructor's casts
        // rely on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.line_conn_bg, 2);
        sViewsWithIds.put(R.id.iv_round1, 3);
        sViewsWithIds.put(R.id.iv_round2, 4);
        sViewsWithIds.put(R.id.tv_conn, 5);
        sViewsWithIds.put(R.id.line_prs, 6);
        sViewsWithIds.put(R.id.circle_progress, 7);
        sViewsWithIds.put(R.id.tv_progress, 8);
        sViewsWithIds.put(R.id.iv_mark, 9);
        sViewsWithIds.put(R.id.tv_failure, 10);
        sViewsWithIds.put(R.id.tv_help1, 11);
        sViewsWithIds.put(R.id.tv_help2, 12);
        sViewsWithIds.put(R.id.line_network, 13);
        sViewsWithIds.put(R.id.line24g, 14);
        sViewsWithIds.put(R.id.line_updated, 15);
        sViewsWithIds.put(R.id.tv_other, 16);
        sViewsWithIds.put(R.id.tv_retry, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBeingConnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 18 slots in one walk of the tree before the base constructor needs
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityBeingConnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go in the base constructor's parameter order, grouped by type: the ProgressBar at
        // slot 7, then the ImageViews, the LinearLayouts and the TextViews. The order follows the
        // parameters, not the slot numbers. Changing a slot number without changing the matching
        // cast passes the wrong view, or throws ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag; setRootTag then stores this binding on root so it
        // can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only flag bit, 0x1, and schedules a pass that has nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no included binding there is no child to invalidate, so only this binding's
                // bit is set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value can only be the invalidate-all bit, since no setter or field
            // listener sets another.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because this class holds no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 nothing is observed, so no change can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock is all a pass does; it ends pending state, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value lasts only until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
