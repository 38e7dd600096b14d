/*
 * Shows and edits one pump's automatic schedule: its on/off switch, its run cycle, and up to six
 * timed groups, each with sub-plans. Commands are sent as hex strings through the IoT cloud
 * property-set API. The screen is rebuilt from device frames that reach originalData. The flow
 * runs onStart, then initView, then initData, which after 500 ms requests the system parameters
 * and the stored group names. Replies with head byte 5 equal to 0x51 are then dispatched on head
 * byte 7. Shared state links them: the pump index, groups with its parallel groupIndex list, and
 * groupList with the raw groupValue string.
 */
package com.sysato.remoteAbroad.main.plan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.sysato.remoteAbroad.databinding.FlowerpotPlanFragmentBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.main.ui.WeeklyPlanActivity;
import com.sysato.remoteAbroad.model.CommonListModel;
import com.sysato.remoteAbroad.model.GroupInfo;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.SetGroup;
import com.sysato.remoteAbroad.model.SubPlan;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for the cycle row and the add button, the row-tap listener of the
 * swipe list, and the listener of the schedule switch.
 */
public class FlowerPlanFragment extends BaseFragment implements View.OnClickListener, SwipeItemClickListener, CompoundButton.OnCheckedChangeListener {
    private FlowerpotPlanFragmentBinding binding;
    /**
     * Group indexes from the system reply, kept in the same order as groups. It is only appended
     * to while parsing and is emptied in onStart. The swipe delete removes entries from it by
     * position, together with groups.
     */
    private List<Integer> groupIndex = new ArrayList<>();
    /**
     * The full set of allowed group indexes, 0 to 5. Subtracting groupIndex from it gives the
     * indexes still free for a new group.
     */
    private List<Integer> groupFlag;
    /**
     * Rebuilt as a new list on every system reply. It stays null until the first reply has been
     * parsed.
     */
    private List<GroupInfo> groups;
    /**
     * One SetGroup per pump index, parsed from the groupName property by getGroupName. Like
     * groupIndex, it is appended to and is emptied only in onStart.
     */
    private List<SetGroup> groupList = new ArrayList<>();
    private CommonDialog mDialog;
    private PlanAdapter mAdapter;
    private Context mContext;
    private DeviceInfoBean bean;
    /**
     * Raw group-name string as last read or rebuilt. While it is empty, the "~<" check passes null
     * to AddGroupActivity.
     */
    private String groupValue = "";
    /**
     * Only groupItem starts at -1; the other ints start at 0. index is the pump index from body
     * byte 2. A cycle_time of 254 means weekly; any other value is a count of days. groupItem
     * survives onStart, so a tapped group is reloaded on return.
     */
    private int index, programSwitch, manualSwitch, cycle_time, week, groupItem = -1;
    private CommonListDialog<CommonListModel> listDialog;

    public static FlowerPlanFragment newInstance() {
        return new FlowerPlanFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The capacity of 6 matches the six-group limit checked in onClick.
        groupFlag = new ArrayList<>(6);
        groupFlag.add(0);
        groupFlag.add(1);
        groupFlag.add(2);
        groupFlag.add(3);
        groupFlag.add(4);
        groupFlag.add(5);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.flowerpot_plan_fragment, container, false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        // Each row gets a right-side delete item from swipeMenuCreator, and tapping it runs
        // mMenuItemClickListener.
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        binding.recyclerView.setSwipeItemClickListener(this);
        // The adapter must exist here, because initData, which runs later from onStart, installs
        // its item listener on it.
        binding.recyclerView.setAdapter(mAdapter = new PlanAdapter(getActivity()));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart also runs again after a removeSub callback and after a 0x0D reply. Clearing here
        // stops the lists that the next replies append to from collecting duplicates.
        groupList.clear();
        groupIndex.clear();
        initView();
    }

    private void initView() {
        showProgressDialog(getActivity(), 0);
        // The listener is set on every start. onCheckedChanged ignores changes made by code, so
        // the setChecked calls in originalData send no command.
        binding.cbOpen.setOnCheckedChangeListener(this);
        binding.rlCycle.setOnClickListener(this);
        initData();
    }

