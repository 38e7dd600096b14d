package com.sysato.remoteAbroad.util;

import android.content.Context;

/**
 * Screen metrics.
 */
public class UIUtils {

    /**
     * Width of the screen in pixels.
     */
    public static int getWinWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp to pixels, rounded.
     */
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
