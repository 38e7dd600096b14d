/*
 * Serializable state of one pump channel with three groups of fields. The first is a speed and
 * volume figures (total, remaining and daily). The second is a date split into separate year,
 * month and day ints. The third is a mode group of an on/off switch, a cycle mode, a cycle
 * parameter, an add amount and a flow rate. It only stores values: none of the fields are checked
 * or derived from one another.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

public class FiveChannel implements Serializable {
    private int id;
    /**
     * Speed and the three volumes are floats set independently; remainVol is not computed from
     * allVol or dayVol.
     */
    private float speed;
    private float allVol;
    private float remainVol;
    private float dayVol;
    /**
     * The date is stored as three plain ints, so an invalid combination such as month 13 or day 0
     * is kept as given.
     */
    private int year;
    private int mon;
    private int day;

    /**
     * The mode fields are ints whose meaning is set by the code that fills them; nothing here
     * restricts their values.
     */
    private int modeSwitch;
    private int cycleMode;
    private int cycleParam;
    private float addAmount;
    /**
     * Set separately from speed; no conversion between the two happens in this class.
     */
    private float flowRate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getAllVol() {
        return allVol;
    }

    public void setAllVol(float allVol) {
        this.allVol = allVol;
    }

    public float getRemainVol() {
        return remainVol;
    }

    public void setRemainVol(float remainVol) {
        this.remainVol = remainVol;
    }

    public float getDayVol() {
        return dayVol;
    }

    public void setDayVol(float dayVol) {
        this.dayVol = dayVol;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMon() {
        return mon;
    }

    public void setMon(int mon) {
        this.mon = mon;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getModeSwitch() {
        return modeSwitch;
    }

    public void setModeSwitch(int modeSwitch) {
        this.modeSwitch = modeSwitch;
    }

    public int getCycleMode() {
        return cycleMode;
    }

    public void setCycleMode(int cycleMode) {
        this.cycleMode = cycleMode;
    }

    public int getCycleParam() {
        return cycleParam;
    }

    public void setCycleParam(int cycleParam) {
        this.cycleParam = cycleParam;
    }

    public float getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(float addAmount) {
        this.addAmount = addAmount;
    }

    public float getFlowRate() {
        return flowRate;
    }

    public void setFlowRate(float flowRate) {
        this.flowRate = flowRate;
    }

    @Override
    public String toString() {
        return "FiveChannel{" +
                "id=" + id +
                ", speed=" + speed +
                ", allVol=" + allVol +
                ", remainVol=" + remainVol +
                ", dayVol=" + dayVol +
                ", year=" + year +
                ", mon=" + mon +
                ", day=" + day +
                ", modeSwitch=" + modeSwitch +
                ", cycleMode=" + cycleMode +
                ", cycleParam=" + cycleParam +
                ", addAmount=" + addAmount +
                ", flowRate=" + flowRate +
                '}';
    }
}
