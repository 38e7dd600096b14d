/*
 * Runs a flow calibration on a device over one of two transports: with isUdp set, commands go
 * through the UDPServer singleton's btEncrypt; otherwise they go through commParams with the
 * device's IoT id. Opening the screen sends a status request. The user can run an untimed
 * emptying, or pick a time and run a timed water addition paced by a CountDownTimer. Both runs go
 * through manualFlow and lock the other controls while they run. Completing sends addTime×1000
 * divided by the entered volume, and originalData closes the screen when the device acknowledges
 * it.
 */
package com.sysato.remoteAbroad.main.set;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityFlowCalibrationBinding;
import com.sysato.remoteAbroad.dialog.DayOrTimePickerDialog;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class FlowCalibrationActivity extends BaseActivity<ActivityFlowCalibrationBinding> implements UDPServer.OriginalDataListener {

    private Context mContext;
    private PreferenceUtils preFerence;
    /**
     * Seconds for the timed addition: 10 after initData, replaced by each pick, and also the
     * numerator of the calibration value.
     */
    private int addTime;
    private CountDownTimer timer = null;
    /**
     * flagStart is true while an untimed emptying runs and addStart while a timed addition runs;
     * each decides whether the next tap on its button starts or stops.
     */
    private boolean flagStart, addStart;
    private UDPServer udpServer;
    private DeviceInfoBean bean;
    /**
     * Read from the f4pro intent extra; it changes only the form of the opening status request.
     */
    private boolean f4pro;
    private DayOrTimePickerDialog timeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        preFerence = PreferenceUtils.getInstance(this);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.flow_calibration));

        binding.startEmpty.setOnClickListener(this);
        binding.rlAddTime.setOnClickListener(this);
        binding.tvAddStart.setOnClickListener(this);
        // Complete is enabled only when an emptying is stopped or a timed addition ends or is
        // cancelled, so a volume can be submitted only after one of those runs.
        binding.tvComplete.setEnabled(false);
        binding.tvComplete.setOnClickListener(this);

        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        bean = MyApplication.getInstance().getDeviceInfo();
        f4pro = getIntent().getBooleanExtra("f4pro", false);

        addTime = 10;

        binding.title.tvSubTitle.setVisibility(View.VISIBLE);
        binding.title.tvSubTitle.setText(getIntent().getStringExtra("name") == null ? "" : getIntent().getStringExtra("name"));

        // f4pro requests end with the selected device index byte, and the others end with a fixed
        // 00 in that place.
        if (isUdp) {
            udpServer = UDPServer.getInstance();
            udpServer.setOriginalData(this);

            if (f4pro) {
                udpServer.btEncrypt(Utils.sendData("01", "04", 2, "01") + Utils.bytesToHexFun2(
                        new byte[]{(byte) MyApplication.getInstance().getIndex()}));
            } else {
                udpServer.btEncrypt(Utils.sendData("01", "04", 2, "01", "00"));
            }
        } else {
            registerListener();
            if (f4pro) {
                commParams(Utils.sendData("01", "04", 2, "01") + Utils.bytesToHexFun2(
                        new byte[]{(byte) MyApplication.getInstance().getIndex()}), bean.getIotId());
            } else {
                commParams(Utils.sendData("01", "04", 2, "01", "00"), bean.getIotId());
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.start_empty://开始排空
                // Starting detaches and greys the time, add and complete controls so no timed run
                // or submit can overlap; stopping restores them and enables complete.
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
                    // Time 0 is sent as eight zero characters, so the run lasts until the stop tap
                    // sends manual 0.
                    manualFlow(1, 0);
                } else {
                    flagStart = false;
                    binding.startEmpty.setText(getString(R.string.start_emptying));
                    binding.rlAddTime.setOnClickListener(this);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvAddStart.setOnClickListener(this);
                    binding.tvAddStart.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.etVolume.setEnabled(true);
                    binding.tvComplete.setEnabled(true);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                    manualFlow(0, 0);
                }
                break;
            case R.id.rl_add_time://取时间
                if (timeDialog == null) {
                    timeDialog = new DayOrTimePickerDialog(this);
                }
                // Offers 1 to 60 seconds, so addTime stays positive whenever it comes from the
                // picker.
                List<String> setData = new ArrayList<>();
                for (int i = 1; i <= 60; i++) {
                    setData.add(i + "");
                }
                // The list is rebuilt on every open, and each pick replaces addTime and its label.
                timeDialog.initData(setData);
                timeDialog.setColon("s");
                timeDialog.show();
                timeDialog.setCurrentItem(new DayOrTimePickerDialog.OnCurrentItem() {
                    @Override
                    public void currentItem(String item) {
                        addTime = Integer.parseInt(item);
                        binding.tvTime.setText(addTime + "s");
                    }
                });
                break;
            case R.id.tv_add_start://添水同步开始
                // A zero time would reach manualFlow as 0, which it encodes like the untimed
                // emptying.
                if (addTime <= 0) {
                    return;
                }
                if (!addStart) {
                    addStart = true;
                    // tvAddStart keeps its listener, so it becomes the cancel button for the run.
                    binding.startEmpty.setOnClickListener(null);
                    binding.startEmpty.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.rlAddTime.setOnClickListener(null);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvAddStart.setText(getString(R.string.dding));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.etVolume.setEnabled(false);
                    binding.tvComplete.setEnabled(false);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);

                    // The device and the timer get the same length in ms; for example, addTime 10
                    // sends 10000 and counts down 10000 ms, ticking every 1000.
                    manualFlow(1, addTime * 1000);

                    timer = new CountDownTimer(addTime * 1000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            // Integer division floors, so 9500 ms left shows 9s.
                            binding.tvStartTime.setText(millisUntilFinished / 1000 + "s");
                        }

                        // When the countdown runs out, the app itself sends the stop command and
                        // restores the controls.
                        public void onFinish() {
                            manualFlow(0, 0);

                            binding.startEmpty.setOnClickListener(FlowCalibrationActivity.this);
                            binding.startEmpty.setTextColor(getResources().getColor(R.color.color_00AFFF));
                            binding.rlAddTime.setOnClickListener(FlowCalibrationActivity.this);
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
                    // The timer is cancelled first so that its onFinish cannot send a second stop
                    // or reset the UI again.
                    addStart = false;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    manualFlow(0, 0);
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
                }
                break;
            case R.id.tv_complete://校准完成
                // Empty text, non-numeric text and zero each stop here with a message; negative
                // numbers pass.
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
                showProgressDialog(this, 0);
                // Milliseconds of addition per unit of volume, truncated to int; for example,
                // addTime 10 and volume 250 give 10000/250 = 40.
                String hexSpeed = Utils.intToHex((int) (addTime * 1000 /
                        Float.parseFloat(binding.etVolume.getText().toString())));
                String newSpeed = "";
                // Left-pads the intToHex text with '0' to 8 characters; text of 8 or more
                // characters is left unchanged.
                for (int z = 0; z < 8 - hexSpeed.length(); z++) {
                    newSpeed = newSpeed + "0";
                }
                newSpeed = newSpeed + hexSpeed;

                // The progress dialog stays up until a reply reaches originalData.
                if (isUdp) {
                    udpServer.btEncrypt(Utils.sendData("01", "12", 5, Utils.bytesToHexFun2(
                            new byte[]{(byte) MyApplication.getInstance().getIndex()})) + newSpeed.toLowerCase());
                } else {
                    commParams(Utils.sendData("01", "12", 5, Utils.bytesToHexFun2(
                            new byte[]{(byte) MyApplication.getInstance().getIndex()})) + newSpeed.toLowerCase(),
                            bean.getIotId());
                }
                break;
        }
    }

    @Override
    public void originalData(OriginalData originalData) {
        // Every reply dismisses the progress dialog, whichever command it answers.
        dismissProgressDialog();
        // Header byte 5 must be 0x51, and byte 7 matches the code that was sent: 04 for the
        // opening request, 03 for manualFlow and 12 for calibration.
        if (originalData.getHeadBytes()[5] == (byte) 0x51 && originalData.getHeadBytes()[7] == 0x04) {
            // View changes are posted with runOnUiThread so they work whatever thread delivers the
            // reply.
            runOnUiThread(() -> {
                byte[] bytes = originalData.getBodyBytes();
                if (bytes.length < 24) {
                    return;
                }
                // The count comes from a signed byte, so values of 0 or below skip the loop; the
                // body ignores i, so any positive count acts like a single pass.
                int num = bytes[2];
                for (int i = 0; i < num; i++) {
                    // Body byte 4 equal to 1 puts the screen into the emptying state so the next
                    // tap stops it; other values change nothing.
                    if (bytes[4] == 1) {//在手动添水状态下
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
                }
            });
        } else if (originalData.getHeadBytes()[5] == (byte) 0x51 && originalData.getHeadBytes()[7] == 0x03) {

        } else if (originalData.getHeadBytes()[5] == (byte) 0x51 && originalData.getHeadBytes()[7] == 0x12) {//校准命令返回
            dismissProgressDialog();
            Utils.showComple(getString(R.string.calibration_completed));
            clearActivity();
            finish();
        }
    }

    /**
     * 手动添水命令
     */
    private void manualFlow(int manual, float value) {
        // A stored X1Aisle value must parse as a float, because Float.valueOf throws
        // NumberFormatException otherwise.
        String v = "00000000";
        if (preFerence.getX1Aisle() != null) {
            v = Utils.longToBytes4(Float.valueOf(preFerence.getX1Aisle()));
        }

        String time = "00000000";
        // value is in milliseconds; 0 is sent as eight zeros, which callers use for untimed starts
        // and for stops.
        if (value != 0) {
            time = Utils.longToBytes4(value);
        }
        // Payload order is device index byte, manual flag (1 to start and 0 to stop, per the
        // callers), X1Aisle value, then time.
        String data = Utils.sendData("01", "03", 10,
                Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()}),
                Utils.bytesToHexFun2(new byte[]{(byte) manual})) + v + time;
        if (isUdp) {
            udpServer.btEncrypt(data);
        } else {
            commParams(data, bean.getIotId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flow_calibration;
    }

    @Override
    protected void onPause() {
        super.onPause();
        unChannel();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from sending a stop and updating views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
