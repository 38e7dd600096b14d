/*
 * Second pairing step: names the Wi-Fi network to join, sends the user to the system Wi-Fi
 * settings and reports OK to the screen that opened it.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityLocalNetworkConnDeviceBinding;

public class LocalNetworkConnDeviceActivity extends BaseActivity<ActivityLocalNetworkConnDeviceBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_local_network_conn_device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.vLin.setVisibility(View.GONE);
        binding.ivConnImg.setBackgroundResource(R.drawable.pic_connect_dd_wifi);
        // The %s in ap_network_confirm receives the literal DD_xxxx, wrapped in quotes and a red
        // font tag, which Html.fromHtml renders as coloured text.
        binding.tvConnContent.setText(Html.fromHtml(String.format(getString(R.string.ap_network_confirm), "<font color=\"#FF0000\">\"" + "DD_xxxx" + "\"</font>")));

        binding.tvNext.setOnClickListener(v -> {
            // RESULT_OK is set right after settings open, without any check of the connection.
            // That makes LocalNetworkConnActivity finish too, so both leave the back stack.
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            setResult(RESULT_OK);
            finish();
        });
    }
}
