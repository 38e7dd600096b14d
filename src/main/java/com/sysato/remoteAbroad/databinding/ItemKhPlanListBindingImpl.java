/*
 * Renders one KHPlanModel as an icon background plus a time text with its colour. setPlan stores
 * the model and sets bit 0x1. executeBindings then reads time and isSwitch, and reads isRun only
 * when isSwitch is true. While it works it adds bits to its local copy of the mask, each one
 * recording which branch a condition took. A plan with isSwitch false gets the disabled icon and
 * colour_b2b2b2 text whatever isRun says, while a switched-on plan picks its icon and colour by
 * isRun.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class ItemKhPlanListBindingImpl extends ItemKhPlanListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only v_line is found by id (slot 3); slots 0 to 2 are the root, the icon and the time
        // text.
        sViewsWithIds.put(R.id.v_line, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemKhPlanListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemKhPlanListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; together with the plan bit it makes the 0x3 mask that
                // gates every view write.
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
        boolean variableSet = true;
        // Id 17 routes to setPlan; any other id returns false.
        if (17 == variableId) {
            setPlan((com.sysato.remoteAbroad.model.KHPlanModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlan(@Nullable com.sysato.remoteAbroad.model.KHPlanModel Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.remoteAbroad.model.KHPlanModel plan = mPlan;
        // These defaults are what a null plan leaves in place: isSwitch false, so the disabled
        // icon, grey colour and empty text.
        int mboundView2RunColor = 0;
        java.lang.String planTime = null;
        boolean planIsRun = false;
        android.graphics.drawable.Drawable mboundView1Background = null;
        int mboundView2TextColor = 0;
        boolean planIsSwitch = false;
        boolean planTimeIsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {


            if (plan != null) {
                // read plan.time
                planTime = plan.getTime();
                // read plan.isSwitch
                planIsSwitch = plan.isSwitch();
            }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 (icon) and 0x200 (colour) mark the switched-on branch, and 0x4 and 0x100
                // mark the off branch; these bits live only in the local mask, never in
                // mDirtyFlags.
                if(planIsSwitch) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }


            // read plan.time == null
            planTimeIsNull = (planTime) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                // 0x80 and 0x40 record whether time is null; no later step reads them.
                if(planTimeIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Stays null when isSwitch is false, because the icon is then chosen below without it.
        android.graphics.drawable.Drawable mboundView1TimeSel = null;
        // 0x208 is 0x200 | 0x8, which was set only when isSwitch was true, so isRun and these
        // resources are skipped for switched-off plans.
        if ((dirtyFlags & 0x208L) != 0) {

            if (plan != null) {
                // read plan.isRun
                planIsRun = plan.isRun();
            }
            if ((dirtyFlags & 0x8L) != 0) {
                if (planIsRun) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if (planIsRun) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }

            // Example: a switched-on running plan turns mask 0x1 into 0x1 | 0x8 | 0x200 | 0x20 |
            // 0x800 and gets plan_kh_time_sel here and colour_40A6B3 below; when it is not running
            // it gets plan_list_icon_time_normal and colour_333333.
            if ((dirtyFlags & 0x8L) != 0) {
                // read planIsRun ? @drawable/plan_kh_time_sel : @drawable/plan_list_icon_time_normal
                mboundView1TimeSel = AppCompatResources.getDrawable(mboundView1.getContext(), planIsRun ? R.drawable.plan_kh_time_sel : R.drawable.plan_list_icon_time_normal);
            }
            // getColorFromResource resolves the colour through mboundView2's resources.
            if ((dirtyFlags & 0x200L) != 0) {
                // read planIsRun ? @color/color_40A6B3 : @color/color_333333
                mboundView2RunColor = planIsRun ? getColorFromResource(mboundView2, R.color.color_40A6B3) : getColorFromResource(mboundView2, R.color.color_333333);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read planIsSwitch ? mboundView1TimeSel : @drawable/plan_list_icon_time_disabled
                mboundView1Background = planIsSwitch ? mboundView1TimeSel : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.plan_list_icon_time_disabled);
                // read planIsSwitch ? mboundView2RunColor : @color/color_b2b2b2
                mboundView2TextColor = planIsSwitch ? mboundView2RunColor : getColorFromResource(mboundView2, R.color.color_b2b2b2);

                // The null check was computed earlier, so a null time becomes "" only at this
                // step.
                planTime=(planTimeIsNull) ? "" :planTime;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Background, text and colour are always written together, so a new plan never leaves
            // one of them from the previous plan.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, planTime);
            this.mboundView2.setTextColor(mboundView2TextColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing changes here.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plan
        flag 1 (0x2L): null
    flag mapping end*/
}
