/*
 * Shows the current device's serial number and copies it to the clipboard when tapped. The serial
 * comes from UDPServer when the app is in UDP mode and from the device info's name otherwise.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityDeviceSerialNumberBinding;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.Utils;

public class DeviceSerialNumberActivity extends BaseActivity<ActivityDeviceSerialNumberBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.serial_number));

        if (MyApplication.getInstance().isUdp()) {
            // getSerialNumber() is called twice, and a null result is shown as an empty string.
            binding.setSerial(UDPServer.getInstance().getSerialNumber() != null ? UDPServer.getInstance().getSerialNumber() : "");
        } else {
            binding.setSerial(MyApplication.getInstance().getDeviceInfo().getDeviceName());
        }
        binding.tvSerialNumber.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // onClick does not check the view id, so any click routed here copies the text. When the
        // text is empty, nothing is copied and no toast appears.
        if (!TextUtils.isEmpty(binding.tvSerialNumber.getText())) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip has a null label and holds the trimmed text.
            cmb.setPrimaryClip(ClipData.newPlainText(null, binding.tvSerialNumber.getText().toString().trim()));
            Utils.show(getString(R.string.success));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_serial_number;
    }
}
