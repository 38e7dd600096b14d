/*
 * Binds the activity_local_networ_conn layout, where only the included title is dynamic.
 * Construction maps the tree into nine slots with mapBindings, using the include table for the
 * title and the id table for seven views, then stores each slot in its field. A dirty word under
 * this object's lock holds bit 0x1 for a title change and 0x2 for a full refresh. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to the title, so
 * parent and child stay in step.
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

import com.sysato.remoteAbroad.R;

public class ActivityLocalNetworConnBindingImpl extends ActivityLocalNetworConnBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Nine slots: root 0, title 1, and the seven views with ids in slots 2 to 8.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Declares one include under root slot 0 whose binding fills slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"common_title"},
        new int[] {1},
        new int[] {R.layout.common_title});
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

  public ActivityLocalNetworConnBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count must match the include table size, or mapBindings fills a shorter array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityLocalNetworConnBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves the observed slot for the title. Fields take slots by the id
    // table, so tvFlashing gets slot 7, tvHint1 slot 4 and tvNext slot 8.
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
    // The root LinearLayout has no id, so it is kept here and not exposed as a public field.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later binding lookup on it returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending title bit with the refresh-all bit 0x2.
        mDirtyFlags = 0x2L;
    }
    // The title's flags are separate, so it is invalidated on its own.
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
    // Pending work in the title makes this binding pending as well.
    if (title.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding keeps the included title tied to the same lifecycle.
    title.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the title; other ids fall through and report no change.
      case 0 :
        return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(CommonTitleBinding TitleObj, int fieldId) {
    // Only the catch-all field id 0 sets bit 0x1 and triggers a rebind; other field ids are
    // ignored.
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
    synchronized(this) {
      // Cleared before work, so a change raised during the pass sets a fresh bit rather than being
      // lost.
      mDirtyFlags = 0;
    }
    // Runs the title's pending bindings; this class binds no values of its own.
    executeBindingsOn(title);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is reported as accepted, and nothing is stored.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): null
    flag mapping end*/
}
