/*
 * Concrete holder for the activity_kh_detect layout, which has no includes, variables or binding
 * expressions. The constructor resolves sixteen views through the id table, passes them to the
 * parent in its parameter order and marks a full rebind. executeBindings then only clears the
 * dirty word, since there is nothing to write to the views.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysato.remoteAbroad.R;

public class ActivityKhDetectBindingImpl extends ActivityKhDetectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slot 0 is the root, and every other slot comes from an id
        // in the table below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot index the constructor reads. For example, tab_content sits in
        // slot 1 and is cast to FrameLayout there.
        sViewsWithIds.put(R.id.tab_content, 1);
        sViewsWithIds.put(R.id.tab_line, 2);
        sViewsWithIds.put(R.id.linear_bottom, 3);
        sViewsWithIds.put(R.id.line_tab_add, 4);
        sViewsWithIds.put(R.id.iv_tab_add, 5);
        sViewsWithIds.put(R.id.tv_tab_add_title, 6);
        sViewsWithIds.put(R.id.line_tab_test, 7);
        sViewsWithIds.put(R.id.iv_tab_test, 8);
        sViewsWithIds.put(R.id.tv_tab_test_title, 9);
        sViewsWithIds.put(R.id.line_data, 10);
        sViewsWithIds.put(R.id.iv_tab_data, 11);
        sViewsWithIds.put(R.id.tv_tab_data_title, 12);
        sViewsWithIds.put(R.id.line_tab_set, 13);
        sViewsWithIds.put(R.id.iv_tab_set, 14);
        sViewsWithIds.put(R.id.tv_tab_set_title, 15);
    }

    public ActivityKhDetectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the fifteen mapped ids, the highest index being 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityKhDetectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, and onFieldChange below has no cases, so it always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            );
        // rlBg is slot 0, the root. Its layout tag is cleared, and setRootTag then tags the root
        // with this binding for later bind calls.
        this.rlBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means rebind everything; requestRebind schedules the
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so true is returned for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, the pass only resets the flags. hasPendingBindings then reports
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
