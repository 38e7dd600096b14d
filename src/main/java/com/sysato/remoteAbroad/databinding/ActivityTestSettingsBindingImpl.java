/*
 * Keeps volume and sb shown in two TextViews and forwards binding work to the included title. Each
 * setter stores its value, sets a bit in mDirtyFlags under the lock, notifies its property id and
 * requests a rebind. executeBindings then takes and clears all bits in one locked step. It calls
 * setText only for a TextView whose own bit or the invalidate-all bit 0x8 is set. The constructor
 * ends with invalidateAll, so the first pass writes both texts even while both values are null.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

/**
 * Binds volume and sb to the views of activity_test_settings.xml and runs the included bindings.
 */
public class ActivityTestSettingsBindingImpl extends ActivityTestSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1..2 tagged views, then the include, then the views with ids. The
        // count 7 must match mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {3},
            new int[] {R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        // R.id.rl_kh_volume maps to slot 4, which the private constructor casts to rlKhVolume, the
        // first RelativeLayout argument.
        sViewsWithIds.put(R.id.rl_kh_volume, 4);
        sViewsWithIds.put(R.id.rl_sb, 5);
        sViewsWithIds.put(R.id.rl_threshold, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityTestSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTestSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 receives volume and mboundView2 receives sb in executeBindings.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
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
        // 35 and 22 are the ids setVolume and setSb pass to notifyPropertyChanged; any other id
        // changes nothing and returns false.
        if (35 == variableId) {
            setVolume((String) variable);
        }
        else if (22 == variableId) {
            setSb((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the notification, so a listener that calls getVolume sees the
     * new value.
     */
    public void setVolume(@Nullable String Volume) {
        this.mVolume = Volume;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Same steps as setVolume with bit 0x4; setting an equal string still marks it dirty and
     * rebinds.
     */
    public void setSb(@Nullable String Sb) {
        this.mSb = Sb;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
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
        // Bit 0x1 lies in neither setText mask, so a title change alone reruns only
        // executeBindingsOn(title).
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
            // Copying and zeroing in one locked step means a setter called during the pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String volume = mVolume;
        java.lang.String sb = mSb;

        // 0xa is volume's bit 0x2 plus 0x8. After setVolume alone dirtyFlags is 0x2, so 0x2 & 0xa
        // sets mboundView1, while 0x2 & 0xc is zero and mboundView2 keeps its text.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, volume);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sb);
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): volume
        flag 2 (0x4L): sb
        flag 3 (0x8L): null
    flag mapping end*/
}
