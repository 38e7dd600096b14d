/*
 * Shows on/off toggles for the waste and water containers, each described by a Container passed as
 * an intent extra. The initial toggle states come from each container's switch value. Each toggle
 * change sends a command carrying a container selector byte, the new on/off byte and that
 * container's capacity value. After every response it passes the Utils.sendData("08", "25", 0)
 * command and the device iotId to the inherited commParams.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.os.Bundle;

import com.alibaba.fastjson.JSONException;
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
import com.sysato.remoteAbroad.databinding.ActivitySetContainerBinding;
import com.sysato.remoteAbroad.model.Container;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;

public class SetContainerActivity extends BaseActivity<ActivitySetContainerBinding> {
    private Container waste;
    private Container water;
    /**
     * Provides the iotId used in both property writes, so initEvents loads it before initData
     * runs.
     */
    private DeviceInfoBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.x2s_set));
        bean = MyApplication.getInstance().getDeviceInfo();
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Both extras are required: getsSwitch is called on each without a null check.
        waste = (Container) getIntent().getSerializableExtra("waste");
        water = (Container) getIntent().getSerializableExtra("water");
        // A switch value of 0 means off; any other value shows the toggle as on.
        if (waste.getsSwitch() == 0) {
            binding.tgb.setChecked(false);
        } else {
            binding.tgb.setChecked(true);
        }
        if (water.getsSwitch() == 0) {
            binding.tgb2.setChecked(false);
        } else {
            binding.tgb2.setChecked(true);
        }
        // Listeners are attached only after the initial setChecked calls, so the starting state is
        // not sent back to the device.
        binding.tgb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Selector byte 0x00 marks the waste container and the second byte is 1 for on or 0
            // for off; the length argument is 6 although only these two bytes go in here, and the
            // rest of the command is the capacity appended on the next line.
            String cmd = Utils.sendData("08", "26", 6, Utils.bytesToHexFun2(new byte[]{0x00, (byte) (isChecked ? 1 : 0)}));
            // A NaN capacity is sent as 0 so the appended value is always a number.
            cmd += Utils.longToBytes4(Float.isNaN(waste.getContainer()) ? 0 : waste.getContainer());
            setOnOff(cmd);
        });
        binding.tgb2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Same layout as the waste toggle, with selector byte 0x01 for the water container.
            String cmd = Utils.sendData("08", "26", 6, Utils.bytesToHexFun2(new byte[]{0x01, (byte) (isChecked ? 1 : 0)}));
            cmd += Utils.longToBytes4(Float.isNaN(water.getContainer()) ? 0 : water.getContainer());
            setOnOff(cmd);
        });
    }

    /**
     * Writes the given command as the PumpSerialNumber property of the current device through an
     * HTTPS properties-set request with iotAuth.
     */
    private void setOnOff(String value) {
        HashMap<String, Object> items = new HashMap<>();
        JSONObject itm = new JSONObject();
        try {
            itm.put("PumpSerialNumber", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        items.put("items", itm);
        items.put("iotId", bean.getIotId());
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(items)
                .build();
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // On failure only a log line is written, and the toggle keeps the state the user
                // chose.
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    response.getCode();
                    // Runs whatever code comes back, passing the Utils.sendData("08", "25", 0)
                    // command and this device's iotId to the inherited commParams.
                    commParams(Utils.sendData("08", "25", 0), bean.getIotId());
                });
            }
        });
    }

}
