/*
 * Row holder for the scanning-in-progress title row, which binds no data and only passes the view
 * on.
 */
package com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.viewholder;

import android.view.View;

import com.sysato.remoteAbroad.sdk.base.delegate.adapter.BaseViewHolder;

/**
 * 扫描中的ViewHolder
 */
public class LocalScanDeviceTitleViewHolder extends BaseViewHolder {
    public LocalScanDeviceTitleViewHolder(View itemView) {
        super(itemView);
    }
}
