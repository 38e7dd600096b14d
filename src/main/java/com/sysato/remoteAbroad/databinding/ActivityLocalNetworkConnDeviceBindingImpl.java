/*
 * Concrete binding for the local-network connection screen. It maps the inflated view tree into a
 * six-slot array, casts the slots into the parent's typed fields, and tracks pending work in a
 * two-bit dirty mask. The layout binds no variables, so executeBindings only clears the mask and
 * forwards to the nested title binding. invalidateAll, hasPendingBindings and setLifecycleOwner
 * likewise cascade to that child.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.sysato.remoteAbroad.R;

public class ActivityLocalNetworkConnDeviceBindingImpl extends ActivityLocalNetworkConnDeviceBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: index 0 is the root LinearLayout, 1 is the included common_title layout, and 2 to
    // 5 are the views with ids listed below.
    sIncludes = new IncludedLayouts(6);
    // The include sits inside the root view (index 0), and its binding is stored in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"common_title"},
        new int[] {1},
        new int[] {R.layout.common_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_conn_content, 3);
    sViewsWithIds.put(R.id.iv_conn_img, 4);
    sViewsWithIds.put(R.id.tv_next, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityLocalNetworkConnDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once, filling the array from sIncludes and sViewsWithIds, before the
    // private constructor casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityLocalNetworkConnDeviceBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 1 covers the single observed child, the title binding, which appears
    // as local field id 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (ImageView) bindings[4]
        , (CommonTitleBinding) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1, the full-rebind bit. Assigning it instead of OR-ing drops the
        // title-change bit, because a full rebind covers that change too.
        mDirtyFlags = 0x2L;
    }
    title.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, or pending work in the title child, means a rebind is still due.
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
    // The value is never stored; true is returned for every id.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    title.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(CommonTitleBinding Title, int fieldId) {
    // Field id 0 is the whole-object change notification. It sets flag 0 (0x1) so the next
    // executeBindings pass runs.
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
      // The mask is cleared under the lock before the child is rebound, so changes arriving during
      // executeBindingsOn(title) set fresh bits instead of being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(title);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Title
      flag 1 (0x2L): null
    flag mapping end*/
}
