/*
 * Concrete binding for flowerpot_fragment. The public constructor has mapBindings spread the view
 * tree over twelve slots, and the private constructor casts them into the parent's eleven view
 * fields and its title. The root LinearLayout keeps its own field. The only observed field is the
 * included title. mDirtyFlags, synchronized on this, holds 0x1 for a title change and 0x2 for a
 * full refresh; executeBindings zeroes it and flushes the title.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.remoteAbroad.R;

public class FlowerpotFragmentBindingImpl extends FlowerpotFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root LinearLayout, 1 is the common_title include, and 2 to 11 are
        // the ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        // Each id gets one slot; for example, osv goes to slot 2 and gv_drop to slot 11.
        sViewsWithIds.put(R.id.osv, 2);
        sViewsWithIds.put(R.id.wave, 3);
        sViewsWithIds.put(R.id.tv_total, 4);
        sViewsWithIds.put(R.id.tv_day_left, 5);
        sViewsWithIds.put(R.id.tv_remain, 6);
        sViewsWithIds.put(R.id.tv_daily_add, 7);
        sViewsWithIds.put(R.id.tv_flower, 8);
        sViewsWithIds.put(R.id.tv_arrows, 9);
        sViewsWithIds.put(R.id.tv_one_drips, 10);
        sViewsWithIds.put(R.id.gv_drop, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FlowerpotFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FlowerpotFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so the MyGridView from slot 11 comes
        // first and the WaveView from slot 3 comes last.
        super(bindingComponent, root, 1
            , (com.sysato.remoteAbroad.view.MyGridView) bindings[11]
            , (com.sysato.remoteAbroad.view.ObservableScrollView) bindings[2]
            , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.sysato.remoteAbroad.view.WaveView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the mapping tag from the root LinearLayout now that the slots are filled.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so the title binds without outside help.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 outright also discards a pending 0x1, since a full pass covers the
                // title anyway.
                mDirtyFlags = 0x2L;
        }
        // Forwards the refresh so the included title's bindings run again too.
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
        // A pending rebind in the title makes this binding pending even when its own flags are 0.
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
        // The title shares this owner, so observers inside it follow the same lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only localFieldId 0, the title, is observed; any other id returns false.
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 sets bit 0x1 by OR-ing, so a pending 0x2 is kept; other ids leave
                    // the flags alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroed before the child runs, so changes raised during the pass set new bits rather
            // than being wiped.
            mDirtyFlags = 0;
        }
        // Running the title is the whole pass, because this layout binds no expressions of its
        // own.
        executeBindingsOn(title);
    }
    /**
     * All bits start set, so the binding counts as pending from construction until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