    private void initData() {
        // Every request in this fragment takes its iotId from this bean, so it must be loaded
        // before any request is sent.
        bean = MyApplication.getInstance().getDeviceInfo();
        dismissDelayDialog(3000);
        // Falls back to the device name when no nickname is set.
        binding.title.setTitle(bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
        registerListener();
        // Both requests go out 500 ms later on the main thread. The system parameters are sent as
        // command "01"/"01" with the single payload byte "00", and the group names are fetched
        // with a property get.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getInstanceInfo(Utils.sendData("01", "01", 1, "00"));
                getGroupName();
            }
        }, 500);
        mAdapter.setPlanItem(new PlanAdapter.PlanItemListener() {
            @Override
            public void item(int position) {
                // A position of -1 is ignored. Otherwise the tapped group index is remembered in
                // groupItem so that the 0x0A reply can be tagged with it.
                if (position != -1) {
                    groupItem = position;
                    showProgressDialog(getActivity(), 0);
                    getGroupPlan(position);
                }
            }

            @Override
            public void removeSub() {
                // A sub-plan removal reloads the whole screen through onStart.
                onStart();
            }
        });
        // When a group was expanded before the fragment restarted, its sub-plans are requested
        // again right away, without the 500 ms delay.
        if (groupItem != -1) {
            getGroupPlan(groupItem);
        }
    }

    @Override
    protected void originalData(OriginalData data) {
        //  接收其他指令数据;
        //接收指令为系统参数;
        if (data.getHeadBytes()[5] == 0x51 && data.getHeadBytes()[7] == 0x01) {
            //系统默认原始数据体;
            byte[] system = data.getBodyBytes();
            // This reply ends the progress dialog that initView opened.
            dismissProgressDialog();
            Utils.errorCode(system[0]);
            //自动排程数据;
            index = system[2];
            MyApplication.getInstance().setIndex(index);
            programSwitch = (int) system[3];
            // Any nonzero value counts as on. When the switch is off, the add icon stays visible
            // but loses its click listener and shows the disabled drawable.
            if (programSwitch != 0) {
                binding.cbOpen.setChecked(true);
                binding.lineCycle.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.title.ivRight.setVisibility(View.VISIBLE);
                binding.title.ivRight.setOnClickListener(this::onClick);
                binding.title.ivRight.setBackgroundResource(R.drawable.icon_add);
            } else {
                binding.cbOpen.setChecked(false);
                binding.lineCycle.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.title.ivRight.setVisibility(View.VISIBLE);
                binding.title.ivRight.setOnClickListener(null);
                binding.title.ivRight.setBackgroundResource(R.drawable.btn_add_disabled);
            }
            //手动排程数据;
            manualSwitch = (int) system[4];
            // Masking reads the byte as unsigned. The byte 0xFE would be -2 as a signed Java byte,
            // but becomes 254 here, which selects the weekly mode.
            cycle_time = system[29] & 0xff;
            week = system[30];
            if (cycle_time == 254) {
                binding.tvCycleTime.setText(getString(R.string.cycle_time) + "  " + getString(R.string.weekly));
                String[] weekStr = mContext.getResources().getStringArray(R.array.week);
                String week_str = "";
                // The week byte is turned into its binary string, passed through
                // Utils.reverseOutPut and split on commas. Each "1" at position i adds the i-th
                // name from R.array.week, followed by a "、" separator.
                String[] binStr = Utils.reverseOutPut(Integer.toBinaryString(week)).split(",");
                for (int i = 0; i < binStr.length; i++) {
                    if (String.valueOf(binStr[i]).equals("1")) {
                        week_str = week_str + weekStr[i] + "、";
                    }
                }
                // The trailing separator is cut off. When no day is set, tvWeek keeps whatever
                // text it showed before.
                if (week_str.length() > 1)
                    binding.tvWeek.setText(week_str.substring(0, week_str.length() - 1));
            } else {
                // The plural unit is used for any cycle longer than one day.
                String unit = cycle_time > 1 ? getString(R.string._days) : getString(R.string.day);
                binding.tvCycleTime.setText(getString(R.string.cycle_time) + "  " + getString(R.string.ever) + " " + cycle_time + " " + unit);
                if (cycle_time == 1) {
                    binding.tvWeek.setText(getString(R.string.today_run_plans));
                } else if (cycle_time != 0) {
                    // A cycle of 0 would divide by zero, so it shows no countdown.
                    // The reference date is built from body bytes 31..33 as (2000 + year
                    // byte)-month-day.
                    String difference = Utils.timeDifference((2000 + system[31]) + "-" + (int) system[32] + "-" + (int) system[33]);
                    // The days elapsed since the reference date are taken modulo the cycle. For
                    // example, a cycle of 3 with a difference of 7 gives 7 % 3 = 1, so the plan
                    // runs after 3 - 1 = 2 days. A remainder of 0 means it runs today.
                    int timeDifference = Integer.parseInt(difference) % cycle_time;
                    if (timeDifference == 0) {
                        binding.tvWeek.setText(getString(R.string.today_run_plans));
                    } else {
                        // Chinese text puts the number before the words; other languages use
                        // "execute after N days".
                        if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                            binding.tvWeek.setText((cycle_time - timeDifference) + getString(R.string._days) + getString(R.string.execute_after));
                        } else {
                            binding.tvWeek.setText(getString(R.string.execute_after) + " " + (cycle_time - timeDifference) + " " + getString(R.string._days));
                        }
                    }

                }
            }
            groups = new ArrayList<>();
            // Group records follow the count held at body byte 34, each 10 bytes long: start hour,
            // start minute, end hour, end minute, plan number, four amount bytes and the group
            // index. The first record spans bytes 35 to 44, and the second starts at byte 45.
            int index = 34;
            for (int i = 0; i < system[34]; i++) {
                GroupInfo info = new GroupInfo();
                // this.index is the pump index, because the local index is the byte cursor.
                info.setIndex(this.index);
                // Values below 10 are padded with a zero, so hour 7 and minute 5 become "07:05".
                info.setStartTime((system[++index] < 10 ? "0" + system[index] : system[index]) + ":" + (system[++index] < 10 ? "0" + system[index] : system[index]));
                info.setEndTime((system[++index] < 10 ? "0" + system[index] : system[index]) + ":" + (system[++index] < 10 ? "0" + system[index] : system[index]));
                info.setPlanNum(system[++index]);
                // The four bytes are combined by Utils.getUnsigned32, formatted to two decimals by
                // Utils.keep2 and parsed back to a float.
                info.setAddAmount(Float.parseFloat(Utils.keep2(Utils.getUnsigned32(system[++index], system[++index], system[++index], system[++index]))));
                info.setGroupIndex(system[++index]);
                groupIndex.add(info.getGroupIndex());
                groups.add(info);
            }
            // The adapter receives both the groups and the parsed group names, so it can label
            // each row.
            mAdapter.addList(groups, groupList);
            mAdapter.notifyChanged();
            mAdapter.clearPlanNum();
            // With no groups, the empty notice replaces the list. With groups, the list is shown
            // only while the schedule switch is on.
            if (groups.size() <= 0) {
                binding.tvNoPlan.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.tvNoPlan.setVisibility(View.GONE);
                if (programSwitch != 0) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }

            }
        } else if (data.getHeadBytes()[5] == 0x51 && data.getHeadBytes()[7] == 0x0A) {
            // A 0x0A reply carries the sub-plans of the group last requested by getGroupPlan.
            byte[] bodyBytes = data.getBodyBytes();
            Utils.errorCode(bodyBytes[0]);
            List<SubPlan.SubPlanData> subPlanData = new ArrayList<>();
            SubPlan subPlan = new SubPlan();
            // groupItem holds the tapped group's index, which getGroupPlan also sent as the group
            // index.
            subPlan.setGroupIndex(groupItem);
            // Sub-plan records follow the count held at body byte 4, each 7 bytes long: sub index,
            // hour, minute and four titration bytes. The first record spans bytes 5 to 11.
            int index = 4;
            for (int i = 0; i < bodyBytes[4]; i++) {
                SubPlan.SubPlanData data1 = new SubPlan.SubPlanData();
                data1.setSubIndex(bodyBytes[++index]);
                data1.setStartTime((bodyBytes[++index] < 10 ? "0" + bodyBytes[index] : bodyBytes[index]) + ":" + (bodyBytes[++index] < 10 ? "0" + bodyBytes[index] : bodyBytes[index]));
                data1.setTitration(Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bodyBytes[++index], bodyBytes[++index], bodyBytes[++index], bodyBytes[++index]))));
                subPlanData.add(data1);
            }
            subPlan.setList(subPlanData);
            mAdapter.setSubPlan(subPlan);
            mAdapter.notifyChanged();
            mAdapter.clearPlanNum();
        } else if (data.getHeadBytes()[5] == 0x51 && data.getHeadBytes()[7] == 0x0D) {
            // Answers the "0d" group-delete command sent from the swipe menu by reloading
            // everything.
            onStart();
        } else if (data.getHeadBytes()[5] == 0x51 && data.getHeadBytes()[7] == 0x05) {
            // A 0x05 reply only asks again for the system parameters, and the screen is refreshed
            // when that reply arrives.
            getInstanceInfo(Utils.sendData("01", "01", 1, "00"));
        } else if (data.getHeadBytes()[5] == 0x51 && data.getHeadBytes()[7] == 0x11) {
            // A 0x11 reply tells the adapter that its pending sub-plan deletion went through.
            mAdapter.delSubSuccess();
        } else if (data.getHeadBytes()[5] == 0x51) {
            byte b = data.getHeadBytes()[7];
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cycle:
                // The list dialog is created once and reused. Its items and its selection callback
                // are replaced on every open.
                if (listDialog == null) {
                    listDialog = new CommonListDialog<CommonListModel>(getActivity()) {
                        @Override
                        public void getData(ViewHolder holder, Object o) {
                            holder.setText(R.id.tv_content, ((CommonListModel) o).str);
                        }
                    };
                }
                List<CommonListModel> list = new ArrayList<>();
                // Item 1 (by days) is marked for any cycle other than 254, and item 2 (weekly)
                // only for 254.
                list.add(new CommonListModel(1, getString(R.string.by_days), cycle_time != 254));
                list.add(new CommonListModel(2, getString(R.string.weekly), cycle_time == 254));
                listDialog.setData(list);
                listDialog.show();
                // The chosen flag goes to WeeklyPlanActivity, together with the pump index and the
                // current week mask.
                listDialog.setOnItem(flag -> startActivity(
                        new Intent(getActivity(), WeeklyPlanActivity.class)
                                .putExtra("index", index)
                                .putExtra("week", week)
                                .putExtra("mode", flag)));
                break;
            case R.id.iv_right:
                // Six groups is the limit, matching the six entries in groupFlag. At the limit, a
                // notice dialog with one button is shown instead.
                if (groups.size() >= 6) {
                    if (mDialog == null) {
                        mDialog = new CommonDialog(mContext);
                    }
                    mDialog.setTitle(getString(R.string.uable_create_group));
                    mDialog.setContent(getString(R.string.is_6_most));
                    mDialog.setInputVis(View.GONE);
                    mDialog.setContentVis(View.VISIBLE);
                    mDialog.setCancelVis(View.GONE);
                    mDialog.setOnClickListener(v1 -> mDialog.dismiss());
                    mDialog.show();
                } else {
                    List<Integer> temp;
                    // removeAll drops by value, not by position. With used indexes [0, 1, 3], temp
                    // becomes [2, 4, 5], and the new group gets index 2.
                    temp = new ArrayList<>(groupFlag);
                    temp.removeAll(new ArrayList<>(groupIndex));
                    // groupValue is passed only when it holds at least one "pump~<subs" entry;
                    // otherwise null is sent.
                    startActivity(new Intent(getActivity(), AddGroupActivity.class)
                            .putExtra("isEdit", false)
                            .putExtra("index", index)
                            .putExtra("groupIndex", temp.get(0))
                            .putExtra("groupValue", groupValue.contains("~<") ? groupValue : null));
                }
                break;
        }
    }

    /**
     * Every row gets the same single red delete item, 180 px wide and filling the row height.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        rightMenu.addMenuItem(new SwipeMenuItem(getActivity())
                .setBackground(R.color.red)
                .setWidth(180)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setText(getString(R.string.delete))
                .setTextColor(Color.WHITE)
                .setTextSize(17));
    };

    /**
     * Opens AddGroupActivity in edit mode for the tapped row, passing the group's name and its
     * time range.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        String groupName = "", groupTime = "";
        for (SetGroup group : groupList) {
            for (SetGroup.SetGroupSub sub : group.getSubs()) {
                // Searches this pump's set for the sub with this group's index. If several match,
                // the last one wins; if none match, the name stays empty.
                if (group.getIndex() == index && groups.get(position).getGroupIndex() == sub.getGroupIndex()) {
                    groupName = sub.getGroupName();
                }
            }
        }
        startActivity(new Intent(getActivity(), AddGroupActivity.class)
                .putExtra("isEdit", true)
                .putExtra("index", index)
                .putExtra("groupIndex", groups.get(position).getGroupIndex())
                .putExtra("groupName", groupName)
                .putExtra("groupTime", groups != null ? groups.get(position).getStartTime() + "~" + groups.get(position).getEndTime() : groupTime)
                .putExtra("groupValue", groupValue.contains("~<") ? groupValue : null));
        mAdapter.clearPlanNum();
    }

    /**
     * Deleting a group first removes its name from groupList and uploads the rebuilt name string.
     * It then sends command "0d" with the pump index and group index, and finally drops the row
     * locally. Both groups.get(index) calls must come before groups.remove.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The local index is the row position. The pump index is read explicitly through
            // FlowerPlanFragment.this.index.
            int index = menuBridge.getAdapterPosition();
            showProgressDialog(mActivity, 0);
            removeGroup(editGroup(groups.get(index).getGroupIndex()));
            getInstanceInfo(Utils.sendData("01", "0d", 2, Utils.bytesToHexFun2(new byte[]{(byte) FlowerPlanFragment.this.index}), Utils.bytesToHexFun2(new byte[]{(byte) groups.get(index).getGroupIndex()})));
            // Removing by position keeps groupIndex aligned with groups.
            if (groupIndex.size() > 0) {
                groupIndex.remove(index);
            }
            groups.remove(index);
            // The list is shown again when rows remain, whether or not the schedule switch is on.
            if (groups.size() == 0) {
                binding.tvNoPlan.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.tvNoPlan.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyChanged();
            mAdapter.clearPlanNum();
            menuBridge.closeMenu();
        }
    };

    /**
     * Sends a hex command string as the PumpSerialNumber property. On success nothing happens
     * here, and the screen changes only when originalData handles a reply frame. On failure or a
     * non-200 code, the progress dialog is closed and a message is shown.
     */
    private void getInstanceInfo(String planInfo) {
        Map<String, Object> thingRequestParams = new HashMap();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PumpSerialNumber", planInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        thingRequestParams.put("iotId", bean.getIotId());
        thingRequestParams.put("items", jsonObject);
        IoTRequest thingRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(thingRequestParams)
                .build();
        new IoTAPIClientFactory().getClient().send(thingRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // SDK callbacks are moved to the main thread before they touch dialogs or show
                // messages.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getMessage());
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                        // Chinese locales get the localized message; all others get the plain
                        // message.
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Parses the groupName property into groupList. Entries are split on ">~" and each has the
     * form "pump~<subs". Subs are split on "~*" and each has the form "groupIndex~#name". For
     * example, "0~<1~#Front~*2>~1~<0~#Side" gives pump 0 with (1, Front) and (2, Group), and pump
     * 1 with (0, Side).
     */
    private void getGroupName() {
        Map<String, Object> thingRequestParams = new HashMap();
        thingRequestParams.put("iotId", bean.getIotId());
        IoTRequest thingRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(thingRequestParams)
                .build();
        new IoTAPIClientFactory().getClient().send(thingRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    } else {
                        Object o = ioTResponse.getData();
                        if (o == null) {
                            return;
                        }
                        // The response data must be an org.json.JSONObject, unlike the fastjson
                        // objects used to build requests. Any other type is ignored.
                        if (!(o instanceof org.json.JSONObject)) {
                            return;
                        }
                        try {
                            org.json.JSONObject data = (org.json.JSONObject) o;
                            if (data.has("groupName")) {
                                org.json.JSONObject groupNameObject = data.getJSONObject("groupName");
                                // The raw string is kept so it can be passed on to
                                // AddGroupActivity.
                                groupValue = groupNameObject.getString("value");
                                String[] split = groupValue.split(">~");
                                for (String s : split) {
                                    if (TextUtils.isEmpty(s)) continue;
                                    SetGroup setGroup = new SetGroup();
                                    String[] split1 = s.split("~<");
                                    // An entry with no subs is skipped. An emptied pump written as
                                    // "0~<" splits to just ["0"], because Java drops trailing
                                    // empty strings.
                                    if (split1.length > 1) {
                                        setGroup.setIndex(Integer.valueOf(split1[0]));
                                        // The asterisk is escaped because String.split takes a
                                        // regular expression.
                                        String[] split2 = split1[1].split("~\\*");
                                        List<SetGroup.SetGroupSub> list = new ArrayList<>();
                                        for (String s2 : split2) {
                                            String[] split3 = s2.split("~#");
                                            SetGroup.SetGroupSub setGroupSub = new SetGroup.SetGroupSub();
                                            if (split3.length > 1) {
                                                setGroupSub.setGroupIndex(Integer.valueOf(split3[0]));
                                                setGroupSub.setGroupName(split3[1]);
                                            } else {
                                                setGroupSub.setGroupIndex(Integer.valueOf(split3[0]));
                                                // A sub with no "~#" part gets the default name
                                                // "Group".
                                                setGroupSub.setGroupName("Group");
                                            }
                                            list.add(setGroupSub);
                                        }
                                        setGroup.setSubs(list);
                                        groupList.add(setGroup);
                                    }
                                }
                            }
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Uploads the rebuilt group-name string as the groupName property and shows a success message
     * on a 200 reply.
     */
    private void removeGroup(String planInfo) {
        Map<String, Object> thingRequestParams = new HashMap();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupName", planInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        thingRequestParams.put("iotId", bean.getIotId());
        thingRequestParams.put("items", jsonObject);
        IoTRequest thingRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(thingRequestParams)
                .build();
        new IoTAPIClientFactory().getClient().send(thingRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    } else {
                        Utils.show(getString(R.string.remove_success));
                    }
                });
            }
        });
    }

    /**
     * Removes the sub with this group index under the current pump, then writes groupList back in
     * the same format that getGroupName parses. It also updates groupValue. With an empty
     * groupList it returns "" and leaves groupValue unchanged.
     */
    private String editGroup(int groupIndex) {
        StringBuffer buffer = new StringBuffer();
        for (SetGroup group : groupList) {
            for (int i = 0; i < group.getSubs().size(); i++) {
                if (group.getIndex() == index && group.getSubs().get(i).getGroupIndex() == groupIndex) {
                    if (groupList.size() > 0) {
                        group.getSubs().remove(i);
                    }
                }
            }
        }

        if (groupList.size() > 0) {
            for (SetGroup group : groupList) {
                // With pump 0 holding (1, Front) and pump 1 holding (0, Side), the buffer becomes
                // "0~<1~#Front>~1~<0~#Side>~".
                buffer.append(group.getIndex() + "~<");
                for (int i = 0; i < group.getSubs().size(); i++) {
                    SetGroup.SetGroupSub sub = group.getSubs().get(i);
                    buffer.append(sub.getGroupIndex() + "~#");
                    // The last sub gets no "~*" after its name, so the separator appears only
                    // between subs.
                    if (i == group.getSubs().size() - 1) {
                        buffer.append(sub.getGroupName());
                    } else {
                        buffer.append(sub.getGroupName() + "~*");
                    }
                }
                buffer.append(">~");
            }
            // Cuts off the final ">~". A buffer of two characters or fewer yields "".
            String groupName = buffer.length() > 2 ? buffer.substring(0, buffer.length() - 2) : "";
            groupValue = groupName;
            return groupName;
        }
        return "";
    }

    /**
     * Requests the sub-plans of one group with command "0a", sending the pump index (this.index)
     * and the group index (the parameter). The data comes back as the 0x0A frame that originalData
     * handles.
     */
    private void getGroupPlan(int index) {
        dismissDelayDialog(3000);
        Map<String, Object> thingRequestParams = new HashMap();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PumpSerialNumber", Utils.sendData("01", "0a", 2, Utils.bytesToHexFun2(new byte[]{(byte) this.index}), Utils.bytesToHexFun2(new byte[]{(byte) index})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        thingRequestParams.put("iotId", bean.getIotId());
        thingRequestParams.put("items", jsonObject);
        IoTRequest thingRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(thingRequestParams)
                .build();
        new IoTAPIClientFactory().getClient().send(thingRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });

    }

    /**
     * Sends command "14" with the pump index and 1 or 0 to turn the automatic schedule on or off.
     * Only errors are reported here.
     */
    private void programSwitch(int value) {
        Map<String, Object> thingRequestParams = new HashMap();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PumpSerialNumber", Utils.sendData("01", "14", 2, Utils.bytesToHexFun2(new byte[]{(byte) index}), Utils.bytesToHexFun2(new byte[]{(byte) value})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        thingRequestParams.put("iotId", bean.getIotId());
        thingRequestParams.put("items", jsonObject);
        IoTRequest thingRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(thingRequestParams)
                .build();
        new IoTAPIClientFactory().getClient().send(thingRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only presses by the user pass this check, so the setChecked calls in originalData do not
        // send the command back to the device.
        if (!buttonView.isPressed()) {
            return;
        }
        // The list, the cycle row and the add button change at once, before the device has
        // confirmed the new state.
        if (isChecked) {
            binding.lineCycle.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.title.ivRight.setOnClickListener(this::onClick);
            binding.title.ivRight.setBackgroundResource(R.drawable.icon_add);
            programSwitch(1);
        } else {
            binding.lineCycle.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.title.ivRight.setOnClickListener(null);
            binding.title.ivRight.setBackgroundResource(R.drawable.btn_add_disabled);
            programSwitch(0);
        }
    }

}
