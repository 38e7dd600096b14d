// Stand-in for the discovery SDK: reports the cloud's unbound devices as found on the local network, with their bind tokens.
package com.aliyun.alink.business.devicecenter.api.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class LocalDeviceMgr {

    private static final LocalDeviceMgr INSTANCE = new LocalDeviceMgr();

    // Bumped by each start and stop, so a report of a stopped round is dropped.
    private int round;

    public static LocalDeviceMgr getInstance() {
        return INSTANCE;
    }

    public void startDiscovery(Context context, EnumSet<DiscoveryType> types, Map<String, Object> options, IDeviceDiscoveryListener listener) {
        int current = ++round;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current != round || listener == null || types == null || !types.contains(DiscoveryType.LOCAL_ONLINE_DEVICE)) {
                return;
            }
            List<DeviceInfo> found = StandInCloud.unboundDevices();
            if (!found.isEmpty()) {
                listener.onDeviceFound(DiscoveryType.LOCAL_ONLINE_DEVICE, found);
            }
        });
    }

    public void stopDiscovery() {
        round++;
    }

    public void getDeviceToken(String productKey, String deviceName, int timeoutMs, IOnDeviceTokenGetListener listener) {
        String token = StandInCloud.tokenFor(productKey, deviceName);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token != null) {
                listener.onSuccess(token);
            } else {
                listener.onFail("device " + productKey + "/" + deviceName + " not found");
            }
        });
    }
}
