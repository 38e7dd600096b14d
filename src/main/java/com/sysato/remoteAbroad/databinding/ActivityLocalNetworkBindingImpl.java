/*
 * Binds the activity_local_network layout, which declares no includes, variables or observed
 * fields. The constructor maps the inflated tree into nine slots, fills the parent's fields, and
 * keeps the unnamed root LinearLayout privately. One flag bit, 0x1, signals a full refresh.
 * executeBindings only clears it, because no view values are bound.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class ActivityLocalNetworkBindingImpl extends ActivityLocalNetworkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts exist, so no include table is needed.
    sIncludes = null;
    // Ids take slots 1 to 8; slot 0 is the root, which has no id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_lan_mode, 1);
    sViewsWithIds.put(R.id.iv_tutorial, 2);
    sViewsWithIds.put(R.id.iv_add_device, 3);
    sViewsWithIds.put(R.id.line_device, 4);
    sViewsWithIds.put(R.id.line_add_device, 5);
    sViewsWithIds.put(R.id.line_click, 6);
    sViewsWithIds.put(R.id.iv_device, 7);
    sViewsWithIds.put(R.id.tv_device_name, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityLocalNetworkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root plus the eight ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityLocalNetworkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means no observed fields. Fields take slots by the id table, so
    // ivAddDevice gets slot 3, lineDevice slot 4 and tvLanMode slot 1.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[1]
      );
    // The root LinearLayout is slot 0 and is held privately, since it has no id field.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's inflation tag before setRootTag stores this binding on the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x1 is the only flag and means refresh everything.
        mDirtyFlags = 0x1L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag is the entire pass; no views receive values.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is reported as accepted and nothing is kept.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
