/*
 * Shows and controls a water-change device: it sends commands through commParams and handles the
 * frames that arrive in originalData, switching the screen between a plan list and manual pump
 * controls. Start-up and pull-to-refresh query the device. Each status frame rewrites shared
 * fields such as workMode, the sensor and pump codes, the plan list and the manual models, and the
 * click handlers, pump popups and countdown timers then read those fields. User actions send
 * commands at once and often change local state before any frame arrives; frames with other head
 * codes then start countdowns or refresh the plan switches. Child screens report back through
 * onActivityResult under request codes 366 to 369, and the two CountDownTimer subclasses drive the
 * manual discharge and salt countdowns, where DischargeTimer can hand over to SaltTimer.
 */
package com.sysato.remoteAbroad.main.change_water;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.adapter.ChangeWaterAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.databinding.ActivityChangeWaterBinding;
import com.sysato.remoteAbroad.databinding.ItemChangeWaterTitleBinding;
import com.sysato.remoteAbroad.databinding.ItemWcPumpStateBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.holder.WaveHelper;
import com.sysato.remoteAbroad.main.ui.WeeklyPlanActivity;
import com.sysato.remoteAbroad.model.ChangeWaterManualModel;
import com.sysato.remoteAbroad.model.ChangeWaterModel;
import com.sysato.remoteAbroad.model.CommonListModel;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.DialogUtil;
import com.sysato.remoteAbroad.util.StatusBarUtil;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.SupportPopupWindow;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ChangeWaterActivity extends BaseActivity<ActivityChangeWaterBinding> implements View.OnClickListener, SwipeItemClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Semi-transparent white passed to setBorder, with a width of 0, for all three wave views in
     * initEvents.
     */
    private int mBorderColor = Color.parseColor("#44FFFFFF");
    private ChangeWaterAdapter mAdapter;
    /**
     * Current device, read once in initEvents. Its getIotId() addresses every command, so
     * initEvents must run before any commParams call, including the one in mHandler.
     */
    private DeviceInfoBean bean;
    /**
     * Plan cycle read from status frames as an unsigned byte. 254 selects the weekly display and
     * marks the weekly option in the cycle dialog; any other value is shown as a day count.
     */
    private int cycle_time;
    /**
     * Raw weekday byte from the frame. Its binary digits pick names from R.array.week, and it is
     * passed unchanged to WeeklyPlanActivity.
     */
    private int week;
    /**
     * Plan entries parsed from the latest plan-mode frame. Swipe delete, edit results and the
     * plan-switch frame change this list in place. It stays null until the first plan-mode frame
     * arrives, so every reader checks for null first.
     */
    private List<ChangeWaterModel> list;
    /**
     * 1 when plans are enabled, 0 otherwise. Frames and the switch dialog set it, and it is then
     * copied into each entry's switch flag.
     */
    private int planSwitch;
    private CommonListDialog<CommonListModel> listDialog;
    private CommonListDialog<CommonListModel> addPlanDialog;
    /**
     * Candidate plan slot indexes 0 to 23, filled in onCreate in ascending order. The add-plan
     * flow removes the indexes already in use to find a free slot.
     */
    private List<Integer> groupFlag;
    private int workMode;//工作模式，0手动 1计划模式
    /**
     * Manual settings per pump, rebuilt from manual-mode frames by record type: 0 fills
     * waterModel, 1 fills seaModel and 2 fills freshModel. seaModel is also replaced by the
     * HydrateSetActivity result, and its mode is appended to the salt command.
     */
    private ChangeWaterManualModel waterModel;
    private ChangeWaterManualModel seaModel;
    private ChangeWaterManualModel freshModel;
    /**
     * Binding of the pump popup being built right now. pumpState assigns it before statusDisplay
     * writes state text into it.
     */
    private ItemWcPumpStateBinding pumpStateBinding;
    private WaveHelper wastHelper;
    private WaveHelper saltHelper;
    private WaveHelper freshHelper;
    /**
     * Comes from manual-mode frames and from the discharge settings result. When it equals 1, a
     * finished discharge countdown starts the salt countdown.
     */
    private int autoSeawater;
    /**
     * Durations in seconds, because the timers multiply them by 1000 to get milliseconds. Both
     * start at 20 until a frame or a settings result replaces them; they go into the pump commands
     * and are shown again when a countdown resets.
     */
    private long dischargeTime = 20;
    private long saltTime= 20;
    /**
     * Level codes decoded from status bytes 3 and 2. pumpState(3) and the liquid-sensor icon both
     * read them and check antiOverflowSensor first.
     */
    private int antiOverflowSensor;
    private int moisturizeSensor;
    private int wasteSensorState;
    /**
     * Pump codes decoded from status bytes 5, 6 and 7, using the values statusDisplay shows: 0
     * offline, 1 stopped, 2 running, 3 alert.
     */
    private int wastePumpState;
    private int seaPumpState;
    private int freshPumpState;
    /**
     * Pump last toggled in onCheckedChanged: 0 discharge, 1 salt, 2 fresh. The frame branch for
     * head byte 7 equal to 11 uses it to decide which countdown to start.
     */
    private int pumpIndex;
    /**
     * Running countdowns, or null. A null field lets originalData and DischargeTimer start a new
     * countdown without starting a second one, and each timer's onFinish clears its own field.
     */
    private SaltTimer saltTimer;
    private DischargeTimer dischargeTimer;
    private int index;

    /**
     * Message 1 comes from the pull-to-refresh thread after its 3-second sleep. The Handler is
     * built during activity construction on the main thread, so the query and the spinner reset
     * run where views may be touched. Returning false lets the Handler's own handleMessage run
     * too.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {

                // Sends the same status query as initEvents, so a refresh rebuilds the whole
                // screen through originalData.
                commParams(Utils.sendData("09", "01", 0), bean.getIotId());
                binding.refresh.setRefreshing(false);
            }
            return false;
        }
    });
    /**
     * Gives every row a single red delete item on its right side. The row is identified later by
     * its adapter position in mMenuItemClickListener.
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // 右侧添加一个菜单。
        SwipeMenuItem deleteItem = new SwipeMenuItem(ChangeWaterActivity.this)
                .setBackground(R.color.red) // 背景颜色。
                .setWidth(180) // 宽度。
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT) // 高度。
                .setText(getString(R.string.delete)) // 标题。
                .setTextColor(Color.WHITE) // 文字颜色。
                .setTextSize(17); // 文字大小。
        rightMenu.addMenuItem(deleteItem); // 添加到菜单。
    };
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The slot index is read from the entry before list.remove shifts the positions. The
            // delete command carries that slot index, not the row position.
            int adapterPosition = menuBridge.getAdapterPosition();
            if (list != null) {
                commParams(Utils.sendData("09", "08", 1, Utils.bytesToHexFun2(new byte[]{(byte) list.get(adapterPosition).getIndex()})), bean.getIotId());

                // The row is removed locally at once, without waiting for a frame. The total time
                // is recomputed from the entries that remain.
                list.remove(adapterPosition);
                getTotalTime(list);
                // notifyItemRemoved, rather than a full refresh, animates the removal and keeps
                // the adapter positions in step with list.
                mAdapter.notifyItemRemoved(adapterPosition);
            }
            // The swiped menu is closed even when list is null and nothing was deleted.
            menuBridge.closeMenu();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_water;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.transparent);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The swipe menu creator and both click listeners are set here; the adapter itself is
        // attached later in initEvents.
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        binding.recyclerView.setSwipeItemClickListener(ChangeWaterActivity.this);
        groupFlag = new ArrayList<>();
        // Fills the 24 slot candidates, 0 to 23, that the add-plan flow picks from.
        for (int i = 0; i < 24; i++) {
            groupFlag.add(i);
        }
        initEvents();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // registerListener here is paired with unChannel in onPause, and both come from
        // BaseActivity.
        registerListener();
    }

    @Override
    protected void initEvents() {
        // Must come first because every commParams call below reads bean.getIotId().
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.ivSet.setOnClickListener(this);
        binding.tvMode.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.arrow.setOnClickListener(this);
        binding.ivAddPlan.setOnClickListener(this);
        binding.rlCycle.setOnClickListener(this);
        binding.inCw.ivFreshPump.setOnClickListener(this);
        binding.inCw.ivDischargePump.setOnClickListener(this);
        binding.inCw.ivSaltPump.setOnClickListener(this);
        binding.inCw.ivLiquidsSensor.setOnClickListener(this);
        binding.inCw.ivWastSensor.setOnClickListener(this);

        // At scroll position 0 the select bar has no background and sits over the light-blue band.
        // Once the content scrolls, both turn white.
        binding.osv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (binding.osv.getScrollY() <= 0) {
                binding.lineSelect.setBackground(null);
                binding.lineBg.setBackgroundResource(R.color.color_EBF9FF);
            } else {
                binding.lineSelect.setBackgroundResource(R.color.white);
                binding.lineBg.setBackgroundResource(R.color.white);
            }
        });
        // Initial status query. Until a frame reaches originalData, the manual and plan views keep
        // their layout defaults.
        commParams(Utils.sendData("09", "01", 0), bean.getIotId());

        //废水
        wastHelper = new WaveHelper(binding.inCw.wvWast);
        binding.inCw.wvWast.setWaveColor(getResources().getColor(R.color.color_4CC7FF), getResources().getColor(R.color.color_229ED6));
        // Fixed levels, 0.6 for waste and 0.4 for the other two, with a zero-width border. Nothing
        // in this class changes these levels from device data.
        binding.inCw.wvWast.setLevel(0.6f);
        binding.inCw.wvWast.setBorder(0, mBorderColor);
        wastHelper.start();
        //补盐
        saltHelper = new WaveHelper(binding.inCw.wvSalt);
        binding.inCw.wvSalt.setWaveColor(getResources().getColor(R.color.color_cdefff), getResources().getColor(R.color.color_b5e8ff));
        binding.inCw.wvSalt.setLevel(0.4f);
        binding.inCw.wvSalt.setBorder(0, mBorderColor);
        saltHelper.start();
        //补水
        freshHelper = new WaveHelper(binding.inCw.wvFresh);
        binding.inCw.wvFresh.setWaveColor(getResources().getColor(R.color.color_cdefff), getResources().getColor(R.color.color_cdefff));
        binding.inCw.wvFresh.setLevel(0.4f);
        binding.inCw.wvFresh.setBorder(0, mBorderColor);
        freshHelper.start();

        // The checkboxes toggle pumps through onCheckedChanged, and the rows around them open the
        // settings screens through onClick.
        binding.inManual.cbDischarge.setOnCheckedChangeListener(this);
        binding.inManual.lineDischarge.setOnClickListener(this);
        binding.inManual.cbSalt.setOnCheckedChangeListener(this);
        binding.inManual.lineSalt.setOnClickListener(this);
        binding.inManual.cbFresh.setOnCheckedChangeListener(this);
        binding.inManual.lineFresh.setOnClickListener(this);
        mAdapter = new ChangeWaterAdapter(this);
        binding.recyclerView.setAdapter(mAdapter);

        // Both scroll positions start at the top so the header colour logic above begins from its
        // scroll-0 state.
        binding.osv.smoothScrollTo(0, 0);
        binding.recyclerView.smoothScrollToPosition(0);

        binding.refresh.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The 3-second wait runs on a background thread so the main thread is never
                // blocked. The follow-up has to go through mHandler because views may only change
                // on the main thread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // 3 秒后重新查询并关闭刷新
                        mHandler.sendEmptyMessage(1);
                    }
                }.start();
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.arrow:
            case R.id.tv_mode:
                // The arrow turns 180 degrees while the mode popup is open. Every way of closing
                // the popup turns it back to 0.
                binding.arrow.animate().setDuration(500).rotation(180).start();
                initListPopupWindow();
                break;
            case R.id.iv_add_plan:
                // The dialog is created once and reused; its options and item listener are set
                // again each time it is shown.
                if (addPlanDialog == null) {
                    addPlanDialog = new CommonListDialog<CommonListModel>(this) {
                        @Override
                        public void getData(ViewHolder holder, Object object) {
                            holder.setText(R.id.tv_content, ((CommonListModel) object).str);

                        }
                    };
                }
                List<CommonListModel> list2 = new ArrayList<>();
                list2.add(new CommonListModel(1, getString(R.string.add_plan)));
                list2.add(new CommonListModel(2, getString(R.string.quick_add)));
                addPlanDialog.setData(list2);
                addPlanDialog.setTitle(getString(R.string.new_plan));
                addPlanDialog.show();
                // Position 0 opens a single-plan editor on the lowest free slot. groupFlag is
                // ascending and removeAll keeps the order, so with slots 0, 1 and 3 in use the
                // extra is 2. Position 1 opens quick add, and both return under 369, which
                // re-queries the device.
                addPlanDialog.setOnItem(position -> {
                    if (position == 0) {
                        Collection<Integer> freeIndexes = new ArrayList<>(groupFlag);
                        List<Integer> usedIndexes = new ArrayList<>();
                        if (list != null) {
                            for (ChangeWaterModel model : list) {
                                usedIndexes.add(model.getIndex());
                            }
                        }
                        freeIndexes.removeAll(new ArrayList<>(usedIndexes));
                        // The cast is valid because freeIndexes is created as an ArrayList just
                        // above.
                        startActivityForResult(new Intent(this, CWAddSinglePlanActivity.class).putExtra("index", ((ArrayList<Integer>) freeIndexes).get(0)), 369);
                    } else if (position == 1) {
                        startActivityForResult(new Intent(this, CWAddQuickActivity.class), 369);
                    }
                });
                break;
            case R.id.iv_more:
                // The dialog reports the new state. planSwitch changes before the command is sent,
                // while the entries' switch flags follow only when the frame with head byte 7
                // equal to 5 arrives.
                DialogUtil.changePlanSwitch(this, planSwitch, check -> {
                    if (check) {
                        planSwitch = 1;
                    } else {
                        planSwitch = 0;
                    }
                    commParams(Utils.sendData("09", "05", 1, Utils.bytesToHexFun2(new byte[]{(byte) planSwitch})), bean.getIotId());
                }, 0);
                break;
            case R.id.rl_cycle:
                if (listDialog == null) {
                    listDialog = new CommonListDialog<CommonListModel>(this) {
                        @Override
                        public void getData(ViewHolder holder, Object object) {
                            holder.setText(R.id.tv_content, ((CommonListModel) object).str);

                        }
                    };
                }
                // This local list hides the field of the same name inside this case and only feeds
                // the dialog. cycle_time 254 checks Weekly; any other value checks By days.
                List<CommonListModel> list = new ArrayList<>();
                list.add(new CommonListModel(1, getString(R.string.by_days), cycle_time != 254));
                list.add(new CommonListModel(2, getString(R.string.weekly), cycle_time == 254));
                listDialog.setData(list);
                listDialog.show();
                listDialog.setOnItem(index -> {
                    // The lambda parameter index is the chosen dialog position, 0 for by days or 1
                    // for weekly, sent as "mode". this.index is needed to reach the field that the
                    // parameter hides.
                    startActivityForResult(new Intent(this, WeeklyPlanActivity.class).putExtra("index", this.index).putExtra("week", week).putExtra("mode", index), 369);
                });
                break;
            // Each icon opens a state popup through pumpState: 0 discharge pump, 1 fresh pump, 2
            // salt pump, 3 liquid sensor, 4 waste sensor.
            case R.id.iv_fresh_pump:
                pumpState(1);
                break;
            case R.id.iv_discharge_pump:
                pumpState(0);
                break;
            case R.id.iv_salt_pump:
                pumpState(2);
                break;
            case R.id.iv_liquids_sensor:
                pumpState(3);
                break;
            case R.id.iv_wast_sensor:
                pumpState(4);
                break;
            case R.id.line_discharge:
                // While a pump's box is checked its settings row does nothing, so its settings
                // screen is not opened mid-run. The fresh row opens nothing in either state.
                if (binding.inManual.cbDischarge.isChecked()) {
                    return;
                }
                // The current values go in as extras. The result returns under 367 and replaces
                // autoSeawater and dischargeTime in this activity only.
                startActivityForResult(new Intent(this, DischargeSetActivity.class).putExtra("autoSeawater", autoSeawater).putExtra("dischargeTime", dischargeTime), 367);

                break;
            case R.id.line_salt:
                if (binding.inManual.cbSalt.isChecked()) {
                    return;
                }
                // seaModel is passed as it stands, and the screen returns the edited model under
                // 366, which also resets saltTime.
                startActivityForResult(new Intent(this, HydrateSetActivity.class).putExtra("seaModel", seaModel), 366);
                break;
            case R.id.line_fresh:
                if (binding.inManual.cbFresh.isChecked()) {
                    return;
                }
                break;
        }
    }

    /**
     * Builds a full-screen mode picker below the header and highlights plan or manual from the
     * current workMode. A choice sets workMode and the label right away, sends the mode command,
     * and shows a progress dialog. That dialog closes after 5 seconds, or earlier when any frame
     * reaches originalData, which ends with dismissProgressDialog.
     */
    private void initListPopupWindow() {
        ItemChangeWaterTitleBinding layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_change_water_title, null, false);
        if (workMode == 1) {
            layoutBinding.ivPlan.setBackgroundResource(R.drawable.plan_active);
            layoutBinding.tvPlan.setTextColor(getResources().getColor(R.color.color_00AFFF));
            layoutBinding.ivManual.setBackgroundResource(R.drawable.manual);
            layoutBinding.tvManual.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            layoutBinding.ivPlan.setBackgroundResource(R.drawable.plan);
            layoutBinding.tvPlan.setTextColor(getResources().getColor(R.color.color_333333));
            layoutBinding.ivManual.setBackgroundResource(R.drawable.manual_active);
            layoutBinding.tvManual.setTextColor(getResources().getColor(R.color.color_00AFFF));
        }
        // -1 is MATCH_PARENT for both sizes, so the popup covers the screen, and 0x33000000 is a
        // light black tint over the content below.
        SupportPopupWindow window = new SupportPopupWindow(layoutBinding.getRoot(), -1, -1);
        window.setBackgroundDrawable(new ColorDrawable(0x33000000));

        // Focusable plus outside-touchable lets the back key and outside taps close the popup.
        // Every close then triggers the listener that turns the arrow back.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.showAsDropDown(binding.lineSelect);
        window.setOnDismissListener(() -> {
            binding.arrow.animate().setDuration(500).rotation(0).start();
        });
        layoutBinding.linePlan.setOnClickListener(v -> {
            showProgressDialog(this, 0);
            dismissDelayDialog(5000);
            workMode = 1;
            commParams(Utils.sendData("09", "09", 1, Utils.bytesToHexFun2(new byte[]{(byte) 1})), bean.getIotId());
            binding.tvMode.setText(getString(R.string.wc_plan_mode));
            window.dismiss();
            binding.arrow.animate().setDuration(500).rotation(0).start();
        });
        layoutBinding.lineManual.setOnClickListener(v -> {
            showProgressDialog(this, 0);
            dismissDelayDialog(5000);
            workMode = 0;
            commParams(Utils.sendData("09", "09", 1, Utils.bytesToHexFun2(new byte[]{(byte) 0})), bean.getIotId());
            binding.tvMode.setText(getString(R.string.wc_manual_mode));
            window.dismiss();
            binding.arrow.animate().setDuration(500).rotation(0).start();
        });
        // lineAlpha is the tinted area outside the menu; tapping it closes the popup. The
        // isShowing check keeps dismiss from running on a popup that is already closed.
        layoutBinding.lineAlpha.setOnClickListener(v -> {
            if (window.isShowing()) {
                window.dismiss();
            }
            binding.arrow.animate().setDuration(500).rotation(0).start();
        });
    }

    /**
     * Shows a small popup above one icon. x centres the popup on the icon, and y puts its bottom
     * edge 30 px below the icon's top. For an icon at x 100 with width 60 and a popup 200 wide, x
     * is 100 + 30 - 100 = 30. The fresh popup is moved 160 px left and the waste-sensor popup 150
     * px right, each with its own popover background.
     */
    private void pumpState(int mode) {
        pumpStateBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_wc_pump_state, null, false);
        SupportPopupWindow window = new SupportPopupWindow(pumpStateBinding.getRoot(), -2, -2);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // measure(0, 0) passes UNSPECIFIED specs, because a spec of 0 equals
        // MeasureSpec.makeMeasureSpec(0, UNSPECIFIED). This gives the content its natural size
        // before showing, which the position math needs.
        pumpStateBinding.getRoot().measure(0, 0);
        int viewHeight = pumpStateBinding.getRoot().getMeasuredHeight();
        int viewWidth = pumpStateBinding.getRoot().getMeasuredWidth();
        int xLoacation[] = new int[2];
        if (mode == 0) {
            pumpStateBinding.lineBg.setBackgroundResource(R.drawable.popover2);
            pumpStateBinding.setPump(getString(R.string.wc_discharge_pump));
            binding.inCw.ivDischargePump.getLocationOnScreen(xLoacation);
            window.showAtLocation(binding.inCw.ivDischargePump, Gravity.NO_GRAVITY, xLoacation[0] + binding.inCw.ivDischargePump.getWidth() / 2 - viewWidth / 2, xLoacation[1] - viewHeight + 30);
            statusDisplay(wastePumpState);
        } else if (mode == 1) {
            pumpStateBinding.lineBg.setBackgroundResource(R.drawable.popover_right);
            pumpStateBinding.setPump(getString(R.string.wc_fresh_pump));
            binding.inCw.ivFreshPump.getLocationOnScreen(xLoacation);
            window.showAtLocation(binding.inCw.ivFreshPump, Gravity.NO_GRAVITY, xLoacation[0] + binding.inCw.ivFreshPump.getWidth() / 2 - viewWidth / 2 - 160, xLoacation[1] - viewHeight + 30);
            statusDisplay(freshPumpState);
        } else if (mode == 2) {
            pumpStateBinding.lineBg.setBackgroundResource(R.drawable.popover2);
            pumpStateBinding.setPump(getString(R.string.wc_salt_pump));
            binding.inCw.ivSaltPump.getLocationOnScreen(xLoacation);
            window.showAtLocation(binding.inCw.ivSaltPump, Gravity.NO_GRAVITY, xLoacation[0] + binding.inCw.ivSaltPump.getWidth() / 2 - viewWidth / 2, xLoacation[1] - viewHeight + 30);
            statusDisplay(seaPumpState);
        } else if (mode == 3) {
            pumpStateBinding.lineBg.setBackgroundResource(R.drawable.popover2);
            binding.inCw.ivLiquidsSensor.getLocationOnScreen(xLoacation);
            window.showAtLocation(binding.inCw.ivLiquidsSensor, Gravity.NO_GRAVITY, xLoacation[0] + binding.inCw.ivLiquidsSensor.getWidth() / 2 - viewWidth / 2, xLoacation[1] - viewHeight + 30);

            // The anti-overflow code takes priority: 1 shows high level and 2 shows offline under
            // the anti-overflow title. Otherwise the popup is titled liquid sensor and
            // moisturizeSensor 0 or 2 picks low level or offline; other codes leave the state text
            // unset.
            if (antiOverflowSensor == 1) {
                pumpStateBinding.setState(getString(R.string.wc_high_level));
                pumpStateBinding.setPump(getString(R.string.x2s_anti));
            } else if (antiOverflowSensor == 2) {
                pumpStateBinding.setState(getString(R.string.x4_offline));
                pumpStateBinding.setPump(getString(R.string.x2s_anti));
            } else {
                pumpStateBinding.setPump(getString(R.string.wc_liquid_sensor));
                if (moisturizeSensor == 0) {
                    pumpStateBinding.setState(getString(R.string.wc_low_level));
                } else if (moisturizeSensor == 2) {
                    pumpStateBinding.setState(getString(R.string.x4_offline));
                }
            }
        } else if (mode == 4) {
            pumpStateBinding.lineBg.setBackgroundResource(R.drawable.popover_left);
            pumpStateBinding.setPump(getString(R.string.wc_wast_sensor));
            binding.inCw.ivWastSensor.getLocationOnScreen(xLoacation);
            window.showAtLocation(binding.inCw.ivWastSensor, Gravity.NO_GRAVITY, xLoacation[0] + binding.inCw.ivWastSensor.getWidth() / 2 - viewWidth / 2 + 150, xLoacation[1] - viewHeight + 30);
            // 0 shows normal in blue; 1 and 2 both show high level in red.
            if (wasteSensorState == 0) {
                pumpStateBinding.setState(getString(R.string.x2s_normal));
                pumpStateBinding.tvState.setTextColor(getResources().getColor(R.color.color_00AFFF));
            } else if (wasteSensorState == 1) {
                pumpStateBinding.setState(getString(R.string.wc_high_level));
                pumpStateBinding.tvState.setTextColor(getResources().getColor(R.color.color_FF737D));
            } else if (wasteSensorState == 2) {
                pumpStateBinding.setState(getString(R.string.wc_high_level));
                pumpStateBinding.tvState.setTextColor(getResources().getColor(R.color.color_FF737D));
            }
        }
    }

    /**
     * Maps the shared pump codes to text and colour in pumpStateBinding, so pumpState must inflate
     * that binding first. Codes outside 0 to 3 leave the state text unset.
     */
    private void statusDisplay(int state) {
        if (state == 0) {
            pumpStateBinding.setState(getString(R.string.x4_offline));
            pumpStateBinding.tvState.setTextColor(getResources().getColor(R.color.color_FFB02B));
        } else if (state == 1) {
            pumpStateBinding.setState(getString(R.string.stop));
            pumpStateBinding.tvState.setTextColor(getResources().getColor(R.color.color_b2b2b2));
        } else if (state == 2) {
            pumpStateBinding.setState(getString(R.string.wc_runing));
            pumpStateBinding.tvState.setTextColor(getResources().getColor(R.color.color_00AFFF));
        } else if (state == 3) {
            pumpStateBinding.setState(getString(R.string.x2s_alert));
            pumpStateBinding.tvState.setTextColor(getResources().getColor(R.color.color_FF737D));
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Opens the editor with the whole entry under "mode". Result 368 brings back either an
        // edited model or the index of a deleted plan.
        startActivityForResult(new Intent(this, CWAddSinglePlanActivity.class).putExtra("mode", list.get(position)), 368);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked calls from originalData and from the timers also fire this listener.
        // isPressed is true only while the user is touching the box, so this check stops those
        // calls from sending commands.
        if (!buttonView.isPressed()) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.cb_discharge:
                // Every pump command carries the pump index and 1 or 0, then the duration from
                // Utils.intToBytes2 as hex, then one final byte as text. That byte is "00" for
                // discharge and fresh, or "0" plus seaModel's mode for salt, so the mode must be
                // one digit to stay one byte.
                pumpIndex = 0;
                // Turning discharge off while salt is also off re-enables fresh, which stays
                // locked while either of them runs. CountDownTimer.cancel does not call onFinish,
                // so it is called by hand to reset the label; with autoSeawater 1 this also starts
                // the salt countdown.
                if (!isChecked && !binding.inManual.cbSalt.isChecked()) {
                    binding.inManual.cbFresh.setEnabled(true);
                    binding.inManual.cbFresh.setBackgroundResource(R.drawable.selector_wc_add_salt);
                    if (dischargeTimer != null) {
                        dischargeTimer.cancel();
                        dischargeTimer.onFinish();
                        dischargeTimer = null;
                    }
                    commParams(Utils.sendData("09", "0b", 7, Utils.bytesToHex(new byte[]{(byte) pumpIndex, (byte) 0x00})) + Utils.bytesToHex(Utils.intToBytes2(dischargeTime)) + "00", bean.getIotId());
                } else {
                    // Covers turning discharge on, or off while salt still runs. Only turning off
                    // cancels the countdown here; turning on waits for the head-byte-11 frame,
                    // which starts DischargeTimer.
                    if (!isChecked) {
                        if (dischargeTimer != null) {
                            dischargeTimer.cancel();
                            dischargeTimer.onFinish();
                            dischargeTimer = null;
                        }
                    }
                    commParams(Utils.sendData("09", "0b", 7, Utils.bytesToHex(new byte[]{(byte) pumpIndex, (byte) (isChecked ? 1 : 0)})) + Utils.bytesToHex(Utils.intToBytes2(dischargeTime)) + "00", bean.getIotId());
                }
                break;
            case R.id.cb_salt:
                pumpIndex = 1;
                // Same pattern as discharge. SaltTimer.onFinish re-enables fresh only when
                // discharge is not checked.
                if (!isChecked && !binding.inManual.cbDischarge.isChecked()) {
                    binding.inManual.cbFresh.setEnabled(true);
                    binding.inManual.cbFresh.setBackgroundResource(R.drawable.selector_wc_add_salt);
                    if (saltTimer != null) {
                        saltTimer.cancel();
                        saltTimer.onFinish();
                        saltTimer = null;
                    }
                    commParams(Utils.sendData("09", "0b", 7, Utils.bytesToHex(new byte[]{(byte) pumpIndex, (byte) 0x00})) + Utils.bytesToHex(Utils.intToBytes2(saltTime)) + "00", bean.getIotId());
                } else {
                    if (!isChecked) {
                        if (saltTimer != null) {
                            saltTimer.cancel();
                            saltTimer.onFinish();
                            saltTimer = null;
                        }
                    }
                    // seaModel must already be set, either by a manual-mode frame or by the 366
                    // result, because its mode is appended here.
                    commParams(Utils.sendData("09", "0b", 7, Utils.bytesToHex(new byte[]{(byte) pumpIndex, (byte) (isChecked ? 1 : 0)})) + Utils.bytesToHex(Utils.intToBytes2(saltTime)) + "0" + seaModel.getMode(), bean.getIotId());
                }


                break;
            case R.id.cb_fresh:
                pumpIndex = 2;
                // Fresh excludes the other two pumps: checking it disables salt and discharge, and
                // unchecking restores their normal backgrounds. Its command carries a duration of
                // 0, and no countdown is started for fresh.
                if (isChecked) {
                    binding.inManual.cbSalt.setEnabled(false);
                    binding.inManual.cbDischarge.setEnabled(false);
                    binding.inManual.cbSalt.setBackgroundResource(R.drawable.manual_btn_add_disabled);
                    binding.inManual.cbDischarge.setBackgroundResource(R.drawable.manual_btn_add_disabled);
                } else {
                    binding.inManual.cbSalt.setEnabled(true);
                    binding.inManual.cbDischarge.setEnabled(true);
                    binding.inManual.cbSalt.setBackgroundResource(R.drawable.selector_wc_add_salt);
                    binding.inManual.cbDischarge.setBackgroundResource(R.drawable.selector_wc_discharge);
                }
                commParams(Utils.sendData("09", "0b", 7, Utils.bytesToHex(new byte[]{(byte) pumpIndex, (byte) (isChecked ? 1 : 0)})) + Utils.bytesToHex(Utils.intToBytes2(0)) + "00", bean.getIotId());

                break;


        }
    }


    /**
     * Handles only frames whose head byte 5 is 89, chosen by head byte 7: 1 is full status with
     * sensors, pumps and mode data; 9 is mode data alone; 5 updates the plan switches; 11 starts
     * the countdown for the pump just toggled. The progress dialog is closed after every frame,
     * whether or not it matched.
     */
    @Override
    protected void originalData(OriginalData data) {
        byte[] bytes = data.getBodyBytes();
        if (data.getHeadBytes()[5] == 89 && data.getHeadBytes()[7] == 1) {
            // Each status byte becomes a bit array. toBinaryString output of length 4 is padded to
            // 5 so that index 4 exists, then the text is reversed so that index i is bit i. For
            // 25, "11001" reversed is "10011": the bit 4 and 3 pair is "11" and the bit 2 and 1
            // pair is "00", so antiOverflowSensor becomes 0.
            String s = Integer.toBinaryString(bytes[3]);
            char[] s1 = new StringBuffer(s.length() == 4 ? "0" + s : s).reverse().toString().toCharArray();
            // Length above 3 means a value of at least 8, or a negative byte, whose 32-digit
            // sign-extended text still keeps the low bits at indexes 0 to 4.
            if (s1.length > 3) {

                // Any value of 8 or more sets 80 here. The icon step below then moves it to 90 for
                // anti-overflow 1 or 60 for moisturize 0.
                binding.inCw.wvTimeOut.setProgress(80);

                if ((String.valueOf(s1[4]) + String.valueOf(s1[3])).equals("00")) {//防溢数值 99未检测到  0低水位   1高水位
                    antiOverflowSensor = 99;
                } else if ((String.valueOf(s1[4]) + String.valueOf(s1[3])).equals("01")) {
                } else if ((String.valueOf(s1[4]) + String.valueOf(s1[3])).equals("10")) {
                } else if ((String.valueOf(s1[4]) + String.valueOf(s1[3])).equals("11")) {
                    if ((String.valueOf(s1[2]) + String.valueOf(s1[1])).equals("00")) {
                        antiOverflowSensor = 0;
                    } else if ((String.valueOf(s1[2]) + String.valueOf(s1[1])).equals("01")) {
                        antiOverflowSensor = 1;
                    }
                }

            } else if (s1.length > 2) {
                if ((String.valueOf(s1[2]) + String.valueOf(s1[1])).equals("10")) {
                    antiOverflowSensor = 2;
                }
            } else if (s1.length > 1) {

                if (String.valueOf(s1[1]).equals("1")) {
                    antiOverflowSensor = 1;
                } else if (String.valueOf(s1[1]).equals("0")) {
                    antiOverflowSensor = 0;
                }
            }
            // Byte 2 is decoded the same way into moisturizeSensor. Among the long forms, only the
            // "00" pair for bits 4 and 3 changes it, to 99.
            String s5 = Integer.toBinaryString(bytes[2]);
            char[] s3 = new StringBuffer(s5.length() == 4 ? "0" + s5 : s5).reverse().toString().toCharArray();
            if (s3.length > 3) {

                if ((String.valueOf(s3[4]) + String.valueOf(s3[3])).equals("00")) {
                    moisturizeSensor = 99;
                } else if ((String.valueOf(s3[4]) + String.valueOf(s3[3])).equals("01")) {
                } else if ((String.valueOf(s3[4]) + String.valueOf(s3[3])).equals("10")) {
                } else if ((String.valueOf(s3[4]) + String.valueOf(s3[3])).equals("11")) {
                }
            } else if (s3.length > 2) {
                if ((String.valueOf(s3[2]) + String.valueOf(s3[1])).equals("10")) {
                    moisturizeSensor = 2;
                }
            } else if (s3.length > 1) {

                if (String.valueOf(s3[1]).equals("0")) {
                    moisturizeSensor = 0;
                } else if (String.valueOf(s3[1]).equals("1")) {
                    moisturizeSensor = 1;
                }
            }
            // The icon follows the same priority as the popup: anti-overflow 1 or 2 first, then
            // moisturizeSensor 0 or 2, and normal otherwise.
            if (antiOverflowSensor == 1) {
                binding.inCw.wvTimeOut.setProgress(90);
                binding.inCw.ivLiquidsSensor.setBackgroundResource(R.drawable.icon_level_sensor_alert);

            } else if (antiOverflowSensor == 2) {
                binding.inCw.ivLiquidsSensor.setBackgroundResource(R.drawable.icon_level_sensor_offline);
            } else {

                if (moisturizeSensor == 0) {
                    binding.inCw.wvTimeOut.setProgress(60);
                    binding.inCw.ivLiquidsSensor.setBackgroundResource(R.drawable.icon_level_sensor_alert);

                } else if (moisturizeSensor == 2) {
                    binding.inCw.ivLiquidsSensor.setBackgroundResource(R.drawable.icon_level_sensor_offline);

                } else {
                    binding.inCw.ivLiquidsSensor.setBackgroundResource(R.drawable.icon_level_sensor_normal);
                }
            }

            // Byte 4 is the waste sensor and is read only when bit 0 is set; otherwise
            // wasteSensorState keeps its last value. For example 3 gives "11", s6[1] is '1' and
            // the state becomes 2.
            String s21 = Integer.toBinaryString(bytes[4]);
            char[] s6 = new StringBuffer(s21.length() == 4 ? "0" + s21 : s21).reverse().toString().toCharArray();

            if (Integer.parseInt(String.valueOf(s6[0])) == 1) {

                if (s6.length > 3) {

                    if ((String.valueOf(s6[4]) + String.valueOf(s6[3])).equals("00")) {
                        wasteSensorState = 0;
                    } else if ((String.valueOf(s6[4]) + String.valueOf(s6[3])).equals("01")) {
                        wasteSensorState = 1;
                    } else if ((String.valueOf(s6[4]) + String.valueOf(s6[3])).equals("10")) {
                        wasteSensorState = 2;
                    } else if ((String.valueOf(s6[4]) + String.valueOf(s6[3])).equals("11")) {
                        if ((String.valueOf(s6[2]) + String.valueOf(s6[1])).equals("00")) {
                        } else if ((String.valueOf(s6[2]) + String.valueOf(s6[1])).equals("01")) {
                        }
                    }

                } else if (s6.length > 2) {
                    if ((String.valueOf(s6[2]) + String.valueOf(s6[1])).equals("10")) {
                        binding.inCw.ivWastSensor.setVisibility(View.GONE);
                    }
                } else if (s6.length > 1) {
                    if (String.valueOf(s6[1]).equals("0")) {
                        wasteSensorState = 1;
                    } else if (String.valueOf(s6[1]).equals("1")) {
                        wasteSensorState = 2;
                    }
                }
            }

            if (wasteSensorState == 0) {
                binding.inCw.ivWastSensor.setBackgroundResource(R.drawable.icon_sensor_normal);
                binding.inCw.ivWastSensor.setVisibility(View.VISIBLE);
            } else if (wasteSensorState == 1) {
                binding.inCw.ivWastSensor.setBackgroundResource(R.drawable.icon_wastewater_sensor_alert);
                binding.inCw.ivWastSensor.setVisibility(View.VISIBLE);
            } else if (wasteSensorState == 2) {
                binding.inCw.ivWastSensor.setBackgroundResource(R.drawable.icon_wastewater_sensor_alert);
                binding.inCw.ivWastSensor.setVisibility(View.VISIBLE);
            }

            // Byte 5 is the discharge pump. Bit 0 clear means stopped (1). With bit 0 set, values
            // of 8 or more are running (2), and "11" in bits 4 and 3 is alert (3). For 4 to 7,
            // "10" is offline (0), while "01" shows the offline icon but keeps the previous code.
            String s22 = Integer.toBinaryString(bytes[5]);
            char[] s7 = new StringBuffer(s22.length() == 4 ? "0" + s22 : s22).reverse().toString().toCharArray();
            if (Integer.parseInt(String.valueOf(s7[0])) == 1) {

                if (s7.length > 3) {
                    wastePumpState = 2;
                    binding.inCw.ivDischargePump.setBackgroundResource(R.drawable.icon_pump_running);
                    if ((String.valueOf(s7[4]) + String.valueOf(s7[3])).equals("00")) {
                    } else if ((String.valueOf(s7[4]) + String.valueOf(s7[3])).equals("01")) {
                    } else if ((String.valueOf(s7[4]) + String.valueOf(s7[3])).equals("10")) {
                    } else if ((String.valueOf(s7[4]) + String.valueOf(s7[3])).equals("11")) {
                        wastePumpState = 3;
                        binding.inCw.ivDischargePump.setBackgroundResource(R.drawable.icon_pump_alert);
                    }

                } else if (s7.length > 2) {
                    if ((String.valueOf(s7[2]) + String.valueOf(s7[1])).equals("10")) {
                        binding.inCw.ivDischargePump.setBackgroundResource(R.drawable.icon_pump_offline);
                        wastePumpState = 0;
                    } else if ((String.valueOf(s7[2]) + String.valueOf(s7[1])).equals("01")) {
                        binding.inCw.ivDischargePump.setBackgroundResource(R.drawable.icon_pump_offline);
                    } else if ((String.valueOf(s7[2]) + String.valueOf(s7[1])).equals("00")) {
                    }
                }
            } else {
                binding.inCw.ivDischargePump.setBackgroundResource(R.drawable.icon_pump_stop);
                wastePumpState = 1;
            }

            // Byte 6 is the salt pump and follows the discharge pattern, except that alert is "10"
            // in bits 4 and 3, and "00" in bits 2 and 1 shows the running icon.
            String s23 = Integer.toBinaryString(bytes[6]);
            char[] s8 = new StringBuffer(s23.length() == 4 ? "0" + s23 : s23).reverse().toString().toCharArray();

            if (Integer.parseInt(String.valueOf(s8[0])) == 1) {

                if (s8.length > 3) {
                    seaPumpState = 2;
                    binding.inCw.ivSaltPump.setBackgroundResource(R.drawable.icon_pump_running);
                    if ((String.valueOf(s8[4]) + String.valueOf(s8[3])).equals("00")) {
                    } else if ((String.valueOf(s8[4]) + String.valueOf(s8[3])).equals("01")) {
                    } else if ((String.valueOf(s8[4]) + String.valueOf(s8[3])).equals("10")) {
                        seaPumpState = 3;
                        binding.inCw.ivSaltPump.setBackgroundResource(R.drawable.icon_pump_alert);
                    } else if ((String.valueOf(s8[4]) + String.valueOf(s8[3])).equals("11")) {
                    }

                } else if (s8.length > 2) {
                    if ((String.valueOf(s8[2]) + String.valueOf(s8[1])).equals("10")) {
                        binding.inCw.ivSaltPump.setBackgroundResource(R.drawable.icon_pump_offline);
                        seaPumpState = 0;
                    } else if ((String.valueOf(s8[2]) + String.valueOf(s8[1])).equals("01")) {
                        binding.inCw.ivSaltPump.setBackgroundResource(R.drawable.icon_pump_offline);
                    } else if ((String.valueOf(s8[2]) + String.valueOf(s8[1])).equals("00")) {
                        binding.inCw.ivSaltPump.setBackgroundResource(R.drawable.icon_pump_running);
                    }
                }
            } else {
                binding.inCw.ivSaltPump.setBackgroundResource(R.drawable.icon_pump_stop);
                seaPumpState = 1;
            }

            // Byte 7 is the fresh pump and follows the same pattern, with alert on "01" in bits 4
            // and 3.
            String s24 = Integer.toBinaryString(bytes[7]);
            char[] s9 = new StringBuffer(s24.length() == 4 ? "0" + s24 : s24).reverse().toString().toCharArray();

            if (Integer.parseInt(String.valueOf(s9[0])) == 1) {

                if (s9.length > 3) {
                    freshPumpState = 2;
                    binding.inCw.ivFreshPump.setBackgroundResource(R.drawable.icon_pump_running);
                    if ((String.valueOf(s9[4]) + String.valueOf(s9[3])).equals("00")) {
                    } else if ((String.valueOf(s9[4]) + String.valueOf(s9[3])).equals("01")) {
                        freshPumpState = 3;
                        binding.inCw.ivFreshPump.setBackgroundResource(R.drawable.icon_pump_alert);

                    } else if ((String.valueOf(s9[4]) + String.valueOf(s9[3])).equals("10")) {
                    } else if ((String.valueOf(s9[4]) + String.valueOf(s9[3])).equals("11")) {
                    }

                } else if (s9.length > 2) {
                    if ((String.valueOf(s9[2]) + String.valueOf(s9[1])).equals("10")) {
                        binding.inCw.ivFreshPump.setBackgroundResource(R.drawable.icon_pump_offline);
                        freshPumpState = 0;
                    } else if ((String.valueOf(s9[2]) + String.valueOf(s9[1])).equals("01")) {
                        binding.inCw.ivFreshPump.setBackgroundResource(R.drawable.icon_pump_offline);
                    } else if ((String.valueOf(s9[2]) + String.valueOf(s9[1])).equals("00")) {
                        binding.inCw.ivFreshPump.setBackgroundResource(R.drawable.icon_pump_running);
                    }
                }
            } else {
                binding.inCw.ivFreshPump.setBackgroundResource(R.drawable.icon_pump_stop);
                freshPumpState = 1;
            }


            // In plan mode the full-status layout is: planSwitch at 9, cycle at 10, week at 11, a
            // date at 13 to 15, entry count at 16, then entries from 17, seven bytes each. Each
            // entry holds the index, hour, minute and four duration bytes, so the second entry's
            // index is at 24 and its duration at 27 to 30.
            workMode = bytes[8];
            if (workMode == 1) {
                binding.inManual.manualBg.setVisibility(View.GONE);
                binding.lineRecycler.setVisibility(View.VISIBLE);
                binding.rlCycle.setVisibility(View.VISIBLE);
                binding.lineExPlan.setVisibility(View.VISIBLE);
                binding.lineBottom.setVisibility(View.VISIBLE);
                binding.progress.setProgress(50);
                binding.tvProgress.setText("");
                // & 0xff reads the byte unsigned, so 254 stays 254 instead of becoming -2 and
                // failing the weekly check.
                cycle_time = bytes[10] & 0xff;
                week = bytes[11];

                if (cycle_time == 254) {
                    binding.tvCycleTime.setText(getString(R.string.cycle_time) + "  " + getString(R.string.weekly));

                    String[] weeks = getResources().getStringArray(R.array.week);
                    // The split result is read as one flag per weekday, and only the first seven
                    // flags are used, so a set flag at i adds weeks[i] and a separator.
                    String week_binary = Utils.reverseOutPut(Integer.toBinaryString(week));
                    String[] split = week_binary.split(",");

                    String s_week = "";
                    for (int i = 0; i < split.length; i++) {
                        if (String.valueOf(split[i]).equals("1") && i < 7) {
                            s_week += weeks[i] + "、";
                        }
                    }
                    // Drops the trailing separator. When no day is set, tvWeek keeps whatever text
                    // it showed before.
                    if (s_week.length() > 1) {
                        binding.tvWeek.setText(s_week.substring(0, s_week.length() - 1));
                    }
                } else {
                    // The singular unit is used for 0 and 1. The next run is the day count from
                    // Utils.timeDifference taken modulo cycle_time: with a cycle of 3 and a
                    // difference of 7 the remainder is 1, so it shows 2 days; a difference of 6
                    // shows today. The zh wording puts the number first, and a cycle of 0 sets no
                    // tvWeek text.
                    String substring = cycle_time > 1 ? getString(R.string._days) : getString(R.string.day);
                    binding.tvCycleTime.setText(getString(R.string.cycle_time) + "  " + getString(R.string.ever) + " " + cycle_time + " " + substring);

                    if (cycle_time == 1) {
                        binding.tvWeek.setText(getString(R.string.today_run_plans));

                    } else if (cycle_time != 0) {
                        // 2000 + bytes[13] is numeric addition, because both operands are numbers,
                        // and only the following + "-" switches to string concatenation.
                        String s2 = Utils.timeDifference(2000 + bytes[13] + "-" + bytes[14] + "-" + bytes[15]);
                        int i = Integer.parseInt(s2) % cycle_time;
                        if (i == 0) {
                            binding.tvWeek.setText(getString(R.string.today_run_plans));
                        } else {
                            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                                binding.tvWeek.setText((cycle_time - i) + getString(R.string._days) + getString(R.string.execute_after));
                            } else {
                                binding.tvWeek.setText(getString(R.string.execute_after) + " " + (cycle_time - i) + " " + getString(R.string._days));
                            }
                        }
                    }
                }


                planSwitch = bytes[9];
                // The field is cleared and refilled rather than replaced, so every reader of list
                // sees the new entries.
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.clear();
                for (int i = 0; i < bytes[16]; i++) {
                    ChangeWaterModel model = new ChangeWaterModel();
                    model.setIndex(bytes[17 + i * 7]);
                    // Zero-padding to two digits, for example 7 to "07", keeps "HH:MM" string
                    // order the same as time order for the sort in onActivityResult.
                    model.setStartHour(bytes[18 + i * 7] < 10 ? "0" + bytes[18 + i * 7] : bytes[18 + i * 7] + "");
                    model.setStartMinute(bytes[19 + i * 7] < 10 ? "0" + bytes[19 + i * 7] : bytes[19 + i * 7] + "");

                    // The four duration bytes are turned into text by Utils.bytesToHexFun2 and
                    // read as base 16, so text "0000012c" gives 300.
                    model.setDuration(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[20 + i * 7], bytes[21 + i * 7], bytes[22 + i * 7], bytes[23 + i * 7]}), 16));
                    model.setSwitch(planSwitch == 1);
                    list.add(model);
                }

                getTotalTime(list);
                mAdapter.addData(list);
                mAdapter.notifyDataSetChanged();
            } else {
                binding.inManual.manualBg.setVisibility(View.VISIBLE);
                binding.lineRecycler.setVisibility(View.GONE);
                binding.rlCycle.setVisibility(View.GONE);
                binding.lineExPlan.setVisibility(View.GONE);
                binding.lineBottom.setVisibility(View.GONE);
                // In manual mode, autoSeawater is at 9, the record count at 10, and records start
                // at 11, eleven bytes each: type, switch, mode, four duration bytes and four
                // remaining bytes. The second record therefore starts at 22.
                autoSeawater = bytes[9];
                for (byte i = 0; i < bytes[10]; i++) {
                    int type = bytes[11 + i * 11];
                    if (type == 0) {
                        waterModel = new ChangeWaterManualModel();
                        waterModel.setIndex(type);
                        waterModel.setSwitch(bytes[12 + i * 11] == 1);
                        waterModel.setMode(bytes[13 + i * 11]);
                        waterModel.setDuration(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[14 + i * 11], bytes[15 + i * 11], bytes[16 + i * 11], bytes[17 + i * 11]}), 16));
                        waterModel.setRemain(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[18 + i * 11], bytes[19 + i * 11], bytes[20 + i * 11], bytes[21 + i * 11]}), 16));

                        dischargeTime = waterModel.getDuration();
                        // This setChecked fires onCheckedChanged, but the isPressed check there
                        // keeps it from sending a command.
                        binding.inManual.cbDischarge.setChecked(waterModel.isSwitch());
                        if (waterModel.isSwitch()) {
                            binding.inManual.cbFresh.setEnabled(false);
                            binding.inManual.cbFresh.setBackgroundResource(R.drawable.manual_btn_add_disabled);
                            // A countdown starts only if none is running, so repeated frames never
                            // restart it. It counts the full duration, not the remaining value
                            // just parsed.
                            if (dischargeTimer == null) {
                                dischargeTimer = new DischargeTimer(dischargeTime * 1000, 1000);
                                dischargeTimer.start();
                            }
                        } else {
                            binding.inManual.cbFresh.setEnabled(true);
                            binding.inManual.cbFresh.setBackgroundResource(R.drawable.selector_wc_add_salt);
                        }
                    } else if (type == 1) {
                        seaModel = new ChangeWaterManualModel();
                        seaModel.setIndex(type);
                        seaModel.setSwitch(bytes[12 + i * 11] == 1);
                        seaModel.setMode(bytes[13 + i * 11]);
                        seaModel.setDuration(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[14 + i * 11], bytes[15 + i * 11], bytes[16 + i * 11], bytes[17 + i * 11]}), 16));
                        seaModel.setRemain(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[18 + i * 11], bytes[19 + i * 11], bytes[20 + i * 11], bytes[21 + i * 11]}), 16));

                        saltTime = seaModel.getDuration();
                        binding.inManual.cbSalt.setChecked(seaModel.isSwitch());
                        if (seaModel.isSwitch()) {
                            binding.inManual.cbFresh.setEnabled(false);
                            binding.inManual.cbFresh.setBackgroundResource(R.drawable.manual_btn_add_disabled);
                            if (saltTimer == null) {
                                saltTimer = new SaltTimer(saltTime * 1000, 1000);
                                saltTimer.start();
                            }
                        } else {
                            binding.inManual.cbFresh.setEnabled(true);
                            binding.inManual.cbFresh.setBackgroundResource(R.drawable.selector_wc_add_salt);
                        }
                    } else if (type == 2) {
                        freshModel = new ChangeWaterManualModel();
                        freshModel.setIndex(type);
                        freshModel.setSwitch(bytes[12 + i * 11] == 1);
                        freshModel.setMode(bytes[13 + i * 11]);
                        freshModel.setDuration(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[14 + i * 11], bytes[15 + i * 11], bytes[16 + i * 11], bytes[17 + i * 11]}), 16));
                        freshModel.setRemain(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[18 + i * 11], bytes[19 + i * 11], bytes[20 + i * 11], bytes[21 + i * 11]}), 16));

                        binding.inManual.cbFresh.setChecked(freshModel.isSwitch());
                        if (freshModel.isSwitch()) {
                            binding.inManual.cbSalt.setEnabled(false);
                            binding.inManual.cbDischarge.setEnabled(false);
                            binding.inManual.cbSalt.setBackgroundResource(R.drawable.manual_btn_add_disabled);
                            binding.inManual.cbDischarge.setBackgroundResource(R.drawable.manual_btn_add_disabled);
                        } else {
                            binding.inManual.cbSalt.setEnabled(true);
                            binding.inManual.cbDischarge.setEnabled(true);
                            binding.inManual.cbSalt.setBackgroundResource(R.drawable.selector_wc_add_salt);
                            binding.inManual.cbDischarge.setBackgroundResource(R.drawable.selector_wc_discharge);
                        }
                    }
                }
            }
        } else if (data.getHeadBytes()[5] == 89 && data.getHeadBytes()[7] == 9) {
//工作模式，0手动 1计划模式
            workMode = bytes[2];
            if (workMode == 1) {
                binding.inManual.manualBg.setVisibility(View.GONE);
                binding.lineRecycler.setVisibility(View.VISIBLE);
                binding.rlCycle.setVisibility(View.VISIBLE);
                binding.lineExPlan.setVisibility(View.VISIBLE);
                binding.lineBottom.setVisibility(View.VISIBLE);
                binding.progress.setProgress(50);
                binding.tvProgress.setText("");
                cycle_time = bytes[4] & 0xff;
                week = bytes[5];

                if (cycle_time == 254) {
                    binding.tvCycleTime.setText(getString(R.string.cycle_time) + "  " + getString(R.string.weekly));

                    String[] weeks = getResources().getStringArray(R.array.week);
                    String week_binary = Utils.reverseOutPut(Integer.toBinaryString(week));
                    String[] split = week_binary.split(",");

                    String s_week = "";
                    for (int i = 0; i < split.length; i++) {
                        if (String.valueOf(split[i]).equals("1") && i < 7) {
                            s_week += weeks[i] + "、";
                        }
                    }
                    if (s_week.length() > 1) {
                        binding.tvWeek.setText(s_week.substring(0, s_week.length() - 1));
                    }
                } else {
                    String substring = cycle_time > 1 ? getString(R.string._days) : getString(R.string.day);
                    binding.tvCycleTime.setText(getString(R.string.cycle_time) + "  " + getString(R.string.ever) + " " + cycle_time + " " + substring);

                    if (cycle_time == 1) {
                        binding.tvWeek.setText(getString(R.string.today_run_plans));

                    } else if (cycle_time != 0) {
                        String s2 = Utils.timeDifference(2000 + bytes[7] + "-" + bytes[8] + "-" + bytes[9]);
                        int i = Integer.parseInt(s2) % cycle_time;
                        if (i == 0) {
                            binding.tvWeek.setText(getString(R.string.today_run_plans));
                        } else {
                            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                                binding.tvWeek.setText((cycle_time - i) + getString(R.string._days) + getString(R.string.execute_after));
                            } else {
                                binding.tvWeek.setText(getString(R.string.execute_after) + " " + (cycle_time - i) + " " + getString(R.string._days));
                            }
                        }
                    }
                }


                planSwitch = bytes[3];
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.clear();
                for (int i = 0; i < bytes[10]; i++) {
                    ChangeWaterModel model = new ChangeWaterModel();
                    model.setIndex(bytes[11 + i * 7]);
                    model.setStartHour(bytes[12 + i * 7] < 10 ? "0" + bytes[12 + i * 7] : bytes[12 + i * 7] + "");
                    model.setStartMinute(bytes[13 + i * 7] < 10 ? "0" + bytes[13 + i * 7] : bytes[13 + i * 7] + "");

                    model.setDuration(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[14 + i * 7], bytes[15 + i * 7], bytes[16 + i * 7], bytes[17 + i * 7]}), 16));
                    model.setSwitch(planSwitch == 1);
                    list.add(model);
                }

                getTotalTime(list);
                mAdapter.addData(list);
                mAdapter.notifyDataSetChanged();
            } else {
                binding.inManual.manualBg.setVisibility(View.VISIBLE);
                binding.lineRecycler.setVisibility(View.GONE);
                binding.rlCycle.setVisibility(View.GONE);
                binding.lineExPlan.setVisibility(View.GONE);
                binding.lineBottom.setVisibility(View.GONE);
                binding.progress.setProgress(0);
                binding.tvProgress.setText(getString(R.string.x2sr_manual_exchange));
                autoSeawater = bytes[3];
                for (byte i = 0; i < bytes[4]; i++) {
                    int type = bytes[5 + i * 11];
                    if (type == 0) {
                        waterModel = new ChangeWaterManualModel();
                        waterModel.setIndex(type);
                        waterModel.setSwitch(bytes[6 + i * 11] == 1);
                        waterModel.setMode(bytes[7 + i * 11]);
                        waterModel.setDuration(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[8 + i * 11], bytes[9 + i * 11], bytes[10 + i * 11], bytes[11 + i * 11]}), 16));
                        waterModel.setRemain(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[12 + i * 11], bytes[13 + i * 11], bytes[14 + i * 11], bytes[15 + i * 11]}), 16));

                        dischargeTime = waterModel.getDuration();
                        if (waterModel.isSwitch()) {
                            binding.inManual.cbFresh.setEnabled(false);
                            binding.inManual.cbFresh.setBackgroundResource(R.drawable.manual_btn_add_disabled);
                            if (dischargeTimer == null) {
                                dischargeTimer = new DischargeTimer(dischargeTime * 1000, 1000);
                                dischargeTimer.start();
                            }
                        } else {
                            binding.inManual.cbFresh.setEnabled(true);
                            binding.inManual.cbFresh.setBackgroundResource(R.drawable.selector_wc_add_salt);
                        }
                    } else if (type == 1) {
                        seaModel = new ChangeWaterManualModel();
                        seaModel.setIndex(type);
                        seaModel.setSwitch(bytes[6 + i * 11] == 1);
                        seaModel.setMode(bytes[7 + i * 11]);
                        seaModel.setDuration(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[8 + i * 11], bytes[9 + i * 11], bytes[10 + i * 11], bytes[11 + i * 11]}), 16));
                        seaModel.setRemain(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[12 + i * 11], bytes[13 + i * 11], bytes[14 + i * 11], bytes[15 + i * 11]}), 16));

                        saltTime = seaModel.getDuration();
                        if (seaModel.isSwitch()) {
                            binding.inManual.cbFresh.setEnabled(false);
                            binding.inManual.cbFresh.setBackgroundResource(R.drawable.manual_btn_add_disabled);
                            if (saltTimer == null) {
                                saltTimer = new SaltTimer(saltTime * 1000, 1000);
                                saltTimer.start();
                            }
                        } else {
                            binding.inManual.cbFresh.setEnabled(true);
                            binding.inManual.cbFresh.setBackgroundResource(R.drawable.selector_wc_add_salt);
                        }
                    } else if (type == 2) {
                        freshModel = new ChangeWaterManualModel();
                        freshModel.setIndex(type);
                        freshModel.setSwitch(bytes[6 + i * 11] == 1);
                        freshModel.setMode(bytes[7 + i * 11]);
                        freshModel.setDuration(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[8 + i * 11], bytes[9 + i * 11], bytes[10 + i * 11], bytes[11 + i * 11]}), 16));
                        freshModel.setRemain(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[12 + i * 11], bytes[13 + i * 11], bytes[14 + i * 11], bytes[15 + i * 11]}), 16));

                        if (freshModel.isSwitch()) {
                            binding.inManual.cbSalt.setEnabled(false);
                            binding.inManual.cbDischarge.setEnabled(false);
                            binding.inManual.cbSalt.setBackgroundResource(R.drawable.manual_btn_add_disabled);
                            binding.inManual.cbDischarge.setBackgroundResource(R.drawable.manual_btn_add_disabled);
                        } else {
                            binding.inManual.cbSalt.setEnabled(true);
                            binding.inManual.cbDischarge.setEnabled(true);
                            binding.inManual.cbSalt.setBackgroundResource(R.drawable.selector_wc_add_salt);
                            binding.inManual.cbDischarge.setBackgroundResource(R.drawable.selector_wc_discharge);
                        }
                    }
                }
            }
        } else if (data.getHeadBytes()[5] == 89 && data.getHeadBytes()[7] == 5) {
            // planSwitch was already set when the switch dialog was answered; this frame copies it
            // into every entry and redraws.
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSwitch(planSwitch == 1);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else if (data.getHeadBytes()[5] == 89 && data.getHeadBytes()[7] == 11) {
            // Starts the countdown for the pump recorded in pumpIndex, but only while its box is
            // still checked. If the user has unchecked it by then, nothing starts.
            if (pumpIndex == 0 && binding.inManual.cbDischarge.isChecked()) {
                binding.inManual.cbFresh.setEnabled(false);
                binding.inManual.cbFresh.setBackgroundResource(R.drawable.manual_btn_add_disabled);
                dischargeTimer = new DischargeTimer(dischargeTime * 1000, 1000);
                dischargeTimer.start();
            } else if (pumpIndex == 1 && binding.inManual.cbSalt.isChecked()) {
                binding.inManual.cbFresh.setEnabled(false);
                binding.inManual.cbFresh.setBackgroundResource(R.drawable.manual_btn_add_disabled);
                saltTimer = new SaltTimer(saltTime * 1000, 1000);
                saltTimer.start();
            } else if (pumpIndex == 2) {
                if (binding.inManual.cbFresh.isChecked()) {
                } else {
                }
            }
        }
        // Runs after every frame, so the 5-second progress dialogs close as soon as any frame
        // arrives.
        dismissProgressDialog();
    }

    /**
     * Counts down dischargeTime seconds in 1-second ticks into tvDisS.
     */
    private class DischargeTimer extends CountDownTimer {
        public DischargeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 19500 ms shows 19.
            binding.inManual.tvDisS.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            // The field is cleared first so that both the salt check below and later frames can
            // start fresh countdowns.
            dischargeTimer = null;
            binding.inManual.tvDisS.setText(dischargeTime + "");
            // With autoSeawater 1 the salt countdown starts here in the app only, because no
            // command is sent, and fresh stays disabled. Otherwise fresh is enabled again.
            if (autoSeawater == 1) {
                if (saltTimer == null) {
                    saltTimer = new SaltTimer(saltTime * 1000, 1000);
                    saltTimer.start();
                }
            } else {
                binding.inManual.cbFresh.setEnabled(true);
                binding.inManual.cbFresh.setBackgroundResource(R.drawable.selector_wc_add_salt);
                binding.inManual.cbFresh.setChecked(false);
            }
            // setChecked runs without a touch, so onCheckedChanged returns at its isPressed check
            // and no stop command is sent.
            binding.inManual.cbDischarge.setChecked(false);

        }
    }

    /**
     * Counts down saltTime seconds in 1-second ticks into tvSaltS.
     */
    private class SaltTimer extends CountDownTimer {
        public SaltTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.inManual.tvSaltS.setText(millisUntilFinished / 1000 + "");
        }

        @Override
        public void onFinish() {
            saltTimer = null;
            binding.inManual.tvSaltS.setText(saltTime + "");
            binding.inManual.cbSalt.setChecked(false);
            // Fresh is enabled again only when discharge is not also checked, keeping fresh
            // exclusive from the other two pumps.
            if (!binding.inManual.cbDischarge.isChecked()) {
                binding.inManual.cbFresh.setEnabled(true);
                binding.inManual.cbFresh.setBackgroundResource(R.drawable.selector_wc_add_salt);
                binding.inManual.cbFresh.setChecked(false);
            }


        }
    }


    /**
     * Adds up the durations as seconds and shows minutes: 90 and 150 give 240, and 240 / 60 is 4,
     * formatted by Utils.keep2 with "min" appended. An empty list shows 0; a null list shows
     * blank.
     */
    private void getTotalTime(List<ChangeWaterModel> models) {
        if (models != null) {
            float total = 0;
            for (ChangeWaterModel model : models) {
                total += model.getDuration();
            }
            binding.tvTotalMin.setText(Utils.keep2(total / 60f) + "min");
        } else {
            binding.tvTotalMin.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled child screen changes nothing
        // here.
        if (resultCode == RESULT_OK) {
            // 369 covers new plans, quick add and cycle changes. The list is rebuilt from the
            // device, with a progress dialog that a frame or the 5-second delay closes.
            if (requestCode == 369) {
                showProgressDialog(this, 0);
                dismissDelayDialog(5000);
                commParams(Utils.sendData("09", "01", 0), bean.getIotId());
            } else if (requestCode == 368) {
                // 368 returns either an edited model, marked by "edit", or the slot index of a
                // deleted plan.
                boolean isEdit = data.getBooleanExtra("edit", false);
                if (list != null) {
                    if (isEdit) {
                        //编辑后返回
                        ChangeWaterModel model = (ChangeWaterModel) data.getSerializableExtra("model");
                        if (model != null) {
                            for (int i = 0; i < list.size(); i++) {
                                if (model.getIndex() == list.get(i).getIndex()) {
                                    list.set(i, model);
                                }
                            }
                            // The list is sorted again because the edited start time may move the
                            // entry. The zero-padded "HH:MM" text sorts the same as the times.
                            Collections.sort(list, (o1, o2) -> (o1.getStartHour() + ":" + o1.getStartMinute()).compareTo(o2.getStartHour() + ":" + o2.getStartMinute()));
                        }
                    } else {
                        //删除后返回
                        int planIndex = data.getIntExtra("planIndex", -1);
                        // Removal goes through the iterator, because list.remove inside a for-each
                        // loop would throw ConcurrentModificationException.
                        for (Iterator<ChangeWaterModel> it = list.iterator(); it.hasNext(); ) {
                            ChangeWaterModel model = it.next();
                            if (planIndex == model.getIndex()) {
                                it.remove();
                            }
                        }
                    }
                    getTotalTime(list);

                    mAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 367) {
                // Missing extras fall back to 0, which gives autoSeawater off and a discharge time
                // of 0.
                autoSeawater = data.getIntExtra("autoSeawater", 0);
                dischargeTime = data.getLongExtra("dischargeTime", 0);
            }else if (requestCode == 366) {
                // saltTime follows the returned model's duration, so the next salt command and
                // countdown use it.
                seaModel=(ChangeWaterManualModel)data.getSerializableExtra("seaModel");
                saltTime = seaModel.getDuration();
             }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with registerListener in onStart.
        unChannel();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks after the views are gone. onFinish is not called here, so
        // no checkbox is unchecked and no salt countdown is chained.
        if (dischargeTimer != null) {
            dischargeTimer.cancel();
            dischargeTimer = null;
        }
        if (saltTimer != null) {
            saltTimer.cancel();
            saltTimer = null;
        }
    }
}
