/*
 * Runs flow calibration for one pump of a device: the user sets a speed, can run an open-ended
 * emptying pass, runs a timed dose, enters the measured volume, and sends the calibration. Each
 * action builds a hex command string with Utils.sendData and sends it through setData as the
 * PumpSerialNumber property of a /thing/properties/set IoT API call. The flags flagStart and
 * addStart track which run is active, and each branch turns the other controls' listeners and
 * colours off or back on. The CountDownTimer stops the timed dose by itself. The originalData
 * override finishes the screen once a matching device reply arrives.
 */
package com.sysato.remoteAbroad.main.five;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityFiveFlowCalibrationBinding;
import com.sysato.remoteAbroad.model.FivePumpFlow;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The screen's controls use this activity as their click listener, so onClick dispatches on view
 * id; clearing a view's listener is how a control is locked during a run.
 */
public class FiveFlowCalibrationActivity extends BaseActivity<ActivityFiveFlowCalibrationBinding> {

    private OptionsPickerView optionsPickerView1;
    /**
     * Seconds the timed dose runs, from 1 to 60; it starts at 10 and the complete step also uses
     * it as the divisor for the flow.
     */
    private int addTime;
    private FivePumpFlow fivePump;
    /**
     * Non-null only while a timed dose is counting down; it is cleared on finish, on an early stop
     * and in onDestroy, so a null check tells whether a cancel is needed.
     */
    private CountDownTimer timer = null;

