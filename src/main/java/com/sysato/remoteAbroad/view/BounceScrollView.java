/*
 * Gives a ScrollView a rubber-band pull: at the top or bottom the single child is shifted by
 * translationY instead of scrolling, and it animates back on release. Both touch hooks share lastY
 * so each move yields a delta, and every event still reaches ScrollView.
 */
package com.sysato.remoteAbroad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView whose content follows the finger at half speed when pulled past its top or
 * bottom, and springs back on release.
 */
public class BounceScrollView extends ScrollView {
    private float lastY;

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BounceScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recorded here too because a child can consume the down event, which then never reaches
        // onTouchEvent.
        lastY = ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View inner = getChildCount() > 0 ? getChildAt(0) : null;
        if (inner != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - lastY;
                    lastY = ev.getY();
                    boolean atTop = getScrollY() <= 0;
                    // A child shorter than the view gives a limit of 0, so it counts as both top
                    // and bottom.
                    boolean atBottom = getScrollY() >= Math.max(0, inner.getHeight() - getHeight());
                    float translation = inner.getTranslationY() + dy / 2;
                    // Half the finger delta is added, e.g. a 40 px pull down at the top moves the
                    // child 20 px; a shift the wrong way, or in mid-scroll, snaps to 0.
                    inner.setTranslationY((atTop && translation > 0) || (atBottom && translation < 0) ? translation : 0);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (inner.getTranslationY() != 0) {
                        inner.animate().translationY(0).setDuration(200).start();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
