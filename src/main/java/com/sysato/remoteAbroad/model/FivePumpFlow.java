/*
 * Serializable pairing, for one indexed pump, of an rmp float and a flow float; the class stores
 * the two values and does not convert one into the other.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

public class FivePumpFlow implements Serializable {
    private  int index;
    private  float rmp;
    private  float flow;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getRmp() {
        return rmp;
    }

    public void setRmp(float rmp) {
        this.rmp = rmp;
    }

    public float getFlow() {
        return flow;
    }

    public void setFlow(float flow) {
        this.flow = flow;
    }

    /**
     * Prints index, rmp and flow in one line for logging.
     */
    @Override
    public String toString() {
        return "FivePumpFlow{" +
                "index=" + index +
                ", rmp=" + rmp +
                ", flow=" + flow +
                '}';
    }
}
