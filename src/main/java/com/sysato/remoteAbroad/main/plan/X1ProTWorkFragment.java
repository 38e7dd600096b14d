/*
 * Drives a pump control screen with three modes (plan, manual and continuity). It sends hex
 * command frames as the "PumpSerialNumber" property through the IoT API client and redraws the
 * screen from the binary replies delivered to originalData. Each start requests a status reply,
 * which sets the shared index, modeIndex and speed fields that later commands reuse; before the
 * first reply, index is 0 and modeIndex is -1. Group names live separately in the device's
 * "groupName" property as a delimited string: getGroupName parses it into groupList, and editGroup
 * rewrites it when a group is swiped away. Manual runs are shown by a local countdown derived from
 * speed and RPM.
 */
package com.sysato.remoteAbroad.main.plan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.sysato.remoteAbroad.adapter.PlanAdapter;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.databinding.FragmentX1proTBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.holder.WaveHelper;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.main.ui.WeeklyPlanActivity;
import com.sysato.remoteAbroad.model.CommonListModel;
import com.sysato.remoteAbroad.model.GroupInfo;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.SetGroup;
import com.sysato.remoteAbroad.model.SubPlan;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.CircularSeekBar;
import com.sysato.remoteAbroad.view.SupportPopupWindow;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Handles clicks on its own views, taps on recycler rows and the plan on/off switch. One onClick
 * switch dispatches by view id, so each view it should react to must be given this listener
 * somewhere first.
 */
public class X1ProTWorkFragment extends BaseFragment implements View.OnClickListener, SwipeItemClickListener, CompoundButton.OnCheckedChangeListener {
    private FragmentX1proTBinding binding;
    private PlanAdapter mAdapter;
    /**
     * dialog is the manual volume prompt and alarmDialog confirms continuity start or stop.
     * mDialog is shared by the flow prompt and the six-group notice, and the container-volume
     * prompt replaces it with a new instance. Because it is shared, each use sets its own title,
     * listeners and visibilities.
     */
    private CommonDialog dialog, alarmDialog, mDialog;
    private DeviceInfoBean bean;
    private WaveHelper mWaveHelper;
    /**
     * manualFlow is the manual volume still to deliver and is counted down by the timer. speed
     * comes from status bytes 5–8, and speed*RPM is treated as volume per minute. max is that same
     * product, used as the continuity ceiling. pumpSpeed is the continuity flow last chosen by
     * slide or typed input.
     */
    private float manualFlow, max, speed, pumpSpeed;
    private MyCountDownTimer timer;
    /**
     * Run flags for manual and continuity mode. Taps toggle them, and every status reply
     * overwrites them with the device's reported state.
     */
    private boolean isManualStart, isStart;
    private int mBorderColor = Color.parseColor("#44FFFFFF");
    private Context mContext;
    private PreferenceUtils preFerence;
    /**
     * groupFlag holds the six group slots 0–5. groupIndex holds the slots reported in status
     * replies, in the same order as groups. Their difference gives the free slot for a new group.
     */
    private List<Integer> groupFlag;
    private List<Integer> groupIndex = new ArrayList<>();
    /**
     * groupList is the parsed groupName property: a device index mapped to named slots. groupValue
     * is the raw string, which is passed to AddGroupActivity only when it contains the "~<"
     * separator.
     */
    private List<SetGroup> groupList = new ArrayList<>();
    private String groupValue = "";
    /**
     * index comes from status byte 2 and is echoed in most frames. groupItem is the tapped group
     * (-1 for none), whose sub-plans are re-requested on every initPlanData. modeIndex is 1 for
     * plan, 0 for manual, 2 for continuity and -1 before any reply. cycle_time and week come from
     * status bytes 25 and 26. programSwitch is status byte 4 in plan mode.
     */
    private int index, groupItem = -1, modeIndex = -1, cycle_time, week, programSwitch;
    private List<GroupInfo> groups;
    private CommonListDialog<CommonListModel> listDialog;

    /**
     * Multiplier applied to speed for manual timing and the continuity ceiling. It is also
     * compared with the reported rotation to decide whether 350 is sent back to the device.
     */
    private final int RPM = 350;

    public static X1ProTWorkFragment newInstance() {
        return new X1ProTWorkFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        preFerence = PreferenceUtils.getInstance(mContext);
        // Fixed list of all six slot numbers. It is only ever copied when the free slot is
        // computed, never changed.
        groupFlag = new ArrayList<>(6);
        groupFlag.add(0);
        groupFlag.add(1);
        groupFlag.add(2);
        groupFlag.add(3);
        groupFlag.add(4);
        groupFlag.add(5);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_x1pro_t, container, false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.plan.recyclerView.setLayoutManager(manager);
        // The swipe creator and menu listener are field initialisers, so they already exist when
        // this runs. The adapter's plan listener is attached later, in initPlanData.
        binding.plan.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.plan.recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        binding.plan.recyclerView.setSwipeItemClickListener(this);
        mAdapter = new PlanAdapter(getActivity());
        binding.plan.recyclerView.setAdapter(mAdapter);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Returning to plan mode drops the cached names and slots so the next status reply and
        // name fetch rebuild them. Each plan status reply appends to groupIndex, so skipping this
        // clear would leave repeated slots.
        if (modeIndex == 1) {
            groupList.clear();
            groupIndex.clear();
        }
        // Runs on every start, including the restarts triggered by removeSub and by the
        // group-change reply. Listeners and the WaveHelper are therefore recreated each time.
        initEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart always runs before onResume, so initEvents has already created mWaveHelper by
        // this point.
        mWaveHelper.start();

    }

