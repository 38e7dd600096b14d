/*
 * Shows and edits the automatic test settings of the device stored in the application. On open it
 * shows a progress dialog that closes after 30 seconds at most, registers for device replies and
 * starts resending the query built in resend(). A reply whose header matches is decoded in
 * originalData and sets the switch, the keep box and the balance value. User actions send set
 * commands through commParams. balanceValue is shared: the keep toggle resends the last value,
 * whether it was typed in or read from a reply.
 */
package com.sysato.remoteAbroad.main.kh;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityAutoTestBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

/**
 * 自动测试间隔补充
 */
public class AutoTestActivity extends BaseActivity<ActivityAutoTestBinding> implements CompoundButton.OnCheckedChangeListener {

    /**
     * Device info fetched once in initEvents; its IoT id addresses every command sent from this
     * screen.
     */
    private DeviceInfoBean bean;
    private CommonDialog volumeDialog;
    /**
     * Last known balance value, from the dialog or a reply; appended to every keep command.
     */
    private float balanceValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.title.setTitle(getString(R.string.kh_auto_test));
        binding.title.ivBack.setBackgroundResource(R.drawable.nav_btn_back_green);

        binding.lineBalance.setOnClickListener(this);
        binding.cbKeep.setOnCheckedChangeListener(this);
        binding.cbSwitch.setOnCheckedChangeListener(this);

        // Any reply closes the dialog early through originalData; otherwise it closes after 30,000
        // ms.
        showProgressDialog(this,0);
        dismissDelayDialog(30 * 1000);
        // The listener is registered before resending starts, so the channel is open when the
        // first query goes out.
        registerListener();
        startResend();
    }

    @Override
    protected void resend() {
        // Query command that startResend repeats; its answer is handled in originalData.
        String zeroC =Utils.sendData("0a","0d",0);
        commParams(zeroC,bean.getIotId());
    }

    //onClick事件
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(id == R.id.line_balance) {
            // The dialog is created once and reused; its listeners are set again on each click.
            if (volumeDialog == null) {
                volumeDialog = new CommonDialog(this);
            }
            volumeDialog.setTitle(getString(R.string.kh_balance_value));
            volumeDialog.isNum(true);
            volumeDialog.show();
            volumeDialog.setOkTextColor(getResources().getColor(R.color.color_40A6B3));
            volumeDialog.setCancelTextColor(getResources().getColor(R.color.color_40A6B3));
            volumeDialog.setOnInputClickListener();
            //点击取消
            volumeDialog.setOnCancelListener((View.OnClickListener) v1 -> {
                volumeDialog.dismiss();
            });
            //点击确定
            volumeDialog.setInputListener(s -> {
                // A value of zero is refused with a toast and the dialog stays open.
                if (Double.parseDouble(s) == 0) {
                    Utils.show(getString(R.string.set_value));
                    return;
                }
                balanceValue = Float.parseFloat(s);
                binding.tvVolume.setText(s);
                volumeDialog.dismiss();
                // Turns keep on (flag "01") and sends the new value in the same command.
                String data = Utils.sendData("0a", "0f",1,"01")+Utils.longToBytes4(balanceValue);
                commParams(data,bean.getIotId());
            });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only a real touch sends a command, so the setChecked calls in originalData do not echo
        // back to the device.
        if (!compoundButton.isPressed()) {
            return;
        }
        int id = compoundButton.getId();
        if(id == R.id.cb_keep) {
            if(b) {
                binding.lineBalance.setVisibility(View.VISIBLE);
            }else {
                binding.lineBalance.setVisibility(View.GONE);
            }
            // The flag is "01" when checked and "00" when not, followed by the current
            // balanceValue.
            String data = Utils.sendData("0a", "0f",1,"0"+(b?1:0))+Utils.longToBytes4(balanceValue);
            commParams(data,bean.getIotId());
        }else if(id == R.id.cb_switch) {
            if(b) {
                binding.lineKh.setVisibility(View.VISIBLE);
                binding.tvSwitch.setText(String.format(getString(R.string.kh_off), getString(R.string.x2sr_on)));
            }else {
                binding.lineKh.setVisibility(View.GONE);
                binding.tvSwitch.setText(String.format(getString(R.string.kh_off), getString(R.string.x2sr_off)));
            }
            // The switch command carries only the "01"/"00" flag, with no value.
            String date = Utils.sendData("0a", "0e",1,"0"+(b?1:0));
            commParams(date,bean.getIotId());
        }
    }

    @Override
    protected void originalData(OriginalData data) {
        byte[] res = data.getBodyBytes();
        // Any reply, matched or not, ends the loading state.
        dismissProgressDialog();
        // Only replies with these fixed values at header bytes 5 and 7 are decoded; all others are
        // ignored.
        if((data.getHeadBytes()[5] == 0x5a) && (data.getHeadBytes()[7] == 0x0d)) {
            // Body byte 2 holds the switch state; any value other than 0x01 counts as off.
            if (res[2] == 0x01) {
                binding.lineKh.setVisibility(View.VISIBLE);
                binding.tvSwitch.setText(String.format(getString(R.string.kh_off), getString(R.string.x2sr_on)));
                binding.cbSwitch.setChecked(true);
            } else {
                binding.lineKh.setVisibility(View.GONE);
                binding.tvSwitch.setText(String.format(getString(R.string.kh_off), getString(R.string.x2sr_off)));
                binding.cbSwitch.setChecked(false);
            }
            // Body byte 3 holds the keep state, read the same way as the switch.
            if (res[3] == 0x01) {
                binding.lineBalance.setVisibility(View.VISIBLE);
                binding.cbKeep.setChecked(true);
            } else {
                binding.lineBalance.setVisibility(View.GONE);
                binding.cbKeep.setChecked(false);
            }
            // Body bytes 4 to 7 form the unsigned 32-bit balance value; it is shown through keep2.
            balanceValue = Utils.getUnsigned32(res[4],res[5],res[6],res[7]);
            binding.tvVolume.setText(Utils.keep2(balanceValue));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the channel opened by registerListener.
        unChannel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_test;
    }
}
