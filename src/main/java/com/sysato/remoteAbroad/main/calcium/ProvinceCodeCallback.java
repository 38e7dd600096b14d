/*
 * Handles the property-read reply for CalciumActivity and keeps the device's ProvinceCode in line
 * with the app language. The expected code is 156 when the language starts with zh and 840
 * otherwise. A missing or empty value is written through activity.provinceCode, an equal value is
 * left alone, and a different one schedules ProvinceCodeDialogRunnable 200 ms later. All of this
 * runs in a block posted to the main thread.
 */
package com.sysato.remoteAbroad.main.calcium;

import android.os.Handler;
import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

class ProvinceCodeCallback implements IoTCallback {

    /**
     * Held to reach the context, getString, provinceCode and finish.
     */
    final CalciumActivity activity;

    ProvinceCodeCallback(CalciumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(IoTRequest ioTRequest, Exception e) {
        Utils.I("onFailure");
    }

    @Override
    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
        ThreadPool.MainThreadHandler.getInstance().post(() -> {
            if (ioTResponse.getCode() != 200) {
                if (Utils.getCurrentLanguage(activity.mContext).startsWith("zh"))
                    Utils.show(ioTResponse.getLocalizedMsg());
                else
                    Utils.show(ioTResponse.getMessage());
                return;
            }
            Object o = ioTResponse.getData();
            if (o == null) {
                return;
            }
            // Only an org.json JSONObject is read; null or any other data type ends the handler
            // with nothing shown.
            if (!(o instanceof JSONObject)) {
                return;
            }
            try {
                final JSONObject object = (JSONObject) o;
                final int code;
                if (Utils.getCurrentLanguage(activity.mContext).startsWith("zh"))
                    code = 156;
                else
                    code = 840;
                if (object.has("ProvinceCode")) {
                    final JSONObject codeObj = object.getJSONObject("ProvinceCode");
                    if (!codeObj.has("value") || TextUtils.isEmpty(codeObj.getString("value"))) {
                        activity.provinceCode(code);
                    } else if (!TextUtils.isEmpty(codeObj.getString("value"))) {
                        // Example: in English a stored 156 differs from 840 and brings up the
                        // dialog, while a stored 840 does nothing.
                        final int provinceCode = Integer.valueOf(codeObj.getString("value"));
                        if (code != provinceCode) {
                            // The Handler is created inside the main-thread block, so the runnable
                            // runs on the main looper.
                            new Handler().postDelayed(new ProvinceCodeDialogRunnable(this), 200);
                        }
                    }
                } else {
                    activity.provinceCode(code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

}
