/*
 * Callback contract for receiving the filtered list of devices found over Bluetooth.
 */
package com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice;

import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.BleFoundDevice;

import java.util.List;

public interface OnBleDeviceAddListener {
    void onBleDeviceFilterSuccess(List<BleFoundDevice> result);
}
