/*
 * Serializable snapshot of one indexed channel's settings. It holds a program switch, a manual-run
 * group (switch, time and last time), daily and solution totals, a flow figure, two week values
 * and a start time. The switches and week values are ints, while the amounts and times are kept as
 * Strings. Any parsing or unit handling is left to the code that fills or reads the object.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

public class F4ProInfo implements Serializable {

    /**
     * Identifies which channel this snapshot describes.
     */
    private int index;
    /**
     * An int switch, so any value other than the ones callers use is stored unchanged.
     */
    private int programSwitch;

    /**
     * The manual switch and both manual times are set independently; nothing links manualLastTime
     * to manualTime.
     */
    private int manualSwitch;
    private String manualTime;
    private String manualLastTime;

    /**
     * Totals, remaining amount and flow are Strings, so callers must parse them before doing
     * arithmetic and handle null or non-numeric text.
     */
    private String dayTotal;
    private String solutionTotal;
    private String solutionRemain;
    private String flowNum;
    /**
     * ddWeek and week are separate ints, each set on its own with no range check.
     */
    private int ddWeek;
    private int week;
    private String startTime;



    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getProgramSwitch() {
        return programSwitch;
    }

    public void setProgramSwitch(int programSwitch) {
        this.programSwitch = programSwitch;
    }

    public int getManualSwitch() {
        return manualSwitch;
    }

    public void setManualSwitch(int manualSwitch) {
        this.manualSwitch = manualSwitch;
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

    public String getDayTotal() {
        return dayTotal;
    }

    public void setDayTotal(String dayTotal) {
        this.dayTotal = dayTotal;
    }

    public String getSolutionTotal() {
        return solutionTotal;
    }

    public void setSolutionTotal(String solutionTotal) {
        this.solutionTotal = solutionTotal;
    }

    public String getSolutionRemain() {
        return solutionRemain;
    }

    public void setSolutionRemain(String solutionRemain) {
        this.solutionRemain = solutionRemain;
    }

    public String getFlowNum() {
        return flowNum;
    }

    public void setFlowNum(String flowNum) {
        this.flowNum = flowNum;
    }

    public int getDdWeek() {
        return ddWeek;
    }

    public void setDdWeek(int ddWeek) {
        this.ddWeek = ddWeek;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * toString wraps ddWeek and week in quotes as it does the String fields, so a log line reads,
     * for example, ddWeek='3'.
     */
    @Override
    public String toString() {
        return "F4ProInfo{" +
                "index=" + index +
                ", programSwitch=" + programSwitch +
                ", manualSwitch=" + manualSwitch +
                ", manualTime='" + manualTime + '\'' +
                ", manualLastTime='" + manualLastTime + '\'' +
                ", dayTotal='" + dayTotal + '\'' +
                ", solutionTotal='" + solutionTotal + '\'' +
                ", solutionRemain='" + solutionRemain + '\'' +
                ", flowNum='" + flowNum + '\'' +
                ", ddWeek='" + ddWeek + '\'' +
                ", week='" + week + '\'' +
                ", startTime='" + startTime + '\'' +
                '}';
    }
}
