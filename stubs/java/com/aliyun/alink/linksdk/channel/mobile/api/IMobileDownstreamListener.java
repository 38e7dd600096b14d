// Stand-in for the IoT SDK push channel: the downstream listener.
package com.aliyun.alink.linksdk.channel.mobile.api;

public interface IMobileDownstreamListener {

    void onCommand(String topic, String msg);

    boolean shouldHandle(String topic);
}
