/*
 * Holds the 13 views of the manual exchange include, which callers reach through the superclass
 * fields; no values are bound into them. mapBindings fills 14 slots from the id table, and the
 * constructor casts them in the superclass parameter order. invalidateAll sets flag 0x1 and
 * schedules a pass, and executeBindings only clears that flag. So hasPendingBindings is true only
 * between an invalidate and the next pass.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * No variables and no includes, so only invalidateAll sets a flag.
 */
public class IncludeX2srExchangeManualBindingImpl extends IncludeX2srExchangeManualBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 13 come from these ids; slot 0 is the root LinearLayout, so mapBindings needs
        // 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_pump, 1);
        sViewsWithIds.put(R.id.line_discharge, 2);
        sViewsWithIds.put(R.id.tv_dis_run, 3);
        sViewsWithIds.put(R.id.tv_dis_s, 4);
        sViewsWithIds.put(R.id.cb_discharge, 5);
        sViewsWithIds.put(R.id.line_salt, 6);
        sViewsWithIds.put(R.id.tv_salt_run, 7);
        sViewsWithIds.put(R.id.tv_salt_s, 8);
        sViewsWithIds.put(R.id.cb_salt, 9);
        sViewsWithIds.put(R.id.line_fresh, 10);
        sViewsWithIds.put(R.id.tv_fresh_run, 11);
        sViewsWithIds.put(R.id.tv_fresh, 12);
        sViewsWithIds.put(R.id.cb_fresh, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public IncludeX2srExchangeManualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeX2srExchangeManualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. The casts follow the superclass
        // parameter order, not slot order: the first argument is slot 5, the cb_discharge
        // CheckBox.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag and then calling setRootTag ties this binding to the root view in
        // place of the layout marker.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag so the first pass runs.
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
        // The switch has no cases, so every field change returns false and requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flag, which makes hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
