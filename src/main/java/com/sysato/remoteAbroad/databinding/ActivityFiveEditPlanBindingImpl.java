/*
 * Builds the edit-plan binding by walking the root view tree once into sixteen slots: the root, a
 * binding created for the included common_title layout, and fourteen id-bearing views. These go to
 * ActivityFiveEditPlanBinding in its alphabetical parameter order. Bit 0x2 of mDirtyFlags marks
 * this layout as invalid and bit 0x1 records a change reported by title. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to title, so the nested
 * binding is invalidated, queried and executed together with this one. The constructor's final
 * invalidateAll depends on title being assigned by the superclass first.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class ActivityFiveEditPlanBindingImpl extends ActivityFiveEditPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: root 0, included title 1, and the fourteen ids 2 to 15. setIncludes
        // states that the view in slot 0 holds an include tagged common_title whose binding, built
        // from R.layout.common_title, is put in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {com.sysato.remoteAbroad.R.layout.common_title});
        // Each id maps to one slot; for example, lv_plan_preview maps to 15, which the constructor
        // casts to MyListView and passes as lvPlanPreview.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_time_layout, 2);
        sViewsWithIds.put(R.id.start_time_txt, 3);
        sViewsWithIds.put(R.id.end_time_layout, 4);
        sViewsWithIds.put(R.id.end_time_txt, 5);
        sViewsWithIds.put(R.id.anti_time_txt, 6);
        sViewsWithIds.put(R.id.add_times_layout, 7);
        sViewsWithIds.put(R.id.add_times_txt, 8);
        sViewsWithIds.put(R.id.total_add_layout, 9);
        sViewsWithIds.put(R.id.total_add_txt, 10);
        sViewsWithIds.put(R.id.single_add_txt, 11);
        sViewsWithIds.put(R.id.line_rotation, 12);
        sViewsWithIds.put(R.id.tv_rotation, 13);
        sViewsWithIds.put(R.id.tv_rotation2, 14);
        sViewsWithIds.put(R.id.lv_plan_preview, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFiveEditPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen must equal the IncludedLayouts size and cover the highest index 15 used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityFiveEditPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1; the single field, id 0, is the title binding that onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (com.sysato.remoteAbroad.view.MyListView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag mapBindings read on the root, after which setRootTag stores this
        // binding there for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after super(...) and the field initializer, so the all-ones starting flags become
        // 0x2 and title is invalidated as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2; bit 0x1 is reserved for onChangeTitle.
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
        // title may have pending work of its own while this layout's flags are clear.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The value is discarded, and every variableId gets true.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to title, so lifecycle-aware work in both bindings follows one
        // owner.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title, is handled; other ids return false and no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleBinding Title, int fieldId) {
        switch (fieldId) {
            // 0 means every property of the included title changed
            case 0: {
                synchronized(this) {
                        // Sets bit 0x1; returning true tells the base class to schedule a rebind.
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
            mDirtyFlags = 0;
        }
        // Runs title's pending bindings within this pass, because as a contained binding its
        // rebinds are routed through this one.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
