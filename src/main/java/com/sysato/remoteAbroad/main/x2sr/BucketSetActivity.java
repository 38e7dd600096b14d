/*
 * Lets the user view and change a switch and a volume for one of two containers, chosen by the
 * "water" extra, and sends each change to the device taken from the application's current device
 * info. The starting switch state and volume come from the launching intent. A numeric dialog
 * edits the volume and the checkbox toggles the switch; each sends a command through commParams
 * and shows a progress dialog that closes on any reply or after five seconds. originalData records
 * that a reply to either command arrived, so that leaving with back can report the new values to
 * the caller.
 */
package com.sysato.remoteAbroad.main.x2sr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityBucketSetBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

public class BucketSetActivity extends BaseActivity<ActivityBucketSetBinding> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the title and the first payload byte of both commands: true sends 0, false sends 1.
     */
    private boolean water;
    private int isSwitch;
    private float volume;
    private DeviceInfoBean bean;
    /**
     * Set once the device answers either command; while it stays false, back finishes without
     * setting a result.
     */
    private boolean isOperating;
    /**
     * Created on the first volume tap and reused after that.
     */
    private CommonDialog volumeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        water = getIntent().getBooleanExtra("water", false);
        isSwitch = getIntent().getIntExtra("isSwitch", 0);
        volume = getIntent().getFloatExtra("volume", 0);
        if (water) {
            binding.title.setTitle(getString(R.string.x2sr_waste_set_make));
        } else {
            binding.title.setTitle(getString(R.string.x2sr_salt_set_make));
        }
        // Applied before the listener is attached, so restoring the state sends no command.
        binding.cbSwitch.setChecked(isSwitch==1);
        binding.tvVolume.setText(volume+"");
        binding.title.ivBack.setOnClickListener(this);
        binding.lineVolume.setOnClickListener(this);
        binding.cbSwitch.setOnCheckedChangeListener(this);
        registerListener();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (R.id.iv_back == view.getId()) {
            // Values are reported only after a reply arrived in this session; the volume returned
            // is the last one sent.
            if (isOperating) {
                Intent intent = new Intent();
                intent.putExtra("water", water);
                intent.putExtra("isSwitch", binding.cbSwitch.isChecked());
                intent.putExtra("volume", volume);
                setResult(RESULT_OK, intent);
            }
            finish();
        } else if (view.getId() == R.id.line_volume) {
            if (volumeDialog == null) {
                volumeDialog = new CommonDialog(this);
            }
            volumeDialog.setTitle(getString(R.string.x2sr_volume) + "");
            volumeDialog.isNum(true);
            volumeDialog.show();
            volumeDialog.setOnInputClickListener();
            volumeDialog.setOnCancelListener((View.OnClickListener) view1 -> volumeDialog.dismiss());
            volumeDialog.setInputListener(input -> {
                // An input equal to zero is refused with a prompt and the dialog stays open; any
                // other value is stored, shown and sent.
                if (Double.parseDouble(input)==(0)) {
                    Utils.show(getString(R.string.set_value));
                } else {
                    volume = Float.parseFloat(input);
                    binding.tvVolume.setText(input+"");
                    volumeDialog.dismiss();
                    showProgressDialog(this, 0);
                    dismissDelayDialog(5000);
                    // The volume is scaled by 1000 before encoding, so 2.5 reaches longToBytes4 as
                    // 2500; it sits between the container byte and a trailing byte of 1.
                    commParams(Utils.sendData("08", "03", 6,  Utils.bytesToHexFun2(new byte[]{(byte)(water?0:1)}))
                            + Utils.longToBytes4(volume*1000)
                            + Utils.bytesToHexFun2(new byte[]{(byte) (1)}), bean.getIotId());
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed drops changes not made by a touch, so setting the checkbox from code never
        // sends a command.
        if (!buttonView.isPressed()) {
            return;
        }
        showProgressDialog(this, 0);
        dismissDelayDialog(5000);
        // The first payload byte picks the container as in the volume command, and the second is 1
        // when checked and 0 when unchecked.
        if (water) {
            commParams(Utils.sendData("08", "16", 2, Utils.bytesToHexFun2(new byte[]{0x00, (byte) (isChecked ? 1 : 0)}))
                    , bean.getIotId());
        } else {
            commParams(Utils.sendData("08", "16", 2, Utils.bytesToHexFun2(new byte[]{0x01, (byte) (isChecked ? 1 : 0)}))
                    , bean.getIotId());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bucket_set;
    }

    @Override
    protected void originalData(OriginalData data) {
        // Byte 7 is compared with the hex value passed as the second argument of sendData for the
        // switch ("16") and volume ("03") commands; any reply, matching or not, closes the
        // progress dialog.
        if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x16) {
            isOperating = true;
        } else if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x03) {
            isOperating = true;
        }
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unChannel();
    }
}
