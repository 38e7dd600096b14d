// Replacement for MPAndroidChart (not served): plain stand-in for the chart's measuring helpers.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

public final class Utils {
    private Utils() {
    }

    public static int calcTextHeight(Paint paint, String demoText) {
        Rect r = new Rect();
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        return r.height();
    }

    public static int calcTextWidth(Paint paint, String demoText) {
        return (int) paint.measureText(demoText);
    }

    public static float convertDpToPixel(float dp) {
        // This reads the system display metrics, whereas the library needs Utils.init(context) to
        // be called first.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
