/*
 * Edits the discharge settings of the water change: an on/off flag and a duration in seconds, both
 * passed in by the caller. Flipping the switch or confirming a new duration sends one frame that
 * carries both current values. Once a matching reply has arrived, going back returns the values in
 * the result. Without one, the caller gets no result data.
 */
package com.sysato.remoteAbroad.main.change_water;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityDischargeSetBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

/**
 * 换水-废水排放设置页面
 */
public class DischargeSetActivity extends BaseActivity<ActivityDischargeSetBinding> {

    private DeviceInfoBean bean;
    /**
     * 1 when enabled, 0 otherwise. It is written as "0" + value, so the frame carries "00" or
     * "01".
     */
    private int autoSeawater;
    /**
     * Duration in seconds, starting from the caller's value and replaced by each confirmed input.
     */
    private long dischargeTime;
    private CommonDialog mDialog;
    /**
     * Becomes true after the first matching reply and never resets. onBackPressed checks it.
     */
    private boolean isOperating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discharge_set;
    }

    @Override
    protected void initEvents() {

        binding.title.setTitle(getString(R.string.wc_discharge_set));
        bean = MyApplication.getInstance().getDeviceInfo();
        autoSeawater = getIntent().getIntExtra("autoSeawater",0);
        dischargeTime = getIntent().getLongExtra("dischargeTime",0);

        // Set before the listener is attached, so restoring the state sends nothing.
        if(autoSeawater == 1){
            binding.cbSwitch.setChecked(true);
        }

        binding.rlTime.setOnClickListener(this);
        binding.title.ivBack.setOnClickListener(this);
        binding.cbSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Reacts only to touches, so a programmatic change of the check state does not send a
            // frame.
            if(!buttonView.isPressed()){
                return;
            }
            showProgressDialog(this,0);
            dismissDelayDialog(15000);
            autoSeawater = isChecked ? 1 : 0;
            // Both the switch and the duration input send this same frame with the current flag
            // and duration, so each change also resends the other value.
            commParams(Utils.sendData("09", "0c", 5, "0" + autoSeawater) + Utils.bytesToHex(Utils.intToBytes2(dischargeTime)), bean.getIotId());
        });

        registerListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_back:
                // Routes the toolbar back button through onBackPressed, so the result is set on
                // that path too.
                onBackPressed();
                break;
            case R.id.rl_time://工作时间
                if (mDialog == null) {
                    mDialog = new CommonDialog(this);
                }
                mDialog.setTitle(getString(R.string.group_time)+"(s)");
                mDialog.isNum(true);
                mDialog.setOnInputClickListener();
                mDialog.setOnCancelListener((View.OnClickListener) v1 -> mDialog.dismiss());
                mDialog.setInputListener(s -> {
                    binding.tvTime.setText(s+"s");
                    // Stored before sending, so both the frame and the later result carry the new
                    // duration.
                    dischargeTime = Long.parseLong(s);
                    mDialog.dismiss();
                    showProgressDialog(this,0);
                    dismissDelayDialog(15000);
                    commParams(Utils.sendData("09", "0c", 5, "0" + autoSeawater) + Utils.bytesToHex(Utils.intToBytes2(dischargeTime)), bean.getIotId());
                });
                mDialog.show();
                break;
        }
    }

    @Override
    protected void originalData(OriginalData originalData) {
        byte[] bodyBytes = originalData.getBodyBytes();
        dismissProgressDialog();
        // Only this reply marks the settings as applied. Every reply closes the progress dialog.
        if (originalData.getHeadBytes()[5] == (byte) 0x59 && originalData.getHeadBytes()[7] == (byte) 0x0c){//配置回复
            isOperating = true;
        }

    }

    @Override
    public void onBackPressed() {
        // The values are returned only after at least one change was acknowledged.
        if(isOperating){
            Intent intent = new Intent();
            intent.putExtra("autoSeawater",autoSeawater);
            intent.putExtra("dischargeTime",dischargeTime);
            setResult(RESULT_OK,intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The channel is released in onPause here, not in onDestroy.
        unChannel();
    }
}
