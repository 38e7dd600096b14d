/*
 * One message in a feedback conversation, with public fields that are written directly; type is
 * meant to hold one of the two constants below.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

public class MsgFeedBack implements Serializable {

    public int type;
    public String gmtCreate;
    public String content;
    public long topicid;
    public long id;
    public boolean sameDay;


    /**
     * The TYPE_SEND and TYPE_RECEIVED constants are the values for type; nothing here rejects any
     * other int.
     */
    public static final int TYPE_SEND = 1;
    public static final int TYPE_RECEIVED = 2;


    @Override
    public String toString() {
        return "MsgFeedBack{" +
                "type=" + type +
                ", gmtCreate='" + gmtCreate + '\'' +
                ", content='" + content + '\'' +
                ", topicid=" + topicid +
                ", id=" + id +
                ", sameDay=" + sameDay +
                '}';
    }
}
