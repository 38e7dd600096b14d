package com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.BleFoundDevice;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDeviceListItem;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.SupportDeviceListItem;
import com.sysato.remoteAbroad.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Works for the add-device screens: asks the cloud for the products the app can add, and sorts the
 * devices that discovery finds. Every callback reaches the listener on the main thread, and none
 * after onDestory.
 */
public class DeviceAddHandler {
    private OnDeviceAddListener listener;
    private OnBleDeviceAddListener bleListener;
    /** Product keys of the supported list; null until the cloud has answered. */
    private Set<String> supportedKeys;
    /** Product keys of the supported list by product name, which Bluetooth devices advertise. */
    private final Map<String, String> supportedNames = new HashMap<>();
    /** Devices already handed on since the last reset, as productKey/deviceName (Bluetooth: productKey/address). */
    private final Set<String> reported = new HashSet<>();

    public DeviceAddHandler(OnDeviceAddListener listener) {
        this.listener = listener;
    }

    public DeviceAddHandler(OnDeviceAddListener listener, OnBleDeviceAddListener bleListener) {
        this.listener = listener;
        this.bleListener = bleListener;
    }

    /**
     * /living/product/supported/list answers {"data":[{"productKey","productName"}]}; each entry
     * becomes a SupportDeviceListItem named after the product.
     */
    public void getSupportDeviceListFromSever() {
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/living/product/supported/list")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (listener != null) {
                        listener.showToast(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse response) {
                List<SupportDeviceListItem> items = new ArrayList<>();
                Set<String> keys = new HashSet<>();
                Object data = response.getData();
                if (response.getCode() == 200 && data instanceof JSONObject) {
                    JSONArray array = ((JSONObject) data).optJSONArray("data");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        JSONObject product = array.optJSONObject(i);
                        if (product == null) {
                            continue;
                        }
                        SupportDeviceListItem item = new SupportDeviceListItem();
                        item.productKey = product.optString("productKey");
                        item.deviceName = product.optString("productName");
                        items.add(item);
                        keys.add(item.productKey);
                        supportedNames.put(item.deviceName, item.productKey);
                    }
                    supportedKeys = keys;
                }
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (listener == null) {
                        return;
                    }
                    if (response.getCode() != 200) {
                        listener.showToast(response.getMessage());
                        return;
                    }
                    listener.onSupportDeviceSuccess(items);
                });
            }
        });
    }

    /** Starts a new discovery round: devices reported before may be reported again. */
    public void reset() {
        reported.clear();
    }

    /**
     * Passes on the found devices not yet reported in this round and, once the supported list is
     * known, only those of a supported product.
     */
    public void filterDevice(List<FoundDeviceListItem> devices) {
        List<FoundDeviceListItem> result = new ArrayList<>();
        for (FoundDeviceListItem device : devices) {
            if (supportedKeys != null && !supportedKeys.contains(device.productKey)) {
                continue;
            }
            if (reported.add(device.productKey + "/" + device.deviceName)) {
                result.add(device);
            }
        }
        ThreadPool.MainThreadHandler.getInstance().post(() -> {
            if (listener != null && !result.isEmpty()) {
                listener.onFilterComplete(result);
            }
        });
    }

    /**
     * Passes on the Bluetooth devices not yet reported in this round whose name is a supported
     * product's, each with that product's key.
     */
    public void filterBleDevice(List<BleFoundDevice> devices) {
        List<BleFoundDevice> result = new ArrayList<>();
        for (BleFoundDevice device : devices) {
            device.productKey = supportedNames.get(device.deviceName);
            if (device.productKey != null && reported.add(device.productKey + "/" + device.address)) {
                result.add(device);
            }
        }
        ThreadPool.MainThreadHandler.getInstance().post(() -> {
            if (bleListener != null && !result.isEmpty()) {
                bleListener.onBleDeviceFilterSuccess(result);
            }
        });
    }

    public void onDestory() {
        listener = null;
        bleListener = null;
    }
}
