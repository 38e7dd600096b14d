/*
 * Calibrates the temperature reading through two queries and one write to the device. initEvents
 * sends the first query; its reply in originalData gives the current reading realValue and sends a
 * second query, whose reply gives the sensor type, parameter length and offset. The calibrate
 * button sends the entered value minus (realValue - offset), and the third reply clears the input
 * and shows the new reading and offset. Displayed values follow the unit flag in PreferenceUtils.
 */
package com.sysato.remoteAbroad.main.sensor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityTempCalibrationBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

public class TempCalibrationActivity extends BaseActivity<ActivityTempCalibrationBinding> implements TextWatcher {
    /**
     * realValue, offset, sensorType and paramLength come from query replies and build the write;
     * value and finallyValue are kept so the reply handler can show the result.
     */
    private float realValue;
    private float finallyValue;
    private float offset;
    private PreferenceUtils preFerence;
    private DeviceInfoBean bean;
    private float value;
    /**
     * Defaults, used until the second query's reply replaces them.
     */
    private int sensorType = 0x03;
    private int paramLength = 0x04;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.temp_cali));
        binding.etValue.addTextChangedListener(this);
        binding.tvCali.setOnClickListener(this);
        preFerence = PreferenceUtils.getInstance(this);
        binding.setTemp(Utils.getSymbol(preFerence.getTemp()));
        bean = MyApplication.getInstance().getDeviceInfo();
        registerListener();
        showProgressDialog(this, 0);
        dismissDelayDialog(6 * 1000);
        commParams(Utils.sendData("04", "07", 0x02, "01"), bean.getIotId());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cali:
                // In Celsius, realValue 25 and offset 2 give finallyValue 23, so entering 24 sends
                // 24 - 23 = 1.
                finallyValue = realValue - offset;
                // The button is enabled only for non-empty text, but input such as "-" or "."
                // does not parse and is ignored.
                try {
                    value = Float.parseFloat(binding.etValue.getText().toString());
                } catch (NumberFormatException e) {
                    break;
                }
                // Fahrenheit input goes through Utils.celsius first, since realValue and offset
                // are used unconverted; the payload is sensorType and paramLength as hex, then the
                // 4-byte value.
                if (preFerence.getTemp()) {
                    commParams(Utils.sendData("04", "09", 0x07, "00")
                            + Utils.bytesToHexFun2(new byte[]{(byte) sensorType, (byte) paramLength})
                            + Utils.longToBytes4(Utils.celsius(value) - finallyValue), bean.getIotId());
                } else {
                    commParams(Utils.sendData("04", "09", 0x07, "00")
                            + Utils.bytesToHexFun2(new byte[]{(byte) sensorType, (byte) paramLength})
                            + Utils.longToBytes4(value - finallyValue), bean.getIotId());
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            binding.tvCali.setEnabled(true);
        } else {
            binding.tvCali.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void originalData(OriginalData originalData) {
        byte[] bodyBytes = originalData.getBodyBytes();
        // Utils.errorCode gets the first body byte of every reply before the header is checked.
        Utils.errorCode(bodyBytes[0]);
        if (originalData.getHeadBytes()[5] == 0x54 && originalData.getHeadBytes()[7] == 0x07) {
            //查询已校准的当前值
            for (int i = 0; i < bodyBytes[2]; i++) {
                realValue = Utils.getUnsigned32(bodyBytes[i * 6 + 5], bodyBytes[i * 6 + 6], bodyBytes[i * 6 + 7], bodyBytes[i * 6 + 8]);
            }
            binding.setRealValue(Utils.keep2(Utils.tempConversion(preFerence.getTemp(), realValue)));
            // The second query waits for this reply, so offset is always read after realValue.
            commParams(Utils.sendData("04", "08", 0x01, "00"), bean.getIotId());
        } else if (originalData.getHeadBytes()[5] == 0x54 && originalData.getHeadBytes()[7] == 0x08) {
            //查询初始值
            sensorType = bodyBytes[3];
            paramLength = bodyBytes[4];
            // The four offset bytes start at index 1 + paramLength, so with paramLength 4 they are
            // bodyBytes[5] to [8].
            offset = Utils.getUnsigned32(bodyBytes[1 + paramLength], bodyBytes[2 + paramLength], bodyBytes[3 + paramLength], bodyBytes[4 + paramLength]);
            if (preFerence.getTemp()) {
                // In Fahrenheit the offset is only scaled by 1.8, with no 32 added, so an offset
                // of 2 shows as 3.6.
                binding.tvInitialValue.setText(String.format(getString(R.string.initial_value), Utils.keep2(offset * 1.8f)));
            } else {
                binding.tvInitialValue.setText(String.format(getString(R.string.initial_value), Utils.keep2(offset)));
            }
        } else if (originalData.getHeadBytes()[5] == 0x54 && originalData.getHeadBytes()[7] == 0x09) {
            //回复校准
            binding.etValue.setText("");
            // The value was typed in the display unit, so it is shown without conversion.
            binding.setRealValue(Utils.keep2(value));
            if (preFerence.getTemp()) {
                binding.tvInitialValue.setText(String.format(getString(R.string.initial_value), Utils.keep2((Utils.celsius(value) - finallyValue)*1.8f)));
            } else {
                binding.tvInitialValue.setText(String.format(getString(R.string.initial_value), Utils.keep2(value - finallyValue)));
            }
        }
        // Runs for every reply, including one that matches none of the three branches.
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unChannel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_temp_calibration;
    }
}
