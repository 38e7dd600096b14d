/*
 * Lets the user set the salt-water volume or, when the isFresh extra is true, the fresh-water
 * working value, then sends it to the device and reports it back to the caller. initEvents reads
 * the starting value from the intent. The input dialog validates a new value and sends one
 * command, and originalData marks the change as confirmed when a matching reply arrives.
 * operating, run from the back icon and the hardware back key, turns that flag into the result:
 * RESULT_OK with the value, or code 999.
 */
package com.sysato.remoteAbroad.main.x2sr;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityX2srSaltBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

/**
 * 此界面用于盐水或淡水工作量的设置
 */
public class X2SRSaltSetActivity extends BaseActivity<ActivityX2srSaltBinding> {

    private boolean isFresh;
    /**
     * Holds a whole number in fresh mode, read from a long extra, and a decimal in salt mode, read
     * from a float extra.
     */
    private float volume;
    private DeviceInfoBean bean;
    private CommonDialog mDialog;
    /**
     * Set only by a matching device reply; it decides whether leaving the screen returns the
     * entered value.
     */
    private boolean isOperating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        registerListener();
        isFresh = getIntent().getBooleanExtra("isFresh", false);
        if (isFresh) {
            volume = getIntent().getLongExtra("volume", 0);
            binding.title.setTitle(getString(R.string.x2sr_fresh_set_add));
            binding.tvWorking.setText(getString(R.string.working_time));
            binding.tvTime.setText((long) volume + "");
        } else {
            volume = getIntent().getFloatExtra("volume", 0);
            binding.title.setTitle(getString(R.string.x2sr_salt_set_add));
            binding.tvTime.setText(volume + "");
        }
        binding.rlWorking.setOnClickListener(this);
        binding.title.ivBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back: {
                operating();
                finish();
                break;
            }
            case R.id.rl_working://累计工作时间
                if (mDialog == null) {
                    mDialog = new CommonDialog(this);
                }

                // Fresh mode restricts input to digits, which the Long.parseLong call below relies
                // on. Salt mode calls isNum(true) and parses the value with Float.parseFloat.
                if (isFresh) {
                    mDialog.setTitle(getString(R.string.x2sr_working_volume) + "");
                    mDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    mDialog.setTitle(getString(R.string.x2sr_working_volume) + "");
                    mDialog.isNum(true);
                }

                mDialog.setOnInputClickListener();
                mDialog.setOnCancelListener((View.OnClickListener) view -> {
                    mDialog.dismiss();
                });
                mDialog.setInputListener(content -> {
                    // Values must be above 0 and below 100000. Rejected input leaves the dialog
                    // open with a message.
                    if (Float.parseFloat(content) <= 0) {
                        Utils.show(getString(R.string.set_value));
                        return;
                    }
                    if (Float.parseFloat(content) >= 100000f) {
                        Utils.show(getString(R.string.value_is_large_then_) + 100000);
                        return;
                    }
                    mDialog.dismiss();
                    // Both modes send the 0e command, and its first option byte selects the
                    // target: 2 for fresh and 1 for salt. Fresh sends volume times 1000 through
                    // intToBytes2, and salt sends the float through longToBytes4. The field and
                    // the text change at once, before any reply arrives.
                    if (isFresh) {
                        volume = Long.parseLong(content);
                        binding.tvTime.setText(content + "");
                        commParams(Utils.sendData("08", "0e", 7, Utils.bytesToHexFun2(new byte[]{
                            2, 0, 0
                        })) + Utils.bytesToHexFun2(Utils.intToBytes2(volume * 1000)), bean.getIotId());
                    } else {
                        volume = Float.parseFloat(content);
                        binding.tvTime.setText(content + "");
                        commParams(Utils.sendData("08", "0e", 7, Utils.bytesToHexFun2(new byte[]{
                            1, 0, 0
                        })) + Utils.longToBytes4(volume), bean.getIotId());
                    }
                });
                mDialog.show();
                break;

            default:
                break;
        }
    }

    private void operating() {
        // volume holds the last entry even if several were sent; one matching reply is enough for
        // it to be returned.
        if (isOperating) {
            Intent intent = new Intent();
            if (isFresh) {
                intent.putExtra("freshVolume", (long) volume);
            } else {
                intent.putExtra("saltVolume", volume);
            }
            setResult(-1, intent);
        } else {
            setResult(999);
        }
    }

    @Override
    protected void originalData(OriginalData event) {
        dismissProgressDialog();
        byte[] headBytes = event.getHeadBytes();
        // The 0x0e code matches the one sent from rl_working, so only replies to that command set
        // isOperating; the body is not inspected.
        if (headBytes[5] == (byte) 0x58 && headBytes[7] == 0x0e) {
            isOperating = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unChannel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set on key down, and the event is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            operating();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x2sr_salt;
    }
}
