// Stand-in for the provisioning SDK: the progress listener.
package com.aliyun.alink.business.devicecenter.api.add;

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;

public interface IAddDeviceListener {

    void onPreCheck(boolean isOk, DCErrorCode error);

    void onProvisionPrepare(int step);

    void onProvisioning();

    void onProvisionStatus(ProvisionStatus status);

    void onProvisionedResult(boolean isOk, DeviceInfo deviceInfo, DCErrorCode error);
}
