/*
 * Shows and edits the KH test settings of the device: the test volume, the "sb" value and the
 * threshold pair. initEvents shows a progress dialog for up to 30 seconds and starts periodic
 * resend of a settings query; originalData decodes the reply to command 0x10 into the fields and
 * the binding. Volume and sb travel as thousandths, so input is multiplied by 1000 before sending
 * and replies are divided by 1000 for display. The thresholds are not shown here; they are passed
 * to KHThresholdActivity and replaced by whatever it returns.
 */
package com.sysato.remoteAbroad.main.kh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityTestSettingsBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

public class TestSettingsActivity extends BaseActivity<ActivityTestSettingsBinding> {

    /**
     * Raw values from the settings reply: volume and sbVolume are in thousandths, while khHigh and
     * khLow are kept as received.
     */
    private float volume, sbVolume, khHigh, khLow;
    private DeviceInfoBean bean;
    private CommonDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.kh_test_set));
        binding.title.ivBack.setBackgroundResource(R.drawable.nav_btn_back_green);
        binding.rlKhVolume.setOnClickListener(this);
        binding.rlSb.setOnClickListener(this);
        binding.rlThreshold.setOnClickListener(this);
        bean = MyApplication.getInstance().getDeviceInfo();
        showProgressDialog(this, 0);
        dismissDelayDialog(30000);
        registerListener();
        startResend();
    }

    @Override
    protected void resend() {
        // Settings query with an empty payload; its reply carries all four values.
        commParams(Utils.sendData("0a", "10", 0), bean.getIotId());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_kh_volume:
                // One dialog serves both rows and is reconfigured on every open, so its listeners
                // always match the row last tapped.
                if (null == mDialog) mDialog = new CommonDialog(this);
                mDialog.setTitle(getString(R.string.kh_volume) + " (L)");
                mDialog.isNum(true);
                mDialog.setInputContent("");
                mDialog.setOkTextColor(getResources().getColor(R.color.color_40A6B3));
                mDialog.setCancelTextColor(getResources().getColor(R.color.color_40A6B3));
                mDialog.setOnInputClickListener();
                mDialog.setInputListener(result -> {
                    if (TextUtils.isEmpty(result)) {
                        Utils.show(getString(R.string.input_empty));
                        return;
                    }
                    binding.setVolume(result + "L");
                    mDialog.dismiss();
                    // The litre value is scaled by 1000 before sending; for example, 1.5 becomes
                    // 1500.
                    commParams(Utils.sendData("0a", "11", 4) + Utils.longToBytes4(Float.parseFloat(result) * 1000), bean.getIotId());
                });
                mDialog.setOnCancelListener((View.OnClickListener) view -> mDialog.dismiss());
                mDialog.show();
                break;
            case R.id.rl_sb:
                if (null == mDialog) mDialog = new CommonDialog(this);
                mDialog.setTitle(getString(R.string.kh_sb) + " (ppt)");
                mDialog.isNum(true);
                mDialog.setInputContent("");
                mDialog.setOkTextColor(getResources().getColor(R.color.color_40A6B3));
                mDialog.setCancelTextColor(getResources().getColor(R.color.color_40A6B3));
                mDialog.setOnInputClickListener();
                mDialog.setInputListener(result -> {
                    if (TextUtils.isEmpty(result)) {
                        Utils.show(getString(R.string.input_empty));
                        return;
                    }
                    binding.setSb(result + "ppt");
                    mDialog.dismiss();
                    // Same scaling as the volume: 35 ppt is sent as 35000.
                    commParams(Utils.sendData("0a", "12", 4) + Utils.longToBytes4(Float.parseFloat(result) * 1000), bean.getIotId());
                });
                mDialog.setOnCancelListener((View.OnClickListener) view -> mDialog.dismiss());
                mDialog.show();
                break;
            case R.id.rl_threshold:
                // The current thresholds go to the editor under request code 501, and its reply
                // comes back in onActivityResult.
                startActivityForResult(new Intent(this,
                        KHThresholdActivity.class)
                        .putExtra("high", khHigh)
                        .putExtra("low", khLow), 501);
                break;
        }
    }

    @Override
    protected void originalData(OriginalData mData) {
        byte[] bodys = mData.getBodyBytes();
        dismissProgressDialog();
        final byte[] headBytes = mData.getHeadBytes();
        // The body holds four unsigned 32-bit values starting at offsets 3, 7, 11 and 15: volume,
        // sb, then the high and low thresholds.
        if (headBytes[5] == 0x5A && headBytes[7] == 0x10) {
            volume = Utils.getUnsigned32(bodys[3], bodys[4], bodys[5], bodys[6]);
            binding.setVolume(Utils.keep2(volume / 1000) + "L");
            sbVolume = Utils.getUnsigned32(bodys[7], bodys[8], bodys[9], bodys[10]);
            // sbVolume is a float, so the division keeps fractions: 35500 shows as 35.5ppt.
            binding.setSb(sbVolume / 1000 + "ppt");
            khHigh = Utils.getUnsigned32(bodys[11], bodys[12], bodys[13], bodys[14]);
            khLow = Utils.getUnsigned32(bodys[15], bodys[16], bodys[17], bodys[18]);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The only activity started for a result here is the threshold editor, which sets OK only
        // together with an intent holding both values.
        if (resultCode == Activity.RESULT_OK) {
            khHigh = data.getFloatExtra("high", 0);
            khLow = data.getFloatExtra("low", 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_settings;
    }

}
