/*
 * Declares the typed view fields of the activity_change_water layout and the static calls that
 * inflate or bind it. Two fields, inCw and inManual, hold bindings of included layouts, and the
 * constructor links both to this binding. Among the views are a MySwipeMenuRecyclerView, a
 * SwipeRefreshLayout around a NestedScrollView, and a ProgressBar paired with a text view. The
 * inflate and bind overloads all pass this layout id to the library's inflateInternal or bind, and
 * the result is a concrete subclass that supplies the fields.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.view.MySwipeMenuRecyclerView;

public abstract class ActivityChangeWaterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    /**
     * A binding of an included layout, not a view; its views are its own fields.
     */
    @NonNull
    public final IncludeChangeWaterBinding inCw;
    /**
     * A second included binding, linked the same way as inCw.
     */
    @NonNull
    public final IncludeWcManualBinding inManual;
    @NonNull
    public final ImageView ivAddPlan;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivSet;
    @NonNull
    public final LinearLayout lineBg;
    @NonNull
    public final LinearLayout lineBottom;
    @NonNull
    public final LinearLayout lineExPlan;
    @NonNull
    public final LinearLayout lineRecycler;
    @NonNull
    public final LinearLayout lineSelect;
    @NonNull
    public final NestedScrollView osv;
    @NonNull
    public final ProgressBar progress;
    /**
     * A MySwipeMenuRecyclerView, a type from this app's view package.
     */
    @NonNull
    public final MySwipeMenuRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlCycle;
    @NonNull
    public final TextView tvCycleTime;
    @NonNull
    public final TextView tvMode;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvTotalMin;
    @NonNull
    public final TextView tvWeek;
    protected ActivityChangeWaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView arrow, IncludeChangeWaterBinding inCw, IncludeWcManualBinding inManual,
        ImageView ivAddPlan, ImageView ivMore, ImageView ivSet, LinearLayout lineBg,
        LinearLayout lineBottom, LinearLayout lineExPlan, LinearLayout lineRecycler,
        LinearLayout lineSelect, NestedScrollView osv, ProgressBar progress,
        MySwipeMenuRecyclerView recyclerView, SwipeRefreshLayout refresh, RelativeLayout rlCycle,
        TextView tvCycleTime, TextView tvMode, TextView tvProgress, TextView tvTotalMin,
        TextView tvWeek) {
        // _localFieldCount comes from the subclass and sizes the parent's table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.inCw = inCw;
        // Links inCw to this binding so the rebinds it requests are passed up here.
        setContainedBinding(this.inCw);
        this.inManual = inManual;
        // inManual is linked the same way, so rebinds requested by either include are passed up to
        // this binding.
        setContainedBinding(this.inManual);
        this.ivAddPlan = ivAddPlan;
        this.ivMore = ivMore;
        this.ivSet = ivSet;
        this.lineBg = lineBg;
        this.lineBottom = lineBottom;
        this.lineExPlan = lineExPlan;
        this.lineRecycler = lineRecycler;
        this.lineSelect = lineSelect;
        this.osv = osv;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.rlCycle = rlCycle;
        this.tvCycleTime = tvCycleTime;
        this.tvMode = tvMode;
        this.tvProgress = tvProgress;
        this.tvTotalMin = tvTotalMin;
        this.tvWeek = tvWeek;
    }
    @NonNull
    public static ActivityChangeWaterBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component held by DataBindingUtil, which may be null.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeWaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToParent false, the root's XML layout params are not
        // resolved against a container.
        return ViewDataBinding.<ActivityChangeWaterBinding>inflateInternal(inflater, R.layout.activity_change_water, null, false, component);
    }
    @NonNull
    public static ActivityChangeWaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeWaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the root is added to parent, and the binding is still
        // returned.
        return ViewDataBinding.<ActivityChangeWaterBinding>inflateInternal(inflater, R.layout.activity_change_water, parent, attachToParent, component);
    }
    @NonNull
    public static ActivityChangeWaterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityChangeWaterBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root inflated from activity_change_water for the cast to hold.
        return (ActivityChangeWaterBinding)bind(component, view, R.layout.activity_change_water);
    }
}
