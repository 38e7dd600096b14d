/*
 * Binds activity_conn_directive to its parent class. Two static tables tell mapBindings where each
 * view lands in a nine-slot array, and the private constructor passes those slots to the parent's
 * fields. The layout has no variables, so the only state is mDirtyFlags: bit 0 marks a
 * whole-object change reported by the included title, and bit 1 marks a full invalidation.
 * invalidateAll, the lifecycle setter and executeBindings all forward to the title binding, which
 * does the actual rebinding.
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

public class ActivityConnDirectiveBindingImpl extends ActivityConnDirectiveBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine slots: 0 is the root LinearLayout, 1 the included common_title, and 2 to 8 the views
    // listed in sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The include hangs off slot 0 (the root), is tagged "common_title", lands in slot 1 and is
    // inflated from R.layout.common_title.
    sIncludes.setIncludes(0, 
        new String[] {"common_title"},
        new int[] {1},
        new int[] {R.layout.common_title});
    // Maps view ids to slots, e.g. R.id.tv_next to slot 8, which the constructor casts to tvNext.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_device_bg, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.tv_hint1, 4);
    sViewsWithIds.put(R.id.tv_hint2, 5);
    sViewsWithIds.put(R.id.tv_hint3, 6);
    sViewsWithIds.put(R.id.tv_flashing, 7);
    sViewsWithIds.put(R.id.tv_next, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityConnDirectiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills the 9-element array before the private
    // constructor reads it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityConnDirectiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields: only the title, watched as local field id 0.
    // The casts follow the parent's parameter order, not slot order, e.g. slot 7 (tv_flashing) is
    // passed third.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag on the root, which mapBindings has already used; setRootTag then
    // stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x2L and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops a pending title bit, since a full rebind covers it.
        mDirtyFlags = 0x2L;
    }
    // The title keeps its own flags, so it has to be invalidated separately.
    title.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads this binding's flags under the lock, then asks the title; a pending change in
        // either one counts.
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
    // No variable is declared here, so every id is accepted and the value is ignored.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the title the same owner, so both bindings observe with one lifecycle.
    title.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 (the title) is tracked; any other id returns false and requests no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(CommonTitleBinding Title, int fieldId) {
    // Only BR._all, a whole-object change, sets bit 0; any other field id of the title returns
    // false.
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
      // No view here takes an expression, so clearing the flags is all the local work, and
      // executeBindingsOn runs the title's pending bindings.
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
