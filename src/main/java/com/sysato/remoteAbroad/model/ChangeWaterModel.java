/*
 * Mutable, Serializable record of one water-change plan; every field is 0, null or false until
 * set. Start hour and minute stay separate strings, so any padding or parsing is left to the
 * caller.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

/**
 * One water-change plan: slot, start hour and minute text, duration in seconds, enabled.
 */
public class ChangeWaterModel implements Serializable {
    private int index;
    private String startHour;
    private String startMinute;
    private long duration;
    private boolean switchOn;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getStartHour() {
        return startHour;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(String startMinute) {
        this.startMinute = startMinute;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * The enabled flag is stored as switchOn but reached through isSwitch and setSwitch.
     */
    public boolean isSwitch() {
        return switchOn;
    }

    public void setSwitch(boolean switchOn) {
        this.switchOn = switchOn;
    }
}
