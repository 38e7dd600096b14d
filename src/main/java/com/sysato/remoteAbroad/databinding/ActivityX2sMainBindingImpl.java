/*
 * Concrete binding for activity_x2s_main, which declares no variables or observable fields, so a
 * binding pass only clears the dirty mask. On construction mapBindings fills a fifteen-slot array
 * from the id table in the static block, with the root in slot 0. The private constructor casts
 * each slot into the parent's fields. invalidateAll sets the single dirty bit and schedules a
 * rebind, and executeBindings clears it.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class ActivityX2sMainBindingImpl extends ActivityX2sMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each tab takes three consecutive slots, its container first and then its icon and title:
        // plan 3 to 5, manual 6 to 8, tank 9 to 11, set 12 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_content, 1);
        sViewsWithIds.put(R.id.tab_line, 2);
        sViewsWithIds.put(R.id.line_tab_plan, 3);
        sViewsWithIds.put(R.id.iv_tab_plan, 4);
        sViewsWithIds.put(R.id.tv_tab_plan_title, 5);
        sViewsWithIds.put(R.id.line_tab_manual, 6);
        sViewsWithIds.put(R.id.iv_tab_manual, 7);
        sViewsWithIds.put(R.id.tv_tab_manual_title, 8);
        sViewsWithIds.put(R.id.line_tab_tank, 9);
        sViewsWithIds.put(R.id.iv_tab_tank, 10);
        sViewsWithIds.put(R.id.tv_tab_tank_title, 11);
        sViewsWithIds.put(R.id.line_tab_set, 12);
        sViewsWithIds.put(R.id.iv_tab_set, 13);
        sViewsWithIds.put(R.id.tv_tab_set_title, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityX2sMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen ids in sViewsWithIds; any new id needs this count
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityX2sMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 since nothing is observed; casts follow the parent's parameter
        // order, so bindings[7] (iv_tab_manual) comes first as ivTabManual.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag stores this binding so bind on the same
        // view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true without storing anything, for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so clearing the mask is all a binding pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
