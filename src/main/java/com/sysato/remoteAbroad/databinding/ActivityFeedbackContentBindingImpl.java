/*
 * Concrete binding for activity_feedback_content: it maps the view tree once, then keeps the name,
 * sn and isSn values in step with two text views through a dirty-flag word. Each setter stores its
 * value, sets its bit, notifies observers and requests a rebind. executeBindings later reads the
 * bits, touches only the views whose inputs changed, and then forwards to the included title
 * binding. The bits are 0x1 title, 0x2 name, 0x4 isSn, 0x8 sn and 0x10 full invalidation, and
 * every read and write of the word is made under the lock on this.
 */
package com.sysato.remoteAbroad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class ActivityFeedbackContentBindingImpl extends ActivityFeedbackContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 and 2 are the two text views written by executeBindings, 3
        // is the included title under the root, and 4 to 8 are the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {3},
            new int[] {R.layout.common_title});
        // Each index must match the cast of the same slot in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.rl_optional, 5);
        sViewsWithIds.put(R.id.tv_device, 6);
        sViewsWithIds.put(R.id.v_line, 7);
        sViewsWithIds.put(R.id.et_contact, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFeedbackContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 and 2 have no field in the parent; they are kept here because executeBindings
        // writes name and sn into them.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The initial full invalidation makes the first pass fill both text views and set the sn
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask in executeBindings, so it forces all three view
                // updates to be recomputed.
                mDirtyFlags = 0x10L;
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
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 16, 12 and 25 route to the matching setters; an unknown id returns false with
        // nothing stored, and a value of the wrong type fails the cast with ClassCastException.
        if (16 == variableId) {
            setName((String) variable);
        }
        else if (12 == variableId) {
            setIsSn((Boolean) variable);
        }
        else if (25 == variableId) {
            setSn((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // 0x2 feeds the 0x12 mask in executeBindings, which drives the text of mboundView1.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable accepts for this value.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsSn(@Nullable Boolean IsSn) {
        this.mIsSn = IsSn;
        synchronized(this) {
            // 0x4 feeds the 0x14 mask, which drives only the visibility of mboundView2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setSn(@Nullable String Sn) {
        this.mSn = Sn;
        synchronized(this) {
            // 0x8 feeds the 0x18 mask, which drives only the text of mboundView2.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title's observers on the same lifecycle as this binding.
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
        switch (fieldId) {
            // Only field id 0 marks bit 0x1; other ids return false, and no rebind follows.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy, so the lock is held only while swapping the word, not while views
        // are updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the swap, so a setter racing this pass sets a new bit and gets
        // another pass.
        java.lang.String name = mName;
        java.lang.Boolean isSn = mIsSn;
        java.lang.String sn = mSn;
        boolean javaLangObjectNullBoolean = false;
        boolean androidDatabindingViewDataBindingSafeUnboxIsSn = false;
        java.lang.String stringValueSn = null;
        int rootLevelVariableIsSnViewVISIBLEViewGONE = 0;
        java.lang.String stringValueName = null;
        boolean javaLangObjectNullBoolean1 = false;

        // 0x12 is the name bit plus the full-invalidation bit. For example, after setName alone
        // the word is 0x2, and 0x2 & 0x12 is 0x2, so the name text is recomputed while the 0x14
        // and 0x18 branches are skipped.
        if ((dirtyFlags & 0x12L) != 0) {

                if (name != null) {
                    // read name != null
                    javaLangObjectNullBoolean = true;
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(javaLangObjectNullBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read name != null ? name : ""
                stringValueName = ((name) != (null)) ? name : "";
        }
        // safeUnbox turns a null isSn into false, so an unset flag hides the sn view: with isSn
        // null, visibility becomes GONE.
        if ((dirtyFlags & 0x14L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isSn)
                androidDatabindingViewDataBindingSafeUnboxIsSn = androidx.databinding.ViewDataBinding.safeUnbox(isSn);
                // read androidx.databinding.ViewDataBinding.safeUnbox(isSn) ? View.VISIBLE : View.GONE
                rootLevelVariableIsSnViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxIsSn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x14L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxIsSn) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        // With sn null the text becomes an empty string, so the view is cleared rather than left
        // showing an older value.
        if ((dirtyFlags & 0x18L) != 0) {

                if (sn != null) {
                    // read sn != null
                    javaLangObjectNullBoolean1 = true;
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(javaLangObjectNullBoolean1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read sn != null ? sn : ""
                stringValueSn = ((sn) != (null)) ? sn : "";
        }
        // The writes run after all values are computed, and each view is touched only if its mask
        // matched, so text that did not change is not reset.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueSn);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // GONE, not INVISIBLE, so the hidden sn view takes no space in the layout.
            this.mboundView2.setVisibility(rootLevelVariableIsSnViewVISIBLEViewGONE);
        }
        // Forwarded last, after this layout's own views, on every pass whether or not bit 0x1 is
        // set.
        executeBindingsOn(title);
    }
}
