/*
 * Edits one sensor's settings: an on/off switch, an alerts switch and a low-to-high temperature
 * range. Each change is sent as a hex command through commParams to the current device's IoT id.
 * Initial values come from a SensorStatusModel in the intent and are shown in the unit stored in
 * PreferenceUtils. Replies reach originalData, which dismisses the progress dialog and marks that
 * something changed, so leaving by the back arrow reports result 101.
 */
package com.sysato.remoteAbroad.main.sensor;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivitySensorsSetBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.SensorStatusModel;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.DialogUtil;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

public class SensorsSetActivity extends BaseActivity<ActivitySensorsSetBinding> implements CompoundButton.OnCheckedChangeListener {
    private PreferenceUtils preFerence;
    private DeviceInfoBean bean;
    private RxDialogSure dialogSure;
    /**
     * Set by any reply to originalData and never cleared; the back arrow reads it.
     */
    private boolean isOperat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();

    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.sensors_set));
        bean = MyApplication.getInstance().getDeviceInfo();
        SensorStatusModel sensor = (SensorStatusModel) getIntent().getSerializableExtra("sensor");
        preFerence = PreferenceUtils.getInstance(this);
        binding.rlTemp.setOnClickListener(this);
        binding.title.ivBack.setOnClickListener(this);
        binding.cbFunction.setOnCheckedChangeListener(this);
        binding.cbAlerts.setOnCheckedChangeListener(this);
        binding.rlTempCali.setOnClickListener(this);
        // With no sensor extra, the switches and the range text are not set from a model.
        if (sensor != null) {
            binding.cbFunction.setChecked(sensor.getSensorSwitch() != 0);
            binding.cbAlerts.setChecked(sensor.getAlarmSwitch() != 0);
            // Low and high are converted for display only when the stored flag selects Fahrenheit,
            // and each is passed through Utils.keep2.
            binding.tvTemp.setText(new StringBuilder()
                    .append(Utils.keep2(Utils.tempConversion(preFerence.getTemp(), sensor.getLow())))
                    .append("~")
                    .append(Utils.keep2(Utils.tempConversion(preFerence.getTemp(), sensor.getHigh())))
                    .append(preFerence.getTemp() ? "°F" : "°C").toString());
        }
        registerListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_temp:
                DialogUtil.betweenDialog(this, content -> {
                    // The dialog returns "low&high"; with fewer than two parts nothing is shown or
                    // sent.
                    String[] split = content.split("&");
                    if (split.length > 1) {
                        // A reversed range such as "30&10" only shows a warning and returns,
                        // keeping the old text and sending nothing; the dialog is created once and
                        // reused.
                        if (Float.parseFloat(split[0]) > Float.parseFloat(split[1])) {
                            if (dialogSure == null) {
                                dialogSure = new RxDialogSure(this);
                            }
                            dialogSure.setTitle(getString(R.string.x4_input_temp));
                            dialogSure.setContent(getString(R.string.x4_input_temp_content));
                            dialogSure.show();
                            dialogSure.getSureView().setOnClickListener(view -> {
                                dialogSure.dismiss();
                            });
                            return;
                        }
                        binding.tvTemp.setText(new StringBuilder().append(split[0]).append("~").append(split[1]).append(preFerence.getTemp() ? "°F" : "°C").toString());
                        if (preFerence.getTemp()) {
                            // Fahrenheit input goes through Utils.celsius before encoding, and the
                            // high value comes first, so "10&30" sends 30 and then 10.
                            commParams(Utils.sendData("04", "06", 9, "00")
                                    + Utils.longToBytes4(Utils.celsius(Float.parseFloat(split[1])))
                                    + Utils.longToBytes4(Utils.celsius(Float.parseFloat(split[0])))
                                    , bean.getIotId());
                        } else {
                            commParams(Utils.sendData("04", "06", 9, "00")
                                    + Utils.longToBytes4(Float.parseFloat(split[1]))
                                    + Utils.longToBytes4(Float.parseFloat(split[0]))
                                    , bean.getIotId());
                        }

                    }


                });
                break;
            case R.id.iv_back:
                if (isOperat) {
                    // Without any reply, the activity finishes with no result set.
                    setResult(101);
                }
                finish();
                break;
            case R.id.rl_temp_cali:
                startActivity(TempCalibrationActivity.class);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked in initEvents also fires this listener; the isPressed check skips those
        // calls, so only a user tap sends a command.
        if (!buttonView.isPressed()) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.cb_function:
                // The new state is appended as one hex byte, "01" for on and "00" for off; the
                // alerts case does the same with its own command.
                commParams(Utils.sendData("04", "04", 2, "00")
                        + (isChecked ? "01" : "00"), bean.getIotId());
                break;
            case R.id.cb_alerts:
                commParams(Utils.sendData("04", "05", 2, "00")
                        + (isChecked ? "01" : "00"), bean.getIotId());
                break;

        }
    }

    @Override
    public void originalData(OriginalData originalData) {
        // The success toast depends on two header bytes, but every reply sets isOperat and
        // dismisses the progress dialog.
        if (originalData.getHeadBytes()[5] == 0x54 && originalData.getHeadBytes()[7] == 0x06) {
            Utils.show(getString(R.string.success));
        }
        isOperat = true;
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unChannel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sensors_set;
    }
}
