/*
 * Draws a grey 270-degree track, a blue arc over the filled fraction and a ringed thumb at its
 * end, all on one circle sized to the view's shorter side. A drag that starts near the track maps
 * each touch angle to a progress, redraws and tells the change listener; lifting tells the
 * completion listener. The dragging flag ties the down event to later moves and to the release.
 */
package com.sysato.remoteAbroad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar bent into a 270-degree arc, open at the bottom, running clockwise from 0 at the lower
 * left to the maximum at the lower right. Dragging the thumb reports each new progress to the
 * change listener, and releasing it reports the last one to the slid-completed listener.
 */
public class CircularSeekBar extends View {
    /**
     * Canvas angles run clockwise from three o'clock, so 135 is the lower left and 135 + 270 =
     * 405, i.e. 45, the lower right; the 90-degree gap is centred on the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private float progress;
    private float maxProgress = 100f;
    private OnSeekBarChangeListener seekBarChangeListener;
    private OnSlidCompletedListener slidCompletedListener;
    private boolean dragging;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    private final float thumbRadius;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        strokeWidth = 8 * density;
        thumbRadius = 11 * density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(0xFFE5E5E5);
        progressPaint.set(trackPaint);
        progressPaint.setColor(0xFF00AFFF);
    }

    public void setSeekBarChangeListener(OnSeekBarChangeListener listener) {
        seekBarChangeListener = listener;
    }

    public void setSlidCompleted(OnSlidCompletedListener listener) {
        slidCompletedListener = listener;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    /** Kept as given; the arc shows at most the maximum. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    private float radius() {
        // Leaves room for the thumb and half the stroke; e.g. a 200 px square at density 2 gives
        // 100 - 22 - 8 = 70 px.
        return Math.min(getWidth(), getHeight()) / 2f - thumbRadius - strokeWidth / 2;
    }

    private float fraction() {
        // Clamped to 0..1, so out-of-range progress draws an empty or full arc, and a non-positive
        // maximum fills nothing.
        return maxProgress > 0 ? Math.max(0f, Math.min(progress / maxProgress, 1f)) : 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        // A view too small, or not yet laid out, has no room for the arc.
        if (r <= 0) {
            return;
        }
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        float sweep = SWEEP_ANGLE * fraction();
        canvas.drawArc(oval, START_ANGLE, sweep, false, progressPaint);
        // The thumb sits at the arc's end, e.g. half progress gives 135 + 135 = 270 degrees,
        // straight above the centre.
        double angle = Math.toRadians(START_ANGLE + sweep);
        float tx = cx + r * (float) Math.cos(angle);
        float ty = cy + r * (float) Math.sin(angle);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(tx, ty, thumbRadius, thumbPaint);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(strokeWidth / 3);
        thumbPaint.setColor(progressPaint.getColor());
        canvas.drawCircle(tx, ty, thumbRadius, thumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float distance = (float) Math.hypot(x - getWidth() / 2f, y - getHeight() / 2f);
                // Only a press within two thumb radii of the track ring starts a drag; returning
                // false gives up the rest of the gesture.
                if (Math.abs(distance - radius()) > thumbRadius * 2) {
                    return false;
                }
                dragging = true;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the gesture while the thumb is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveTo(x, y);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (slidCompletedListener != null) {
                        slidCompletedListener.onSlidCompleted(progress);
                    }
                }
                return true;
            default:
                return dragging;
        }
    }

    /** Sets the progress from the touch angle; a touch in the gap goes to the nearer end. */
    private void moveTo(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        // Measures the angle clockwise from the arc start into 0..360; the double modulo handles
        // the negative results of Java's %, e.g. a touch straight above: -90 - 135 = -225, -225 %
        // 360 + 360 = 135, so progress is half the maximum.
        float along = ((angle - START_ANGLE) % 360f + 360f) % 360f;
        if (along > SWEEP_ANGLE) {
            // A gap angle above 315, the gap's midpoint, is on the start side and goes to 0,
            // otherwise to the maximum; a touch straight below gives exactly 315 and so the
            // maximum.
            along = along > SWEEP_ANGLE + (360f - SWEEP_ANGLE) / 2 ? 0 : SWEEP_ANGLE;
        }
        progress = maxProgress * along / SWEEP_ANGLE;
        invalidate();
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onProgressChanged(this, progress);
        }
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar seekBar, float progress);
    }

    public interface OnSlidCompletedListener {
        void onSlidCompleted(float progress);
    }
}
