/*
 * Connects the tab views to the fields of the superclass and binds no data. mapBindings fills a
 * 13-slot array from the ids in sViewsWithIds, and the private constructor passes slots 1 to 12 on
 * in the superclass's parameter order. There are no variables, includes or observed fields, so the
 * single dirty flag only tracks invalidation, and executeBindings just clears it.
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
 * Maps the tab bar views. The layout has no binding expressions or includes.
 */
public class ActivityFiveMainBindingImpl extends ActivityFiveMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0 is the root and 1 to 12 the views with ids.
        sIncludes = null;
        // Slots follow the tabs, each as row, icon, title: bottle 1 to 3, plan 4 to 6, manual 7 to
        // 9 and set 10 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_tab_bottle, 1);
        sViewsWithIds.put(R.id.iv_tab_bottle, 2);
        sViewsWithIds.put(R.id.tv_tab_bottle_title, 3);
        sViewsWithIds.put(R.id.line_tab_plan, 4);
        sViewsWithIds.put(R.id.iv_tab_plan, 5);
        sViewsWithIds.put(R.id.tv_tab_plan_title, 6);
        sViewsWithIds.put(R.id.line_tab_manual, 7);
        sViewsWithIds.put(R.id.iv_tab_manual, 8);
        sViewsWithIds.put(R.id.tv_tab_manual_title, 9);
        sViewsWithIds.put(R.id.line_tab_set, 10);
        sViewsWithIds.put(R.id.iv_tab_set, 11);
        sViewsWithIds.put(R.id.tv_tab_set_title, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFiveMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Null sIncludes is passed because nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFiveMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since there is no title or other binding to observe. Icons come from
        // slots 2, 8, 5 and 11 to match the superclass's bottle, manual, plan, set order rather
        // than slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings stays true until the first pass.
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
        // Only invalidation can make this true, because 0x1 is the only flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is all this pass does, as no view has an expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
