/*
 * Shows a GroupInfo as three texts: the added amount in ml, the plan count followed by the
 * localised plan word, and a "start~end" time range. setInfo stores the model and sets bit 0x1.
 * executeBindings reads the four getters once, builds the strings and writes all three text views
 * together when either the info bit or the invalidate bit 0x2 is set. The other seven views are
 * mapped by id only and are not touched by binding.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class ItemPlanBindingImpl extends ItemPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids 4 to 10 cover the views without expressions; slots 1 to 3 are tvTime, tvItemPlan and
        // tvItemMl, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_group_name, 4);
        sViewsWithIds.put(R.id.iv_expand, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.lv_item_plan, 7);
        sViewsWithIds.put(R.id.line_footer, 8);
        sViewsWithIds.put(R.id.line_a_plan, 9);
        sViewsWithIds.put(R.id.line_quick, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, three bound text views and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so bindings[3] becomes tvItemMl and
        // bindings[1] becomes tvTime.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.sysato.remoteAbroad.view.MyListView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemMl.setTag(null);
        this.tvItemPlan.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit, which the 0x3 mask below accepts along with the info
                // bit.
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
        // Id 11 routes to setInfo; any other id returns false.
        if (11 == variableId) {
            setInfo((com.sysato.remoteAbroad.model.GroupInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.sysato.remoteAbroad.model.GroupInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sysato.remoteAbroad.model.GroupInfo info = mInfo;
        // A null info leaves these defaults, which give "0.0 ml", "0 " plus the plan word, and
        // "null~null", since string concatenation prints a null reference as "null".
        float infoAddAmount = 0f;
        boolean addAmountGTZero = false;
        int infoPlanNum = 0;
        java.lang.String infoEndTime = null;
        java.lang.String infoStartTime = null;
        java.lang.String infoStartTimeTilde = null;
        java.lang.String infoPlanNumSpace = null;
        java.lang.String infoStartTimeEndTime = null;
        java.lang.String infoPlanNumPlanString = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (info != null) {
                // read info.EndTime
                infoEndTime = info.getEndTime();
                // read info.AddAmount
                infoAddAmount = info.getAddAmount();
                // read info.StartTime
                infoStartTime = info.getStartTime();
                // read info.PlanNum
                infoPlanNum = info.getPlanNum();
            }


            // read info.AddAmount > 0
            addAmountGTZero = (infoAddAmount)>(0f);
            // Example: start "08:00" and end "10:00" give "08:00~" here and "08:00~10:00" below.
            infoStartTimeTilde = infoStartTime + "~";
            infoPlanNumSpace = infoPlanNum + " ";
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 and 0x4 record which side of the amount test was taken; no later step reads
                // them.
                if(addAmountGTZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            infoStartTimeEndTime = infoStartTimeTilde + infoEndTime;
            // The plan word is looked up through tvItemPlan's resources on every bind, so it
            // follows the current configuration; a plan count of 3 gives "3 " followed by that
            // word.
            infoPlanNumPlanString = infoPlanNumSpace + tvItemPlan.getResources().getString(R.string.plan);
        }
        java.lang.String infoAddAmountString = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Amounts that are zero, negative or NaN fail the > 0 test and show as "0.0 ml"; 2.5
            // gives "2.5 ml".
            infoAddAmountString = ((addAmountGTZero) ? (infoAddAmount) : (0f)) + " ml";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three texts are rewritten together, so a new info never leaves a value from the
            // previous one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemMl, infoAddAmountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemPlan, infoPlanNumPlanString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, infoStartTimeEndTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
