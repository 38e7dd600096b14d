/*
 * Builds the x1pro_t_plan binding from an inflated root. A static table maps sixteen view ids to
 * slots 1 to 16. mapBindings fills a seventeen-slot array whose slot 0 is the root. The
 * constructor reorders the slots into the parent constructor's parameter list, records the binding
 * on the root and schedules a first rebind. A single lock-guarded dirty flag links invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class X1proTPlanBindingImpl extends X1proTPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here follow the order the views appear in the table, not the field order;
        // the constructor below converts between the two.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.osv, 1);
        sViewsWithIds.put(R.id.wave, 2);
        sViewsWithIds.put(R.id.tv_total, 3);
        sViewsWithIds.put(R.id.tv_day_left, 4);
        sViewsWithIds.put(R.id.tv_remain, 5);
        sViewsWithIds.put(R.id.tv_daily_add, 6);
        sViewsWithIds.put(R.id.cb_function, 7);
        sViewsWithIds.put(R.id.line_cycle, 8);
        sViewsWithIds.put(R.id.rl_cycle, 9);
        sViewsWithIds.put(R.id.iv_cycle_time, 10);
        sViewsWithIds.put(R.id.tv_cycle_time, 11);
        sViewsWithIds.put(R.id.tv_week, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.tv_no_plan, 14);
        sViewsWithIds.put(R.id.line_cumulative, 15);
        sViewsWithIds.put(R.id.tv_addition, 16);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public X1proTPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover the root plus sixteen mapped views. Adding an id to the table also
        // requires raising this count and passing the new slot to the parent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private X1proTPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: cbFunction comes first as a parameter but reads slot 7, while
        // osv, the fifth parameter, reads slot 1. Every TextView argument must take its own slot,
        // such as tvAddition at 16 and tvTotal at 3, or two fields would swap text silently.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (com.sysato.remoteAbroad.view.ObservableScrollView) bindings[1]
            , (com.sysato.remoteAbroad.view.MySwipeMenuRecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.sysato.remoteAbroad.view.WaveView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag and then calling setRootTag links this binding to the root view for
        // later lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so that the read in hasPendingBindings is consistent with
                // it.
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
            // Every variable id yields true, and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (count 0), so there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only clears the flags; hasPendingBindings is false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
