// Replacement for MPAndroidChart (not served): plain stand-in for a value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    private float mCustomAxisMin = Float.NaN;
    private float mCustomAxisMax = Float.NaN;
    protected float mAxisMinimum;
    protected float mAxisMaximum = 1f;
    protected boolean mGranularityEnabled;
    /**
     * This stays at 1 because the stub has no setter, while the library's setGranularity can
     * change it.
     */
    protected float mGranularity = 1f;
    protected boolean mDrawTopYLabelEntry = true;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setAxisMaxValue(float max) {
        mCustomAxisMax = max;
    }

    public void setAxisMinValue(float min) {
        mCustomAxisMin = min;
    }

    /** Labels are then at least the granularity (1) apart. */
    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return mDrawTopYLabelEntry;
    }

    /** Sets the shown range from the data's range; limits set on the axis win. */
    public void calculate(float dataMin, float dataMax) {
        mAxisMinimum = Float.isNaN(mCustomAxisMin) ? dataMin : mCustomAxisMin;
        mAxisMaximum = Float.isNaN(mCustomAxisMax) ? dataMax : mCustomAxisMax;
        // The range gets no top or bottom padding here, and an empty range grows by 1 at the top
        // only. The library pads the range by the axis's space percentages and widens an empty
        // range on both sides.
        if (mAxisMaximum <= mAxisMinimum) {
            mAxisMaximum = mAxisMinimum + 1f;
        }
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }
}
