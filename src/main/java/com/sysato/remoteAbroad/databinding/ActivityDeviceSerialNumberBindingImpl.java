/*
 * Shows the serial string in the serial-number text view and keeps the included title binding in
 * step. setSerial stores the value, sets dirty bit 0x2, notifies property 24 and requests a
 * rebind; setVariable routes id 24 to it. executeBindings takes and clears the bits under the
 * lock. It writes the text only when bit 0x2 or the invalidate-all bit 0x4 is set, then runs
 * title's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach
 * title.
 */
package com.sysato.remoteAbroad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysato.remoteAbroad.R;

/**
 * Binds serial to the serial number text and forwards binding work to the included title.
 */
public class ActivityDeviceSerialNumberBindingImpl extends ActivityDeviceSerialNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 slots: 0 is the root, 1 the bound view, 2 the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The title include sits at slot 2, after the text view at slot 1, which is why the
        // constructor reads title from bindings[2] and the text from bindings[1].
        sIncludes.setIncludes(0, 
            new String[] {"common_title"},
            new int[] {2},
            new int[] {R.layout.common_title});
        // No views are looked up by id; the text view reaches slot 1 through the binding tag
        // mapBindings reads.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDeviceSerialNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the text view and the title include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceSerialNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the one observed local field, title at local id 0.
        super(bindingComponent, root, 1
            , (com.sysato.remoteAbroad.databinding.CommonTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that marked the text view for mapping, as is done for the root.
        this.tvSerialNumber.setTag(null);
        setRootTag(root);
        // Must come after the fields are set, since invalidateAll calls title.invalidateAll().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes the 0x6 check, so the next pass writes serial even if
                // setSerial was never called.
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
        // A pass is still pending if title has dirty bits, even when this binding has none.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell the variable does not belong to this
        // layout.
        if (24 == variableId) {
            setSerial((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSerial(@Nullable java.lang.String Serial) {
        // Null is accepted and reaches the text view unchanged on the next pass.
        this.mSerial = Serial;
        synchronized(this) {
            // OR keeps bits already set, such as 0x1 from a title change, so both are handled in
            // one pass.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 24 changed, the id setVariable matches.
        notifyPropertyChanged(24);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row lead to one pass.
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
                // Only local field 0, the title binding, is observed; other ids report no change.
                return onChangeTitle((com.sysato.remoteAbroad.databinding.CommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.sysato.remoteAbroad.databinding.CommonTitleBinding Title, int fieldId) {
        // A title change sets only bit 0x1, outside the 0x6 mask, so it leads to a pass that does
        // not rewrite the serial text.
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
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter on another thread adds its
            // bit either to this pass or to the next, never to neither.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released; a setSerial racing with this line sets 0x2 again, so a
        // later pass picks up its value.
        java.lang.String serial = mSerial;

        // 0x6 is bit 0x2 for serial plus bit 0x4 for invalidate all. After setSerial only, 0x2 &
        // 0x6 = 0x2 and the text is set; after a title change only, 0x1 & 0x6 = 0 and it is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvSerialNumber, serial);
        }
        // title's pending bindings run on every pass, after this layout's own text.
        executeBindingsOn(title);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): serial
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
