/*
 * Lets the user pick a repeat schedule, either every N days (mode 0, wheel picker) or a set of
 * weekdays (any other mode, checklist). The weekday list starts from the bitmask passed in the
 * "week" extra. Tapping the title's right text builds a two-byte payload and wraps it with
 * Utils.sendData. common() writes it as the PumpSerialNumber property through the IoT
 * properties-set call. On a 200 response the chosen type and value go back to the caller with
 * RESULT_OK and the screen finishes; cycle_time and mAdapter are shared between the picker, the
 * click handler and the response callback.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.adapter.X2SWeeklyPlanAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityCycleWeeklyBinding;
import com.sysato.remoteAbroad.model.Weekly;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class CycleWeeklyActivity extends BaseActivity<ActivityCycleWeeklyBinding> {

    /**
     * week holds the weekday bitmask from the "week" extra; the default of 0 leaves every day
     * unselected.
     */
    private int index , week;
    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cycle_weekly;
    }

    /**
     * Mode 0 shows the day-interval picker, sends leading byte 0x01 and returns weekCycle 1; every
     * other value uses the weekday list, byte 0x02 and weekCycle 2.
     */
    private int mode;
    private DeviceInfoBean bean;
    private X2SWeeklyPlanAdapter mAdapter;
    /**
     * One entry per day label in x2s_week1, each flagged from the bitmask; the adapter is built
     * over this same list.
     */
    List<Weekly> weeklys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the network callback can read the current language when choosing which error
        // message to show.
        mContext=this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        // Supplies the iotId that common() puts in every request, so it must be read before any
        // send.
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.lvWeekly.setLayoutManager(new LinearLayoutManager(this));
        binding.title.tvRight.setOnClickListener(this);
        index = getIntent().getIntExtra("index", 0);
        week = getIntent().getIntExtra("week", 0);
        mode = getIntent().getIntExtra("mode", 0);
        if (mode == 0) {
            binding.lineWv.setVisibility(View.VISIBLE);
            binding.lineWeekly.setVisibility(View.GONE);
            binding.title.setTitle(getString(R.string.by_days));
        } else {
            binding.lineWv.setVisibility(View.GONE);
            binding.lineWeekly.setVisibility(View.VISIBLE);
            binding.title.setTitle(getString(R.string.weekly));
        }
        List<String> weekly = Arrays.asList(getResources().getStringArray(R.array.x2s_week1));
        // 将星期位掩码补齐为7位，逐位对应每一天是否选中
        String data = Integer.toBinaryString(week);
        int length = data.length();
        String con = "";
        // Left-pads with zeros to 7 digits, e.g. week = 5 gives "101", then "0000101".
        for (int i = length; i < 7; i++) {
            con += "0";
        }
        data = con + data;
        // The padded string passes through Utils.reverseOutPut, and element i of its
        // comma-separated result is taken as the flag for day label i.
        String[] binary = Utils.reverseOutPut(data).split(",");
        for (int i = 0; i < weekly.size(); i++) {
            Weekly weekly1 = new Weekly();
            weekly1.setWeekly(weekly.get(i));
            // Labels past the end of the parsed array default to unselected instead of indexing
            // out of bounds.
            if (i > binary.length - 1) {
                weekly1.setFlag(false);
            } else {
                String s = String.valueOf(binary[i]);
                // Only the exact string "1" marks a day selected; anything else counts as off.
                if (s.equals("1")) {
                    weekly1.setFlag(true);
                } else {
                    weekly1.setFlag(false);
                }
            }
            weeklys.add(weekly1);
        }
        // mAdapter is kept because onClick and the success path both read getWeek() from it.
        binding.lvWeekly.setAdapter(mAdapter= new X2SWeeklyPlanAdapter(this, weeklys));
        dayPicker();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_right) {
            if (mode == 0) {
                // Example: cycle_time 7 gives bytes 0x01 0x07, hex-encoded and passed to sendData
                // with length 2; 1..99 always fits in the byte.
                byte[] isNCFlag = new byte[]{(byte) 0x01, (byte) cycle_time};
                common(Utils.sendData("08", "21", 2, Utils.bytesToHexFun2(isNCFlag)));
            } else {
                // The adapter's week value is cast to a byte, so only its low 8 bits are sent.
                byte[] isNCFlag = new byte[]{(byte) 0x02, (byte) mAdapter.getWeek()};
                common(Utils.sendData("08", "21", 2, Utils.bytesToHexFun2(isNCFlag)));
            }
        }
    }

    /**
     * Starts at 1 to match wheel item 0 ("1"), and changes only through the wheel's selection
     * listener.
     */
    private int cycle_time = 1;

    private void dayPicker() {
        List<String> option1Items = new ArrayList<>();
        // Builds the labels "1" to "99", so wheel index i stands for i + 1 days.
        for (int t = 1; t < 100; t++) {
            option1Items.add(String.valueOf(t));
        }
        binding.wvDay.setCurrentItem(0);
        binding.wvDay.setAdapter(new ArrayWheelAdapter<>(option1Items));
        // The selected label is parsed back into an int, so cycle_time always holds the number
        // shown on the wheel.
        binding.wvDay.setOnItemSelectedListener(index -> cycle_time = Integer.valueOf(option1Items.get(index)));
    }

    /**
     * Wraps the command as the PumpSerialNumber item together with the device iotId and sends an
     * HTTPS properties-set request with iotAuth.
     */
    private void common(String cmd) {
        HashMap<String, Object> items = new HashMap<>();
        JSONObject itm = new JSONObject();
        try {
            itm.put("PumpSerialNumber", cmd);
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
                // A transport failure is only logged; the screen stays open and nothing is
                // returned.
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                // The callback is moved onto the main thread because it shows messages and calls
                // setResult and finish.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        dismissProgressDialog();
                        // Chinese UI languages get the response's localized message, all others
                        // its plain message.
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                    } else {
                        // Returns the same value that was sent, so the caller can show the new
                        // schedule without asking the device.
                        Intent intent = new Intent();
                        if (mode == 0) {
                            intent.putExtra("weekCycle", 1);
                            intent.putExtra("cycleParam", cycle_time);
                        } else {
                            intent.putExtra("weekCycle", 2);
                            intent.putExtra("cycleParam", mAdapter.getWeek());
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
    }
}
