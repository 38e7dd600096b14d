/*
 * Runs a pump's plan screen: it asks the device for its status, parses the binary reply into
 * volumes, cycle text and up to six plan groups, and lets the user add, edit or delete groups, set
 * the container volume and pick a cycle mode. Each command is a hex string built by Utils.sendData
 * and is sent over UDP through UDPServer when isUdp is set, or otherwise written to the cloud
 * PumpSerialNumber property through IoTAPIClient. Device replies are handled in originalData,
 * which picks a branch from header bytes 5 and 7. Group names are kept apart from the packets as
 * one text value that groupName parses into groupList and editGroup writes back. onStart clears
 * the group lists and reruns initEvents and initData, and several replies and adapter callbacks
 * call onStart again to reload the whole screen.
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
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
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
import com.sysato.remoteAbroad.databinding.FragmentPlanBinding;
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
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Listens in three ways: clicks on the header controls, taps on list rows, which open a group for
 * editing, and UDPServer.OriginalDataListener, which passes device packets into originalData.
 */
public class PlanFragment extends BaseFragment implements View.OnClickListener,
        SwipeItemClickListener, UDPServer.OriginalDataListener {

    /**
     * Activity captured in onCreate and used later for dialogs, colours, string arrays and
     * language checks inside callbacks.
     */
    private Context mContext;
    private FragmentPlanBinding binding;
    private PreferenceUtils mPreference;
    private UDPServer udpServer;
    private PlanAdapter mAdapter;
    /**
     * Device read from MyApplication in initData; every cloud request reads its iotId, so those
     * requests depend on initData having run first.
     */
    private DeviceInfoBean bean;
    /**
     * A new helper is built on each onStart around binding.wave; because onStart always comes
     * before onResume, the helper exists when onResume starts it.
     */
    private WaveHelper mWaveHelper;
    /**
     * ARGB colour with alpha 0x44, a translucent white, used as the wave border colour with border
     * width 0.
     */
    private int mBorderColor = Color.parseColor("#44FFFFFF");

    public static PlanFragment newInstance() {
        return new PlanFragment();
    }

    /**
     * Groups parsed from the latest status reply, in packet order, so list positions are adapter
     * positions; it stays null until the first reply, and the add button checks for that.
     */
    private List<GroupInfo> groups;
    /**
     * Pool of the six group slot numbers 0 to 5; adding a group takes the first pool entry that is
     * not in groupIndex.
     */
    private List<Integer> groupFlag;
    /**
     * Slot number of each entry in groups, kept at the same positions; rebuilt from every status
     * reply and trimmed by position when a group is deleted.
     */
    private List<Integer> groupIndex = new ArrayList<>();
    /**
     * Group names parsed from the name text; groupName only appends to it, so onStart clears it
     * before each reload to keep entries from repeating.
     */
    private List<SetGroup> groupList = new ArrayList<>();

    /**
     * Fills groupFlag with 0 to 5 in ascending order, so the list difference in the add handler
     * yields the lowest free slot first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        groupFlag = new ArrayList<>(6);
        groupFlag.add(0);
        groupFlag.add(1);
        groupFlag.add(2);
        groupFlag.add(3);
        groupFlag.add(4);
        groupFlag.add(5);
        mPreference = PreferenceUtils.getInstance(mActivity);

    }

    /**
     * Builds the data-bound layout and sets up the swipe list; the adapter is created here, before
     * onStart, because initData attaches its item listener to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan, container, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        binding.recyclerView.setSwipeItemClickListener(this);
        mAdapter = new PlanAdapter(getActivity());
        binding.recyclerView.setAdapter(mAdapter);
        return binding.getRoot();
    }

    /**
     * Clearing the name and slot lists before initEvents keeps a reload from adding to stale
     * entries; deleting a sub-plan and the reply to command 13 both come back here for a full
     * refresh.
     */
    @Override
    public void onStart() {
        super.onStart();
        groupList.clear();
        groupIndex.clear();
        initEvents();
    }

    /**
     * Every row gets the same single delete action, 180 wide with a red background and white
     * 17-size text; a tap on it goes to mMenuItemClickListener.
     */
    private SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                .setBackground(R.color.red)
                .setWidth(180)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setText(getString(R.string.delete))
                .setTextColor(Color.WHITE)
                .setTextSize(17);
        swipeRightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
    };

    /**
     * Pump index read from status byte 2; it is the first payload byte of the delete, sub-plan and
     * volume commands and is passed to every child activity.
     */
    private int index;
    private int programSwitch;
    private int manualSwitch;
    /**
     * Status byte 29 read as unsigned 0 to 255; 254 marks a weekly cycle and any other value is a
     * cycle length in days.
     */
    private int cycle_time;
    /**
     * Status byte 30, a signed byte whose bit pattern selects weekdays; it is passed on to
     * WeeklyPlanActivity.
     */
    private int week;

    /**
     * Deletes the swiped group. editGroup is called with groups.get(adapterPosition) before that
     * row is removed, so the lookup must come first. In UDP mode the delete command is sent and
     * the rebuilt name text is only saved to preferences; in cloud mode the name text is written
     * to the groupName property and the command is sent as PumpSerialNumber.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            showProgressDialog(mActivity, 0);
            if (isUdp) {
                udpServer.btEncrypt(Utils.sendData("01", "0d", 2
                        , Utils.bytesToHexFun2(new byte[]{(byte) index})
                        , Utils.bytesToHexFun2(new byte[]{(byte) groups.get(adapterPosition).getGroupIndex()})));
                mPreference.setLocalGroupName(editGroup(groups.get(adapterPosition).getGroupIndex()));

            } else {
                removeGroup(editGroup(groups.get(adapterPosition).getGroupIndex()));
                getInstanceInfo(Utils.sendData("01", "0d", 2,
                        Utils.bytesToHexFun2(new byte[]{(byte) index}),
                        Utils.bytesToHexFun2(new byte[]{(byte) groups.get(adapterPosition).getGroupIndex()})));
            }
           // groupIndex holds Integer values, but remove(int) removes by position, which keeps it
           // aligned with groups; the size check skips it when no status reply has filled it.
           if (groupIndex.size()>0){
               groupIndex.remove(adapterPosition);
           }
            groups.remove(adapterPosition);
            // Same visibility switch as after a status reply: an empty list shows the no-plan text
            // in place of the list.
            if (groups.size() == 0) {
                binding.tvNoPlan.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.tvNoPlan.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyChanged();
            // The adapter is refreshed and its plan count cleared, as after every list change in
            // this class.
            mAdapter.clearPlanNum();

            menuBridge.closeMenu();// 关闭被点击的菜单。
        }
    };

    /**
     * Runs on every onStart: shows the progress dialog, rebuilds the wave helper and its colours
     * with a water level of 0.4, attaches the click handlers and then loads the data.
     */
    private void initEvents() {
        showProgressDialog(getActivity(), 0);
        //波浪
        mWaveHelper = new WaveHelper(binding.wave);
        binding.wave.setWaveColor(getResources().getColor(R.color.color_cdefff), getResources().getColor(R.color.color_b5e8ff));
        binding.wave.setWaterLevelRatio(0.4f);
        binding.wave.setBorder(0, mBorderColor);
        binding.rlCycle.setOnClickListener(this);
        binding.wave.setOnClickListener(this);
        binding.title.ivRight.setOnClickListener(this);
        binding.title.ivRight.setVisibility(View.VISIBLE);
        binding.lineCumulative.setOnClickListener(this);
        initData();
    }

    /**
     * Loads the device and its data by the current transport, then attaches the adapter's row
     * callback.
     */
    private void initData() {
        bean = MyApplication.getInstance().getDeviceInfo();
        // In UDP mode the saved names are only parsed when the saved product key matches this
        // device; otherwise they are cleared so that names from another device never appear.
        if (isUdp) {
            if (mPreference.getProductKey() == null ||
                    !mPreference.getProductKey().equals(bean.getProductKey())) {
                mPreference.setLocalGroupName(null);
            } else {
                groupName(mPreference.getLocalGroupName());
            }
            udpServer = UDPServer.getInstance();
            // Status query, command 01 with payload 00; its reply is the command 1 branch of
            // originalData, and the listener is registered on the next line.
            udpServer.btEncrypt(Utils.sendData("01", "01", 1, "00"));
            udpServer.setOriginalData(this);
            // Both modes call dismissDelayDialog with 30000, the longest wait in this class, while
            // the first status is loaded.
            dismissDelayDialog(30000);
        } else {
            dismissDelayDialog(30000);
            // The title falls back to the device name when the device has no nickname.
            binding.title.setTitle(bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
            registerListener();
            // The cloud status query and the name read start 500 ms later, after registerListener
            // has run.
            new Handler().postDelayed(() -> {
                getInstanceInfo(Utils.sendData("01", "01", 1, "00"));
                getGroupName();
            }, 500);
        }
        // The adapter calls item with a group's slot number when a row is opened, and -1 is
        // ignored. The slot is kept in groupItem so that a later reload can ask for the same
        // group's sub-plans again.
        mAdapter.setPlanItem(new PlanAdapter.PlanItemListener() {
            @Override
            public void item(int groupIndex) {
                if (groupIndex != -1) {
                    groupItem = groupIndex;
                    // 组内子的计划总量
                    showProgressDialog(getActivity(), 0);
                    dismissDelayDialog(30000);
                    if (isUdp) {
                        udpServer.btEncrypt(Utils.sendData("01", "0a", 2
                                , Utils.bytesToHexFun2(new byte[]{(byte) index})
                                , Utils.bytesToHexFun2(new byte[]{(byte) groupIndex})));
                    } else {
                        getGroupPlan(groupIndex);
                    }

                }
            }

            @Override
            public void removeSub() {
                // Removing a sub-plan reloads the whole screen instead of patching the adapter.
                onStart();
            }
        });
        // On a reload, the group opened last is requested again so that its sub-plan list is
        // filled once more.
        if (groupItem != -1) {
            if (isUdp) {
                udpServer.btEncrypt(Utils.sendData("01", "0a", 2
                        , Utils.bytesToHexFun2(new byte[]{(byte) index})
                        , Utils.bytesToHexFun2(new byte[]{(byte) groupItem})));
            } else {
                getGroupPlan(groupItem);
            }
        }
    }

    /**
     * Shared by the volume dialog and the six-group notice; a volume click always makes a new
     * dialog, while the notice reuses whatever dialog already exists.
     */
    private CommonDialog mDialog;
    /**
     * Created on the first cycle click and reused afterwards.
     */
    private CommonListDialog<CommonListModel> listDialog;
    /**
     * Slot of the group whose sub-plans were last requested, -1 until a row is opened; the
     * sub-plan reply labels its SubPlan with this slot.
     */
    private int groupItem = -1;
    /**
     * Raw group name text set by groupName and editGroup; child activities only receive it when it
     * holds at least one ~< record marker.
     */
    private String groupValue = "";

    /**
     * Each header control opens its own dialog or activity; all of them pass index along.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wave:
                mDialog = new CommonDialog(mContext);
                mDialog.setTitle(getString(R.string.container_volume));
                mDialog.isNum(true);
                mDialog.setInputContent(binding.tvTotal.getText().toString());
                mDialog.setOnInputClickListener();
                mDialog.setInputListener(s -> {
                    // A volume of zero or less shows a toast and leaves the dialog open; only a
                    // positive value sends the command and closes the dialog.
                    if (Float.parseFloat(s) <= 0) {
                        Utils.show(getString(R.string.value));
                    } else {
                        showProgressDialog(getActivity(), 0);
                        if (isUdp) {
                            // Command 05 carries the index byte, followed by the four bytes from
                            // Utils.longToBytes4 appended after sendData returns; the length
                            // argument 5 matches those five bytes.
                            udpServer.btEncrypt(Utils.sendData("01", "05", 5
                                    , Utils.bytesToHexFun2(new byte[]{(byte) index}))
                                    + Utils.longToBytes4(Float.parseFloat(s)));
                        } else {
                            getInstanceInfo(Utils.sendData("01", "05", 5
                                    , Utils.bytesToHexFun2(new byte[]{(byte) index}))
                                    + Utils.longToBytes4(Float.parseFloat(s)));
                        }
                        mDialog.dismiss();
                    }
                });
                mDialog.setOnCancelListener((View.OnClickListener) view -> mDialog.dismiss());
                mDialog.show();
                break;
            case R.id.iv_right:
                // A null groups means no status reply has arrived yet, so no free slot can be
                // worked out and the click does nothing.
                if (groups == null) {
                    break;
                }
                // Six is the size of the slot pool in groupFlag, so at this size no slot is left.
                if (groups.size() >= 6) {
                    if (mDialog == null) {
                        mDialog = new CommonDialog(mContext);
                    }
                    mDialog.setTitle(getString(R.string.uable_create_group));
                    mDialog.setContent(getString(R.string.is_6_most));
                    mDialog.setInputVis(View.GONE);
                    mDialog.setContentVis(View.VISIBLE);
                    mDialog.setCancelVis(View.GONE);
                    mDialog.setOnClickListener(view -> mDialog.dismiss());
                    mDialog.show();
                } else {
                   //添加组
                   List<Integer> list2 = new ArrayList<>(groupFlag);
                    // Free slots are the pool minus the slots in use; with 0, 1 and 3 in use,
                    // list2 becomes [2, 4, 5] and slot 2 goes to AddGroupActivity. The size check
                    // above keeps list2 non-empty as long as the slots in use are distinct.
                    List<Integer> list1 = new ArrayList<>(groupIndex);
                    list2.removeAll(list1);
                    startActivity(new Intent(getActivity(), AddGroupActivity.class)
                            .putExtra("isEdit", false)
                            .putExtra("index", index)
                            .putExtra("groupIndex", list2.get(0))
                            .putExtra("groupValue", groupValue.contains("~<") ? groupValue : null));
                }
                break;
            case R.id.rl_cycle:
                if (listDialog == null) {
                    // The row binder shows each model's str text in tv_content.
                    listDialog = new CommonListDialog<CommonListModel>(getActivity()) {
                        @Override
                        public void getData(ViewHolder holder, Object item) {
                            holder.setText(R.id.tv_content, ((CommonListModel) item).str);
                        }
                    };
                }
                List<CommonListModel> strings = new ArrayList<>();
                // The current mode is pre-checked: weekly when cycle_time is 254, by days in every
                // other case.
                strings.add(new CommonListModel(1, getString(R.string.by_days), cycle_time != 254));
                strings.add(new CommonListModel(2, getString(R.string.weekly), cycle_time == 254));
                listDialog.setData(strings);
                listDialog.show();
                // Either choice opens WeeklyPlanActivity, with the chosen entry passed as mode
                // next to the index and the week mask.
                listDialog.setOnItem(curMode -> {
                    startActivity(new Intent(getActivity(), WeeklyPlanActivity.class)
                            .putExtra("index", index)
                            .putExtra("week", week)
                            .putExtra("mode", curMode));

                });
                break;
            case R.id.line_cumulative:
                // The cumulative screen gets the pump index and the current title.
                startActivity(new Intent(getActivity(), CumulativeAddActivity.class)
                        .putExtra("index", index)
                        .putExtra("name", binding.title.getTitle()));
                break;
        }
    }

    /**
     * Opens AddGroupActivity in edit mode for the tapped group. The name is found by matching its
     * slot against every sub in groupList; if several match, the last one wins, and with no match
     * the name stays empty. The time is passed as start~end, for example 08:00~09:30.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        String groupTime = "";
        String groupName = "";
        if (groupList != null && groupList.size() > 0) {
            for (SetGroup setGroup : groupList) {
                List<SetGroup.SetGroupSub> subs = setGroup.getSubs();
                for (SetGroup.SetGroupSub sub : subs) {
                    if (groups.get(position).getGroupIndex() == sub.getGroupIndex()) {
                        groupName = sub.getGroupName();
                    }
                }
            }
        }
        //编辑并删除组
        startActivity(new Intent(getActivity(), AddGroupActivity.class)
                .putExtra("isEdit", true)
                .putExtra("index", index)
                .putExtra("groupIndex", groups.get(position).getGroupIndex())
                .putExtra("groupName", groupName)
                .putExtra("groupTime", (groups != null ?
                        (groups.get(position).getStartTime() + "~" + groups.get(position).getEndTime()) : groupTime))
                .putExtra("groupValue", groupValue.contains("~<") ? groupValue : null));
        // The plan count is cleared before leaving, as after a delete.
        mAdapter.clearPlanNum();
    }

    /**
     * Picks a branch from header byte 5 (0x51 or 0x50) and header byte 7 (the command number).
     * Status and sub-plan replies are parsed inside runOnUiThread because they change views. Every
     * packet reaches a dismissDelayDialog(1000) call, either at the end or in the early return of
     * the time reply.
     */
    @Override
    public void originalData(OriginalData data) {
        if (data.getHeadBytes()[5] == 0x51 //TAG
                && data.getHeadBytes()[7] == 1//cmd 泵状态
        ) {
            mActivity.runOnUiThread(() -> {
                byte[] dataByte = data.getBodyBytes();
                dismissProgressDialog();
                // The group count is at byte 34, so at least 35 bytes are needed; a shorter body
                // is dropped after the progress dialog has been closed.
                if (dataByte == null || dataByte.length < 35) {
                    return;
                }
                Utils.errorCode(dataByte[0]);
                // The index is also stored in MyApplication so other screens use the same pump
                // index.
                index = dataByte[2];
                MyApplication.getInstance().setIndex(index);
                programSwitch = dataByte[3];
                manualSwitch = dataByte[4];
                // Bytes 13-16, 17-20 and 21-24 are unsigned 32-bit values for the daily dose, the
                // container total and the remaining volume; each goes through Utils.keep2 and back
                // to float.
                float dailyAdd = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(dataByte[13],
                        dataByte[14], dataByte[15], dataByte[16])));
                binding.tvDailyAdd.setText(dailyAdd + "ml");
                binding.tvTotal.setText(Float.parseFloat(Utils.keep2(Utils.getUnsigned32(dataByte[17],
                        dataByte[18], dataByte[19], dataByte[20]))) + "");
                float remain = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(dataByte[21],
                        dataByte[22], dataByte[23], dataByte[24])));
                binding.tvRemain.setText(remain + "ml");
                // Days left is the remaining volume divided by the daily dose, truncated: 50 ml
                // left at 20 ml a day gives 2, which is shown in color_FFA200 because only values
                // above 2 use color_00AFFF. With a zero dose the old text stays.
                if (dailyAdd > 0) {
                    int dayLeft = (int) (remain / dailyAdd);
                    binding.tvDayLeft.setText(String.valueOf(dayLeft));
                    if (dayLeft > 2) {
                        binding.tvDayLeft.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
                    } else {
                        binding.tvDayLeft.setTextColor(mContext.getResources().getColor(R.color.color_FFA200));
                    }
                }

                // Masking makes the byte unsigned, so 0xfe compares as 254 and not as -2.
                cycle_time = dataByte[29] & 0xff;
                week = dataByte[30];
                if (cycle_time == 0xfe) {//周循环
                    binding.tvCycleTime.setText(getString(R.string.cycle_time) + "  " +
                            getString(R.string.weekly));

                    String[] weekList = mContext.getResources().getStringArray(R.array.week);
                    // The binary string of week goes through Utils.reverseOutPut and is split on
                    // commas. Each position i that holds 1 adds weekList[i], and only the first
                    // seven positions count, which also bounds the 32-digit string a negative byte
                    // would give.
                    String weekStr = Utils.reverseOutPut(Integer.toBinaryString(week));
                    String week = "";
                    String[] weeks = weekStr.split(",");
                    for (int i = 0; i < weeks.length; i++) {
                        if (String.valueOf(weeks[i]).equals("1") && i < 7) {
                            week += weekList[i] + "、";
                        }
                    }
                    // Text is only set when at least one day matched, and the trailing separator
                    // is cut off; an empty mask keeps the previous text.
                    if (week.length() > 1) {
                        binding.tvWeek.setText(week.substring(0, week.length() - 1));
                    }
                } else {
                    String trans = "";
                    // Singular or plural day wording, chosen by whether the cycle is longer than
                    // one day.
                    if (cycle_time > 1) {
                        trans = getString(R.string._days);
                    } else {
                        trans = getString(R.string.day);
                    }
                    binding.tvCycleTime.setText(getString(R.string.cycle_time) + "  " + getString(R.string.ever) +
                            " " + cycle_time + " " + trans);
                    // A one-day cycle runs every day, so no countdown is needed.
                    if (cycle_time == 1) {
                        binding.tvWeek.setText(getString(R.string.today_run_plans));
                    } else if (cycle_time != 0) {
                        // A cycle of 0 would divide by zero, so it shows no countdown.
                        // Bytes 31..33 are the cycle start date, with the year stored as an offset
                        // from 2000.
                        int year = dataByte[31] + 2000;
                        int month = dataByte[32];
                        int day = dataByte[33];
                        // Days since the start date, from Utils.timeDifference; the plan runs when
                        // that count is a multiple of the cycle. A 3-day cycle with 7 days gone
                        // leaves remainder 1, so the text reads 2 days to go.
                        int timeDifference = Integer.parseInt(Utils.timeDifference(year + "-" + month + "-" + day));
                        int remainder = timeDifference % cycle_time;
                        if (remainder == 0) {
                            binding.tvWeek.setText(getString(R.string.today_run_plans));
                        } else {
                            // Chinese puts the number before the phrase, while other languages put
                            // the phrase first.
                            if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                                binding.tvWeek.setText((cycle_time - remainder) + getString(R.string._days)
                                        + getString(R.string.execute_after));
                            } else {
                                binding.tvWeek.setText(getString(R.string.execute_after) + " " + (cycle_time - remainder) +
                                        " " + getString(R.string._days));
                            }
                        }
                    }
                }
                // A new list is built for each reply, and groupIndex is rebuilt next to it in the
                // same order.
                groups = new ArrayList<>();
                groupIndex.clear();
                // Each group record is 10 bytes after the count at byte 34. Bytes j+1 to j+4 hold
                // the start and end hour and minute, j+5 the plan count, j+6 to j+9 the amount,
                // and j+10 the slot, which is where j lands after the step. For the first group
                // these are bytes 35 to 44.
                int j = 34;
                for (int i = 0; i < dataByte[34]; i++) {
                    // Stops when byte j+10 would be past the end, so a short body gives fewer
                    // groups than the count says.
                    if (j + 10 >= dataByte.length) {
                        break;
                    }
                    GroupInfo group = new GroupInfo();
                    group.setIndex(index);
                    // Values below 10 get a leading zero: hour 8 and minute 5 become 08:05.
                    group.setStartTime((dataByte[j + 1] < 10 ? "0" + dataByte[j + 1] : dataByte[j + 1])
                            + ":" + (dataByte[j + 2] < 10 ? "0" + dataByte[j + 2] : dataByte[j + 2]));
                    group.setEndTime((dataByte[j + 3] < 10 ? "0" + dataByte[j + 3] : dataByte[j + 3])
                            + ":" + (dataByte[j + 4] < 10 ? "0" + dataByte[j + 4] : dataByte[j + 4]));
                    group.setPlanNum(dataByte[j + 5]);
                    group.setAddAmount(Float.parseFloat(Utils.keep2(Utils.getUnsigned32(dataByte[j + 6],
                            dataByte[j + 7], dataByte[j + 8], dataByte[j + 9]))));
                    j = j + 10;
                    group.setGroupIndex(dataByte[j]);
                    groupIndex.add(group.getGroupIndex());
                    groups.add(group);
                }
                // The adapter receives the parsed groups together with the names in groupList.
                mAdapter.addList(groups, groupList);
                mAdapter.notifyChanged();
                mAdapter.clearPlanNum();
                if (groups.size() <= 0) {
                    binding.tvNoPlan.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                } else {
                    binding.tvNoPlan.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
                // At least four bytes after the last slot byte mean a cumulative amount follows.
                // With one group j is 44, and a 49-byte body shows the bar because 48 > 47.
                if (dataByte.length - 1 > j + 3) {
                    binding.lineCumulative.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
                    // Leaves 150 px below the list so the cumulative bar does not cover it.
                    layoutParams.bottomMargin = 150;
                    binding.recyclerView.setLayoutParams(layoutParams);
                    // Java evaluates arguments left to right, so the pre-increments read bytes j+1
                    // to j+4 in order.
                    float amount = Utils.getUnsigned32(dataByte[++j], dataByte[++j], dataByte[++j], dataByte[++j]);
                    binding.tvAddition.setText(Utils.keep2(amount) + "ml");
                } else {
                    binding.lineCumulative.setVisibility(View.GONE);
                }
                // While time sync is on, every status reply is followed by a time query, command
                // 00/02, whose reply is checked in the 0x50 branch below.
                if (DeviceHomeActivity.isTimeSync) {
                    if (isUdp) {
                        udpServer.btEncrypt(Utils.sendData("00", "02", 0));
                    } else {
                        setArgsOrSync(Utils.sendData("00", "02", 0), bean.getIotId());
                    }
                }
            });
        } else if (data.getHeadBytes()[5] == 0x51 //TAG
                && data.getHeadBytes()[7] == 10//获取组内子的计划总量
        ) {
            // The result is labelled with groupItem, the slot last requested, not with a slot read
            // from the packet.
            mActivity.runOnUiThread(() -> {
                byte[] dataByte = data.getBodyBytes();
                if (dataByte == null || dataByte.length < 5) {
                    return;
                }
                Utils.errorCode(dataByte[0]);
                List<SubPlan.SubPlanData> subList = new ArrayList<>();
                SubPlan subPlan = new SubPlan();
                subPlan.setGroupIndex(groupItem);
                // The count is at byte 4, and each record is 7 bytes: j+1 sub index, j+2 and j+3
                // hour and minute, j+4 to j+7 amount. The first record covers bytes 5 to 11.
                for (int i = 0, j = 4; i < dataByte[4]; i++) {//组内子的数量
                    // Stops when the record's last byte, j+7, would be past the end.
                    if (j + 7 >= dataByte.length) {
                        break;
                    }
                    SubPlan.SubPlanData subPlanData = new SubPlan.SubPlanData();
                    subPlanData.setSubIndex(dataByte[j + 1]);
                    subPlanData.setStartTime((dataByte[j + 2] < 10 ? "0" + dataByte[j + 2] : dataByte[j + 2]) + ":" +
                            (dataByte[j + 3] < 10 ? "0" + dataByte[j + 3] : dataByte[j + 3]));
                    subPlanData.setTitration(Float.parseFloat(Utils.keep2(Utils.getUnsigned32(dataByte[j + 4],
                            dataByte[j + 5], dataByte[j + 6], dataByte[j + 7]))));
                    j = j + 7;
                    subList.add(subPlanData);
                }
                subPlan.setList(subList);
                mAdapter.setSubPlan(subPlan);
                mAdapter.notifyChanged();
                mAdapter.clearPlanNum();
            });
        } else if (data.getHeadBytes()[5] == 0x51 //TAG
                && data.getHeadBytes()[7] == 13//删除组内子并修改组信息
        ) {
            //获取组名称
            onStart();
        } else if (data.getHeadBytes()[5] == 0x51 //TAG
                && data.getHeadBytes()[7] == 5//手动设置程泵容量
        ) {
            // After a volume change the status is asked for again so the totals refresh.
            if (isUdp) {
                udpServer.btEncrypt(Utils.sendData("01", "01", 1, "00"));
            } else {
                getInstanceInfo(Utils.sendData("01", "01", 1, "00"));
            }
        } else if (data.getHeadBytes()[5] == 0x51 //TAG
                && data.getHeadBytes()[7] == 17//删除子信息
        ) {
            // UDP mode reloads the status, while cloud mode only tells the adapter that the delete
            // went through.
            if (isUdp) {
                udpServer.btEncrypt(Utils.sendData("01", "01", 1, "00"));
            } else {
                mAdapter.delSubSuccess();
            }
        } else if (data.getHeadBytes()[5] == 0x50   //TAG
                && data.getHeadBytes()[7] == 1//同步时间回复
        ) {
        } else if (data.getHeadBytes()[5] == 0x50   //TAG
                && data.getHeadBytes()[7] == 2  //查询时间回复
        ) {
            // Bytes 2 to 7 are needed, so any body shorter than 8 bytes stops here.
            byte[] dataByte = data.getBodyBytes();
            if (dataByte == null || dataByte.length < 8) {
                dismissDelayDialog(1000);
                return;
            }
            // Year (offset from 2000), month, day, hour, minute and second are zero-padded into
            // the same yyyy-MM-dd HH:mm:ss pattern used for the phone's time; month 5 becomes 05.
            String year = dataByte[2] + 2000 + "-";
            String month = "";
            if (dataByte[3] < 10) {
                month = "0" + dataByte[3] + "-";
            } else {
                month = dataByte[3] + "-";
            }
            String day = "";
            if (dataByte[4] < 10) {
                day = "0" + dataByte[4] + " ";
            } else {
                day = dataByte[4] + " ";
            }
            String hour = "";
            if (dataByte[5] < 10) {
                hour = "0" + dataByte[5] + ":";
            } else {
                hour = dataByte[5] + ":";
            }
            String branch = "";
            if (dataByte[6] < 10) {
                branch = "0" + dataByte[6] + ":";
            } else {
                branch = dataByte[6] + ":";
            }
            String second = "";
            if (dataByte[7] < 10) {
                second = "0" + dataByte[7];
            } else {
                second = dataByte[7] + "";
            }
            String date = year + month + day + hour + branch + second;
            String currentTime = Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
            long l = Math.abs(Utils.dateToStamp(currentTime) - Utils.dateToStamp(date));
            // A gap above 10000 between the two dateToStamp values opens the mismatch dialog, and
            // smaller gaps pass silently.
            if (l > 10000) {
                CommonDialog dialog = new CommonDialog(getActivity());
                dialog.setTitle(getString(R.string.time_error));
                dialog.setInputVis(View.GONE);
                dialog.setContentVis(View.VISIBLE);
                dialog.setContent(getString(R.string.time_inconsistent));
                dialog.setOkText(getString(R.string.time_sync));
                dialog.show();
                // Cancelling clears DeviceHomeActivity.isTimeSync, so later status replies stop
                // asking for the time.
                dialog.setOnCancelListener((View.OnClickListener) view -> {
                    DeviceHomeActivity.isTimeSync = false;
                    dialog.dismiss();
                });
                dialog.setOnClickListener(view -> {
                    //同步时间
                    String sync = Utils.sendData("00", "01", 6) + Utils.getDateToHex(Utils.getTime());
                    if (isUdp) {
                        udpServer.btEncrypt(sync);
                    } else {
                        setArgsOrSync(sync, bean.getIotId());
                    }
                    dialog.dismiss();
                });
            }
        }

        dismissDelayDialog(1000);
    }

    /**
     * Sends a hex command string to the device by writing it as the PumpSerialNumber property. A
     * 200 response only means the write was accepted, and the device's answer is handled in
     * originalData. On other codes the progress dialog is dismissed and the server message is
     * shown, as on a network failure.
     */
    private void getInstanceInfo(String str) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        try {
            data.put("PumpSerialNumber", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("iotId", bean.getIotId());
        params.put("items", data);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                // Dialog and toast work is posted through ThreadPool.MainThreadHandler and never
                // run inside the callback itself.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getMessage());
                });
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() == 200) {
                    } else {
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

    //获取组名字
    private void getGroupName() {
        // Reads all device properties from the cloud. A groupName value is parsed into groupList,
        // then ProvinceCode is compared with a code chosen by app language: 156 for a language
        // starting with zh, 840 otherwise. A missing or empty code is written with provinceCode. A
        // different code opens, 200 ms later, a dialog the user cannot cancel, whose button
        // finishes the activity.
        HashMap<String, Object> params = new HashMap<>();
        params.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // The response may arrive after the fragment is detached; the isAdded check
                    // stops any use of views or resources then.
                    if (!isAdded()) return;
                    if (response.getCode() == 200) {
                        Object data = response.getData();
                        if (data == null) {
                            return;
                        }
                        // Only an org.json object is read; any other type of data ends processing
                        // without a message.
                        if (!(data instanceof org.json.JSONObject)) {
                            return;
                        }
                        try {
                            org.json.JSONObject juData = (org.json.JSONObject) data;
                            if (juData.has("groupName")) {
                                org.json.JSONObject groupName = juData.getJSONObject("groupName");
                                groupName(groupName.getString("value"));
                            }
                            int Province;
                            if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                                Province = 156;
                            } else {
                                Province = 840;
                            }
                            if (juData.has("ProvinceCode")) {
                                org.json.JSONObject ProvinceCode = juData.getJSONObject("ProvinceCode");
                                if (ProvinceCode.has("value") && (!TextUtils.isEmpty(ProvinceCode.getString("value")))) {
                                    if (!TextUtils.isEmpty(ProvinceCode.getString("value"))) {
                                        // The stored string is parsed with Integer.valueOf, so the
                                        // codes are compared as numbers.
                                        if (Province != Integer.valueOf(ProvinceCode.getString("value"))) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    CommonDialog dialog = new CommonDialog(getActivity());
                                                    dialog.setTitleVis(View.GONE);
                                                    dialog.setInputVis(View.GONE);
                                                    dialog.setContentVis(View.VISIBLE);
                                                    dialog.setCancelable(false);
                                                    dialog.show();
                                                    dialog.setCancelVis(View.GONE);
                                                    dialog.setContent(getString(R.string.province_code));
                                                    dialog.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            dialog.dismiss();
                                                            getActivity().finish();
                                                        }
                                                    });
                                                }

                                                // Each of these two helpers writes one code through
                                                // provinceCode, closes the dialog and finishes the
                                                // activity.
                                                private void selectUsa(CommonDialog dialog, View view) {
                                                    provinceCode(840);
                                                    dialog.dismiss();
                                                    getActivity().finish();
                                                }

                                                private void selectChina(CommonDialog dialog, View view) {
                                                    provinceCode(156);
                                                    dialog.dismiss();
                                                    getActivity().finish();
                                                }
                                            }, 200);
                                        }
                                    }
                                } else {
                                    provinceCode(Province);
                                }
                            } else {
                                provinceCode(Province);
                            }
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Server messages are shown localized for Chinese and in their plain form
                        // for other languages, as in every request method here.
                        if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                    }
                });
            }
        });
    }

    //解析组名字
    final void groupName(String data) {
        // Parses name text into groupList. Records are split on >~ and each has the form
        // index~<subs; subs are split on ~* and each has the form slot~#name, and a sub without a
        // name gets Group. 0~<1~#A~*2 gives one SetGroup with index 0 and the subs (1, A) and (2,
        // Group). Records without ~< or with index (null) are skipped.
        if (data == null) {
            return;
        }
        // The raw text is kept so that child activities can receive it unchanged.
        groupValue = data;
        String[] split1 = data.split(">~");
        for (String s1 : split1) {
            if (!TextUtils.isEmpty(s1)) {
                SetGroup setgroup = new SetGroup();
                String[] split2 = s1.split("~<");
                if (split2.length > 1) {
                    if (!"(null)".equals(split2[0])) {
                        setgroup.setIndex(Integer.valueOf(split2[0]));
                    } else {
                        continue;
                    }
                    String[] split3 = split2[1].split("~\\*");
                    List<SetGroup.SetGroupSub> subs = new ArrayList<>();
                    for (String s : split3) {
                        String[] split = s.split("~#");
                        SetGroup.SetGroupSub sub = new SetGroup.SetGroupSub();
                        if (split.length > 1) {
                            sub.setGroupIndex(Integer.valueOf(split[0]));
                            sub.setGroupName(split[1]);
                        } else {
                            sub.setGroupIndex(Integer.valueOf(split[0]));
                            sub.setGroupName("Group");
                        }
                        subs.add(sub);
                    }
                    setgroup.setSubs(subs);
                    groupList.add(setgroup);
                }
            }
        }
    }

    /**
     * Writes the rebuilt name text to the groupName property; success shows remove_success, and a
     * network failure is only logged.
     */
    private void removeGroup(String mPreferenceName) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        try {
            data.put("groupName", mPreferenceName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("iotId", bean.getIotId());
        params.put("items", data);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() == 200) {
                        Utils.show(getString(R.string.remove_success));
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
     * Removes the subs whose slot equals groupIndex from groupList, then writes groupList back
     * into the format groupName reads, drops the final >~ and stores the result in groupValue.
     * With index 0 holding (1, A) and (2, B), deleting 2 gives 0~<1~#A. An empty groupList returns
     * an empty string and leaves groupValue unchanged.
     */
    private String editGroup(int groupIndex) {
        StringBuffer sb = new StringBuffer();
        for (SetGroup setgroup : groupList) {
            for (int i = 0; i < setgroup.getSubs().size(); i++) {
                if (setgroup.getSubs().get(i).getGroupIndex() == groupIndex && groupList.size() > 0) {
                    setgroup.getSubs().remove(i);
                }
            }
        }
        if (groupList.size() > 0) {
            for (SetGroup setgroup : groupList) {
                sb.append(setgroup.getIndex() + "~<");
                for (int m = 0; m < setgroup.getSubs().size(); m++) {
                    SetGroup.SetGroupSub sub = setgroup.getSubs().get(m);
                    sb.append(sub.getGroupIndex() + "~#");
                    if (m == (setgroup.getSubs().size() - 1)) {
                        sb.append(sub.getGroupName());
                    } else {
                        sb.append(sub.getGroupName() + "~*");
                    }
                }
                sb.append(">~");
            }
            String result = "";
            if (sb.length() > 2) {
                result = sb.substring(0, sb.length() - 2);
            }
            this.groupValue = result;
            return result;
        }
        return "";
    }

    /**
     * Cloud form of the sub-plan request: command 0a with the index and slot bytes is written as
     * PumpSerialNumber, and the reply is parsed in the command 10 branch of originalData. Its
     * dismissDelayDialog wait of 3000 is shorter than the 30000 of the first load.
     */
    private void getGroupPlan(int groupIndex) {

        dismissDelayDialog(3000);
        HashMap<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        try {
            data.put("PumpSerialNumber", Utils.sendData("01", "0a", 2
                    , Utils.bytesToHexFun2(new byte[]{(byte) index})
                    , Utils.bytesToHexFun2(new byte[]{(byte) groupIndex})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("iotId", bean.getIotId());
        params.put("items", data);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() == 200) {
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
     * Sets the groupName property to an empty string; only failures other than network errors are
     * shown.
     */
    private void setGroup() {
        HashMap<String, Object> params = new HashMap<>();

        JSONObject data = new JSONObject();
        try {
            data.put("groupName", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("iotId", bean.getIotId());
        params.put("items", data);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() == 200) {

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
     * Writes the given code to the ProvinceCode property as a string; server errors are shown as
     * toasts, while network failures are only logged.
     */
    final void provinceCode(int data) {
        HashMap<String, Object> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();  //创建一个JSONObject
        try {
            jsonObject.put("ProvinceCode", String.valueOf(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("items", jsonObject);
        params.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() == 200) {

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
     * Starts the wave animation built in onStart whenever the fragment becomes visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        mWaveHelper.start();
    }

    /**
     * Stops the wave animation while the fragment is paused; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        mWaveHelper.cancel();
    }
}
