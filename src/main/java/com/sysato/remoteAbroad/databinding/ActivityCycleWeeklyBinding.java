/*
 * Abstract binding for the activity_cycle_weekly layout, exposing two LinearLayouts, a
 * RecyclerView, a WheelView and an included title as final fields that the constructor sets once.
 * Every static inflate and bind helper resolves to ViewDataBinding.inflateInternal or bind with
 * that one layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the view instances, already cast from
 * its mapped bindings array.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCycleWeeklyBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final android.widget.LinearLayout lineWeekly;
    @NonNull
    public final android.widget.LinearLayout lineWv;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView lvWeekly;
    @NonNull
    public final com.sysato.remoteAbroad.databinding.CommonTitleTextBinding title;
    @NonNull
    public final com.contrarywind.view.WheelView wvDay;

    protected ActivityCycleWeeklyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout lineWeekly
        , android.widget.LinearLayout lineWv
        , androidx.recyclerview.widget.RecyclerView lvWeekly
        , com.sysato.remoteAbroad.databinding.CommonTitleTextBinding title
        , com.contrarywind.view.WheelView wvDay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineWeekly = lineWeekly;
        this.lineWv = lineWv;
        this.lvWeekly = lvWeekly;
        this.title = title;
        // Marks the included title as contained by this binding so the two coordinate rebinding;
        // it must come after the assignment because it reads this.title.
        setContainedBinding(this.title);
        this.wvDay = wvDay;
    }
    //bindings
    @NonNull
    public static ActivityCycleWeeklyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; prefer this over the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCycleWeeklyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root lends layout parameters and, when attachToRoot is true, becomes the parent of the
        // inflated view.
        return ViewDataBinding.<ActivityCycleWeeklyBinding>inflateInternal(inflater, com.sysato.remoteAbroad.R.layout.activity_cycle_weekly, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCycleWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCycleWeeklyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<ActivityCycleWeeklyBinding>inflateInternal(inflater, com.sysato.remoteAbroad.R.layout.activity_cycle_weekly, null, false, component);
    }
    @NonNull
    public static ActivityCycleWeeklyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCycleWeeklyBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from activity_cycle_weekly, cast to this
        // type.
        return (ActivityCycleWeeklyBinding)bind(component, view, com.sysato.remoteAbroad.R.layout.activity_cycle_weekly);
    }
}
