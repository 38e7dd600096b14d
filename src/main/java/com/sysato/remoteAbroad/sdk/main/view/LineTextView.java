/*
 * Underlines the tail of a two-part message inside a TextView. It lays out one resource string
 * alone and then with a second string appended, both at a 16sp size scaled through findScale. A
 * line is drawn under each row from where the first part ends to where the joined text ends. The
 * drawing happens after the normal text draw in onDraw. The two Paint fields are reused across
 * draws and take the view's default text color each time.
 */
package com.sysato.remoteAbroad.sdk.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.sysato.remoteAbroad.R;

public class LineTextView extends AppCompatTextView {
    private TextPaint tp = new TextPaint();
    private Paint paint = new Paint();

    /**
     * Converts sp to whole pixels by rounding half up through a +0.5 truncation. For example, 16sp
     * at a bucketed scale of 1.5 gives 24.5, which becomes 24.
     */
    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * getScale(context) + 0.5f);
    }

    private static float getScale(Context context) {
        return findScale(context.getResources().getDisplayMetrics().scaledDensity);
    }

    public LineTextView(Context context) {
        super(context);
    }

    public LineTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LineTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        tp.setColor(getTextColors().getDefaultColor());
        tp.setStyle(Paint.Style.FILL);
        // 设置 TextView 文字大小
        tp.setTextSize(sp2px(getContext(), 16));
        String message = getResources().getString(R.string.location_failed);
        String messageAll = getResources().getString(R.string.location_failed) + getResources().getString(R.string.location_failed_again);

        // Both layouts use the canvas width and the same paint, so their line breaks line up with
        // each other; `layout` supplies where the first part ends.
        StaticLayout layout = new StaticLayout(message, tp, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1f, 0.0f, false);
        StaticLayout layoutAll = new StaticLayout(messageAll, tp, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1f, 0.0f, false);

        int line = layout.getLineCount();
        // The row count comes from the TextView's own layout, not from layoutAll.
        int lineAll = getLineCount();

        paint.setColor(getTextColors().getDefaultColor());
        paint.setStrokeWidth(3);

        // Starts on the last row of the first part, because the appended text begins there.
        int startLine = line;
        startLine -= 1;
        for (int i = startLine; i < lineAll; i++) {
            // The first underlined row starts at the x where the first part ends, and later rows
            // start at 0. Each line sits at the bottom of its row, (i + 1) line heights down.
            canvas.drawLine(((i == startLine) ? layout.getLineWidth(startLine) : 0),
                    ((i + 1) * getLineHeight()),
                    (layoutAll.getLineWidth(i)),
                    (((i + 1) * getLineHeight())), paint);
        }
    }

    /**
     * Rounds a density up to the nearest of 1, 1.5, 2 or 3; values above 3 pass through unchanged.
     * For example, 1.3 becomes 1.5.
     */
    private static float findScale(float size) {
        if (size <= 1.0f) {
            size = 1.0f;
        } else if (size <= 1.5f) {
            size = 1.5f;
        } else if (size <= 2.0f) {
            size = 2.0f;
        } else if (size <= 3.0f) {
            size = 3.0f;
        }
        return size;
    }
}
