// Replacement for MPAndroidChart (not served): plain stand-in that maps chart values to pixels.
package com.github.mikephil.charting.utils;

/** Maps (x index, value) pairs into the content area: x grows to the right, values grow upwards. */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin;
    private float deltaX = 1;
    private float yMin;
    private float deltaY = 1;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        this.xMin = xChartMin;
        this.deltaX = deltaX == 0 ? 1 : deltaX;
        this.deltaY = deltaY == 0 ? 1 : deltaY;
        this.yMin = yChartMin;
    }

    /** Turns x,y value pairs into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - xMin) / deltaX * mViewPortHandler.contentWidth();
            pts[i + 1] = mViewPortHandler.contentBottom() - (pts[i + 1] - yMin) / deltaY * mViewPortHandler.contentHeight();
        }
    }

    public float pixelToXValue(float px) {
        return xMin + (px - mViewPortHandler.contentLeft()) / mViewPortHandler.contentWidth() * deltaX;
    }
}
