/*
 * Turns the five pump flags into check-box labels and keeps the included title binding in step.
 * Each setter stores its value, sets one bit in mDirtyFlags, notifies observers and asks for a
 * rebind. executeBindings later snapshots and clears the bits, recomputes only the labels whose
 * own bit or the full-rebind bit 0x40 is set, writes them, and finally runs the title's pending
 * bindings. setVariable lets generic callers reach the same setters by numeric id.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysato.remoteAbroad.R;

public class ActivityKhRunPumpBindingImpl extends ActivityKhRunPumpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, 1 to 5 are the check boxes and 6 is the
        // common_title include. There is no id table, so the boxes are located by the tags that
        // setTag(null) clears below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {6},
            new int[] {R.layout.common_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityKhRunPumpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityKhRunPumpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-field order is not alphabetical: cbSalt is slot 1, cbWast 2, cbSolution 3,
        // cbSodium 4 and cbMixing 5. localFieldCount 1 reserves field 0 for title.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[6]
            );
        // Clears the tag that located each box during mapping. setRootTag then stores this binding
        // on the root.
        this.cbMixing.setTag(null);
        this.cbSalt.setTag(null);
        this.cbSodium.setTag(null);
        this.cbSolution.setTag(null);
        this.cbWast.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. It falls inside every label mask (0x42, 0x44, 0x48,
                // 0x50, 0x60), so the next pass sets all five labels.
                mDirtyFlags = 0x40L;
        }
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
        // A pending change inside the title also counts as pending here.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map to setters as follows: 21 salt, 26 sodium, 36 wast, 13 mixing, 31 test. Any
        // other id returns false, and a non-Boolean value fails the cast with ClassCastException.
        if (21 == variableId) {
            setSaltPump((Boolean) variable);
        }
        else if (26 == variableId) {
            setSodiumPump((Boolean) variable);
        }
        else if (36 == variableId) {
            setWastPump((Boolean) variable);
        }
        else if (13 == variableId) {
            setMixingPump((Boolean) variable);
        }
        else if (31 == variableId) {
            setTestPump((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSaltPump(@Nullable Boolean SaltPump) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // observers of its id, then request the rebind that reads the stored value. The bits are
        // 0x2 salt, 0x4 sodium, 0x8 wast, 0x10 mixing and 0x20 test.
        this.mSaltPump = SaltPump;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setSodiumPump(@Nullable Boolean SodiumPump) {
        this.mSodiumPump = SodiumPump;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setWastPump(@Nullable Boolean WastPump) {
        this.mWastPump = WastPump;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setMixingPump(@Nullable Boolean MixingPump) {
        this.mMixingPump = MixingPump;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setTestPump(@Nullable Boolean TestPump) {
        this.mTestPump = TestPump;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included title binding uses the same lifecycle owner as this
        // one.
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
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleBinding Title, int fieldId) {
        // Only field id 0 sets bit 0x1. That bit is in none of the label masks, so a title change
        // reruns only the title's bindings at the end of executeBindings.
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
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The stored values are read once into locals, so each label uses one consistent value for
        // the whole pass.
        java.lang.Boolean saltPump = mSaltPump;
        java.lang.Boolean sodiumPump = mSodiumPump;
        java.lang.Boolean wastPump = mWastPump;
        java.lang.Boolean mixingPump = mMixingPump;
        java.lang.Boolean testPump = mTestPump;
        java.lang.String saltCbSaltAndroidStringStop = null;

        // 0x42 is the salt bit 0x2 plus the full-rebind bit 0x40. For example, after
        // setSaltPump(true) alone dirtyFlags is 0x2, so this test passes, the value unboxes to
        // true and cbSalt gets R.string.stop. The sodium test 0x2 & 0x44 gives 0, so that box is
        // left alone.
        if ((dirtyFlags & 0x42L) != 0) {
            // read safeUnbox(saltPump)
            boolean saltPumpJavaLangBooleanFalse = false;
            // safeUnbox maps null to false, so a null flag shows R.string.kh_run.
            saltPumpJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(saltPump);
            // The branch bits set here go into the local copy only; mDirtyFlags is not changed.
            if((dirtyFlags & 0x42L) != 0) {
                if(saltPumpJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // saltPump ? @string/stop : @string/kh_run
                saltCbSaltAndroidStringStop = ((saltPumpJavaLangBooleanFalse) ? (cbSalt.getResources().getString(R.string.stop)) : (cbSalt.getResources().getString(R.string.kh_run)));
        }
        java.lang.String saltCbSodiumAndroidStringRun = null;
        // 0x44 means the sodium bit or a full rebind. The label text comes from cbSodium's own
        // resources.
        if ((dirtyFlags & 0x44L) != 0) {
            // read safeUnbox(sodiumPump)
            boolean sodiumPumpJavaLangBooleanFalse = false;
            sodiumPumpJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(sodiumPump);
            if((dirtyFlags & 0x44L) != 0) {
                if(sodiumPumpJavaLangBooleanFalse) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // sodiumPump ? @string/stop : @string/kh_run
                saltCbSodiumAndroidStringRun = ((sodiumPumpJavaLangBooleanFalse) ? (cbSodium.getResources().getString(R.string.stop)) : (cbSodium.getResources().getString(R.string.kh_run)));
        }
        java.lang.String saltCbWastAndroidStringRun = null;
        // 0x48 means the wast bit or a full rebind, and the result labels cbWast.
        if ((dirtyFlags & 0x48L) != 0) {
            // read safeUnbox(wastPump)
            boolean wastPumpJavaLangBooleanFalse = false;
            wastPumpJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(wastPump);
            if((dirtyFlags & 0x48L) != 0) {
                if(wastPumpJavaLangBooleanFalse) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // wastPump ? @string/stop : @string/kh_run
                saltCbWastAndroidStringRun = ((wastPumpJavaLangBooleanFalse) ? (cbWast.getResources().getString(R.string.stop)) : (cbWast.getResources().getString(R.string.kh_run)));
        }
        java.lang.String saltCbMixingAndroidStringRun = null;
        // 0x50 means the mixing bit or a full rebind, and the result labels cbMixing.
        if ((dirtyFlags & 0x50L) != 0) {
            // read safeUnbox(mixingPump)
            boolean mixingPumpJavaLangBooleanFalse = false;
            mixingPumpJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(mixingPump);
            if((dirtyFlags & 0x50L) != 0) {
                if(mixingPumpJavaLangBooleanFalse) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // mixingPump ? @string/stop : @string/kh_run
                saltCbMixingAndroidStringRun = ((mixingPumpJavaLangBooleanFalse) ? (cbMixing.getResources().getString(R.string.stop)) : (cbMixing.getResources().getString(R.string.kh_run)));
        }
        java.lang.String saltCbSolutionAndroidStringRun = null;
        // 0x60 means the test bit or a full rebind, and this flag labels cbSolution.
        if ((dirtyFlags & 0x60L) != 0) {
            // read safeUnbox(testPump)
            boolean testPumpJavaLangBooleanFalse = false;
            testPumpJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(testPump);
            if((dirtyFlags & 0x60L) != 0) {
                if(testPumpJavaLangBooleanFalse) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // testPump ? @string/stop : @string/kh_run
                saltCbSolutionAndroidStringRun = ((testPumpJavaLangBooleanFalse) ? (cbSolution.getResources().getString(R.string.stop)) : (cbSolution.getResources().getString(R.string.kh_run)));
        }
        // Each label is written only under the same mask that computed it, so a box whose flag did
        // not change never receives a null local.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbMixing, saltCbMixingAndroidStringRun);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbSalt, saltCbSaltAndroidStringStop);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbSodium, saltCbSodiumAndroidStringRun);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbSolution, saltCbSolutionAndroidStringRun);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbWast, saltCbWastAndroidStringRun);
        }
        // The title's bindings run last on every pass, whatever bits were set.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): saltPump
        flag 2 (0x4L): sodiumPump
        flag 3 (0x8L): wastPump
        flag 4 (0x10L): mixingPump
        flag 5 (0x20L): testPump
        flag 6 (0x40L): null
        flag 7 (0x80L): wastPump false
        flag 8 (0x100L): wastPump true
        flag 9 (0x200L): testPump false
        flag 10 (0x400L): testPump true
        flag 11 (0x800L): sodiumPump false
        flag 12 (0x1000L): sodiumPump true
        flag 13 (0x2000L): mixingPump false
        flag 14 (0x4000L): mixingPump true
        flag 15 (0x8000L): saltPump false
        flag 16 (0x10000L): saltPump true
    flag mapping end*/
}
