/*
 * Drives a WaveView through three property animations played together: a horizontal wave shift, a
 * rise of the water level from empty to a target, and a pulsing amplitude. The constructors build
 * the AnimatorSet once; start() turns on wave drawing and runs the set, and cancel() ends it.
 * ObjectAnimator drives the properties by name, so WaveView must provide matching setters for
 * waveShiftRatio, waterLevelRatio and amplitudeRatio.
 */
package com.sysato.remoteAbroad.holder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.sysato.remoteAbroad.view.WaveView;

import java.util.ArrayList;
import java.util.List;

public class WaveHelper {

	private WaveView mWaveView;

	private AnimatorSet mAnimatorSet;

	/**
	 * Target water level of this instance. The two-argument constructor sets it; the
	 * one-argument constructor keeps the default.
	 */
	private float level=0.5f;

	public WaveHelper(WaveView waveView) {
		mWaveView = waveView;

		initAnimation();
	}

	public WaveHelper(WaveView waveView,float waveLevel) {
		mWaveView = waveView;
		// The level must be assigned before initAnimation, which reads it once to build the
		// water-level animator; changing it later has no effect on that animator.
		level=waveLevel;
		initAnimation();
	}

	public void start() {

		// Wave drawing is switched on even if no animator set exists.
		mWaveView.setShowWave(true);

		if (mAnimatorSet != null) {
			mAnimatorSet.start();
		}
	}

	private void initAnimation() {
		List<Animator> animators = new ArrayList<>();

		// horizontal animation.
		// wave waves infinitely.
		ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(
				mWaveView, "waveShiftRatio", 0f, 1f);
		waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
		// One full phase shift takes one second and repeats with a linear interpolator, so the
		// wave scrolls at a constant speed with no pause between cycles.
		waveShiftAnim.setDuration(1000);
		waveShiftAnim.setInterpolator(new LinearInterpolator());
		animators.add(waveShiftAnim);

		// vertical animation.
		// water level increases from 0 to level
		ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(
				mWaveView, "waterLevelRatio", 0f, level);
		// The water level does not repeat: over ten seconds it rises from 0 to the target, slowing
		// down as it nears the end, and then stays there.
		waterLevelAnim.setDuration(10000);
		waterLevelAnim.setInterpolator(new DecelerateInterpolator());
		animators.add(waterLevelAnim);

		// amplitude animation.
		// wave grows big then grows small, repeatedly
		ObjectAnimator amplitudeAnim = ObjectAnimator.ofFloat(
				mWaveView, "amplitudeRatio", 0.0001f, 0.05f);
		amplitudeAnim.setRepeatCount(ValueAnimator.INFINITE);
		// REVERSE makes each five-second pass run back down after going up, so the amplitude
		// swings between 0.0001 and 0.05 instead of jumping back to the start.
		amplitudeAnim.setRepeatMode(ValueAnimator.REVERSE);
		amplitudeAnim.setDuration(5000);
		amplitudeAnim.setInterpolator(new LinearInterpolator());
		animators.add(amplitudeAnim);

		mAnimatorSet = new AnimatorSet();
		mAnimatorSet.playTogether(animators);
	}

	public void cancel() {
		if (mAnimatorSet != null) {
			// end() rather than cancel(), so the non-repeating water-level animator jumps to its
			// final value instead of stopping partway.
			mAnimatorSet.end();
		}
	}
}
