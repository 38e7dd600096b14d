// Replacement for MPAndroidChart (not served): plain stand-in that keeps the x values and the line data sets.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final String[] mXVals;
    private final List<ILineDataSet> mDataSets;

    /** One x value per x index (entries may be null: no label). */
    public LineData(String[] xVals, List<ILineDataSet> dataSets) {
        mXVals = xVals == null ? new String[0] : xVals;
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public String[] getXVals() {
        return mXVals;
    }

    public int getXValCount() {
        return mXVals.length;
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** The smallest value of all entries (0 without entries). */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (ILineDataSet set : mDataSets) {
            if (set.getEntryCount() > 0) {
                min = Math.min(min, set.getYMin());
            }
        }
        return min == Float.MAX_VALUE ? 0 : min;
    }

    /** The largest value of all entries (0 without entries). */
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : mDataSets) {
            if (set.getEntryCount() > 0) {
                max = Math.max(max, set.getYMax());
            }
        }
        return max == -Float.MAX_VALUE ? 0 : max;
    }
}
