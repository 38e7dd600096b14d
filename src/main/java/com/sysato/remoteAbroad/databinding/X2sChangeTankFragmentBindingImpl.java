/*
 * Concrete binding for x2s_change_tank_fragment; it finds every view once and then tracks whether
 * any binding work is pending. The layout binds no data of its own, so its only work is the
 * included title. A bit in mDirtyFlags marks that a pass is due, executeBindings clears it and
 * runs the title's bindings, and hasPendingBindings stays true while this object or the title has
 * work left. Invalidation and the lifecycle owner are passed down to the title so both stay in
 * step.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.remoteAbroad.R;

public class X2sChangeTankFragmentBindingImpl extends X2sChangeTankFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root LinearLayout, 1 is the common_title include placed under
        // it, and 2 to 14 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; for example, R.id.refresh
        // goes to slot 2, which the constructor casts to SwipeRefreshLayout.
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.WaveView1, 3);
        sViewsWithIds.put(R.id.tv_waste_progress, 4);
        sViewsWithIds.put(R.id.tv_waste1, 5);
        sViewsWithIds.put(R.id.tv_waste_water, 6);
        sViewsWithIds.put(R.id.WaveView2, 7);
        sViewsWithIds.put(R.id.tv_water_progress, 8);
        sViewsWithIds.put(R.id.tv_hydration2, 9);
        sViewsWithIds.put(R.id.tv_hydration, 10);
        sViewsWithIds.put(R.id.fl_waste_water, 11);
        sViewsWithIds.put(R.id.tv_total_waste, 12);
        sViewsWithIds.put(R.id.fl_water, 13);
        sViewsWithIds.put(R.id.tv_total_water, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public X2sChangeTankFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 15-slot array of found views and
        // include bindings that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private X2sChangeTankFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 reserves one observable slot, id 0, which onFieldChange reads as the
        // title.
        super(bindingComponent, root, 1
            , (com.sysato.remoteAbroad.view.waveView.WaveViewPro) bindings[3]
            , (com.sysato.remoteAbroad.view.waveView.WaveViewPro) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first binding pass; without it nothing would run until some later change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; the assignment replaces any earlier bits rather
                // than adding to them.
                mDirtyFlags = 0x2L;
        }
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
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // The layout declares no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
    private boolean onChangeTitle(CommonTitleBinding Title, int fieldId) {
        // 0 is the "all properties changed" field id
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records the title change; hasPendingBindings then reports true until
                    // executeBindings clears the flags.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the title runs, so a change that arrives
            // during the pass sets a fresh bit and is not lost.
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
