/*
 * Lets the user switch each of twelve two-hour water-change slots on or off for the current
 * device, and sends the whole schedule to it as one bitmask. initEvents reads the total volume,
 * pump flow rates, saved on/off states and slot objects from the launching intent. It then
 * computes the run time of one slot into bigTime and uses planChange to mark which slots may be
 * toggled. A tap either rolls back locally or sends the mask; originalData applies the device
 * reply and recomputes times and flags through recomputeSlots. mList and cwTime hold the same
 * on/off states by slot index and must be kept in step.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.adapter.CWTimeSetNewAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityCwtimeSetBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.X2SCWTimeSet;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 时间段选择
 */

public class CWTimeSetNewActivity extends BaseActivity<ActivityCwtimeSetBinding> {

    private CWTimeSetNewAdapter mAdapter;//适配器
    private DeviceInfoBean bean;
    /**
     * On/off state per slot, index 0 to 11, where 1 is on; element i becomes bit i of the mask
     * sent to the device.
     */
    private List<Integer> mList = new ArrayList<>();
    private List<Integer> lists = new ArrayList<>();
    /**
     * Slot objects shown by the adapter; initEvents and the click handler index it 0 to 11, so it
     * must hold at least twelve entries.
     */
    private List<X2SCWTimeSet> cwTime;//当前设备的换水计划
    /**
     * Slot last tapped; originalData applies the device reply to this index.
     */
    private int pos;//单机position
    /**
     * State requested for slot pos, kept until the reply arrives.
     */
    private int state;//单机state
    private float allVolume;//总体积
    private long leftFlow;//左泵流速
    private long rightFlow;//右泵流速
    /**
     * Seconds one slot's change runs, set by setShowSingleAmount and read by planChange; it keeps
     * its last value when no slot is on.
     */
    float bigTime;
    private RxDialogSure cwDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cwtime_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        //标题名
        binding.title.setTitle("X2 S");

        //返回
        findViewById(R.id.iv_back).setOnClickListener(this);
        binding.ivHelp.setOnClickListener(this);

        bean = MyApplication.getInstance().getDeviceInfo();

        // Read as a long and widened to float, so the per-slot division in setShowSingleAmount is
        // done in floating point.
        allVolume = this.getIntent().getExtras().getLong("all_volume");
        //24小时的 状态
        mList = this.getIntent().getExtras().getIntegerArrayList("switch_states");
        cwTime = (List<X2SCWTimeSet>) this.getIntent().getExtras().getSerializable("device_bean");
        leftFlow = (long) getIntent().getFloatExtra("left", 0);
        // The float extras are truncated, e.g. a flow of 12.8 becomes 12.
        rightFlow = (long) getIntent().getFloatExtra("right", 0);

        registerListener();

        // An empty list becomes twelve zeros, so the index reads below and in planChange stay in
        // range.
        if (mList.size() == 0) {
            for (int i = 0; i < 12; i++) {
                mList.add(0);
            }
        }
        // Must run before the flag loop, because planChange reads the bigTime this call sets.
        setShowSingleAmount();

        //时间段
        lists.add(0);
        lists.add(2);
        lists.add(4);
        lists.add(6);
        lists.add(8);
        lists.add(10);
        lists.add(12);
        lists.add(14);
        lists.add(16);
        lists.add(18);
        lists.add(20);
        lists.add(22);

        // Gives each slot a flag saying whether it may be toggled, from its start hour in lists
        // and the current bigTime.
        for (int i = 0; i < lists.size(); i++) {
            X2SCWTimeSet time = cwTime.get(i);
            time.setBigTime(cwTime.get(i).getBigTime());
            time.setFlag(planChange(lists.get(i)));
            cwTime.set(i, time);
        }

        binding.lvTime.setAdapter(mAdapter = new CWTimeSetNewAdapter(this));
        mAdapter.addList(cwTime);
        mAdapter.notifyDataSetChanged();

