/*
 * Serializable holder for one sensor reading: a device id, a double value, the property it belongs
 * to, a batch id, a numeric timestamp, a status code and two time strings. It has no logic beyond
 * getters, setters and toString. Every field is set on its own, and nothing here checks that
 * timestamp, modifytime and dateTime agree.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape; adding,
 * removing or retyping a field changes it and stops older serialized instances from being read
 * back.
 */
public class SensorTemp implements Serializable {

    /**
     * 设备ID
     */
    private String iotid;

    /**
     * 传感器数据
     */
    private double data;

    /***
     *修改时间
     */
    private String modifytime;

    /***
     * 属性
     */
    private String property;

    /**
     * 批次Id
     */
    private String batchId;

    /**
     * 时间戳
     */
    private long timestamp;

    /**
     * 状态
     */
    private int status;

    /**
     * 时间格式
     */
    private String dateTime;


    public String getIotid() {
        return iotid;
    }

    public void setIotid(String iotid) {
        this.iotid = iotid;
    }

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }

    public String getModifytime() {
        return modifytime;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public String toString() {
        // modifytime and dateTime print without quotes, unlike the other strings, so a null shows
        // as bare null; a value of 25.5 prints as data=25.5.
        return "SensorTemp{" +
                "iotid='" + iotid + '\'' +
                ", data=" + data +
                ", modifytime=" + modifytime +
                ", property='" + property + '\'' +
                ", batchId='" + batchId + '\'' +
                ", timestamp=" + timestamp +
                ", status=" + status +
                ", dateTime=" + dateTime +
                '}';
    }
}
