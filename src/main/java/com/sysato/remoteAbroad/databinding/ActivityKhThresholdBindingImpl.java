/*
 * Binds the activity_kh_threshold layout, whose only dynamic part is the included title. The
 * constructor walks the inflated tree once with mapBindings, fills a six-slot array from the
 * include and id tables, and passes the slots to the parent's fields. A dirty-flag word, read and
 * written under this object's lock, records whether the title changed (bit 0x1) or everything
 * needs refreshing (bit 0x2). executeBindings clears the word and re-runs only the title's
 * bindings.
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

public class ActivityKhThresholdBindingImpl extends ActivityKhThresholdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: the root at 0, the title include at 1 and the four views with ids at 2 to 5,
    // matching the count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits directly under slot 0, and its binding lands in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"common_title"},
        new int[] {1},
        new int[] {R.layout.common_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_kh_high, 2);
    sViewsWithIds.put(R.id.tv_kh_high, 3);
    sViewsWithIds.put(R.id.rl_kh_low, 4);
    sViewsWithIds.put(R.id.tv_kh_low, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityKhThresholdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityKhThresholdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count, one observed slot that onFieldChange uses for the title.
    // Casts pick slots by field, so rlKhHigh gets slot 2 and tvKhHigh slot 3, as the id table
    // placed them.
    super(bindingComponent, root, 1
      , (android.widget.RelativeLayout) bindings[2]
      , (android.widget.RelativeLayout) bindings[4]
      , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[5]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried from inflation; setRootTag then stores this binding on the
    // root so a later lookup of that view returns it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first pass of executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending title bit 0x1 is replaced by the refresh-all bit
        // 0x2.
        mDirtyFlags = 0x2L;
    }
    // The title keeps its own flags, so it must be invalidated separately.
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
    // A change still pending inside the title counts as pending here too.
    if (title.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included title observes the same lifecycle.
    title.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the title binding; any other id reports no change.
      case 0 :
        return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(CommonTitleBinding TitleObj, int fieldId) {
    // Only field id 0, the catch-all id, marks the title dirty, and returning true asks for a
    // rebind.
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
      // Flags are cleared under the lock before any work, so a change that arrives during
      // execution sets a fresh bit instead of being wiped.
      mDirtyFlags = 0;
    }
    // No views of its own are bound; the only work is running the title's pending bindings.
    executeBindingsOn(title);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as accepted without storing anything, since the class holds no
    // variable fields.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): null
    flag mapping end*/
}
