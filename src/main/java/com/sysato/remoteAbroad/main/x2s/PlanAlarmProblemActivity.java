/*
 * Shows which pump side an alarm concerns, chosen by the "state" extra, with a connection image
 * picked by language. Tapping the alarm button calls closeAlarm(). That sends a fixed command
 * built by Utils.sendData("08", "25", 0) as the PumpSerialNumber property to the current device
 * through the IoT properties-set call.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.os.Bundle;
import android.view.View;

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
import com.sysato.remoteAbroad.databinding.ActivityPlanAlarmProblemBinding;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;

public class PlanAlarmProblemActivity extends BaseActivity<ActivityPlanAlarmProblemBinding> {

    private int state;
    private DeviceInfoBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_alarm_problem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        // The device info supplies the iotId used in closeAlarm(), so it is loaded before the
        // click listener can fire.
        bean = MyApplication.getInstance().getDeviceInfo();
        findViewById(R.id.tv_alarm).setOnClickListener(this);
        binding.title.setTitle(getString(R.string.plan_alarm_problem));
        // A missing extra defaults to 1, the both-sides label.
        state = getIntent().getIntExtra("state", 1);
        // Any language string containing "zh" gets the Chinese image; every other one gets the
        // English image.
        if (Utils.getCurrentLanguage(this).contains("zh")){
            binding.ivX2sImg.setBackgroundResource(R.drawable.icon_x2s_conn);
        }else {
            binding.ivX2sImg.setBackgroundResource(R.drawable.icon_x2s_conn_en);
        }
        // Values other than 1, 2 or 3 leave tvPump with its layout text.
        if (state == 1) {
            binding.tvPump.setText(getString(R.string.x2s_left_right));
        } else if (state == 2) {
            binding.tvPump.setText(getString(R.string.x2s_left));
        } else if (state == 3) {
            binding.tvPump.setText(getString(R.string.x2s_right));
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_alarm) {
            closeAlarm();
        }
    }

    private void closeAlarm() {
        // The request body is a map holding the JSON items object and the device iotId.
        HashMap<String, Object> items = new HashMap<>();
        JSONObject itm = new JSONObject();
        try {
            // Called without a data argument, unlike the calls that pass a payload string.
            itm.put("PumpSerialNumber", Utils.sendData("08", "25", 0));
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
                // Failures are only logged; no message reaches the user.
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> response.getCode());
            }
        });
    }
}
