/*
 * Serializable holder for a plan group: a group index and a list of sub-entries, each with a sub
 * index, a start time string and a float titration amount. Nothing validates these values, and the
 * list stays null until setList is called.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;
import java.util.List;

public class SubPlan implements Serializable {

    private int groupIndex;

    /**
     * Stored and returned by reference, so a caller that changes the list it passed in, or the one
     * it got back, changes this object.
     */
    private List<SubPlanData> list;


    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public List<SubPlanData> getList() {
        return list;
    }

    public void setList(List<SubPlanData> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "SubPlan{" +
                "groupIndex=" + groupIndex +
                ", list=" + list +
                '}';
    }

    /**
     * Static nested class, so entries can be built and serialized without an enclosing SubPlan
     * instance.
     */
    public static class SubPlanData implements Serializable {
        private int subIndex;
        private String startTime;
        private float titration;

        public int getSubIndex() {
            return subIndex;
        }

        public void setSubIndex(int subIndex) {
            this.subIndex = subIndex;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public float getTitration() {
            return titration;
        }

        public void setTitration(float titration) {
            this.titration = titration;
        }

        @Override
        public String toString() {
            // Uses the label SubPlan, so inside the outer toString each entry prints as
            // SubPlan{subIndex=..., startTime='...', titration=...} within list=[...].
            return "SubPlan{" +
                    "subIndex=" + subIndex +
                    ", startTime='" + startTime + '\'' +
                    ", titration=" + titration +
                    '}';
        }
    }
}
