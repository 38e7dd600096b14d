// Stand-in for the cloud IoT SDK response: code, data (org.json JSONObject or Boolean) and messages.
package com.aliyun.iot.aep.sdk.apiclient.callback;

public interface IoTResponse {

    int getCode();

    Object getData();

    String getMessage();

    String getLocalizedMsg();
}
