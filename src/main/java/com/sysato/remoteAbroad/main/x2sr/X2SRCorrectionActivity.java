/*
 * Walks the user through a five-panel pump calibration for the current device and derives
 * corrected drain and hydrate flow rates from a measured volume. Panel changes are driven by
 * position through the tap handlers. Start sends run commands through commParams, and originalData
 * sends each following command when the device's reply arrives, matching the command code in the
 * reply header. The discharge run (index 0) is acknowledged before the salt run (index 1) is sent,
 * and a countdown then shows progress until the result panel appears. Correct sends the new drain
 * rate and, on its reply, the hydrate rate, saving both into the shared X2SRRatio before finishing
 * with RESULT_OK.
 */
package com.sysato.remoteAbroad.main.x2sr;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityX2srCorrectionBinding;
import com.sysato.remoteAbroad.dialog.CalibrationProgressDialog;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.X2SRRatio;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

public class X2SRCorrectionActivity extends BaseActivity<ActivityX2srCorrectionBinding> implements TextWatcher {

    /**
     * Index of the visible panel, 0 for line1 up to 4 for line5; back steps it down, while the
     * next buttons and the countdown's finish step it up.
     */
    private int position;
    private CalibrationProgressDialog progressDialog;
    private float progressNum;
    private CountDownTimer timer;
    private DeviceInfoBean bean;
    /**
     * Run lengths in milliseconds, computed from the exchange volume on Start and reused by
     * Correct to turn volumes into ml per minute.
     */
    private long dischargeTime,saltTime;
    /**
     * Pump addressed by the last run command, 0 for discharge and 1 for salt; originalData sends
     * the salt run only while it is still 0.
     */
    private int index;
    /**
     * isStop makes the next run reply stop the salt pump instead of starting it; changeMode
     * records that work mode 1 has been restored; modeLeft records that the mode switch was sent
     * on Start.
     */
    private boolean isStop,changeMode,modeLeft;
    private int workMode;
    /**
     * The Rmp values are flow divided by speed ratio and stay fixed, so corrected ratios keep the
     * same speed; ml_min carries a rate between the two correction replies; difference is half the
     * measured volume change.
     */
    private float dischargeRmp,saltRmp,ml_min,difference;
    private X2SRRatio ratio;
    /**
     * False means the next 0x13 reply answers the drain correction, true means it answers the
     * hydrate one; reset on each Correct tap.
     */
    private boolean  flagExecute;

    @Override
    public int getLayoutId() {
        return R.layout.activity_x2sr_correction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        ratio = X2SRRatio.getInstance();
        workMode = ratio.getWorkMode();
        // Example: drain flow 100 with speed ratio 2 gives dischargeRmp 50; a corrected flow of 96
        // later stores ratio 96 / 50, so flow over ratio is still 50.
        dischargeRmp = ratio.getDrainFlow() / ratio.getDrainSpeedRatio();
        saltRmp = ratio.getHydrateFlow() / ratio.getHydrateSpeedRatio();
        registerListener();
        binding.title.setTitle(getString(R.string.x2sr_corre));
        // Attention dialog shown once on entry; its confirm button only dismisses it.
        final RxDialogSure rx = new RxDialogSure(this);
        rx.show();
        rx.setTitle(getString(R.string.x2sr_attention));
        rx.setContent(getString(R.string.x2sr_cali_corre));
        rx.setSureListener(v -> rx.dismiss());


        binding.title.ivBack.setOnClickListener(this);
        binding.tvFirstNext.setOnClickListener(this);
        binding.tvHave.setOnClickListener(this);
        // The same watcher is attached to all three inputs, so any edit re-checks every button's
        // enabled state.
        binding.etInit.addTextChangedListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
        binding.etExchange.addTextChangedListener(this);
        binding.tvCorrect.setOnClickListener(this);
        binding.etNewVolume.addTextChangedListener(this);

        progressDialog = new CalibrationProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);

