// Replacement for MPAndroidChart (not served): plain stand-in for what both axes share.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class AxisBase {
    /** Values that get a label, filled by the axis renderer. */
    public float[] mEntries = new float[0];
    public int mEntryCount;

    protected int mLabelCount = 6;
    protected int mTextColor = Color.BLACK;
    /** In dp. */
    protected float mTextSize = 10f;
    protected int mGridColor = Color.GRAY;
    protected boolean mEnabled = true;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;

    private final DecimalFormat mFormat = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /**
     * The size is kept in dp exactly as given. The library's setter clamps it to 6–24 dp and
     * stores it in pixels.
     */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    /** The label of entry {@code index}, with at most two decimals. */
    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) {
            return "";
        }
        // Labels always get at most two decimals in a US format, because this stub has no value
        // formatter to set; the library formats them through the axis's value formatter.
        return mFormat.format(mEntries[index]);
    }
}
