/*
 * Serializable record for one indexed container, holding an int switch value and the current and
 * previous float amounts. It has plain getters and setters, and toString prints all four fields.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

public class Container implements Serializable {
    private int index;
    /**
     * The switch is an int, not a boolean, and its accessors keep the lowercase s, as getsSwitch
     * and setsSwitch.
     */
    private int sSwitch;
    private float container;
    /**
     * Stored separately from container; nothing here copies the current amount into this field.
     */
    private float lastContainer;


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getsSwitch() {
        return sSwitch;
    }

    public void setsSwitch(int sSwitch) {
        this.sSwitch = sSwitch;
    }

    public float getContainer() {
        return container;
    }

    public void setContainer(float container) {
        this.container = container;
    }

    public float getLastContainer() {
        return lastContainer;
    }

    public void setLastContainer(float lastContainer) {
        this.lastContainer = lastContainer;
    }

    @Override
    public String toString() {
        return "Container{" +
                "index=" + index +
                ", sSwitch=" + sSwitch +
                ", container=" + container +
                ", lastContainer=" + lastContainer +
                '}';
    }
}
