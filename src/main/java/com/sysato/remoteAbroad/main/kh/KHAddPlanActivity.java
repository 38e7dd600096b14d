/*
 * Lets the user add a new timed plan, or edit or delete an existing one, and hands the device's
 * answer back to the screen that started it. A plan passed in the "plan" extra puts the screen in
 * edit mode and shows the delete button; with no plan the screen adds. The hour and minute lists
 * filled by timePicker supply the time sent in onClick. originalData reads them again to build the
 * returned plan, so both lists must exist before either method runs. Every device reply that
 * reaches originalData ends the activity, but a result is set only for the three reply codes it
 * checks.
 */
package com.sysato.remoteAbroad.main.kh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.databinding.ActivityKhAddPlanBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.CommonListModel;
import com.sysato.remoteAbroad.model.KHPlanModel;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class KHAddPlanActivity extends BaseActivity<ActivityKhAddPlanBinding> {


    /**
     * Plan being edited, taken from the intent; null means add mode, and the delete path reads its
     * index, which is reachable only when the delete button is visible.
     */
    private KHPlanModel plan;
    /**
     * Zero-padded labels "00"–"23" and "00"–"59"; each label's position equals its numeric value,
     * which timePicker relies on when it selects the current time.
     */
    private List<String> hour, min;
    private DeviceInfoBean bean;
    private CommonListDialog<CommonListModel> delDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        // Device info whose IoT id addresses every command sent from this screen.
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.title.tvRight.setTextColor(getResources().getColor(R.color.color_40A6B3));
        binding.title.ivBack.setTextColor(getResources().getColor(R.color.color_40A6B3));
        binding.title.tvTitle.setTextColor(getResources().getColor(R.color.color_40A6B3));
        plan = (KHPlanModel) getIntent().getSerializableExtra("plan");
        binding.tvDel.setOnClickListener(this);
        binding.title.tvRight.setOnClickListener(this);
        if (plan == null) {
            binding.title.setTitle(getString(R.string.add_plan));
            binding.tvDel.setVisibility(View.GONE);
        } else {
            binding.title.setTitle(getString(R.string.edit_a_plan));
            binding.tvDel.setVisibility(View.VISIBLE);
        }
        registerListener();
        // Runs last in setup so the wheels and both lists are ready before any click or reply
        // reads them.
        timePicker();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_right) {
            showProgressDialog(this, 0);
            dismissDelayDialog(15000);
            // Packs the chosen time as two raw bytes: labels "07" and "30" parse to 7 and 30,
            // which become the two bytes before hex conversion, and a literal "00" is then
            // appended.
            byte[] hex = new byte[2];
            hex[0] = (byte) Integer.parseInt(hour.get(binding.hour.getCurrentItem()));
            hex[1] = (byte) Integer.parseInt(min.get(binding.min.getCurrentItem()));
            String hexStr = Utils.bytesToHexFun2(hex) + "00";
            if (plan == null) {
                String s = Utils.sendData("0a", "0a", 3);
                commParams(s + hexStr, bean.getIotId());
            } else {
                // In edit mode the plan's index is added to the command as one extra byte; the
                // (byte) cast keeps only its low 8 bits.
                String s = Utils.sendData("0a", "0a", 3, Utils.bytesToHex(new byte[]{(byte) plan.getIndex()}));
                commParams(s + hexStr, bean.getIotId());
            }

        } else if (id == R.id.tv_del) {
            // The dialog offers a single Delete entry with id 1; it is built once and reused, but
            // its title, data and item handler are set again on every tap.
            List<CommonListModel> list = new ArrayList<>();
            list.add(new CommonListModel(1, getString(R.string.delete)));
            if (delDialog == null) {
                delDialog = new CommonListDialog<CommonListModel>(this) {
                    @Override
                    public void getData(ViewHolder viewHolder, Object o) {
                        TextView tvContent = (TextView) viewHolder.getView(R.id.tv_content);
                        CommonListModel model = (CommonListModel) o;
                        tvContent.setText(model.str);
                        tvContent.setTextColor(KHAddPlanActivity.this.getResources().getColor(R.color.color_FF5753));
                    }
                };
            }
            delDialog.setTitle(getString(R.string.wc_del_plan));
            delDialog.show();
            delDialog.setData(list);
            // 删除计划
            delDialog.setOnItem(position -> {
                // Whichever entry is chosen sends the delete command with the edited plan's index.
                String s = Utils.sendData("0a", "0a", 1, Utils.bytesToHex(new byte[]{(byte) plan.getIndex()}));
                commParams(s, bean.getIotId());
            });
        }
    }

    private void timePicker() {
        hour = new ArrayList<>();
        min = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hour.add("0" + i);
            } else {
                hour.add("" + i);
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                min.add("0" + i);
            } else {
                min.add("" + i);
            }
        }
        binding.hour.setAdapter(new ArrayWheelAdapter(hour));
        binding.min.setAdapter(new ArrayWheelAdapter(min));

        binding.hour.setCyclic(false);
        binding.min.setCyclic(false);


        // getTime1 must return hour and minute separated by a colon; because each wheel position
        // equals its value, "09:45" selects items 9 and 45.
        String time = Utils.getTime1();
        String[] split = time.split(":");
        binding.hour.setCurrentItem(Integer.parseInt(split[0]));
        binding.min.setCurrentItem(Integer.parseInt(split[1]));

        binding.hour.setOnItemSelectedListener(index -> {
        });

        binding.min.setOnItemSelectedListener(index -> {
        });
    }

    @Override
    protected void originalData(OriginalData originalData) {
        byte[] bodyBytes = originalData.getBodyBytes();
        dismissProgressDialog();
        // Header bytes 5 and 7 pick the outcome; for 0x0A the new plan takes body byte 2 as its
        // index and the time now shown on the wheels, marked switched on and not running.
        if (originalData.getHeadBytes()[5] == 0x5A && originalData.getHeadBytes()[7] == 0x0A) {
            KHPlanModel model = new KHPlanModel();
            model.setIndex(bodyBytes[2]);
            model.setRun(false);
            model.setSwitch(true);

            // the wheel entries are already zero-padded to two digits
            model.setTime(hour.get(binding.hour.getCurrentItem()) + ":" + min.get(binding.min.getCurrentItem()));
            Intent intent = new Intent();
            intent.putExtra("plan", model);
            setResult(RESULT_OK, intent);
        } else if (originalData.getHeadBytes()[5] == 0x5A && originalData.getHeadBytes()[7] == 0x0C) {
            // Same plan as the 0x0A branch, plus an "edit" flag so the caller can tell an update
            // from an addition.
            KHPlanModel model = new KHPlanModel();
            model.setIndex(bodyBytes[2]);
            model.setRun(false);
            model.setSwitch(true);
            model.setTime(hour.get(binding.hour.getCurrentItem()) + ":" + min.get(binding.min.getCurrentItem()));
            Intent intent = new Intent();
            intent.putExtra("plan", model);
            intent.putExtra("edit", true);
            setResult(RESULT_OK, intent);

        } else if (originalData.getHeadBytes()[5] == 0x5A && originalData.getHeadBytes()[7] == 0x0B) {
            // Only the index is returned, as an int extra.
            Intent intent = new Intent();
            // The byte is widened with its sign, so a body byte of 0x80 or above arrives as a
            // negative int.
            intent.putExtra("index", (int) bodyBytes[2]);
            setResult(RESULT_OK, intent);
        }
        // Outside the if chain, so a reply matching none of the three codes still closes the
        // screen, with no result set.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unChannel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kh_add_plan;
    }
}
