/*
 * Concrete binding for activity_weekly_plan that finds its views once and forwards binding work to
 * the included title. mapBindings fills six slots: slot 0 is the LinearLayout root, slot 1 the
 * included common_title_text, and slots 2 to 5 the views found by id. The private constructor
 * passes those slots to the parent in field order and then calls invalidateAll, which marks a flag
 * and schedules a rebind. executeBindings clears the flags and runs the title's bindings. Every
 * access to mDirtyFlags is synchronized on the instance.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class ActivityWeeklyPlanBindingImpl extends ActivityWeeklyPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 6 must equal the slot count given to mapBindings; the include sits under view 0
        // and its CommonTitleTextBinding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_text"},
            new int[] {1},
            new int[] {com.sysato.remoteAbroad.R.layout.common_title_text});
        // Slots follow layout order, for example lv_weekly is slot 3 and line_wv is slot 4, while
        // the constructor takes them in alphabetical order, so the two lists must be kept in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_weekly, 2);
        sViewsWithIds.put(R.id.lv_weekly, 3);
        sViewsWithIds.put(R.id.line_wv, 4);
        sViewsWithIds.put(R.id.wv_day, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityWeeklyPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWeeklyPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // lineWv comes from slot 4 and lvWeekly from slot 3; reordering these casts would put a
        // view into the wrong field or throw ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ListView) bindings[3]
            , (com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) bindings[1]
            , (com.contrarywind.view.WheelView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root so
        // bind(view) can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 maps to no variable; it only keeps hasPendingBindings true until
                // executeBindings runs.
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
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; any id is accepted and reported as set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title; the object arrives untyped and is cast to
                // CommonTitleTextBinding.
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleTextBinding Title, int fieldId) {
        // Field id 0 means every property of the title changed; it sets flag 0 and reports the
        // change, while other ids are ignored.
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
            // Flags are cleared before executeBindingsOn, so a change marked during it is kept for
            // the next pass.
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
