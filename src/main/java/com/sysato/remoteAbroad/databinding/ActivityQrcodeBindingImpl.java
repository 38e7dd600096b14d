/*
 * Binds the activity_qrcode layout and keeps the text view mboundView1 showing the string in
 * mCode. setCode, or setVariable with id 3, stores the string, sets dirty bit 0x2 and requests a
 * rebind. executeBindings later snapshots and clears mDirtyFlags under the lock and writes the
 * text if the code bit or the full-rebind bit 0x4 is set, then forwards to the included title. Bit
 * 0x1 records changes reported by the title.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sysato.remoteAbroad.R;

public class ActivityQrcodeBindingImpl extends ActivityQrcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Five slots: the include tagged common_title under the root at slot 0 puts its binding
        // into slot 2, and slot 1 is the code text view, which is not listed by id here.
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {2},
            new int[] {R.layout.common_title});
        sViewsWithIds = new SparseIntArray();
        // The QR image and the save text fill slots 3 and 4 by id.
        sViewsWithIds.put(R.id.iv_qr, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments follow the field order, not the slot order: image from slot 3, title
        // from slot 2, save text from slot 4.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag used during mapping on both bound views, then setRootTag stores this
        // binding on the root for later lookups.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is distinct from the code bit 0x2 yet still passes the 0x6 mask in
                // executeBindings, so the text is written on the first pass even if setCode was
                // never called, showing an empty string.
                mDirtyFlags = 0x4L;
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
        // 3 is the id of the "code" variable
        if (3 == variableId) {
            setCode((String) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than 3, telling the caller the variable does not
            // belong to this layout.
            return variableSet;
    }

    @Override
    public void setCode(@Nullable String Code) {
        // The field is written before the flag, so a pass that sees the flag also reads the new
        // value.
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners registered on this binding that property 3 changed, independent of
        // the rebind requested next.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
            // 0 means the whole included binding changed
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags to a local and zeroing the field inside the lock lets a setCode
            // during the pass set fresh bits for the next pass while this one works from the
            // snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String code = mCode;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxCode = null;
        boolean codeMNull = false;

        // 0x6 joins the code bit 0x2 and the full-rebind bit 0x4; a title-only change (0x1) skips
        // the text work entirely.
        if ((dirtyFlags & 0x6L) != 0) {



                // read code == null
                codeMNull = (code) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(codeMNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read code == null ? "" : code
                androidXDatabindingViewDataBindingSafeUnboxCode = ((codeMNull) ? ("") : (code));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Guarded by the same mask as the computation above, so this only runs when the value
            // was actually computed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidXDatabindingViewDataBindingSafeUnboxCode);
        }
        // The included title gets its own pending-bindings pass after this layout's text is
        // written.
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
