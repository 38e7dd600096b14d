/*
 * Runs a flow calibration for the left or right pump, chosen by the "position" extra. The user can
 * run the pump to empty the line, or run it for a picked number of seconds (addTime) while a
 * countdown shows, and then enter the measured volume. Start and stop commands are built in
 * manualFlow and sent through commParams. The final value is computed in setFlow and sent as a
 * property-set request over HTTPS. Device replies arrive in originalData: one kind mirrors the
 * emptying state in the UI, and the one matching the "0f" code that setFlow sends closes the
 * progress dialog and finishes the activity.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.sysato.remoteAbroad.databinding.ActivityX2sFlowCalibrationBinding;
import com.sysato.remoteAbroad.dialog.DayOrTimePickerDialog;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class X2sFlowCalibrationActivity extends BaseActivity<ActivityX2sFlowCalibrationBinding> {


    /**
     * Created on the first click of the time row and reused afterwards, with its list rebuilt on
     * every click.
     */
    private DayOrTimePickerDialog timeDialog;
    /**
     * Device info from MyApplication; manualFlow and setFlow read its iotId, so they depend on
     * initData having found a device.
     */
    private DeviceInfoBean bean;
    private int addTime;//添加时间(秒)
    /**
     * 0 selects the left-pump subtitle and any other value the right; it is also sent to the
     * device as one byte in every command.
     */
    private int position;
    private Context mContext;
    private boolean flagStart;//开始排空
    private boolean addStart;//开始添加
    /**
     * Set only when an adding run starts; a manual stop or onDestroy cancels and clears it, but it
     * is left set after onFinish.
     */
    private CountDownTimer timer = null;
    /**
     * Used as the assigned value for emptying in manualFlow and as the base of the time formula in
     * setFlow, so changing it alters both commands.
     */
    private int speed = 360;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initEvents calls initData at its end, so all setup happens from this call.
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.flow_calibration));
        position = getIntent().getIntExtra("position", 0);
        binding.startEmpty.setOnClickListener(this);
        binding.rlAddTime.setOnClickListener(this);
        binding.tvAddStart.setOnClickListener(this);
        // The complete button starts disabled and is enabled only when an emptying or adding run
        // stops, so a volume can be saved only after at least one run.
        binding.tvComplete.setEnabled(false);
        binding.tvComplete.setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        bean = MyApplication.getInstance().getDeviceInfo();
        // Default of 10 seconds until the user picks another value.
        addTime =10;
        // Without device info, no reply listener is registered and no subtitle is shown.
        if (bean != null) {
            registerListener();
            binding.title.tvSubTitle.setVisibility(View.VISIBLE);
            binding.title.tvSubTitle.setText(position==0?getString(R.string.x2s_left_pump2):getString(R.string.x2s_right_pump2));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_add_time:
                if (timeDialog == null) {
                    timeDialog = new DayOrTimePickerDialog(this);
                }
                List<String> days = new ArrayList<>();
                // The picker offers 1..60, so addTime always stays in that range.
                for (int i = 1; i <=60 ; i++) {
                    days.add(i + "");
                }
                timeDialog.initData(days);
                timeDialog.setColon("s");
                timeDialog.show();
                timeDialog.setCurrentItem(value -> {
                    // The picker only offers digit strings, so parseInt gets a valid number here.
                    addTime = Integer.parseInt(value);
                    binding.tvTime.setText(addTime + "s");
                });
                break;
            case R.id.start_empty://开始排空
                // Starting locks the time row, the add button and the volume field by detaching
                // listeners or disabling views; stopping restores them and enables the complete
                // button.
                if (!flagStart) {
                    binding.startEmpty.setText(getString(R.string.click_to_stop));
                    binding.rlAddTime.setOnClickListener(null);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvAddStart.setOnClickListener(null);
                    binding.tvAddStart.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.etVolume.setEnabled(false);
                    binding.tvComplete.setEnabled(false);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);
                    flagStart = true;
                    // Status 1 with t = 0 and custom false, so the command carries speed and the
                    // default "00000000" second field.
                    manualFlow(1,0,false);
                } else {
                    flagStart=false;
                    binding.startEmpty.setText(getString(R.string.start_emptying));
                    binding.rlAddTime.setOnClickListener(this);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvAddStart.setOnClickListener(this);
                    binding.tvAddStart.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.etVolume.setEnabled(true);
                    binding.tvComplete.setEnabled(true);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                    // The same command with status 0 stops the pump.
                    manualFlow(0,0,false);
                }
                break;
            case R.id.tv_add_start://开始添加
                // addTime is at least 1 from the default or the picker, so this guard only matters
                // if that range changes.
                if (addTime<=0) {
                    return;
                }
                if (!addStart) {
                    addStart = true;
                    // Detaching the empty button's listener keeps an emptying run from starting
                    // while adding.
                    binding.startEmpty.setOnClickListener(null);
                    binding.startEmpty.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.rlAddTime.setOnClickListener(null);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvAddStart.setText(getString(R.string.dding));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.etVolume.setEnabled(false);
                    binding.tvComplete.setEnabled(false);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);
                    // The duration goes in milliseconds, so 10 s becomes 10000, sent as the second
                    // field with custom true.
                    manualFlow(1, addTime * 1000,true);
                    // Ticks once a second and shows the whole seconds remaining; onFinish sends
                    // the stop command and restores the same controls as a manual stop.
                    timer = new CountDownTimer(addTime * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            binding.tvStartTime.setText((millisUntilFinished / 1000) + "s");
                        }

                        @Override
                        public void onFinish() {
                            addStart = false;
                            manualFlow(0, 0,true);
                            binding.startEmpty.setOnClickListener(X2sFlowCalibrationActivity.this);
                            binding.startEmpty.setTextColor(getResources().getColor(R.color.color_00AFFF));
                            binding.rlAddTime.setOnClickListener(X2sFlowCalibrationActivity.this);
                            binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                            binding.tvAddStart.setText(getString(R.string.add_start));
                            binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                            binding.etVolume.setEnabled(true);
                            binding.tvComplete.setEnabled(true);
                            binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                            binding.tvStartTime.setText("");
                        }
                    };
                    timer.start();
                } else {
                    // A second tap stops early; the timer is cancelled first so onFinish cannot
                    // send another stop or reset the UI again.
                    addStart = false;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    manualFlow(0, 0,true);
                    binding.startEmpty.setOnClickListener(X2sFlowCalibrationActivity.this);
                    binding.startEmpty.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    binding.rlAddTime.setOnClickListener(X2sFlowCalibrationActivity.this);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvAddStart.setText(getString(R.string.add_start));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.etVolume.setEnabled(true);
                    binding.tvComplete.setEnabled(true);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                    binding.tvStartTime.setText("");
                }
                break;
            case R.id.tv_complete://保存
                // Empty or non-numeric input returns without any message and without showing the
                // progress dialog.
                if (TextUtils.isEmpty(binding.etVolume.getText())) {
                    return;
                }
                float volume;
                try {
                    volume = Float.parseFloat(binding.etVolume.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // The dialog stays up until the 0x0f reply in originalData or a failed request
                // dismisses it.
                showProgressDialog(this,0);
                setFlow(volume);
                break;
        }
    }

    @Override
    protected void originalData(OriginalData originalData) {
        // Head bytes at index 5 and 7 select the reply kind; the head must hold at least 8 bytes
        // and the body at least 17.
        if (originalData.getHeadBytes()[5] == 0x58 && originalData.getHeadBytes()[7] == 0x2b) { //校准回复
            byte[] body = originalData.getBodyBytes();
            // Mirrors the start branch of onClick, so an emptying run reported by the device shows
            // in the UI; this path sends no command.
            if (body[4] == 0x01) { //开始排空
                binding.startEmpty.setText(getString(R.string.click_to_stop));
                binding.rlAddTime.setOnClickListener(null);
                binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                binding.tvAddStart.setOnClickListener(null);
                binding.tvAddStart.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                binding.etVolume.setEnabled(false);
                binding.tvComplete.setEnabled(false);
                binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);
                flagStart = true;
            }

            Long time = Long.valueOf(Utils.bytesToHexFun2(new byte[]{body[13], body[14], body[15], body[16]}), 16);
        } else if (originalData.getHeadBytes()[5] == 0x58 && originalData.getHeadBytes()[7] == 0x0f) { //校准数值发送回复
            dismissProgressDialog();
            Utils.showComple(getString(R.string.calibration_completed));
            finish();
        }
    }

    /**
     * Builds a hex command: the Utils.sendData header with code "2a" plus the pump and status
     * bytes, then two 4-byte hex fields. The first field is 20 for adding runs (custom) and speed
     * otherwise; the second is t, or "00000000" when t is 0.
     */
    private void manualFlow(int status, float t,boolean custom) {//手动排空/添加 0为停止,1为开始
        String mAssignVolume = custom?Utils.longToBytes4(20f):Utils.longToBytes4(speed);
        String mHaveVolume = "00000000";
        if (t != 0) {
            mHaveVolume = Utils.longToBytes4(t);
        }
        String data = Utils.sendData("08", "2a", 0xa, Utils.bytesToHexFun2(new byte[]{(byte) position}), Utils.bytesToHexFun2(new byte[]{(byte) status}));
        data += mAssignVolume + mHaveVolume;
        // Sent with the device's iotId, so bean must be set before any run starts.
        commParams(data, bean.getIotId());
    }

    /**
     * Converts the measured volume into a time value and sends it as the PumpSerialNumber
     * property.
     */
    private void setFlow(float volume) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject items = new JSONObject();
        // Example: volume 5 over addTime 10 gives vol 300 and spe 30. The cast makes speed / 20
        // equal 18.0, so time = 18 * 30 = 540.
        float vol = 60 * volume;
        try {
            // addTime is 1 to 60 here, so the divisor is never zero.
            float spe = vol / addTime;
            float time = (float) speed / 20 * spe;
            // The value is the sendData header with code "0f" and the pump byte, then speed and
            // the computed time as 4-byte hex fields.
            items.put("PumpSerialNumber", Utils.sendData("08", "0f", 0x9, Utils.bytesToHexFun2(new byte[]{(byte) position})) + Utils.longToBytes4(speed) + Utils.longToBytes4(time));
        } catch (JSONException e) {
            // If put throws, the trace is printed and the request still goes out with an empty
            // items object.
            e.printStackTrace();
        }
        params.put("iotId", bean.getIotId());
        params.put("items", items);

        IoTRequest request = new IoTRequestBuilder().setPath("/thing/properties/set").setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // A failure only closes the dialog; no message is shown and the activity stays
                // open.
                ThreadPool.MainThreadHandler.getInstance().post(() -> dismissProgressDialog());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Posted to the main thread before touching the dialog or showing a toast.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // A 200 response leaves the dialog open because completion waits for the
                    // device's 0x0f reply; other codes show the localized message for Chinese
                    // locales and the plain message otherwise.
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {//退出页面停止发送
        super.onPause();
        // onPause also runs when the activity only moves to the background, not just when the page
        // is left.
        unChannel();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from running after destruction, where it would send a
        // stop command and touch the view binding.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x2s_flow_calibration;
    }
}
