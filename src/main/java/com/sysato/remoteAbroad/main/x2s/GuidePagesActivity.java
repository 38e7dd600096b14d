/*
 * Intro screen with two panels: an introduction (lineGuide) and a sketch (slSketch). Start
 * switches from the first to the second. Close or jump marks the guide as seen and goes on to the
 * main screen. OK opens the image guide. When launched with the "guide" extra set, it opens
 * directly on the sketch and closing just returns to the caller.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityGuidePagesBinding;
import com.sysato.remoteAbroad.main.X2sMainActivity;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

public class GuidePagesActivity extends BaseActivity<ActivityGuidePagesBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_pages;
    }

    private PreferenceUtils preFerence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preFerence = PreferenceUtils.getInstance(this);
        initEvents();
    }

    @Override
    protected void initEvents() {
        // A true "guide" extra skips the introduction panel and shows the sketch first.
        if (getIntent().getBooleanExtra("guide", false)) {
            binding.lineGuide.setVisibility(View.GONE);
            binding.slSketch.setVisibility(View.VISIBLE);
        }
        // The sketch image follows the UI language, with the Chinese variant for any language
        // starting with "zh".
        if (Utils.getCurrentLanguage(this).startsWith("zh")) {
            binding.ivSketch.setBackgroundResource(R.drawable.sketch_map_en_china);
        } else {
            binding.ivSketch.setBackgroundResource(R.drawable.sketch_map_en);
        }
        binding.ivClose.setOnClickListener(this);
        binding.tvJump.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.tv_jump:
                preFerence.setGuide(true);
                // The main screen is started only on a normal launch; with guide=true, finishing
                // simply returns to the screen that opened this one.
                if (!getIntent().getBooleanExtra("guide", false)){
                    startActivity(new Intent(this, X2sMainActivity.class));
                }
                finish();
                break;
            case R.id.tv_ok:
                // Finishing here means Back from the image guide does not come back to this
                // screen.
                startActivity(new Intent(this, GuideImageActivity.class));
                finish();
                break;
            case R.id.tv_start:
                binding.lineGuide.setVisibility(View.GONE);
                binding.slSketch.setVisibility(View.VISIBLE);
                break;
        }
    }
}
