package com.sysato.remoteAbroad.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysato.remoteAbroad.R;

/**
 * Loading dialog shown while a screen waits for the cloud or a device. mode 0 shows the spinner
 * with the loading text, a string resource id shows that text instead, and a negative mode shows
 * the spinner alone.
 */
public class CustomerLoadingView extends Dialog {

    public CustomerLoadingView(Context context, int themeResId, int mode) {
        super(context, themeResId);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xCC333333);
        box.addView(new ProgressBar(context));
        if (mode >= 0) {
            TextView text = new TextView(context);
            text.setText(mode == 0 ? R.string.loading : mode);
            text.setTextColor(0xFFFFFFFF);
            text.setPadding(0, pad / 2, 0, 0);
            box.addView(text);
        }
        setContentView(box);
    }
}
