/*
 * Lets the user choose between a liquid-level mode (mode 1) and a timed mode (mode 0) with a
 * duration, and sends each change to the device as a hex command string through commParams. The
 * ChangeWaterManualModel arrives in the "seaModel" intent extra, or is created on the first change
 * if none was passed. A device reply whose header matches flips isOperating. Only after that does
 * onBackPressed hand the edited model back to the caller as a result.
 */
package com.sysato.remoteAbroad.main.change_water;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityHydrateSetBinding;
import com.sysato.remoteAbroad.model.ChangeWaterManualModel;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

public class HydrateSetActivity extends BaseActivity<ActivityHydrateSetBinding> implements RadioGroup.OnCheckedChangeListener{

    private ChangeWaterManualModel seaModel;
    private DeviceInfoBean bean;
    private CommonDialog mDialog;
    /**
     * Set only by originalData when a matching reply arrives; while false, leaving the screen
     * returns no result.
     */
    private boolean isOperating;//是否操作了菜单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hydrate_set;
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.x2sr_salt_set));
        bean = MyApplication.getInstance().getDeviceInfo();

        // The radio buttons are prefilled before the change listener is attached on the later
        // line, so these setChecked calls send no command.
        seaModel = (ChangeWaterManualModel) getIntent().getSerializableExtra("seaModel");
        if (seaModel != null) {
            if (seaModel.getMode() == 1) {
                binding.rbLiquid.setChecked(true);
            } else {
                binding.tvTime.setText(seaModel.getDuration() + "");
                binding.rbTime.setChecked(true);
            }
        }

        binding.rgBack.setOnCheckedChangeListener(this);
        binding.rlAddTime.setOnClickListener(this);
        binding.title.ivBack.setOnClickListener(this);
        registerListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.rl_add_time) {
            // One dialog is kept and reused, but its title and listeners are set again on every
            // tap.
            if (mDialog == null) {
                mDialog = new CommonDialog(this);
            }
            mDialog.setTitle(getString(R.string.add_time) + "");
            mDialog.isNum(true);
            mDialog.setOnInputClickListener();
            mDialog.setOnCancelListener((View.OnClickListener) view -> mDialog.dismiss());
            mDialog.setInputListener(num -> {
                binding.tvTime.setText(num + "");
                if (seaModel == null) {
                    seaModel = new ChangeWaterManualModel();
                }
                // Long.parseLong throws on empty or non-digit text, so the dialog must hand back
                // digits only.
                seaModel.setDuration(Long.parseLong(num));
                mDialog.dismiss();
                // The frame from Utils.sendData is followed by the hex of the duration and by "0"
                // plus the mode digit. For example, mode 1 appends "01" and mode 0 appends "00".
                String str = Utils.sendData("09", "0b", 7, Utils.bytesToHex(new byte[]{1, 0}))
                        + Utils.bytesToHex(Utils.intToBytes2(seaModel.getDuration())) + "0"+ seaModel.getMode();
                commParams(str, bean.getIotId());
            });
            mDialog.show();
        } else if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        View bt = radioGroup.findViewById(id);
        // isPressed is true only for a real tap, so programmatic setChecked calls never reach the
        // device.
        if (bt != null && bt.isPressed()) {
            if (seaModel == null) {
                seaModel = new ChangeWaterManualModel();
            }
            switch (id) {
                case R.id.rb_liquid://按液位
                    binding.rbTime.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.rbLiquid.setTextColor(getResources().getColor(R.color.white));
                    // In liquid mode the duration row is hidden, but the model keeps its duration,
                    // and that duration is still sent in the command below.
                    binding.rlAddTime.setVisibility(View.GONE);
                    seaModel.setMode(1);
                    break;
                case R.id.rb_time://按时间
                    binding.rbTime.setTextColor(getResources().getColor(R.color.white));
                    binding.rbLiquid.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.rlAddTime.setVisibility(View.VISIBLE);
                    seaModel.setMode(0);
                    break;
            }
            // The same frame as the duration dialog builds, so the current duration and mode
            // always travel together.
            String str = Utils.sendData("09", "0b", 7, Utils.bytesToHex(new byte[]{1, 0}))
                    + Utils.bytesToHex(Utils.intToBytes2(seaModel.getDuration())) + "0"+ seaModel.getMode();
            commParams(str, bean.getIotId());
        }
    }

    @Override
    protected void originalData(OriginalData data) {
        data.getBodyBytes();
        // Any reply clears the progress dialog, whether or not its header matches.
        dismissProgressDialog();
        // This reads header indexes 5 and 7, so the header must hold at least eight bytes.
        if (data.getHeadBytes()[5] == 89 && data.getHeadBytes()[7] == 11) {
            isOperating = true;
        }
    }

    @Override
    public void onBackPressed() {
        if (isOperating) {
            Intent intent = new Intent();
            intent.putExtra("seaModel", seaModel);
            // -1 equals Activity.RESULT_OK, and the key matches the one read in initEvents, so a
            // caller can read back the same extra.
            setResult(-1, intent);
        }
        super.onBackPressed();
    }
}
