/*
 * Callbacks through which supported products, filtered discovered devices and user messages reach
 * a screen such as NewAddDeviceActivity.
 */
package com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice;

import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDeviceListItem;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.SupportDeviceListItem;

import java.util.List;

public interface OnDeviceAddListener {
    void onFilterComplete(List<FoundDeviceListItem> result);

    void showToast(String errorMes);

    void onSupportDeviceSuccess(List<SupportDeviceListItem> result);

}
