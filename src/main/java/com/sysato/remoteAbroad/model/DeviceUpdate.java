/*
 * Sends two cloud OTA requests for one device through the IoT API client and reports the outcome
 * to an Android Handler. update() confirms an upgrade and sends what=2 on success.
 * getDeviceVersion() fetches firmware info and sends what=1 with the newer version. Both results
 * are posted to the main thread before the handler or any toast is touched, so the handler's code
 * runs on the UI thread. iotId and handler are shared state and must both be set before either
 * request is made.
 */
package com.sysato.remoteAbroad.model;

import android.os.Handler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class DeviceUpdate {
    private String iotId;
    private Handler handler;

    /**
     * Leaves iotId and handler null; set both before calling update or getDeviceVersion, because
     * the response callbacks dereference handler.
     */
    public DeviceUpdate() {
    }

    public DeviceUpdate(String iotId, Handler handler) {
        setIotId(iotId);
        this.handler = handler;
    }

    /**
     * Sets only the handler; iotId must still be supplied through setIotId before a request.
     */
    public DeviceUpdate(Handler handler) {
        this.handler = handler;
    }


    /**
     * Asks the cloud to confirm the OTA upgrade for this single device; the request is
     * asynchronous and the method returns at once.
     */
    public void update() {
        Map<String, Object> paramsMap = new HashMap<>();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        // The devices parameter is a JSON array holding one object with this iotId, so one call
        // confirms exactly one device.
        jsonObject.put("iotId", iotId);
        jsonArray.add(jsonObject);
        paramsMap.put("devices", jsonArray);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("living/ota/confirm")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .setParams(paramsMap)
                .build();

        // A new client comes from the factory on each call; the callbacks arrive off the UI
        // thread, which is why the response is re-posted below.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // A transport failure is only logged; the handler gets no message, so callers see
                // no change in that case.
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Switches to the main thread so the toast and the handler message run on the UI
                // thread.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Any code other than 200 shows the server's message and returns without
                    // notifying the handler.
                    if (ioTResponse.getCode() != 200) {
                        Utils.show(ioTResponse.getMessage());
                        return;
                    }
                    // The handler gets what=2 as a bare message with no payload.
                    handler.sendEmptyMessage(2);
                });
            }
        });
    }


    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getIotId() {
        return iotId;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Asks the cloud for the device's OTA firmware; when it is newer than the current version,
     * the handler gets what=1 with the new version in obj.
     */
    public void getDeviceVersion() {
        Map<String, Object> params = new HashMap<>();
        // This request sends iotId as a plain parameter, not wrapped in an array as update() does.
        params.put("iotId", iotId);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("living/ota/firmware/file/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        // The request is asynchronous like update(), and a transport failure is likewise only
        // logged.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    Object data = ioTResponse.getData();
                    // The payload must be an org.json JSONObject, not a fastjson one; any other
                    // type, or a code other than 200, ends silently with no message.
                    if (ioTResponse.getCode() != 200 || !(data instanceof org.json.JSONObject)) return;
                    try {
                        org.json.JSONObject json = (org.json.JSONObject) data;
                        // getString throws JSONException when a key is absent, and the catch below
                        // then drops the result without notifying the handler.
                        String version = json.getString("firmwareVersion");
                        // Only a negative result from Utils.compareVersions sends the message, so
                        // an equal or older firmware version sends nothing.
                        if (Utils.compareVersions(json.getString("currentVersion"), version) < 0) {
                            handler.sendMessage(handler.obtainMessage(1, version));
                        }
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }
}
