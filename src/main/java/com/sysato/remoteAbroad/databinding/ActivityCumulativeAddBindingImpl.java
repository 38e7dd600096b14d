/*
 * Displays two nullable strings, volume and time, in two text views of a layout that also contains
 * an included title binding. setVolume and setTime store the value, set a dirty bit under the
 * object lock and request a rebind. executeBindings later copies and clears the dirty mask and
 * writes only the text views whose bits are set, showing "" for null. It then runs the title
 * binding. Changes reported by the title binding set bit 0x1 through onFieldChange, and
 * invalidateAll resets the mask and passes the call down to the title.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCumulativeAddBindingImpl extends ActivityCumulativeAddBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 6 matches the bindings array that mapBindings fills: slot 0 is the root
        // LinearLayout, and it holds the common_title include in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {3},
            new int[] {com.sysato.remoteAbroad.R.layout.common_title});
        // Only views with an id are listed here; tv_pump and tv_reset go to slots 4 and 5. The two
        // bound text views in slots 1 and 2 are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_pump, 4);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_reset, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityCumulativeAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCumulativeAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the title binding, which is the only
        // case onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // This all-bits value is replaced at once by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find this view while mapping bindings, so it no longer shows up
        // as a view tag.
        this.mboundView0.setTag(null);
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
                // 0x8 is part of both masks that executeBindings tests (0xa for volume and 0xc for
                // time). For example, 0x8 & 0xa = 0x8, which is non-zero, so the first pass writes
                // both text views.
                mDirtyFlags = 0x8L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is still set or the included title has its own pending
            // work.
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
        // 35 and 32 are the same ids the setters pass to notifyPropertyChanged. A value that is
        // not a String fails the cast. Any other id returns false so the caller knows this binding
        // does not use it.
        if (35 == variableId) {
            setVolume((String) variable);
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
    public void setVolume(@Nullable String Volume) {
        this.mVolume = Volume;
        synchronized(this) {
            // Bit 0x2 marks volume as changed. Holding the lock keeps this from interleaving with
            // the copy-and-clear in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        // Only field id 0 marks the title dirty. Any other property id is reported as not handled.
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
            // Copying and clearing under the lock means a setter that runs after this point sets
            // its bit again and triggers another pass, so its update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String volume = mVolume;
        java.lang.String time = mTime;
        boolean volumeNull = false;
        boolean timeNull = false;

        // 0xa is the volume bit 0x2 plus the invalidate bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                volumeNull = (volume) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(volumeNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // 0xc is the time bit 0x4 plus the invalidate bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {



                timeNull = (time) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(timeNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        java.lang.String volumeJavaLangStringNull = null;
        java.lang.String timeJavaLangStringNull = null;

        // Example: if time is null, the text view gets "", which clears any earlier text instead
        // of leaving it in place.
        if ((dirtyFlags & 0xcL) != 0) {
            // read time != null ? time : ""
            timeJavaLangStringNull = timeNull ? "" : time;
        }
        String volumeVolume = null ;

        if ((dirtyFlags & 0xaL) != 0) {
            // read volume == null ? "" : volume
            volumeVolume = volumeNull ? "" : volume;
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // Runs only for dirty volume. Setting only time (mask 0x4) leaves this view alone,
            // because 0x4 & 0xa = 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, volumeVolume);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, timeJavaLangStringNull);
        }
        // The included title binding runs at the end of every pass, whatever the local dirty bits
        // are.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): volume
        flag 2 (0x4L): time
        flag 3 (0x8L): null
        flag 4 (0x10L): time != null ? time : ""
        flag 5 (0x20L): time != null ? time : ""
        flag 6 (0x40L): volume == null ? "" : volume
        flag 7 (0x80L): volume == null ? "" : volume
    flag mapping end*/
}
