package com.sysato.remoteAbroad.model;

import java.io.Serializable;

/**
 * Serializable entry for one dosing plan slot. It holds an index, start and end times as Strings,
 * a float dose amount and an int antitime. It provides getters and setters only, with no checks.
 */
public class FivePlanItemBean implements Serializable {
    private int index;
    /**
     * Start and end are text, so nothing here checks that end falls after start.
     */
    private  String startT;
    private  String endT;
    private  float doseAmout;
    private  int antitime;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getStartT() {
        return startT;
    }

    public void setStartT(String startT) {
        this.startT = startT;
    }

    public String getEndT() {
        return endT;
    }

    public void setEndT(String endT) {
        this.endT = endT;
    }

    public float getDoseAmout() {
        return doseAmout;
    }

    public void setDoseAmout(float doseAmout) {
        this.doseAmout = doseAmout;
    }

    public int getAntitime() {
        return antitime;
    }

    public void setAntitime(int antitime) {
        this.antitime = antitime;
    }

    /**
     * toString prints the label PlanItemBean rather than the class name, so search logs for that
     * label.
     */
    @Override
    public String toString() {
        return "PlanItemBean{" +
                "index=" + index +
                ", startT='" + startT + '\'' +
                ", endT='" + endT + '\'' +
                ", doseAmout=" + doseAmout +
                ", antitime=" + antitime +
                '}';
    }
}
