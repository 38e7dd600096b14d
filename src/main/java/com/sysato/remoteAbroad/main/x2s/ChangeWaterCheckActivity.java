/*
 * Runs a pump calibration test for the current device. The start button sends command 28 with a
 * start or stop flag, and starts or cancels a countdown of leftTime plus rightTime seconds taken
 * from the intent. When the countdown ends, the button and flags reset. The user then types the
 * measured volume difference, and the complete button sends command 0f with a direction byte and a
 * value derived from singePlan and one pump's time. The device reply to 0f closes the screen,
 * after a dialog if its body flag is set.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityChangeWaterCheckBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

public class ChangeWaterCheckActivity extends BaseActivity<ActivityChangeWaterCheckBinding> implements TextWatcher {
    private DeviceInfoBean bean;
    /**
     * Base amount from the intent; each tap on complete starts again from it.
     */
    private long singePlan;
    private CountDownTimer timer;
    private int startIndex;
    /**
     * Whether a run is in progress; together with startIndex it decides whether the next tap sends
     * start (1) or stop (0).
     */
    private boolean isStart;
    private float leftTime;
    private float rightTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_water_check;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.plan_test));
        binding.tvStartWater.setOnClickListener(this);
        binding.tvComplete.setOnClickListener(this);

        bean = MyApplication.getInstance().getDeviceInfo();
        if (Utils.getCurrentLanguage(this).startsWith("zh")) {
            binding.ivWaterLine.setBackgroundResource(R.drawable.water_line);
        } else {
            binding.ivWaterLine.setBackgroundResource(R.drawable.water_line_en);
        }

        // Builds the input rules for the volume field; the length filter caps it at eight
        // characters.
        binding.etVolume.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A leading "." or "0" becomes "0.", so typing 0 then 5 gives "0.5" and "05"
                // cannot be entered.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (source.toString().equals("0") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Once the text holds a dot and one digit after it, any further typed character is
                // dropped, e.g. "1.5" cannot become "1.55" or "11.5".
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 2) {
                        return "";
                    }
                }
                // Null keeps the typed text unchanged.
                return null;
            }
        }, new InputFilter.LengthFilter(8)});

        binding.etVolume.addTextChangedListener(this);

        // Stays disabled until onTextChanged sees text in the volume field.
        binding.tvComplete.setEnabled(false);
        registerListener();
        leftTime = getIntent().getFloatExtra("leftTime", 0);
        rightTime = getIntent().getFloatExtra("rightTime", 0);
        singePlan = getIntent().getLongExtra("singePlan", 0);

        // Only builds the timer; it starts on the first tap of the start button.
        runTime(leftTime + rightTime);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_start_water://开始换水
                // The first tap starts the run and the countdown; a second tap stops both. Either
                // way the command below carries the new startIndex.
                if (!isStart) {
                    binding.tvStartWater.setText(getString(R.string.on_change_water));
                    isStart = true;
                    startIndex = 1;
                    timer.start();
                } else {
                    binding.tvStartWater.setText(getString(R.string.exchange_water));
                    isStart = false;
                    startIndex = 0;
                    timer.cancel();
                }
                // Payload is startIndex and a zero byte as hex, followed by Utils.longToBytes4 of
                // 0.
                String commPlay = Utils.sendData("08", "28", 6, Utils.bytesToHexFun2(new byte[]{(byte) (startIndex), 0}));
                commPlay += Utils.longToBytes4(0f);

                commParams(commPlay, bean.getIotId());
                break;
            case R.id.tv_complete:
                // An empty field or text that does not parse as a number shows the same notice and
                // sends nothing.
                if (TextUtils.isEmpty(binding.etVolume.getText().toString())) {
                    Utils.show(getString(R.string.value_is_null));
                    return;
                }
                float value = 0;
                short desEnd = 0;
                float waterId;
                double entered;
                try {
                    entered = Double.parseDouble(binding.etVolume.getText().toString());
                } catch (NumberFormatException e) {
                    Utils.show(getString(R.string.value_is_null));
                    return;
                }
                long plan = singePlan;
                // A positive entry uses the right pump's time and direction 1; otherwise the left
                // pump's time and direction 0 are used.
                if (entered > 0) {
                    // plan is a long, so the compound assignment truncates, e.g. 1000 + 50.5
                    // gives 1050. Each tap starts again from singePlan. For example,
                    // 1050 with rightTime 30 gives a value of 2100.
                    plan += Float.parseFloat(binding.etVolume.getText().toString());
                    value = (plan * 60L) / rightTime;
                    desEnd = 1;
                } else {
                    // Subtracting a negative entry also increases plan by its magnitude. Zero
                    // also takes this branch, using leftTime and desEnd 0.
                    plan -= Float.parseFloat(binding.etVolume.getText().toString());
                    value = (plan * 60L) / leftTime;
                    desEnd = 0;
                }
                waterId = 360f;
                // Payload is the direction byte, then waterId and value, each through
                // Utils.longToBytes4.
                String commParams = Utils.sendData("08", "0f", 9, Utils.bytesToHexFun2(new byte[]{(byte) desEnd}));
                commParams += Utils.longToBytes4(waterId);
                commParams += Utils.longToBytes4(value);
                commParams(commParams, bean.getIotId());
                break;
        }
    }

    @Override
    protected void originalData(OriginalData ev) {
        // Handles only the reply to command 0f; the progress dialog is closed for every reply.
        if ((ev.getHeadBytes()[5] == (byte) 0x58) && (ev.getHeadBytes()[7] == (byte) 0x0f)) {
            // With the body flag set, the screen closes only after the dialog is confirmed;
            // otherwise it closes at once.
            if (ev.getBodyBytes()[1] == (byte) 0x01) {
                RxDialogSure sure = new RxDialogSure(this);
                sure.setTitle("校准成功");
                sure.setContent("单个换水计划执行时长超过了59分钟，换水计划已清空，请重新设置换水计划");
                sure.getSureView().setOnClickListener(view -> {
                    sure.dismiss();
                    finish();
                });
                sure.show();
            } else {
                finish();
            }
        }
        dismissProgressDialog();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Enables the complete button and shows its active background whenever the field has text,
        // and reverses both when it is emptied.
        if (s.length() > 0) {//输入框输入内容后更改
            binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
            binding.tvComplete.setEnabled(true);
        } else {
            binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);
            binding.tvComplete.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 倒计时
     *
     */
    private void runTime(float totalTime) {

        // Counts down the total seconds, e.g. 45.5 becomes 45500 ms; onTick does nothing, so only
        // the finish matters.
        timer = new CountDownTimer((long) (totalTime * 1000), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Resets the button text and flags so the next tap sends a start command again.
                binding.tvStartWater.setText("开始换水");
                isStart = false;
                startIndex = 0;
            }

        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown, so onFinish cannot touch the binding after the screen is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        unChannel();
    }

}
