/*
 * Binds activity_conn_light to the parent's ten view fields through an eleven-slot array. The
 * array is filled by mapBindings from two static tables and unpacked by the private constructor.
 * No variables are bound, so mDirtyFlags only records a whole-object change from the included
 * title (bit 0) or a full invalidation (bit 1). invalidateAll, setLifecycleOwner and
 * executeBindings each pass the call on to the title binding.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.remoteAbroad.BR;
import com.sysato.remoteAbroad.R;

public class ActivityConnLightBindingImpl extends ActivityConnLightBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots: 0 root, 1 included common_title, 2 to 10 from sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"common_title"},
        new int[] {1},
        new int[] {R.layout.common_title});
    sViewsWithIds = new SparseIntArray();
    // The ap row takes slots 2 to 5 (line, checkbox, image, text), the router row takes 6 to 9,
    // and tv_next takes 10.
    sViewsWithIds.put(R.id.line_ap, 2);
    sViewsWithIds.put(R.id.cb_ap, 3);
    sViewsWithIds.put(R.id.iv_ap, 4);
    sViewsWithIds.put(R.id.tv_ap, 5);
    sViewsWithIds.put(R.id.line_router, 6);
    sViewsWithIds.put(R.id.cb_router, 7);
    sViewsWithIds.put(R.id.iv_router, 8);
    sViewsWithIds.put(R.id.tv_router, 9);
    sViewsWithIds.put(R.id.tv_next, 10);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityConnLightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills all 11 entries before the constructor below
    // reads them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityConnLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field (the title, id 0). The casts follow the parent's alphabetical
    // parameter order, not slot order: cbAp is slot 3, cbRouter is slot 7, and tvNext (slot 10)
    // comes before tvRouter (slot 9).
    super(bindingComponent, root, 1
        , (android.widget.CheckBox) bindings[3]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        );
    // Slot 0 is the root LinearLayout; it has no public field, so it is kept privately.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L replaces any pending title bit, because a full rebind already covers the title.
        mDirtyFlags = 0x2L;
    }
    // The title's flags are separate, so it needs its own invalidation; without it, only this
    // binding would be marked dirty.
    title.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flags are read under the lock, because other threads may change them through
    // onChangeTitle or invalidateAll.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variables, so any id is accepted and the value is dropped.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on keeps the title's observation tied to the same lifecycle.
    title.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the title; every other id is untracked and yields false.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(CommonTitleBinding Title, int fieldId) {
    // A title change counts only as BR._all; specific title field ids return false and leave the
    // flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags before rebinding the title lets changes that arrive during the rebind
      // mark the binding dirty again.
      mDirtyFlags = 0;
    }
    executeBindingsOn(title);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): null
    flag mapping end*/
}
