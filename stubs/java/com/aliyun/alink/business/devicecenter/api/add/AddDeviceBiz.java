// Stand-in for the provisioning SDK: puts the device being added on the network (always succeeds when the cloud has one).
package com.aliyun.alink.business.devicecenter.api.add;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;

public class AddDeviceBiz {

    private static final AddDeviceBiz INSTANCE = new AddDeviceBiz();

    private DeviceInfo device;
    private IAddDeviceListener listener;
    private int timeoutSeconds;
    // Bumped by stopAddDevice and each start, so reports of an older round are dropped.
    private int round;

    public static AddDeviceBiz getInstance() {
        return INSTANCE;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public void setProvisionTimeOut(int seconds) {
        this.timeoutSeconds = seconds;
    }

    /** Checks the request and asks for the Wi-Fi credentials (onProvisionPrepare); toggleProvision continues. */
    public void startAddDevice(Context context, IAddDeviceListener listener) {
        this.listener = listener;
        int current = ++round;
        post(current, () -> {
            if (device == null) {
                listener.onPreCheck(false, new DCErrorCode("101", "no device set"));
                return;
            }
            listener.onPreCheck(true, null);
            listener.onProvisionPrepare(1);
        });
    }

    /** Provisions the device set by setDevice with the given Wi-Fi and reports the result. */
    public void toggleProvision(String ssid, String password, int timeoutSeconds) {
        IAddDeviceListener target = listener;
        DeviceInfo wanted = device;
        int current = round;
        if (target == null || wanted == null) {
            return;
        }
        post(current, () -> {
            target.onProvisioning();
            DeviceInfo provisioned = StandInCloud.provision(wanted.productKey);
            if (provisioned == null) {
                target.onProvisionedResult(false, null, new DCErrorCode("102", "no device of this product waits to be added"));
            } else {
                provisioned.linkType = wanted.linkType;
                provisioned.protocolVersion = wanted.protocolVersion;
                target.onProvisionedResult(true, provisioned, null);
            }
        });
    }

    public void stopAddDevice() {
        round++;
        listener = null;
    }

    private void post(int current, Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current == round) {
                runnable.run();
            }
        });
    }
}
