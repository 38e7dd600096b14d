// Replacement for MPAndroidChart (not served): plain stand-in that keeps the legend settings (the stand-in chart draws no legend).
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendForm {
        SQUARE, CIRCLE, LINE
    }

    private LegendForm mShape = LegendForm.SQUARE;
    private int[] mColors;
    private String[] mLabels;

    public void setCustom(int[] colors, String[] labels) {
        mColors = colors;
        mLabels = labels;
    }

    public void setForm(LegendForm shape) {
        mShape = shape;
    }
}
