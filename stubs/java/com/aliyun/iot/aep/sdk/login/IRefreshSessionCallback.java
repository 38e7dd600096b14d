// Stand-in for the IoT SDK sign-in service: the session-refresh callback.
package com.aliyun.iot.aep.sdk.login;

public interface IRefreshSessionCallback {

    void onRefreshSuccess();

    void onRefreshFailed();
}
