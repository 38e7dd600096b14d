package com.sysato.remoteAbroad.sdk.base.delegate.device.bean;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.discovery.DiscoveryType;

/**
 * A device found on the local network: "need_bind" or "need_connect", how it was found and the
 * provisioning record.
 */
public class FoundDeviceListItem extends FoundDevice {
    public String deviceStatus;
    public DiscoveryType discoveryType;
    public DeviceInfo deviceInfo;
}
