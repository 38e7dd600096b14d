/*
 * Row holder for FoundDevice items that adds nothing of its own: binding only runs the base class
 * step, so the row shows its layout as inflated.
 */
package com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.viewholder;

import android.view.View;

import com.sysato.remoteAbroad.sdk.base.delegate.adapter.BaseViewHolder;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDevice;

public class NoSupportDeviceViewHolder extends BaseViewHolder<FoundDevice> {
    public NoSupportDeviceViewHolder(View item) {
        super(item);
    }

    @Override
    public void onBind(FoundDevice item, int position) {
        super.onBind(item, position);
    }
}
