/*
 * Declares the typed view fields of the activity_calib_param_set layout and the static entry
 * points that inflate or bind it. Each inflate and bind overload ends in the library's
 * inflateInternal or bind with this layout id. The object returned is a concrete subclass, because
 * this class is abstract, and that subclass fills these fields through the protected constructor.
 * The title field holds a binding for an included layout rather than a view.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public abstract class ActivityCalibParamSetBinding extends ViewDataBinding {
    @NonNull
    public final EditText etVolume;
    @NonNull
    public final RelativeLayout rlAddTime;
    @NonNull
    public final TextView startEmpty;
    /**
     * A binding for the included title layout; its views are reached through that binding's own
     * fields.
     */
    @NonNull
    public final CommonTitleBinding title;
    @NonNull
    public final TextView tvAddStart;
    @NonNull
    public final TextView tvAddTime;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvVolume;
    protected ActivityCalibParamSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etVolume, RelativeLayout rlAddTime, TextView startEmpty,
        CommonTitleBinding title, TextView tvAddStart, TextView tvAddTime, TextView tvComplete,
        TextView tvStartTime, TextView tvTime, TextView tvVolume) {
        // _localFieldCount sizes the parent's table of observed fields, and each subclass passes
        // the number it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.etVolume = etVolume;
        this.rlAddTime = rlAddTime;
        this.startEmpty = startEmpty;
        this.title = title;
        // Links the title binding to this one, so a rebind the title requests is passed up to this
        // binding.
        setContainedBinding(this.title);
        this.tvAddStart = tvAddStart;
        this.tvAddTime = tvAddTime;
        this.tvComplete = tvComplete;
        this.tvStartTime = tvStartTime;
        this.tvTime = tvTime;
        this.tvVolume = tvVolume;
    }
    @NonNull
    public static ActivityCalibParamSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the component registered with DataBindingUtil as the default, which may be null.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCalibParamSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given and attachToParent is false, so the root's layout params in the XML
        // are not resolved against any container.
        return ViewDataBinding.<ActivityCalibParamSetBinding>inflateInternal(inflater, R.layout.activity_calib_param_set, null, false, component);
    }
    @NonNull
    public static ActivityCalibParamSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCalibParamSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true, the root is added to parent, but the binding is still what is
        // returned.
        return ViewDataBinding.<ActivityCalibParamSetBinding>inflateInternal(inflater, R.layout.activity_calib_param_set, parent, attachToParent, component);
    }
    @NonNull
    public static ActivityCalibParamSetBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCalibParamSetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view is the root inflated from activity_calib_param_set.
        return (ActivityCalibParamSetBinding)bind(component, view, R.layout.activity_calib_param_set);
    }
}
