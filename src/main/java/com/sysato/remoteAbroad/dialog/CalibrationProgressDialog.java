/*
 * Builds a modal dialog in code with no layout file: a white vertical box holding a horizontal
 * progress bar, a percentage label and a Stop text button. Callers push progress through
 * setMaxProgress and attach the Stop action through setOnStopClickListener. The dialog keeps no
 * state beyond these three views.
 */
package com.sysato.remoteAbroad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysato.remoteAbroad.R;

/**
 * Progress of a running calibration, 0 to 100 %, with a Stop button. The caller moves the bar and
 * decides what Stop does.
 */
public class CalibrationProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView tvProgress;
    private final TextView tvStop;

    public CalibrationProgressDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Converts 20 dp to pixels. At density 2.0, pad is 40 px, so the bar below is 480 px wide
        // and the Stop padding is 40 by 20 px.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setPadding(pad, pad, pad, pad);
        box.setBackgroundColor(0xFFFFFFFF);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A max of 100 lets a percent value go to setProgress unchanged.
        progressBar.setMax(100);
        box.addView(progressBar, new LinearLayout.LayoutParams(pad * 12, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvProgress = new TextView(context);
        tvProgress.setTextColor(0xFF333333);
        tvProgress.setText("0%");
        box.addView(tvProgress);
        tvStop = new TextView(context);
        tvStop.setText(R.string.stop);
        tvStop.setTextColor(0xFFFFFFFF);
        tvStop.setBackgroundColor(0xFF00AFFF);
        tvStop.setGravity(Gravity.CENTER);
        tvStop.setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        box.addView(tvStop, lp);
        setContentView(box);
    }

    /** Sets how far the calibration has got, in percent. */
    public void setMaxProgress(int progress) {
        // The bar limits progress to 0..100, while the label prints the value as given.
        progressBar.setProgress(progress);
        tvProgress.setText(progress + "%");
    }

    public void setOnStopClickListener(View.OnClickListener listener) {
        tvStop.setOnClickListener(listener);
    }
}
