/*
 * Lets the user set a repeat schedule for one device entry and sends it either over UDP or as a
 * cloud property write. initData reads the entry index, the current day mask and the mode from the
 * intent. It then shows either a 1–99 day-interval wheel (mode 0) or a checkable weekday list
 * (other modes), filled from the mask. Tapping the right title button builds a command with
 * getSendData. The UDP path closes at once, while weekly closes only when the server answers with
 * code 200.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.databinding.ActivityWeeklyPlanBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.model.Weekly;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class WeeklyPlanActivity extends BaseActivity<ActivityWeeklyPlanBinding> {
    /**
     * One entry per day label from the week1 array, in array order; the list rows edit each flag,
     * and onClick reads the flags back to build the mask.
     */
    List<Weekly> weeklys = new ArrayList<>();
    /**
     * Day mask from the intent; in mode 0 it is sent back unchanged, since that screen never edits
     * it.
     */
    private int week;
    private UDPServer udpServer;
    private int index;
    /**
     * 0 means repeat every N days and shows the wheel, while any other value shows the weekday
     * list; getSendData emits the weekly marker only when mode is exactly 1.
     */
    private int mode;
    private DeviceInfoBean bean;
    /**
     * Kept for the cloud callback, which checks the device language when showing an error.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_weekly_plan;
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.tv_right).setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults to 0; getSendData sends it as a single byte for some product keys.
        index = getIntent().getIntExtra("index", 0);
        bean = MyApplication.getInstance().getDeviceInfo();
        week = getIntent().getIntExtra("week", 0);
        mode = getIntent().getIntExtra("mode", 0);
        if (mode == 0) {  //日循环
            binding.lineWv.setVisibility(View.VISIBLE);
            binding.lineWeekly.setVisibility(View.GONE);
            binding.title.setTitle(getString(R.string.by_days));
        } else {   //周循环
            binding.lineWv.setVisibility(View.GONE);
            binding.lineWeekly.setVisibility(View.VISIBLE);
            binding.title.setTitle(getString(R.string.weekly));
        }

        List<String> stringList = Arrays.asList(getResources().getStringArray(R.array.week1));
        // The mask's binary digits go through Utils.reverseOutPut and are split on commas. Piece i
        // sets the i-th day label's flag, and days beyond the number of pieces start unchecked.
        String[] s = Utils.reverseOutPut(Integer.toBinaryString(week)).split(",");
        for (int i = 0; i < stringList.size(); i++) {
            Weekly weekly = new Weekly();
            weekly.setWeekly(stringList.get(i));
            if (i > s.length - 1) {
                weekly.setFlag(false);
            } else {
                if (s[i].equals("1")) {

                    weekly.setFlag(true);
                } else {
                    weekly.setFlag(false);
                }
            }
            weeklys.add(weekly);
        }
        // Each row shows a day label and a checkbox. Both a row tap and the checkbox itself write
        // the new state into weeklys at the row's position, so onClick sees the latest choice.
        binding.lvWeekly.setAdapter(new CommonAdapter<Weekly>(this, weeklys, R.layout.item_weekly_plan) {
            @Override
            public void setData(ViewHolder viewHolder, Object o) {
                Weekly weekly = (Weekly) o;
                viewHolder.setText(R.id.tv_weekly, weekly.getWeekly());
                CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.cb_check);
                RelativeLayout relativeLayout = (RelativeLayout) viewHolder.getView(R.id.rl_check);
                checkBox.setChecked(weekly.isFlag());
                relativeLayout.setOnClickListener(v -> {
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);

                    } else {
                        checkBox.setChecked(true);
                    }
                    weeklys.get(viewHolder.getPosition()).setFlag(checkBox.isChecked());

                });
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> weeklys.get(viewHolder.getPosition()).setFlag(isChecked));
            }
        });
        // The day wheel is set up whatever the mode, although only mode 0 shows its container.
        dayPicker();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right:
                if (mode == 0) {  //日循环
                    // isUdp comes from the base class and selects the local UDP channel; that path
                    // reports success and closes without waiting for any reply from the device.
                    if (isUdp) {
                        udpServer = UDPServer.getInstance();
                        udpServer.btEncrypt(getSendData(week));
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        weekly(week);
                    }
                } else {
                    // Weekly mode writes one '1' or '0' per day in list order; with seven labels
                    // and only the first and third checked, this gives "1010000". That string goes
                    // through reverseOutPut, and the comma-separated pieces are joined and parsed
                    // as base 2.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (Weekly weekly : weeklys) {
                        if (weekly.isFlag()) {
                            stringBuffer.append("1");
                        } else {
                            stringBuffer.append("0");
                        }
                    }
                    String[] s = Utils.reverseOutPut(stringBuffer.toString()).split(",");
                    String sss = "";
                    for (int i = 0; i < s.length; i++) {
                        sss = sss + s[i];
                    }
                    if (isUdp) {
                        udpServer = UDPServer.getInstance();
                        udpServer.btEncrypt(getSendData(Integer.valueOf(sss, 2)));
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        weekly(Integer.valueOf(sss, 2));
                    }
                }
                break;
        }
    }
    /**
     * Days between repeats in mode 0; it starts at 1 to match wheel item 0, which shows "1".
     */
    private int cycle_time = 1;

    private void dayPicker() {

        ArrayList list = new ArrayList();
        // Wheel values run from "1" to "99", and the listener maps position i back to value i + 1,
        // so position 6 gives cycle_time 7, small enough for the single byte getSendData writes.
        for (int i = 1; i < 100; i++) {
            String str = String.valueOf(i);
            list.add(str);
        }
        binding.wvDay.setCurrentItem(0);
        binding.wvDay.setAdapter(new ArrayWheelAdapter(list));//设置数据
        binding.wvDay.setOnItemSelectedListener(index -> cycle_time = Integer.valueOf((String) list.get(index)));
    }

    /**
     * Cloud path: wraps the command string under the PumpSerialNumber property of this device's
     * iotId and posts it to the properties-set API with IoT authentication.
     */
    private void weekly(int week) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("PumpSerialNumber", getSendData(week));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("iotId", bean.getIotId());
        map.put("items", object);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map).build();

        // On failure only a log line is written and the screen stays open. Code 200 returns
        // RESULT_OK and closes; any other code shows the server message, localized when the
        // language starts with "zh".
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                if (ioTResponse.getCode() == 200) {
                    setResult(RESULT_OK);
                    finish();

                } else {
                    if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                        Utils.show(ioTResponse.getLocalizedMsg());
                    } else {
                        Utils.show(ioTResponse.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 构建发送给设备的指令
     */
    private String getSendData(int weeklyValue) {
        // Chooses one of four command layouts by product key: each of the first three matches a
        // pair of keys, and the last covers all other keys. Two layouts include the entry index
        // byte, and every layout ends with the interval byte (fixed 0xfe when mode is 1) followed
        // by the day mask byte.
        String command = "";
        if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
            // The (byte) casts keep only the low eight bits, so a cycle_time up to 99 and a mask
            // below 256 pass unchanged, while larger values would wrap.
            command = Utils.sendData("06", "07", 3, Utils.bytesToHexFun2(new byte[]{(byte) index})) +
                    Utils.bytesToHexFun2(new byte[]{(byte) (mode == 1 ? 0xfe : cycle_time)}) +
                    Utils.bytesToHexFun2(new byte[]{(byte) weeklyValue});
        } else if (bean.getProductKey().equals(ProductKey.CW.key) || bean.getProductKey().equals(ProductKey.CHINA_CW.key)) {
            command = Utils.sendData("09", "0a", 2) +
                    Utils.bytesToHexFun2(new byte[]{(byte) (mode == 1 ? 0xfe : cycle_time)}) +
                    Utils.bytesToHexFun2(new byte[]{(byte) weeklyValue});
        } else if (bean.getProductKey().equals(ProductKey.X2SR.key) || bean.getProductKey().equals(ProductKey.CHINA_X2SR.key)) {
            command = Utils.sendData("08", "0d", 2) +
                    Utils.bytesToHexFun2(new byte[]{(byte) (mode == 1 ? 0xfe : cycle_time)}) +
                    Utils.bytesToHexFun2(new byte[]{(byte) weeklyValue});
        } else {
            command = Utils.sendData("01", "07", 3, Utils.bytesToHexFun2(new byte[]{(byte) index})) +
                    Utils.bytesToHexFun2(new byte[]{(byte) (mode == 1 ? 0xfe : cycle_time)}) +
                    Utils.bytesToHexFun2(new byte[]{(byte) weeklyValue});
        }

        return command;
    }
}
