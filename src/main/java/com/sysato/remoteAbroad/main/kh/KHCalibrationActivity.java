/*
 * Calibration menu that opens one of two parameter screens, chosen by which row is tapped.
 */
package com.sysato.remoteAbroad.main.kh;

import android.os.Bundle;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityKhCalibrationBinding;

public class KHCalibrationActivity extends BaseActivity<ActivityKhCalibrationBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.ivBack.setBackgroundResource(R.drawable.nav_btn_back_green);
        binding.title.setTitle(getString(R.string.kh_cali));
        binding.rlKh.setOnClickListener(this);
        binding.rlPh.setOnClickListener(this);
        binding.rlSb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.rl_kh) {
            // Opens the KH parameter screen, which asks the device for its stored calibration
            // values as soon as it starts.
            startActivity(KHCalibrationParamActivity.class);

        } else if (i == R.id.rl_sb) {
            startActivity(CalibParamSetActivity.class);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kh_calibration;
    }
}
