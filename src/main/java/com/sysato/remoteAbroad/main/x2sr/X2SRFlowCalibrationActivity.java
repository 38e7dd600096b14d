/*
 * Calibrates the flow of one of two device channels, chosen by the "position" extra, through timed
 * runs. initData asks the device for its run state with command "12". originalData handles
 * replies: it resumes the countdown if a run is in progress, and on the "13" reply stores the flow
 * and flow per rpm in the X2SRRatio singleton and finishes with RESULT_OK. An emptying run
 * (flagStart) and a timed add run (addStart) each lock the other controls while active, and
 * manualFlow sends both start and stop. When workMode is 1, a "0a" command is sent with "00" after
 * the status reply and with "01" on leaving.
 */
package com.sysato.remoteAbroad.main.x2sr;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityX2srFlowCalibrationBinding;
import com.sysato.remoteAbroad.dialog.DayOrTimePickerDialog;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.X2SRRatio;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

import java.util.ArrayList;
import java.util.List;

public class X2SRFlowCalibrationActivity extends BaseActivity<ActivityX2srFlowCalibrationBinding> {
    private Context mContext;
    /**
     * Loaded in initData. Its iot id addresses every command this screen sends.
     */
    private DeviceInfoBean bean;
    /**
     * position is sent as the first body byte of the "12", "13" and "11" commands and selects
     * which ratio fields a "13" reply updates. addTime is the length in seconds of a timed add
     * run: 10 by default, 1 to 60 from the picker, or the total reported by the device.
     */
    private int position,addTime;
    private CommonDialog mDialog;
    /**
     * Set from the "rmp" extra (0 if the extra is missing) or from the speed dialog, which only
     * accepts 0.1 to 300.
     */
    private float rpm;
    private DayOrTimePickerDialog timeDialog;
    /**
     * flagStart is true while an emptying run is active. addStart is true from isStart until the
     * countdown finishes or is stopped.
     */
    private boolean flagStart,addStart;
    /**
     * Cancelled and cleared both on a manual stop and in onDestroy, so a stale countdown cannot
     * unlock the controls.
     */
    private CountDownTimer timer = null;
    private RxDialogSure attentionDialog;
    /**
     * Read once when the screen opens, so a later change in X2SRRatio does not affect this screen.
     */
    private int workMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.flow_calibration));
        position = getIntent().getIntExtra("position",0);

        workMode = X2SRRatio.getInstance().getWorkMode();

        binding.title.ivBack.setOnClickListener(this);
        binding.rlRotation.setOnClickListener(this);
        binding.startEmpty.setOnClickListener(this);
        binding.rlAddTime.setOnClickListener(this);
        binding.tvAddStart.setOnClickListener(this);
        // Complete stays disabled until an emptying run is stopped or an add run ends, so a volume
        // can only be submitted after a run.
        binding.tvComplete.setEnabled(false);
        binding.tvComplete.setOnClickListener(this);
        // Listeners are attached before initData sends the status request, so a reply that calls
        // isStart can detach them.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        bean = MyApplication.getInstance().getDeviceInfo();
        rpm = getIntent().getFloatExtra("rmp",0);
        addTime = 10;
        if (null != bean){
            registerListener();
            binding.title.tvSubTitle.setVisibility(View.VISIBLE);
            binding.title.tvSubTitle.setText(position == 0 ? getString(R.string.wc_discharge_pump) : getString(R.string.wc_salt_pump));

            // The progress dialog dismisses itself after 30000 ms if no reply arrives, and
            // originalData dismisses it on any reply. The one-byte body is "0" plus position, so
            // position 1 sends "01".
            showProgressDialog(this, 0);
            dismissDelayDialog(30000);
            commParams(Utils.sendData("08","12",1,"0"+position), bean.getIotId());
        }
        binding.tvRpm.setText(Utils.keep2(rpm) + "rpm");

        attentionDialog = new RxDialogSure(this);
        attentionDialog.setTitle(getString(R.string.x2sr_attention));
        attentionDialog.setContent(getString(R.string.x2sr_container_cause));
        attentionDialog.show();
        attentionDialog.setSureListener(v -> {
            attentionDialog.dismiss();
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.iv_back:
                if (flagStart){
                    // Stops an emptying run before closing, so the device is not left running
                    // after the screen is gone.
                    manualFlow(0,0,300f);
                }
                // Undoes the "00" value that the status reply sent for work mode 1.
                if (workMode == 1){
                    commParams(Utils.sendData("08","0a",1,"01"), bean.getIotId());
                }
                finish();
                break;
            case R.id.rl_rotation:
                if (mDialog == null){
                    mDialog = new CommonDialog(this);
                }
                mDialog.setTitle(getString(R.string.x2sr_rotation_speed) + "(rpm)");
                mDialog.isNum(true);
                mDialog.setOnInputClickListener();
                mDialog.show();
                mDialog.setOnCancelListener((View.OnClickListener) v -> mDialog.dismiss());
                mDialog.setInputListener(s -> {
                    // Values below 0.1 or above 300 only show a toast and leave the dialog open.
                    // For example, "150" sets rpm to 150 and closes the dialog.
                    if (Double.parseDouble(s) < 0.1){
                        Utils.show(getString(R.string.set_value));
                    }else if (Double.parseDouble(s) > 300){
                        Utils.show(getString(R.string.value_is_large_then_) + "300");
                    }else {
                        rpm = Float.parseFloat(s);
                        binding.tvRpm.setText(s+"rpm");
                        mDialog.dismiss();
                    }
                });
                break;
            case R.id.start_empty:
                // Starting locks add time, add start, the volume field and Complete, then runs at
                // a fixed 300 rpm with a zero duration. Stopping restores those controls and
                // enables Complete.
                if (!flagStart){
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
                    manualFlow(1,0,300f);
                }else {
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
                    manualFlow(0,0,300f);
                }
                break;
            case R.id.rl_add_time:
                if (timeDialog == null){
                    timeDialog = new DayOrTimePickerDialog(this);
                }
                // Builds the picker entries "1" to "60". The choice is parsed back into addTime.
                List list = new ArrayList();
                for (int i = 1; i <= 60; i++){
                    list.add(i+"");
                }
                timeDialog.initData(list);
                timeDialog.setColon("s");
                timeDialog.show();
                timeDialog.setCurrentItem(s -> {
                    addTime = Integer.parseInt(s);
                    binding.tvTime.setText(addTime+"s");
                });
                break;
            case R.id.tv_add_start:
                // addTime is never below 1 from the picker, but the status reply can set it from
                // device data.
                if (addTime <= 0){
                    return;
                }
                // The first tap starts a timed run. A second tap cancels the countdown, sends a
                // stop at the current rpm and restores the controls the same way onFinish does.
                if (!addStart){
                    isStart(addTime, true);
                }else {
                    addStart = false;
                    if (timer != null){
                        timer.cancel();
                        timer = null;
                    }
                    manualFlow(0,0,rpm);

                    binding.rlRotation.setOnClickListener(this);
                    binding.tvRotation.setTextColor(getResources().getColor(R.color.color_333333));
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
            case R.id.tv_complete:
                // An empty volume is ignored, and no progress dialog is shown.
                if (TextUtils.isEmpty(binding.etVolume.getText())){
                    return;
                }
                showProgressDialog(this, 0);
                dismissDelayDialog(30000);

                float frame;
                try {
                    // The flow is the volume divided by minutes. For example, 50 with addTime 10
                    // gives 50 / (10 / 60f) = 300. The float cast matters, because int 10 / 60 is
                    // 0.
                    frame = Float.parseFloat(binding.etVolume.getText().toString()) / ((float)addTime / 60);
                } catch (NumberFormatException e) {
                    // A volume that is not a number closes the dialog and sends nothing.
                    dismissProgressDialog();
                    return;
                }
                // The body is the position byte followed by frame and rpm, each from
                // Utils.longToBytes4, with a declared length of 9.
                commParams(Utils.sendData("08","13",9,Utils.bytesToHexFun2(new byte[]{(byte) position})) + Utils.longToBytes4(frame)+Utils.longToBytes4(rpm), bean.getIotId());
                break;

        }

    }

    /**
     * Locks every other control and counts down addTime seconds; onFinish unlocks them. With
     * manual false, only the UI and timer start, for a run the device already reports.
     */
    private void isStart(int addTime, boolean manual){
        addStart = true;
        binding.rlRotation.setOnClickListener(null);
        binding.tvRotation.setTextColor(getResources().getColor(R.color.color_b2b2b2));
        binding.startEmpty.setOnClickListener(null);
        binding.startEmpty.setTextColor(getResources().getColor(R.color.color_b2b2b2));
        binding.rlAddTime.setOnClickListener(null);
        binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
        binding.tvAddStart.setText(getString(R.string.dding));
        binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
        binding.etVolume.setEnabled(false);
        binding.tvComplete.setEnabled(false);
        binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);
        // Only a user-started run sends a start command. Its duration is addTime in milliseconds,
        // for example 10 s gives 10000.
        if (manual){
            manualFlow(1,addTime * 1000,rpm);
        }

       // The addTime parameter shadows the field. When a reply resumes a run, it holds the
       // remaining seconds while the field holds the total. Each tick shows the whole seconds left
       // in tvStartTime.
       timer = new CountDownTimer(addTime * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.tvStartTime.setText(
                        "" + millisUntilFinished / 1000 + "s");
            }
            public void onFinish() {
                addStart = false;
                binding.rlRotation.setOnClickListener(X2SRFlowCalibrationActivity.this);
                binding.tvRotation.setTextColor(getResources().getColor(R.color.color_333333));
                binding.startEmpty.setOnClickListener(X2SRFlowCalibrationActivity.this);
                binding.startEmpty.setTextColor(getResources().getColor(R.color.color_00AFFF));
                binding.rlAddTime.setOnClickListener(X2SRFlowCalibrationActivity.this);
                binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                binding.tvAddStart.setText(getString(R.string.add_start));
                binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                binding.etVolume.setEnabled(true);
                binding.tvComplete.setEnabled(true);
                binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                binding.tvStartTime.setText("");
            }
        }.start();
    }

    @Override
    protected void originalData(OriginalData originalData) {
        // Runs first for every reply, so the 30 s auto-dismiss only matters when no reply comes.
        dismissProgressDialog();
        byte[] bodyBytes = originalData.getBodyBytes();
        // A value of 1 in body byte 1 shows the conflict dialog and stops all further handling of
        // that reply, whatever its command.
        if (bodyBytes[1] == 0x01){
            RxDialogSure conflictDialog = new RxDialogSure(this);
            conflictDialog.setTitle(getString(R.string.x2sr_plan_clear));
            conflictDialog.setContent(getString(R.string.x2sr_plan_clear_conflict));
            conflictDialog.show();
            conflictDialog.setSureListener(v -> {
                conflictDialog.dismiss();
            });
            return;
        }
        if (originalData.getHeadBytes()[5] == 0x58 && originalData.getHeadBytes()[7] == 0x13){
            // This recomputes the flow exactly as the send did, from the current volume field and
            // addTime, so both must be unchanged between send and reply.
            float frame = Float.parseFloat(binding.etVolume.getText().toString()) / ((float)addTime / 60);
            // The ratio is flow over rpm, for example 300 / 150 = 2. An rpm of 0 gives Infinity or
            // NaN here.
            if (position == 0){
                X2SRRatio.getInstance().setDrainFlow(frame);
                X2SRRatio.getInstance().setDrainSpeedRatio(frame/rpm);
            }else if (position == 1){
                X2SRRatio.getInstance().setHydrateFlow(frame);
                X2SRRatio.getInstance().setHydrateSpeedRatio(frame/rpm);
            }
            // The caller sees RESULT_OK only after a "13" reply without a conflict.
            setResult(RESULT_OK);
            finish();
        }else if (originalData.getHeadBytes()[5] == 0x58 && originalData.getHeadBytes()[7] == 0x12){
            // Bytes 4–7 and 8–11 are each read as an unsigned big-endian value through a hex
            // string. For example, 20000 and 5000 show "20s", set addTime to 20 and resume a 15 s
            // countdown without resending the start.
            if (bodyBytes[3] == 1){//is start
                byte[] totalTime = new byte[]{bodyBytes[4], bodyBytes[5], bodyBytes[6], bodyBytes[7]};
                long time = Long.valueOf(Utils.bytesToHexFun2(totalTime),16);
                TextView tvTime = binding.tvTime;
                long seconds = time/1000;
                tvTime.setText(seconds+"s");
                byte[] startTime = new byte[]{bodyBytes[8], bodyBytes[9], bodyBytes[10], bodyBytes[11]};
                long sTime = Long.valueOf(Utils.bytesToHexFun2(startTime),16);
                addTime = (int) seconds;
                isStart((int) ((time-sTime)/1000), false);
            }
            // Sent after every "12" reply when workMode is 1, whether or not a run is active.
            if (workMode == 1){
                commParams(Utils.sendData("08","0a",1,"00"), bean.getIotId());
            }
        }else if (originalData.getHeadBytes()[5] == 0x58){
            // Other replies with head byte 5 equal to 0x58 match no case, so they only close the
            // progress dialog.
            switch (originalData.getHeadBytes()[7]){

            }
        }
    }

    private void manualFlow(int isStart, float time, float rpm){
        // A zero duration is sent as eight zero hex digits. Any other duration goes through
        // Utils.intToBytes2. The body is position, isStart, duration and then rpm, with a declared
        // length of 10.
        String frame = time == 0 ? "00000000" : Utils.bytesToHexFun2(Utils.intToBytes2(time));
        commParams(Utils.sendData("08","11",10,Utils.bytesToHexFun2(new byte[]{(byte) position, (byte) isStart})) + frame +  Utils.longToBytes4(rpm), bean.getIotId());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats the title back button's stop and "0a" sends before the default back handling
        // closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            if (flagStart){
                manualFlow(0,0,300f);
            }
            if (workMode == 1){
                commParams(Utils.sendData("08","0a",1,"01"), bean.getIotId());
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling prevents onTick and onFinish from touching the views after the screen is
        // destroyed.
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        unChannel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x2sr_flow_calibration;
    }
}