        // Stop cancels the countdown and sends the discharge command with run flag 0; because
        // isStop is set, its reply then sends the salt command with flag 0 as well.
        progressDialog.setOnStopClickListener(v -> {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            isStop = true;
            progressNum = 0;
            progressDialog.dismiss();
            index = 0;
            float vol = getExchangeValue();
            // The time field is recomputed in milliseconds from the current exchange volume and
            // drain flow.
            String timeHex = Utils.bytesToHexFun2(Utils.intToBytes2(vol / ratio.getDrainFlow() * 60 * 1000));
            commParams(Utils.sendData("08", "11", 10,
                    Utils.bytesToHexFun2(new byte[]{(byte) index, (byte) 0})) + timeHex
                    + Utils.longToBytes4(dischargeRmp), bean.getIotId());
        });

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                // On the first panel back closes the screen; otherwise it shows the previous panel
                // and clears that panel's input, which disables its button again through
                // onTextChanged.
                if (position == 0)
                    finish();
                else {
                    position--;
                    if (position == 0) {
                        binding.line5.setVisibility(View.GONE);
                        binding.line4.setVisibility(View.GONE);
                        binding.line3.setVisibility(View.GONE);
                        binding.line2.setVisibility(View.GONE);
                        binding.line1.setVisibility(View.VISIBLE);
                    } else if (position == 1) {
                        binding.line5.setVisibility(View.GONE);
                        binding.line4.setVisibility(View.GONE);
                        binding.line3.setVisibility(View.GONE);
                        binding.line2.setVisibility(View.VISIBLE);
                        binding.line1.setVisibility(View.GONE);
                        binding.etInit.setText("");
                    } else if (position == 2) {
                        binding.line5.setVisibility(View.GONE);
                        binding.line4.setVisibility(View.GONE);
                        binding.line3.setVisibility(View.VISIBLE);
                        binding.line2.setVisibility(View.GONE);
                        binding.line1.setVisibility(View.GONE);
                        binding.etExchange.setText("");
                    } else if (position == 3) {
                        binding.line5.setVisibility(View.GONE);
                        binding.line4.setVisibility(View.VISIBLE);
                        binding.line3.setVisibility(View.GONE);
                        binding.line2.setVisibility(View.GONE);
                        binding.line1.setVisibility(View.GONE);
                        binding.etNewVolume.setText("");
                    }
                }
                break;
            case R.id.tv_first_next:
                position++;
                binding.line5.setVisibility(View.GONE);
                binding.line4.setVisibility(View.GONE);
                binding.line3.setVisibility(View.GONE);
                binding.line2.setVisibility(View.VISIBLE);
                binding.line1.setVisibility(View.GONE);
                break;
            case R.id.tv_have:
                position++;
                binding.line5.setVisibility(View.GONE);
                binding.line4.setVisibility(View.GONE);
                binding.line3.setVisibility(View.VISIBLE);
                binding.line2.setVisibility(View.GONE);
                binding.line1.setVisibility(View.GONE);
                break;
            case R.id.tv_next:
                position++;
                binding.line5.setVisibility(View.GONE);
                binding.line4.setVisibility(View.VISIBLE);
                binding.line3.setVisibility(View.GONE);
                binding.line2.setVisibility(View.GONE);
                binding.line1.setVisibility(View.GONE);
                break;
            case R.id.tv_start:
                showProgressDialog(this,0);
                dismissDelayDialog(60 * 1000);
                // Example: exchange 300 ml at drain flow 100 ml/min gives 300 / 100 * 60 * 1000 =
                // 180000 ms; the cast drops any fraction of a millisecond.
                dischargeTime = (long) (getExchangeValue() / ratio.getDrainFlow() * 60 * 1000);
                saltTime = (long) (getExchangeValue() / ratio.getHydrateFlow() * 60 * 1000);

