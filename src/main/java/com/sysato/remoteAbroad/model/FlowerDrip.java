package com.sysato.remoteAbroad.model;

import java.io.Serializable;

/**
 * One flower of the drip device: name, number of drip arrows and its device slot. add is true
 * for a real flower and false for the "+" tile.
 */
public class FlowerDrip implements Serializable {
    private String name;
    private int arrows;
    private int index;
    private boolean add;

    public FlowerDrip() {
    }

    public FlowerDrip(int index, boolean add) {
        this.index = index;
        this.add = add;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getArrows() {
        return arrows;
    }

    public void setArrows(int arrows) {
        this.arrows = arrows;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
