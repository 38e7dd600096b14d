/*
 * Lets the user set the discharge working volume and its auto switch for the current device, and
 * sends both together in command 0f whenever either one changes. The starting values come from the
 * intent extras "autoSwitch" and "volume". A reply whose header carries command 0f marks the
 * settings as applied. On leaving, operating returns them as "disVolume" and "autoSwitch" with
 * RESULT_OK, or returns result code 999 if no such reply came.
 */
package com.sysato.remoteAbroad.main.x2sr;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityX2srDischargeSetBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

public class X2SRDischargeSetActivity extends BaseActivity<ActivityX2srDischargeSetBinding> {

    private CommonDialog mDialog;
    private DeviceInfoBean bean;
    private float volume;
    /**
     * 1 means on and 0 means off; sent as the byte "01" or "00".
     */
    private int autoSwitch;
    /**
     * Set once the device acknowledges a 0f command; decides which result leaving returns.
     */
    private boolean isOperating;

    @Override
    public int getLayoutId() {
        return R.layout.activity_x2sr_discharge_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        autoSwitch = getIntent().getIntExtra("autoSwitch", 0);
        volume = getIntent().getFloatExtra("volume", 0);
        binding.title.setTitle(getString(R.string.wc_discharge_set));
        binding.rlWorking.setOnClickListener(this);
        binding.title.ivBack.setOnClickListener(this);
        if (autoSwitch == 1) {
            binding.cbSwitch.setChecked(true);
        } else {
            binding.cbSwitch.setChecked(false);
        }
        binding.tvTime.setText(volume + "ml");

        // The listener is attached after the initial setChecked, and the isPressed check skips
        // changes that were not made by touch, so only user toggles send a command.
        binding.cbSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!compoundButton.isPressed())return;
            showProgressDialog(this,0);
            dismissDelayDialog(60000);
            if (b) {
                autoSwitch = 1;
            } else {
                autoSwitch = 0;
            }
            // Payload: the switch flag followed by the current volume, so the volume is resent
            // unchanged.
            commParams(Utils.sendData("08", "0f", 5, "0" + autoSwitch) +
                    Utils.longToBytes4(volume), bean.getIotId());
        });
        registerListener();
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_working:
                if (mDialog == null) {
                    mDialog = new CommonDialog(this);
                }
                mDialog.setTitle(getString(R.string.x2sr_working_volume) + "(ml)");
                mDialog.isNum(true);
                mDialog.setOnInputClickListener();
                mDialog.setOnCancelListener((View.OnClickListener) v -> mDialog.dismiss());
                // Accepts values from 0.1 up to just under 100000; outside that range a message is
                // shown and the dialog stays open. Example: "0.05" is rejected, while "250" is
                // sent and shown as 250ml.
                mDialog.setInputListener(content -> {
                    if(Float.parseFloat(content)< 0.1){
                        Utils.show(getString(R.string.set_value));
                        return;
                    }else if (Float.parseFloat(content) >= 100000) {
                        Utils.show(getString(R.string.value_is_large_then_) + 100000);
                        return;
                    }
                    showProgressDialog(this,0);
                    dismissDelayDialog(60000);
                    volume = Float.parseFloat(content);
                    binding.tvTime.setText(content + "ml");
                    mDialog.dismiss();
                    commParams(Utils.sendData("08", "0f", 5, "0" + autoSwitch) +
                            Utils.longToBytes4(volume), bean.getIotId());
                });
                mDialog.show();
                break;
            case R.id.iv_back:
                operating();
                finish();
                break;
        }
    }

    /**
     * Called before finish on every exit path, so the caller always gets one of the two results.
     */
    private void operating() {
        if (isOperating) {
            Intent intent = new Intent();
            intent.putExtra("disVolume", volume);
            intent.putExtra("autoSwitch", autoSwitch);
            setResult(RESULT_OK, intent);
        } else {
            setResult(999);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back also sets the result, then passes the key on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            operating();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void originalData(OriginalData originalData) {
        // Every reply closes the spinner, but only a 0f reply marks the change applied.
        dismissProgressDialog();
        if (originalData.getHeadBytes()[5] == 0x58 && originalData.getHeadBytes()[7] == 0x0f){
            isOperating = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unChannel();
    }
}
