// Stand-in for the provisioning SDK: puts the device being added on the seed's router (Wi-Fi password checked), by router or through the device's hotspot.
package com.aliyun.alink.business.devicecenter.api.add;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigCenter;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigParams;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;

/**
 * Router mode provisions a device of the product set; hotspot mode (link type ForceAliLinkTypeSoftAP)
 * an unbound device of a family whose hotspot prefix is configured (an unbound device keeps its hotspot
 * open), else it asks the user to join the device's hotspot and fails when the provision time is up.
 * Either fails when the Wi-Fi password is not the seed router's.
 */
public class AddDeviceBiz {

    private static final AddDeviceBiz INSTANCE = new AddDeviceBiz();
    private static final String SOFT_AP = "ForceAliLinkTypeSoftAP";

    private DeviceInfo device;
    private IAddDeviceListener listener;
    private int timeoutSeconds = 60;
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
        post(current, 0, () -> {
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
        post(current, 0, () -> {
            target.onProvisioning();
            if (SOFT_AP.equals(wanted.linkType) && hotspotPrefix() == null) {
                target.onProvisionStatus(ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP);
                post(current, timeoutSeconds * 1000L, () -> result(target, wanted, password));
                return;
            }
            result(target, wanted, password);
        });
    }

    private void result(IAddDeviceListener target, DeviceInfo wanted, String password) {
        String prefix = SOFT_AP.equals(wanted.linkType) ? hotspotPrefix() : null;
        if (SOFT_AP.equals(wanted.linkType) && prefix == null) {
            target.onProvisionedResult(false, null, new DCErrorCode("104", "the phone never joined the device's hotspot"));
            return;
        }
        if (!StandInCloud.routerAccepts(password)) {
            target.onProvisionedResult(false, null, new DCErrorCode("103", "the device could not join the router: wrong Wi-Fi password"));
            return;
        }
        DeviceInfo provisioned = StandInCloud.provision(wanted.productKey, prefix);
        if (provisioned == null) {
            target.onProvisionedResult(false, null, new DCErrorCode("102", "no device of this product waits to be added"));
        } else {
            provisioned.linkType = wanted.linkType;
            provisioned.protocolVersion = wanted.protocolVersion;
            target.onProvisionedResult(true, provisioned, null);
        }
    }

    /** The configured hotspot prefix of an unbound device's family (its hotspot is open), or null. */
    private String hotspotPrefix() {
        ProvisionConfigParams params = ProvisionConfigCenter.getInstance().getProvisionConfiguration();
        for (int i = 0; params != null && params.deviceApPrefixList != null && i < params.deviceApPrefixList.size(); i++) {
            if (StandInCloud.hotspotOpen(params.deviceApPrefixList.get(i))) {
                return params.deviceApPrefixList.get(i);
            }
        }
        return null;
    }

    public void stopAddDevice() {
        round++;
        listener = null;
    }

    private void post(int current, long delayMs, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (current == round) {
                runnable.run();
            }
        }, delayMs);
    }
}
