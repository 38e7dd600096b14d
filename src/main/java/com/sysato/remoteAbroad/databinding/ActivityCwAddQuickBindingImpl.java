/*
 * Concrete binding for the quick-add layout. It maps its 14 view slots into the parent's fields
 * and declares no variables of its own. Its only binding work is therefore to track and run the
 * included title binding. Dirty bits follow the same copy-and-clear pattern as the other
 * implementations, but executeBindings has no expressions that read them.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCwAddQuickBindingImpl extends ActivityCwAddQuickBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // 14 slots: slot 0 is the root, slot 1 is the common_title_text include, and slots 2 to 13 are
    // the views with ids listed below.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
        new String[] {"common_title_text"},
        new int[] {1},
        new int[] {com.sysato.remoteAbroad.R.layout.common_title_text});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.sysato.remoteAbroad.R.id.rl_start_time, 2);
    sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_time, 3);
    sViewsWithIds.put(com.sysato.remoteAbroad.R.id.rl_end_time, 4);
    sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_end_time, 5);
    sViewsWithIds.put(com.sysato.remoteAbroad.R.id.rl_interval, 6);
    sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_interval, 7);
    sViewsWithIds.put(com.sysato.remoteAbroad.R.id.rl_single, 8);
    sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_work_time, 9);
    sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_del_plan, 10);
    sViewsWithIds.put(com.sysato.remoteAbroad.R.id.cb_switch, 11);
    sViewsWithIds.put(com.sysato.remoteAbroad.R.id.tv_plan_count, 12);
    sViewsWithIds.put(com.sysato.remoteAbroad.R.id.lv_plan_preview, 13);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityCwAddQuickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings scans root and fills the 14-element array using the include and id tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityCwAddQuickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order, not in slot order. For example, cbSwitch
    // comes from slot 11 and rlStartTime from slot 2.
    super(bindingComponent, root, 1
        , (android.widget.CheckBox) bindings[11]
        , (com.sysato.remoteAbroad.view.MyListView) bindings[13]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root layout is the only view not exposed by the parent; its lookup tag is cleared here.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit besides the title bit. Any non-zero mask keeps hasPendingBindings
        // true until executeBindings clears it.
        mDirtyFlags = 0x2L;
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
      return variableSet;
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
        // Field id 0 is the title, as reserved by the local field count of 1 passed to the parent
        // constructor.
        return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleTextBinding Title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Records that the included title reported a change.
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
      // Clearing the mask ends the pending state. No local view depends on the copied value.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Running the title binding is all this pass does.
    executeBindingsOn(title);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): null
  flag mapping end*/
}
