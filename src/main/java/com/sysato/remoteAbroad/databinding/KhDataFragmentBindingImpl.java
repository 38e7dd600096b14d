/*
 * Binds kh_data_fragment. It finds fourteen id-mapped views and the included common_title binding,
 * then passes them to the parent in parameter order. The lifecycle calls invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings are each forwarded to title, so the
 * header keeps pace with its parent. With no layout variables, this binding's own work is only
 * tracking dirty flags: 0x1 when the title reports a change to field 0, and 0x2 for a full
 * invalidation.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class KhDataFragmentBindingImpl extends KhDataFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in total. Slot 0, the root, includes common_title, whose binding goes in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {1},
            new int[] {R.layout.common_title});
        // The id-mapped views take slots 2 to 15, after the root and the included title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.iv_last, 3);
        sViewsWithIds.put(R.id.group, 4);
        sViewsWithIds.put(R.id.rb_day, 5);
        sViewsWithIds.put(R.id.rb_week, 6);
        sViewsWithIds.put(R.id.rb_month, 7);
        sViewsWithIds.put(R.id.iv_next, 8);
        sViewsWithIds.put(R.id.lineChart, 9);
        sViewsWithIds.put(R.id.line_temp_help, 10);
        sViewsWithIds.put(R.id.tv_help_time, 11);
        sViewsWithIds.put(R.id.tv_help_temp, 12);
        sViewsWithIds.put(R.id.tv_help_normal, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.lv_temp, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public KhDataFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private KhDataFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the title binding, which onFieldChange
        // watches as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.sysato.remoteAbroad.main.sensor.chart.MyLineChart) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.sysato.remoteAbroad.view.MyListView) bindings[15]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind here and also invalidates the child, because the title's
                // views are bound by its own binding.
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
        // Pending work in the title counts as pending here, so a check on this binding also sees
        // changes waiting in the header.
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
        // Passes the owner on, so the title binding uses the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title. Any other id is ignored and reported as no change.
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(CommonTitleBinding Title, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0x1. Returning true tells the library the change matters, so a
            // rebind is scheduled.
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
            // Clears this binding's flags, then runs the title's pending bindings, so one
            // executeBindings call here also updates the header.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
}
