package com.sysato.remoteAbroad.sdk.base.delegate.device.bean;

/**
 * A device row of the add-device screen: product key and name.
 */
public class FoundDevice {
    public String productKey;
    public String deviceName;

    public String getProductKey() {
        return productKey;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
