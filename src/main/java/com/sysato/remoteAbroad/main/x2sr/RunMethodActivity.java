/*
 * Lets the user pick one of two run modes for the current device, shown by which of two check
 * icons is visible, and reports the mode back when the user leaves with back. Tapping an option
 * moves the check icon at once and sends the matching "0b" command. originalData then restores the
 * icons to the last confirmed mode when the device reports failure, or takes the icon state as the
 * new mode when the device acknowledges the command.
 */
package com.sysato.remoteAbroad.main.x2sr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityRunMethodBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

public class RunMethodActivity extends BaseActivity<ActivityRunMethodBinding> {
    private DeviceInfoBean bean;
    /**
     * Last mode the device confirmed: 1 for the first option and 0 for the second. It starts from
     * the "runMethod" extra, which defaults to 0.
     */
    private int runMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        runMode = getIntent().getIntExtra("runMethod", 0);
        binding.title.setTitle(getString(R.string.x2sr_run_mothod));
        binding.title.ivBack.setOnClickListener(this);
        binding.rlInOut.setOnClickListener(this);
        binding.rlInOut2.setOnClickListener(this);
        if (runMode == 1) {
            binding.ivInOut.setVisibility(View.VISIBLE);
            binding.ivInOut2.setVisibility(View.GONE);
        } else {
            binding.ivInOut.setVisibility(View.GONE);
            binding.ivInOut2.setVisibility(View.VISIBLE);
        }
       registerListener();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                // Back always returns runMode, so a tap the device has not yet acknowledged
                // reports the previous mode.
                Intent intent = new Intent();
                intent.putExtra("runMethod", runMode);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_in_out:
                showProgressDialog(this, 0);
                // Without a reply, the progress dialog closes after 1.8 seconds while the icon
                // stays moved.
                dismissDelayDialog(1800);
                binding.ivInOut.setVisibility(View.VISIBLE);
                binding.ivInOut2.setVisibility(View.GONE);
                // Payload "01" for the first option matches runMode 1, and "00" for the second
                // matches runMode 0.
                commParams(Utils.sendData("08", "0b", 1, "01")
                        , bean.getIotId());
                break;
            case R.id.rl_in_out2:
                showProgressDialog(this, 0);
                dismissDelayDialog(1800);
                binding.ivInOut.setVisibility(View.GONE);
                binding.ivInOut2.setVisibility(View.VISIBLE);
                commParams(Utils.sendData("08", "0b", 1, "00")
                        , bean.getIotId());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_run_method;
    }

    @Override
    protected void originalData(OriginalData data) {
        dismissProgressDialog();
        // A second body byte of 1 shows a failure dialog and restores the icons from runMode,
        // which stays unchanged.
        if (data.getBodyBytes()[1] == 1) {
            RxDialogSure dialogSure = new RxDialogSure(this);
            dialogSure.setTitle(getString(R.string.x2s_set_failed));
            dialogSure.setContent(getString(R.string.x2s_set_failed_content));
            dialogSure.show();
            dialogSure.setSureListener(view -> dialogSure.dismiss());
            binding.ivInOut.setVisibility(runMode == 1 ? View.VISIBLE : View.GONE);
            binding.ivInOut2.setVisibility(runMode == 1 ? View.GONE : View.VISIBLE);
        } else {
            if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x0b) {
                // The mode is read from the icons, not from the reply: the first icon visible and
                // the second gone gives 1, and any other combination gives 0.
                if (binding.ivInOut.getVisibility() == View.VISIBLE && binding.ivInOut2.getVisibility() == View.GONE) {
                    runMode = 1;
                } else {
                    runMode = 0;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unChannel();
    }
}
