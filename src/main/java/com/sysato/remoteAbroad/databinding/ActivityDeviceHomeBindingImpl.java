/*
 * Binds the device home screen and is the one layout in this group with a bound value: the
 * deviceSize string shown in tvMyDevice. mapBindings fills thirteen slots, the private constructor
 * casts them into the superclass fields and calls invalidateAll. setDeviceSize or setVariable(8,
 * ...) stores the string, sets flag 0x1 and requests a rebind. executeBindings then snapshots and
 * clears the flags and writes the text only when deviceSize changed or everything was invalidated.
 * No observable fields are watched.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeviceHomeBindingImpl extends ActivityDeviceHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Slots 2 to 12 are found by id; slot 1 (tvMyDevice) and slot 0 (root) have no entry here
        // and are mapped without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.iv_user, 2);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.iv_tutorial, 3);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.iv_device_alert, 4);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.iv_add_device, 5);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.iv_point, 6);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.ilop_main_menu, 7);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.ilop_main_menu_scan_btn, 8);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.ilop_main_menu_add_device_btn, 9);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.refresh, 10);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.gv_device, 11);
        sViewsWithIds.put(com.sysato.remoteAbroad.R.id.line_please_add, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityDeviceHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: root, tvMyDevice and the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.sysato.remoteAbroad.view.MyGridView) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // tvMyDevice's tag is cleared like the root's, since it is the one view that receives a
        // bound value.
        this.tvMyDevice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full rebind; executeBindings tests it together with flag 0.
                mDirtyFlags = 0x2L;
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
        // Stays true only for the deviceSize id; any other id gives false.
        boolean variableSet = true;
        // 8 is the generated id of the deviceSize variable
        if (8 == variableId) {
            setDeviceSize((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceSize(@Nullable String DeviceSize) {
        // Stores the value first, then sets flag 0 (0x1), notifies property 8 and requests a
        // rebind, so the next pass sees the new string.
        this.mDeviceSize = DeviceSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setDeviceSize call during the
            // pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceSize = mDeviceSize;
        // The 0x3 mask covers both the deviceSize bit and the full-rebind bit: after the
        // constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the text is set on the first pass
        // even though deviceSize is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyDevice, deviceSize);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, no field change ever asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceSize
        flag 1 (0x2L): null
        flag mapping end*/
}
