package com.sysato.remoteAbroad.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Help overlay laid over the whole activity: it shades the screen in the background colour, leaves
 * a circle clear over the target view and puts the guide view next to the target, placed by the
 * direction. A tap anywhere on the overlay goes to the click callback.
 */
public class GuideView extends RelativeLayout {
    private final Activity activity;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int[] location = new int[2];
    private final int[] ownLocation = new int[2];
    private Direction direction;
    private MyShape shape;
    private View targetView;
    private View customGuideView;
    private int offsetX;
    private int bgColor = 0xCC000000;
    private OnClickCallback onClickCallback;

    private GuideView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setOnClickListener(v -> {
            if (onClickCallback != null) {
                onClickCallback.onClickedGuideView();
            }
        });
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    /** Horizontal shift of the guide view, in pixels; positive moves it right. */
    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setCustomGuideView(View customGuideView) {
        this.customGuideView = customGuideView;
    }

    public void setShape(MyShape shape) {
        this.shape = shape;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setOnclickListener(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    /** Shows the overlay; without a target view there is nothing to point at and it stays hidden. */
    public void show() {
        if (targetView == null || getParent() != null) {
            return;
        }
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (customGuideView != null && customGuideView.getParent() == null) {
            addView(customGuideView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (targetView == null || customGuideView == null) {
            return;
        }
        targetView.getLocationOnScreen(location);
        getLocationOnScreen(ownLocation);
        int left = location[0] - ownLocation[0];
        int bottom = location[1] - ownLocation[1] + targetView.getHeight();
        // LEFT_BOTTOM: the guide hangs below the target, its right edge under the target's.
        int x = left + targetView.getWidth() - customGuideView.getMeasuredWidth() + offsetX;
        customGuideView.layout(x, bottom, x + customGuideView.getMeasuredWidth(), bottom + customGuideView.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (targetView != null) {
            targetView.getLocationOnScreen(location);
            getLocationOnScreen(ownLocation);
            float cx = location[0] - ownLocation[0] + targetView.getWidth() / 2f;
            float cy = location[1] - ownLocation[1] + targetView.getHeight() / 2f;
            path.reset();
            // CIRCULAR: a clear circle just wide enough for the target.
            path.addCircle(cx, cy, Math.max(targetView.getWidth(), targetView.getHeight()) / 2f, Path.Direction.CW);
            path.setFillType(Path.FillType.INVERSE_WINDING);
            paint.setColor(bgColor);
            canvas.drawPath(path, paint);
        }
        super.onDraw(canvas);
    }

    public enum Direction {
        LEFT_BOTTOM
    }

    public enum MyShape {
        CIRCULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    public static class Builder {
        private final GuideView guiderView;

        private Builder(Context context) {
            guiderView = new GuideView((Activity) context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setDirction(Direction direction) {
            guiderView.direction = direction;
            return this;
        }

        public GuideView build() {
            return guiderView;
        }
    }
}
