/*
 * Builds the quick plan binding from an inflated tree. A static table gives the included
 * common_title_text layout slot 1 and fourteen view ids slots 2 to 15. mapBindings fills a
 * sixteen-element array, from which the private constructor casts each view for the parent. The
 * title is the only observed field; its changes and invalidateAll set bits in mDirtyFlags under
 * the binding's lock and request a rebind. executeBindings clears the bits and lets the title run
 * its own pending bindings, and lifecycle changes are passed on to the title as well.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityX2srQuickPlanBindingImpl extends ActivityX2srQuickPlanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: the root at 0, the include at 1, and the views with ids at 2 through 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The include is found under the root view (index 0), and its binding goes to slot 1,
        // which is cast below to CommonTitleTextBinding, not CommonTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_text"},
            new int[] {1},
            new int[] {com.sysato.remoteAbroad.R.layout.common_title_text});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.rl_start_time, 2);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_time, 3);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.rl_end_time, 4);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_end_time, 5);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.rl_num, 6);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_num, 7);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_container, 8);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.rl_total, 9);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_total, 10);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.rl_proportion, 11);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_proportion, 12);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_del_plan, 13);
        // For example, cb_switch is slot 14, and bindings[14] is the first view argument below, so
        // it becomes cbSwitch.
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.cb_switch, 14);
        // lv_plan_preview takes the last slot, 15, one below the array size of 16.
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.lv_plan_preview, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityX2srQuickPlanBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityX2srQuickPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the title as the single observed field, with local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[14]
            , (com.sysato.remoteAbroad.view.MyListView) bindings[15]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's marker tag on the root before root is tagged with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the first requested pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 requests a full refresh; bit 0 is kept for title changes.
                mDirtyFlags = 0x2L;
        }
        // The title keeps separate flags, so it is invalidated on its own.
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
        // Work still pending in the included title makes this binding report pending as well.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this line, the included title would not receive the lifecycle owner set on this
        // binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is handled, with the object cast to CommonTitleTextBinding,
                // the type of the included layout.
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleTextBinding Title, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0 and returns true, which makes the base class request a rebind;
            // other ids return false.
            case 0: {
                synchronized(this) {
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
            // Clearing first means a title change that arrives during the pass marks the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
    */
}
