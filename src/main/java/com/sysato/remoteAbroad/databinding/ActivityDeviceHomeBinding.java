/*
 * Abstract binding for the activity_device_home layout: it exposes a grid of devices, a
 * swipe-to-refresh container, a menu frame with two buttons, five image views, a hint LinearLayout
 * and a text view as final fields. It also holds one bindable String, mDeviceSize, read through
 * getDeviceSize and written only by the subclass through the abstract setDeviceSize, which is
 * where change tracking happens. The static inflate and bind helpers all resolve to
 * ViewDataBinding.inflateInternal or bind with the activity_device_home layout id, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent(). Unlike the screens with
 * a title, there is no included layout and no contained binding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDeviceHomeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.sysato.remoteAbroad.view.MyGridView gvDevice;
    @NonNull
    public final android.widget.FrameLayout ilopMainMenu;
    @NonNull
    public final android.widget.Button ilopMainMenuAddDeviceBtn;
    @NonNull
    public final android.widget.Button ilopMainMenuScanBtn;
    @NonNull
    public final android.widget.ImageView ivAddDevice;
    @NonNull
    public final android.widget.ImageView ivDeviceAlert;
    @NonNull
    public final android.widget.ImageView ivPoint;
    @NonNull
    public final android.widget.ImageView ivTutorial;
    @NonNull
    public final android.widget.ImageView ivUser;
    @NonNull
    public final android.widget.LinearLayout linePleaseAdd;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    @NonNull
    public final android.widget.TextView tvMyDevice;
    // variables
    @Bindable
    protected String mDeviceSize;

    /**
     * Takes the twelve views in field order; the caller casts each from its mapped slot.
     */
    protected ActivityDeviceHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.remoteAbroad.view.MyGridView gvDevice
        , android.widget.FrameLayout ilopMainMenu
        , android.widget.Button ilopMainMenuAddDeviceBtn
        , android.widget.Button ilopMainMenuScanBtn
        , android.widget.ImageView ivAddDevice
        , android.widget.ImageView ivDeviceAlert
        , android.widget.ImageView ivPoint
        , android.widget.ImageView ivTutorial
        , android.widget.ImageView ivUser
        , android.widget.LinearLayout linePleaseAdd
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh
        , android.widget.TextView tvMyDevice
    ) {
        // The local field count comes from the subclass; the views are only stored, with nothing
        // registered as contained.
        super(_bindingComponent, _root, _localFieldCount);
        this.gvDevice = gvDevice;
        this.ilopMainMenu = ilopMainMenu;
        this.ilopMainMenuAddDeviceBtn = ilopMainMenuAddDeviceBtn;
        this.ilopMainMenuScanBtn = ilopMainMenuScanBtn;
        this.ivAddDevice = ivAddDevice;
        this.ivDeviceAlert = ivDeviceAlert;
        this.ivPoint = ivPoint;
        this.ivTutorial = ivTutorial;
        this.ivUser = ivUser;
        this.linePleaseAdd = linePleaseAdd;
        this.refresh = refresh;
        this.tvMyDevice = tvMyDevice;
    }
    //getters
    @Nullable
    public String getDeviceSize() {
        // Returns the last value given to setDeviceSize, or null until one is set.
        return mDeviceSize;
    }
    //abstract methods
    public abstract void setDeviceSize(@Nullable String DeviceSize);
    //bindings
    @NonNull
    public static ActivityDeviceHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; the four-argument overload is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root lends layout parameters and becomes the parent only when attachToRoot is true.
        return ViewDataBinding.<ActivityDeviceHomeBinding>inflateInternal(inflater, com.sysato.remoteAbroad.R.layout.activity_device_home, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the deprecated two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view itself.
        return ViewDataBinding.<ActivityDeviceHomeBinding>inflateInternal(inflater, com.sysato.remoteAbroad.R.layout.activity_device_home, null, false, component);
    }
    @NonNull
    public static ActivityDeviceHomeBinding bind(@NonNull View view) {
        // Uses the default component for a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from activity_device_home, cast to this type.
        return (ActivityDeviceHomeBinding)bind(component, view, com.sysato.remoteAbroad.R.layout.activity_device_home);
    }
}
