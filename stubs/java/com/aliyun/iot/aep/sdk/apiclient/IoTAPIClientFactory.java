// Stand-in for the cloud IoT SDK API client factory: hands out the one in-process client.
package com.aliyun.iot.aep.sdk.apiclient;

public class IoTAPIClientFactory {

    public IoTAPIClient getClient() {
        return IoTAPIClientImpl.getInstance();
    }
}
