/*
 * Shows the prompt for a ProvinceCode that does not match the app language. The dialog has no
 * title, input or cancel button and is set not cancelable; its one button closes it and finishes
 * CalciumActivity.
 */
package com.sysato.remoteAbroad.main.calcium;

import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.common.CommonDialog;

class ProvinceCodeDialogRunnable implements Runnable {

    final ProvinceCodeCallback callback;

    ProvinceCodeDialogRunnable(ProvinceCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        CommonDialog cDialog = new CommonDialog(callback.activity.mContext);
        cDialog.setTitleVis(View.GONE);
        cDialog.setInputVis(View.GONE);
        cDialog.setContentVis(View.VISIBLE);
        cDialog.setCancelable(false);
        cDialog.show();
        cDialog.setCancelVis(View.GONE);
        cDialog.setContent(callback.activity.getString(R.string.province_code));
        cDialog.setOnClickListener(v -> {
            cDialog.dismiss();
            callback.activity.finish();
        });
    }

    /**
     * Writes 840 as the ProvinceCode, then closes the dialog and finishes the activity.
     */
    private void applyCode840(CommonDialog cDialog, View v) {
        callback.activity.provinceCode(840);
        cDialog.dismiss();
        callback.activity.finish();
    }

    /**
     * Same steps as applyCode840, writing 156 instead.
     */
    private void applyCode156(CommonDialog cDialog, View v) {
        callback.activity.provinceCode(156);
        cDialog.dismiss();
        callback.activity.finish();
    }

}
