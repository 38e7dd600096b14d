/*
 * Asks the device for its KH calibration values, keeps the numbers from the reply, and enables the
 * calibrate button only once a value has been typed. Setup shows a progress dialog and starts the
 * resend cycle that issues the read request. Each reply dismisses the dialog, and a reply with
 * header code 0x07 fills the KH value and offset fields.
 */
package com.sysato.remoteAbroad.main.kh;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityKhCalibrationParamBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

public class KHCalibrationParamActivity extends BaseActivity<ActivityKhCalibrationParamBinding> implements TextWatcher {


    private DeviceInfoBean bean;
    /**
     * Filled only from a 0x07 reply; each holds the result of getUnsigned32 stored as a float.
     */
    private float KHValue, offset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.title.setTitle("KH " + getString(R.string.kh_cali));
        binding.title.ivBack.setBackgroundResource(R.drawable.nav_btn_back_green);
        binding.title.vLin.setVisibility(View.GONE);
        binding.tvCalib.setOnClickListener(this);
        binding.etValue.addTextChangedListener(this);

        showProgressDialog(this, 0);
        dismissDelayDialog(30000);

        registerListener();
        startResend();
    }

    @Override
    protected void resend() {
        // Read request issued by the resend cycle started in initEvents: command "07" with third
        // argument 0 and no payload.
        commParams(Utils.sendData("0a", "07", 0), bean.getIotId());
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text enables the button and empty text disables it, so clearing the field turns it
        // back off.
        if (s.length() > 0) {
            binding.tvCalib.setEnabled(true);
        } else {
            binding.tvCalib.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kh_calibration_param;
    }

    @Override
    protected void originalData(OriginalData originalData) {
        byte[] bodyBytes = originalData.getBodyBytes();
        dismissProgressDialog();
        if (originalData.getHeadBytes()[5] == 0x5A && originalData.getHeadBytes()[7] == 0x07) {
            // Body bytes 2–5 hold the KH value and bytes 10–13 the offset, each combined by
            // getUnsigned32; bytes 6–9 are not read here.
            KHValue = Utils.getUnsigned32(bodyBytes[2], bodyBytes[3], bodyBytes[4], bodyBytes[5]);
            offset = Utils.getUnsigned32(bodyBytes[10], bodyBytes[11], bodyBytes[12], bodyBytes[13]);
        }
    }
}
