// Stand-in for the discovery SDK: the bind-token listener.
package com.aliyun.alink.business.devicecenter.api.discovery;

public interface IOnDeviceTokenGetListener {

    void onSuccess(String token);

    void onFail(String reason);
}
