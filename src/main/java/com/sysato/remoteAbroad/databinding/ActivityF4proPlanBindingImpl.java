/*
 * Concrete binding for activity_f4pro_plan: it locates every view once, stores them in the
 * parent's fields, and drives rebinding through a dirty-flag word shared by invalidation, change
 * callbacks and executeBindings. The layout binds no expressions of its own, so a rebind only
 * forwards to the included title binding. Bit 0x1 marks a change reported by the title and bit 0x2
 * marks a full invalidation. The lock on this guards the word across threads.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class ActivityF4proPlanBindingImpl extends ActivityF4proPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: index 0 is the root LinearLayout, index 1 is the included common_title
        // attached under the view at index 0, and indices 2 through 17 are the views listed below
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        // Maps resource ids to slot indexes so mapBindings can place each id-bearing view; the
        // constructor casts slot by slot, so an index changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.osv, 2);
        sViewsWithIds.put(R.id.tv_total, 3);
        sViewsWithIds.put(R.id.tv_set_total, 4);
        sViewsWithIds.put(R.id.wave, 5);
        sViewsWithIds.put(R.id.tv_percentage, 6);
        sViewsWithIds.put(R.id.tv_day_left, 7);
        sViewsWithIds.put(R.id.tv_remain, 8);
        sViewsWithIds.put(R.id.tv_daily_add, 9);
        sViewsWithIds.put(R.id.rl_cycle, 10);
        sViewsWithIds.put(R.id.iv_cycle_time, 11);
        sViewsWithIds.put(R.id.tv_cycle_time, 12);
        sViewsWithIds.put(R.id.tv_week, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.tv_no_plan, 15);
        sViewsWithIds.put(R.id.line_cumulative, 16);
        sViewsWithIds.put(R.id.tv_addition, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityF4proPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the slot array that the
        // private constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityF4proPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; entry 0 of that list is the title binding,
        // matching onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (com.sysato.remoteAbroad.view.ObservableScrollView) bindings[2]
            , (com.sysato.remoteAbroad.view.MySwipeMenuRecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (com.sysato.remoteAbroad.view.WaveView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read to identify the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups from the view find it.
        setRootTag(root);
        // Starts with a full rebind request so the first pass applies bound state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x2 alone already forces a full pass; this
                // replaces the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated first, so its own work is pending when this binding's pass
        // forwards to it.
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
        // Checked after the binding's own flags, so a clean parent still reports pending work when
        // only the title is dirty.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so observers inside the title layout follow the same lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding.
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleBinding Title, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true; any other id leaves the flags
            // unchanged and reports no change, so no rebind is queued.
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
            // Flags are cleared under the lock before forwarding, so a change arriving during the
            // pass sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the title's pending bindings now instead of waiting for its own scheduled pass.
        executeBindingsOn(title);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