        // Only flagged slots may change; the others just refresh the list and show the exchange
        // dialog.
        mAdapter.setOnPosition(pos -> {
            if (cwTime.get(pos).isFlag()) {
                this.pos = pos;
                // Turning a slot off is applied locally first, which lowers the count of on slots
                // and so lengthens bigTime. Every slot still on is then rechecked; if one now
                // overlaps a neighbour, the slot is set back to 1 and nothing is sent.
                if (cwTime.get(this.pos).getState() == 1) {
                    state = 0;

                    X2SCWTimeSet cw1 = cwTime.get(this.pos);
                    cw1.setState(state);
                    cwTime.set(this.pos, cw1);

                    mList.set(this.pos, state);

                    setShowSingleAmount();
                    for (int i = 0; i < lists.size(); i++) {
                        if (cwTime.get(i).getState() == 1) {
                            boolean flag = planChange(lists.get(i));
                            if (!flag) {
                                if (cwDialog == null) {
                                    cwDialog = new RxDialogSure(CWTimeSetNewActivity.this);
                                }
                                cwDialog.setContent(getString(R.string.x2s_cw_exchange));
                                cwDialog.show();
                                cwDialog.setSureListener(view1 -> {
                                    cwDialog.dismiss();
                                });

                                //单个时间段换水的时长小于设置的最小时长时，不允许设置状态
                                state = 1;
                                X2SCWTimeSet cw2 = cwTime.get(this.pos);
                                cw2.setState(state);
                                cwTime.set(this.pos, cw2);

                                mList.set(this.pos, state);
                                mAdapter.addList(cwTime);
                                mAdapter.notifyDataSetChanged();

                                setShowSingleAmount();
                                return;
                            }
                        }
                    }
                } else {
                    // Turning a slot on is not stored yet; originalData stores it once the device
                    // confirms.
                    state = 1;
                }

                // The progress dialog is closed after 3000 ms even if no reply arrives.
                showProgressDialog(this, -1);
                dismissDelayDialog(3000);

                // Each digit is prepended, so slot 0 ends up rightmost. For example, with slot 0
                // on and slot 1 being turned on, result is "000000000011".
                String result = "";
                for (int i = 0; i < 12; i++) {
                    if (i == pos) {
                        result = String.valueOf(state) + result;
                    } else {
                        result = String.valueOf(mList.get(i)) + result;
                    }
                }
                // Parsed as base 2, so "000000000011" gives 3.
                long change = Long.parseLong(result, 2);
                String s = Utils.sendData("08", "1c", 4) + Utils.bytesToHexFun2(Utils.intToBytes2(change));
                commParams(s, bean.getIotId());
            } else {
                mAdapter.notifyDataSetChanged();

                if (cwDialog == null) {
                    cwDialog = new RxDialogSure(CWTimeSetNewActivity.this);
                }
                cwDialog.setContent(getString(R.string.x2s_cw_exchange));
                cwDialog.show();
                cwDialog.setSureListener(view -> {
                    cwDialog.dismiss();
                });
            }

        });//条目点击事件
    }

    /**
     * 根据时间范围判断每个时间段能否更改状态
     */
    private boolean planChange(int position) {
        boolean flag = true;
        // Whole hours of one slot's run; below 2 hours a slot cannot reach a neighbouring two-hour
        // slot, so every slot may change.
        int time = (int) bigTime / 3600;
        if (time < 2) {
            flag = true;
            return flag;
        }
        // For example, bigTime 7200 gives time 2 and start and end 1; position 6 is slot 3, so
        // slots 2 and 4 are checked.
        int start = time / 2;
        int pos = position / 2;
        int end = time / 2;
        for (int i = pos - start; i <= pos + end; i++) {
            // 首尾相接的时间段
            int index = i;
            // Indices wrap around the day, e.g. slot 0 checks slot 11 for i = -1, and i = 12 maps
            // to slot 0.
            if (index < 0) {
                index = ((index % 12) + 12) % 12;
            }
            if (index > 11) {
                index = index % 12;
            }
            // The slot's own state never blocks it.
            if (i == pos) {
                continue;
            }
            // Any other slot that is on within the range makes this slot unchangeable.
            if (mList.get(index) == 1) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * 返回键，帮助
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            // Returns the current states under switch_states with result code -1, the value of
            // Activity.RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("switch_states", (Serializable) mList);
            setResult(-1, intent);
            finish();
        } else if (v.getId() == R.id.iv_help) {
            // Help popup anchored below the help icon; its close icon or a touch outside dismisses
            // it.
            View popView = LayoutInflater.from(this).inflate(R.layout.cw_set_help, null, false);
            PopupWindow popupWindow = new PopupWindow(popView);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x33000000));
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.showAsDropDown(binding.ivHelp);
            popView.findViewById(R.id.iv_close).setOnClickListener(view -> {
                popupWindow.dismiss();
            });

        }
    }

    /**
     * 指令返回
     */
    @Override
    protected void originalData(OriginalData ev) {
        // A set body flag means the device refused the change. The slot is stored with the
        // opposite of the requested state, e.g. a request to turn on leaves it 0, and a notice is
        // shown.
        if (ev.getBodyBytes()[1] == (byte) 1) {
            if (cwTime.size() > pos) {
                if (state == 1) {
                    state = 0;
                } else {
                    state = 1;
                }
                X2SCWTimeSet cw1 = cwTime.get(pos);
                cw1.setState(state);
                cwTime.set(pos, cw1);

                mList.set(pos, state);
                recomputeSlots();
                mAdapter.addList(cwTime);
                mAdapter.notifyDataSetChanged();
            }

            Utils.show(getString(R.string.single_change_water_time_beyond));
            return;
        }
        // Matches the reply to the mask command sent with code 1c and stores the requested state
        // for slot pos.
        if ((ev.getHeadBytes()[5] == (byte) 0x58) && (ev.getHeadBytes()[7] == (byte) 0x1c)) {

            X2SCWTimeSet cw1 = cwTime.get(pos);
            cw1.setState(state);
            cwTime.set(this.pos, cw1);

            mList.set(this.pos, state);

            recomputeSlots();

            mAdapter.addList(cwTime);
            mAdapter.notifyDataSetChanged();
        }
        dismissProgressDialog();
    }

    /**
     * Shows the single-change amount again and gives every slot the new run time and its overlap
     * flag.
     */
    private void recomputeSlots() {
        setShowSingleAmount();
        for (int i = 0; i < lists.size(); i++) {
            X2SCWTimeSet time = cwTime.get(i);
            time.setBigTime(bigTime);
            time.setFlag(planChange(lists.get(i)));
            cwTime.set(i, time);
        }
    }

    /**
     * 设置单次换水用量的显示
     */
    private void setShowSingleAmount() {
        // Counts the slots that are on; the total volume is split evenly among them.
        int sum = 0;
        if (cwTime != null) {
            for (int i = 0; i < cwTime.size(); i++) {
                if (cwTime.get(i).getState() == 1) {
                    sum++;
                }
            }
        }

        // With no slot on, both labels show 0 and bigTime is not changed.
        if (sum == 0) {
            binding.tvSingeTime.setText("0");
            binding.tvSingeVolume.setText("0");
        } else {
            // Run time is the per-slot volume pumped at each flow rate, scaled by 60. For example,
            // 12000 over 2 slots is 6000; with both flows 100 this gives 3600 + 3600 = 7200
            // seconds.
            bigTime = (allVolume / sum) / leftFlow * 60 + (allVolume / sum) / rightFlow * 60;
            binding.tvSingeTime.setText(timeBy((long) bigTime));
            // The per-slot volume is divided by 1000 and shown as litres, e.g. 6000 shows as 6
            // through Utils.keep2.
            binding.tvSingeVolume.setText(Utils.keep2((allVolume / sum) / 1000f) + "L");
        }
    }

    private String timeBy(long sum) {
        // Splits seconds into hours, minutes and seconds, e.g. 3725 gives 1, 2 and 5, shown as "1h
        // 2min 5s".
        long hour = sum / 3600;
        long minute = (sum - hour * 3600) / 60;
        long second = sum - hour * 60 * 60 - minute * 60;
        // With no seconds the hours are always shown, e.g. 120 gives "0h 2min".
        if (second == 0) {
            return hour + "h " + minute + "min";
        }
        if (minute == 0 && hour == 0) {
            return second + "s";
        }
        if (hour == 0) {
            return minute + "min " + second + "s";
        }
        return hour + "h " + minute + "min " + second + "s";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unChannel();
    }
}
