/*
 * Lets the user switch five device pumps on and off, and keeps the switches in step with device
 * replies. initEvents reads the device from the application, sends every checkbox change to
 * onCheckedChanged and starts periodic resend, which queries the pump states. Each user toggle
 * sends a set command for one pump. originalData decodes replies whose head marks command 0x04
 * into the binding. The pump codes 00 to 04 used when sending are the same ids read back, so both
 * directions agree on which pump is which.
 */
package com.sysato.remoteAbroad.main.kh;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityKhRunPumpBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

public class KHRunPumpActivity extends BaseActivity<ActivityKhRunPumpBinding> implements
        CompoundButton.OnCheckedChangeListener {

    /**
     * Device whose iot id addresses every command; it is set in initEvents before resend can use
     * it.
     */
    private DeviceInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.title.setTitle(getString(R.string.kh_run_pump));
        binding.title.ivBack.setBackgroundResource(R.drawable.nav_btn_back_green);
        binding.cbMixing.setOnCheckedChangeListener(this);
        binding.cbSalt.setOnCheckedChangeListener(this);
        binding.cbSodium.setOnCheckedChangeListener(this);
        binding.cbWast.setOnCheckedChangeListener(this);
        binding.cbSolution.setOnCheckedChangeListener(this);
        registerListener();
        startResend();
    }

    @Override
    protected void resend() {
        // Queries the state of all pumps; the five payload bytes list pump ids 0 to 4, the same
        // ids that originalData maps back to switches.
        commParams(Utils.sendData("0a", "04", 5, "0001020304"), bean.getIotId());
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Only changes made by a touch send a command; changes made by code return here.
        if (!button.isPressed()) return;
        String val = "";
        // An id outside the switch keeps this default "00", which is the salt pump code.
        String type = "00";
        switch (button.getId()) {
            case R.id.cb_salt:
                type = "00";
                binding.setSaltPump(isChecked);
                break;
            case R.id.cb_mixing:
                type = "04";
                binding.setMixingPump(isChecked);
                break;
            case R.id.cb_sodium:
                type = "03";
                binding.setSodiumPump(isChecked);
                break;
            case R.id.cb_solution:
                type = "02";
                binding.setTestPump(isChecked);
                break;
            case R.id.cb_wast:
                type = "01";
                binding.setWastPump(isChecked);
                break;
        }
        val = isChecked ? "01" : "00";
        // The length 6 counts the pump code, the on/off byte and the four zero bytes appended
        // after them; for example, switching the mixing pump on sends type 04, value 01, then
        // 00000000.
        commParams(Utils.sendData("0a", "05", 6, type, val) + "00000000", bean.getIotId());
    }

    @Override
    protected void originalData(OriginalData mData) {
        dismissProgressDialog();
        final byte[] headBytes = mData.getHeadBytes();
        byte[] bodys = mData.getBodyBytes();
        // Only replies to the pump query, with command byte 0x04 at head offset 7, update the
        // switches; the binding changes are posted to the UI thread.
        if (headBytes[5] == 0x5A && headBytes[7] == 0x04) {
            runOnUiThread(() -> {
                // each pump record is 10 bytes: pump id followed by its on/off state
                for (int i = 0; i < bodys[2]; i++) {
                    // bodys[2] holds the record count; record i has its pump id at 3 + i*10 and
                    // its state at 4 + i*10, so the second record reads offsets 13 and 14. Records
                    // with unknown ids are skipped.
                    if (bodys[3 + i * 10] == 0) {
                        binding.setSaltPump(bodys[4 + i * 10] == 0x01);
                    } else if (bodys[3 + i * 10] == 1) {
                        binding.setWastPump(bodys[4 + i * 10] == 0x01);
                    } else if (bodys[3 + i * 10] == 2) {
                        binding.setTestPump(bodys[4 + i * 10] == 0x01);
                    } else if (bodys[3 + i * 10] == 3) {
                        binding.setSodiumPump(bodys[4 + i * 10] == 0x01);
                    } else if (bodys[3 + i * 10] == 4) {
                        binding.setMixingPump(bodys[4 + i * 10] == 0x01);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kh_run_pump;
    }

}
