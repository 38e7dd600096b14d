/*
 * Shows one pump's plan screen: container volume, the remaining liquid as a wave level, days left,
 * the cycle mode and the list of plan groups with their sub-plans. Commands are built as hex
 * strings by Utils.sendData. When isUdp is set they go straight to the device through
 * UDPServer.btEncrypt; otherwise they go through cloud property writes. Device replies arrive in
 * originalData, which decodes the byte body for each command and updates the fields, the adapter
 * and the views. Group names live in a separate delimited string that is parsed into groupList and
 * rebuilt on delete. initEvents clears the group state and requests everything again, so it is the
 * reload path after edits, deletes and returning screens.
 */
package com.sysato.remoteAbroad.main.plan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.sysato.remoteAbroad.adapter.F4ProPlanAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.databinding.ActivityF4proPlanBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.holder.WaveHelper;
import com.sysato.remoteAbroad.main.ui.WeeklyPlanActivity;
import com.sysato.remoteAbroad.model.CommonListModel;
import com.sysato.remoteAbroad.model.GroupInfo;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.SetGroup;
import com.sysato.remoteAbroad.model.SubPlan;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click, swipe-item and UDP reply listener for this screen. UDP replies reach
 * originalData once initData registers this activity with UDPServer.
 */
public class F4ProPlanActivity extends BaseActivity<ActivityF4proPlanBinding> implements View.OnClickListener,
        SwipeItemClickListener, UDPServer.OriginalDataListener {

    private CommonDialog mDialog;
    private CommonListDialog<CommonListModel> listDialog;

    /**
     * Pump index taken from byte 2 of the info reply. Every command payload starts with it, so it
     * stays 0 until the first reply arrives.
     */
    private int index;
    private int programSwitch;
    private int manualSwitch;
    /**
     * Remaining liquid in ml. It is set from bytes 21-24 of the info reply or from the volume the
     * user enters, and remain() reads it for the wave level and the days-left count.
     */
    private float remain;
    /**
     * Daily addition in ml from bytes 13-16 of the info reply. remain() divides by it only when it
     * is positive.
     */
    private float daily_add;
    /**
     * 0xfe selects weekly mode; any other value is the number of days between runs. It is read
     * with & 0xff so that 0xfe compares equal instead of becoming -2.
     */
    private int cycle_time;
    /**
     * Weekday bitmask from byte 30. It is decoded for display in originalData and passed to
     * WeeklyPlanActivity.
     */
    private int week;

    /**
     * Rebuilt on every info reply. It stays null until the first reply, which makes the add button
     * ignore taps until then.
     */
    private List<GroupInfo> groups;
    private F4ProPlanAdapter mAdapter;

    private int mBorderColor = Color.parseColor("#44FFFFFF");
    private WaveHelper mWaveHelper;

    /**
     * Group slot numbers reported by the device. initEvents clears this list and the info reply
     * fills it again; the add button uses it to find a free slot.
     */
    private List<Integer> groupIndex = new ArrayList<>();
    /**
     * Group names parsed by groupName(), with one SetGroup per pump index.
     */
    private List<SetGroup> groupList = new ArrayList<>();
    /**
     * Raw group-name string in the format described at groupName(). editGroup rewrites it after a
     * delete.
     */
    private String groupValue = "";
    /**
     * All six possible group slots, 0 to 5. The add button subtracts groupIndex from a copy of
     * this list to find the free ones.
     */
    private List<Integer> groupFlag;
    /**
     * Group whose sub-plans were last requested, or -1 for none. initData requests that group's
     * sub-plans again after each reload so its sub-plan list is filled again.
     */
    private int groupItem = -1;

    private DeviceInfoBean bean;
    private UDPServer udpServer;
    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_f4pro_plan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        // Each row gets a right-side delete menu handled by mMenuItemClickListener; a tap on the
        // row itself goes to onItemClick.
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        binding.recyclerView.setSwipeItemClickListener(this);
        mAdapter = new F4ProPlanAdapter(this);
        binding.recyclerView.setAdapter(mAdapter);
        binding.osv.fullScroll(View.FOCUS_UP);

        // The slots 0-5 match the six-group limit that the add button enforces.
        groupFlag = new ArrayList<>(6);
        groupFlag.add(0);
        groupFlag.add(1);
        groupFlag.add(2);
        groupFlag.add(3);
        groupFlag.add(4);
        groupFlag.add(5);

        // initEvents ends by calling initData, so the first data request is sent from here.
        initEvents();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initEvents() {
        // Both lists are cleared before reloading because the info reply appends to groupIndex and
        // groupName() appends to groupList; without this, every reload would duplicate entries.
        groupList.clear();
        groupIndex.clear();

        // The progress dialog stays up until a reply handler, a failure callback or the delayed
        // dismiss closes it.
        showProgressDialog(this, 0);
        binding.rlCycle.setOnClickListener(this);
        // The wave helper is created once and restarted on each call, since initEvents runs again
        // after edits and deletes.
        if (mWaveHelper == null) {
            mWaveHelper = new WaveHelper(binding.wave, 1.0f);
        }
        binding.wave.setWaveColor(getResources().getColor(R.color.color_cdefff), getResources().getColor(R.color.color_b5e8ff));
        binding.wave.setLevel(0.5f);
        binding.wave.setBorder(0, mBorderColor);
        mWaveHelper.start();
        binding.tvSetTotal.setOnClickListener(this);
        binding.title.ivRight.setOnClickListener(this);
        binding.title.ivRight.setVisibility(View.VISIBLE);
        binding.lineCumulative.setOnClickListener(this);

        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The device info supplies the iotId used by every cloud request in this class.
        bean = MyApplication.getInstance().getDeviceInfo();
        // Passes 30000 ms to the base class's delayed dismiss, which bounds the wait for a reply.
        dismissDelayDialog(30000);
        binding.title.setTitle(getIntent().getStringExtra("name"));

        // On UDP, group names come from local preferences, the info request is sent directly, and
        // this activity registers for replies.
        if (isUdp) {
            String name = PreferenceUtils.getInstance(this).getLocalGroupName();
            groupName(name);
            udpServer = UDPServer.getInstance();
            // In every sendData call here, the third argument equals the number of payload bytes:
            // one here, two for sub-plan requests and group deletes, three for sub-plan deletes,
            // and five for the volume (one index byte plus four appended value bytes).
            udpServer.btEncrypt(Utils.sendData("01", "01", 1,
                    Utils.bytesToHexFun2(new byte[]{(byte)
                            MyApplication.getInstance().getIndex()})));
            udpServer.setOriginalData(this);
            // A sub-plan delete sends the sub's pump index, its group slot and the sub index. The
            // result is handled in the 0x11 branch of originalData.
            mAdapter.setDelSubItemListener((subs, subIndex) -> udpServer.btEncrypt(Utils.sendData("01", "11",
                    3, Utils.bytesToHexFun2(new byte[]{(byte) subs.getIndex(),
                            (byte) subs.getGroupIndex(), (byte) subIndex}))));
        } else {
            // On the cloud path, the base-class listener and resend loop are started, with
            // resend() supplying the info request, and group names are read from the device
            // properties.
            registerListener();
            startResend();
            getGroupName();
        }

        // Row taps report a group slot, and -1 is ignored. groupItem must be set before the
        // request goes out, because the sub-plan reply handler tags the decoded list with it.
        mAdapter.setPlanItem(new F4ProPlanAdapter.PlanItemListener() {
            @Override
            public void item(int item) {
                if (item != -1) {
                    groupItem = item;
                    showProgressDialog(F4ProPlanActivity.this, 0);
                    dismissDelayDialog(30000);
                    if (isUdp) {
                        udpServer.btEncrypt(Utils.sendData("01", "0a", 2,
                                Utils.bytesToHexFun2(new byte[]{(byte) index}),
                                Utils.bytesToHexFun2(new byte[]{(byte) item})));
                    } else {
                        commParams(Utils.sendData("01", "0a", 2,
                                Utils.bytesToHexFun2(new byte[]{(byte) index}),
                                Utils.bytesToHexFun2(new byte[]{(byte) item})), bean.getIotId());
                    }
                }
            }

            @Override
            public void removeSub() {
                // Removing a sub-plan reloads the whole screen.
                initEvents();
            }
        });

        // After a reload, this asks again for the sub-plans of the group that was last opened.
        if (groupItem != -1) {
            if (isUdp) {
                udpServer.btEncrypt(Utils.sendData("01", "0a", 2,
                        Utils.bytesToHexFun2(new byte[]{(byte) index}),
                        Utils.bytesToHexFun2(new byte[]{(byte) groupItem})));
            } else {
                commParams(Utils.sendData("01", "0a", 2,
                        Utils.bytesToHexFun2(new byte[]{(byte) index}),
                        Utils.bytesToHexFun2(new byte[]{(byte) groupItem})), bean.getIotId());
            }
        }
    }

    @Override
    protected void resend() {
        // Cloud form of the info request, written as a property. The pump index comes from
        // MyApplication, which the info reply handler keeps up to date.
        getInstanceInfo(Utils.sendData("01", "01", 1,
                Utils.bytesToHexFun2(new byte[]{(byte)
                        MyApplication.getInstance().getIndex()})));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Offers "by days" (value 1) and "weekly" (value 2), pre-selecting weekly when
            // cycle_time is 0xfe. The dialog's chosen value goes to WeeklyPlanActivity as "mode",
            // and an OK result there reloads this screen through onActivityResult.
            case R.id.rl_cycle: // 循环模式
                // The list dialog is created once and reused; only its data is replaced on each
                // open.
                if (listDialog == null) {
                    listDialog = new CommonListDialog<CommonListModel>(mContext) {
                        @Override
                        public void getData(ViewHolder holder, Object item) {
                            holder.setText(R.id.tv_content, ((CommonListModel) item).str);
                        }
                    };
                }
                List<CommonListModel> list = new ArrayList<>();
                list.add(new CommonListModel(1, getString(R.string.by_days),
                        cycle_time != 0xfe));
                list.add(new CommonListModel(2, getString(R.string.weekly),
                        cycle_time == 0xfe));
                listDialog.setData(list);
                listDialog.show();
                listDialog.setOnItem(cycleMode -> startActivityForResult(new Intent(mContext,
                        WeeklyPlanActivity.class)
                        .putExtra("index", index)
                        .putExtra("week", week)
                        .putExtra("mode", cycleMode), 369));
                break;
            case R.id.tv_set_total: // 容量设置
                mDialog = new CommonDialog(mContext);
                mDialog.setTitle(getString(R.string.container_volume));
                mDialog.isNum(true);
                mDialog.setInputContent(binding.tvTotal.getText().toString());
                mDialog.setOnInputClickListener();
                mDialog.setInputListener(content -> {
                    // Zero or negative input is rejected with a message, and the dialog stays
                    // open.
                    if (Float.parseFloat(content) <= 0) {
                        Utils.show(getString(R.string.value));
                        return;
                    }
                    // remain takes the entered value now because the 0x05 reply carries no amount;
                    // that handler shows remain as both the total and the remaining amount.
                    remain = Float.parseFloat(content);
                    showProgressDialog(this, 0);
                    if (isUdp) {
                        // The payload is the pump index byte followed by Utils.longToBytes4 of the
                        // entered value.
                        udpServer.btEncrypt(Utils.sendData("01", "05", 5,
                                Utils.bytesToHexFun2(new byte[]{(byte) index}))
                                + Utils.longToBytes4(Float.parseFloat(content)));
                    } else {
                        getInstanceInfo(Utils.sendData("01", "05", 5,
                                Utils.bytesToHexFun2(new byte[]{(byte) index}))
                                + Utils.longToBytes4(Float.parseFloat(content)));
                    }
                    mDialog.dismiss();
                });
                mDialog.setOnCancelListener((View.OnClickListener) view1 -> mDialog.dismiss());
                mDialog.show();
                break;
            case R.id.iv_right: // 新增计划
                // The button does nothing until the first info reply fills groups. At six groups,
                // a notice replaces the add screen.
                if (groups == null) {
                    break;
                }
                if (groups.size() >= 6) {
                    if (mDialog == null) {
                        mDialog = new CommonDialog(mContext);
                    }
                    mDialog.setTitle(getString(R.string.uable_create_group));
                    mDialog.setContent(getString(R.string.is_6_most));
                    mDialog.setInputVis(View.GONE);
                    mDialog.setContentVis(View.VISIBLE);
                    mDialog.setCancelVis(View.GONE);
                    mDialog.setOnClickListener(v -> mDialog.dismiss());
                    mDialog.show();
                    return;
                }
                // The free slots are groupFlag minus the used slots, and the first one is handed
                // to AddGroupActivity; with slots 0, 1 and 3 in use, slot 2 is chosen.
                Collection collection = new ArrayList<Integer>(groupFlag);
                //取差集
                collection.removeAll(new ArrayList<>(groupIndex));
                startActivityForResult(new Intent(mContext, AddGroupActivity.class)
                        .putExtra("isEdit", false)
                        .putExtra("index", index)
                        .putExtra("groupIndex", (Integer) ((ArrayList<Integer>) collection).get(0))
                        .putExtra("groupValue", groupValue.contains("~<") ? groupValue : null), 369);
                break;
            case R.id.line_cumulative: // 设置叠加量
                startActivity(new Intent(this, CumulativeAddActivity.class)
                        .putExtra("index", index)
                        .putExtra("name", binding.title.getTitle()));
                break;
        }
    }

    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, position) -> {
        // A single red delete item, 180 wide and as tall as the row, is added to the right side of
        // every row.
        SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                .setBackground(R.color.red)
                .setWidth(180)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setText(getString(R.string.delete))
                .setTextColor(Color.WHITE)
                .setTextSize(17);
        rightMenu.addMenuItem(deleteItem);
    };

    /**
     * Row whose delete was last requested. The 0x0d reply removes this position from groups and
     * groupIndex, so it must be set before the command is sent.
     */
    private int adapterPosition = -1;
    /**
     * RecyclerView的Item的Menu点击监听。
     */
    SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        final int position = menuBridge.getAdapterPosition();
        adapterPosition = position;
        showProgressDialog(this, 0);
        // Both paths drop the group's name through editGroup. UDP stores the rebuilt string in
        // local preferences, while the cloud path writes it as the groupName property before
        // sending the delete command.
        if (isUdp) {
            udpServer.btEncrypt(Utils.sendData("01", "0d",
                    2, Utils.bytesToHexFun2(new byte[]{(byte) index}),
                    Utils.bytesToHexFun2(new byte[]{(byte) groups.get(position).getGroupIndex()})));

            PreferenceUtils.getInstance(mContext).setLocalGroupName(editGroup(groups.get(position)
                    .getGroupIndex()));
        } else {
            removeGroup(editGroup(groups.get(position).getGroupIndex()));
            commParams(Utils.sendData("01", "0d",
                    2, Utils.bytesToHexFun2(new byte[]{(byte) index}),
                    Utils.bytesToHexFun2(new byte[]{(byte) groups.get(position).getGroupIndex()})), bean.getIotId());
        }
        menuBridge.closeMenu();
    };

    @Override
    public void onItemClick(View view, int position) {
        // Looks up the tapped group's name in the current pump's entry of groupList. If several
        // entries share the slot, the last one wins; if none match, the name stays empty.
        String groupName = "";
        String time = "";
        for (SetGroup set : groupList) {
            if (set.getIndex() == index) {
                for (SetGroup.SetGroupSub sub : set.getSubs()) {
                    if (groups.get(position).getGroupIndex() == sub.getGroupIndex()) {
                        groupName = sub.getGroupName();
                    }
                }
            }
        }
        // The time is sent as "start~end", for example "08:00~10:30".
        startActivityForResult(new Intent(mContext, AddGroupActivity.class)
                .putExtra("isEdit", true)
                .putExtra("index", index)
                .putExtra("groupIndex", groups.get(position).getGroupIndex())
                .putExtra("groupName", groupName)
                .putExtra("groupTime", time = groups != null ?
                        (groups.get(position).getStartTime() + "~" + groups.get(position).getEndTime()) : time)
                .putExtra("groupValue", groupValue.contains("~<") ? groupValue : null), 369);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void originalData(OriginalData original) {
        // Replies with header byte 5 equal to 0x51 are dispatched on header byte 7, whose values
        // match the command codes this class sends: 0x01 info, 0x0a sub-plans, 0x0d group delete,
        // 0x05 volume, 0x11 sub delete.
        if (original.getHeadBytes()[5] == 0x51 && original.getHeadBytes()[7] == 0x01) {
            dismissProgressDialog();
            runOnUiThread(() -> {
                // Info body layout: byte 2 pump index, 3 and 4 the two switches, 13-16 daily
                // addition, 17-20 volume, 21-24 remaining amount, 29 cycle, 30 weekdays, 31-33
                // start date, 34 group count, then ten bytes per group.
                byte[] bodyBytes = original.getBodyBytes();
                index = bodyBytes[2];
                // The index is stored app-wide so that later info requests from resend() and
                // initData ask for this pump.
                MyApplication.getInstance().setIndex(index);
                programSwitch = bodyBytes[3];
                manualSwitch = bodyBytes[4];
                // Each amount is read as four bytes by Utils.getUnsigned32, passed through
                // Utils.keep2 and parsed back into a float.
                daily_add = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bodyBytes[13], bodyBytes[14],
                        bodyBytes[15], bodyBytes[16])));
                binding.tvDailyAdd.setText(daily_add + "ml");
                float volume = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bodyBytes[17], bodyBytes[18],
                        bodyBytes[19], bodyBytes[20])));
                binding.tvTotal.setText(volume + "");
                remain = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bodyBytes[21], bodyBytes[22],
                        bodyBytes[23], bodyBytes[24])));
                binding.tvRemain.setText(remain + "ml");
                remain(volume);
                cycle_time = bodyBytes[29] & 0xff;
                week = bodyBytes[30];
                if (cycle_time == 0xfe) { // 每周模式
                    binding.tvCycleTime.setText(getString(R.string.cycle_time) + "  "
                            + getString(R.string.weekly));
                    String[] weekDay = mContext.getResources().getStringArray(R.array.week);
                    // The result of Utils.reverseOutPut is split on commas, so each position holds
                    // one bit, and a "1" at position i adds weekday i; positions past 6 are
                    // ignored. A result of "1,0,1" lists the first and third names of
                    // R.array.week.
                    String str = Integer.toBinaryString(week);
                    str = Utils.reverseOutPut(str);
                    String[] weekDays = str.split(",");
                    // This local string hides the int field week inside this block.
                    String week = "";
                    for (int i = 0; i < weekDays.length; i++) {
                        if (String.valueOf(weekDays[i]).equals("1") && i < 7) {
                            week += weekDay[i] + "、";
                        }
                    }
                    // The trailing "、" is cut off. When no day is set, the previous text stays.
                    if (week.length() > 1) {
                        binding.tvWeek.setText(week.substring(0, week.length() - 1));
                    }
                } else { // 每隔N天
                    // Picks the singular wording only for a cycle of one day or less.
                    String day = cycle_time > 1 ? getString(R.string._days) : getString(R.string.day);
                    binding.tvCycleTime.setText(getString(R.string.cycle_time) + "  "
                            + getString(R.string.ever) + " " + cycle_time + " " + day);
                    if (cycle_time == 1) {
                        binding.tvWeek.setText(getString(R.string.today_run_plans));
                    } else if (cycle_time != 0) {
                        // A cycle of 0 would divide by zero, so it shows no countdown.
                        // The start date is stored as year minus 2000, month and day. With a 3-day
                        // cycle and 7 days elapsed, t is 1 and the plan runs in 2 days.
                        String time = bodyBytes[31] + 2000 + "-" + bodyBytes[32] + "-" + bodyBytes[33];
                        int t = Integer.parseInt(Utils.timeDifference(time)) % cycle_time;
                        if (t == 0) {
                            binding.tvWeek.setText(getString(R.string.today_run_plans));
                        } else {
                            // Chinese places the day count before the phrase; other languages
                            // place it after.
                            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                                binding.tvWeek.setText(cycle_time - t + getString(R.string._days)
                                        + getString(R.string.execute_after));
                            } else {
                                binding.tvWeek.setText(getString(R.string.execute_after) + " "
                                        + (cycle_time - t) + " " + getString(R.string._days));
                            }
                        }
                    }
                }

                // groups is replaced on every reply, and total sums the plan counts of all groups
                // for the adapter.
                groups = new ArrayList<>();
                int total = 0;
                // This local index is the read cursor and hides the field. Inside the lambda,
                // this.index still means the activity's pump index, because a lambda's this is the
                // enclosing instance.
                int index = 34;

                // Group i occupies bytes 35+10i to 44+10i: start hour and minute, end hour and
                // minute, plan count, a four-byte amount and the slot number. The cursor is
                // incremented before each read, so after n groups it stands at 34+10n.
                for (int i = 0; i < bodyBytes[34]; i++) {
                    GroupInfo group = new GroupInfo();
                    group.setIndex(this.index);
                    // Hours and minutes below 10 get a leading zero, so 7 and 5 become "07:05".
                    group.setStartTime((bodyBytes[++index] < 10 ? "0" + bodyBytes[index] : bodyBytes[index]) + ":"
                            + (bodyBytes[++index] < 10 ? "0" + bodyBytes[index] : bodyBytes[index]));
                    group.setEndTime((bodyBytes[++index] < 10 ? "0" + bodyBytes[index] : bodyBytes[index]) + ":"
                            + (bodyBytes[++index] < 10 ? "0" + bodyBytes[index] : bodyBytes[index]));
                    index++;
                    group.setPlanNum(bodyBytes[index]);
                    total += group.getPlanNum();

                    group.setAddAmount(Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bodyBytes[++index],
                            bodyBytes[++index], bodyBytes[++index], bodyBytes[++index]))));
                    group.setGroupIndex(bodyBytes[++index]);
                    groupIndex.add(group.getGroupIndex());
                    groups.add(group);
                }
                mAdapter.setPlanNum(total);
                mAdapter.addList(groups, groupList);
                mAdapter.notifyChanged();
                // Shows the "no plan" text instead of the list when the reply holds no groups.
                if (groups.size() <= 0) {
                    findViewById(R.id.tv_no_plan).setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                } else {
                    findViewById(R.id.tv_no_plan).setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }

                // Bytes after the last group hold the cumulative addition. With two groups the
                // cursor ends at 54 and the value is read from bytes 55-58. When it is present,
                // the cumulative row is shown and the list gets a 150 pixel bottom margin.
                if (bodyBytes.length - 1 > index) {
                    binding.lineCumulative.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
                    layoutParams.bottomMargin = 150;
                    binding.recyclerView.setLayoutParams(layoutParams);
                    float t = Utils.getUnsigned32(bodyBytes[index + 1], bodyBytes[index + 2],
                            bodyBytes[index + 3], bodyBytes[index + 4]);
                    binding.tvAddition.setText(Utils.keep2(t) + "ml");
                } else {
                    binding.lineCumulative.setVisibility(View.GONE);
                }
            });
        } else if (original.getHeadBytes()[5] == 0x51 && original.getHeadBytes()[7] == 0x0a) {
            // Sub-plan reply: byte 4 is the count, and sub i takes bytes 5+7i to 11+7i, holding
            // the sub index, start hour and minute, and a four-byte amount. The group index is not
            // read from the body but taken from groupItem.
            ThreadPool.MainThreadHandler.getInstance().post(() -> {
                byte[] bodyBytes = original.getBodyBytes();
                List<SubPlan.SubPlanData> list = new ArrayList<>();
                SubPlan plan = new SubPlan();
                plan.setGroupIndex(groupItem);
                int index = 4;
                for (int i = 0; i < bodyBytes[4]; i++) {
                    SubPlan.SubPlanData data = new SubPlan.SubPlanData();
                    data.setSubIndex(bodyBytes[++index]);
                    data.setStartTime((bodyBytes[++index] < 10 ? "0" + bodyBytes[index] : bodyBytes[index]) + ":"
                            + (bodyBytes[++index] < 10 ? "0" + bodyBytes[index] : bodyBytes[index]));
                    data.setTitration(Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bodyBytes[++index],
                            bodyBytes[++index], bodyBytes[++index], bodyBytes[++index]))));
                    list.add(data);
                }
                plan.setList(list);
                mAdapter.setSubPlan(plan);
                mAdapter.notifyChanged();
            });
        } else if (original.getHeadBytes()[5] == 0x51 && original.getHeadBytes()[7] == 0x0d) {
            // A confirmed delete drops the row recorded in adapterPosition, updates the empty view
            // and reloads through initEvents.
            Utils.show(getString(R.string.remove_success));
            if (groupIndex.size() > 0) {
                // remove(int) on a List<Integer> removes by position, which keeps groupIndex
                // aligned with groups.
                groupIndex.remove(adapterPosition);
            }
            groups.remove(adapterPosition);
            if (groups.size() == 0) {
                binding.tvNoPlan.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.tvNoPlan.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyChanged();
            initEvents();
        } else if (original.getHeadBytes()[5] == 0x51 && original.getHeadBytes()[7] == 0x05) {
            // The device confirmed the new volume. Total and remaining both show the entered
            // value, so remain() sees a ratio of 1, which selects level 0.1 and a full percentage.
            runOnUiThread(() -> {
                binding.tvTotal.setText(remain + "");
                binding.tvRemain.setText(remain + "ml");
                remain(remain);
            });
        } else if (original.getHeadBytes()[5] == 0x51 && original.getHeadBytes()[7] == 0x11) { // 删除子计划指令
            // On UDP the whole info request is sent again to refresh the page; on the cloud path
            // only the adapter is told that the delete succeeded.
            if (isUdp) { // 更新页面信息
                udpServer.btEncrypt(Utils.sendData("01", "01", 1,
                        Utils.bytesToHexFun2(new byte[]{(byte)
                                MyApplication.getInstance().getIndex()})));
            } else {
                mAdapter.delSubSuccess();
            }
        }
        dismissProgressDialog();
    }

    /**
     * The remain/volume ratio is bucketed into wave levels. A ratio of exactly 0.2, 0.5 or 0.8
     * falls into the higher bucket. Above 1 the label shows 100%.
     */
    private void remain(float volume) {
        double scale;
        if (remain > 0) {
            // A remaining amount of 300 ml out of 1000 ml gives 0.3, which selects level 1.2 and a
            // label of about 30%.
            scale = remain / volume;
            if (scale >= 0 && scale < 0.2) {
                binding.wave.setLevel(1.4f);
            } else if (scale >= 0.2 && scale < 0.5) {
                binding.wave.setLevel(1.2f);
            } else if (scale >= 0.5 && scale < 0.8) {
                binding.wave.setLevel(0.8f);
            } else if (scale >= 0.8 && scale <= 1) {
                binding.wave.setLevel(0.1f);
            }
            mWaveHelper.start();
            if (scale > 1) {
                ((TextView) findViewById(R.id.tv_percentage)).setText("100%");
            } else {
                ((TextView) findViewById(R.id.tv_percentage)).setText(Utils.keep2((float) scale * 100) + "%");
            }
        } else {
            // An empty or negative remaining amount sets level 2 and leaves the percentage text as
            // it was.
            binding.wave.setLevel(2);
        }

        // Days left is the remaining amount divided by the daily addition, truncated: 300 ml at 40
        // ml a day shows 7 in the first colour, and 2 or fewer use the second colour. With no
        // daily addition, the count is left unchanged.
        if (daily_add > 0) {
            int left = (int) (remain / daily_add);
            binding.tvDayLeft.setText(String.valueOf(left));
            if (left > 2) {
                binding.tvDayLeft.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
            } else {
                binding.tvDayLeft.setTextColor(mContext.getResources().getColor(R.color.color_FFA200));
            }
        }
    }

    /**
     * Sends a command string to the cloud by writing it as the PumpSerialNumber property of the
     * current device. The response body is not read; only failures close the progress dialog and
     * show the error, with localized text for Chinese locales.
     */
    private void getInstanceInfo(String plans) {
        Map<String, Object> request = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("PumpSerialNumber", plans);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("iotId", bean.getIotId());
        request.put("items", object);

        IoTRequest request1 = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(request)
                .build();

        new IoTAPIClientFactory().getClient().send(request1, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getMessage());
                });
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // A 200 response leaves the dialog open for the reply handler or the delayed
                    // dismiss to close.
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
     * Reads all device properties and passes the "value" of the groupName property to groupName().
     * Network failures are only logged, and a missing property leaves groupList empty.
     */
    private void getGroupName() {
        final Map<String, Object> request = new HashMap<>();
        request.put("iotId", bean.getIotId());

        IoTRequest request1 = new IoTRequestBuilder()
                .setPath("/thing/properties/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(request)
                .build();

        new IoTAPIClientFactory().getClient().send(request1, new IoTCallback() {
            @Override
            public void onFailure(final IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, final IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() == 200) {
                        Object object = response.getData();
                        if (object == null) {
                            return;
                        }
                        // Only an org.json.JSONObject data value is parsed; any other type is
                        // ignored.
                        if (object instanceof org.json.JSONObject) {
                            try {
                                org.json.JSONObject object1 = (org.json.JSONObject) object;
                                if (object1.has("groupName")) {
                                    org.json.JSONObject count = object1.getJSONObject("groupName");
                                    groupName(count.getString("value"));
                                }
                            } catch (org.json.JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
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
     * Parses the format "pump~<slot~#name~*slot~#name>~pump~<...". For example,
     * "1~<0~#Morning~*2~#Night>~3~<1" gives pump 1 with slots 0 "Morning" and 2 "Night", and pump
     * 3 with slot 1 named "Group". The result is appended to groupList.
     */
    private void groupName(String name) {
        if (name == null) return;
        groupValue = name;
        String[] g = groupValue.split(">~");
        for (String s : g) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            SetGroup setGroup = new SetGroup();
            String[] s1 = s.split("~<");
            // Entries without "~<" and entries whose pump is the text "(null)" are skipped.
            if (s1.length > 1 && !"(null)".equals(s1[0])) {
                setGroup.setIndex(Integer.valueOf(s1[0]));
                String[] subs = s1[1].split("~\\*");
                List<SetGroup.SetGroupSub> list = new ArrayList<>();
                for (String value : subs) {
                    String[] r = value.split("~#");
                    SetGroup.SetGroupSub groupSub = new SetGroup.SetGroupSub();
                    // A slot without a "~#name" part gets the default name "Group".
                    if (r.length > 1) {
                        groupSub.setGroupIndex(Integer.valueOf(r[0]));
                        groupSub.setGroupName(r[1]);
                    } else {
                        groupSub.setGroupIndex(Integer.valueOf(r[0]));
                        groupSub.setGroupName("Group");
                    }
                    list.add(groupSub);
                }
                setGroup.setSubs(list);
                groupList.add(setGroup);
            }
        }
    }

    /**
     * Writes the rebuilt group-name string as the device's groupName property. Failures are only
     * logged, and non-200 codes show the message.
     */
    private void removeGroup(String grou) {
        Map<String, Object> request = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("groupName", grou);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("iotId", bean.getIotId());
        request.put("items", object);

        IoTRequest request1 = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(request)
                .build();

        new IoTAPIClientFactory().getClient().send(request1, new IoTCallback() {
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
     * Removes one slot from the current pump's entry in groupList, then writes every non-empty
     * pump entry back into the groupName format and stores the result in groupValue. With the
     * groupName example, removing slot 2 of pump 1 gives "1~<0~#Morning>~3~<1~#Group".
     */
    private String editGroup(int groupIndex) {
        StringBuffer buffer = new StringBuffer();
        for (SetGroup setGroup : groupList) {
            if (setGroup.getIndex() == index) {
                // The current pump's entries are reversed in place before removal, so groupList
                // keeps them in reversed order and they are written out that way.
                Collections.reverse(setGroup.getSubs());
                for (int i = 0; i < setGroup.getSubs().size(); i++) {
                    if (setGroup.getSubs().get(i).getGroupIndex() == groupIndex) {
                        setGroup.getSubs().remove(i);
                    }
                }
            }
        }

        if (groupList.size() > 0) {
            for (SetGroup setGroup : groupList) {
                if (setGroup.getSubs().size() > 0) {
                    buffer.append(setGroup.getIndex() + "~<");
                    for (int j = 0; j < setGroup.getSubs().size(); j++) {
                        buffer.append(setGroup.getSubs().get(j).getGroupIndex() + "~#");
                        if (j == setGroup.getSubs().size() - 1) {
                            buffer.append(setGroup.getSubs().get(j).getGroupName());
                        } else {
                            buffer.append(setGroup.getSubs().get(j).getGroupName() + "~*");
                        }
                    }
                    buffer.append(">~");
                }
            }

            // The trailing ">~" is cut off. If nothing was written, "" is returned and groupValue
            // keeps its old value.
            if (buffer.length() >= 2) {
                return groupValue = buffer.substring(0, buffer.length() - 2);
            }
            return "";
        }
        return "";
    }

    private void setGroup() {
        final Map<String, Object> request = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("groupName", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.put("iotId", bean.getIotId());
        request.put("items", object);

        IoTRequest request1 = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(request)
                .build();

        new IoTAPIClientFactory().getClient().send(request1, new IoTCallback() {
            @Override
            public void onFailure(final IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, final IoTResponse response) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child screen here is started with request code 369, so any OK result reloads the
        // screen regardless of the code.
        if (resultCode == RESULT_OK) {
            initEvents();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
