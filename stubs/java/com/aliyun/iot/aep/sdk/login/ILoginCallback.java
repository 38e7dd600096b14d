// Stand-in for the IoT SDK sign-in service: the sign-in callback.
package com.aliyun.iot.aep.sdk.login;

public interface ILoginCallback {

    void onLoginSuccess();

    void onLoginFailed(int code, String error);
}
