// Stand-in for the IoT SDK sign-in service: the signed-in user's profile.
package com.aliyun.iot.aep.sdk.login.data;

public class UserInfo {

    public String userNick;
    public String userPhone;
    public String userEmail;
}
