package com.sysato.remoteAbroad.model;

/**
 * One dose of a quick plan: start time text and volume text in ml.
 */
public class AddQuick {
    private String time;
    private String ml;

    public AddQuick() {
    }

    public AddQuick(String time, String ml) {
        this.time = time;
        this.ml = ml;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMl() {
        return ml;
    }

    public void setMl(String ml) {
        this.ml = ml;
    }
}
