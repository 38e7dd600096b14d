/*
 * Creates the concrete binding for the add-plan layout. A static table gives each view a slot, and
 * the constructor walks the inflated tree once to fill those slots, passes them up and marks
 * everything dirty. The layout binds no expressions, so a rebind only forwards to the included
 * title binding. A long of dirty bits, guarded by this object's lock, records pending work:
 * invalidateAll and title changes set bits, executeBindings clears them, and hasPendingBindings
 * reads them together with the title's own state.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Binds activity_x2sr_add_plan.xml.
 */
public class ActivityX2srAddPlanBindingImpl extends ActivityX2srAddPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, then the include, then the views with ids. The count 8 must match
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Index 0 names the parent view, which is the root; the binding of the included
        // common_title_text goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_text"},
            new int[] {1},
            new int[] {R.layout.common_title_text});
        // Six ids take slots 2 to 7, so 1 root plus 1 include plus 6 ids gives the 8 above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_start_time, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.rl_volume, 4);
        sViewsWithIds.put(R.id.tv_work_time, 5);
        sViewsWithIds.put(R.id.tv_end_time, 6);
        sViewsWithIds.put(R.id.tv_del_plan, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityX2srAddPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns an 8-slot array filled according to the two
        // static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityX2srAddPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // rlVolume comes from slot 4 and tvDelPlan from slot 7. The leading 1 reserves local field
        // 0 for watching the title.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first, and then setRootTag stores this binding on the root so
        // it can be found from the view later; in the reverse order, the stored binding would be
        // erased.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks all work as pending so the first frame runs executeBindings and binds the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: any earlier title bit is dropped, and only the
                // full-invalidation bit 0x2 remains.
                mDirtyFlags = 0x2L;
        }
        // The title is invalidated too, so the forwarded execution has its own work to do.
        title.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations before a
        // frame lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, 0x1 or 0x2, counts as pending; the title is asked only when this binding
            // itself is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner makes the include observe under the same lifecycle as this binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The title is local field 0; any other id matches no case and returns false, so no rebind
        // is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleTextBinding Title, int fieldId) {
        // A report with field id 0 sets bit 0x1 and returns true, which asks the base class for a
        // rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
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