                // In work mode 1 the device is first switched with command 0a value 00, and the
                // discharge run is sent only once that reply reaches originalData.
                if (workMode == 1) {
                    modeLeft = true;
                    commParams(Utils.sendData("08", "0a", 1, "00"), bean.getIotId());
                } else {
                    // Payload: pump index, run flag 1, the run time in hex, then the speed.
                    String timeHex = Utils.bytesToHexFun2(Utils.intToBytes2(dischargeTime));
                    index = 0;
                    commParams(Utils.sendData("08", "11", 10,
                            Utils.bytesToHexFun2(new byte[]{(byte) index, (byte) 1})) + timeHex
                            + Utils.longToBytes4(dischargeRmp), bean.getIotId());
                }
                break;
            case R.id.tv_correct:
                // etInit and etExchange were filled on earlier panels, whose buttons stay disabled
                // while their fields are empty.
                if (!TextUtils.isEmpty(binding.etNewVolume.getText())) {
                    showProgressDialog(this, 0);
                    flagExecute = false;
                    dismissDelayDialog(60 * 1000);
                    float initial = Float.parseFloat(binding.etInit.getText().toString());
                    float newVol = Float.parseFloat(binding.etNewVolume.getText().toString());
                    // Example: initial 50 and new 70 give difference 10; with exchange 300 and
                    // dischargeTime 180000 ms (3 min), the drain rate becomes (300 - 10) / 3 ≈
                    // 96.67 ml/min.
                    difference = (newVol - initial) / 2;
                    float salt = getExchangeValue();
                    ml_min = (salt - difference) / (dischargeTime / 60000f);
                    // Drain correction: index 0, the new rate, then the unchanged speed; the
                    // hydrate correction follows from originalData.
                    commParams(Utils.sendData("08", "13", 9, Utils.bytesToHexFun2(new byte[]{(byte) 0})) +
                            Utils.longToBytes4(ml_min) + Utils.longToBytes4(dischargeRmp), bean.getIotId());
                }
                break;
        }
    }

    private float getExchangeValue() {
        // Float.parseFloat throws NumberFormatException for text that is not a number.
        return  Float.parseFloat(binding.etExchange.getText().toString());
    }

    @Override
    protected void originalData(OriginalData originalData) {
        byte[] bodyBytes = originalData.getBodyBytes();
        // A non-zero first body byte is an error status: the spinner closes, the code is reported,
        // and no further command is sent.
        if (bodyBytes[0] != 0) {
            dismissProgressDialog();
            Utils.errorCode(bodyBytes[0]);
            return;
        }
        // Reply to the mode switch: unless this is the restore, the discharge run starts here as
        // Start does in the other modes.
        if(originalData.getHeadBytes()[5] == 0x58 && originalData.getHeadBytes()[7] == (byte)0x0a){
            if (!changeMode){
                index = 0;
                String timeHex = Utils.bytesToHexFun2(Utils.intToBytes2(dischargeTime));
                commParams(Utils.sendData("08", "11", 10,
                        Utils.bytesToHexFun2(new byte[]{(byte) index, (byte) 1})) + timeHex
                        + Utils.longToBytes4(dischargeRmp), bean.getIotId());
                return;
            }
        }else if(originalData.getHeadBytes()[5] == 0x58 && originalData.getHeadBytes()[7] == (byte)0x11){
            // Only the first 0x11 reply, for discharge, starts the salt run; the salt run's own
            // reply finds index 1 and does nothing.
            if (index==0){
                dismissProgressDialog();
                index = 1;
                String timeHex = Utils.bytesToHexFun2(Utils.intToBytes2(saltTime));
                // The run flag is 0 after Stop, so the salt pump is stopped instead of started.
                commParams(Utils.sendData("08", "11", 10,
                        Utils.bytesToHexFun2(new byte[]{(byte) index, (byte) (isStop ? 0 : 1)})) + timeHex
                        + Utils.longToBytes4(saltRmp), bean.getIotId());

                if (!isStop) {
                    progressDialog.show();
                    // The countdown lasts as long as the longer of the two runs.
                    setTimer(Math.max(dischargeTime,saltTime));
                }
                // Cleared so the next Start runs normally.
                isStop=false;
            }
        }else if (originalData.getHeadBytes()[5] == 0x58 && originalData.getHeadBytes()[7] == 0x13) {
           if (!flagExecute){
               flagExecute = true;
               ratio.setDrainFlow(ml_min);
               ratio.setDrainSpeedRatio(ml_min/dischargeRmp);

               float salt = getExchangeValue();
               // Example continued: with saltTime 120000 ms (2 min), the hydrate rate becomes (300
               // + 10) / 2 = 155 ml/min.
               ml_min = (salt + difference) / (saltTime / 60000f);
               commParams(Utils.sendData("08", "13", 9, Utils.bytesToHexFun2(new byte[]{(byte) 1})) +
                       Utils.longToBytes4(ml_min) + Utils.longToBytes4(saltRmp), bean.getIotId());
           }else {
               dismissProgressDialog();
               ratio.setHydrateFlow(ml_min);
               ratio.setHydrateSpeedRatio(ml_min / saltRmp);

               // Switching back to mode 1 with value 01 and setting changeMode keeps onDestroy
               // from sending it a second time.
               if (workMode ==1){
                   changeMode = true;
                   commParams(Utils.sendData("08", "0a", 1, "01"), bean.getIotId());
               }
               setResult(RESULT_OK);
               finish();
           }
        }
    }

    private void setTimer(long time) {
        float maxProgress = 100;
        // Equal steps per one-second tick. Example: 180000 ms gives 100 / 180 ≈ 0.56 per tick, and
        // once the sum passes 99 it is pinned at 100.
        final float step = maxProgress / (float) (time * 1.0f / 1000);
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                progressNum = progressNum + step;
                if (progressNum > 99) {
                    progressNum = 100;
                }
                if(progressDialog!=null){
                    progressDialog.setMaxProgress((int) progressNum);
                }
            }

            @Override
            public void onFinish() {
                progressNum = 0;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Moves to the result panel line5, where the new volume is entered for Correct.
                position++;
                binding.line5.setVisibility(View.VISIBLE);
                binding.line4.setVisibility(View.GONE);
                binding.line3.setVisibility(View.GONE);
                binding.line2.setVisibility(View.GONE);
                binding.line1.setVisibility(View.GONE);
                if (timer != null) {
                    timer = null;
                }
            }
        }.start();
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Each button is enabled exactly while its own input is non-empty.
        if (binding.etInit.getText().length() > 0) {
            binding.tvNext.setEnabled(true);
        } else {
            binding.tvNext.setEnabled(false);
        }
        if (binding.etExchange.getText().length() > 0) {
            binding.tvStart.setEnabled(true);
        } else {
            binding.tvStart.setEnabled(false);
        }
        if (binding.etNewVolume.getText().length() > 0) {
            binding.tvCorrect.setEnabled(true);
        } else {
            binding.tvCorrect.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores work mode 1 if the wizard closes without the correction having restored it.
        if (workMode == 1 && modeLeft && !changeMode) {
            changeMode = true;
            commParams(Utils.sendData("08", "0a", 1, "01"), bean.getIotId());
        }
        unChannel();
        // Cancelling stops onFinish from changing views after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
