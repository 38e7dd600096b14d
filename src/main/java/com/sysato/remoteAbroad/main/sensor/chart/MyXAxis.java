package com.sysato.remoteAbroad.main.sensor.chart;

import android.util.SparseArray;

import com.github.mikephil.charting.components.XAxis;

/**
 * X axis whose labels are set per point index; indexes without a label show none.
 */
public class MyXAxis extends XAxis {
    private SparseArray<String> labels;

    public void setXLabels(SparseArray<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getLabel(int index) {
        return labels == null ? super.getLabel(index) : labels.get(index);
    }
}
