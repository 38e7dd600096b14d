/*
 * Concrete binding for activity_add_single. The constructor maps the inflated tree into six slots,
 * passes the views to the base class and forces a full first refresh. setAdd and setTime store
 * their string, set one bit in mDirtyFlags under the object lock, notify observers and request a
 * rebind. executeBindings then consumes those bits, writes tvMl and tvTime only when their bit or
 * invalidate-all is set, and refreshes the included title binding. The title's lifecycle owner,
 * invalidation and pending state follow this binding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class ActivityAddSingleBindingImpl extends ActivityAddSingleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The tree walk uses six slots. The common_title_text include takes slot 3 under the root
        // at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_title_text"},
            new int[] {3},
            new int[] {R.layout.common_title_text});
        // Only the two rows are found by resource id, in slots 4 and 5. tvTime and tvMl are
        // located by their tags into slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_start_time, 4);
        sViewsWithIds.put(R.id.rl_add, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the title binding, observed as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMl.setTag(null);
        // Clears the tags that mapBindings read to place tvMl and tvTime.
        this.tvTime.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass fills tvMl and tvTime even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both the 0xa and 0xc masks, so any earlier bits do not need to
                // be kept.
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
        if (1 == variableId) {
            setAdd((String) variable);
        }
        else if (32 == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdd(@Nullable String Add) {
        this.mAdd = Add;
        // The value is written before the bit is set under the lock, so a pass that sees bit 0x2
        // also sees the new add string.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of property id 32, the id that setVariable maps to setTime.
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
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleTextBinding Title, int fieldId) {
        // Only a fieldId of 0 from the title sets bit 0x1 and reports a handled change.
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
            // Takes the flags and clears them atomically, so a change made during this pass sets
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String add = mAdd;
        java.lang.String time = mTime;
        java.lang.String addText = null;
        java.lang.String timeText = null;

        // For example, setTime("08:30") leaves the flags at 0x4. Then 0x4 & 0xa is 0, so tvMl is
        // not touched, and 0x4 & 0xc is 0x4, so tvTime updates.
        if ((dirtyFlags & 0xaL) != 0) {
                // add == null ? "10" : add
                addText = ((add) == (null)) ? ("10") : (add);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // time == null ? "" : time
                timeText = ((time) == (null)) ? ("") : (time);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMl, addText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, timeText);
        }
        // Runs the title's pending bindings within the same pass.
        executeBindingsOn(title);
    }
    // dirty flag: 0x1 title, 0x2 add, 0x4 time, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
