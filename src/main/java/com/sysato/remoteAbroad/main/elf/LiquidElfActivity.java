/*
 * Hosts a two-page pager for a device screen, with a manual page and a cycle page, and keeps the
 * visible page in step with the work mode the device reports. onStart sends a status query either
 * through the shared UDPServer or as a cloud call, depending on isUdp. Replies delivered to
 * originalData set the page and whether swiping is allowed. Swipes push a new work mode only while
 * the last reported modeSwitch is 0. Both fragments report scroll alpha, and modeFlag picks whose
 * reports restyle the title bar. A Handler driven by DeviceUpdate offers firmware updates, and in
 * cloud mode the device's ProvinceCode is checked against the phone language.
 */
package com.sysato.remoteAbroad.main.elf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityLiquidElfBinding;
import com.sysato.remoteAbroad.main.calcium.CalciumSetActivity;
import com.sysato.remoteAbroad.main.elf.fragment.EifCycleFragment;
import com.sysato.remoteAbroad.main.elf.fragment.EifManualFragment;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.main.ui.FirmwareUpdateActivity;
import com.sysato.remoteAbroad.model.DeviceUpdate;
import com.sysato.remoteAbroad.model.OnAlphaListener;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.StatusBarUtil;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiquidElfActivity extends BaseActivity<ActivityLiquidElfBinding> implements RadioGroup.OnCheckedChangeListener, UDPServer.OriginalDataListener {
    /**
     * Pager pages in order: index 0 is the manual fragment and index 1 the cycle fragment.
     * MyAdapter reads this list, so it must be filled before the adapter is set.
     */
    private List<Fragment> fragments;
    private EifManualFragment manualFragment;
    private EifCycleFragment eifCycleFragment;
    public static boolean eifFlag;
    /**
     * False while page 0 is current and true for page 1. Each alpha listener acts only when this
     * matches its own page, so the hidden fragment cannot restyle the header.
     */
    private boolean modeFlag;    //标记模式
    /**
     * Receives messages from DeviceUpdate: what 1 offers an update for the version in msg.obj, and
     * what 2 opens the firmware update screen.
     */
    private Handler handler;
    private UDPServer udpServer;
    /**
     * Last value of body byte 5 from a status frame, starting at 0. Only 0 lets page swipes send
     * setWorkModel.
     */
    private int modeSwitch;
    /**
     * Last value of body byte 4; 0x01 selects page 0 and any other value selects page 1.
     */
    private int workMode;
    /**
     * Set when the update dialog is built, so a later what 2 message can pass it on as the
     * "version" extra.
     */
    private String currentVersion;
    /**
     * Created only when DeviceHomeActivity.isCheck is true; otherwise it stays null, which is why
     * the dialog's OK button checks it.
     */
    private DeviceUpdate deviceUpdate;


    @Override
    public int getLayoutId() {
        return R.layout.activity_liquid_elf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        addActivity(LiquidElfActivity.class.getSimpleName(), this);
        // initEvents runs before the handler exists, and it does not use the handler. udpServer is
        // assigned last, which is still before onStart needs it.
        initEvents();
        handler = new Handler(msg -> {
            if (msg.what == 1) {
                CommonDialog commonDialog = new CommonDialog(LiquidElfActivity.this);
                commonDialog.setTitle(getString(R.string.firmware_update));
                commonDialog.setContentVis(View.VISIBLE);
                commonDialog.setInputVis(View.GONE);
                currentVersion = msg.obj.toString();
                commonDialog.setContent(getString(R.string.update_txt) + msg.obj.toString() + getString(R.string.update_txt2));
                commonDialog.setOkText(getString(R.string.go_update));
                commonDialog.setOnCancelListener((View.OnClickListener) v -> {
                    // Clearing the shared static flag means a later onCreate of this screen skips
                    // the version lookup.
                    DeviceHomeActivity.isCheck = false;
                    commonDialog.dismiss();
                });

                commonDialog.setOnClickListener(v -> {
                    // The progress dialog is shown even when deviceUpdate is null, in which case
                    // no update is started.
                    showProgressDialog(LiquidElfActivity.this, 0);
                    if (deviceUpdate != null) {
                        deviceUpdate.update();
                    }
                    commonDialog.dismiss();
                });
                commonDialog.show();
            } else if (msg.what == 2) {
                startActivity(new Intent(LiquidElfActivity.this, FirmwareUpdateActivity.class).putExtra("version", currentVersion));
                // The shared BaseFragment.isFinish flag decides whether this screen closes behind
                // the update screen or stays on the back stack.
                if (BaseFragment.isFinish) {
                    finish();
                }

            }
            // Returning false lets Handler.handleMessage also run, which is the default no-op for
            // a plain Handler.
            return false;
        });
        if (DeviceHomeActivity.isCheck) {
            deviceUpdate = new DeviceUpdate(MyApplication.getInstance().getDeviceInfo().getIotId(), handler);
            deviceUpdate.getDeviceVersion();
        }
        udpServer = UDPServer.getInstance();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The query is sent on every onStart, so coming back to this screen refreshes the mode and
        // pump state.
        showProgressDialog(this, 0);
        dismissDelayDialog(3000);
        // Over UDP, the frame goes out directly and this activity registers for replies. Over the
        // cloud, listeners are registered before commParams sends the same frame for the current
        // iotId.
        if (isUdp) {
            udpServer.btEncrypt(Utils.sendData("05", "01", 1, "00"));
            udpServer.setOriginalData(this);
        } else {
            registerListener();
            commParams(Utils.sendData("05", "01", 1, "00"), MyApplication.getInstance().getDeviceInfo().getIotId());
        }
    }

    @Override
    protected void initEvents() {
        binding.ivBack.setOnClickListener(this);
        binding.ivSet.setOnClickListener(this);
        binding.rgBack.setOnCheckedChangeListener(this);
        // Drawable alpha runs from 0 to 255, so 120 is just under half opacity. It is reapplied
        // after every background swap because setBackgroundResource installs a fresh drawable.
        binding.rgBack.getBackground().setAlpha(120);
        //初始化碎片化集合
        fragments = new ArrayList<>();
        fragments.add(manualFragment = new EifManualFragment());
        fragments.add(eifCycleFragment = new EifCycleFragment());

        // The adapter needs fragments to be filled first, because getItem and getCount read from
        // that list.
        binding.viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The radio buttons are set to match the page. Mode 1 is sent only when modeSwitch
                // is 0: with modeSwitch 1 a swipe changes the view but sends nothing. A status
                // frame that moves the pager also lands here, so with modeSwitch 0 the reported
                // mode is sent back to the device.
                if (i == 0) {
                    modeFlag = false;
                    binding.rbManual.setChecked(true);
                    binding.rbCycle.setChecked(false);
                    if (modeSwitch == 0) {
                        setWorkModel(1);
                    }
                } else if (i == 1) {
                    modeFlag = true;
                    binding.rbManual.setChecked(false);
                    binding.rbCycle.setChecked(true);
                    if (modeSwitch == 0) {
                        setWorkModel(2);
                    }
                }
                binding.viewPager.setCurrentItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //状态栏的背景设置
        binding.lineTitle.setBackgroundResource(R.color.transparent);
        binding.lineBg.setBackgroundColor(getResources().getColor(R.color.color_4CC7FF));
        //透明度的状态改变时调用此方法     用来实现 标题渐变
        manualFragment.setOnAlphaListener(new OnAlphaListener() {
            @Override
            public void alpha(float alpha) {
                if (!modeFlag) {
                    if (alpha == 0) {
                        binding.ivBack.setBackgroundResource(R.drawable.back_white);
                        binding.rgBack.setBackgroundResource(R.drawable.bg_corners16_solid_e5e5);
                        binding.rbManual.setBackgroundResource(R.drawable.selector_rb_left);
                        binding.rbCycle.setBackgroundResource(R.drawable.selector_rb_right);
                        binding.ivSet.setBackgroundResource(R.drawable.nav_btn_settings);
                        binding.lineBg.setBackgroundColor(getResources().getColor(R.color.color_4CC7FF));
                        binding.lineTitle.setBackgroundResource(R.color.transparent);
                    } else {
                        binding.ivBack.setBackgroundResource(R.drawable.back);
                        binding.rgBack.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                        binding.rbManual.setBackgroundResource(R.drawable.selector_rb_left2);
                        binding.rbCycle.setBackgroundResource(R.drawable.selector_rb_right2);
                        binding.ivSet.setBackgroundResource(R.drawable.settings_active);
                        binding.lineTitle.setBackgroundResource(R.color.white);
                        binding.lineBg.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    binding.rgBack.getBackground().setAlpha(120);
                }
            }

            @Override
            public void isScroll(boolean isScroll) {
                // Page swiping and both radio buttons are locked or unlocked together from the
                // fragment's report.
                binding.viewPager.setScanScroll(isScroll);
                if (isScroll) {
                    binding.rbManual.setEnabled(true);
                    binding.rbCycle.setEnabled(true);
                } else {
                    binding.rbManual.setEnabled(false);
                    binding.rbCycle.setEnabled(false);
                }

            }
        });
        // Same as the manual listener, except that at alpha 0 the cycle page uses the bg12
        // drawable behind the title instead of a flat color.
        eifCycleFragment.setOnAlphaListener(new OnAlphaListener() {
            @Override
            public void alpha(float alpha) {
                if (modeFlag) {
                    if (alpha == 0) {
                        binding.ivBack.setBackgroundResource(R.drawable.back_white);
                        binding.rgBack.setBackgroundResource(R.drawable.bg_corners16_solid_e5e5);
                        binding.rbManual.setBackgroundResource(R.drawable.selector_rb_left);
                        binding.rbCycle.setBackgroundResource(R.drawable.selector_rb_right);
                        binding.ivSet.setBackgroundResource(R.drawable.nav_btn_settings);
                        binding.lineBg.setBackgroundResource(R.drawable.bg12);
                        binding.lineTitle.setBackgroundResource(R.color.transparent);
                    } else {
                        binding.ivBack.setBackgroundResource(R.drawable.back);
                        binding.rgBack.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                        binding.rbManual.setBackgroundResource(R.drawable.selector_rb_left2);
                        binding.rbCycle.setBackgroundResource(R.drawable.selector_rb_right2);
                        binding.ivSet.setBackgroundResource(R.drawable.settings_active);
                        binding.lineTitle.setBackgroundResource(R.color.white);
                        binding.lineBg.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    binding.rgBack.getBackground().setAlpha(120);
                }
            }

            @Override
            public void isScroll(boolean isScroll) {
                binding.viewPager.setScanScroll(isScroll);
                if (isScroll) {
                    binding.rbManual.setEnabled(true);
                    binding.rbCycle.setEnabled(true);
                } else {
                    binding.rbManual.setEnabled(false);
                    binding.rbCycle.setEnabled(false);
                }
            }
        });
        // The ProvinceCode check needs the cloud property API, so it is skipped in UDP mode.
        if (!isUdp) {
            getGroupName();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_set:
                // Settings open only when neither fragment's getModeSwitch() returns 1. The
                // current rpm from MyApplication is passed as the "rpm" extra.
                if (eifCycleFragment.getModeSwitch() == 1 || manualFragment.getModeSwitch() == 1) {
                } else {
                    startActivity(new Intent(LiquidElfActivity.this, CalciumSetActivity.class)
                            .putExtra("rpm", MyApplication.getInstance().getEifRpm()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View view = group.findViewById(checkedId);
        // isPressed() filters out the setChecked calls made in onPageSelected, so only real taps
        // switch pages here. The page change then reaches onPageSelected, which may send the new
        // mode.
        if (view != null && view.isPressed()) {
            switch (checkedId) {
                case R.id.rb_manual:
                    binding.viewPager.setCurrentItem(0);
                    modeFlag = false;
                    binding.lineBg.setBackgroundColor(getResources().getColor(R.color.color_4CC7FF));
                    binding.lineTitle.setBackgroundResource(R.color.transparent);
                    break;
                case R.id.rb_cycle:
                    binding.viewPager.setCurrentItem(1);
                    modeFlag = true;
                    binding.lineBg.setBackgroundResource(R.drawable.bg12);
                    binding.lineTitle.setBackgroundResource(R.color.transparent);
                    break;
                default:
                    break;
            }
            // After a tap, the status is queried again so the next reply can confirm or override
            // the chosen page.
            if (isUdp) {
                udpServer.btEncrypt(Utils.sendData("05","01",1,"00"));
            }else {
                commParams(Utils.sendData("05","01",1,"00"), MyApplication.getInstance().getDeviceInfo().getIotId());
            }
        }
    }

    @Override
    public void originalData(OriginalData originalData) {
        // Only frames whose header byte 5 is 0x55 and byte 7 is 1 are treated as status replies;
        // all others are ignored.
        if (originalData.getHeadBytes()[5] == 0x55 && originalData.getHeadBytes()[7] == 1){
            // runOnUiThread keeps the view changes on the main thread, whichever thread delivers
            // the frame.
            runOnUiThread(() -> {
                Utils.errorCode(originalData.getBodyBytes()[0]);
                workMode = originalData.getBodyBytes()[4];
                //获取蠕动泵运行状态，为0时可以正常调整模式
                modeSwitch = originalData.getBodyBytes()[5];
                // Example: workMode 0x01 shows page 0, while 0x02, or even 0x00, shows page 1.
                if (workMode == 0x01) {
                    binding.viewPager.setCurrentItem(0);
                } else {
                    binding.viewPager.setCurrentItem(1);
                }
                // Swiping stays possible only when the reported modeSwitch is 0, which matches the
                // gate in onPageSelected.
                binding.viewPager.setScanScroll(modeSwitch == 0);
                unChannel();
            });
        }

    }

    /**
     * Serves the two fixed pages from the fragments list; the position maps directly to the list
     * index.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * The mode value goes in the third byte of a four-byte payload: model 2 gives 00 00 02 00.
     * Over UDP the frame is sent directly. Over the cloud the same frame is written as the
     * PumpSerialNumber property through /thing/properties/set.
     */
    private void setWorkModel(int model) {
        if (isUdp) {
            udpServer.btEncrypt(Utils.sendData("05", "02", 4, Utils.bytesToHexFun2(new byte[]{0x00, 0x00, (byte) model, 0x00})));
        } else {
            IoTRequest ioTRequest;
            HashMap<String, Object> data = new HashMap<>();
            JSONObject items = new JSONObject();//key 物模型属性标识符，value为propertyValue，根据设备实际情况填写
            try {
                items.put("PumpSerialNumber", Utils.sendData("05", "02", 4, Utils.bytesToHexFun2(
                        new byte[]{0x00, 0x00, (byte) model, 0x00})));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            data.put("items", items);
            data.put("iotId", MyApplication.getInstance().getDeviceInfo().getIotId());//iotId
            ioTRequest = new IoTRequestBuilder()
                    .setPath("/thing/properties/set")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(data)
                    .build();

            IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
            ioTAPIClient.send(ioTRequest, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    // A failed request is only logged; the page already shown is not rolled back.
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                    // The response is handled on the main thread. Only a non-200 code dismisses
                    // the progress dialog here; on success it is left to the normal flow.
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        if (ioTResponse.getCode() != 200) {
                            dismissProgressDialog();
                        }
                    });
                }
            });
        }
    }

    /**
     * Reads every property of the current device through /thing/properties/get, then checks
     * ProvinceCode against the code derived from the phone language.
     */
    private void getGroupName() {
        IoTRequest ioTRequest;
        HashMap<String, Object> data = new HashMap<>();
        data.put("iotId", MyApplication.getInstance().getDeviceInfo().getIotId());
        ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(data)
                .build();

        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post((Runnable) () ->
                {
                    if (ioTResponse.getCode() != 200) {
                        // For a Chinese locale the localized message is shown, otherwise the plain
                        // one. The method then stops without any province check.
                        if (Utils.getCurrentLanguage(LiquidElfActivity.this).startsWith("zh")){
                            Utils.show(ioTResponse.getLocalizedMsg());
                        }else {
                            Utils.show(ioTResponse.getMessage());
                        }
                        return;
                    }
                    Object data1 = ioTResponse.getData();
                    if (data1 == null) {
                        return;
                    }
                    // Only an org.json JSONObject payload is handled; any other data type is
                    // ignored.
                    if (!(data1 instanceof org.json.JSONObject)) {
                        return;
                    }
                    try {
                        org.json.JSONObject jsonObject = (org.json.JSONObject) data1;
                        // 如果没有设置的话 读取手机语言 中文设置为156 其他设置为840
                        int provinceCode = Utils.getCurrentLanguage(LiquidElfActivity.this).startsWith("zh") ? 156 : 840;
                        if (jsonObject.has("ProvinceCode")) {
                            org.json.JSONObject obj = jsonObject.getJSONObject("ProvinceCode");

                            // When the device holds a non-empty value that differs from the
                            // language code, the screen closes after a dialog. Example: phone in
                            // Chinese (156) and device "840" gives the dialog, while "156" gives
                            // nothing. A missing or empty value makes the app write the language
                            // code instead.
                            if (obj.has("value") && !TextUtils.isEmpty(obj.getString("value"))) {
                                //设备有数据 进行匹配判断 否则按手机语言设置代码
                                if (!TextUtils.isEmpty(obj.getString("value")) && provinceCode != (Integer.valueOf(obj.getString("value")))) {
                                    // The 200 ms delay posts the dialog after the current
                                    // main-thread work. The dialog cannot be cancelled and has no
                                    // cancel button, so OK, which finishes the activity, is the
                                    // only way out.
                                    new Handler().postDelayed(() -> {
                                        CommonDialog commonDialog = new CommonDialog(LiquidElfActivity.this);
                                        commonDialog.setTitleVis(View.GONE);
                                        commonDialog.setInputVis(View.GONE);
                                        commonDialog.setContentVis(View.VISIBLE);
                                        commonDialog.setCancelable(false);
                                        commonDialog.show();
                                        commonDialog.setCancelVis(View.GONE);
                                        commonDialog.setContent(getString(R.string.province_code));
                                        commonDialog.setOnClickListener(v -> {
                                            commonDialog.dismiss();
                                            finish();
                                        });
                                    }, 200);
                                }
                            } else {
                                provinceCode(provinceCode);
                            }

                        } else {
                            provinceCode(provinceCode);
                        }

                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }


                });
            }
        });
    }

    /**
     * Writes the code as a string ProvinceCode property for the current device. A failed request
     * is only logged; a non-200 reply shows the server message, and success is silent.
     */
    private void provinceCode(int provinceCode) {
        IoTRequest ioTRequest;
        HashMap<String, Object> data = new HashMap<>();
        JSONObject items = new JSONObject();
        try {
            items.put("ProvinceCode", String.valueOf(provinceCode));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        data.put("items", items);
        data.put("iotId", MyApplication.getInstance().getDeviceInfo().getIotId());
        ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(data)
                .build();

        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post((Runnable) () ->
                {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(LiquidElfActivity.this).startsWith("zh")){
                            Utils.show(ioTResponse.getLocalizedMsg());
                        }else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }
}
