/*
 * Final step of adding a device. When the user taps the "using" button, it fetches a device token
 * through LocalDeviceMgr, calls the cloud bind API with it, and finishes with RESULT_OK once the
 * bind succeeds. If the intent carried no "device_bean" DeviceInfo, the button simply finishes
 * with RESULT_OK. BeingConnActivity and AddDeviceActivity pass that result back up to close the
 * setup screens.
 */
package com.sysato.remoteAbroad.main.ui;

import android.os.Bundle;
import android.view.View;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.discovery.IOnDeviceTokenGetListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityBindSuccessBinding;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class BindSuccessActivity extends BaseActivity<ActivityBindSuccessBinding>{
    private DeviceInfo deviceInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.device_networking));
        binding.tvUsing.setOnClickListener(this);
        // Null when the launcher sent no "device_bean" extra, as BeingConnActivity.bindWIFI does;
        // onClick branches on this.
        deviceInfo = (DeviceInfo) getIntent().getSerializableExtra("device_bean");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.tv_using){
            if(deviceInfo!=null){

                // dismissDelayDialog receives 60 000 ms, the same span given to getDeviceToken as
                // its timeout. onFail only logs the reason and does not dismiss the progress
                // dialog itself.
                showProgressDialog(BindSuccessActivity.this,0);
                dismissDelayDialog(60*1000);
                LocalDeviceMgr.getInstance().getDeviceToken(deviceInfo.productKey, deviceInfo.deviceName, 60 * 1000, new IOnDeviceTokenGetListener() {
                    @Override
                    public void onSuccess(String token) {
                        // Binding runs only after a token arrives; the token is sent together with
                        // the device's productKey and deviceName.
                        bindWIFI(deviceInfo,token);
                    }
                    @Override
                    public void onFail(String reason) {
                        Utils.E("token_reason:"+reason);
                    }
                });
            }else {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Posts productKey, deviceName and token to /awss/token/user/bind over HTTPS with iotAuth and
     * API version 1.0.8. Any response dismisses the progress dialog. A 200 with non-null data
     * finishes with RESULT_OK, a 200 with null data leaves the screen open, and any other code
     * shows the localized message. A transport failure is only logged and leaves the dialog
     * showing.
     */
    private void bindWIFI(DeviceInfo deviceInfo, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("productKey", deviceInfo.productKey);
        params.put("deviceName", deviceInfo.deviceName);
        params.put("token", token);

        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/awss/token/user/bind")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.8")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                int code = response.getCode();
                String message = response.getLocalizedMsg();
                dismissProgressDialog();
                if (code == 200) {
                    Object result = response.getData();
                    if (result == null) {
                        return;
                    }
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Utils.show(message);
                }
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_success;
    }
}
