/*
 * Process-wide singleton that holds pump settings (work mode, drain and hydrate flow, and their
 * speed ratios) and turns an amount into a run time. getTime picks either the drain or the salt
 * formula, or adds both, and each formula reads its own flow and ratio pair, so the matching
 * setters must run before getTime. The fields are read and written without synchronization; only
 * creating the instance is locked.
 */
package com.sysato.remoteAbroad.model;

public class X2SRRatio {

    private X2SRRatio() {
    }

    private static X2SRRatio instance;

    /**
     * Every call takes the class lock, so concurrent first calls still produce a single instance.
     */
    public static X2SRRatio getInstance() {
        synchronized (X2SRRatio.class) {
            if (instance == null) {
                instance = new X2SRRatio();
            }
        }
        return instance;
    }


    private int workMode;

    private float drainFlow;

    private float drainSpeedRatio;

    private float hydrateFlow;

    private float hydrateSpeedRatio;

    public int getWorkMode() {
        return workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }

    public float getDrainFlow() {
        return drainFlow;
    }

    public void setDrainFlow(float drainFlow) {
        this.drainFlow = drainFlow;
    }

    public float getDrainSpeedRatio() {
        return drainSpeedRatio;
    }

    public void setDrainSpeedRatio(float drainSpeedRatio) {
        this.drainSpeedRatio = drainSpeedRatio;
    }

    public float getHydrateFlow() {
        return hydrateFlow;
    }

    public void setHydrateFlow(float hydrateFlow) {
        this.hydrateFlow = hydrateFlow;
    }

    public float getHydrateSpeedRatio() {
        return hydrateSpeedRatio;
    }

    public void setHydrateSpeedRatio(float hydrateSpeedRatio) {
        this.hydrateSpeedRatio = hydrateSpeedRatio;
    }


    /**
     * For type 1 only the side with the smaller flow is used: drain when drainFlow is below
     * hydrateFlow, and salt on a tie or otherwise. Any other type adds both times.
     */
    public float getTime(int type, float newAmount) {
        float time = 0;
        if (type == 1) {

            if (drainFlow < hydrateFlow) {
                time = drainOptimization(newAmount);
            } else {
                time = saltOptimization(newAmount);
            }
        } else {

            time = drainOptimization(newAmount) + saltOptimization(newAmount);
        }
        return time;
    }

    /**
     * 加盐优化计算
     */
    public float saltOptimization(float newAmount) {
        // Worked example: flow 500 and ratio 2 give 250 > 200, so amount 600 yields 60 + (600 -
        // 400) / 500 * 60 = 84. With flow 300 the quotient is 150, so the result is 600 / 300 * 60
        // = 120. A zero flow gives infinity or NaN in float math rather than an exception.
        if (hydrateFlow / hydrateSpeedRatio > 200) {
            return 60 + (newAmount - hydrateSpeedRatio * 200 * 1) / hydrateFlow * 60;
        } else {
            return newAmount / hydrateFlow * 60;
        }
    }

    /**
     * 排水优化计算
     */
    public float drainOptimization(float newAmount) {
        // Same two-branch formula as saltOptimization, applied to drainFlow and drainSpeedRatio.
        if (drainFlow / drainSpeedRatio > 200) {
            return 60 + (newAmount - drainSpeedRatio * 200 * 1) / drainFlow * 60;
        } else {
            return newAmount / drainFlow * 60;
        }
    }
}
