/*
 * One feedback record with public fields that are written directly. It holds the reporter's phone
 * system, app version and model, the device's product key, iotId and name, the topic and content,
 * and modified, last-reply and last-feedback times as text. It also has a numeric id and an int
 * reply status. It only carries data, and toString prints every field on one line.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

public class MsgRecord implements Serializable {

    public String mobileSystem;
    public String appVersion;
    public int type;
    public String productKey;
    public String content;
    public String iotId;
    public String mobileModel;
    public String contact;
    public String topic;
    public String devicename;
    public String gmtModified;
    public String gmtLastReply;
    public String gmtLastFeedback;
    /**
     * The id is a long, while replyStatus and type are plain ints with no range enforced here.
     */
    public long id;
    public int replyStatus;

    @Override
    public String toString() {
        return "MsgRecord{" +
                "mobileSystem='" + mobileSystem + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", type=" + type +
                ", productKey='" + productKey + '\'' +
                ", content='" + content + '\'' +
                ", iotId='" + iotId + '\'' +
                ", mobileModel='" + mobileModel + '\'' +
                ", contact='" + contact + '\'' +
                ", topic='" + topic + '\'' +
                ", devicename='" + devicename + '\'' +
                ", gmtModified='" + gmtModified + '\'' +
                ", gmtCreate='" + gmtLastReply + '\'' +
                ", gmtLastReply='" + gmtLastFeedback + '\'' +
                ", id=" + id +
                ", replyStatus=" + replyStatus +
                '}';
    }
}
