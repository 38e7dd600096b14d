/*
 * Declares the typed view fields of the activity_change_water_check layout and the static calls
 * that inflate or bind it. The fields are an EditText, an ImageView, two text views and the
 * binding of an included title layout, which the constructor links to this one. Every inflate and
 * bind overload passes this layout id to the library's inflateInternal or bind, and the object
 * returned is a concrete subclass that fills the fields.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityChangeWaterCheckBinding extends ViewDataBinding {
    @NonNull
    public final EditText etVolume;
    @NonNull
    public final ImageView ivWaterLine;
    /**
     * A binding of the included title layout, not a view.
     */
    @NonNull
    public final CommonTitleBinding title;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvStartWater;
    protected ActivityChangeWaterCheckBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText etVolume, ImageView ivWaterLine, CommonTitleBinding title,
        TextView tvComplete, TextView tvStartWater) {
        // The subclass passes how many local fields it observes, which sizes the parent's table.
        super(_bindingComponent, _root, _localFieldCount);
        this.etVolume = etVolume;
        this.ivWaterLine = ivWaterLine;
        this.title = title;
        // Links title so the rebinds it requests are passed up to this binding.
        setContainedBinding(this.title);
        this.tvComplete = tvComplete;
        this.tvStartWater = tvStartWater;
    }
    @NonNull
    public static ActivityChangeWaterCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeWaterCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToParent false, so the root's XML layout params are not resolved
        // against a container.
        return ViewDataBinding.<ActivityChangeWaterCheckBinding>inflateInternal(inflater, R.layout.activity_change_water_check, null, false, component);
    }
    @NonNull
    public static ActivityChangeWaterCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeWaterCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // If attachToParent is true, the root is added to parent, and the binding is returned
        // either way.
        return ViewDataBinding.<ActivityChangeWaterCheckBinding>inflateInternal(inflater, R.layout.activity_change_water_check, parent, attachToParent, component);
    }
    @NonNull
    public static ActivityChangeWaterCheckBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeWaterCheckBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view is the root inflated from activity_change_water_check.
        return (ActivityChangeWaterCheckBinding)bind(component, view, R.layout.activity_change_water_check);
    }
}
