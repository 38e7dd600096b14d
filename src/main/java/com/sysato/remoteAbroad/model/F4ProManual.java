/*
 * Serializable state of one channel's manual run: an int switch, titration and remaining amounts,
 * a flow figure as floats, and the manual time and last time as Strings. It only stores values
 * through getters and setters. toString prints every field.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

public class F4ProManual implements Serializable {
    private int index;
    private int manualSwitch;
    /**
     * Titration and remaining are floats set independently; nothing here keeps remaining at or
     * below titration.
     */
    private float titration;
    private float remaining;
    /**
     * The times are kept as text, so their format is whatever the caller stores.
     */
    private String manualTime;
    private String manualLastTime;
    private float flowNum;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getManualSwitch() {
        return manualSwitch;
    }

    public void setManualSwitch(int manualSwitch) {
        this.manualSwitch = manualSwitch;
    }

    public float getTitration() {
        return titration;
    }

    public void setTitration(float titration) {
        this.titration = titration;
    }

    public float getRemaining() {
        return remaining;
    }

    public void setRemaining(float remaining) {
        this.remaining = remaining;
    }

    public String getManualTime() {
        return manualTime;
    }

    public void setManualTime(String manualTime) {
        this.manualTime = manualTime;
    }

    public String getManualLastTime() {
        return manualLastTime;
    }

    public void setManualLastTime(String manualLastTime) {
        this.manualLastTime = manualLastTime;
    }

    public float getFlowNum() {
        return flowNum;
    }

    public void setFlowNum(float flowNum) {
        this.flowNum = flowNum;
    }

    /**
     * flowNum is printed inside quotes even though it is a float, so 1.5 shows as flowNum='1.5'.
     */
    @Override
    public String toString() {
        return "F4ProManual{" +
                "index=" + index +
                ", manualSwitch=" + manualSwitch +
                ", titration=" + titration +
                ", remaining=" + remaining +
                ", manualTime='" + manualTime + '\'' +
                ", manualLastTime='" + manualLastTime + '\'' +
                ", flowNum='" + flowNum + '\'' +
                '}';
    }
}
