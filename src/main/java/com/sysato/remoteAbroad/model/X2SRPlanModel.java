/*
 * Mutable, Serializable record of one water-change plan. Both times stay strings such as
 * "07:30:00", so callers parse and format them.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

/**
 * One water-change plan: slot, start and end "HH:mm:ss", volume in ml, enabled, running now.
 */
public class X2SRPlanModel implements Serializable {
    private int index;
    private String time;
    private String timeEnd;
    /**
     * A float, so a volume such as 12.5 ml is kept as set.
     */
    private float ml;
    /**
     * switchOn and run are independent flags read through isSwitch and isRun; both start false.
     */
    private boolean switchOn;
    private boolean run;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public float getMl() {
        return ml;
    }

    public void setMl(float ml) {
        this.ml = ml;
    }

    public boolean isSwitch() {
        return switchOn;
    }

    public void setSwitch(boolean switchOn) {
        this.switchOn = switchOn;
    }

    public boolean isRun() {
        return run;
    }

    public void setRun(boolean run) {
        this.run = run;
    }
}
