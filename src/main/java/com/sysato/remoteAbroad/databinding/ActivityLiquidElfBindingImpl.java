/*
 * Binds the activity_liquid_elf layout, which has no includes, no variables and no observed
 * fields. The constructor maps the tree into an eight-slot array, hands the slots to the parent's
 * fields and schedules one rebind. After that the dirty flag only goes between 0x1 and zero, and
 * executeBindings sets no view values.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class ActivityLiquidElfBindingImpl extends ActivityLiquidElfBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because the layout has no included layouts to map.
    sIncludes = null;
    // Slots 1 to 7 come from this id table; slot 0 is always the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line_title, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.rg_back, 3);
    sViewsWithIds.put(R.id.rb_manual, 4);
    sViewsWithIds.put(R.id.rb_cycle, 5);
    sViewsWithIds.put(R.id.iv_set, 6);
    sViewsWithIds.put(R.id.viewPager, 7);
  }

  public ActivityLiquidElfBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityLiquidElfBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0, so nothing is observed. Parameters follow field order, not slot order:
    // rbCycle gets slot 5 and rbManual slot 4.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.RelativeLayout) bindings[1]
      , (android.widget.RadioButton) bindings[5]
      , (android.widget.RadioButton) bindings[4]
      , (android.widget.RadioGroup) bindings[3]
      , (com.sysato.remoteAbroad.view.CustomViewPager) bindings[7]
      );
    // lineBg is slot 0, the root itself, so its inflation tag is cleared before setRootTag stores
    // this binding on it.
    this.lineBg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag 0x1 stands for a full refresh.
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
    // With no observed fields, no change can make this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; no view values are bound.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is reported as accepted and nothing is stored.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
