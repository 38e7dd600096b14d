/*
 * Replaces the Y-axis tick values and label placement of an MPAndroidChart axis renderer.
 * computeAxisValues fills mEntries with one of three layouts: just min and max, the library
 * default, or a grid centred on a base value. drawYLabels reads those same entries to draw the
 * text.
 */
package com.sysato.remoteAbroad.main.sensor.chart;

import android.graphics.Canvas;
import android.text.TextUtils;

import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MyYAxisRenderer extends YAxisRenderer {
    /**
     * Hides the inherited axis field with the MyYAxis type so the custom getters can be reached;
     * the constructor points it at the object given to the superclass.
     */
    protected MyYAxis mYAxis;

    public MyYAxisRenderer(ViewPortHandler viewPortHandler, MyYAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
        this.mYAxis = yAxis;
    }

    /**
     * 重写此方法，用于实现自定义纵坐标
     */
    @Override
    protected void computeAxisValues(float min, float max) {
        // Min/max mode stores exactly two entries, so drawYLabels can treat index 0 as the bottom
        // and index 1 as the top.
        if (mYAxis.isShowOnlyMinMaxEnabled()) {
            mYAxis.mEntryCount = 2;
            mYAxis.mEntries = new float[2];
            mYAxis.mEntries[0] = min;
            mYAxis.mEntries[1] = max;
            return;
        }
        if (Float.isNaN(mYAxis.getBaseValue())) {
            super.computeAxisValues(min, max);
        } else {
            // 以基准值为中点，上下各分 labelCount 段
            float baseValue = mYAxis.getBaseValue();
            int labelCount = mYAxis.getLabelCount();
            // Step is the distance from min to the base value in labelCount parts, and the grid
            // continues as many steps past the base. Example: min 0, base 50, labelCount 5 gives
            // step 10 and 11 entries 0, 10, …, 100, so the top entry is 2×base−min, not max.
            float v = (baseValue - min) / labelCount;
            labelCount = labelCount * 2 + 1;
            mYAxis.mEntryCount = labelCount;
            mYAxis.mEntries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                mYAxis.mEntries[i] = min;
                min += v;
            }
        }
    }

    @Override
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {


        // Entry 0 shows the min text at the bottom edge, and entry 1 is pinned near the top,
        // without using positions.
        if (!TextUtils.isEmpty(mYAxis.getMinValue()) && mYAxis.isShowOnlyMinMaxEnabled()) {
            for (int i = 0; i < mYAxis.mEntryCount; i++) {

                String text = mYAxis.getFormattedLabel(i);
                if (i == 0) {
                    text = mYAxis.getMinValue();
                }
                if (i == 1) {
                    c.drawText(text, fixedPosition, mViewPortHandler.offsetTop() + 2 * offset + 5, mAxisLabelPaint);
                } else if (i == 0) {
                    c.drawText(text, fixedPosition, mViewPortHandler.contentBottom() - 3, mAxisLabelPaint);
                }
            }
        } else {

            for (int i = 0; i < mYAxis.mEntryCount; i++) {

                String text = mYAxis.getFormattedLabel(i);

                if (!mYAxis.isDrawTopYLabelEntryEnabled() && i >= mYAxis.mEntryCount - 1)
                    break;

                int textHeight = Utils.calcTextHeight(mAxisLabelPaint, text);
                // positions holds x,y pairs, so entry i's y is at index 2i+1.
                float y = positions[i * 2 + 1] + offset;
                // Labels that would cross contentTop move just below it, and labels that would
                // cross contentBottom sit 3 units above it.
                if (y - textHeight < mViewPortHandler.contentTop()) {
                    y = mViewPortHandler.contentTop() + 2.5f * offset + 3;
                } else if (textHeight / 2 + y > mViewPortHandler.contentBottom()) {
                    y = mViewPortHandler.contentBottom() - 3;
                }


                c.drawText(text,
                        fixedPosition,
                        y,
                        mAxisLabelPaint);

            }
        }

    }
}
