/*
 * Serializable state of one indexed sensor. It holds ints for status, type, sensor switch and
 * alarm switch, plus high and low float values, each set on its own.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

public class SensorStatusModel implements Serializable {
    private int index;
    private int sensorStatus;
    private int sensorType;
    private int sensorSwitch;
    private int alarmSwitch;
    /**
     * high and low are stored as given; nothing here keeps low at or below high.
     */
    private float high;
    private float low;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Status, type and both switches are ints with meanings set by the callers that fill them; no
     * range is checked here.
     */
    public int getSensorStatus() {
        return sensorStatus;
    }

    public void setSensorStatus(int sensorStatus) {
        this.sensorStatus = sensorStatus;
    }

    public int getSensorType() {
        return sensorType;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    public int getSensorSwitch() {
        return sensorSwitch;
    }

    public void setSensorSwitch(int sensorSwitch) {
        this.sensorSwitch = sensorSwitch;
    }

    public int getAlarmSwitch() {
        return alarmSwitch;
    }

    public void setAlarmSwitch(int alarmSwitch) {
        this.alarmSwitch = alarmSwitch;
    }

    public float getHigh() {
        return high;
    }

    public void setHigh(float high) {
        this.high = high;
    }

    public float getLow() {
        return low;
    }

    public void setLow(float low) {
        this.low = low;
    }
}
