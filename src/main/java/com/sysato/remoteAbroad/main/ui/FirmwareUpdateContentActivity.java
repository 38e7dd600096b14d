/*
 * Shows the update details for the device held by MyApplication. The screen lists the device's
 * name, serial and current version, the update description from the intent, and an image chosen by
 * product key. The start button calls update, which sends an OTA confirm request for that device's
 * iotId. A 200 response opens FirmwareUpdateActivity for a result, passing the version and
 * isUpdate true. Other responses or failures show a toast. When the progress screen returns
 * RESULT_OK, this screen finishes as well.
 */
package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityFirmwareUpdateContentBinding;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class FirmwareUpdateContentActivity extends BaseActivity<ActivityFirmwareUpdateContentBinding> {
    private DeviceInfoBean bean;
    /**
     * The "version" extra. It is shown here and forwarded to the progress screen, which uses it in
     * its progress query.
     */
    private String currentVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(FirmwareUpdateContentActivity.class.getSimpleName(), this);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.firmware_update2));
        // The device info is dereferenced directly in the lines below, so this screen expects
        // MyApplication to already hold a device.
        bean = MyApplication.getInstance().getDeviceInfo();
        ((TextView) findViewById(R.id.tv_nick_name)).setText(bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
        // The serial line shows the device name after an "SN:" prefix.
        binding.tvSerial.setText("SN:" + bean.getDeviceName());
        currentVersion = getIntent().getStringExtra("version");
        binding.tvCurrentVersion.setText(currentVersion);
        // The string concatenation turns a missing "desc" extra into the text "null" instead of
        // leaving the view empty.
        binding.tvContent.setText("" + getIntent().getStringExtra("desc"));
        // The branches are checked in order and the first matching product key picks the image.
        // X4_PRO and X4_S share one picture, as do X5_S and X5_PRO. A key matching no branch
        // leaves the image from the layout.
        if (bean.getProductKey().equals(ProductKey.X1.key)
                || bean.getProductKey().equals(ProductKey.CHINA_X1.key)
                || bean.getProductKey().equals(ProductKey.X1_PRO_MOULD.key)
                || bean.getProductKey().equals(ProductKey.DDP1_PRO.key)) {

            binding.ivDevice.setBackgroundResource(R.drawable.x1_icon);
        } else if (bean.getProductKey().equals(ProductKey.F4_PRO.key)
                || bean.getProductKey().equals(ProductKey.CHINA_F4_PRO.key)
                || bean.getProductKey().equals(ProductKey.DDP4_PRO.key)
                || bean.getProductKey().equals(ProductKey.DDP4.key)) {
            //f4系列

            binding.ivDevice.setBackgroundResource(R.drawable.f4_pro);
        } else if (bean.getProductKey().equals(ProductKey.FIVE_PUMP.key)
                || bean.getProductKey().equals(ProductKey.CHINA_FIVE_PUMP.key)) {
            //T5系列
            binding.ivDevice.setBackgroundResource(R.drawable.icon_t5);
        } else if (bean.getProductKey().equals(ProductKey.X4_PRO.key)
                || bean.getProductKey().equals(ProductKey.CHINA_X4_PRO.key)) {
            //X4系列
            binding.ivDevice.setBackgroundResource(R.drawable.pic_add_device_x4_pro);
        } else if (bean.getProductKey().equals(ProductKey.X4_S.key)
                || bean.getProductKey().equals(ProductKey.CHINA_X4_S.key)) {
            //X4系列
            binding.ivDevice.setBackgroundResource(R.drawable.pic_add_device_x4_pro);
        } else if (bean.getProductKey().equals(ProductKey.X5_S.key)
                || bean.getProductKey().equals(ProductKey.CHINA_X5_S.key)) {
            //X5系列
            binding.ivDevice.setBackgroundResource(R.drawable.pic_add_device_x5_s);
        } else if (bean.getProductKey().equals(ProductKey.X5_PRO.key)
                || bean.getProductKey().equals(ProductKey.CHINA_X5_PRO.key)) {
            //X5系列
            binding.ivDevice.setBackgroundResource(R.drawable.pic_add_device_x5_s);
        } else if (bean.getProductKey().equals(ProductKey.X2S.key)
                || bean.getProductKey().equals(ProductKey.CHINA_X2S.key)) {
            //X2S系列
            binding.ivDevice.setBackgroundResource(R.drawable.x2s);
        } else if (bean.getProductKey().equals(ProductKey.CHINA_CALCIUM.key)
                || bean.getProductKey().equals(ProductKey.CALCIUM.key)
                || bean.getProductKey().equals(ProductKey.ELF.key)
                || bean.getProductKey().equals(ProductKey.CHINA_ELF.key)) {
            // The calcium and ELF product keys, in both regional variants, share this image.
            binding.ivDevice.setBackgroundResource(R.drawable.icon_fx_stp);
        } else if (bean.getProductKey().equals(ProductKey.X2SR.key)
                || bean.getProductKey().equals(ProductKey.CHINA_X2SR.key)) {
            //X2SR系列
            binding.ivDevice.setBackgroundResource(R.drawable.settings_pho_x2sr);
        }
        // No tap handling is needed beyond starting the confirm request; navigation happens in its
        // callback.
        binding.tvStartUpdate.setOnClickListener(v -> update());
    }


    /**
     * Sends the OTA confirm request only when device info exists. A tap with no device does
     * nothing.
     */
    private void update() {
        if (bean != null) {

            Map<String, Object> requestParams = new HashMap<>();
            // The parameter takes the form {"devices":[{"iotId":...}]}: a fastjson array holding
            // one object for this device.
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("iotId", bean.getIotId());
            array.add(object);
            requestParams.put("devices", array);
            final IoTRequest request = new IoTRequestBuilder()
                    .setPath("living/ota/confirm")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.0")
                    .setAuthType("iotAuth")
                    .setParams(requestParams)
                    .build();
            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    Utils.I("onFailure: " + e);
                    // Back on the main thread, any progress dialog is dismissed and the
                    // exception's message is toasted. toString is used when the message is null.
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        dismissProgressDialog();
                        Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
                    });
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        if (ioTResponse.getCode() == 200) {
                            // Request code 102 is passed here, but onActivityResult checks only
                            // the result code.
                            startActivityForResult(new Intent(FirmwareUpdateContentActivity.this, FirmwareUpdateActivity.class)
                                    .putExtra("version", currentVersion)
                                    .putExtra("isUpdate",true), 102);
                        } else {
                            dismissProgressDialog();
                            // Devices set to a Chinese locale get the server's localized message;
                            // every other language gets the plain message.
                            if (Utils.getCurrentLanguage(FirmwareUpdateContentActivity.this).startsWith("zh")) {
                                Utils.show(ioTResponse.getLocalizedMsg());
                            } else {
                                Utils.show(ioTResponse.getMessage());
                            }
                        }
                    });


                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK comes from the progress screen's back button when it was opened with isUpdate
        // true. Finishing then closes this screen too, and any other result keeps it open.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_firmware_update_content;
    }
}
