/*
 * Sends one volume value typed by the user to the current device and, once the device answers the
 * matching command, returns that value to the caller and closes. Tapping the title's right-hand
 * text sends the value through commParams, and originalData handles the reply.
 */
package com.sysato.remoteAbroad.main.x2sr;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityContainerSetBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

public class ContainerSetActivity extends BaseActivity<ActivityContainerSetBinding> {
    private DeviceInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.title.setTitle(getString(R.string.x2sr_container));
        binding.title.tvRight.setOnClickListener(this);
        registerListener();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_right) {
            // Empty input is refused here, before any text reaches Float.parseFloat.
            if (TextUtils.isEmpty(binding.etVolume.getText())) {
                Utils.show(getString(R.string.set_value));
                return;
            }
            showProgressDialog(this, 0);
            // If no reply comes, the progress dialog closes after 60 seconds and the screen stays
            // open.
            dismissDelayDialog(60000);
            // The value is scaled by 1000, so an entry of 1.5 reaches longToBytes4 as 1500.
            commParams(Utils.sendData("08", "0c", 4)
                    + Utils.longToBytes4(Float.parseFloat(binding.etVolume.getText().toString())*1000), bean.getIotId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_container_set;
    }

    @Override
    protected void originalData(OriginalData data) {
        // Only a reply whose byte 7 matches the "0c" command returns a result. The field is parsed
        // again here, so the result is whatever number the input holds now. Every reply closes the
        // progress dialog.
        if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x0c) {
            Intent intent = new Intent();
            intent.putExtra("container", Float.parseFloat(binding.etVolume.getText().toString()));
            setResult(RESULT_OK, intent);
            finish();
        }
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unChannel();
    }
}
