/*
 * Abstract binding for the activity_device_serial_number layout, exposing the included title and a
 * serial-number text view as final fields set once in the constructor. It holds one bindable
 * String, mSerial, read through getSerial and written only by a subclass through the abstract
 * setSerial. Every static inflate and bind helper resolves to ViewDataBinding.inflateInternal or
 * bind with that layout id, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityDeviceSerialNumberBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final com.sysato.remoteAbroad.databinding.CommonTitleBinding title;
    @NonNull
    public final android.widget.TextView tvSerialNumber;
    // variables
    @Bindable
    protected String mSerial;

    protected ActivityDeviceSerialNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.remoteAbroad.databinding.CommonTitleBinding title
        , android.widget.TextView tvSerialNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        // Registers the included title as contained by this binding; it reads this.title, so it
        // must follow the assignment.
        setContainedBinding(this.title);
        this.tvSerialNumber = tvSerialNumber;
    }
    //getters
    @Nullable
    public String getSerial() {
        // Returns whatever setSerial last stored, or null until it is called.
        return mSerial;
    }
    //abstract methods
    public abstract void setSerial(@Nullable String Serial);
    //bindings
    @NonNull
    public static ActivityDeviceSerialNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; the four-argument overload is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceSerialNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root lends layout parameters and becomes the parent only when attachToRoot is true.
        return ViewDataBinding.<ActivityDeviceSerialNumberBinding>inflateInternal(inflater, com.sysato.remoteAbroad.R.layout.activity_device_serial_number, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDeviceSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceSerialNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view.
        return ViewDataBinding.<ActivityDeviceSerialNumberBinding>inflateInternal(inflater, com.sysato.remoteAbroad.R.layout.activity_device_serial_number, null, false, component);
    }
    @NonNull
    public static ActivityDeviceSerialNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeviceSerialNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from activity_device_serial_number, cast
        // to this type.
        return (ActivityDeviceSerialNumberBinding)bind(component, view, com.sysato.remoteAbroad.R.layout.activity_device_serial_number);
    }
}
