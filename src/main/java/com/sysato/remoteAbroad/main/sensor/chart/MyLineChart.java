/*
 * Swaps the chart's default axes and y-axis renderers for MyXAxis, MyYAxis and MyYAxisRenderer.
 * Covariant getters return these types, so callers reach the custom axis methods without casting.
 */
package com.sysato.remoteAbroad.main.sensor.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Line chart whose x axis takes labels per point index (MyXAxis) and whose y axes are drawn by
 * MyYAxisRenderer.
 */
public class MyLineChart extends LineChart {

    public MyLineChart(Context context) {
        super(context);
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // init runs from the superclass constructors. super.init() must come first because it
        // creates the transformers the renderers are given.
        super.init();
        mXAxis = new MyXAxis();
        mAxisLeft = new MyYAxis(MyYAxis.AxisDependency.LEFT);
        mAxisRight = new MyYAxis(MyYAxis.AxisDependency.RIGHT);
        mAxisRendererLeft = new MyYAxisRenderer(mViewPortHandler, (MyYAxis) mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new MyYAxisRenderer(mViewPortHandler, (MyYAxis) mAxisRight, mRightAxisTransformer);
    }

    @Override
    public MyXAxis getXAxis() {
        // The cast holds because init installs these types before any getter can be called.
        return (MyXAxis) mXAxis;
    }

    @Override
    public MyYAxis getAxisLeft() {
        return (MyYAxis) mAxisLeft;
    }

    @Override
    public MyYAxis getAxisRight() {
        return (MyYAxis) mAxisRight;
    }
}
