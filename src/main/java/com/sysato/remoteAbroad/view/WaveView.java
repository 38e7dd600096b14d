package com.sysato.remoteAbroad.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water in a tank: two sine waves, one behind the other, filled down to the bottom of the view.
 * waveShiftRatio moves the waves sideways (0..1 is one wave length), waterLevelRatio is the part
 * of the height under water, amplitudeRatio the wave height as a part of the view height; WaveHelper
 * animates all three. setLevel lowers the water from there: 0 keeps it, 2 empties the tank. No
 * water shows until setShowWave(true) or setProgress.
 */
public class WaveView extends View {
    private boolean showWave;
    private float waveShiftRatio;
    private float waterLevelRatio = 0.5f;
    private float amplitudeRatio = 0.05f;
    private float level;
    private int borderWidth;

    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frontPaint.setColor(0xFFCDEFFF);
        behindPaint.setColor(0xFFB5E8FF);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        this.waterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    /** Shows the water at progress (0..100) percent full. */
    public void setProgress(int progress) {
        setWaterLevelRatio(Math.max(0, Math.min(progress, 100)) / 100f);
        setShowWave(true);
    }

    public void setLevel(float level) {
        this.level = level;
        invalidate();
    }

    public void setWaveColor(int frontWaveColor, int behindWaveColor) {
        frontPaint.setColor(frontWaveColor);
        behindPaint.setColor(behindWaveColor);
        invalidate();
    }

    /** A frame of the given width (px) round the view; 0 draws none. */
    public void setBorder(int width, int color) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (showWave && w > 0 && h > 0) {
            float filled = Math.max(0f, Math.min(1f, waterLevelRatio * (1f - level / 2f)));
            float surface = h * (1f - filled);
            float amplitude = h * amplitudeRatio;
            drawWave(canvas, w, h, surface, amplitude, waveShiftRatio + 0.25f, behindPaint);
            drawWave(canvas, w, h, surface, amplitude, waveShiftRatio, frontPaint);
        }
        if (borderWidth > 0) {
            float half = borderWidth / 2f;
            canvas.drawRect(half, half, w - half, h - half, borderPaint);
        }
    }

    private void drawWave(Canvas canvas, int w, int h, float surface, float amplitude, float shift, Paint paint) {
        int steps = Math.max(w / 4, 1);
        path.reset();
        path.moveTo(0, h);
        for (int i = 0; i <= steps; i++) {
            float x = (float) w * i / steps;
            path.lineTo(x, surface + amplitude * (float) Math.sin(2 * Math.PI * (x / w + shift)));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
