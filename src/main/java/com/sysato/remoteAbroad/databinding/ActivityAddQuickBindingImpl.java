/*
 * Concrete binding for activity_add_quick. The constructor walks the inflated tree once into an
 * indexed array, hands the views to the base class and queues a full refresh. The anti and total
 * setters store the value, set one bit in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and writes only the text views whose bits are
 * set, using fixed defaults for null values. The included title binding is invalidated, checked
 * for pending work and refreshed alongside this one, and its changes arrive through onFieldChange.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class ActivityAddQuickBindingImpl extends ActivityAddQuickBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The tree walk uses ten slots. The included common_title_text layout sits in slot 3 under
        // the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_text"},
            new int[] {3},
            new int[] {R.layout.common_title_text});
        // Views found by resource id get fixed slots 4 to 9. tvMl and tvAnti are not listed,
        // because they are placed by their tags into slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_start_time, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.rl_add, 6);
        sViewsWithIds.put(R.id.tv_single_ml, 7);
        sViewsWithIds.put(R.id.rl_anti, 8);
        sViewsWithIds.put(R.id.lv_plan_preview, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddQuickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddQuickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the title binding, which is watched as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ListView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings read to place these views.
        this.mboundView0.setTag(null);
        this.tvAnti.setTag(null);
        this.tvMl.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can find it.
        setRootTag(root);
        // The first pass must write every bound view, so the flags are set to invalidate-all
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone satisfies both masks tested in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // Work queued in the included title binding also counts as pending here.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setAnti((String) variable);
        }
        else if (34 == variableId) {
            setTotal((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnti(@Nullable String Anti) {
        this.mAnti = Anti;
        // The lock guards the flags against executeBindings reading and clearing them at the same
        // time. The string is written before the bit is set, so a pass that sees the bit also sees
        // the new value.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 2, the same id that setVariable routes to setAnti.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable String Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleTextBinding Title, int fieldId) {
        // A fieldId of 0 sets bit 0x1 and returns true, reporting the change as handled. Any other
        // fieldId is ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it in one locked step. A setter that runs during the
            // pass then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String anti = mAnti;
        java.lang.String total = mTotal;
        java.lang.String antiText = null;
        java.lang.String totalText = null;

        // 0xa is 0x8 plus 0x2. For example, setAnti("3min") leaves the flags at 0x2. Then 0x2 &
        // 0xa is 0x2, so tvAnti updates, while 0x2 & 0xc is 0, so tvMl is left unchanged.
        if ((dirtyFlags & 0xaL) != 0) {
                // anti == null ? "5min" : anti
                antiText = ((anti) == (null)) ? ("5min") : (anti);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // total == null ? "10.0" : total
                totalText = ((total) == (null)) ? ("10.0") : (total);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnti, antiText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMl, totalText);
        }
        // Runs the title's own pending bindings in the same pass, after this layout's text views
        // are set.
        executeBindingsOn(title);
    }
    // dirty flag: 0x1 title, 0x2 anti, 0x4 total, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
