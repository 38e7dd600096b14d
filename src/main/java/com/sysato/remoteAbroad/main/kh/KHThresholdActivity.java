/*
 * Edits the high and low KH thresholds of the device and hands the new pair back to the calling
 * screen. initEvents takes the starting values from the intent extras "high" and "low", shows
 * them, and sends clicks on the two rows to onClick. Each row opens one shared input dialog; a
 * confirmed entry updates its field and then sends both thresholds together, so the other value
 * goes out unchanged. originalData marks the screen as changed once the device acknowledges
 * command 0x13, and onBackPressed returns the values only in that case.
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
import com.sysato.remoteAbroad.databinding.ActivityKhThresholdBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

public class KHThresholdActivity extends BaseActivity<ActivityKhThresholdBinding> {

    /**
     * Current thresholds in dKH; both go into every set command, so each must hold its latest
     * value before a send.
     */
    private float khHigh, khLow;
    /**
     * Created on the first click and reconfigured on every open, so its title, input listener and
     * cancel listener always belong to the row last tapped.
     */
    private CommonDialog mDialog;
    /**
     * Becomes true after any acknowledged set command and is never reset; it decides whether a
     * result is returned.
     */
    private boolean isOperat = false;
    private DeviceInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.kh_threshold));
        binding.title.ivBack.setBackgroundResource(R.drawable.nav_btn_back_green);
        binding.title.ivBack.setOnClickListener(this);
        binding.rlKhHigh.setOnClickListener(this);
        binding.rlKhLow.setOnClickListener(this);
        bean = MyApplication.getInstance().getDeviceInfo();
        // Missing extras start at 0.
        khHigh = getIntent().getFloatExtra("high", 0);
        khLow = getIntent().getFloatExtra("low", 0);
        binding.tvKhHigh.setText(Utils.keep2(khHigh) + "dKH");
        binding.tvKhLow.setText(Utils.keep2(khLow) + "dKH");
        registerListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.rl_kh_high:
                if (null == mDialog) mDialog = new CommonDialog(this);
                mDialog.setTitle(getString(R.string.kh_highest) + " (dKH)");
                mDialog.isNum(true);
                mDialog.setInputContent("");
                mDialog.setOkTextColor(getResources().getColor(R.color.color_40A6B3));
                mDialog.setCancelTextColor(getResources().getColor(R.color.color_40A6B3));
                mDialog.setOnInputClickListener();
                mDialog.setInputListener(result -> {
                    // Empty input shows a message and returns before dismiss, which leaves the
                    // dialog open for another try.
                    if (TextUtils.isEmpty(result)) {
                        Utils.show(getString(R.string.input_empty));
                        return;
                    }
                    khHigh = Float.parseFloat(result);
                    // The label shows the text as typed, not the two-decimal form used in
                    // initEvents.
                    binding.tvKhHigh.setText(result + "dKH");
                    mDialog.dismiss();
                    // The high value is written before the low one, the same order the low row
                    // uses below.
                    commParams(Utils.sendData("0a", "13", 4) + Utils.longToBytes4(khHigh) +
                            Utils.longToBytes4(khLow), bean.getIotId());
                });
                mDialog.setOnCancelListener((View.OnClickListener) view -> mDialog.dismiss());
                mDialog.show();
                break;
            case R.id.rl_kh_low:
                if (null == mDialog) mDialog = new CommonDialog(this);
                mDialog.setTitle(getString(R.string.kh_lowest) + " (dKH)");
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
                    khLow = Float.parseFloat(result);
                    binding.tvKhLow.setText(result + "dKH");
                    mDialog.dismiss();
                    commParams(Utils.sendData("0a", "13", 4) + Utils.longToBytes4(khHigh) +
                            Utils.longToBytes4(khLow), bean.getIotId());
                });
                mDialog.setOnCancelListener((View.OnClickListener) view -> mDialog.dismiss());
                mDialog.show();
                break;
        }
    }

    @Override
    protected void originalData(OriginalData mData) {
        mData.getBodyBytes();
        dismissProgressDialog();
        final byte[] headBytes = mData.getHeadBytes();
        // 0x5A at head offset 5 with command 0x13 at offset 7 marks the reply to a threshold set;
        // other replies only close the progress dialog.
        if (headBytes[5] == 0x5A && headBytes[7] == 0x13) {
            isOperat = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Without an acknowledged change no result is set, so the caller keeps its own values.
        if (isOperat) {
            Intent intent = new Intent();
            intent.putExtra("high", khHigh);
            intent.putExtra("low", khLow);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kh_threshold;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unChannel();
    }
}
