/*
 * Serializable list entry that pairs an int id with a display string and an optional cycle_time
 * flag; its fields are public and written directly.
 */
package com.sysato.remoteAbroad.model;

import java.io.Serializable;

public class CommonListModel implements Serializable {
    public int id;
    public String str;
    public boolean cycle_time;

    public CommonListModel() {
    }

    public CommonListModel(int id, String str) {
        this.id = id;
        this.str = str;
    }

    public CommonListModel(int id, String str, boolean cycle_time) {
        this.id = id;
        this.str = str;
        this.cycle_time = cycle_time;
    }

    /**
     * toString leaves out cycle_time, so two entries that differ only in that flag print the same.
     */
    @Override
    public String toString() {
        return "CommonListModel{" +
                "id=" + id +
                ", str='" + str + '\'' +
                '}';
    }
}
