/*
 * Finds the dialog_x2sr_alarm views once and afterwards only tracks whether a binding pass is
 * pending. The static table maps nine view ids to slots 1 to 9 of the array that mapBindings fills
 * from the root view. The private constructor casts those slots into the parent's fields, and
 * invalidateAll marks the binding dirty. No variables or observed fields are handled, so
 * executeBindings merely clears the flag that hasPendingBindings reads.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class DialogX2srAlarmBindingImpl extends DialogX2srAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts as all ones; the constructor's invalidateAll sets it to 1, and executeBindings resets
     * it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot 0 belongs to the root LinearLayout, which is why mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_alarm, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.line_content2, 5);
        sViewsWithIds.put(R.id.tv_content2, 6);
        sViewsWithIds.put(R.id.line_content3, 7);
        sViewsWithIds.put(R.id.tv_content3, 8);
        sViewsWithIds.put(R.id.tv_go, 9);
    }

    public DialogX2srAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogX2srAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in parameter order, not slot order: ivAlarm is slot 2 though it comes
        // first, ivClose is slot 1, lineContent2 is slot 5 and tvTitle is slot 3, each as the
        // table gives. A changed slot number must be changed in both places.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1], (LinearLayout) bindings[5], (LinearLayout) bindings[7], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted without storing anything, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written; the pass only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
