// Replacement for MPAndroidChart (not served): plain stand-in line chart that keeps its data and draws it simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each data set as a line over x indexes 0 .. (x value count - 1), with the left axis'
 * range, plus the axes' labels. Touching the chart selects the closest point and tells the
 * listener. It does not zoom, scroll or animate, and draws no legend.
 */
public class LineChart extends View {
    protected LineData mData;
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Legend mLegend;
    protected ViewPortHandler mViewPortHandler;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight mHighlight;

    /**
     * This starts as null, so no description is drawn until one is set. MPAndroidChart's 2.x
     * charts draw a default description text in the corner.
     */
    private String mDescription;
    private String mNoDataText = "No chart data available.";
    private String mNoDataTextDescription;
    private boolean mDrawGridBackground = true;
    private boolean mTouchEnabled = true;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Creates the axes, legend, view port and renderers; subclasses may replace them. */
    protected void init() {
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLegend = new Legend();
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** This stand-in does not zoom. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /** Text drawn at the bottom right; null or empty for none. */
    public void setDescription(String desc) {
        mDescription = desc;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        mXAxis.setValues(mData == null ? null : mData.getXVals());
        invalidate();
    }

    private boolean hasEntries() {
        return mData != null && mData.getEntryCount() > 0;
    }

    private float px(float dp) {
        return Utils.convertDpToPixel(dp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasEntries()) {
            drawNoData(canvas);
            return;
        }
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        mAxisRendererLeft.computeAxis(mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mAxisRendererRight.computeAxis(mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());
        layoutContent();

        float xMax = Math.max(mData.getXValCount() - 1, 1);
        mLeftAxisTransformer.prepareMatrixValuePx(0, xMax,
                mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMinimum());
        mRightAxisTransformer.prepareMatrixValuePx(0, xMax,
                mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum(), mAxisRight.getAxisMinimum());

        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, mPaint);
        }
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        drawXAxis(canvas);

        canvas.save();
        canvas.clipRect(content);
        for (ILineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawHighlight(canvas);
        canvas.restore();

        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        drawDescription(canvas);
    }

    /** Leaves room around the content area for the labels that are shown. */
    private void layoutContent() {
        float pad = px(10);
        float left = pad;
        float right = pad;
        float top = pad;
        float bottom = pad;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += widestLabel(mAxisRendererLeft.getPaintAxisLabels(), mAxisLeft) + px(5);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right += widestLabel(mAxisRendererRight.getPaintAxisLabels(), mAxisRight) + px(5);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float height = xLabelPaint().getFontSpacing() + px(4);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += height;
            } else {
                top += height;
            }
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    private static float widestLabel(Paint paint, YAxis axis) {
        float widest = 0;
        for (int i = 0; i < axis.mEntryCount; i++) {
            widest = Math.max(widest, Utils.calcTextWidth(paint, axis.getFormattedLabel(i)));
        }
        return widest;
    }

    private Paint xLabelPaint() {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(px(mXAxis.getTextSize()));
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextAlign(Paint.Align.CENTER);
        return mPaint;
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? mViewPortHandler.contentBottom() : mViewPortHandler.contentTop();
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(0xFF888888);
            canvas.drawLine(mViewPortHandler.contentLeft(), axisY, mViewPortHandler.contentRight(), axisY, mPaint);
        }
        if (!mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        Paint paint = xLabelPaint();
        float y = bottom ? axisY + px(4) - paint.ascent() : axisY - px(4) - paint.descent();
        float[] pt = new float[2];
        // Every non-empty label is drawn, even where labels overlap. MPAndroidChart skips x labels
        // at a computed interval so that they fit.
        for (int i = 0; i < mData.getXValCount(); i++) {
            String label = mXAxis.getLabel(i);
            if (label == null || label.isEmpty()) {
                continue;
            }
            pt[0] = i;
            pt[1] = 0;
            mLeftAxisTransformer.pointValuesToPixel(pt);
            // Keeps the first and last labels inside the view.
            float half = paint.measureText(label) / 2;
            float x = Math.max(half, Math.min(pt[0], getWidth() - half));
            canvas.drawText(label, x, y, paint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getXIndex();
            pts[i * 2 + 1] = e.getVal();
        }
        // Every set is mapped with the left axis' transformer, whichever axis it depends on. In
        // MPAndroidChart, a set that depends on the right axis is scaled to that axis.
        mLeftAxisTransformer.pointValuesToPixel(pts);
        mPath.reset();
        mPath.moveTo(pts[0], pts[1]);
        for (int i = 1; i < count; i++) {
            mPath.lineTo(pts[i * 2], pts[i * 2 + 1]);
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(mPath);
            fill.lineTo(pts[count * 2 - 2], mViewPortHandler.contentBottom());
            fill.lineTo(pts[0], mViewPortHandler.contentBottom());
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                RectF content = mViewPortHandler.getContentRect();
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                // The alpha is fixed at 85, which is the library's default fill alpha. The set's
                // own fill alpha, which MPAndroidChart applies, is ignored here.
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(px(set.getLineWidth()));
        canvas.drawPath(mPath, mPaint);
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);
        // Circles take the line colour and a fixed 4 dp radius, with no hole. MPAndroidChart uses
        // the set's circle colours, circle radius and hole settings.
        for (int i = 0; i < count; i++) {
            if (set.isDrawCirclesEnabled()) {
                canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], px(4), mPaint);
            }
        }
        if (set.isDrawValuesEnabled()) {
            mPaint.setColor(set.getValueTextColor());
            // Value labels use a fixed 9 dp size and plain number text. MPAndroidChart takes the
            // set's value text size and its value formatter.
            mPaint.setTextSize(px(9));
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                canvas.drawText(valueText(set.getEntryForIndex(i).getVal()), pts[i * 2], pts[i * 2 + 1] - px(6), mPaint);
            }
        }
    }

    private static String valueText(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null || mHighlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return;
        }
        ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        float[] pt = {mHighlight.getXIndex(), mHighlight.getValue()};
        mLeftAxisTransformer.pointValuesToPixel(pt);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setStrokeWidth(px(set.getHighlightLineWidth()));
        canvas.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mPaint);
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mPaint);
        }
        mPaint.setStrokeWidth(0);
    }

    private void drawDescription(Canvas canvas) {
        if (mDescription == null || mDescription.isEmpty()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFF000000);
        mPaint.setTextSize(px(8));
        mPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription, getWidth() - px(10), getHeight() - px(10), mPaint);
    }

    private void drawNoData(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFF888888);
        mPaint.setTextSize(px(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
        float y = getHeight() / 2f;
        if (mNoDataText != null && !mNoDataText.isEmpty()) {
            canvas.drawText(mNoDataText, getWidth() / 2f, y, mPaint);
        }
        if (mNoDataTextDescription != null && !mNoDataTextDescription.isEmpty()) {
            canvas.drawText(mNoDataTextDescription, getWidth() / 2f, y + mPaint.getFontSpacing(), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasEntries() || mViewPortHandler.contentWidth() <= 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            highlightAt(event.getX(), event.getY());
        }
        return true;
    }

    /** Selects the point closest to the touch among each data set's entry nearest the touched x index. */
    private void highlightAt(float x, float y) {
        int xIndex = Math.round(mLeftAxisTransformer.pixelToXValue(x));
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int d = 0; d < mData.getDataSetCount(); d++) {
            Entry e = mData.getDataSetByIndex(d).getEntryForXIndex(xIndex);
            if (e == null) {
                continue;
            }
            float[] pt = {e.getXIndex(), e.getVal()};
            mLeftAxisTransformer.pointValuesToPixel(pt);
            float distance = (float) Math.hypot(pt[0] - x, pt[1] - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = e;
                bestSet = d;
            }
        }
        if (best == null) {
            if (mHighlight != null) {
                mHighlight = null;
                if (mSelectionListener != null) {
                    mSelectionListener.onNothingSelected();
                }
            }
        } else if (mHighlight == null || mHighlight.getXIndex() != best.getXIndex()
                || mHighlight.getDataSetIndex() != bestSet) {
            // Touching the point that is already selected keeps it selected and tells the listener
            // nothing. MPAndroidChart's touch handling clears a highlight that is tapped again and
            // reports nothing selected.
            mHighlight = new Highlight(best.getXIndex(), best.getVal(), bestSet);
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(best, bestSet, mHighlight);
            }
        }
        invalidate();
    }
}
