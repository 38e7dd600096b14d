/*
 * Implements the fragment_x1pro_t binding. The constructor maps the inflated tree into a 13-slot
 * array, wires the fields, then marks everything dirty so the first pass runs. The only mutable
 * state is a dirty-flag long guarded by synchronized(this). setTitle and the three child-change
 * callbacks OR bits into it. executeBindings swaps it to zero, writes the title when the title or
 * full-refresh bit is set, then runs the three included bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each fan out to plan, manual and calium, so the nested
 * sections stay in step with this one.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentX1proTBindingImpl extends FragmentX1proTBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the slot count of the bindings array. Slots 2, 3 and 4 are the containers holding
        // the included plan, manual and calcium layouts, whose bindings land in slots 5, 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"x1pro_t_plan"},
            new int[] {5},
            new int[] {com.sysato.remoteAbroad.R.layout.x1pro_t_plan});
        sIncludes.setIncludes(3, 
            new String[] {"x1pro_t_manual"},
            new int[] {6},
            new int[] {com.sysato.remoteAbroad.R.layout.x1pro_t_manual});
        sIncludes.setIncludes(4, 
            new String[] {"x1pro_t_calcium"},
            new int[] {7},
            new int[] {com.sysato.remoteAbroad.R.layout.x1pro_t_calcium});
        // Views with ids but no expressions take slots 8 to 12, after the include slots; slot 0 is
        // the root and slot 1 the title text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.line_select, 8);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.iv_back, 9);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.arrow, 10);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.iv_add, 11);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.view_line, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentX1proTBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentX1proTBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three observed child bindings, numbered 0 for
        // manual, 1 for plan and 2 for calium in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[10]
            , (com.sysato.remoteAbroad.databinding.X1proTCalciumBinding) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.sysato.remoteAbroad.databinding.X1proTManualBinding) bindings[6]
            , (com.sysato.remoteAbroad.databinding.X1proTPlanBinding) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[12]
            );
        // These tags were only needed to locate the views during mapping, so they are cleared
        // before setRootTag marks the root as owned by this binding.
        this.lineCalium.setTag(null);
        this.lineManual.setTag(null);
        this.linePlan.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes the title even if setTitle
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x10 is the full-refresh bit, and the 0x18 mask in
                // executeBindings turns it into a title write.
                mDirtyFlags = 0x10L;
        }
        plan.invalidateAll();
        manual.invalidateAll();
        calium.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with unflushed changes counts as pending here, so anything waiting on this
        // binding also waits for the included sections.
        if (plan.hasPendingBindings()) {
            return true;
        }
        if (manual.hasPendingBindings()) {
            return true;
        }
        if (calium.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the binding id of "title"
        if (33 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // 0x8 is the title bit; it falls inside the 0x18 mask, so the next executeBindings
            // rewrites the header text.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's own title property (id 33) before scheduling the
        // rebind.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        plan.setLifecycleOwner(lifecycleOwner);
        manual.setLifecycleOwner(lifecycleOwner);
        calium.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeManual((com.sysato.remoteAbroad.databinding.X1proTManualBinding) object, fieldId);
            case 1 :
                return onChangePlan((com.sysato.remoteAbroad.databinding.X1proTPlanBinding) object, fieldId);
            case 2 :
                return onChangeCalium((com.sysato.remoteAbroad.databinding.X1proTCalciumBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManual(com.sysato.remoteAbroad.databinding.X1proTManualBinding Manual, int fieldId) {
        // Only field id 0, a change of the child binding as a whole, is recorded; other field ids
        // return false. Bits 0x1, 0x2 and 0x4 lie outside the 0x18 mask, so the resulting pass
        // only re-runs the children and skips the title write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlan(com.sysato.remoteAbroad.databinding.X1proTPlanBinding Plan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCalium(com.sysato.remoteAbroad.databinding.X1proTCalciumBinding Calium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setTitle that arrives during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String titleJavaLangObjectNull = null;

        // Example: after only setTitle(null), dirtyFlags is 0x8; 0x8 & 0x18 is nonzero, so the
        // text view gets an empty string. After only a manual change, 0x1 & 0x18 is zero and the
        // title is left as is.
        if ((dirtyFlags & 0x18L) != 0) {
                // read title == null ? "" : title
                titleJavaLangObjectNull = ((title) == (null)) ? ("") : (title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleJavaLangObjectNull);
        }
        // Children are flushed after this binding's own views, in plan, manual, calium order.
        executeBindingsOn(plan);
        executeBindingsOn(manual);
        executeBindingsOn(calium);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manual
        flag 1 (0x2L): plan
        flag 2 (0x4L): calium
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
