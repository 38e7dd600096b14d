/*
 * Shows an FAQ screen with an animated GIF of the device's indicator light, chosen by the
 * "productKey" extra.
 */
package com.sysato.remoteAbroad.main.ui;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityPilotLampBinding;
import com.sysato.remoteAbroad.model.ProductKey;

public class PilotLampActivity extends BaseActivity<ActivityPilotLampBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_pilot_lamp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.faq));

        // The same four keys grouped first in LocalNetworkConnActivity get f4_no_flicker. Every
        // other key, unknown ones included, gets no_flicker. The extra is read afresh for each
        // comparison.
        if (getIntent().getStringExtra("productKey").equals(ProductKey.F4_PRO.key) || ProductKey.CHINA_F4_PRO.key.equals(getIntent().getStringExtra("productKey")) || ProductKey.DDP4.key.equals(getIntent().getStringExtra("productKey")) || ProductKey.DDP4_PRO.key.equals(getIntent().getStringExtra("productKey"))) {
            Glide.with(this)
                    .asGif()
                    .load(R.drawable.f4_no_flicker)
                    .into(binding.ivDeviceBg);
        } else {
            Glide.with(this)
                    .asGif()
                    .load(R.drawable.no_flicker)
                    .into(binding.ivDeviceBg);
        }
    }
}
