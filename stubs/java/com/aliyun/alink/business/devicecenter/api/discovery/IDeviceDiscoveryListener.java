// Stand-in for the discovery SDK: the found-device listener.
package com.aliyun.alink.business.devicecenter.api.discovery;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;

import java.util.List;

public interface IDeviceDiscoveryListener {

    void onDeviceFound(DiscoveryType discoveryType, List<DeviceInfo> list);
}
