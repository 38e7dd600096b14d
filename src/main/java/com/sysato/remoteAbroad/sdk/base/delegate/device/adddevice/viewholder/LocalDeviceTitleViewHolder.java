/*
 * Row holder for the local device list's title row, which binds no data and only passes the view
 * on.
 */
package com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.viewholder;

import android.view.View;

import com.sysato.remoteAbroad.sdk.base.delegate.adapter.BaseViewHolder;

/**
 * 本地设备列表title的 ViewHolder
 */
public class LocalDeviceTitleViewHolder extends BaseViewHolder{
    public LocalDeviceTitleViewHolder(View itemView) {
        super(itemView);
    }
}
