/*
 * Carries one device's identifiers (iotId, productKey, deviceName), its display names, its thing
 * type and an integer status, read and written through plain getters and setters.
 */
package com.sysato.remoteAbroad.sdk.base.delegate.device.bean;

import java.io.Serializable;

/**
 * A device bound to the account, as the cloud lists it (fastjson fills it from the "data" array).
 * thingType is never null, so rows built by hand read as real devices.
 */
public class DeviceInfoBean implements Serializable {
    private String iotId;
    private String productKey;
    private String deviceName;
    private String nickName;
    private String productName;
    private String thingType = "DEVICE";
    /**
     * This is a primitive, so a source that gives no status leaves it at 0.
     */
    private int status;

    /**
     * Leaves every field null except two: status is 0 and thingType keeps its default.
     */
    public DeviceInfoBean() {
    }

    /**
     * Sets only the three name fields; iotId and productName stay null and status stays 0.
     */
    public DeviceInfoBean(String productKey, String deviceName, String nickName) {
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.nickName = nickName;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getThingType() {
        return thingType;
    }

    public void setThingType(String thingType) {
        // A null argument is ignored, so the field keeps what it held before, whether that is the
        // default or an earlier value.
        if (thingType != null) this.thingType = thingType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
