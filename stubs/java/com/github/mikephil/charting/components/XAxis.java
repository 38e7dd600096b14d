// Replacement for MPAndroidChart (not served): plain stand-in for the x-index axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    protected XAxisPosition mPosition = XAxisPosition.TOP;
    /** The chart data's x values, one per x index. */
    protected String[] mValues = new String[0];

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setValues(String[] values) {
        mValues = values == null ? new String[0] : values;
    }

    /** The label under x index {@code index}, or null for none. */
    public String getLabel(int index) {
        return index >= 0 && index < mValues.length ? mValues[index] : null;
    }
}
