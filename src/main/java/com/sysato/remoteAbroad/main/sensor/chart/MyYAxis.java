package com.sysato.remoteAbroad.main.sensor.chart;

import com.github.mikephil.charting.components.YAxis;

/**
 * Y axis with the settings MyYAxisRenderer reads: min/max-only labels, a base value to spread
 * the labels around, and a text for the bottom label in min/max mode.
 */
public class MyYAxis extends YAxis {
    private boolean showOnlyMinMax;
    private float baseValue = Float.NaN;
    private String minValue;

    public MyYAxis(AxisDependency position) {
        super(position);
    }

    public boolean isShowOnlyMinMaxEnabled() {
        return showOnlyMinMax;
    }

    /** NaN: labels spread evenly from min to max. */
    public float getBaseValue() {
        return baseValue;
    }

    public String getMinValue() {
        return minValue;
    }
}
