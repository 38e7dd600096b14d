/*
 * Builds the add-group screen binding and keeps its two text views in step with the name and time
 * properties. setName and setTime store a value, set a dirty bit and schedule a rebind.
 * executeBindings then copies only the values whose bit, or the invalidate-all bit, is set. All
 * dirty state is the mDirtyFlags bit set guarded by synchronized(this), and each pass also runs
 * the included title's bindings.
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
 * Binds name and time to the texts in the name and time rows and forwards binding work to the
 * included title.
 */
public class ActivityAddGroupBindingImpl extends ActivityAddGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 slots: 0 is the root, 1, 2 the bound views, 3 the include and 4 to 5 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The common_title_text include sits in the root at slot 0, and its binding takes slot 3,
        // after the two bound text views.
        sIncludes.setIncludes(0, 
            new String[] {"common_title_text"},
            new int[] {3},
            new int[] {R.layout.common_title_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_name, 4);
        sViewsWithIds.put(R.id.rl_time, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityAddGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots; slots 1 and 2 are the bound text views, which the layout tags
        // with binding indexes because they have no id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order: rl_name 4, rl_time 5, title 3. They must match
        // the static block's slot numbers.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the root and the two text views, and setRootTag then stores
        // this binding on root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit 0x8 over the all-ones start value, so the first pass writes
        // both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any of the four bits means work is pending; the title is checked after the lock is
            // released.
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
        // Id 16 goes to setName and id 32 to setTime, the same ids those setters send to
        // notifyPropertyChanged; a null value is accepted. Any other id returns false without a
        // change.
        if (16 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (32 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            // Bit 0x2 makes the next pass rewrite only the name text unless 0x8 is also set.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that property 16 changed, then schedules a pass.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            // Bit 0x4 selects the time text for the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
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
                // Local field 0 is the included title, the only observed field.
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleTextBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 belongs to the title; it is in neither text mask, so a title change
                    // alone rewrites neither text.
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
            dirtyFlags = mDirtyFlags;
            // Taken and zeroed under one lock, so setName or setTime calls during the pass set
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String time = mTime;

        // Mask 0xa is name 0x2 plus invalidate-all 0x8. After setName alone the flags are 0x2, so
        // 0x2 & 0xa = 0x2 writes the name, while 0x2 & 0xc = 0 skips the time.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        // Mask 0xc is time 0x4 plus invalidate-all 0x8; after invalidateAll both masks match and
        // both texts are written, null included.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, time);
        }
        // The title's own pending bindings run last in the same pass.
        executeBindingsOn(title);
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): name
        flag 2 (0x4L): time
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
