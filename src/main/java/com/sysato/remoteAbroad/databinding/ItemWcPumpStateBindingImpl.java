/*
 * Binds the pump row. setPump and setState each store a string, mark bit 0x1 or 0x2 and request a
 * rebind, while invalidateAll marks 0x4 for both inputs. executeBindings copies and clears the
 * bits under the lock and replaces a null string with an empty one. It then writes tvPump and
 * tvState only for the inputs that changed.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemWcPumpStateBindingImpl extends ItemWcPumpStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view needs an id lookup. All three views come from binding slots 0 to 2, and the root
        // layout itself is lineBg in slot 0.
        sViewsWithIds = null;
    }

    public ItemWcPumpStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWcPumpStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each bound view's tag is cleared once it is picked up. invalidateAll then sets 0x4 so
        // the first pass fills both texts.
        this.lineBg.setTag(null);
        this.tvPump.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x4. That bit is part of both masks
                // used later: 0x5 for pump and 0x6 for state.
                mDirtyFlags = 0x4L;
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
        // Ids 18 and 29 are the same ones the setters send to property listeners. Any other id
        // returns false and changes nothing.
        if (18 == variableId) {
            setPump((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setState((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPump(@Nullable java.lang.String Pump) {
        // The value is stored before the bit is marked, so the pending pass reads it. Several
        // calls before that pass result in one write of the last value.
        this.mPump = Pump;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable java.lang.String State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and resetting them in one locked step lets a setter that runs
            // during this pass mark a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pump = mPump;
        java.lang.String state = mState;

        boolean pumpNull = false;
        java.lang.String pumpText = null;
        java.lang.String stateText = null;
        boolean stateNull = false;

        // Runs after setPump (0x1) or invalidateAll (0x4). For example, flags 0x2 from setState
        // alone skip it and leave tvPump as it is.
        if ((dirtyFlags & 0x5L) != 0) {



                // read pump == null
                pumpNull = (pump) == (null);
                if ((dirtyFlags & 0x5L) != 0) {
                    if(pumpNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read pump == null ? "" : pump
                pumpText = (pumpNull) ? ("") : (pump);
        }
        // Same rule for state: flags 0x2 or 0x4 pass the 0x6 mask, and a null state becomes an
        // empty string, so setState(null) blanks tvState.
        if ((dirtyFlags & 0x6L) != 0) {



                // read state == null
                stateNull = (state) == (null);
                if ((dirtyFlags & 0x6L) != 0) {
                    if(stateNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read state == null ? "" : state
                stateText = ((stateNull) ? ("") : (state));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPump, pumpText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, stateText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
