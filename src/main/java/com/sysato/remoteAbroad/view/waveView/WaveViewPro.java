/*
 * Moves the inherited waves with a repeating two-second linear animator that exists only while the
 * view is attached and shown. Attaching and visibility changes both call updateAnimation, which
 * creates the animator when it should run and none exists, and cancels and drops it when it should
 * not; detaching cancels it directly. Each animator frame feeds a value from 0 to 1 into
 * setWaveShiftRatio, so one cycle moves the waves sideways by one wave length and redraws them.
 */
package com.sysato.remoteAbroad.view.waveView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sysato.remoteAbroad.view.WaveView;

/**
 * A WaveView that moves its own waves while it is shown.
 */
public class WaveViewPro extends WaveView {
    /**
     * Null whenever the waves are still; updateAnimation creates one only when this is null, so at
     * most one runs at a time.
     */
    private ValueAnimator shiftAnimator;

    public WaveViewPro(Context context) {
        this(context, null);
    }

    public WaveViewPro(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveViewPro(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (shiftAnimator != null) {
            shiftAnimator.cancel();
            shiftAnimator = null;
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        // isShown also checks every ancestor's visibility, so hiding a parent stops the animation
        // too.
        boolean run = isAttachedToWindow() && isShown();
        if (run && shiftAnimator == null) {
            shiftAnimator = ValueAnimator.ofFloat(0f, 1f);
            shiftAnimator.setDuration(2000);
            shiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
            shiftAnimator.setInterpolator(new LinearInterpolator());
            // The sine repeats with period 1 in shift, so the jump from 1 back to 0 on each repeat
            // leaves no visible seam.
            shiftAnimator.addUpdateListener(a -> setWaveShiftRatio((float) a.getAnimatedValue()));
            shiftAnimator.start();
        } else if (!run && shiftAnimator != null) {
            shiftAnimator.cancel();
            shiftAnimator = null;
        }
    }
}
