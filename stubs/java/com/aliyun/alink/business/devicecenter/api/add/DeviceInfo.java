// Stand-in for the provisioning SDK: the device record.
package com.aliyun.alink.business.devicecenter.api.add;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String productKey;
    public String deviceName;
    public String token;
    public String regProductKey;
    public String regDeviceName;
    public String devType;
    public String addDeviceFrom;
    public String linkType;
    public String protocolVersion;
    public Object awssVer;

    @Override
    public String toString() {
        return "DeviceInfo{productKey=" + productKey + ", deviceName=" + deviceName + ", linkType=" + linkType + "}";
    }
}
