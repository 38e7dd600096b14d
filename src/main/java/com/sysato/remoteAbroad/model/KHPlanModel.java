/*
 * Mutable, Serializable record of one KH test plan; time stays a string, so callers parse and
 * format it.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

/**
 * One automatic KH test: slot, "HH:mm" time, enabled, running now.
 */
public class KHPlanModel implements Serializable {
    private int index;
    private String time;
    /**
     * Enabled and running are separate flags, so a plan can be enabled without running now; both
     * start false.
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
