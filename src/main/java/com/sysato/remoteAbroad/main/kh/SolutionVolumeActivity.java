/*
 * Collects the total volume of one solution, chosen by the "index" extra, and sends it to the
 * device. initEvents sets the title for the chosen solution and limits input to 8 characters with
 * at most one decimal place. Tapping the right title button sends the value and shows a progress
 * dialog for up to 15 seconds. When the device acknowledges command 0x02, originalData returns the
 * entered total to the caller under "total" and closes the screen.
 */
package com.sysato.remoteAbroad.main.kh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivitySolutionVolumeBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

public class SolutionVolumeActivity extends BaseActivity<ActivitySolutionVolumeBinding> {

    private DeviceInfoBean bean;
    private int index;//0-Testing solution，1-Sodium solution

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.title.ivBack.setTextColor(getResources().getColor(R.color.color_40A6B3));
        binding.title.tvRight.setTextColor(getResources().getColor(R.color.color_40A6B3));
        index = getIntent().getIntExtra("index", 0);
        if (index == 1) {
            binding.title.setTitle(getString(R.string.kh_sodium));
        } else {
            binding.title.setTitle(getString(R.string.kh_testing));
        }
        binding.title.tvRight.setOnClickListener(this);
        binding.etTotal.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    // Typing "." or "0" into an empty field puts "0." in its place, so typing 0
                    // and then 5 yields "0.5".
                    if ((source.equals(".") || source.toString().equals("0"))
                            && dest.toString().length() == 0) {
                        return "0.";
                    }
                    if (dest.toString().contains(".")) {
                        //有小数点，判断控制小数位数
                        int index = dest.toString().indexOf(".");
                        // substring(index) includes the dot, so a length of 2 means one decimal
                        // digit is already present. For example, "12.5" gives ".5", and further
                        // input after the dot is rejected, limiting entry to one decimal place.
                        if (dstart > index && dest.toString().substring(index).length() == 2) {
                            return "";
                        }
                    }
                    // Returning null accepts the typed text unchanged, while the empty string
                    // above rejects it.
                    return null;
                },//小数位数
                new InputFilter.LengthFilter(8)
        });
        registerListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right:
                // An empty field stops here with a message, so parseFloat below never sees an
                // empty string.
                if (TextUtils.isEmpty(binding.etTotal.getText())) {
                    Utils.show(getString(R.string.input_empty));
                    return;
                }
                showProgressDialog(this, 0);
                dismissDelayDialog(15000);
                float total = Float.parseFloat(binding.etTotal.getText().toString());
                // "0" + index gives the solution code 00 or 01; the total follows, converted to
                // two bytes, then a trailing 01.
                commParams(Utils.sendData("0a", "02", 6, "0" + index) +
                        Utils.bytesToHexFun2(Utils.intToBytes2(total)) + "01", bean.getIotId());
                break;
        }
    }

    @Override
    protected void originalData(OriginalData mData) {
        dismissProgressDialog();
        final byte[] headBytes = mData.getHeadBytes();
        if (headBytes[5] == 0x5A && headBytes[7] == 0x02) {
            Intent intent = new Intent();
            // The result is parsed again from the field when the reply arrives; it is not taken
            // from the value that was sent.
            intent.putExtra("total", Float.parseFloat(binding.etTotal.getText().toString()));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unChannel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_solution_volume;
    }

}
