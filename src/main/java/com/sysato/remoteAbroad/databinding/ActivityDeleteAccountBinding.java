/*
 * Abstract binding for the activity_delete_account layout, exposing the included title and two
 * text views as final fields set once in the constructor. All static inflate and bind helpers pass
 * that layout id to ViewDataBinding.inflateInternal or bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take an explicit component.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final com.sysato.remoteAbroad.databinding.CommonTitleBinding title;
    @NonNull
    public final android.widget.TextView tvCurrentAccount;
    @NonNull
    public final android.widget.TextView tvDel;

    protected ActivityDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sysato.remoteAbroad.databinding.CommonTitleBinding title
        , android.widget.TextView tvCurrentAccount
        , android.widget.TextView tvDel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        // Registers the included title as contained by this binding; it reads this.title, so it
        // must follow that assignment.
        setContainedBinding(this.title);
        this.tvCurrentAccount = tvCurrentAccount;
        this.tvDel = tvDel;
    }
    //bindings
    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; the four-argument overload is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root lends layout parameters and becomes the parent only when attachToRoot is true.
        return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, com.sysato.remoteAbroad.R.layout.activity_delete_account, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the returned root view itself.
        return ViewDataBinding.<ActivityDeleteAccountBinding>inflateInternal(inflater, com.sysato.remoteAbroad.R.layout.activity_delete_account, null, false, component);
    }
    @NonNull
    public static ActivityDeleteAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from activity_delete_account, cast to
        // this type.
        return (ActivityDeleteAccountBinding)bind(component, view, com.sysato.remoteAbroad.R.layout.activity_delete_account);
    }
}
