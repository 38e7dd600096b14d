// Stand-in for the IoT SDK push channel: the connection-state listener.
package com.aliyun.alink.linksdk.channel.mobile.api;

public interface IMobileConnectListener {

    void onConnectStateChange(MobileConnectState state);
}
