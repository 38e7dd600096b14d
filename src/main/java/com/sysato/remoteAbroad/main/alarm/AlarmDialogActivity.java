/*
 * Shows an alarm whose title and text come from the launching intent's "title" and "summary"
 * extras. It offers a cancel choice and an OK choice, and OK first opens AlarmListActivity.
 */
package com.sysato.remoteAbroad.main.alarm;

import android.os.Bundle;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityAlarmDialogBinding;

import java.util.UUID;

public class AlarmDialogActivity extends BaseActivity<ActivityAlarmDialogBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this instance under a fresh random UUID string, so no two instances pass the
        // same key.
        addActivity(UUID.randomUUID().toString(), this);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.setTitle(getIntent().getStringExtra("title"));
        binding.setContent(getIntent().getStringExtra("summary"));
        binding.lineCancel.setOnClickListener(this);
        binding.lineOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.line_cancel:
                // Cancel only calls clearActivity and opens nothing else.
                clearActivity();
                break;
            case R.id.line_ok:
                // The alarm list is started before clearActivity runs.
                startActivity(AlarmListActivity.class);
                clearActivity();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_dialog;
    }

}
