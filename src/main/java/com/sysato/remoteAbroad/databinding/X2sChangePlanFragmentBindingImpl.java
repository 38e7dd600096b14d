/*
 * Concrete binding for x2s_change_plan_fragment: the constructor has mapBindings collect the root
 * LinearLayout, the included common_title binding and 28 views with ids into a 30-slot array, then
 * hands them to the parent in its parameter order. The layout declares no variables, so binding
 * passes only clear the dirty flags and run the title's bindings; invalidation, pending checks and
 * the lifecycle owner are forwarded to the title too.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class X2sChangePlanFragmentBindingImpl extends X2sChangePlanFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 30 slots: 0 is the root, which includes common_title at slot 1; slots 2 to 29 come from
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        // Each put pairs a view id with its slot; these slot numbers are the indexes used in the
        // constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.line_check, 3);
        sViewsWithIds.put(R.id.circle_Img, 4);
        sViewsWithIds.put(R.id.time00_txt, 5);
        sViewsWithIds.put(R.id.time02_txt, 6);
        sViewsWithIds.put(R.id.time04_txt, 7);
        sViewsWithIds.put(R.id.time06_txt, 8);
        sViewsWithIds.put(R.id.time08_txt, 9);
        sViewsWithIds.put(R.id.time10_txt, 10);
        sViewsWithIds.put(R.id.time12_txt, 11);
        sViewsWithIds.put(R.id.time14_txt, 12);
        sViewsWithIds.put(R.id.time16_txt, 13);
        sViewsWithIds.put(R.id.time18_txt, 14);
        sViewsWithIds.put(R.id.time20_txt, 15);
        sViewsWithIds.put(R.id.time22_txt, 16);
        sViewsWithIds.put(R.id.des_txt, 17);
        sViewsWithIds.put(R.id.des_buttom_layout, 18);
        sViewsWithIds.put(R.id.run_time_txt, 19);
        sViewsWithIds.put(R.id.day_unit_txt, 20);
        sViewsWithIds.put(R.id.change_water_scale_txt1, 21);
        sViewsWithIds.put(R.id.change_water_amount_txt1, 22);
        sViewsWithIds.put(R.id.change_water_scale_txt, 23);
        sViewsWithIds.put(R.id.change_water_amount_txt, 24);
        sViewsWithIds.put(R.id.cylinder_volume_txt1, 25);
        sViewsWithIds.put(R.id.change_water_cycle_txt1, 26);
        sViewsWithIds.put(R.id.cylinder_volume_txt, 27);
        sViewsWithIds.put(R.id.change_water_cycle_txt, 28);
        sViewsWithIds.put(R.id.tv_sensor, 29);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public X2sChangePlanFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 30 slots described by sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private X2sChangePlanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed field, the title. Parent order and slot order differ: the first
        // view argument, changeWaterAmountTxt, is slot 24, the slot put for
        // R.id.change_water_amount_txt above.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapBindings used to locate the root, now that the root is bound.
        this.mboundView0.setTag(null);
        // Stores this binding on root so later bind calls on that view can find it.
        setRootTag(root);
        // Marks everything dirty so the first frame runs a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing: bit 0x2 stands for a full invalidation.
                mDirtyFlags = 0x2L;
        }
        // The included title is invalidated as well, then a rebind is scheduled.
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
        // Pending work in the title also counts, even with no bits set here.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so each id is accepted and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title binding observes the same lifecycle owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding, the single field counted in the constructor.
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleBinding Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 sets bit 0x1; returning true makes the base class request a
                        // rebind, while other ids return false.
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
            // Flags clear before the title binds, so any change raised during the pass sets new
            // bits.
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
