/*
 * Concrete binding for activity_hydration_func: it locates the 25 views once and then keeps a
 * dirty-flag word whose only job is to say whether a rebind is due. The static table gives each
 * view id a slot in the array that mapBindings fills; the private constructor casts those slots
 * into the parent's fields, tags the root and calls invalidateAll, which sets the flag and
 * schedules a pass. When the pass runs, executeBindings only clears the flag, because the layout
 * has no variables or observed fields.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class ActivityHydrationFuncBindingImpl extends ActivityHydrationFuncBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each number is a slot in the bindings array, with slot 0 left for the root; R.id.arrow
        // maps to 4, and the constructor passes bindings[4] as arrow, so a slot changed here must
        // change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line_select, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.arrow, 4);
        sViewsWithIds.put(R.id.line_refill_pump, 5);
        sViewsWithIds.put(R.id.wv_time_out, 6);
        sViewsWithIds.put(R.id.iv_sensor1, 7);
        sViewsWithIds.put(R.id.iv_sensor2, 8);
        sViewsWithIds.put(R.id.wave_view, 9);
        sViewsWithIds.put(R.id.iv_water_pump, 10);
        sViewsWithIds.put(R.id.tb_switch, 11);
        sViewsWithIds.put(R.id.line_alarm, 12);
        sViewsWithIds.put(R.id.line_help, 13);
        sViewsWithIds.put(R.id.iv_status, 14);
        sViewsWithIds.put(R.id.tv_status, 15);
        sViewsWithIds.put(R.id.tv_content, 16);
        sViewsWithIds.put(R.id.line_common_problem, 17);
        sViewsWithIds.put(R.id.tv_time_out, 18);
        sViewsWithIds.put(R.id.line_more, 19);
        sViewsWithIds.put(R.id.tv_more, 20);
        sViewsWithIds.put(R.id.line_evaporation, 21);
        sViewsWithIds.put(R.id.et_evaporation, 22);
        sViewsWithIds.put(R.id.tv_ok, 23);
        sViewsWithIds.put(R.id.tv_attention, 24);
    }

    /**
     * All bits set at first, but the constructor's invalidateAll replaces this with 0x1 before the
     * object is returned.
     */
    private long mDirtyFlags = -1L;

    public ActivityHydrationFuncBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length: slot 0 for the root plus the 24 numbered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityHydrationFuncBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing is observed; slot 0, the root, becomes refresh.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (com.sysato.remoteAbroad.view.ClearEditTextView) bindings[22]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (android.widget.ToggleButton) bindings[11]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[3]
                , (com.sysato.remoteAbroad.view.waveView.WaveViewPro) bindings[9]
                , (com.sysato.remoteAbroad.view.waveView.WaveViewPro) bindings[6]);
        // mapBindings has already read the root's tag, so it is cleared here.
        this.refresh.setTag(null);
        // Stores this binding on the root so a later lookup from the view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit used; any nonzero value means a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every id as handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flag is the whole pass; hasPendingBindings then
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
