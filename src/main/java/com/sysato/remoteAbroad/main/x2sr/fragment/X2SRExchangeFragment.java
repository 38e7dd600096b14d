/*
 * Shows and drives a device's water-exchange feature in two modes: a timed plan list, and manual
 * control of discharge, salt and fresh-water pumps. Each user action becomes a hex command from
 * Utils.sendData, which common() sends as the PumpSerialNumber property through the Aliyun IoT
 * API. Device data comes back through originalData, which picks a branch from header bytes 5 and 7
 * and rebuilds the plan list or the manual panel. Countdown timers show progress for running
 * pumps. Child activities return edited settings to onActivityResult, which updates fields and
 * views and often asks the device for fresh status.
 */
package com.sysato.remoteAbroad.main.x2sr.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.adapter.X2SRPlanAdapter;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.databinding.ItemX2srExchangeTitleBinding;
import com.sysato.remoteAbroad.databinding.X2srExchangeFragmentBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.main.ui.WeeklyPlanActivity;
import com.sysato.remoteAbroad.main.x2sr.ContainerSetActivity;
import com.sysato.remoteAbroad.main.x2sr.RunMethodActivity;
import com.sysato.remoteAbroad.main.x2sr.X2SRAddPlanActivity;
import com.sysato.remoteAbroad.main.x2sr.X2SRConnDiagramActivity;
import com.sysato.remoteAbroad.main.x2sr.X2SRDischargeSetActivity;
import com.sysato.remoteAbroad.main.x2sr.X2SRQuickPlanActivity;
import com.sysato.remoteAbroad.main.x2sr.X2SRSaltSetActivity;
import com.sysato.remoteAbroad.model.CommonListModel;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.X2SRPlanModel;
import com.sysato.remoteAbroad.model.X2SRRatio;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.DialogUtil;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;
import com.sysato.remoteAbroad.view.SupportPopupWindow;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class X2SRExchangeFragment extends BaseFragment implements View.OnClickListener, SwipeItemClickListener, CompoundButton.OnCheckedChangeListener {
    private X2srExchangeFragmentBinding binding;
    /**
     * Plan rows from the latest status reply, sorted by their time text. Local adds, edits and
     * swipe deletes change this list in place and then refresh the adapter.
     */
    private List<X2SRPlanModel> planModels;
    private X2SRPlanAdapter mAdapter;
    private CommonDialog mDialog;
    private CommonListDialog<CommonListModel> listDialog;
    private CommonListDialog<CommonListModel> addPlanDialog;
    private RxDialogSure sureDialog;
    private Context mContext;
    /**
     * Zero means manual and any other value means plan, following the test in originalData. The
     * popup also sets it before the device replies.
     */
    private int workMode;
    private float container;
    /**
     * Whether today is one of the selected weekdays in weekly mode. A plan row is marked running
     * in weekly mode only when this is true.
     */
    private boolean currentWeekFlag;
    /**
     * Set when the fragment switches to manual directly from the 0x15 reply. The next manual
     * status parse forces the first decoder record to idle and then clears this flag.
     */
    private boolean isSwitch;
    private int runMode;
    /**
     * Read as an unsigned byte. 0xfe selects weekly scheduling with the week mask; any other value
     * is the number of days between runs.
     */
    private int cycle_time;
    /**
     * Weekday bit mask from the status reply, also passed to WeeklyPlanActivity.
     */
    private int week;
    private String startTime;
    /**
     * Plan switch as 0 or 1. It is set locally before the 0x06 command is sent, and the 0x06 reply
     * branch applies this local value to every row.
     */
    private int planSwitch;
    /**
     * Plan slot numbers 0 to 23. The add-plan path removes the slots already in use and picks the
     * first one left.
     */
    private List<Integer> groupFlag;
    /**
     * Default volume used until a status reply or the discharge settings screen replaces it.
     */
    private float dischargeVolume = 120;
    private float saltVolume = 120;
    /**
     * Held as a long. It is shown as the fresh-water amount and is also used as the whole number
     * of seconds the fresh timer runs.
     */
    private long freshVolume;
    /**
     * When 1, the salt volume follows the discharge volume, and a finished discharge countdown
     * starts the salt countdown by itself.
     */
    private int manualAutoDiscSwitch;
    private DischargeTimer dischargeTimer;
    private SaltTimer saltTimer;
    private FreshTimer freshTimer;
    /**
     * True only while a discharge run started or reported by the device is active. The discharge
     * timer's onFinish checks it before starting the salt countdown.
     */
    private boolean dischargeTimerFlag;
    /**
     * Pump touched last: 0 for discharge, 1 for salt, 2 for fresh. The 0x0E reply branch uses it
     * to choose which countdown to start.
     */
    private int pumpIndex;
    /**
     * Device record whose iotId addresses every request that common() sends.
     */
    private DeviceInfoBean bean;

    /**
     * Creates the fragment with no arguments, so onCreate leaves startTime unset.
     */
    public static X2SRExchangeFragment newInstance() {
        return new X2SRExchangeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Fills the slot pool with 0 to 23, matching the 24-plan limit in the add-plan dialog.
        groupFlag = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            groupFlag.add(i);
        }
        // The start time comes from the arguments and defaults to Utils.getDate(). Without
        // arguments it stays null.
        if (getArguments() != null) {
            startTime = getArguments().getString("startTime", Utils.getDate());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.x2sr_exchange_fragment, container, false);
        // Ends countdowns left from an earlier view. onFinish runs first so that the freshly
        // inflated pump views get their idle state, then cancel stops any further ticks.
        if (dischargeTimer != null) {
            dischargeTimer.onFinish();
            dischargeTimer.cancel();
            dischargeTimer = null;
        }
        if (saltTimer != null) {
            saltTimer.onFinish();
            saltTimer.cancel();
            saltTimer = null;
        }
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers the base-class listener again each time the fragment becomes visible.
        registerListener();
    }

    private void initView() {
        bean = MyApplication.getInstance().getDeviceInfo();
        registerListener();
        // Shows a progress dialog that closes by itself after 5 seconds if no reply arrives in
        // time.
        showProgressDialog(getActivity(), 0);
        dismissDelayDialog(5000);
        binding.ivHelp.setOnClickListener(this);
        binding.lineTitle.setOnClickListener(this);
        binding.plan.ivMore.setOnClickListener(this);
        binding.plan.ivAddPlan.setOnClickListener(this);
        binding.plan.rlContainer.setOnClickListener(this);
        binding.plan.rlRunMethod.setOnClickListener(this);
        binding.plan.rlCycle.setOnClickListener(this);
        binding.refresh.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        // The pull-to-refresh work runs on a plain thread that sleeps 3 seconds and then posts
        // message 1. mHandler then asks for status on the main thread and hides the spinner.
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mHandler.sendEmptyMessage(1);
                    }
                }.start();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置布局管理器
        binding.plan.recyclerView.setLayoutManager(layoutManager);
        // Each plan row gets a swipe delete menu from swipeMenuCreator. Its taps go to
        // mMenuItemClickListener, and plain row taps go to onItemClick.
        binding.plan.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.plan.recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        binding.plan.recyclerView.setSwipeItemClickListener(this);
        mAdapter = new X2SRPlanAdapter(mContext);
        binding.plan.recyclerView.setAdapter(mAdapter);
        binding.manual.lineDischarge.setOnClickListener(this);
        binding.manual.lineSalt.setOnClickListener(this);
        binding.manual.lineFresh.setOnClickListener(this);
        binding.manual.cbDischarge.setOnCheckedChangeListener(this);
        binding.manual.cbSalt.setOnCheckedChangeListener(this);
        binding.manual.cbFresh.setOnCheckedChangeListener(this);
        // First status request, with no payload. originalData draws the plan or manual panel when
        // a reply has head byte 7 equal to 0x05 or 0x0A.
        common(Utils.sendData("08", "05", 0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_help:
                startActivity(new Intent(mContext, X2SRConnDiagramActivity.class));
                break;
            case R.id.line_title:
                // Switching modes is refused while any manual pump checkbox is checked. The dialog
                // only informs the user and closes on confirm.
                if (binding.manual.cbSalt.isChecked() || binding.manual.cbDischarge.isChecked() || binding.manual.cbFresh.isChecked()) {
                    if (sureDialog == null) {
                        sureDialog = new RxDialogSure(getActivity());
                    }
                    sureDialog.setTitle(getString(R.string.x2sr_goto_plan));
                    sureDialog.setContent(getString(R.string.x2sr_goto_first));
                    sureDialog.setSureListener(view -> sureDialog.dismiss());
                    sureDialog.show();
                    break;
                }
                // Turns the arrow to point up while the mode popup is open. Every path that closes
                // the popup turns it back to 0.
                binding.arrow.animate().setDuration(500).rotation(180).start();
                showPopUp();
                break;
            case R.id.iv_more:
                // The dialog reports the new state. planSwitch is updated first so the 0x06 reply
                // branch can apply it to the rows.
                DialogUtil.changePlanSwitch(mContext, planSwitch, isSwitch -> {
                    if (isSwitch) {
                        planSwitch = 1;
                    } else {
                        planSwitch = 0;
                    }
                    // Sends one payload byte, 0 or 1, as hex.
                    common(Utils.sendData("08", "06", 1, Utils.bytesToHexFun2(new byte[]{(byte) planSwitch})));
                }, 0);
                break;
            case R.id.iv_add_plan:
                // Created once and reused. Its entries are rebuilt on every tap.
                if (addPlanDialog == null) {
                    addPlanDialog = new CommonListDialog<CommonListModel>(mContext) {
                        @Override
                        public void getData(ViewHolder holder, Object obj) {
                            CommonListModel model = (CommonListModel) obj;
                            holder.setText(R.id.tv_content, model.str);
                        }
                    };
                }
                List<CommonListModel> list = new ArrayList<>();
                list.add(new CommonListModel(1, getString(R.string.x2sr_add_plan)));
                list.add(new CommonListModel(2, getString(R.string.quick_add)));
                addPlanDialog.setData(list);
                addPlanDialog.setTitle(getString(R.string.new_plan));
                addPlanDialog.show();
                // The callback value is compared with 0 and 1, not with the ids 1 and 2 given to
                // the entries. The listener is set after show() and replaced on each tap.
                addPlanDialog.setOnItem(integer -> {
                    if (integer == 0) {
                        // The device holds at most 24 plans, the same size as groupFlag. That
                        // keeps the free-slot list below from being empty.
                        if (planModels != null && planModels.size() >= 24) {
                            Utils.show(getString(R.string.plans_is_24));
                            return;
                        }
                        // Free slot: the pool minus the indices in use. With plans at 0, 1 and 3,
                        // the pool keeps 2, 4, 5 and so on, and 2 is sent. With no plans, 0 is
                        // sent.
                        Collection collection = new ArrayList<>(groupFlag);
                        List<Integer> integers = new ArrayList<>();
                        if (planModels != null) {
                            for (X2SRPlanModel model : planModels) {
                                integers.add(model.getIndex());
                            }
                        }
                        collection.removeAll(new ArrayList<>(integers));
                        // The cast holds because collection was created as an ArrayList. A result
                        // comes back with request code 107.
                        startActivityForResult(new Intent(mContext, X2SRAddPlanActivity.class)
                                .putExtra("index", ((ArrayList<Integer>) collection).get(0))
                                .putExtra("runMode", runMode), 107);
                    } else if (integer == 1) {
                        // Quick add uses request code 369, the same as the cycle dialog, so both
                        // lead to a full status reload in onActivityResult.
                        startActivityForResult(new Intent(mContext, X2SRQuickPlanActivity.class)
                                .putExtra("container", container)
                                .putExtra("runMode", runMode), 369);
                    }
                });
                break;
            case R.id.rl_container:
                startActivityForResult(new Intent(mContext, ContainerSetActivity.class), 105);
                break;
            case R.id.rl_run_method:
                startActivityForResult(new Intent(mContext, RunMethodActivity.class).putExtra("runMethod", runMode), 106);
                break;
            case R.id.rl_cycle:
                if (listDialog == null) {
                    listDialog = new CommonListDialog<CommonListModel>(mContext) {
                        @Override
                        public void getData(ViewHolder holder, Object obj) {
                            CommonListModel model = (CommonListModel) obj;
                            holder.setText(R.id.tv_content, model.str);
                        }
                    };
                }
                List<CommonListModel> cycleList = new ArrayList<>();
                // The flag marks the current choice: weekly when cycle_time is 0xfe, by days
                // otherwise.
                cycleList.add(new CommonListModel(1, getString(R.string.by_days), cycle_time != 0xfe));
                cycleList.add(new CommonListModel(2, getString(R.string.weekly), cycle_time == 0xfe));
                listDialog.setData(cycleList);
                listDialog.show();
                // Both entries open the same weekly plan screen and pass the chosen value as its
                // mode, together with the current week mask.
                listDialog.setOnItem(integer -> startActivityForResult(new Intent(mContext, WeeklyPlanActivity.class)
                        .putExtra("week", week)
                        .putExtra("mode", integer), 369));
                break;
            case R.id.line_discharge: {
                // A running pump's settings cannot be opened. Tapping the row while its checkbox
                // is checked does nothing.
                if (binding.manual.cbDischarge.isChecked()) {
                    return;
                }
                startActivityForResult(new Intent(mContext, X2SRDischargeSetActivity.class)
                        .putExtra("autoSwitch", manualAutoDiscSwitch)
                        .putExtra("volume", dischargeVolume), 109);
                break;
            }
            case R.id.line_salt: {
                if (binding.manual.cbSalt.isChecked()) {
                    return;
                }
                startActivityForResult(new Intent(mContext, X2SRSaltSetActivity.class)
                        .putExtra("volume", saltVolume), 110);
                break;
            }
            case R.id.line_fresh: {
                if (binding.manual.cbFresh.isChecked()) {
                    return;
                }
                // The fresh-water setting reuses the salt settings screen with isFresh set.
                // Request code 111 tells the result apart.
                startActivityForResult(new Intent(mContext, X2SRSaltSetActivity.class)
                        .putExtra("isFresh", true)
                        .putExtra("volume", freshVolume), 111);
                break;
            }
        }
    }

    /**
     * Builds a full-screen popup under the title with plan and manual choices and highlights the
     * current one from workMode.
     */
    private void showPopUp() {
        ItemX2srExchangeTitleBinding popBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_x2sr_exchange_title, null, false);
        if (workMode == 1) {
            popBinding.tvPlan.setTextColor(getResources().getColor(R.color.color_00AFFF));
            popBinding.tvManual.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            popBinding.tvPlan.setTextColor(getResources().getColor(R.color.color_333333));
            popBinding.tvManual.setTextColor(getResources().getColor(R.color.color_00AFFF));
        }
        SupportPopupWindow popWindow = new SupportPopupWindow(popBinding.getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The semi-transparent dark background together with outside touch lets a tap on the dim
        // area close the popup.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        //在指定位置弹出(view下方)
        popWindow.showAsDropDown(binding.lineTitle);
        popWindow.setOnDismissListener(() -> {
            binding.arrow.animate().setDuration(500).rotation(0).start();
        });
        // Acts only when moving from manual to plan. workMode becomes 1 at once and command 0a
        // carries payload 01; the status reply then redraws the plan panel.
        popBinding.linePlan.setOnClickListener(v -> {
            if (workMode == 0) {
                showProgressDialog(getActivity(), 0);
                dismissDelayDialog(5000);
                workMode = 1;
                common(Utils.sendData("08", "0a", 1, "01"));
            }
            popWindow.dismiss();
            binding.arrow.animate().setDuration(500).rotation(0).start();
        });
        // Choosing manual does not switch at once. It sends the 15 query, and the 0x15 branch of
        // originalData decides whether the user must confirm first.
        popBinding.lineManual.setOnClickListener(v -> {
            if (workMode == 1) {
                showProgressDialog(getActivity(), 0);
                dismissDelayDialog(5000);
                common(Utils.sendData("08", "15", 0));
            }
            popWindow.dismiss();
            binding.arrow.animate().setDuration(500).rotation(0).start();
        });
        // The dimmed area outside the menu items only closes the popup and resets the arrow.
        popBinding.lineAlpha.setOnClickListener(v -> {
            if (popWindow.isShowing()) {
                // 结束掉这个popWindow
                popWindow.dismiss();
            }
            binding.arrow.animate().setDuration(500).rotation(0).start();
        });
    }

    /**
     * @param view     Click the view.
     * @param position Click the position.
     */
    @Override
    public void onItemClick(View view, int position) {
        startActivityForResult(new Intent(mContext, X2SRAddPlanActivity.class)
                .putExtra("planModel", planModels.get(position))
                .putExtra("runMode", runMode), 107);
    }

    /**
     * Every reply first passes two common checks, then is routed by head byte 5 equal to 0x58 and
     * the command code in head byte 7. At the end the progress dialog is set to close after 500
     * ms.
     */
    @Override
    protected void originalData(OriginalData data) {
        byte[] bytesBody = data.getBodyBytes();
        // A non-zero body byte 0 is an error code passed to Utils.errorCode, and parsing stops.
        // This applies to every reply type.
        if (bytesBody[0] != 0x00) {
            dismissProgressDialog();
            Utils.errorCode(bytesBody[0]);
            return;
        }
        // Body byte 1 equal to 1 shows the single_change_water_time_beyond3 message and stops.
        if (bytesBody[1] == 0x01) {
            dismissProgressDialog();
            Utils.show(getString(R.string.single_change_water_time_beyond3));
            return;
        }
        if (data.getHeadBytes()[5] == (byte) 0x58
                && (data.getHeadBytes()[7] == (byte) 0x05
                || data.getHeadBytes()[7] == (byte) 0x0A)) {
            // Body byte 2 sets the mode. It is also stored in the X2SRRatio singleton that the
            // timers and plan time calculations use.
            workMode = bytesBody[2];
            X2SRRatio.getInstance().setWorkMode(workMode);
            if (workMode == 0) {
                binding.setTitle(getString(R.string.manual));
                binding.plan.getRoot().setVisibility(View.GONE);
                binding.lineBottom.setVisibility(View.GONE);
                binding.manual.getRoot().setVisibility(View.VISIBLE);
                manualAutoDiscSwitch = bytesBody[3];
                // Manual layout: byte 3 is the auto-link switch, byte 4 the decoder count, then
                // one 11-byte record per decoder starting at byte 5.
                int count = bytesBody[4];   //decoder个数
                for (int i = 0; i < count; i++) {
                    // Record i starts at 5 + 11i: flag at +0, state at +1, a 4-byte volume at +3
                    // to +6, a 4-byte remainder at +7 to +10. For i = 1 the flag is byte 16 and
                    // the volume bytes are 19 to 22.
                    int flag = bytesBody[5 + i * 11];
                    byte state;
                    // isSwitch forces only the first record in this pass to idle, because it is
                    // cleared right after.
                    if (isSwitch) {
                        state = 0x00;
                        isSwitch = false;
                    } else {
                        state = bytesBody[6 + i * 11];
                    }
                    if (flag == 0x02) {
                        // The four bytes become a hex string read in base 16 and divided by 1000.
                        // Bytes 00 00 27 10 give 10000, shown as 10.
                        freshVolume = Long.valueOf(Utils.bytesToHexFun2(
                                new byte[]{bytesBody[8 + i * 11], bytesBody[9 + i * 11],
                                        bytesBody[10 + i * 11], bytesBody[11 + i * 11]}), 16) / 1000;
                        binding.manual.tvFresh.setText(freshVolume + "");
                        // This remainder is passed to FreshTimer as milliseconds without scaling,
                        // unlike the salt and discharge remainders.
                        long remain = Long.valueOf(Utils.bytesToHexFun2(
                                new byte[]{bytesBody[12 + i * 11], bytesBody[13 + i * 11],
                                        bytesBody[14 + i * 11], bytesBody[15 + i * 11]}), 16);
                        if (state == 0x01) {
                            binding.manual.tvFreshRun.setVisibility(View.VISIBLE);
                            // Setting the checkbox here does not send a command, because
                            // onCheckedChanged ignores changes that were not pressed by the user.
                            binding.manual.cbFresh.setChecked(true);
                            if (freshTimer != null) {
                                freshTimer.cancel();
                                freshTimer = null;
                            }
                            // Any running fresh countdown is replaced so that only one timer
                            // drives the fresh display.
                            freshTimer = new FreshTimer(remain, 1000);
                            freshTimer.start();
                        } else {
                            binding.manual.cbFresh.setChecked(false);
                        }
                    } else if (flag == 0x01) {
                        saltVolume = Utils.getUnsigned32(bytesBody[8 + i * 11], bytesBody[9 + i * 11]
                                , bytesBody[10 + i * 11], bytesBody[11 + i * 11]);
                        binding.manual.tvSaltS.setText(Utils.keep2(saltVolume) + "");
                        float saltRemain = Utils.getUnsigned32(bytesBody[12 + i * 11], bytesBody[13 + i * 11]
                                , bytesBody[14 + i * 11], bytesBody[15 + i * 11]);
                        if (state == 0x01) {
                            // The pump icon shows both pumps working when discharge is also
                            // checked, otherwise salt adding only.
                            binding.manual.tvSaltRun.setVisibility(View.VISIBLE);
                            binding.manual.cbSalt.setChecked(true);
                            if (binding.manual.cbDischarge.isChecked()) {
                                binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon_working);
                            } else {
                                binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon_adding);
                            }
                            // The optimised remainder is treated as seconds and multiplied by
                            // 1000. initRun is true because the device reports this pump as
                            // already running, so the one-minute ramp display is skipped.
                            long remain = (long) X2SRRatio.getInstance().saltOptimization(saltRemain);
                            if (saltTimer != null) {
                                saltTimer.cancel();
                                saltTimer = null;
                            }
                            saltTimer = new SaltTimer(remain * 1000, 1000, true);
                            saltTimer.start();
                        } else {
                            binding.manual.cbSalt.setChecked(false);
                        }
                    } else if (flag == 0x00) {
                        dischargeVolume = Utils.getUnsigned32(bytesBody[8 + i * 11], bytesBody[9 + i * 11]
                                , bytesBody[10 + i * 11], bytesBody[11 + i * 11]);
                        binding.manual.tvDisS.setText(Utils.keep2(dischargeVolume) + "");
                        float disRemain = Utils.getUnsigned32(bytesBody[12 + i * 11], bytesBody[13 + i * 11]
                                , bytesBody[14 + i * 11], bytesBody[15 + i * 11]);
                        if (state == 0x01) {
                            binding.manual.tvDisRun.setVisibility(View.VISIBLE);
                            binding.manual.cbDischarge.setChecked(true);
                            if (binding.manual.cbSalt.isChecked()) {
                                binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon_working);
                            } else {
                                binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon_discharging);
                            }
                            // Only a discharge that is running arms the automatic salt start in
                            // DischargeTimer.onFinish; an idle report disarms it.
                            dischargeTimerFlag = true;
                            long remain = (long) X2SRRatio.getInstance().drainOptimization(disRemain);
                            if (dischargeTimer != null) {
                                dischargeTimer.cancel();
                                dischargeTimer = null;
                            }
                            dischargeTimer = new DischargeTimer(remain * 1000, 1000, true);
                            dischargeTimer.start();
                        } else {
                            dischargeTimerFlag = false;
                            binding.manual.cbDischarge.setChecked(false);
                        }
                    }
                }
            } else {
                binding.setTitle(getString(R.string.plan));
                binding.plan.getRoot().setVisibility(View.VISIBLE);
                binding.lineBottom.setVisibility(View.VISIBLE);
                binding.manual.getRoot().setVisibility(View.GONE);
                // Plan layout starts here: bytes 3 to 6 give the container as an unsigned 32-bit
                // value divided by 1000, and byte 7 gives the run mode.
                container = Utils.getUnsigned32(bytesBody[3], bytesBody[4], bytesBody[5], bytesBody[6]) / 1000f;
                binding.plan.setContainer(Utils.keep2(container) + "");
                runMode = bytesBody[7];
                if (runMode == 1) {
                    binding.plan.tvRunModel.setText(getString(R.string.x2sr_in_out));
                } else {
                    binding.plan.tvRunModel.setText(getString(R.string.x2sr_in_out2));
                }
                // Masking with 0xff keeps the byte unsigned, so the weekly marker compares as 254
                // instead of -2.
                cycle_time = bytesBody[8] & 0xff;
                week = bytesBody[9];
                if (cycle_time == 0xfe) {
                    String[] weekAll = mContext.getResources().getStringArray(R.array.week);
                    // The mask goes through Utils.reverseOutPut and is split on commas. Position i
                    // equal to "1" adds weekAll[i], for the first seven positions only.
                    String binary = Integer.toBinaryString(week);
                    String outPut = Utils.reverseOutPut(binary);
                    String[] split = outPut.split(",");
                    String s_week = "";
                    for (int i = 0; i < split.length; i++) {
                        if (String.valueOf(split[i]).equals("1") && i < 7) {
                            s_week = s_week + weekAll[i] + "、";
                        }
                    }
                    // DAY_OF_WEEK counts Sunday as 1. (today + 5) % 7 maps Monday 2 to 0 and
                    // Sunday 1 to 6, matching a Monday-first week array.
                    int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                    // Monday first, Sunday last
                    String todayS = weekAll[(today + 5) % 7];
                    // Only when at least one day is selected. The trailing separator is cut off,
                    // and with no days the label and currentWeekFlag keep their previous values.
                    if (s_week.length() > 1) {
                        binding.plan.tvWeek.setText(s_week.substring(0, s_week.length() - 1));
                        if (s_week.contains(todayS)) {
                            currentWeekFlag = true;
                        } else {
                            currentWeekFlag = false;
                        }
                    }
                } else {
                    // A one-day cycle shows the everyday text. Larger values show the day count
                    // with the plural unit.
                    String unit = cycle_time > 1 ? getString(R.string._days) : getString(R.string.day);
                    if (cycle_time == 1) {
                        binding.plan.tvWeek.setText(getString(R.string.x2sr_everyday));
                    } else {
                        binding.plan.tvWeek.setText(getString(R.string.ever) + " " + cycle_time + " " + unit);
                    }
                }
                if (planModels == null) {
                    planModels = new ArrayList<>();
                }
                // The list object is reused and cleared so the adapter and later edits keep
                // working on the same instance.
                planModels.clear();
                planSwitch = bytesBody[10];
                binding.plan.tvPlanOff.setText(getString(R.string.wc_ex) + ":" + (planSwitch == 1 ? getString(R.string.x2sr_on) : getString(R.string.x2sr_off)));
                float containerTotal = 0;
                String timeNow = Utils.getTime1();
                String[] split = timeNow.split(":");
                // Current time in seconds since midnight from the hour and minute fields. 08:30
                // gives 8*3600 + 30*60 = 30600.
                long timeStamp = Long.parseLong(split[0]) * 3600 + Long.parseLong(split[1]) * 60;  //当前时间的秒数
                // Body byte 11 gives the plan count. Each 7-byte record at 12 + 7i holds the
                // index, hour, minute and a 4-byte volume; plan 1 starts at byte 19.
                for (int i = 0; i < bytesBody[11]; i++) {
                    X2SRPlanModel model = new X2SRPlanModel();
                    model.setIndex(bytesBody[12 + i * 7]);
                    int hour = bytesBody[13 + i * 7];
                    int second = bytesBody[14 + i * 7];
                    // Start time in seconds since midnight from the hour byte and the minute byte
                    // held in second.
                    long timeMills = hour * 3600 + second * 60;
                    float ml = Utils.getUnsigned32(bytesBody[15 + i * 7], bytesBody[16 + i * 7]
                            , bytesBody[17 + i * 7], bytesBody[18 + i * 7]);
                    containerTotal += ml;
                    model.setMl(ml);
                    // The end time adds X2SRRatio's run time for this mode and volume to the
                    // start. The sum is treated as seconds.
                    long totalTime = (long) (timeMills + X2SRRatio.getInstance().getTime(runMode, ml));
                    model.setTime(Utils.secToTime(timeMills));
                    // A plan is marked running when now lies in [start, end). A plan at 08:00
                    // lasting 3600 s covers 28800 up to 32400, so 30600 marks it. In weekly mode
                    // it is marked only on selected days; otherwise setRun is not called.
                    if (timeStamp >= timeMills && timeStamp < totalTime) {
                        if (cycle_time == 0xfe) {
                            if (currentWeekFlag) {
                                model.setRun(true);    //是当前计划
                            }
                        } else {
                            model.setRun(true);    //是当前计划
                        }
                    } else {
                        model.setRun(false);    //不是当前计划
                    }
                    model.setTimeEnd(Utils.secToTime(totalTime));
                    model.setSwitch(planSwitch == 1);
                    planModels.add(model);
                }
                //按时间排序
                Collections.sort(planModels, (model1, model2) -> model1.getTime().compareTo(model2.getTime()));
                binding.tvWcTotal.setText(Utils.keep2(containerTotal) + "");
                // Percentage is total / 1000 / container * 100. A total of 2000 with container 10
                // gives 20%. With a container of 0, float division yields Infinity or NaN text.
                binding.tvProportion.setText(Utils.keep2(containerTotal / 1000 / container * 100) + "%");
                mAdapter.addData(planModels);
                mAdapter.notifyDataSetChanged();
            }
        } else if (data.getHeadBytes()[5] == (byte) 0x58
                && data.getHeadBytes()[7] == (byte) 0x06) {         //每条计划开关公共命令回复
            // The new state is taken from the planSwitch set before the command was sent, not from
            // the reply body.
            if (planModels != null) {
                for (X2SRPlanModel model : planModels) {
                    model.setSwitch(planSwitch == 1);
                }
                mAdapter.notifyDataSetChanged();
            }
            binding.plan.tvPlanOff.setText(getString(R.string.wc_ex) + ":" + (planSwitch == 1 ? getString(R.string.x2sr_on) : getString(R.string.x2sr_off)));
        } else if (data.getHeadBytes()[5] == (byte) 0x58
                && data.getHeadBytes()[7] == (byte) 0x0E) {         //手动换水启动回复
            // A timer starts only if the touched pump's checkbox is still checked, so the reply to
            // a stop command starts nothing. These timers leave initRun false and so show the
            // one-minute ramp.
            if (pumpIndex == 0 && binding.manual.cbDischarge.isChecked()) {
                binding.manual.tvDisRun.setVisibility(View.VISIBLE);
                dischargeTimerFlag = true;
                long remain = (long) X2SRRatio.getInstance().drainOptimization(dischargeVolume);
                if (dischargeTimer != null) {
                    dischargeTimer.cancel();
                    dischargeTimer = null;
                }
                // Duration is the optimised run time for the current discharge volume, in seconds
                // times 1000.
                dischargeTimer = new DischargeTimer(remain * 1000, 1000);
                dischargeTimer.start();
            } else if (pumpIndex == 1 && binding.manual.cbSalt.isChecked()) {
                binding.manual.tvSaltRun.setVisibility(View.VISIBLE);
                long remain = (long) X2SRRatio.getInstance().saltOptimization(saltVolume);
                if (saltTimer != null) {
                    saltTimer.cancel();
                    saltTimer = null;
                }
                saltTimer = new SaltTimer(remain * 1000, 1000);
                saltTimer.start();
            } else if (pumpIndex == 2 && binding.manual.cbFresh.isChecked()) {
                binding.manual.tvFreshRun.setVisibility(View.VISIBLE);
                if (freshTimer != null) {
                    freshTimer.cancel();
                    freshTimer = null;
                }
                // Runs freshVolume seconds, so the display counts up by one unit per second.
                freshTimer = new FreshTimer(freshVolume * 1000, 1000);
                freshTimer.start();
            }
        } else if (data.getHeadBytes()[5] == (byte) 0x58
                && data.getHeadBytes()[7] == (byte) 0x15) {         //工作模式切换回复
            // Body bytes 6 and 7 are flags. If either is 1, the switch to manual waits for the
            // user to confirm in the dialog.
            byte manual = bytesBody[6];
            byte auto = bytesBody[7];
            if (manual == 0x01 || auto == 0x01) {
                if (mDialog == null) {
                    mDialog = new CommonDialog(mContext);
                }
                mDialog.setTitle(String.format(getString(R.string.x2s_go_to), getString(R.string.manual)));
                mDialog.show();
                mDialog.setInputVis(View.GONE);
                mDialog.setContent(getString(R.string.x2s_an_exchange));
                mDialog.setContentVis(View.VISIBLE);
                mDialog.setOkText(getString(R.string.x2s_go));
                mDialog.setOnCancelListener((View.OnClickListener) v -> mDialog.dismiss());
                // On confirm the mode becomes manual locally and command 0a is sent with payload
                // 00.
                mDialog.setOnClickListener(v -> {
                    showProgressDialog(getActivity(), 0);
                    dismissDelayDialog(5000);
                    workMode = 0;
                    common(Utils.sendData("08", "0a", 1, "00"));
                    mDialog.dismiss();
                });
            } else {
                // Nothing is flagged, so the fragment switches to manual at once. isSwitch makes
                // the next manual parse show the first decoder idle.
                workMode = 0;
                isSwitch = true;
                common(Utils.sendData("08", "0a", 1, "00"));
            }
        }
        // Runs after every reply branch, including the early dialogs, and sets the progress dialog
        // to close after 500 ms.
        dismissDelayDialog(500);       //多久调用dismiss，决定了什么时候才弹出网络通讯的弹框
    }

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only real user touches send commands. Programmatic setChecked calls from status parsing
        // and timers fail the isPressed test and return here.
        if (!buttonView.isPressed()) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.cb_discharge: {
                showProgressDialog(getActivity(), 0);
                // Pump commands allow up to 60 seconds before the progress dialog closes by
                // itself.
                dismissDelayDialog(60000);
                pumpIndex = 0;
                if (isChecked) {
                    if (binding.manual.cbSalt.isChecked()) {
                        binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon_working);
                    } else {
                        binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon_discharging);
                    }
                    // Payload is pump index, on flag, a zero byte, then the discharge volume from
                    // Utils.longToBytes4. The countdown starts only when the 0x0E reply arrives.
                    common(Utils.sendData("08", "0e", 7, Utils.bytesToHexFun2(new byte[]{(byte) pumpIndex, 1, 0})) + Utils.longToBytes4(dischargeVolume));
                } else {
                    binding.manual.tvDisRun.setVisibility(View.GONE);
                    if (binding.manual.cbSalt.isChecked()) {
                        binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon_adding);
                    } else {
                        binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon);
                    }
                    // The flag is cleared before onFinish runs, so stopping by hand does not
                    // trigger the automatic salt start in DischargeTimer.onFinish.
                    dischargeTimerFlag = false;
                    if (dischargeTimer != null) {
                        dischargeTimer.onFinish();
                        dischargeTimer.cancel();
                        dischargeTimer = null;
                    }
                    common(Utils.sendData("08", "0e", 7, Utils.bytesToHexFun2(new byte[]{(byte) pumpIndex, 0, 0})) + Utils.longToBytes4(dischargeVolume));
                }
                break;
            }
            case R.id.cb_salt: {
                showProgressDialog(getActivity(), 0);
                dismissDelayDialog(60000);
                pumpIndex = 1;
                if (isChecked) {
                    if (binding.manual.cbDischarge.isChecked()) {
                        binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon_working);
                    } else {
                        binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon_adding);
                    }
                    common(Utils.sendData("08", "0e", 7, Utils.bytesToHexFun2(new byte[]{(byte) pumpIndex, 1, 0})) + Utils.longToBytes4(saltVolume));
                } else {
                    binding.manual.tvSaltRun.setVisibility(View.GONE);
                    if (binding.manual.cbDischarge.isChecked()) {
                        binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon_discharging);
                    } else {
                        binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon);
                    }
                    // The salt countdown is only cancelled, not finished, so the icon update above
                    // stands in for SaltTimer.onFinish.
                    if (saltTimer != null) {
                        saltTimer.cancel();
                        saltTimer = null;
                    }
                    common(Utils.sendData("08", "0e", 7, Utils.bytesToHexFun2(new byte[]{(byte) pumpIndex, 0, 0})) + Utils.longToBytes4(saltVolume));
                }
                break;
            }
            case R.id.cb_fresh: {
                showProgressDialog(getActivity(), 0);
                dismissDelayDialog(60000);
                pumpIndex = 2;
                if (isChecked) {
                    // The fresh command ends with Utils.intToBytes2 of freshVolume * 1000 as hex,
                    // while the other pumps send a 4-byte volume.
                    common(Utils.sendData("08", "0e", 7, Utils.bytesToHexFun2(new byte[]{(byte) pumpIndex, 1, 0})) + Utils.bytesToHexFun2(Utils.intToBytes2(freshVolume * 1000)));
                } else {
                    binding.manual.tvFreshRun.setVisibility(View.GONE);
                    common(Utils.sendData("08", "0e", 7, Utils.bytesToHexFun2(new byte[]{(byte) pumpIndex, 0, 0})) + Utils.bytesToHexFun2(Utils.intToBytes2(freshVolume * 1000)));
                    if (freshTimer != null) {
                        freshTimer.onFinish();
                        freshTimer.cancel();
                        freshTimer = null;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results carry data. Result 999 just registers the listener again.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 105) {  //容器
                registerListener();
                // The container comes straight from the extra. The percentage reuses the total by
                // parsing the first space-separated token of tvWcTotal.
                container = data.getFloatExtra("container", 0);
                binding.plan.setContainer(container + "");
                float totoal = Float.parseFloat(binding.tvWcTotal.getText().toString().split(" ")[0]);
                binding.tvProportion.setText(Utils.keep2(totoal / 1000 / container * 100) + "%");
            } else if (requestCode == 106) { //运行方式
                runMode = data.getIntExtra("runMethod", 0);
                if (runMode == 1) {
                    binding.plan.tvRunModel.setText(getString(R.string.x2sr_in_out));
                } else {
                    binding.plan.tvRunModel.setText(getString(R.string.x2sr_in_out2));
                }
                registerListener();
                common(Utils.sendData("08", "05", 0));
            } else if (requestCode == 369) {  //计划
                showProgressDialog(getActivity(), 0);
                dismissDelayDialog(60000);
                registerListener();
                common(Utils.sendData("08", "05", 0));
            } else if (requestCode == 107) {        //增加/修改计划
                // Any row with the returned index is removed. If a model is returned, it is added
                // back with the current switch state and the list is sorted again; otherwise the
                // row just disappears.
                int index = data.getIntExtra("index", 0);
                X2SRPlanModel planModel = (X2SRPlanModel) data.getSerializableExtra("planModel");
                if (planModels != null) {
                    Iterator<X2SRPlanModel> iterator = planModels.iterator();
                    while (iterator.hasNext()) {
                        X2SRPlanModel next = iterator.next();
                        if (index == next.getIndex()) {
                            iterator.remove();
                        }
                    }
                    if (planModel != null) {
                        planModel.setSwitch(planSwitch == 1);
                        planModels.add(planModel);
                        Collections.sort(planModels, (model, model1) -> model.getTime().compareTo(model1.getTime()));
                    }
                    registerListener();
                    mAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 109) {        //手动换水
                registerListener();
                manualAutoDiscSwitch = data.getIntExtra("autoSwitch", 0);
                // The discharge screen returns its values under the autoSwitch and disVolume keys.
                dischargeVolume = data.getFloatExtra("disVolume", 0);
                binding.manual.tvDisS.setText(dischargeVolume + "");
                // With auto-link on, the salt volume is set to the new discharge volume and both
                // labels change.
                if (manualAutoDiscSwitch == 1) {
                    saltVolume = dischargeVolume;
                    binding.manual.tvSaltS.setText(saltVolume + "");
                }
            } else if (requestCode == 110) {        //手动加盐
                registerListener();
                saltVolume = data.getFloatExtra("saltVolume", 0);
                binding.manual.tvSaltS.setText(saltVolume + "");
            } else if (requestCode == 111) {        //手动加淡水
                registerListener();
                // The fresh amount arrives as a long under freshVolume.
                freshVolume = data.getLongExtra("freshVolume", 0);
                binding.manual.tvFresh.setText(freshVolume + "");
            }
        } else if (resultCode == 999) {
            registerListener();
        }
    }

    /**
     * Wraps a hex command as the PumpSerialNumber item and sets it on this device with the IoT
     * properties-set call.
     */
    private void common(String encode) {
        Map<String, Object> params_light = new HashMap<>();
        JSONObject item = new JSONObject();
        try {
            item.put("PumpSerialNumber", encode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params_light.put("items", item);
        // Uses bean from initView, so initView must run before any command.
        params_light.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params_light)
                .build();
        // The callbacks are posted to the main thread before touching dialogs or toasts.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(mContext.getString(R.string.no_network));
                });
            }

            @Override
            public void onResponse(IoTRequest ioRequest, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    int code = response.getCode();
                    // Only non-200 codes are handled. The message language follows a zh prefix of
                    // the current language; success shows nothing here.
                    if (code != 200) {
                        dismissProgressDialog();
                        String currentLanguage = Utils.getCurrentLanguage(mContext);
                        if (currentLanguage.startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * 通过 Handler 将数据传送至主线程
     */
    Handler mHandler = new Handler(message -> {
        if (message.what == 1) {
            common(Utils.sendData("08", "05", 0));
            binding.refresh.setRefreshing(false);
        }
        return false;
    });

    /**
     * Adds one red delete item to the right of each row. Width 180 is in the library's units, and
     * height -1 matches the MATCH_PARENT value.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                .setBackground(R.color.red)
                .setWidth(180)
                .setHeight(-1)
                .setText(getString(R.string.delete))
                .setTextColor(Color.WHITE)
                .setTextSize(17);
        rightMenu.addMenuItem(deleteItem);
    };

    SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        // The adapter position indexes planModels directly, which relies on the adapter rows
        // having the same order.
        int position = menuBridge.getAdapterPosition(); // 这里注意拿到真实的position
        if (planModels != null) {
            // Sends delete command 09 with the plan index, then removes the row locally without
            // waiting for a reply. Totals and percentage are then recomputed from the rows left.
            if (position < planModels.size()) {
                common(Utils.sendData("08", "09", 1, Utils.bytesToHexFun2(new byte[]{(byte) planModels.get(position).getIndex()})));
                planModels.remove(position);
                mAdapter.notifyDataSetChanged();
            }
            float totalVolume = 0;
            for (X2SRPlanModel model : planModels) {
                totalVolume += model.getMl();
            }
            binding.tvWcTotal.setText(Utils.keep2(totalVolume) + "");
            binding.tvProportion.setText(Utils.keep2(totalVolume / 1000 / container * 100) + "%");
        }
        menuBridge.closeMenu();
    };

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shows how much salt has been added while the salt pump runs. minute holds the starting
     * duration in ms, and rmp is hydrate flow divided by hydrate speed ratio.
     */
    private class SaltTimer extends CountDownTimer {

        private float minute;
        private float rmp;
        private boolean initRun;

        public SaltTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            minute = millisInFuture;
            rmp = X2SRRatio.getInstance().getHydrateFlow() / X2SRRatio.getInstance().getHydrateSpeedRatio();
        }

        public SaltTimer(long millisInFuture, long countDownInterval, boolean initRun) {
            super(millisInFuture, countDownInterval);
            minute = millisInFuture;
            rmp = X2SRRatio.getInstance().getHydrateFlow() / X2SRRatio.getInstance().getHydrateSpeedRatio();
            this.initRun = initRun;
        }

        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //速度需大于200ml/min(应该大于200ml/min)
            if (rmp > 200) {
                // Elapsed time in seconds and in minutes since the timer started.
                float run = (minute - millisUntilFinished) / 1000f;
                float run2 = run / 60f;
                // During the first minute of a timer started from a user command, with rmp above
                // 200, the display rises at speed ratio * 200 per minute, capped at saltVolume.
                // With ratio 1, after 30 s it shows 100.
                if (run < 60 && !initRun) {
                    float saltIs = (X2SRRatio.getInstance().getHydrateSpeedRatio() * 200 * run2);
                    if (saltIs > saltVolume) {
                        saltIs = saltVolume;
                    }
                    binding.manual.tvSaltRun.setText(mActivity.getString(R.string.x2sr_run2) + Utils.keep2(saltIs) + "");
                } else {
                    // millisUntilFinished / 1000 is integer division before the float divide, so
                    // 90500 ms becomes 90 s, or 1.5 minutes. The display is volume minus the
                    // amount still to come at full flow.
                    float saltEd = (millisUntilFinished / 1000 / 60f) * X2SRRatio.getInstance().getHydrateFlow();
                    binding.manual.tvSaltRun.setText(mActivity.getString(R.string.x2sr_run2) + Utils.keep2(saltVolume - saltEd) + "");
                }
            } else {
                float salt = (millisUntilFinished / 1000 / 60f) * X2SRRatio.getInstance().getHydrateFlow();
                binding.manual.tvSaltRun.setText(mActivity.getString(R.string.x2sr_run2) + Utils.keep2(saltVolume - salt) + "");
            }
        }

        /**
         * Callback fired when the time is up.
         */
        @Override
        public void onFinish() {
            // Unchecking programmatically sends no command because of the isPressed guard. The
            // icon then depends only on whether discharge is still checked.
            binding.manual.tvSaltRun.setVisibility(View.GONE);
            binding.manual.cbSalt.setChecked(false);
            if (!binding.manual.cbDischarge.isChecked() && !binding.manual.cbSalt.isChecked()) {
                binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon);
            } else {
                if (binding.manual.cbDischarge.isChecked()) {
                    binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon_discharging);
                } else {
                    binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon);
                }
            }
        }
    }

    /**
     * Shows how much water has been discharged, built like SaltTimer but using drain flow and
     * drain speed ratio.
     */
    private class DischargeTimer extends CountDownTimer {

        private float minute;
        private float rmp;
        private boolean initRun;

        public DischargeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            minute = millisInFuture;
            rmp = X2SRRatio.getInstance().getDrainFlow() / X2SRRatio.getInstance().getDrainSpeedRatio();
        }

        public DischargeTimer(long millisInFuture, long countDownInterval, boolean initRun) {
            super(millisInFuture, countDownInterval);
            minute = millisInFuture;
            rmp = X2SRRatio.getInstance().getDrainFlow() / X2SRRatio.getInstance().getDrainSpeedRatio();
            this.initRun = initRun;
        }

        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //速度需大于200ml/min(应该大于200ml/min)
            if (rmp > 200) {
                float run = (minute - millisUntilFinished) / 1000f;
                float run2 = run / 60f;
                // The ramp phase here includes the 60-second mark itself.
                if (run <= 60 && !initRun) {
                    float saltIs = (X2SRRatio.getInstance().getDrainSpeedRatio() * 200 * run2);
                    if (saltIs > dischargeVolume) {
                        saltIs = dischargeVolume;
                    }
                    binding.manual.tvDisRun.setText(mActivity.getString(R.string.x2sr_run2) + Utils.keep2(saltIs) + "");
                } else {
                    float saltEd = (millisUntilFinished / 1000 / 60f) * X2SRRatio.getInstance().getDrainFlow();
                    binding.manual.tvDisRun.setText(mActivity.getString(R.string.x2sr_run2) + Utils.keep2(dischargeVolume - saltEd) + "");
                }
            } else {
                float salt = (millisUntilFinished / 1000 / 60f) * X2SRRatio.getInstance().getDrainFlow();
                binding.manual.tvDisRun.setText(mActivity.getString(R.string.x2sr_run2) + Utils.keep2(dischargeVolume - salt) + "");
            }
        }

        /**
         * Callback fired when the time is up.
         */
        @Override
        public void onFinish() {
            // With auto-link on and a discharge that was not stopped by hand, the end of discharge
            // checks the salt box and starts a salt countdown sized by saltOptimization of
            // saltVolume.
            if (manualAutoDiscSwitch == 1 && dischargeTimerFlag && !binding.manual.cbSalt.isChecked()) { //加盐泵与出水泵联动
                binding.manual.cbSalt.setChecked(true);
                binding.manual.tvSaltRun.setVisibility(View.VISIBLE);
                long remain = (long) (X2SRRatio.getInstance().saltOptimization(saltVolume));
                // This salt timer leaves initRun false, so it shows the one-minute ramp. The
                // device is not sent a command here.
                saltTimer = new SaltTimer(remain * 1000, 1000);
                saltTimer.start();
            }
            binding.manual.tvDisRun.setVisibility(View.GONE);
            binding.manual.cbDischarge.setChecked(false);
            // Discharge is now unchecked, so the icon shows salt adding when the chained salt run
            // started, and idle otherwise.
            if (!binding.manual.cbDischarge.isChecked() && !binding.manual.cbSalt.isChecked()) {
                binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon);
            } else {
                if (binding.manual.cbSalt.isChecked()) {
                    binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon_adding);
                } else {
                    binding.manual.ivPump.setBackgroundResource(R.drawable.x2sr_manual_icon);
                }
            }
        }
    }

    /**
     * Counts fresh-water progress as one unit per elapsed second, with no flow scaling.
     */
    private class FreshTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public FreshTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // The display is freshVolume minus the whole seconds left. With freshVolume 10 and
            // 4000 ms left it shows 6.
            binding.manual.tvFreshRun.setText(mActivity.getString(R.string.x2sr_run2) + (freshVolume - (millisUntilFinished/1000)) + "");
        }

        /**
         * Callback fired when the time is up.
         */
        @Override
        public void onFinish() {
            // Hides the running text and unchecks the box. No command is sent, and the pump icon
            // is left unchanged.
            binding.manual.tvFreshRun.setVisibility(View.GONE);
            binding.manual.cbFresh.setChecked(false);
        }
    }
}
