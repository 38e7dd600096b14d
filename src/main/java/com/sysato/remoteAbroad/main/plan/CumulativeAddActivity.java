/*
 * Shows how much one pump, chosen by the index extra, has added in total and when that total was
 * recorded, and lets the user reset it. On start it shows a progress dialog, registers for replies
 * and starts the base class's resend cycle, and the resend override sends the 16 query for that
 * index. Confirming the reset dialog sends command 17. originalData matches replies by head bytes
 * 5 and 7 and fills the volume and time bindings.
 */
package com.sysato.remoteAbroad.main.plan;

import android.os.Bundle;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityCumulativeAddBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

public class CumulativeAddActivity extends BaseActivity<ActivityCumulativeAddBinding> {
    private DeviceInfoBean bean;
    private CommonDialog mDialog;
    /**
     * Pump index from the intent, 0 when absent; it is the only body byte of both commands.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.cumulative_addition));
        bean = MyApplication.getInstance().getDeviceInfo();
        index = getIntent().getIntExtra("index", 0);
        String name = getIntent().getStringExtra("name");
        binding.tvPump.setText(String.format(getString(R.string.plan_now_volume), name));
        showProgressDialog(this, 0);
        // The dialog closes on the first 16 reply, or after 30000 ms if none arrives.
        dismissDelayDialog(30000);
        registerListener();
        startResend();
        binding.tvReset.setOnClickListener(this);
    }

    @Override
    protected void resend() {
        // Query frame: command 16 with a length of 1, for the one index byte.
        String str = Utils.sendData("01", "16", 1, Utils.bytesToHexFun2(new byte[]{(byte) index}));
        commParams(str, bean.getIotId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset:
                if (mDialog == null) {
                    mDialog = new CommonDialog(this);
                }
                mDialog.setTitle(getString(R.string.reset_addition));
                mDialog.setInputVis(View.GONE);
                mDialog.setContentVis(View.VISIBLE);
                mDialog.setContent(getString(R.string.recorded));
                mDialog.setOkTextColor(getResources().getColor(R.color.color_FF5753));
                mDialog.setOkText(getString(R.string.reset));
                mDialog.show();
                mDialog.setOnCancelListener((View.OnClickListener) v1 -> mDialog.dismiss());
                // Only the OK button sends the reset; its progress dialog times out after 15000
                // ms.
                mDialog.setOnClickListener(v1 -> {
                    showProgressDialog(this,0);
                    dismissDelayDialog(15000);
                    String str = Utils.sendData("01", "17", 1, Utils.bytesToHexFun2(new byte[]{(byte) index}));
                    commParams(str, bean.getIotId());
                    mDialog.dismiss();
                });
                break;
        }
    }

    @Override
    public void originalData(OriginalData originalData) {
        byte[] bodyValue = originalData.getBodyBytes();
        // Body bytes 3 to 6 hold the total as an unsigned 32-bit value. Bytes 7 to 12 hold the
        // year counted from 2000, then month, day, hour, minute and second, with a 0 put before
        // values under 10. For example, 24, 3, 5, 9, 7, 0 gives 2024-03-05 09:07:00.
        if (originalData.getHeadBytes()[5] == (byte) 0x51 && originalData.getHeadBytes()[7] == (byte) 0x16) {
            dismissProgressDialog();
            runOnUiThread(() -> {
                float flow = Utils.getUnsigned32(bodyValue[3], bodyValue[4], bodyValue[5], bodyValue[6]);
                binding.setVolume(flow + "ml");
                String time = (2000 + bodyValue[7]) + "-" +
                        (bodyValue[8] < 10 ? "0" + bodyValue[8] : bodyValue[8]) + "-" +
                        (bodyValue[9] < 10 ? "0" + bodyValue[9] : bodyValue[9]) + " " +
                        (bodyValue[10] < 10 ? "0" + bodyValue[10] : bodyValue[10]) + ":" +
                        (bodyValue[11] < 10 ? "0" + bodyValue[11] : bodyValue[11]) + ":" +
                        (bodyValue[12] < 10 ? "0" + bodyValue[12] : bodyValue[12]);
                binding.setTime(time);
            });

        }else if (originalData.getHeadBytes()[5] == (byte) 0x51 && originalData.getHeadBytes()[7] == (byte) 0x17) {
            dismissProgressDialog();
            binding.setVolume("0ml");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unChannel runs in onStop, so replies stop being handled once the screen is hidden, not
        // only when it is destroyed.
        unChannel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cumulative_add;
    }


}
