/*
 * Mutable, Serializable state of one change-water slot, with no checks on any value.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

/**
 * One two-hour change-water slot: start in seconds since midnight, run time in seconds, state 0/1, selected.
 */
public class X2SCWTimeSet implements Serializable {
    /**
     * Seconds since midnight as an int, so a slot starting at 2:00 holds 2 × 3600 = 7200.
     */
    private int time;
    /**
     * A float, so run time may hold fractional seconds.
     */
    private float bigTime;
    /**
     * Stored as a plain int; this class does not limit it to 0 or 1.
     */
    private int state;
    private boolean flag;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public float getBigTime() {
        return bigTime;
    }

    public void setBigTime(float bigTime) {
        this.bigTime = bigTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
