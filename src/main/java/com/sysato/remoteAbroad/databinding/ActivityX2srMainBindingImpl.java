/*
 * Builds the main layout's binding from an inflated tree, using a static table that gives each of
 * eleven view ids a slot in a twelve-element array. Slot 0 holds the root LinearLayout, and there
 * are no included layouts. The binding has no variables and no observed fields, so its dirty flags
 * only record that a refresh was requested, and executeBindings just clears them. The private
 * constructor casts each slot to the type the parent expects, stores the root, then requests the
 * first pass.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityX2srMainBindingImpl extends ActivityX2srMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the FrameLayout passed as tabContent; slots 1 to 11 together cover every view
        // the parent stores.
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tab_content, 1);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tab_line, 2);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.line_tab_status, 3);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.iv_tab_status, 4);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_tab_status_title, 5);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.line_tab_exchange, 6);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.iv_tab_exchange, 7);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_tab_exchange_title, 8);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.line_tab_set, 9);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.iv_tab_set, 10);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_tab_set_title, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityX2srMainBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 here is one more than the highest slot in sViewsWithIds, leaving slot 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityX2srMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's marker tag on the root, then tags root with this binding so a later
        // bind can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else is tracked; any nonzero value makes
                // hasPendingBindings return true.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change reports false, so no rebind is ever triggered from
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound after clearing, so a pass only resets the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
