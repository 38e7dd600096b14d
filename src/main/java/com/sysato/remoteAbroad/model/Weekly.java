package com.sysato.remoteAbroad.model;

/**
 * One weekday row: its name and whether it is chosen.
 */
public class Weekly {
    private String weekly;
    private boolean flag;

    public String getWeekly() {
        return weekly;
    }

    public void setWeekly(String weekly) {
        this.weekly = weekly;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
