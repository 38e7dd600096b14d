/*
 * Draws an animated semicircular gauge: a gray 180° track with an arc over it whose sweep is
 * progress as a fraction of a maximum. onMeasure derives the arc radius from the height and then
 * sets the width from that radius. onDraw uses the same radius and bottom margin, so the stroke
 * touches the top edge. setProgress starts a ValueAnimator that grows the sweep from zero and
 * redraws on each frame.
 */
package com.sysato.remoteAbroad.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.sysato.remoteAbroad.util.UIUtils;

public class ArcProgressView extends View {

    private int mWidth, mHeight;
    private int colorStart = Color.parseColor("#00AFFF");   //起始颜色
    private int colorEnd = Color.parseColor("#00AFFF");    //终点颜色
    private int colorEmpty = Color.parseColor("#E5E5E5");  //底色

    private Paint mPaint;
    private Paint mTextPaint;
    /**
     * Stroke width in pixels; sizing adds half of it on each side, because the stroke is centered
     * on the arc path.
     */
    private int mProgressWidth = 90;
    private int mStepTextSize = 15;
    private float mProgress;
    private int mCurProgress;
    private float mMax = 100;
    private int mProgressR;
    private int marginBottom;
    private Context mContext;

    public ArcProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(mProgressWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(colorEmpty);
        mTextPaint.setTextSize(mStepTextSize);
        // Reserves the height of one text line at mStepTextSize, plus 8 dp, under the arc's flat
        // side.
        marginBottom = getTextHeight(mTextPaint) + UIUtils.dip2px(mContext, 8);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (specModeWidth == MeasureSpec.EXACTLY) {
            mWidth = specSizeWidth;
        } else if (specModeWidth == MeasureSpec.AT_MOST) {
            mWidth = 500;
        }
        if (specModeHeight == MeasureSpec.EXACTLY) {
            mHeight = specSizeHeight;
        } else if (specModeHeight == MeasureSpec.AT_MOST) {
            mHeight = 500;
        }
        // For example, a height of 500 and a marginBottom of 40 give a radius of 500 − 40 − 45 =
        // 415. The next line then sets the width to 830 + 90 + padding, whatever the width spec
        // said.
        mProgressR = mHeight - marginBottom - mProgressWidth / 2;
        mWidth = mProgressR * 2 + mProgressWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by half the stroke, so the arc's outer edge starts at the left padding;
        // its top edge reaches 0 because the radius formula subtracted the same half stroke.
        int left = mProgressWidth/2 +getPaddingLeft();
        RectF oval = new RectF(left,
                mHeight -marginBottom - mProgressR,
                mProgressR * 2 + left,
                mHeight - marginBottom + mProgressR);//圆形

        mPaint.setColor(colorEmpty);
        mPaint.setShader(null);
        // Angle 180 is the left end of the oval; a positive sweep of 180 runs clockwise over the
        // top to the right end, drawing the upper half.
        canvas.drawArc(oval, 180, 180, false, mPaint);

        int[] sweepGradientColors =
                {colorStart, colorEnd};
        // Spans the full view width horizontally; with start and end colors equal, it paints one
        // solid color.
        LinearGradient linearGradients = new LinearGradient(0, 0, mWidth, 0, sweepGradientColors, null, Shader.TileMode.CLAMP);
        mPaint.setShader(linearGradients);

        canvas.drawArc(oval, 180, mProgress, false, mPaint);

    }

    private int getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) (Math.ceil(fm.descent - fm.ascent) + 2);
    }


    public void setProgress(int progress) {
        mCurProgress = progress;
        startAnimation();
    }

    public void setMax(float max) {
        mMax = max;
    }

    public void startAnimation() {
        // Resetting to zero makes each new value animate from an empty arc rather than from the
        // previous position.
        mProgress = 0;
        // The sweep in degrees is progress / max × 180; for example, 30 of 100 gives 54°. setMax
        // alone does not redraw and takes effect at the next setProgress.
        ValueAnimator radiusAnim = ValueAnimator.ofFloat(0, (mCurProgress / mMax) * 180);
        radiusAnim.setDuration(1600).start();
        radiusAnim.setInterpolator(new AccelerateInterpolator());
        radiusAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }
}
