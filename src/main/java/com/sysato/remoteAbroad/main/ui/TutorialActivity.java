/*
 * Lists product tutorials and opens TutorialInfoActivity with a "tutorial" number that selects
 * which one to show. The country that ManualInputActivity saved under "country" decides whether
 * lineDd stays visible.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityTutorialBinding;
import com.sysato.remoteAbroad.util.PreferenceUtils;

import java.io.IOException;

public class TutorialActivity extends BaseActivity<ActivityTutorialBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_tutorial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.tutorial));
        // All twelve rows route their clicks through onClick below.
        binding.rlX1.setOnClickListener(this);
        binding.rlF4.setOnClickListener(this);
        binding.rlFx.setOnClickListener(this);
        binding.rlX1pro2.setOnClickListener(this);
        binding.rlX2s.setOnClickListener(this);
        binding.rlX5s.setOnClickListener(this);
        binding.rlX4pro.setOnClickListener(this);
        binding.rlKcs.setOnClickListener(this);
        binding.rlDdp4.setOnClickListener(this);
        binding.rlDdp4Pro.setOnClickListener(this);
        binding.rlDrip.setOnClickListener(this);
        binding.rlX1ProT.setOnClickListener(this);

        try {
            IoTSmart.Country country = (IoTSmart.Country) PreferenceUtils.get("country");
            // The comparison ignores case, so the "CN" stored by ManualInputActivity matches.
            // Either exception, a null country or any other domain leaves lineDd visible.
            if (country != null && country.domainAbbreviation.equalsIgnoreCase("cn")) {
                binding.lineDd.setVisibility(View.GONE);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The intent is built before the switch. A click on any other view still opens
        // TutorialInfoActivity, just without a "tutorial" extra.
        Intent intent = new Intent(this, TutorialInfoActivity.class);
        switch (view.getId()) {
            // The rows map to 2 through 13 in the order their listeners are registered; no row
            // sends 1.
            case R.id.rl_x1:
                intent.putExtra("tutorial", 2);
                break;
            case R.id.rl_f4:
                intent.putExtra("tutorial", 3);
                break;
            case R.id.rl_fx:
                intent.putExtra("tutorial", 4);
                break;
            case R.id.rl_x1pro2:
                intent.putExtra("tutorial", 5);
                break;
            case R.id.rl_x2s:
                intent.putExtra("tutorial", 6);
                break;
            case R.id.rl_x5s:
                intent.putExtra("tutorial", 7);
                break;
            case R.id.rl_x4pro:
                intent.putExtra("tutorial", 8);
                break;
            case R.id.rl_kcs:
                intent.putExtra("tutorial", 9);
                break;
            case R.id.rl_ddp4:
                intent.putExtra("tutorial", 10);
                break;
            case R.id.rl_ddp4_pro:
                intent.putExtra("tutorial", 11);
                break;
            case R.id.rl_drip:
                intent.putExtra("tutorial", 12);
                break;
            case R.id.rl_x1_pro_t:
                intent.putExtra("tutorial", 13);
                break;
        }
        startActivity(intent);
    }
}
