// Replacement for MPAndroidChart (not served): plain stand-in for what the chart reads from a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** The entry whose x index is closest to {@code xIndex}, or null when there are none. */
    Entry getEntryForXIndex(int xIndex);

    float getYMin();

    float getYMax();

    int getColor();

    float getLineWidth();

    boolean isDrawValuesEnabled();

    int getValueTextColor();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillColor();

    boolean isDrawCirclesEnabled();

    int getHighLightColor();

    float getHighlightLineWidth();

    boolean isHorizontalHighlightIndicatorEnabled();
}
