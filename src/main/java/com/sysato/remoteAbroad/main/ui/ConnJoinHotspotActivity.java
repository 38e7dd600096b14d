package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityConnJoinHotspotBinding;

/**
 * Offered when the hotspot connection failed: explains joining through the router and goes on to
 * the router guide (ConnDirectiveActivity with joinHotspot). productKey, ssid and pwd are handed on
 * as received; a finished bind comes back as RESULT_OK and is passed up.
 */
public class ConnJoinHotspotActivity extends BaseActivity<ActivityConnJoinHotspotBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_conn_join_hotspot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.conn_by_router));
        binding.tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_next) {
            startActivityForResult(new Intent(this, ConnDirectiveActivity.class)
                    .putExtra("joinHotspot", true)
                    .putExtra("productKey", getIntent().getStringExtra("productKey"))
                    .putExtra("ssid", getIntent().getStringExtra("ssid"))
                    .putExtra("pwd", getIntent().getStringExtra("pwd")), 369);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
