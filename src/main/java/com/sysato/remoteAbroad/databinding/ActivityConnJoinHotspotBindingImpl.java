/*
 * Binds activity_conn_join_hotspot, whose three slots are the root LinearLayout, the included
 * common_title and tv_next. mapBindings fills the slots from the static tables, and the
 * constructor hands them to the parent. mDirtyFlags is the only state: bit 0 is a whole-object
 * change of the title and bit 1 a full invalidation. Every update path ends in the title binding,
 * because this layout binds no expressions of its own.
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

public class ActivityConnJoinHotspotBindingImpl extends ActivityConnJoinHotspotBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 root, 1 included title, 2 tv_next.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"common_title"},
        new int[] {1},
        new int[] {R.layout.common_title});
    sViewsWithIds = new SparseIntArray();
    // tv_next is the only view with an id, in slot 2.
    sViewsWithIds.put(R.id.tv_next, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityConnJoinHotspotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the 3-element array from sIncludes and sViewsWithIds before the private
    // constructor casts the entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityConnJoinHotspotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, the title, as id 0; the casts are in the parent constructor's
    // order, title (slot 1) before tvNext (slot 2).
    super(bindingComponent, root, 1
        , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag, which has been read already, before setRootTag marks the root
    // with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2L instead of OR-ing discards a pending title bit, which a full rebind makes
        // redundant.
        mDirtyFlags = 0x2L;
    }
    title.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The check under the lock covers only this binding's own flags; the title is asked
    // afterwards, so a change in either one counts.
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
    // No variables exist here; any id is accepted and the value discarded.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The title gets the same lifecycle owner, so both bindings observe under one lifecycle.
    title.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(CommonTitleBinding Title, int fieldId) {
    // Only BR._all sets bit 0 and returns true; other title field ids are reported as not handled.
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
      // Clearing the flags first means changes that arrive during the title's rebind set fresh
      // bits.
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
