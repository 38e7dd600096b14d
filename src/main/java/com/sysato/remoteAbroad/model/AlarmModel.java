/*
 * Holds one message-center record as mutable fields, each set and read through a plain setter and
 * getter with no checks, so any value, null included, is kept as given. Being Serializable lets a
 * record travel whole in an Intent extra or Bundle, and every field is a String or primitive,
 * which serialization handles without extra code.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

/**
 * One message-center record.
 */
public class AlarmModel implements Serializable {
    private String id;
    private String type;
    private String title;
    private String body;
    private String iotId;
    private String productKey;
    private String nickName;
    /**
     * createTime is a bare long; the class converts nothing, so its unit is set by whoever fills
     * it.
     */
    private long createTime;
    /**
     * isRead is an int, not a boolean, so callers compare its value themselves; it is 0 until set.
     */
    private int isRead;
    private int categoryId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