    private CommonDialog rmpDialog;
    /**
     * True while an emptying run is active; each tap on start_empty flips it.
     */
    private boolean flagStart;
    private DeviceInfoBean bean;
    /**
     * True while a timed dose is active; each tap on tv_add_start flips it, and so does the timer
     * finishing.
     */
    private boolean addStart;
    private Context mContext;
    /**
     * Upper limit accepted for a user-entered speed, and also the fixed speed sent with every
     * emptying command.
     */
    private final int RMP = 350;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        initEvents();
    }

    @Override
    protected void initEvents() {
        // Loaded before any click can happen, because setData reads the iotId from it on every
        // send.
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.title.setTitle(getString(R.string.flow_calibration));
        binding.title.tvSubTitle.setText(getIntent().getStringExtra("name") + "");
        binding.title.tvSubTitle.setVisibility(View.VISIBLE);
        // The fivePump extra must be present: the next line calls getRmp on it, and the pump index
        // and speed are read from it in every command.
        fivePump = (FivePumpFlow) getIntent().getSerializableExtra("fivePump");
        binding.speedSetTxt.setText(Utils.keep2(fivePump.getRmp()) + "rpm");
        binding.rotationalSet.setOnClickListener(this);

        // Default dose length used until the picker returns a choice.
        addTime = 10;
        binding.startEmpty.setOnClickListener(this);
        binding.rlAddTime.setOnClickListener(this);
        binding.tvAddStart.setOnClickListener(this);

        // Complete starts disabled and is only enabled when an emptying run or a timed dose ends,
        // so a volume can only be submitted after a run.
        binding.tvComplete.setEnabled(false);
        binding.tvComplete.setOnClickListener(this);
        registerListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //冲多久
            case R.id.rl_add_time:
                List<String> list = new ArrayList<>();
                for (int i = 0; i < 60; i++) {
                    list.add((i + 1) + " s");
                }
                // The picker is rebuilt on every tap, so its listeners always point at the current
                // instance. The select callback maps the zero-based row to seconds: the third row,
                // index 2, gives addTime 3 and shows "3s".
                optionsPickerView1 = new OptionsPickerBuilder(mContext, (options1, option2, options3, v1) -> {
                    addTime = options1 + 1;
                    binding.tvTime.setText(addTime + "s");
                })
                        .setLayoutRes(R.layout.pickerview_options, v12 -> {
                            Button btnCancel = v12.findViewById(R.id.btnCancel);
                            btnCancel.setAllCaps(false);
                            btnCancel.setText(getString(R.string.cancel));
                            Button btnSubmit = v12.findViewById(R.id.btnSubmit);
                            btnSubmit.setAllCaps(false);
                            btnSubmit.setText(getString(R.string.sure));
                            v12.findViewById(R.id.rv_topbar).setBackgroundColor(getResources().getColor(R.color.white));
                            // With a custom layout, these buttons replace the picker's defaults:
                            // submit must call returnData to fire the select callback above before
                            // dismissing, and cancel only dismisses.
                            btnSubmit.setOnClickListener(v1 -> {
                                optionsPickerView1.returnData();
                                optionsPickerView1.dismiss();
                            });
                            btnCancel.setOnClickListener(v13 -> {
                                optionsPickerView1.dismiss();
                            });
                        })
                        .setContentTextSize(18)
                        .setSubCalSize(15)
                        .setTitleSize(15)
                        .setTitleColor(Color.parseColor("#555555"))
                        .setOutSideCancelable(true)
                        .setCyclic(false, false, false)
                        .setSubmitColor(Color.parseColor("#00afff"))
                        .setCancelColor(Color.parseColor("#00afff"))
                        .setTitleBgColor(Color.WHITE)
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .build();
                optionsPickerView1.setPicker(list);
                optionsPickerView1.show();
                break;
            //转速
            case R.id.rotational_set:
                // The dialog is created once and then reused, and its listeners are set again on
                // each show.
                if (rmpDialog == null) {
                    rmpDialog = new CommonDialog((mContext));
                }
                rmpDialog.isNum(true);
                rmpDialog.setTitle(getString(R.string.rotation) + "(rmp)");
                rmpDialog.show();
                rmpDialog.setOnInputClickListener();
                rmpDialog.setOnCancelListener((View.OnClickListener) view -> rmpDialog.dismiss());
                rmpDialog.setInputListener(s -> {
                    // Only exactly zero and values above RMP are rejected, and the dialog stays
                    // open: 0 shows set_value, 400 shows set_max_value, and 120 is stored on
                    // fivePump and shown as "120rpm".
                    if (Float.valueOf(s) == 0) {
                        Utils.show(getString(R.string.set_value));
                        return;
                    }
                    if (Float.valueOf(s) > RMP) {
                        Utils.show(getString(R.string.set_max_value));
                        return;
                    }
                    binding.speedSetTxt.setText(s + "rpm");
                    fivePump.setRmp(Float.parseFloat(s));
                    rmpDialog.dismiss();
                });
                break;
            case R.id.start_empty:
                // Emptying always sends the fixed RMP speed, not the speed the user set.
                String mRmp = Utils.longToBytes4(RMP);

                // The first tap locks speed, dose time, dose start, volume and complete, and sets
                // flagStart. The second tap unlocks them and enables volume entry and complete.
                if (!flagStart) {
                    binding.rotationalSet.setOnClickListener(null);
                    binding.speedSet.setTextColor(getResources().getColor(R.color.color_b2b2b2));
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
                } else {
                    flagStart = false;
                    binding.rotationalSet.setOnClickListener(this);
                    binding.speedSet.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.startEmpty.setText(getString(R.string.start_emptying));
                    binding.rlAddTime.setOnClickListener(this);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvAddStart.setOnClickListener(this);
                    binding.tvAddStart.setTextColor(getResources().getColor(R.color.color_00AFFF));

                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.etVolume.setEnabled(true);
                    binding.tvComplete.setEnabled(true);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                }
                // flagStart has already been flipped, so the run byte is the new state: the first
                // tap sends 1 (start) and the next tap sends 0 (stop). The pump index and run byte
                // become hex, are wrapped by sendData, and have the 4-byte speed and eight zero
                // hex characters appended.
                byte[] bytes = new byte[]{(byte) fivePump.getIndex(), (byte) (flagStart ? 1 : 0)};
                String hex = Utils.bytesToHexFun2(bytes);
                String cmd = Utils.sendData("03", "04", 10, hex);
                setData(cmd + mRmp + "00000000");
                break;
            //增一次
            case R.id.tv_add_start:
                if (addTime <= 0) {
                    return;
                }
                // The speed is encoded once here and reused by the onFinish stop command, so start
                // and stop carry the same value. Speed editing is locked while the dose runs.
                String rmp = Utils.longToBytes4(fivePump.getRmp());
                if (!addStart) {
                    addStart = true;

                    binding.rotationalSet.setOnClickListener(null);
                    binding.speedSet.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.startEmpty.setOnClickListener(null);
                    binding.startEmpty.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.rlAddTime.setOnClickListener(null);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvAddStart.setText(getString(R.string.dding));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.etVolume.setEnabled(false);

                    binding.tvComplete.setEnabled(false);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);

                    byte[] bytes1 = new byte[]{(byte) fivePump.getIndex(), 1};
                    String hex1 = Utils.bytesToHexFun2(bytes1);
                    String cmd1 = Utils.sendData("03", "04", 10, hex1);
                    setData(cmd1 + rmp + "00000000");
                    // The duration is in milliseconds with one tick per second: a 10 s dose is
                    // 10000 ms, and each tick shows the remaining whole seconds, truncated by
                    // integer division.
                    timer = new CountDownTimer(addTime * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            binding.tvStartTime.setText(millisUntilFinished / 1000 + "s");
                        }

                        @Override
                        public void onFinish() {
                            // On natural expiry the same pump is stopped with run byte 0. All
                            // controls are unlocked and complete is enabled, so the measured
                            // volume can be entered. timer is nulled so later null checks skip the
                            // cancel.
                            addStart = false;
                            timer = null;
                            byte[] bytes2 = new byte[]{(byte) fivePump.getIndex(), 0};
                            String hex2 = Utils.bytesToHexFun2(bytes2);
                            String cmd2 = Utils.sendData("03", "04", 10, hex2);
                            setData(cmd2 + rmp + "00000000");

                            binding.rotationalSet.setOnClickListener(FiveFlowCalibrationActivity.this);
                            binding.speedSet.setTextColor(getResources().getColor(R.color.color_00AFFF));
                            binding.startEmpty.setOnClickListener(FiveFlowCalibrationActivity.this);
                            binding.startEmpty.setTextColor(getResources().getColor(R.color.color_00AFFF));
                            binding.rlAddTime.setOnClickListener(FiveFlowCalibrationActivity.this);
                            binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                            binding.tvAddStart.setText(getString(R.string.add_start));
                            binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                            binding.etVolume.setEnabled(true);

                            binding.tvComplete.setEnabled(true);
                            binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);

                            binding.tvStartTime.setText("");
                        }
                    }.start();
                } else {
                    // A second tap stops the dose early. The timer is cancelled first so its
                    // onFinish cannot later send a second stop command or reset the controls
                    // again.
                    addStart = false;

                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    binding.rotationalSet.setOnClickListener(this);
                    binding.speedSet.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.startEmpty.setOnClickListener(this);
                    binding.startEmpty.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    binding.rlAddTime.setOnClickListener(this);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvAddStart.setText(getString(R.string.add_start));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.etVolume.setEnabled(true);

                    binding.tvComplete.setEnabled(true);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);

                    binding.tvStartTime.setText("");
                    byte[] bytes1 = new byte[]{(byte) fivePump.getIndex(), 0};
                    String hex1 = Utils.bytesToHexFun2(bytes1);
                    String cmd1 = Utils.sendData("03", "04", 10, hex1);
                    setData(cmd1 + rmp + "00000000");
                }
                break;
            //完成
            case R.id.tv_complete:
                // The volume must be present, parse as a number and be nonzero before anything is
                // sent; each failure shows a message and returns with no progress dialog.
                if (TextUtils.isEmpty(binding.etVolume.getText().toString())) {
                    Utils.show(getString(R.string.value_is_null));
                    return;
                }
                double volume;
                try {
                    volume = Double.parseDouble(binding.etVolume.getText().toString());
                } catch (NumberFormatException e) {
                    Utils.show(getString(R.string.value));
                    return;
                }
                if (volume == 0) {
                    Utils.show(getString(R.string.value));
                    return;
                }
                // The progress dialog stays up until originalData receives a reply or setData
                // reports a failure or a non-200 code.
                showProgressDialog(this, 0);
                // The completion command carries the user-set speed, not RMP.
                String Rpm2 = Utils.longToBytes4(fivePump.getRmp());
                // Flow is scaled to a per-minute figure from the volume dosed during the timed
                // run. For example, 5 ml over 10 s gives 5 * 60 / 10 = 30. addTime is never zero
                // here, because it starts at 10 and the picker only yields 1 to 60.
                String Flow = Utils.longToBytes4(Float.parseFloat(binding.etVolume.getText().toString()) * 60 / addTime);

                // Unlike the run commands, this one has only the pump index as its payload, with
                // length 9 and command code "0f", followed by the speed and flow values.
                byte[] bytes12 = new byte[]{(byte) fivePump.getIndex()};
                String hex12 = Utils.bytesToHexFun2(bytes12);
                String cmd12 = Utils.sendData("03", "0f", 9, hex12);
                setData(cmd12 + Rpm2 + Flow);
                break;
        }
    }

    @Override
    protected void originalData(OriginalData data) {
        // The screen only finishes when header byte 5 is 0x53 and byte 7 is 0x0f, the same code
        // the completion command sends. The progress dialog is dismissed for every message,
        // matching or not.
        if (data.getHeadBytes()[5] == 0x53 && data.getHeadBytes()[7] == 0x0f) {
            Utils.showComple(getString(R.string.calibration_completed));
            finish();
        }
        dismissProgressDialog();
    }

    /**
     * 发送数据到服务器
     */
    private void setData(String serialNumber) {
        // The command string is the only item property. The device comes from bean's iotId, and
        // the call goes over HTTPS with iotAuth authentication.
        HashMap<String, Object> apiParams = new HashMap<>();
        JSONObject items = new JSONObject();
        try {
            items.put("PumpSerialNumber", serialNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiParams.put("items", items);
        apiParams.put("iotId", bean.getIotId());
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(apiParams)
                .build();
        // Both callbacks post to the main thread because they touch the dialog and show toasts.
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getLocalizedMessage() + "");
                });
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Only non-200 codes are handled here. On success the progress dialog is left
                    // open for originalData to close when the device replies.
                    if (response.getCode() != 200) {
                        dismissProgressDialog();
                        // For Chinese locales the localized message is shown; otherwise the plain
                        // message is used.
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from sending a stop command and touching views after the
        // activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
        unChannel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_five_flow_calibration;
    }
}
