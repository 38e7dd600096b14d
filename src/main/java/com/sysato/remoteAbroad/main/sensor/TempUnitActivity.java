/*
 * Lets the user pick one of two temperature units. It marks the current choice from the boolean
 * "temp" extra and returns the pick as a "temp" extra, where false is the first row and true the
 * second.
 */
package com.sysato.remoteAbroad.main.sensor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityTempUnitBinding;

public class TempUnitActivity extends BaseActivity<ActivityTempUnitBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.temp_unit));
        binding.lineMode1.setOnClickListener(this);
        binding.lineMode2.setOnClickListener(this);
        // True marks the second row; false or a missing extra marks the first.
        if (getIntent().getBooleanExtra("temp", false)) {
            binding.ivMode1.setVisibility(View.GONE);
            binding.ivMode2.setVisibility(View.VISIBLE);
        } else {
            binding.ivMode1.setVisibility(View.VISIBLE);
            binding.ivMode2.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any click handled here returns RESULT_OK and finishes, so one tap picks. A view other
        // than the two rows would return no "temp" extra, which DisplaySetActivity reads as false.
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.line_mode1:
                binding.ivMode1.setVisibility(View.VISIBLE);
                binding.ivMode2.setVisibility(View.GONE);
                intent.putExtra("temp", false);
                break;
            case R.id.line_mode2:
                binding.ivMode1.setVisibility(View.GONE);
                binding.ivMode2.setVisibility(View.VISIBLE);
                intent.putExtra("temp", true);
                break;
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_temp_unit;
    }
}
