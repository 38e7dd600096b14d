// Replacement for MPAndroidChart (not served): plain stand-in for the point a touch selected.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final int mXIndex;
    private final float mValue;
    private final int mDataSetIndex;

    public Highlight(int xIndex, float value, int dataSetIndex) {
        mXIndex = xIndex;
        mValue = value;
        mDataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return mXIndex;
    }

    public float getValue() {
        return mValue;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
