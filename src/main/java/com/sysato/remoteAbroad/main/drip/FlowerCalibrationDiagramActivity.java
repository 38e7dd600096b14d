/*
 * Shows a calibration diagram screen whose tv_knew button opens FlowCalibrationActivity. The
 * activity registers itself through addActivity under its simple class name when created, then
 * sets the title and wires the button.
 */
package com.sysato.remoteAbroad.main.drip;

import android.os.Bundle;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityFlowerCalibrationDiagramBinding;
import com.sysato.remoteAbroad.main.set.FlowCalibrationActivity;

public class FlowerCalibrationDiagramActivity extends BaseActivity<ActivityFlowerCalibrationDiagramBinding>{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(FlowerCalibrationDiagramActivity.class.getSimpleName(), this);
        initEvents();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flower_calibration_diagram;
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.flow_calibration));
        binding.tvKnew.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.tv_knew){
            // Starting the calibration screen does not finish this one, so it stays on the back
            // stack.
            startActivity(FlowCalibrationActivity.class);
        }
    }
}
