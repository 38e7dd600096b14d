// Stand-in for the cloud IoT SDK API client interface: sends one request to the stand-in cloud.
package com.aliyun.iot.aep.sdk.apiclient;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;

public interface IoTAPIClient {

    void send(IoTRequest request, IoTCallback callback);
}
