// Stand-in for the cloud IoT SDK API client: answers each request from StandInCloud on the main looper.
package com.aliyun.iot.aep.sdk.apiclient;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

public class IoTAPIClientImpl implements IoTAPIClient {

    private static final IoTAPIClientImpl INSTANCE = new IoTAPIClientImpl();

    private String language;

    public static IoTAPIClientImpl getInstance() {
        return INSTANCE;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public void send(IoTRequest request, IoTCallback callback) {
        // The request is answered later on the main looper, as a network reply would be.
        new Handler(Looper.getMainLooper()).post(() -> {
            IoTResponse response = StandInCloud.handle(request);
            if (callback != null) {
                callback.onResponse(request, response);
            }
            StandInCloud.flushDownstream();
        });
    }
}
