/*
 * Keeps the temperature unit text in step with mTemp and drives the included title binding.
 * setTemp or setVariable sets a dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock, writes mTemp into the TextView only when the temp or
 * invalidate-all bit is set, and always passes on to the title. invalidateAll and
 * setLifecycleOwner are forwarded to the title, and hasPendingBindings counts the title's pending
 * work along with its own.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysato.remoteAbroad.R;

/**
 * Binds temp to the text in the temperature unit row and forwards binding work to the included
 * title.
 */
public class ActivityDsiplaySetBindingImpl extends ActivityDsiplaySetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 slots: 0 is the root, 1 the bound view, 2 the include and 3 the view with an id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include hangs under root slot 0 and puts common_title's binding in slot 2, which the
        // constructor casts to CommonTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {2},
            new int[] {R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_temp, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityDsiplaySetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 4-element array by the slots set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDsiplaySetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the title, so a title change arrives in
        // onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings writes the initial mTemp into
        // the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because bit 0x4 alone already covers temp:
                // executeBindings tests against 0x6.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the same id that setTemp passes to notifyPropertyChanged. Any other id changes
        // nothing and returns false.
        if (30 == variableId) {
            // Passing a non-String for id 30 throws ClassCastException here.
            setTemp((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTemp(@Nullable java.lang.String Temp) {
        this.mTemp = Temp;
        synchronized(this) {
            // The lock keeps the read-and-clear in executeBindings from dropping this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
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
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleBinding Title, int fieldId) {
        // Only field id 0 of the title sets bit 0x1 and returns true. Other ids return false.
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
            // Copying and clearing happen in one locked step, so a setter that runs after this is
            // picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String temp = mTemp;

        // Example: after setTemp alone dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so the text is
        // written. After only a title change, 0x1 & 0x6 is 0 and the text is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, temp);
        }
        // Runs after this binding's own view on every pass, whatever the bits.
        executeBindingsOn(title);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): temp
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