    /**
     * Reloads everything for the current device. It reads device info, shows the spinner, sends
     * the status request, wires the header and switch listeners, rebuilds the wave and then the
     * plan panel. Manual and continuity panels are wired later from originalData, once modeIndex
     * is known from the reply.
     */
    private void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        showProgressDialog(getActivity(), 0);
        dismissDelayDialog(3000);
        registerListener();
        // This is the same status frame that later refreshes go through getInstanceInfo to request
        // again. Every mode panel is drawn from the reply that originalData parses.
        commParams(Utils.sendData("06", "01", 1, "00"));
        binding.arrow.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);
        binding.plan.cbFunction.setOnCheckedChangeListener(this);
        // A new WaveHelper wraps the wave view on every start. It is started in onResume.
        mWaveHelper = new WaveHelper(binding.plan.wave);
        binding.plan.wave.setWaveColor(getResources().getColor(R.color.color_cdefff), getResources().getColor(R.color.color_b5e8ff));
        // The water level is fixed here; nothing in this class changes it later.
        binding.plan.wave.setWaterLevelRatio(0.40f);
        binding.plan.wave.setBorder(0, mBorderColor);
        initPlanData();
    }

    /**
     * Wires the plan panel and reloads group names. Because originalData calls it after every
     * plan-mode status reply, it runs many times per visit and must stay repeat-safe.
     */
    private void initPlanData() {
        binding.plan.rlCycle.setOnClickListener(this);
        binding.plan.wave.setOnClickListener(this);
        // Fetches the device properties asynchronously. groupList is only filled in the callback,
        // so swipe deletes and row taps can find names only after it answers.
        getGroupName();
        mAdapter.setPlanItem(new PlanAdapter.PlanItemListener() {
            @Override
            public void item(int position) {
                // -1 means no row was chosen. Otherwise the position is remembered in groupItem,
                // so the sub-plan reply can be tagged with it, and sent with index as two single
                // bytes.
                if (position != -1) {
                    groupItem = position;
                    commParams(Utils.sendData("06", "0a", 2, Utils.bytesToHexFun2(new byte[]{(byte) index}), Utils.bytesToHexFun2(new byte[]{(byte) position})));
                }
            }

            @Override
            public void removeSub() {
                onStart();//删除子计划刷新数据
            }
        });
        // Re-requests the selected group's sub-plans on every refresh, so the expanded row stays
        // current after each plan status reply.
        if (groupItem != -1) {
            commParams(Utils.sendData("06", "0a", 2, Utils.bytesToHexFun2(new byte[]{(byte) index}), Utils.bytesToHexFun2(new byte[]{(byte) groupItem})));
        }
        binding.plan.lineCumulative.setOnClickListener(this);

    }

    /**
     * Called from each manual status reply, so the ring and start button listeners are set again
     * on every refresh.
     */
    private void initManualData() {
        binding.manual.circleProgress.setOnClickListener(this);
        binding.manual.tvStart.setOnClickListener(this);
        // Shows the last manual volume saved, either from a status reply or from the input dialog,
        // until a countdown replaces it.
        if (preFerence.getX1Aisle() != null)
            binding.manual.tvProgress.setText(preFerence.getX1Aisle());

    }

    /**
     * Called from each continuity status reply, so the arc listeners and the animation are
     * re-attached on every refresh.
     */
    private void initCalicumData() {
        binding.calium.tvFlow.setOnClickListener(this);
        // The rotate animation is attached to the progress ring. Its progress is 12 while
        // continuity runs and 0 when stopped.
        Animation circleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
        binding.calium.donutprogress.setAnimation(circleAnimation);
        binding.calium.btnVolumeStart.setOnClickListener(this);
        // While dragging, the value is clamped to the arc maximum and mirrored into tvFlow.
        // Nothing is sent until the slide completes.
        binding.calium.arc.setSeekBarChangeListener((CircularSeekBar seekBar, float progress) -> {
            //按住圆点的时候填写具体的流速
            if (seekBar.getProgress() > seekBar.getMaxProgress()) {
                pumpSpeed = seekBar.getMaxProgress();
                binding.calium.tvFlow.setText(Utils.keep2(seekBar.getMaxProgress()));
            } else {
                pumpSpeed = seekBar.getProgress();
                binding.calium.tvFlow.setText(Utils.keep2(seekBar.getProgress()));
            }
        });
        binding.calium.arc.setSlidCompleted(slid -> {
            // Sends a zero byte and the mode, then selector byte 1 and pumpSpeed as four bytes. A
            // reply whose head byte 7 is 23 later redraws the rotation text from this same
            // pumpSpeed.
            commParams(Utils.sendData("06", "17", 7, "00",
                    Utils.bytesToHexFun2(new byte[]{(byte) modeIndex})) + Utils.bytesToHexFun2(new byte[]{1}) + Utils.longToBytes4(pumpSpeed));
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Continuity start or stop first asks for confirmation. Only the OK button toggles
            // isStart, the button text and the ring, and then sends manualFlow(1) or
            // manualFlow(0).
            case R.id.btn_volume_start:
                if (alarmDialog == null)
                    alarmDialog = new CommonDialog(getActivity());
                alarmDialog.setInputVis(View.GONE);
                alarmDialog.setContentVis(View.VISIBLE);
                alarmDialog.setTitle(getString(R.string.operation_reminder));
                alarmDialog.setContent(getString(R.string.operation_current));
                alarmDialog.show();
                // The cast picks which setOnCancelListener overload the lambda binds to.
                alarmDialog.setOnCancelListener((View.OnClickListener) view -> alarmDialog.dismiss());
                alarmDialog.setOnClickListener(view -> {
                    alarmDialog.dismiss();
                    if (!isStart) {
                        binding.calium.donutprogress.setProgress(12);
                        isStart = true;
                        binding.calium.btnVolumeStart.setText(getString(R.string.stop));
                        manualFlow(1);
                    } else {
                        binding.calium.donutprogress.setProgress(0);
                        isStart = false;
                        binding.calium.btnVolumeStart.setText(getString(R.string.start));
                        manualFlow(0);
                    }
                });

                break;
            case R.id.tv_flow:
                if (mDialog == null)
                    mDialog = new CommonDialog(mContext);
                mDialog.setTitle(getString(R.string.speed) + " (ml/min)");
                mDialog.isNum(true);
                mDialog.setOnInputClickListener();
                // Input is parsed as a float. Zero, or anything above max (RPM*speed from the last
                // continuity reply), shows a message and returns before dismiss, so the dialog
                // stays open. With speed 0.1, max is 35, so 40 is rejected and 20 is sent.
                mDialog.setInputListener(s -> {
                    if (Float.parseFloat(s) == 0) {
                        Utils.show(getString(R.string.set_value));
                        return;
                    }
                    if (Float.parseFloat(s) > max) {
                        Utils.show(getString(R.string.out_of_range));
                        return;
                    } else {
                        pumpSpeed = Float.valueOf(s);
                        binding.calium.tvFlow.setText(Utils.keep2(pumpSpeed));
                        // Sends the same frame as a completed arc slide, so typing and sliding set
                        // the flow the same way.
                        commParams(Utils.sendData("06", "17", 7, "00",
                                Utils.bytesToHexFun2(new byte[]{(byte) modeIndex})) + Utils.bytesToHexFun2(new byte[]{1}) + Utils.longToBytes4(pumpSpeed));
                    }
                    mDialog.dismiss();
                });
                mDialog.setOnCancelListener((View.OnClickListener) view -> mDialog.dismiss());
                mDialog.show();
                break;
            case R.id.rl_cycle:
                if (listDialog == null)
                    listDialog = new CommonListDialog<CommonListModel>(getActivity()) {
                        @Override
                        public void getData(ViewHolder holder, Object o) {
                            holder.setText(R.id.tv_content, ((CommonListModel) o).str);
                        }
                    };
                List<CommonListModel> list = new ArrayList<>();
                // The two entries are flagged as selected by comparing cycle_time with 254. The
                // tapped position goes to WeeklyPlanActivity as "mode", together with index and
                // the week mask.
                list.add(new CommonListModel(1, getString(R.string.by_days), cycle_time != 254));
                list.add(new CommonListModel(2, getString(R.string.weekly), cycle_time == 254));
                listDialog.setData(list);
                listDialog.show();
                listDialog.setOnItem(pos -> startActivity(new Intent(getActivity(), WeeklyPlanActivity.class).putExtra("index", index)
                        .putExtra("week", week).putExtra("mode", pos)));
                break;
            case R.id.wave:
                // A fresh dialog is built on each tap, prefilled with the total shown in the plan
                // panel. Values at or below zero are refused and keep the dialog open.
                mDialog = new CommonDialog(mContext);
                mDialog.setTitle(getString(R.string.container_volume));
                mDialog.isNum(true);
                mDialog.setInputContent(binding.plan.tvTotal.getText().toString());
                mDialog.setOnInputClickListener();
                mDialog.setInputListener(s -> {
                    if (Float.parseFloat(s) <= 0) {
                        Utils.show(getString(R.string.value));
                        return;
                    } else {
                        showProgressDialog(getActivity(), 0);
                        // Sends index as one byte plus the new volume as four bytes. The spinner
                        // shown just before is closed by getInstanceInfo if the request fails.
                        getInstanceInfo(Utils.sendData("06", "05", 5, Utils.bytesToHexFun2(new byte[]{(byte) index}))
                                + Utils.longToBytes4(Float.parseFloat(s)));
                    }
                    mDialog.dismiss();
                });
                mDialog.setOnCancelListener((View.OnClickListener) view -> mDialog.dismiss());
                mDialog.show();
                break;
            case R.id.arrow:
            case R.id.tv_title:
                // The arrow turns 180° while the mode picker is open. Every path that closes the
                // popup turns it back to 0.
                binding.arrow.animate().setDuration(500).rotation(180).start();
                showPopUp();
                break;
            case R.id.circle_progress:
                getInputVolume();
                break;
            case R.id.tv_start:
                // When a saved volume exists, it replaces manualFlow before starting. The
                // countdown therefore begins from the saved value, not from a partly decremented
                // one.
                if (preFerence.getX1Aisle() != null) {
                    binding.manual.tvProgress.setText(preFerence.getX1Aisle());
                    manualFlow = Float.valueOf(preFerence.getX1Aisle());
                }
                if (!isManualStart) {
                    // A zero or negative volume does nothing, so the run cannot start without a
                    // volume.
                    if (manualFlow > 0) {
                        binding.manual.circleProgress.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.custom));
                        binding.manual.circleProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.custom));
                        isManualStart = true;
                        binding.manual.tvStart.setText(getString(R.string.stop));
                        // Run time in milliseconds. Example: manualFlow 35 with speed 0.1 gives
                        // speed*RPM = 35 per minute, so millTime = 35/35*60*1000 = 60000 ms, a
                        // one-minute countdown.
                        long millTime = (long) (manualFlow / (speed * RPM) * 60 * 1000);
                        // An existing timer is reused with its old duration. The stop branch and
                        // onFinish set it to null, so the next start builds one sized to the
                        // current volume.
                        if (timer == null)
                            timer = new MyCountDownTimer(millTime, 1000);
                        timer.start();
                        manualFlow(1);
                    }
                } else {
                    // Stopping resets the ring drawables and the button, sends the stop command
                    // and cancels the countdown. onFinish does not run on cancel, so this branch
                    // restores the idle look itself.
                    isManualStart = false;
                    binding.manual.circleProgress.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
                    binding.manual.circleProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
                    binding.manual.tvStart.setText(getString(R.string.start));
                    manualFlow(0);
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }

                break;
            case R.id.line_cumulative:
                startActivity(new Intent(getActivity(), CumulativeAddActivity.class).putExtra("index", index).putExtra("name", "X1 Pro T"));
                break;
            case R.id.iv_add:
                // Six is the slot limit. Below it, the slots in groupIndex are removed from 0–5
                // and the first remaining one is passed. Example: slots 0, 1 and 3 in use leave
                // [2, 4, 5], so slot 2 is sent.
                if (groups.size() >= 6) {
                    if (mDialog == null)
                        mDialog = new CommonDialog(mContext);
                    mDialog.setTitle(getString(R.string.uable_create_group));
                    mDialog.setContent(getString(R.string.is_6_most));
                    mDialog.setInputVis(View.GONE);
                    mDialog.setContentVis(View.VISIBLE);
                    mDialog.setCancelVis(View.GONE);
                    mDialog.setOnClickListener(view -> mDialog.dismiss());
                    mDialog.show();
                } else {
                    // Copies are taken so that neither groupFlag nor groupIndex is changed by
                    // removeAll.
                    List<Integer> array = new ArrayList<>(groupFlag);
                    List<Integer> newList = new ArrayList<>(groupIndex);
                    array.removeAll(newList);
                    startActivity(new Intent(getActivity(), AddGroupActivity.class).putExtra("isEdit", false).putExtra("index", index)
                            .putExtra("groupIndex", array.get(0)).putExtra("groupValue", groupValue.contains("~<") ? groupValue : null));
                }
                break;
        }
    }

    private void showPopUp() {
        // Builds a full-screen mode picker (width and height -1) over a translucent background.
        // The current modeIndex decides which of the three entries is highlighted; at -1, none is.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_x1pro_t, null, false);
        LinearLayout planL = layout.findViewById(R.id.line_plan);
        TextView planT = layout.findViewById(R.id.tv_plan);
        ImageView planI = layout.findViewById(R.id.iv_plan);

        LinearLayout manualL = layout.findViewById(R.id.line_manual);
        TextView manualT = layout.findViewById(R.id.tv_manual);
        ImageView manualI = layout.findViewById(R.id.iv_manual);

        LinearLayout contiL = layout.findViewById(R.id.line_conti);
        TextView contiT = layout.findViewById(R.id.tv_conti);
        ImageView contiI = layout.findViewById(R.id.iv_conti);
        // The dimmed area only closes the popup, acting as a tap-outside region.
        LinearLayout alphaL = layout.findViewById(R.id.line_alpha);

        alphaL.setAlpha(.3f);

        if (modeIndex == 1) {
            planT.setTextColor(getResources().getColor(R.color.color_00AFFF));
            manualT.setTextColor(getResources().getColor(R.color.color_333333));
            contiT.setTextColor(getResources().getColor(R.color.color_333333));
            planI.setBackgroundResource(R.drawable.mode_icon_plan_selected);
            manualI.setBackgroundResource(R.drawable.mode_icon_manual_normal);
            contiI.setBackgroundResource(R.drawable.mode_icon_continuity_normal);
        } else if (modeIndex == 0) {
            manualT.setTextColor(getResources().getColor(R.color.color_00AFFF));
            planT.setTextColor(getResources().getColor(R.color.color_333333));
            contiT.setTextColor(getResources().getColor(R.color.color_333333));
            planI.setBackgroundResource(R.drawable.mode_icon_plan_normal);
            manualI.setBackgroundResource(R.drawable.mode_icon_manual_selected);
            contiI.setBackgroundResource(R.drawable.mode_icon_continuity_normal);
        } else if (modeIndex == 2) {
            contiT.setTextColor(getResources().getColor(R.color.color_00AFFF));
            planT.setTextColor(getResources().getColor(R.color.color_333333));
            manualT.setTextColor(getResources().getColor(R.color.color_333333));
            planI.setBackgroundResource(R.drawable.mode_icon_plan_normal);
            manualI.setBackgroundResource(R.drawable.mode_icon_manual_normal);
            contiI.setBackgroundResource(R.drawable.mode_icon_continuity_selected);

        }

        final SupportPopupWindow window = new SupportPopupWindow(layout, -1, -1);
        window.setBackgroundDrawable(new ColorDrawable(0x33000000));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.showAsDropDown(binding.viewLine);
        window.setOnDismissListener(() -> binding.arrow.animate().setDuration(500).rotation(0).start());

        // Each mode entry sets modeIndex and the title at once, without waiting for a reply, and
        // then sends index and the new mode. A reply whose head byte 7 is 22 is parsed like a
        // status reply and rebuilds the panel.
        planL.setOnClickListener(v -> {
            showProgressDialog(getActivity(), 0);
            dismissDelayDialog(3000);
            // The add button is visible only in plan mode. The manual and continuity entries hide
            // it while keeping its space.
            binding.ivAdd.setVisibility(View.VISIBLE);
            binding.setTitle(getString(R.string.plan));
            modeIndex = 1;
            commParams(Utils.sendData("06", "16", 2,
                    Utils.bytesToHexFun2(new byte[]{(byte) index}), Utils.bytesToHexFun2(new byte[]{(byte) modeIndex})));
            if (window.isShowing()) {
                window.dismiss();
                binding.arrow.animate().setDuration(500).rotation(0).start();
            }
        });
        manualL.setOnClickListener(v -> {
            showProgressDialog(getActivity(), 0);
            dismissDelayDialog(3000);
            binding.ivAdd.setVisibility(View.INVISIBLE);
            binding.setTitle(getString(R.string.manual));
            modeIndex = 0;
            commParams(Utils.sendData("06", "16", 2,
                    Utils.bytesToHexFun2(new byte[]{(byte) index}), Utils.bytesToHexFun2(new byte[]{(byte) modeIndex}))
            );
            if (window.isShowing()) {
                window.dismiss();
                binding.arrow.animate().setDuration(500).rotation(0).start();
            }
        });
        contiL.setOnClickListener(v -> {
            showProgressDialog(getActivity(), 0);
            dismissDelayDialog(3000);
            binding.ivAdd.setVisibility(View.INVISIBLE);
            binding.setTitle(getString(R.string.x1_t_continuity));
            modeIndex = 2;
            commParams(Utils.sendData("06", "16", 2,
                    Utils.bytesToHexFun2(new byte[]{(byte) index}), Utils.bytesToHexFun2(new byte[]{(byte) modeIndex}))
            );
            if (window.isShowing()) {
                window.dismiss();
                binding.arrow.animate().setDuration(500).rotation(0).start();
            }
        });
        alphaL.setOnClickListener(v -> {
            if (window.isShowing()) {
                window.dismiss();
                binding.arrow.animate().setDuration(500).rotation(0).start();
            }
        });
    }


    @Override
    protected void originalData(OriginalData data) {
        byte[] bytes = data.getBodyBytes();
        // Body byte 0 is a result code. Any nonzero value goes to Utils.errorCode and stops all
        // further handling of this reply.
        if (bytes[0] != 0) {
            Utils.errorCode(bytes[0]);
            return;
        }
        // Head byte 5 of 86 marks the pump replies handled here, and 80 marks the clock replies at
        // the end. In a status reply, byte 2 is index, 3 the mode, 4 a per-mode switch or run
        // state, 5–8 speed and 9–12 the reported rotation. The rest depends on the mode.
        if (data.getHeadBytes()[5] == 86 && (data.getHeadBytes()[7] == 1 || data.getHeadBytes()[7] == 22)) {
            index = bytes[2];
            MyApplication.getInstance().setIndex(index);
            modeIndex = bytes[3];
            speed = Utils.getUnsigned32(bytes[5], bytes[6], bytes[7], bytes[8]);
            MyApplication.getInstance().setFlowRatio(speed);
            // flow is speed times the reported rotation. For example, 0.1 × 350 = 35, which
            // continuity mode shows as its current flow.
            float flow = speed * Utils.getUnsigned32(bytes[9], bytes[10], bytes[11], bytes[12]);
            float CONSTANT = Utils.getUnsigned32(bytes[9], bytes[10], bytes[11], bytes[12]);
            if (modeIndex == 1) {
                binding.setTitle(getString(R.string.plan));
                binding.linePlan.setVisibility(View.VISIBLE);
                binding.lineManual.setVisibility(View.GONE);
                binding.lineCalium.setVisibility(View.GONE);
                // Nonzero byte 4 means the plan program is on: the switch is checked, the list is
                // shown and the add button is wired. Zero disables all three. setChecked here does
                // not send anything, because onCheckedChanged ignores changes that were not
                // pressed.
                programSwitch = bytes[4];
                if (programSwitch != 0) {
                    binding.plan.cbFunction.setChecked(true);
                    binding.plan.lineCycle.setVisibility(View.VISIBLE);
                    binding.plan.recyclerView.setVisibility(View.VISIBLE);
                    binding.ivAdd.setOnClickListener(this);
                    binding.ivAdd.setBackgroundResource(R.drawable.icon_add);
                } else {
                    binding.plan.cbFunction.setChecked(false);
                    binding.plan.lineCycle.setVisibility(View.GONE);
                    binding.plan.recyclerView.setVisibility(View.GONE);
                    binding.ivAdd.setOnClickListener(null);
                    binding.ivAdd.setBackgroundResource(R.drawable.btn_add_disabled);
                }

                // Bytes 13–16, 17–20 and 21–24 are the daily amount, the container total and the
                // remainder. Each is rounded to two decimals through Utils.keep2 and parsed back
                // to a float.
                float planValue = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bytes[13], bytes[14], bytes[15], bytes[16])));
                binding.plan.tvDailyAdd.setText(planValue + "ml");
                binding.plan.tvTotal.setText("" + Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bytes[17], bytes[18], bytes[19], bytes[20]))));
                float remainValue = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bytes[21], bytes[22], bytes[23], bytes[24])));
                binding.plan.tvRemain.setText(remainValue + "ml");
                // Days left is the whole number of daily doses remaining. 500 over 120 gives 4,
                // drawn in the first colour because it exceeds 2; 200 over 120 gives 1 and the
                // warning colour. A zero daily amount skips this, avoiding a division by zero.
                if (planValue > 0) {
                    int left = (int) (remainValue / planValue);
                    binding.plan.tvDayLeft.setText(String.valueOf(left));
                    if (left > 2) {
                        binding.plan.tvDayLeft.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
                    } else {
                        binding.plan.tvDayLeft.setTextColor(mContext.getResources().getColor(R.color.color_FFA200));
                    }
                }
                // Masked to 0–255 so the comparison with 254 works; the raw signed byte would read
                // as -2.
                cycle_time = bytes[25] & 0xff;
                week = bytes[26];
                // 254 marks a weekly cycle
                if (cycle_time == 254) {
                    binding.plan.tvCycleTime.setText(getString(R.string.cycle_time) + "  " + getString(R.string.weekly));
                    String[] split = mContext.getResources().getStringArray(R.array.week);
                    //自由计划
                    String day = "";
                    // The binary digits of the week mask are reordered by Utils.reverseOutPut and
                    // split on commas. Each element equal to "1" adds the week name at the same
                    // position, and the trailing separator is cut off afterwards.
                    String s = Utils.reverseOutPut(Integer.toBinaryString(week));
                    String[] array = s.split(",");
                    for (int i = 0; i < array.length; i++) {
                        if (String.valueOf(array[i]).equals("1")) {
                            day += split[i] + "、";
                        }
                    }
                    if (day.length() > 1) {
                        binding.plan.tvWeek.setText(day.substring(0, day.length() - 1));
                    }
                } else {
                    // The singular or plural unit depends on whether the cycle is longer than one
                    // day.
                    String days = cycle_time > 1 ? getString(R.string._days) : getString(R.string.day);
                    binding.plan.tvCycleTime.setText(getString(R.string.cycle_time) + "  " + getString(R.string.ever) + " " + cycle_time + " " + days);
                    if (cycle_time == 1)
                        binding.plan.tvWeek.setText(getString(R.string.today_run_plans));
                    else {
                        // The start date from bytes 27–29 (year as an offset from 2000) goes to
                        // Utils.timeDifference, and its integer result modulo the cycle picks the
                        // text. With a cycle of 3 and a result of 7, syncVal is 1, so the text
                        // reads 3 − 1 = 2 days. A result of 6 gives today's text. A zero cycle is
                        // skipped to avoid a zero modulus.
                        String startTime = Utils.timeDifference(bytes[27] + 2000 + "-" + bytes[28] + "-" + bytes[29]);
                        if (cycle_time != 0) {
                            int syncVal = Integer.parseInt(startTime) % cycle_time;
                            if (syncVal == 0)
                                binding.plan.tvWeek.setText(getString(R.string.today_run_plans));
                            else {
                                // Chinese puts the number before the phrase; other languages put
                                // it after.
                                if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                                    binding.plan.tvWeek.setText(cycle_time - syncVal + getString(R.string._days) + getString(R.string.execute_after));
                                } else {
                                    binding.plan.tvWeek.setText(getString(R.string.execute_after) + " " + (cycle_time - syncVal) + " " + getString(R.string._days));
                                }
                            }
                        }
                    }
                }

                // Groups follow the count in byte 30, ten bytes each: start hour and minute, end
                // hour and minute, plan count, four amount bytes, then the slot. The first group
                // reads bytes 31–40 and the second 41–50. After each step, a points at that
                // group's slot byte, which the next group's offsets start from.
                int a = 30;
                groups = new ArrayList<>();
                for (int i = 0; i < bytes[30]; i++) {
                    GroupInfo groupInfo = new GroupInfo();
                    groupInfo.setIndex(index);
                    // Values under 10 gain a leading zero, so 7 and 5 become "07:05".
                    groupInfo.setStartTime((bytes[a + 1] < 10 ? "0" + bytes[a + 1] : bytes[a + 1]) + ":" + (bytes[a + 2] < 10 ? "0" + bytes[a + 2] : bytes[a + 2]));
                    groupInfo.setEndTime((bytes[a + 3] < 10 ? "0" + bytes[a + 3] : bytes[a + 3]) + ":" + (bytes[a + 4] < 10 ? "0" + bytes[a + 4] : bytes[a + 4]));
                    groupInfo.setPlanNum(bytes[a + 5]);
                    float addAmount = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bytes[a + 6], bytes[a + 7], bytes[a + 8], bytes[a + 9])));
                    groupInfo.setAddAmount(addAmount);
                    a = a + 10;
                    groupInfo.setGroupIndex(bytes[a]);
                    // Slots are appended, not replaced, and stay in the same order as groups. The
                    // swipe handler relies on that order to remove both at one position.
                    groupIndex.add(groupInfo.getGroupIndex());
                    groups.add(groupInfo);
                }
                // The adapter receives the fresh groups together with groupList. groupList may
                // still be empty if the name fetch has not answered yet.
                mAdapter.addList(groups, groupList);
                mAdapter.notifyChanged();
                mAdapter.clearPlanNum();//清除上次的输液量
                // With no groups, the empty-state text appears only when the program switch is on.
                // The list is hidden either way.
                if (groups.size() <= 0) {
                    if (programSwitch != 0)
                        binding.plan.tvNoPlan.setVisibility(View.VISIBLE);
                    binding.plan.recyclerView.setVisibility(View.GONE);
                } else {
                    binding.plan.tvNoPlan.setVisibility(View.GONE);
                    binding.plan.recyclerView.setVisibility(View.VISIBLE);
                }

                // Re-registers the plan listeners, re-fetches group names and re-requests the
                // selected group's sub-plans after every plan status reply.
                initPlanData();

                // Bytes after the last group's slot are read as a cumulative addition total from
                // the next four bytes. When they are present, the cumulative row is shown and the
                // list gets a bottom margin of 150.
                if (bytes.length - 1 > a) {
                    binding.plan.lineCumulative.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams paramSub = (LinearLayout.LayoutParams) binding.plan.recyclerView.getLayoutParams();
                    paramSub.bottomMargin = 150;
                    binding.plan.recyclerView.setLayoutParams(paramSub);
                    float addition = Utils.getUnsigned32(bytes[a + 1], bytes[a + 2], bytes[a + 3], bytes[a + 4]);
                    binding.plan.tvAddition.setText(Utils.keep2(addition) + "ml");
                } else {
                    binding.plan.lineCumulative.setVisibility(View.GONE);
                }
                // When the reported rotation is not 350, a frame with selector byte 2 and 350 as
                // four bytes is sent. Slides send selector 1 and the flow instead.
                if (CONSTANT != RPM)
                    commParams(Utils.sendData("06", "17", 7, "00",
                            Utils.bytesToHexFun2(new byte[]{(byte) modeIndex})) + Utils.bytesToHexFun2(new byte[]{2}) + Utils.longToBytes4(350.0F));
            } else if (modeIndex == 0) {
                binding.setTitle(getString(R.string.manual));
                binding.linePlan.setVisibility(View.GONE);
                binding.lineManual.setVisibility(View.VISIBLE);
                binding.lineCalium.setVisibility(View.GONE);
                binding.ivAdd.setVisibility(View.INVISIBLE);
                // Manual layout: bytes 13–16 are the set volume, which is saved to preferences;
                // 17–20 are the current volume; byte 4 is the run state.
                float aisle = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bytes[13], bytes[14], bytes[15], bytes[16])));
                preFerence.setX1Aisle(Utils.keep2(aisle));
                float currntValue = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bytes[17], bytes[18], bytes[19], bytes[20])));
                long capacity = Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[21], bytes[22], bytes[23], bytes[24]}), 16);
                long residue = Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[25], bytes[26], bytes[27], bytes[28]}), 16);
                byte state = bytes[4];
                // getString and resources need an attached activity, so the redraw is skipped when
                // the fragment has none.
                if (getActivity() != null) {
                    // Stopped: any timer is cancelled and the ring shows the set volume. Running:
                    // the countdown restarts from the current volume and replaces any timer, so
                    // the local display follows the device after each status reply.
                    if (state == 0) {
                        isManualStart = false;
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        binding.manual.circleProgress.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
                        binding.manual.circleProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
                        binding.manual.tvStart.setText(getString(R.string.start));
                        manualFlow = aisle;
                        binding.manual.tvProgress.setText(Utils.keep2(aisle));
                    } else {
                        isManualStart = true;
                        binding.manual.circleProgress.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.custom));
                        binding.manual.circleProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.custom));
                        binding.manual.tvStart.setText(getString(R.string.stop));
                        manualFlow = currntValue;
                        long millTime = (long) (manualFlow / (speed * RPM) * 60 * 1000);
                        if (timer != null)
                            timer.cancel();
                        timer = new MyCountDownTimer(millTime, 1000);
                        timer.start();
                    }
                }
                initManualData();
            } else if (modeIndex == 2) {
                binding.setTitle(getString(R.string.x1_t_continuity));
                binding.linePlan.setVisibility(View.GONE);
                binding.lineManual.setVisibility(View.GONE);
                binding.lineCalium.setVisibility(View.VISIBLE);
                binding.ivAdd.setVisibility(View.INVISIBLE);
                MyApplication.getInstance().setIndex(index);
                // Byte 4 of 1 means continuity is running. The arc's maximum is RPM times speed
                // (350 × 0.1 = 35), and its position is the reported flow.
                if (bytes[4] == 1) {
                    binding.calium.donutprogress.setProgress(12);
                    isStart = true;
                    binding.calium.btnVolumeStart.setText(getString(R.string.stop));
                } else {
                    binding.calium.donutprogress.setProgress(0);
                    isStart = false;
                    binding.calium.btnVolumeStart.setText(getString(R.string.start));
                }
                max = RPM * speed;
                binding.calium.arc.setMaxProgress(max);
                binding.calium.tvFlow.setText(Utils.keep2(flow));
                binding.calium.arc.setProgress(flow);
                binding.calium.tvRotation.setText(Utils.keep2(CONSTANT) + "rpm");
                // Bytes 17–20 are turned into a hex string and read back as an unsigned long.
                // Utils.timeBy then formats that value for display.
                Long tubeTime = Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[17], bytes[18], bytes[19], bytes[20]}), 16);
                binding.calium.tvTubeTime.setText(Utils.timeBy(tubeTime));
                initCalicumData();
            }
            // While DeviceHomeActivity.isTimeSync is set, each status reply is followed by a frame
            // sent through setArgsOrSync. Cancelling the time dialog clears the flag and stops
            // these frames.
            if (DeviceHomeActivity.isTimeSync)
                setArgsOrSync(Utils.sendData("00", "02", 0), bean.getIotId());
        } else if (data.getHeadBytes()[5] == 86 && data.getHeadBytes()[7] == 10) {
            // Sub-plan reply: the count is in byte 4, then seven bytes per entry: sub index, hour,
            // minute and four amount bytes. The first entry uses bytes 5–11, the second 12–18. The
            // list is tagged with groupItem, the row last tapped.
            List<SubPlan.SubPlanData> subList = new ArrayList<>();
            SubPlan subPlan = new SubPlan();
            subPlan.setGroupIndex(groupItem);
            int num = 4;
            for (int i = 0; i < bytes[4]; i++) {
                SubPlan.SubPlanData data1 = new SubPlan.SubPlanData();
                data1.setSubIndex(bytes[num + 1]);
                data1.setStartTime((bytes[num + 2] < 10 ? "0" + bytes[num + 2] : bytes[num + 2]) + ":" + (bytes[num + 3] < 10 ? "0" + bytes[num + 3] : bytes[num + 3]));
                data1.setTitration(Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bytes[num + 4], bytes[num + 5], bytes[num + 6], bytes[num + 7]))));
                num = num + 7;
                subList.add(data1);
            }
            subPlan.setList(subList);
            mAdapter.setSubPlan(subPlan);
            mAdapter.notifyChanged();
            mAdapter.clearPlanNum();//清除上次的输液量
        } else if (data.getHeadBytes()[5] == 86 && data.getHeadBytes()[7] == 23) {
            if (modeIndex == 2) {
                // The rotation shown is flow divided by speed, e.g. 17.5 / 0.05 = 350 rpm. It is
                // redrawn only while continuity mode is shown.
                binding.calium.tvRotation.setText(Utils.keep2(pumpSpeed / speed) + "rpm");
                binding.calium.arc.setProgress(pumpSpeed);
                binding.calium.arc.invalidate();
            }
        } else if (data.getHeadBytes()[5] == 86 && data.getHeadBytes()[7] == 13) {
            onStart();//add,del,update group data
        } else if (data.getHeadBytes()[5] == 86 && data.getHeadBytes()[7] == 5) {
            // Re-requests status with the same frame initEvents sends, so every panel is redrawn.
            getInstanceInfo(Utils.sendData("06", "01", 1, "00"));
        } else if (data.getHeadBytes()[5] == 86 && data.getHeadBytes()[7] == 17) { //删除子计划
            mAdapter.delSubSuccess();
        } else if (data.getHeadBytes()[5] == 80 && data.getHeadBytes()[7] == 1) {
            // nothing to do for this event
        } else if (data.getHeadBytes()[5] == 80 && data.getHeadBytes()[7] == 2) {
            // Device clock: bytes 2–7 are the year offset from 2000, month, day, hour, minute and
            // second. They are zero-padded so the string has the same yyyy-MM-dd HH:mm:ss shape as
            // the phone time it is compared with.
            String deviceTime = 2000 + bytes[2] + "-" + (bytes[3] < 10 ? "0" + bytes[3] : bytes[3]) + "-" + (bytes[4] < 10 ? "0" + bytes[4] : bytes[4])
                    + " " + (bytes[5] < 10 ? "0" + bytes[5] : bytes[5]) + ":" + (bytes[6] < 10 ? "0" + bytes[6] : bytes[6]) + ":" + (bytes[7] < 10 ? "0" + bytes[7] : bytes[7]);
            // Absolute difference in milliseconds between the phone and device clocks. Above the
            // limit, a dialog's OK sends the phone's current time, encoded by Utils.getDateToHex
            // and appended to the frame from Utils.sendData.
            long timeDif = Math.abs(Utils.dateToStamp(Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss")) - Utils.dateToStamp(deviceTime));
            if (timeDif > 10000L) {//10秒非同步
                CommonDialog timeDialog = new CommonDialog(getActivity());
                timeDialog.setTitle(getString(R.string.time_error));
                timeDialog.setInputVis(View.GONE);
                timeDialog.setContentVis(View.VISIBLE);
                timeDialog.setContent(getString(R.string.time_inconsistent));
                timeDialog.setOkText(getString(R.string.time_sync));
                timeDialog.show();
                timeDialog.setOnCancelListener((View.OnClickListener) view -> {
                    DeviceHomeActivity.isTimeSync = false;
                    timeDialog.dismiss();
                });
                timeDialog.setOnClickListener(view -> {
                    setArgsOrSync(Utils.sendData("00", "01", 6) + Utils.getDateToHex(Utils.getCurrentTime("yyyy.MM.dd HH:mm:ss")), bean.getIotId());
                    timeDialog.dismiss();
                });
            }
        }
    }


    /**
     * Writes a hex frame to the device's "PumpSerialNumber" property with a properties/set
     * request. The response is handled on the main thread, and only a non-200 code acts on it, by
     * closing the spinner without a message. Transport failures are only logged.
     */
    private void commParams(String hex) {
        HashMap<String, Object> maps = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("PumpSerialNumber", hex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        maps.put("items", object);
        maps.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(maps)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        dismissProgressDialog();
                    }
                });
            }
        });
    }

    /**
     * Every row gets one delete item with a red background, 180 wide and full height (-1). Its tap
     * goes to mMenuItemClickListener.
     */
    private SwipeMenuCreator swipeMenuCreator = (menu, swipeMenu, viewType) -> swipeMenu.addMenuItem(new
            SwipeMenuItem(getActivity())
            .setBackground(R.color.red)
            .setWidth(180)
            .setHeight(-1)
            .setText(getString(R.string.delete))
            .setTextColor(Color.WHITE)
            .setTextSize(17)
    );

    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Order matters here: the slot is read from groups before the row is removed. Names
            // are rewritten without that slot and saved, and the delete frame with index and slot
            // is sent. Only then do the local lists shrink and the empty state update.
            int adapterPosition = menuBridge.getAdapterPosition();
            showProgressDialog(mActivity, 0);
            removeGroup(editGroup(groups.get(adapterPosition).getGroupIndex()));
            getInstanceInfo(Utils.sendData("06", "0d", 2, Utils.bytesToHexFun2(new byte[]{(byte) index}), Utils.bytesToHexFun2(new byte[]{(byte) groups.get(adapterPosition).getGroupIndex()})));
            // groupIndex is removed at the same position as groups, because the status loop fills
            // both together. The size check skips this when no slots were recorded.
            if (groupIndex.size() > 0)
                groupIndex.remove(adapterPosition);
            groups.remove(adapterPosition);
            if (groups.size() == 0) {
                binding.plan.tvNoPlan.setVisibility(View.VISIBLE);
                binding.plan.recyclerView.setVisibility(View.GONE);
            } else {
                binding.plan.tvNoPlan.setVisibility(View.GONE);
                binding.plan.recyclerView.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyChanged();
            mAdapter.clearPlanNum();
            menuBridge.closeMenu();
        }
    };

    /**
     * Writes the rebuilt names string to the "groupName" property. A non-200 code shows the
     * localized server message for Chinese and the plain message otherwise; success shows the
     * removal text.
     */
    private void removeGroup(String groupIndex) {
        HashMap<String, Object> maps = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("groupName", groupIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        maps.put("iotId", bean.getIotId());
        maps.put("items", object);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(maps)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                        return;
                    }
                    Utils.show(getString(R.string.remove_success));
                });
            }
        });
    }

    /**
     * Drops the deleted slot from each entry whose device index equals index, then serialises the
     * whole list back. Each entry is its index, "~<", then slots as slot "~#" name joined by "~*",
     * closed by ">~". Example: index 0 with (1, A) and (2, B) gives "0~<1~#A~*2~#B" once the last
     * ">~" is cut. An empty groupList returns "" and leaves groupValue alone.
     */
    private String editGroup(int groupIndex) {
        StringBuffer buffer = new StringBuffer();
        Iterator<SetGroup> iterator = groupList.iterator();
        while (iterator.hasNext()) {
            SetGroup bean = iterator.next();
            for (int j = 0; j < bean.getSubs().size(); j++) {
                if (bean.getIndex() == index && bean.getSubs().get(j).getGroupIndex() == groupIndex) {
                    if (groupList.size() > 0) {
                        bean.getSubs().remove(j);
                    }
                }
            }
        }
        String groupV = "";
        if (groupList.size() > 0) {
            for (SetGroup bean : groupList) {
                buffer.append(bean.getIndex() + "~<");
                for (int j = 0; j < bean.getSubs().size(); j++) {
                    SetGroup.SetGroupSub sub = bean.getSubs().get(j);
                    buffer.append(sub.getGroupIndex() + "~#");
                    if (j == bean.getSubs().size() - 1)
                        buffer.append(sub.getGroupName());
                    else
                        buffer.append(sub.getGroupName() + "~*");
                }
                buffer.append(">~");
            }
            // Cuts the final ">~". groupValue is updated here too, so AddGroupActivity later
            // receives the string without the deleted slot.
            if (buffer.length() > 2)
                groupV = buffer.substring(0, buffer.length() - 2);
            groupValue = groupV;
        }
        return groupV;
    }


    /**
     * Reads all device properties. Only replies that are still attached, have code 200 and carry
     * an org.json.JSONObject are parsed. groupName is split in the reverse of editGroup's format:
     * ">~" into entries, "~<" into index and slots, "~*" into slots, and "~#" into slot and name,
     * with "Group" when the name is missing. Entries without "~<" are skipped.
     */
    private void getGroupName() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(maps)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // The callback can arrive after the fragment is detached; returning here
                    // avoids getActivity and getString calls in that state.
                    if (!isAdded()) return;
                    if (response.getCode() != 200) {
                        if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                        return;
                    }
                    Object data = response.getData();
                    if (data == null) return;
                    if (!(data instanceof org.json.JSONObject)) {
                        return;
                    }
                    try {
                        // Cleared before parsing so that a refresh replaces the names instead of
                        // appending to them.
                        groupList.clear();
                        org.json.JSONObject json = (org.json.JSONObject) data;
                        if (json.has("groupName")) {
                            org.json.JSONObject groupObj = json.getJSONObject("groupName");
                            groupValue = groupObj.getString("value");
                            String[] groups = groupValue.split(">~");
                            for (String s : groups) {
                                if (!TextUtils.isEmpty(s)) {
                                    SetGroup bean = new SetGroup();
                                    String[] childs = s.split("~<");
                                    if (childs.length > 1) {
                                        bean.setIndex(Integer.valueOf(childs[0]));
                                        String[] subs = childs[1].split("~\\*");
                                        List<SetGroup.SetGroupSub> subList = new ArrayList<>();
                                        for (String t : subs) {
                                            String[] childrends = t.split("~#");
                                            SetGroup.SetGroupSub subBean = new SetGroup.SetGroupSub();
                                            if (childrends.length > 1) {
                                                subBean.setGroupIndex(Integer.valueOf(childrends[0]));
                                                subBean.setGroupName(childrends[1]);
                                            } else {
                                                subBean.setGroupIndex(Integer.valueOf(childrends[0]));
                                                subBean.setGroupName("Group");
                                            }
                                            subList.add(subBean);
                                        }
                                        bean.setSubs(subList);
                                        groupList.add(bean);
                                    }
                                }
                            }
                        }

                        // The expected code depends only on the app language. When ProvinceCode is
                        // missing or empty, the expected code is written to the device. When it
                        // exists and differs, a non-cancellable dialog appears after 200 ms, and
                        // its only button finishes the activity. The spinner is closed only in the
                        // branch where a value exists.
                        int code = 840;
                        if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                            code = 156;
                        }
                        if (json.has("ProvinceCode")) {
                            org.json.JSONObject proObj = json.getJSONObject("ProvinceCode");
                            if (proObj.has("value") && !TextUtils.isEmpty(proObj.getString("value"))) {
                                dismissProgressDialog();
                                if (!TextUtils.isEmpty(proObj.getString("value")) && code != Integer.valueOf(proObj.getString("value"))) {
                                    new Handler().postDelayed(() -> {
                                        CommonDialog alarmDialog = new CommonDialog(getActivity());
                                        alarmDialog.setTitleVis(View.GONE);
                                        alarmDialog.setInputVis(View.GONE);
                                        alarmDialog.setContentVis(View.VISIBLE);
                                        alarmDialog.setCancelable(false);
                                        alarmDialog.show();
                                        alarmDialog.setCancelVis(View.GONE);
                                        alarmDialog.setContent(getString(R.string.province_code));
                                        alarmDialog.setOnClickListener(v -> {
                                            alarmDialog.dismiss();
                                            getActivity().finish();
                                        });
                                    }, 200);
                                }
                            } else {
                                provinceCode(code);
                            }
                        } else {
                            provinceCode(code);
                        }
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * Writes the code as a string to "ProvinceCode". Only failures are reported, using the same
     * language choice as the other requests.
     */
    private void provinceCode(int code) {
        HashMap<String, Object> maps = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("ProvinceCode", String.valueOf(code));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        maps.put("items", object);
        maps.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(maps)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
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
     * Sends a frame exactly like commParams, but a non-200 code also shows the server message,
     * localized for Chinese. The container-volume, delete-group and status-refresh paths use this
     * variant.
     */
    private void getInstanceInfo(String hex) {
        HashMap<String, Object> maps = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("PumpSerialNumber", hex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        maps.put("iotId", bean.getIotId());
        maps.put("items", object);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(maps)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        dismissProgressDialog();
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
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
     * Tapping a row opens AddGroupActivity in edit mode with its slot, its "start~end" time and
     * the raw names string. The name is looked up in groupList: the last match wins, and it is
     * empty when none is found. The adapter's plan amounts are cleared afterwards.
     */
    @Override
    public void onItemClick(View view, int position) {
        Iterator<SetGroup> iterator = groupList.iterator();
        String groupName = "", time = "";
        while (iterator.hasNext()) {
            SetGroup bean = iterator.next();
            for (SetGroup.SetGroupSub sub : bean.getSubs()) {
                if (groups.get(position).getGroupIndex() == sub.getGroupIndex()) { //获取当前点击item的索引
                    groupName = sub.getGroupName();
                }
            }
        }
        startActivity(new Intent(getActivity(), AddGroupActivity.class).putExtra("isEdit", true).putExtra("index", index)
                .putExtra("groupIndex", groups.get(position).getGroupIndex()).putExtra("groupName", groupName)
                .putExtra("groupTime", groups != null ? groups.get(position).getStartTime() + "~" + groups.get(position).getEndTime() : time)
                .putExtra("groupValue", groupValue.contains("~<") ? groupValue : null)
        );
        mAdapter.clearPlanNum();
    }


    /**
     * Counts down a manual run locally. Each tick subtracts one second's share of speed*RPM from
     * manualFlow and shows it while it is not negative. When time runs out, the idle look and the
     * saved volume are restored.
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总的时间
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: speed 0.2 removes 0.2 × 350 / 60 ≈ 1.17 per tick, so 70 lasts about 60
            // ticks, matching the duration computed at start.
            manualFlow -= speed * RPM / 60.0f;
            if (manualFlow >= 0)
                binding.manual.tvProgress.setText("" + Utils.keep2(manualFlow));
        }

        @Override
        public void onFinish() {//onFinish not  called when cancel
            isManualStart = false;
            binding.manual.circleProgress.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
            binding.manual.circleProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
            binding.manual.tvStart.setText(getString(R.string.start));
            binding.manual.tvProgress.setText(preFerence.getX1Aisle());
            // Clearing the field lets the next start create a timer sized to the current volume
            // instead of reusing this finished one.
            timer = null;
        }
    }

    /**
     * Sends start (1) or stop (0): index, mode and operate bytes, then the volume as four bytes
     * (zeros in continuity mode), four zero bytes and 350 as four bytes. That is 3 + 4 + 4 + 4 =
     * 15 bytes, the length argument passed.
     */
    private void manualFlow(int operate) {
        showProgressDialog(getActivity(), 0);
        dismissDelayDialog(3000);
        String hex = modeIndex == 2 ? "00000000" : Utils.longToBytes4(manualFlow);
        String CONSTANT = Utils.longToBytes4(350.0F);
        commParams(Utils.sendData("06", "14", 15, Utils.bytesToHexFun2(new byte[]{(byte) index}),
                Utils.bytesToHexFun2(new byte[]{(byte) modeIndex}), Utils.bytesToHexFun2(new byte[]{(byte) operate})) + hex + "00000000" + CONSTANT);
    }


    /**
     * While a manual run is active, the dialog only shows a notice. Otherwise it asks for a
     * volume, rejects zero, and saves the accepted value to preferences and manualFlow so the next
     * start counts down from it. The dialog object is reused, so each branch sets every visibility
     * it relies on.
     */
    private void getInputVolume() {
        if (dialog == null)
            dialog = new CommonDialog(mContext);
        dialog.setTitle(getString(R.string.input_volume));
        if (isManualStart) {
            dialog.setInputVis(View.GONE);
            dialog.setCancelVis(View.GONE);
            dialog.setContentVis(View.VISIBLE);
            dialog.setTitleVis(View.GONE);
            dialog.setContent(getString(R.string.volume_titration));
            dialog.setOnClickListener(v -> dialog.dismiss());
        } else {
            dialog.setTitleVis(View.VISIBLE);
            dialog.setInputVis(View.VISIBLE);
            dialog.setCancelVis(View.VISIBLE);
            dialog.setContentVis(View.GONE);
            dialog.isNum(true);
            dialog.setOnInputClickListener();
            dialog.setInputListener(s -> {
                if (Float.parseFloat(s) == 0) {
                    Utils.show(getString(R.string.value));
                    return;
                } else {
                    preFerence.setX1Aisle(Utils.keep2(Float.parseFloat(s)));
                    manualFlow = Float.parseFloat(s);
                    binding.manual.tvProgress.setText(Utils.keep2(Float.parseFloat(s)));
                }
                dialog.dismiss();
            });
            dialog.setOnCancelListener((View.OnClickListener) v -> dialog.dismiss());
        }
        dialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked from a status reply also fires this listener. Only changes made by a press
        // pass, so the device is not sent back its own state.
        if (!buttonView.isPressed()) return;
        if (isChecked) {
            binding.plan.lineCycle.setVisibility(View.VISIBLE);
            binding.plan.recyclerView.setVisibility(View.VISIBLE);
            binding.ivAdd.setOnClickListener(this);
            binding.ivAdd.setBackgroundResource(R.drawable.icon_add);
            // Sends a zero byte, the mode and the new switch value as one byte. The views change
            // immediately, without waiting for a reply.
            commParams(Utils.sendData("06", "14", 3, "00",
                    Utils.bytesToHexFun2(new byte[]{(byte) modeIndex}), Utils.bytesToHexFun2(new byte[]{1})));
        } else {
            binding.plan.lineCycle.setVisibility(View.GONE);
            binding.plan.recyclerView.setVisibility(View.GONE);
            binding.ivAdd.setOnClickListener(null);
            binding.ivAdd.setBackgroundResource(R.drawable.btn_add_disabled);
            commParams(Utils.sendData("06", "14", 3, "00",
                    Utils.bytesToHexFun2(new byte[]{(byte) modeIndex}), Utils.bytesToHexFun2(new byte[]{0})));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the binding after the fragment is
        // destroyed. onFinish does not run on cancel.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
