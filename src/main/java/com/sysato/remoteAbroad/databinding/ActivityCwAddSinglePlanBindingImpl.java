/*
 * Shows the bindable workingTime string in tvWorkTime, with "10" in its place when the value is
 * null, and runs the included title binding on every pass. setWorkingTime stores the value, sets
 * dirty bit 0x2 and requests a rebind. executeBindings copies and clears the mask and writes the
 * text only when bit 0x2 or the invalidate bit 0x4 is set. The title binding's changes set bit 0x1
 * through onFieldChange.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCwAddSinglePlanBindingImpl extends ActivityCwAddSinglePlanBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // 7 slots: slot 0 is the root, slot 1 is tvWorkTime (found by its tag because it is bound),
    // slot 2 is the title include, and slots 3 to 6 are the views with ids.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"common_title_text"},
        new int[] {2},
        new int[] {com.sysato.remoteAbroad.R.layout.common_title_text});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.sysato.remoteAbroad.R.id.rl_start_time, 3);
    sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_time, 4);
    sViewsWithIds.put(com.sysato.remoteAbroad.R.id.rl_work_time, 5);
    sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_del_plan, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityCwAddSinglePlanBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityCwAddSinglePlanBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in parameter order: tvWorkTime comes from slot 1 and the title from slot 2.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[5]
        , (com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // tvWorkTime is located by tag, not by id, so its lookup tag is cleared just like the root's.
    this.tvWorkTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside the 0x6 mask, so the first pass after construction writes tvWorkTime
        // even if workingTime was never set.
        mDirtyFlags = 0x4L;
    }
    title.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (title.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 37 is the id setWorkingTime sends to notifyPropertyChanged. A value that is not a String
    // fails the cast, and any other id returns false.
    if (37 == variableId) {
      setWorkingTime((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setWorkingTime(@Nullable String WorkingTime) {
    this.mWorkingTime = WorkingTime;
    synchronized(this) {
      // Bit 0x2 marks workingTime as changed. The lock keeps this from interleaving with the
      // copy-and-clear in executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    title.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleTextBinding Title,
      int fieldId) {
    // Only field id 0 dirties the title; any other property id is reported as not handled.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // A setter that runs after this point sets its bit again and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String workingTime = mWorkingTime;
    boolean workingTimeNull = false;
    java.lang.String workingTimeJavaLangString10 = null;

    // 0x6 is the workingTime bit 0x2 plus the invalidate bit 0x4.
    if ((dirtyFlags & 0x6L) != 0) {



                workingTimeNull = (workingTime) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(workingTimeNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Only null is replaced. For example, null shows "10", while "" and "5" are shown
                // as given.
                if (workingTimeNull) {
                        workingTimeJavaLangString10 = "10";
                } else {
                        workingTimeJavaLangString10 = workingTime;
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Skipped when only the title changed: a mask of 0x1 gives 0x1 & 0x6 = 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkTime, workingTimeJavaLangString10);
        }
    // The title binding runs last on every pass.
    executeBindingsOn(title);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): workingTime
      flag 2 (0x4L): null
      flag 3 (0x8L): workingTime != null ? workingTime : "10"
      flag 4 (0x10L): workingTime != null ? workingTime : "10"
  flag mapping end*/
}
