/*
 * Binds activity_container_set through a three-slot array: the root LinearLayout, the included
 * common_title_text and et_volume. mapBindings fills the array from the static tables, and the
 * constructor assigns the slots to the parent's fields. The only state, mDirtyFlags, records a
 * whole-object title change in bit 0 and a full invalidation in bit 1. All real rebinding is
 * delegated to the title binding.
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

public class ActivityContainerSetBindingImpl extends ActivityContainerSetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 root, 1 the common_title_text include, 2 et_volume.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"common_title_text"},
        new int[] {1},
        new int[] {R.layout.common_title_text});
    sViewsWithIds = new SparseIntArray();
    // et_volume is the only view with an id, in slot 2.
    sViewsWithIds.put(R.id.et_volume, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityContainerSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings populates the 3-element array before the private constructor casts its entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityContainerSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, the title as id 0; the parent's order puts etVolume (slot 2)
    // before title (slot 1).
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[2]
        , (com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag, already consumed by mapBindings, before setRootTag stores this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR drops a pending title bit, since a full rebind supersedes it.
        mDirtyFlags = 0x2L;
    }
    title.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work in this binding or in the title both count as pending.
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
    // There are no variables to store, so any id returns true and the value is ignored.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The title is given the same owner, so both observe under one lifecycle.
    title.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is cast to CommonTitleTextBinding, matching the included layout type.
        return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(CommonTitleTextBinding Title, int fieldId) {
    // Only a BR._all change of the title sets bit 0.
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
      // Flags are cleared before executeBindingsOn(title), so changes made during the title's
      // rebind set new bits.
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
