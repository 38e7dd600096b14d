/*
 * Sends one HTTPS bind request from onCreate with the three intent extras, and blocks the screen
 * with a loading dialog until it is answered. Both success and refusal dismiss the dialog and
 * finish this activity; only success opens another screen.
 */
package com.sysato.remoteAbroad.sdk.base.delegate.device.bind;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.ui.BindSuccessActivity;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.CustomerLoadingView;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds the device named by the extras (productKey, deviceName and its bind token) to the signed-in
 * account, with the loading dialog up meanwhile. A bound device goes on to BindSuccessActivity; a
 * refusal is shown and the screen closes.
 */
public class BindAndUseActivity extends AppCompatActivity {
    private CustomerLoadingView customLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customLoading = new CustomerLoadingView(this, R.style.CustomDialog, 0);
        // The dialog can't be cancelled, so the user can't back out while the request is in
        // flight; each outcome dismisses it.
        customLoading.setCancelable(false);
        customLoading.show();

        Map<String, Object> params = new HashMap<>();
        // A missing extra puts a null value into the map; nothing here checks the three keys.
        params.put("productKey", getIntent().getStringExtra("productKey"));
        params.put("deviceName", getIntent().getStringExtra("deviceName"));
        params.put("token", getIntent().getStringExtra("token"));
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/awss/token/user/bind")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.8")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        // The send is asynchronous, and both callbacks post their work to the main thread because
        // it touches the dialog, toasts and the activity stack.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> close(e.getMessage()));
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // A reply counts as bound only with code 200 and non-null data; any other
                    // code, or 200 with no data, takes the refusal path.
                    if (response.getCode() != 200 || response.getData() == null) {
                        // A language starting with "zh" gets the localized message; any other,
                        // e.g. "en" or "ja", gets getMessage().
                        close(Utils.getCurrentLanguage(BindAndUseActivity.this).startsWith("zh")
                                ? response.getLocalizedMsg() : response.getMessage());
                        return;
                    }
                    // The dialog is dismissed first, then the success screen opens and this one
                    // finishes, so Back does not return here.
                    customLoading.dismiss();
                    startActivity(new Intent(BindAndUseActivity.this, BindSuccessActivity.class));
                    finish();
                });
            }
        });
    }

    /**
     * Shared exit for failures: dismiss the dialog, toast the message, finish.
     */
    private void close(String message) {
        customLoading.dismiss();
        Utils.show(message);
        finish();
    }
}
