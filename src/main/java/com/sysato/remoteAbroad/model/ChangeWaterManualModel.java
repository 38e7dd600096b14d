/*
 * Holds the state of one manual water-change entry: an index, an on/off flag, a duration, a
 * remaining value and a mode. It is Serializable with plain getters and setters. Nothing here
 * checks ranges or ties remain to duration; callers fill it and read it back.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

/**
 * func  手动换水model
 */
public class ChangeWaterManualModel implements Serializable {

    private int index;
    private boolean isSwitch;
    private long duration;
    private long remain;
    private int mode;

    public boolean isSwitch() {
        return isSwitch;
    }

    /**
     * The setter is named setSwitch to pair with the isSwitch() getter, so JavaBeans-style tools
     * see a boolean property called switch rather than isSwitch.
     */
    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getRemain() {
        return remain;
    }

    public void setRemain(long remain) {
        this.remain = remain;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return "ChangeWaterManualModel{" +
                "index=" + index +
                ", isSwitch=" + isSwitch +
                ", duration=" + duration +
                ", remain=" + remain +
                ", mode=" + mode +
                '}';
    }
}
