/*
 * Concrete binding for activity_main. It locates each view with an id once, through mapBindings
 * over a sixteen-slot array, and hands the views to the parent constructor. The layout has no
 * variables, expressions or includes, so the dirty mask has one bit, executeBindings only clears
 * it, and onFieldChange never reports a change.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sysato.remoteAbroad.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // This layout has no include, so no nested binding exists and invalidateAll has no child to
    // cascade to.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 15 follow the order in which the ids are put here; slot 0 is reserved for the
    // root RelativeLayout.
    sViewsWithIds.put(R.id.tab_content, 1);
    sViewsWithIds.put(R.id.tab_line, 2);
    sViewsWithIds.put(R.id.linear_bottom, 3);
    sViewsWithIds.put(R.id.line_tab_plan, 4);
    sViewsWithIds.put(R.id.iv_tab_plan, 5);
    sViewsWithIds.put(R.id.tv_tab_plan_title, 6);
    sViewsWithIds.put(R.id.line_tab_manual, 7);
    sViewsWithIds.put(R.id.iv_tab_manual, 8);
    sViewsWithIds.put(R.id.tv_tab_manual_title, 9);
    sViewsWithIds.put(R.id.line_tab_status, 10);
    sViewsWithIds.put(R.id.iv_tab_status, 11);
    sViewsWithIds.put(R.id.tv_tab_status_title, 12);
    sViewsWithIds.put(R.id.line_tab_set, 13);
    sViewsWithIds.put(R.id.iv_tab_set, 14);
    sViewsWithIds.put(R.id.tv_tab_set_title, 15);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the root slot plus the fifteen ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing observable is tracked. The casts must match the slot
    // order: for example, bindings[8] is R.id.iv_tab_manual and goes to ivTabManual, the first
    // parameter.
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (ImageView) bindings[5]
        , (ImageView) bindings[14]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[3]
        , (FrameLayout) bindings[1]
        , (View) bindings[2]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[15]
        , (TextView) bindings[12]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0 is the only bit and marks a full rebind.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty because there are no observed fields, so every notification falls
    // through to false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the mask is reset; there are no view values to apply.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
