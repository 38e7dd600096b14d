/*
 * Drives the S.B. pump calibration screen, which has two pump actions: an emptying toggle and a
 * timed add run. Whichever action is running locks the controls of the other by removing click
 * listeners, greying text and disabling the volume field and the complete button. Both actions
 * unlock when stopped, and the add run also unlocks when its timer finishes. A timed add uses
 * addTime, which defaults to 10 s and can be picked from 1 to 60 s. isStart calls manualFlow with
 * the time in milliseconds and runs a CountDownTimer that shows the seconds left. Typing in the
 * volume field enables the complete button, and onDestroy closes the channel and cancels any
 * running timer.
 */
package com.sysato.remoteAbroad.main.kh;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityCalibParamSetBinding;
import com.sysato.remoteAbroad.dialog.DayOrTimePickerDialog;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : SB泵标定参数设置
 */
public class CalibParamSetActivity extends BaseActivity<ActivityCalibParamSetBinding> implements TextWatcher {

    /**
     * flagStart is true while emptying runs; addStart is true while a timed add runs. Each decides
     * whether its button starts or stops its action.
     */
    private boolean flagStart, addStart;
    private DeviceInfoBean bean;
    /**
     * Seconds for a timed add, 10 by default until the picker sets another value.
     */
    private int addTime;
    private DayOrTimePickerDialog timeDialog;
    /**
     * Non-null only while an add countdown is running; it is nulled when the run is stopped or the
     * screen is destroyed.
     */
    private CountDownTimer timer = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();

    }

    @Override
    protected void initEvents() {
        binding.title.setTitle("S.B. Pump " + getString(R.string.kh_cali));
        binding.title.ivBack.setBackgroundResource(R.drawable.nav_btn_back_green);

        binding.startEmpty.setOnClickListener(this);
        binding.rlAddTime.setOnClickListener(this);
        binding.tvAddStart.setOnClickListener(this);
        binding.tvComplete.setOnClickListener(this);
        binding.etVolume.addTextChangedListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        bean = MyApplication.getInstance().getDeviceInfo();
        addTime = 10;
        // Without device info no listener is registered, and unChannel still runs in onDestroy.
        if (bean != null) {
            registerListener();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.start_empty) {
            if (!flagStart) {
                binding.startEmpty.setText(getString(R.string.click_to_stop));
                // Clearing the listener blocks taps on the row; the stop branch reattaches this
                // activity so the row works again.
                binding.rlAddTime.setOnClickListener(null);
                binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                binding.tvAddStart.setOnClickListener(null);
                binding.tvAddStart.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                binding.etVolume.setEnabled(false);
                binding.tvComplete.setEnabled(false);
                flagStart = true;
                // Emptying runs with no time limit (time 0) until it is tapped again, which sends
                // manualFlow(0, 0).
                manualFlow(1, 0);
            } else {
                flagStart = false;
                binding.startEmpty.setText(getString(R.string.start_emptying));
                binding.rlAddTime.setOnClickListener(this);
                binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                binding.tvAddStart.setOnClickListener(this);
                binding.tvAddStart.setTextColor(getResources().getColor(R.color.color_40A6B3));
                binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                binding.etVolume.setEnabled(true);
                binding.tvComplete.setEnabled(true);
                manualFlow(0, 0);
            }
        } else if (id == R.id.rl_add_time) {
            if (timeDialog == null) {
                timeDialog = new DayOrTimePickerDialog(this);
            }
            // The list is rebuilt on each open, with entries "1" to "60". A pick such as "25" sets
            // addTime to 25 and shows "25s".
            List<String> list = new ArrayList<>();
            // The picker offers 1 to 60 seconds, so a picked addTime is never below 1.
            for (int i = 1; i <= 60; i++) {
                list.add(""+i);
            }
            timeDialog.initData(list);
            timeDialog.setColon("s");
            timeDialog.show();
            timeDialog.setCurrentItem(time -> {
                addTime = Integer.parseInt(time);
                binding.tvTime.setText(addTime+"s");
            });
        } else if (id == R.id.tv_add_start) {
            // Guards against a zero or negative add time.
            if (addTime <= 0) {
                return;
            }
            if (!addStart) {
                isStart(addTime);
            } else {
                addStart = false;
                // Cancelling first stops onTick from writing the seconds again after the label is
                // cleared below, and keeps onFinish from running a second time.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                manualFlow(0, 0);
                binding.startEmpty.setOnClickListener(this);
                binding.startEmpty.setTextColor(getResources().getColor(R.color.color_40A6B3));
                binding.rlAddTime.setOnClickListener(this);
                binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                binding.tvAddStart.setText(getString(R.string.add_start));
                binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                binding.etVolume.setEnabled(true);
                binding.tvComplete.setEnabled(true);
                binding.tvStartTime.setText("");
            }
        } else if (id == R.id.tv_complete) {
            if (TextUtils.isEmpty(binding.etVolume.getText())) {
                return;
            }
        }
    }

    /**
     * 添加开始
     *
     * @param time
     */
    private void isStart(int time) {
        // Set before the timer starts, so a second tap on the add button takes the stop branch.
        addStart = true;
        binding.startEmpty.setOnClickListener(null);
        binding.startEmpty.setTextColor(getResources().getColor(R.color.color_b2b2b2));
        binding.rlAddTime.setOnClickListener(null);
        binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
        binding.tvAddStart.setText(getString(R.string.dding));
        binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
        binding.etVolume.setEnabled(false);
        binding.tvComplete.setEnabled(false);
        // manualFlow takes milliseconds, e.g. 10 s becomes 10,000.
        manualFlow(1, time * 1000);
        // The long multiply sets the countdown length, e.g. 10,000 ms with a tick every 1,000 ms.
        timer = new CountDownTimer(time * 1000L, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division drops the fraction, so 9,600 ms left shows as "9s".
                binding.tvStartTime.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Natural end of the run: the same unlock steps as the manual stop, except that
                // manualFlow(0, 0) is not sent.
                addStart = false;
                binding.startEmpty.setOnClickListener(CalibParamSetActivity.this);
                binding.startEmpty.setTextColor(getResources().getColor(R.color.color_40A6B3));
                binding.rlAddTime.setOnClickListener(CalibParamSetActivity.this);
                binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                binding.tvAddStart.setText(getString(R.string.add_start));
                binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                binding.etVolume.setEnabled(true);
                binding.tvComplete.setEnabled(true);
                binding.tvStartTime.setText("");
            }
        };
        timer.start();
    }

    /**
     * 手动开始
     *
     * @param orientation
     * @param time
     */
    private void manualFlow(int orientation, float time) {
        // Calls with time 0, used by emptying and by stop, skip the conversion.
        if (time != 0) {
            Utils.bytesToHexFun2(Utils.intToBytes2(time));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unChannel();
        // Stops the countdown so its callbacks do not touch views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Any non-empty text enables the complete button and tints it; clearing the field disables
        // it again.
        if (charSequence.length() > 0) {
            binding.tvComplete.setEnabled(true);
            binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_40a6b3);
        } else {
            binding.tvComplete.setEnabled(false);
            binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_daebed);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calib_param_set;
    }

    @Override
    protected void originalData(OriginalData data) {

    }

}
