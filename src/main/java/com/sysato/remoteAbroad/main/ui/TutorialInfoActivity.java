/*
 * Shows an information screen for one pump model, chosen by the integer "tutorial" extra, and
 * opens a document screen from it. initEvents reads the extra into a field, sets the title from it
 * and wires the two rows. onClick then forwards that same field to UserProtocolActivity, together
 * with a "type" extra that records which row was tapped.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityTutorialInfoBinding;

//泵的使用教程 操作说明手册常见问题
public class TutorialInfoActivity extends BaseActivity<ActivityTutorialInfoBinding> {
    /**
     * Model index taken from the launching intent; it stays 0 when the extra is absent.
     */
    private int tutorial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        tutorial = getIntent().getIntExtra("tutorial",0);
        // Each value from 2 through 13 maps to a fixed model label; 0, 1 and anything above 13
        // leave the layout's title unchanged.
        if(tutorial == 2)
            binding.title.setTitle("X1 PRO");
        else if(tutorial == 3)
            binding.title.setTitle("F4 PRO");
        else if(tutorial == 4)
            binding.title.setTitle("FX-STP");
        else if(tutorial == 5)
            binding.title.setTitle("X1 PRO 2");
        else if(tutorial == 6)
            binding.title.setTitle("X2S R");
        else if(tutorial == 7)
            binding.title.setTitle("X5 S");
        else if(tutorial == 8)
            binding.title.setTitle("X4 PRO");
        else if(tutorial == 9)
            binding.title.setTitle("KCS PRO 2");
        else if(tutorial == 10)
            binding.title.setTitle("DDP4");
        else if(tutorial == 11)
            binding.title.setTitle("DDP4 PRO");
        else if(tutorial == 12)
            binding.title.setTitle("DRIP PRO");
        else if(tutorial == 13)
            binding.title.setTitle("X1 PRO T");
        binding.rlUserManual.setOnClickListener(this);
        binding.rlFaq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent(this, UserProtocolActivity.class);
        // The manual row sends type 0 and the FAQ row sends type 1; any other view still starts
        // the activity, but with no "type" extra.
        switch (v.getId()) {
            case R.id.rl_user_manual:
                intent.putExtra("type", 0);
                break;
            case R.id.rl_faq:
                intent.putExtra("type", 1);
                break;
        }
        // The index is passed on unchanged alongside the type, so a 5 read here arrives as 5 on
        // the next screen.
        intent.putExtra("tutorial",tutorial);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tutorial_info;
    }

}
