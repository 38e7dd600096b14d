/*
 * Concrete binding for x2sr_exchange_fragment; it finds every view once and keeps one TextView in
 * step with the title. setTitle stores the value, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under a lock, writes the title text only when
 * the title bit or the full-rebind bit is set, and then runs the bindings of the included plan and
 * manual layouts. Invalidation, pending-work checks and the lifecycle owner are passed down to
 * both includes.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.remoteAbroad.R;

public class X2srExchangeFragmentBindingImpl extends X2srExchangeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 is the title TextView, 2 is the LinearLayout that hosts
        // the includes, 3 and 4 are the plan and manual include bindings, and 5 to 12 are the
        // views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"include_x2sr_exchange_plan", "include_x2sr_exchange_manual"},
            new int[] {3, 4},
            new int[] {R.layout.include_x2sr_exchange_plan,
                R.layout.include_x2sr_exchange_manual});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_title, 5);
        sViewsWithIds.put(R.id.arrow, 6);
        sViewsWithIds.put(R.id.iv_help, 7);
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.osv, 9);
        sViewsWithIds.put(R.id.line_bottom, 10);
        sViewsWithIds.put(R.id.tv_wc_total, 11);
        sViewsWithIds.put(R.id.tv_proportion, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    public X2srExchangeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private X2srExchangeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 2 reserves two observable slots, 0 for manual and 1 for plan, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.sysato.remoteAbroad.databinding.IncludeX2srExchangeManualBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.sysato.remoteAbroad.databinding.IncludeX2srExchangePlanBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no id; it is kept in a private field because executeBindings writes the title
        // into it.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind flag and falls inside the 0xc mask that executeBindings
                // tests, so invalidation also rewrites the title text.
                mDirtyFlags = 0x8L;
        }
        plan.invalidateAll();
        manual.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (plan.hasPendingBindings()) {
            return true;
        }
        if (manual.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // 33 is the generated id of the title variable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            // The cast throws ClassCastException if something other than a String is passed for
            // this id.
            setTitle((String) variable);
        }
        else {
            // Any other id gets false, so the caller can tell that the variable is not part of
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // 0x4 marks the title as changed; it is added to any pending bits, not written over
            // them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        plan.setLifecycleOwner(lifecycleOwner);
        manual.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the order in which the includes got their slots: 0 is manual and 1 is plan;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeManual((com.sysato.remoteAbroad.databinding.IncludeX2srExchangeManualBinding) object, fieldId);
            case 1 :
                return onChangePlan((com.sysato.remoteAbroad.databinding.IncludeX2srExchangePlanBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManual(IncludeX2srExchangeManualBinding Manual, int fieldId) {
        // 0 is the "all properties changed" field id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlan(IncludeX2srExchangePlanBinding Plan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setTitle during the pass
            // sets a new bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        boolean titleEmpty1 = false;
        java.lang.String titleMboundView1 = null;

        // 0xc is 0x4 (title set) plus 0x8 (full rebind). For example, 0x4 & 0xc gives 0x4, so a
        // new title is written, while 0x1 & 0xc gives 0 and a manual-only change leaves the text
        // alone.
        if ((dirtyFlags & 0xcL) != 0) {
                titleEmpty1 = (title) == null;
            if ((dirtyFlags & 0xcL) != 0) {
                if (titleEmpty1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // A null title becomes "" so the TextView is cleared; a non-null title is written
                // as it is.
                if (titleEmpty1) {
                    titleMboundView1 = "";
                } else {
                    titleMboundView1 = title;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titleMboundView1);
        }
        // The includes run after this binding's own text on every pass, whatever bits were set.
        executeBindingsOn(plan);
        executeBindingsOn(manual);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manual
        flag 1 (0x2L): plan
        flag 2 (0x4L): Title
        flag 3 (0x8L): null
        flag 4 (0x10L): TitleEmpty1 = (title) == null
        flag 5 (0x20L): TitleEmpty1 = (title) == null
    flag mapping end*/
}
