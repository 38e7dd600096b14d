/*
 * Draws a dimmed surround around a centred square, blue corner brackets and a blue scan line whose
 * height inside the square comes from scanRatio. A repeating two-second linear animator, held only
 * while the view is attached and shown, moves scanRatio from 0 to 1 and redraws on each frame;
 * drawViewfinder puts the line back at the top and starts a fresh animator. The square is
 * recomputed from the view size on every draw, so it follows layout changes with no stored size.
 */
package com.sysato.remoteAbroad.zxing.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Sits over the camera preview: dims everything but a centred square frame, marks the frame's
 * corners and runs a scan line down through it while the view is shown.
 */
public class ViewfinderView extends View {
    /**
     * One paint serves every shape; onDraw sets style and colour before each group instead of
     * keeping separate paints.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private ValueAnimator scanAnimator;
    /**
     * 0 puts the line at the top inner edge of the corner bars, 1 at the bottom inner edge.
     */
    private float scanRatio;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Redraws the empty viewfinder with the scan line back at the top of the frame. */
    public void drawViewfinder() {
        // Cancelling and dropping the animator first makes updateAnimation build a new one
        // starting at 0; if the view is not shown, the line just stays at the top.
        scanRatio = 0;
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator = null;
        }
        updateAnimation();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Two thirds of the shorter side: a 1080 by 1920 view gives a side of 720 and a square
        // from (180, 600) to (900, 1320).
        int side = Math.min(width, height) * 2 / 3;
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        // Four strips that do not overlap, so the translucent black is never drawn twice and only
        // the square stays clear.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        float density = getResources().getDisplayMetrics().density;
        // Corner bars are 20 dp long and 4 dp thick; at density 3 that is 60 and 12 pixels.
        int corner = (int) (20 * density);
        int thick = (int) (4 * density);
        paint.setColor(0xFF00AFFF);
        // Each corner is a horizontal and a vertical bar sharing the corner point, drawn in the
        // still-FILL paint.
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + corner, paint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + corner, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + corner, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - corner, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - corner, frame.right, frame.bottom, paint);

        // The line travels between the corner bars' inner edges: with a 720 px square and 12 px
        // bars it runs from top + 12 to top + 708.
        float lineY = frame.top + thick + (frame.height() - 2 * thick) * scanRatio;
        // The line is 2 dp tall, centred on lineY, and inset by the bar thickness on both sides.
        canvas.drawRect(frame.left + thick, lineY - density, frame.right - thick, lineY + density, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator = null;
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    /** The scan line moves only while the view is attached and shown. */
    private void updateAnimation() {
        boolean run = isAttachedToWindow() && isShown();
        if (run && scanAnimator == null) {
            scanAnimator = ValueAnimator.ofFloat(0f, 1f);
            scanAnimator.setDuration(2000);
            scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scanAnimator.setInterpolator(new LinearInterpolator());
            scanAnimator.addUpdateListener(a -> {
                scanRatio = (float) a.getAnimatedValue();
                invalidate();
            });
            scanAnimator.start();
        } else if (!run && scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator = null;
        }
    }
}
