/*
 * Shows and edits a water-change plan for one pump device: twelve two-hour start slots, the volume
 * changed per plan, the tank volume, and a day-interval or weekly cycle. Each edit and each
 * refresh is sent as a hex command string through common() to the cloud property-set endpoint. The
 * device's replies come back through originalData(), which updates the shared fields (mList,
 * allVolume, cylinderVolume, flow1/flow2, singletime, cycleParam, weekCycle). Those fields then
 * feed change(), which checks slots for overlapping run times, and setTimeState(), which paints
 * the slot circles and the next-run summary. Results from the plan editor and the cycle editor
 * return through onActivityResult() and go through the same change()/setTimeState() pass.
 */
package com.sysato.remoteAbroad.main.plan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.X2sChangePlanFragmentBinding;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.main.x2s.CWTimeSetNewActivity;
import com.sysato.remoteAbroad.main.x2s.ChangeWaterCheckActivity;
import com.sysato.remoteAbroad.main.x2s.CycleWeeklyActivity;
import com.sysato.remoteAbroad.main.x2s.HydrationFuncActivity;
import com.sysato.remoteAbroad.main.x2s.PlanAlarmProblemActivity;
import com.sysato.remoteAbroad.model.OnX2SAbnormal;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.X2SCWTimeSet;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.AlarmDialog;
import com.sysato.remoteAbroad.view.CycleModelDialog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class X2sChangePlanFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code for the plan editor started by toSetPlanAct(); onActivityResult() matches on it
     * to read back the slot list.
     */
    private static final int TO_CWTIMER_SET_ACT = 114;
    private Context mContext;
    private X2sChangePlanFragmentBinding binding;
    /**
     * One-decimal formatter used both for display text and for values that are parsed back with
     * Float.parseFloat; onCreate forces '.' as its separator.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * Per-slot run time. It is read from the status reply and recomputed from volume and flow
     * after edits; setTimeState passes it to Utils.verIsCurrentTime.
     */
    private long singletime;
    /**
     * Cycle value: a day count when weekCycle is 1, a value passed to Utils.week/Utils.weekDays
     * when weekCycle is 2. Zero in weekly mode shows the "none" text.
     */
    private int cycleParam;
    /**
     * Cycle mode taken from the status reply or the cycle editor. The code handles only 1 (day
     * interval) and 2 (weekly); other values leave the cycle labels unchanged.
     */
    private int weekCycle;
    /**
     * Day count from Utils.getDays on the device's plan date. getNextDay uses it with cycleParam
     * to work out how many days remain until the next change.
     */
    private int timerange;
    /**
     * 1 when either status byte 24 or 25 is non-zero, else 0; setTimeState uses it to choose
     * between the running and idle summaries.
     */
    private int runState;

    /**
     * Twelve slot circles in display order. Index i matches times[i] and mList.get(i), so index 0
     * is the 00:00 slot.
     */
    private TextView[] textViews;
    /**
     * Start label for each slot, index-aligned with textViews; setTimeState copies one of these
     * into the run-time text.
     */
    private String[] times;
    private long allVolume;//更换水量
    private long cylinderVolume;//圆桶容量
    // 1累计 0交替
    private int changeMode;
    /**
     * Change volume as a percentage of tank volume, rounded to one decimal. For example, 1500 over
     * 10000 gives 15.0.
     */
    private float scale;
    /**
     * Number of enabled slots counted by the last setTimeState run. The change-check button
     * divides allVolume by it.
     */
    private int checkChangeWaterNum;

    /**
     * Flow values for the two pumps, read from the status body. Each run-time formula divides by
     * them, so every path checks them for zero before dividing.
     */
    private float flow1 = 0;

    private float flow2 = 0;

    private OptionsPickerView optionsPickerView1;

    private Animation rotate;

    private CycleModelDialog cycleDialog;

    /**
     * Set by change() when an enabled slot's run time overlaps another enabled slot; it is cleared
     * again in the same call after the plan is reset.
     */
    private boolean planConflict;

    public static X2sChangePlanFragment newInstance() {
        return new X2sChangePlanFragment();
    }

    private CommonDialog timeDialog;
    private DeviceInfoBean bean;
    /**
     * Slot start hours 0, 2, … 22. planChange receives these and halves them, so position / 2 is
     * the slot index again.
     */
    private List<Integer> lists;
    /**
     * One entry per slot, built by change() and passed to the plan editor. It stays null until
     * change() has run once.
     */
    private List<X2SCWTimeSet> cwTime;
    /**
     * Twelve slot flags (1 on, 0 off), index 0 being the 00:00 slot. Several methods call get(i)
     * for i up to 11, so they need all twelve entries.
     */
    private List<Integer> mList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Fixes the decimal separator to '.'. Values formatted here are parsed back with
        // Float.parseFloat and Double.parseDouble, and those expect a dot in every locale.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        rotate = AnimationUtils.loadAnimation(mContext,
                R.anim.rotate_anim);
        // The twelve even hours; change() pairs lists.get(i) with mList.get(i), so the order must
        // match the slot order.
        lists = new ArrayList<>();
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.x2s_change_plan_fragment, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // The order of this array defines the slot index used by mList and times. Reordering it
        // would paint flags on the wrong circles.
        textViews = new TextView[]{binding.time00Txt,
                binding.time02Txt, binding.time04Txt, binding.time06Txt,
                binding.time08Txt, binding.time10Txt, binding.time12Txt,
                binding.time14Txt, binding.time16Txt, binding.time18Txt,
                binding.time20Txt, binding.time22Txt};
        times = new String[]{"00:00", "02:00", "04:00", "06:00",
                "08:00", "10:00", "12:00", "14:00", "16:00",
                "18:00", "20:00", "22:00"};
        binding.refresh.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        binding.refresh.setDistanceToTriggerSync(300);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        binding.refresh.setProgressViewEndTarget(true, 100);
        // Pull-to-refresh does not wait for a device answer: it always clears the spinner after a
        // fixed three-second pause, through mHandler.
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pause runs on a plain background thread so the UI thread is not blocked. The
                // view work is posted back through mHandler, because views must not be touched
                // from this thread.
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
        initEvents();
    }

    /**
     * Handles message 1 from the refresh thread on the looper of the thread that built the
     * fragment. It resets the sensor text to normal, asks the device for status again and stops
     * the spinner.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                binding.tvSensor.setText(mActivity.getString(R.string.x2s_water_normal));
                binding.tvSensor.setTextColor(mActivity.getResources().getColor(R.color.color_888888));
                // Sends the same status query as initData; the reply arrives later through
                // originalData.
                common(Utils.sendData("08", "19", 0));
                binding.refresh.setRefreshing(false);
            }
            return false;
        }
    });

    private void initEvents() {
        binding.time00Txt.setOnClickListener(this);
        binding.time02Txt.setOnClickListener(this);
        binding.time04Txt.setOnClickListener(this);
        binding.time06Txt.setOnClickListener(this);
        binding.time08Txt.setOnClickListener(this);
        binding.time10Txt.setOnClickListener(this);
        binding.time12Txt.setOnClickListener(this);
        binding.time14Txt.setOnClickListener(this);
        binding.time16Txt.setOnClickListener(this);
        binding.time18Txt.setOnClickListener(this);
        binding.time20Txt.setOnClickListener(this);
        binding.time22Txt.setOnClickListener(this);
        binding.changeWaterScaleTxt1.setOnClickListener(this);
        binding.changeWaterScaleTxt.setOnClickListener(this);
        binding.changeWaterAmountTxt1.setOnClickListener(this);
        binding.changeWaterAmountTxt.setOnClickListener(this);
        binding.cylinderVolumeTxt1.setOnClickListener(this);
        binding.cylinderVolumeTxt.setOnClickListener(this);
        binding.changeWaterCycleTxt1.setOnClickListener(this);
        binding.changeWaterCycleTxt.setOnClickListener(this);
        binding.lineCheck.setOnClickListener(this);
        binding.circleImg.setAnimation(rotate);
        initData();
    }

    private void initData() {
        // The device bean supplies the title and the iotId; every request in this class reads
        // bean.getIotId(), so it must be set before any send.
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.title.setTitle(bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
        showProgressDialog(getActivity(), 0);
        registerListener();
        // Initial status query. Its reply (head byte 7 equal to 0x19) fills every plan field;
        // until then mList is empty and setTimeState returns early.
        common(Utils.sendData("08", "19", 0));
        dismissDelayDialog(3000);
        // Reads the device's stored ProvinceCode, which may close the screen or write a new code;
        // see getGroupName.
        getGroupName();
    }

    @Override
    public void onStart() {
        super.onStart();
        // registerListener is called again on each start, and also from initData and
        // onActivityResult.
        registerListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time00_txt:
            case R.id.time02_txt:
            case R.id.time04_txt:
            case R.id.time06_txt:
            case R.id.time08_txt:
            case R.id.time10_txt:
            case R.id.time12_txt:
            case R.id.time14_txt:
            case R.id.time16_txt:
            case R.id.time18_txt:
            case R.id.time20_txt:
            case R.id.time22_txt:
                toSetPlanAct();
                break;
            case R.id.change_water_scale_txt:
            case R.id.change_water_scale_txt1:
                setChangeWaterScale();
                break;
            case R.id.change_water_amount_txt:
            case R.id.change_water_amount_txt1:
                setChangeWaterAmount();
                break;
            case R.id.cylinder_volume_txt:
            case R.id.cylinder_volume_txt1:
                setCylinderVolume();
                break;
            case R.id.change_water_cycle_txt:
            case R.id.change_water_cycle_txt1:
                // The dialog is created once and reused. onActivityResult for request 103 sets it
                // back to null so the next tap builds a fresh one.
                if (cycleDialog == null)
                    cycleDialog = new CycleModelDialog(getActivity());
                cycleDialog.show();
                // Highlights the current mode: day label blue for weekCycle 1, week label blue for
                // 2. For any other value the colours stay as they were.
                if (weekCycle == 1) {
                    cycleDialog.setDayTxtColor(getResources().getColor(R.color.color_00AFFF));
                    cycleDialog.setWeekTxtColor(getResources().getColor(R.color.color_333333));
                } else if (weekCycle == 2) {
                    cycleDialog.setWeekTxtColor(getResources().getColor(R.color.color_00AFFF));
                    cycleDialog.setDayTxtColor(getResources().getColor(R.color.color_333333));
                }
                cycleDialog.setDayTxt(String.format(getString(R.string.few_day), cycleParam));
                cycleDialog.setWeekTxt(Utils.week(cycleParam));

                // Both choices open the same cycle editor with request code 103 and differ only in
                // the "mode" extra (0 day, 1 week). The result is read in onActivityResult.
                cycleDialog.setLineDayListener(v1 -> {
                    startActivityForResult(new Intent(mContext, CycleWeeklyActivity.class)
                            .putExtra("week", cycleParam)
                            .putExtra("mode", 0), 103);
                    cycleDialog.dismiss();
                });
                cycleDialog.setLineWeekListener(v1 -> {
                    startActivityForResult(new Intent(mContext, CycleWeeklyActivity.class)
                            .putExtra("week", cycleParam)
                            .putExtra("mode", 1), 103);
                    cycleDialog.dismiss();
                });
                break;
            case R.id.line_check:
                // With no change volume there is nothing to check, so the tap is ignored.
                if (allVolume == 0) return;
                // Integer division by the enabled-slot count from the last setTimeState. For
                // example, 1200 over 4 slots gives 300 per change.
                long singeVol = allVolume / checkChangeWaterNum;//换水验证单次更换水量
                Intent intent = new Intent(getActivity(), ChangeWaterCheckActivity.class);
                // Each time is the single volume divided by a pump flow, times 60. For example,
                // 300 / 50 × 60 gives 360 for the left pump.
                startActivity(intent.putExtra("leftTime", singeVol / flow1 * 60).putExtra("rightTime", singeVol / flow2 * 60).putExtra("singePlan", singeVol));

                break;
        }
    }

    @Override
    protected void originalData(OriginalData data) {
        String s;
        byte[] bytes;
        // Body byte 1 is checked before the head type on every reply. Values 1–3 show a limit
        // message and restore the fields from the visible text through resetView, which drops an
        // edit the device refused.
        if (data.getBodyBytes()[1] == (byte) 0x01) {
            Utils.show(getString(R.string.single_change_water_time_beyond));
            resetView();
            return;
        } else if (data.getBodyBytes()[1] == (byte) 0x02) {
            Utils.show(getString(R.string.single_change_water_time_beyond2));
            resetView();
            return;
        }else if (data.getBodyBytes()[1] == (byte) 0x03) {
            Utils.show(getString(R.string.single_change_water_time_beyond3));
            resetView();
            return;
        }
        // This reply carries the full plan. Its body is read at fixed offsets below, and every
        // other branch relies on the fields it fills.
        if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == (byte) 0x19) {
            bytes = data.getBodyBytes();
            // The status body must hold at least 39 bytes before anything is read.
            if (bytes.length < 39) return;

            // Builds a "yyyy-MM-dd" string: the year byte is added to 2000, and month and day are
            // zero-padded to two digits (3 becomes "03").
            s = "" + (2000 + bytes[16]);
            if (bytes[17] < 10) {
                s += "-0" + bytes[17];
            } else {
                s += "-" + bytes[17];
            }
            if (bytes[18] < 10) {
                s += "-0" + bytes[18];
            } else {
                s += "-" + bytes[18];
            }
            // The day count from Utils.getDays is what getNextDay reduces modulo cycleParam.
            timerange = Utils.getDays(s);
            //时间R3R2R1R0
            singletime = Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[10], bytes[11], bytes[12], bytes[13]}), 16);
            // Bytes 26–29 and 30–33 are two unsigned 32-bit flow values for the two pumps, stored
            // as floats for the run-time formulas.
            flow1 = (float) Utils.getUnsigned32(bytes[26], bytes[27], bytes[28], bytes[29]);
            flow2 = (float) Utils.getUnsigned32(bytes[30], bytes[31], bytes[32], bytes[33]);
            // Byte 15 holds the cycle value. The label is written here and then overwritten below
            // once byte 14 gives the mode.
            cycleParam = bytes[15];
            binding.changeWaterCycleTxt.setText(cycleParam + "");
            // runState is 1 when either byte 24 or byte 25 is non-zero.
            if (bytes[24] == 0 && bytes[25] == 0) {
                runState = 0;
            } else {
                runState = 1;
            }
            // Alarm bytes are checked in order 34, 35, 36, 37 and only the first non-zero one is
            // reported. Byte 37 goes to the external listener only if one is set, and shows no
            // dialog here.
            if (bytes[34] != (byte) 0x00) {
                getX2Abnormal(-1, bytes[34]);
            } else if (bytes[35] != (byte) 0x00) {
                getX2Abnormal(0, bytes[35]);
            } else if (bytes[36] != (byte) 0x00) {
                getX2Abnormal(1, bytes[36]);
            } else if (bytes[37] != (byte) 0x00) {
                if (onX2SAbnormal != null)
                    onX2SAbnormal.result(2, bytes[37]);
            }
            // Byte 38 is stored in a global on MyApplication so other screens can read it.
            MyApplication.checkSwitch = bytes[38];
            //计划序号
            long plan = Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[19], bytes[20], bytes[21], bytes[22]}), 16);
            // Plan value zero means no slot is enabled, so the change-check entry is hidden.
            // Nothing here shows it again; onActivityResult does that.
            if (plan == 0) {
                binding.lineCheck.setVisibility(View.GONE);
            }
            // The converted plan string is forced to exactly twelve characters: short strings get
            // leading zeros, and long ones keep their last twelve characters.
            s = Utils.changeBase((int) plan);
            if (s.length() < 12) {
                int i = 12 - s.length();
                for (int j = 0; j < i; j++) {
                    s = "0" + s;
                }
            } else if (s.length() > 12) {
                //截取12个数字
                s = s.substring((s.length() - 12));
            }
            // Reads the twelve characters from right to left, so the last character is slot 0. For
            // example, "000000000101" gives slot 0 = 1, slot 1 = 0, slot 2 = 1, and the rest 0.
            mList.clear();
            for (int i = 0; i < 12; i++) {
                mList.add(Integer.parseInt(s.substring(11 - i, 12 - i)));
            }
            //更换水量
            allVolume = Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[6], bytes[7], bytes[8], bytes[9]}), 16);
            //桶装容量
            cylinderVolume = Long.valueOf(Utils.bytesToHexFun2(new byte[]{bytes[2], bytes[3], bytes[4], bytes[5]}), 16);
            // Byte 23 picks how run time is computed after edits: in mode 1 both pump times are
            // added, otherwise a single flow is used.
            changeMode = bytes[23];
            // A zero tank volume gives a scale of 0 rather than a division by zero. Otherwise 1500
            // over 10000 gives 15.0.
            scale = cylinderVolume == 0 ? 0 : Float.parseFloat(decimalFormat.format(allVolume * 100.0 / cylinderVolume));
            binding.changeWaterAmountTxt.setText(decimalFormat.format(allVolume / 1000.0) + "L");
            binding.cylinderVolumeTxt.setText(decimalFormat.format(cylinderVolume / 1000.0) + "L");
            binding.changeWaterScaleTxt.setText(decimalFormat.format(allVolume * 100.0 / cylinderVolume) + "%");
            binding.changeWaterCycleTxt.setText(cycleParam + "");
            // Byte 14 chooses the cycle display: weekly mode shows week names, or "none" when
            // cycleParam is 0.
            weekCycle = bytes[14];
            if (weekCycle == 1) {
                binding.changeWaterCycleTxt1.setText(getString(R.string.change_water_cycle_));
                binding.changeWaterCycleTxt.setText(cycleParam + "");
            } else if (weekCycle == 2) {
                if (cycleParam == 0) {
                    binding.changeWaterCycleTxt.setText(getString(R.string.x2s_none));
                } else {
                    binding.changeWaterCycleTxt.setText(Utils.week(cycleParam));
                    binding.changeWaterCycleTxt1.setText(getString(R.string.change_water_cycle_day));
                }
            }
            // change() must run before setTimeState(), because it may reset mList to slot 0 only
            // when two slots overlap, and setTimeState paints from mList.
            change();
            setTimeState();
            // When time sync is on, this asks the device for its clock; the answer is handled in
            // the 0x50/0x02 branch below.
            if (DeviceHomeActivity.isTimeSync)
                setArgsOrSync(Utils.sendData("00", "02", 0), bean.getIotId());
        } else if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == (byte) 0x1a) {
            // Reply to the tank-volume command (code "1a" in setCylinderVolume). cylinderVolume
            // and scale were already set locally before sending, so this only shows them and
            // recomputes run time.
            Utils.show(getString(R.string.success));
            binding.cylinderVolumeTxt.setText(decimalFormat.format(cylinderVolume / 1000.0) + "L");
            binding.changeWaterScaleTxt.setText(scale + "%");
            // Without a parsed plan there are no slot counts to divide by, so run time is kept as
            // it was.
            if (mList.size() > 0) {
                if (changeMode == 1) {
                    if (flow1 != 0 && flow2 != 0) {
                        // In mode 1, both pumps run per slot and their times add. Otherwise only
                        // one flow is used: flow1 when it is the smaller non-zero flow, else
                        // flow2. The volume per slot is allVolume over the enabled slots using
                        // integer division. For example, with 12 enabled slots, 1500 / 12 = 125,
                        // and 125 × 60000 / 50 = 150000.
                        singletime = (long) ((allVolume / enabledSlots()) * 60L * 1000L / flow1) + (long) (allVolume / enabledSlots() * 60L * 1000L / flow2);
                    }
                } else {
                    if (flow1 < flow2 && flow1 != 0) {
                        singletime = (long) (allVolume / enabledSlots() * 60L * 1000L / flow1);
                    } else if (flow2 != 0) {
                        singletime = (long) (allVolume / enabledSlots() * 60L * 1000L / flow2);
                    }

                }
            }
            setTimeState();

        } else if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == (byte) 0x1b) {
            // Reply to the change-volume command (code "1b" in setChangeWaterScale and
            // setChangeWaterAmount). It uses the same run-time formulas as the tank-volume reply,
            // then re-checks overlaps with change().
            Utils.show(getString(R.string.success));
            binding.changeWaterAmountTxt.setText(decimalFormat.format(allVolume / 1000.0) + "L");
            binding.changeWaterScaleTxt.setText(scale + "%");
            if (mList.size() > 0) {
                if (changeMode == 1) {
                    if (flow1 != 0 && flow2 != 0) {
                        singletime = (long) ((allVolume / enabledSlots()) * 60L * 1000L / flow1) + (long) ((allVolume / enabledSlots()) * 60L * 1000L / flow2);
                    }
                } else {
                    if (flow1 < flow2 && flow1 != 0) {
                        singletime = (long) ((allVolume / enabledSlots()) * 60L * 1000L / flow1);
                    } else if (flow2 != 0) {
                        singletime = (long) ((allVolume / enabledSlots()) * 60L * 1000L / flow2);
                    }
                }
            }
            change();
            setTimeState();
        } else if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == (byte) 0x21) {
            // Reply to the cycle command (code "21"). The labels follow weekCycle just as in the
            // status branch.
            Utils.show(getString(R.string.success));
            if (weekCycle == 1) {
                binding.changeWaterCycleTxt1.setText(getString(R.string.change_water_cycle_));
                binding.changeWaterCycleTxt.setText(cycleParam + "");
            } else if (weekCycle == 2) {
                if (cycleParam == 0) {
                    binding.changeWaterCycleTxt.setText(getString(R.string.x2s_none));
                } else {
                    binding.changeWaterCycleTxt.setText(Utils.week(cycleParam));
                    binding.changeWaterCycleTxt1.setText(getString(R.string.change_water_cycle_day));
                }

            }
            // With timerange at 0, getNextDay returns 0, so the summary treats today as a change
            // day until the next status reply.
            timerange = 0;
            setTimeState();
        } else if ((data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == (byte) 0x25)) {
            //不处理
        } else if (data.getHeadBytes()[5] == 0x50 && data.getHeadBytes()[7] == (byte) 0x02) {
            // Device clock bytes 2–7 become "yyyy-MM-dd HH:mm:ss". The year byte is added to 2000
            // and each field below 10 gets a leading zero.
            bytes = data.getBodyBytes();
            s = 2000 + bytes[2] + "-" + (bytes[3] < 10 ? "0" + bytes[3] : bytes[3]) + "-" + (bytes[4] < 10 ? "0" + bytes[4] : bytes[4]) + " " +
                    (bytes[5] < 10 ? "0" + bytes[5] : bytes[5]) + ":" + (bytes[6] < 10 ? "0" + bytes[6] : bytes[6]) + ":" + (bytes[7] < 10 ? "0" + bytes[7] : bytes[7]);
            // Absolute difference in milliseconds between the phone clock and the device clock.
            // Anything over 10 000 ms shows the sync dialog.
            long delay = Math.abs(Utils.dateToStamp(Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss")) - Utils.dateToStamp(s));
            if (delay > 10 * 1000) {
                CommonDialog dialog = new CommonDialog(getActivity());
                dialog.setTitle(getString(R.string.time_error));
                dialog.setInputVis(View.GONE);
                dialog.setContentVis(View.VISIBLE);
                dialog.setContent(getString(R.string.time_inconsistent));
                dialog.setOkText(getString(R.string.time_sync));
                dialog.show();
                // Cancelling turns the global sync flag off, so later status replies stop asking
                // for the device clock.
                dialog.setOnCancelListener((View.OnClickListener) v -> {
                    DeviceHomeActivity.isTimeSync = false;
                    dialog.dismiss();
                });
                dialog.setOnClickListener(v -> {
                    // Sends command "00"/"01" with a 6-byte payload, followed by the phone's
                    // current time in hex from Utils.getDateToHex.
                    setArgsOrSync(Utils.sendData("00", "01", 6) + Utils.getDateToHex(Utils.getCurrentTime("yyyy.MM.dd HH:mm:ss")), bean.getIotId());
                    dialog.dismiss();
                });
            }
        }

    }

    /**
     * Restores the fields from the visible labels after a rejected edit. For example, "1.5L"
     * parses to 1.5 and becomes 1500. The labels must hold plain numbers once "L" is removed.
     */
    private void resetView() {
        scale = Float.parseFloat(decimalFormat.format(Double.parseDouble(binding.changeWaterAmountTxt.getText().toString().replace("L", "")) * 100.0 / Double.parseDouble(binding.cylinderVolumeTxt.getText().toString().replace("L", ""))));
        allVolume = (long) (Double.parseDouble(binding.changeWaterAmountTxt.getText().toString().replace("L", "")) * 1000);
        cylinderVolume = (long) (Double.parseDouble(binding.cylinderVolumeTxt.getText().toString().replace("L", "")) * 1000);
        // In weekly mode the cycle label shows week names, not a number, so cycleParam is not
        // parsed from it.
        if (weekCycle != 2)
            cycleParam = Integer.parseInt(binding.changeWaterCycleTxt.getText().toString());

    }

    /**
     * Asks for a percentage of the tank, sets allVolume from it, and sends it with code "1b". The
     * labels are refreshed only when the device answers in originalData.
     */
    private void setChangeWaterScale() {
        CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setTitle(getString(R.string.set_change_water_scale));
        dialog.isNum(true);
        dialog.show();
        dialog.setOnInputClickListener();
        dialog.setOnCancelListener((View.OnClickListener) v -> dialog.dismiss());
        dialog.setInputListener(str -> {
            // A zero value is rejected and the dialog stays open.
            if (Double.parseDouble(str) == 0) {
                Utils.show(getString(R.string.set_value));

            } else {
                scale = Float.parseFloat(str);
                // For example, a tank of 10000 at 15 percent gives 1500; the cast drops any
                // fraction.
                allVolume = (long) (cylinderVolume * Float.parseFloat(str) / 100);
                showProgressDialog(mActivity, 0);
                dismissDelayDialog(5000);
                // Four-byte volume payload appended to command "08"/"1b". The progress dialog is
                // shown first and dismissDelayDialog is given 5000.
                common(Utils.sendData("08", "1b", 4) + Utils.bytesToHexFun2(Utils.intToBytes2(allVolume)));
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks for a volume in litres and checks it against the tank volume and a run-time limit
     * before sending it with code "1b".
     */
    private void setChangeWaterAmount() {
        CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setTitle(getString(R.string.set_change_water_amount));
        dialog.isNum(true);
        dialog.show();
        dialog.setOnInputClickListener();
        dialog.setOnCancelListener((View.OnClickListener) v -> dialog.dismiss());
        dialog.setInputListener(str -> {
            if (Double.parseDouble(str) == 0) {
                Utils.show(getString(R.string.set_value));

            } else if (Double.parseDouble(str) > Double.parseDouble(decimalFormat.format(cylinderVolume / 1000.0))) {
                // The limit is the tank volume formatted to one decimal, so the input is compared
                // with the rounded figure the user sees.
                Utils.show(getString(R.string.value_is_large_then_) + " " + decimalFormat.format(cylinderVolume / 1000.0));
            } else {
                // Uses the larger of the two flows. If input × 1000 / flow exceeds 718, the
                // change-water-time message is shown and nothing is sent.
                float value = flow1 < flow2 ? flow2 : flow1;
                if (Float.parseFloat(str) * 1000 / value > 718) {
                    Utils.show(getString(R.string.single_change_water_time_beyond2));
                    return;
                }
                // Litres become the stored unit: 1.5 becomes 1500. scale is then recomputed to one
                // decimal.
                allVolume = (long) (Float.parseFloat(str) * 1000);

                scale = Float.parseFloat(decimalFormat.format(allVolume * 100.0 / cylinderVolume));
                dialog.dismiss();
                showProgressDialog(mActivity, 0);
                common(Utils.sendData("08", "1b", 4) + Utils.bytesToHexFun2(Utils.intToBytes2(allVolume)));
                dismissDelayDialog(5000);
            }
        });
    }

    /**
     * Opens the plan editor with the current slot flags, the overlap data from change(), the
     * volume and both flows. The edited flags come back in onActivityResult.
     */
    private void toSetPlanAct() {
        Intent intent = new Intent(getActivity(), CWTimeSetNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("switch_states", (ArrayList) mList);
        // cwTime is null until change() has run, for example before the first status reply.
        bundle.putSerializable("device_bean", (Serializable) cwTime);
        bundle.putLong("all_volume", allVolume);
        bundle.putFloat("left", flow1);
        bundle.putFloat("right", flow2);
        intent.putExtras(bundle);
        startActivityForResult(intent, TO_CWTIMER_SET_ACT);
    }

    /**
     * Asks for a tank volume in litres. It rejects zero and any value below the current change
     * volume, then sends it with code "1a".
     */
    private void setCylinderVolume() {
        CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setTitle(getString(R.string.set_cylinder_volume));
        dialog.isNum(true);
        dialog.show();
        dialog.setOnInputClickListener();
        dialog.setOnCancelListener((View.OnClickListener) v -> dialog.dismiss());
        dialog.setInputListener(str -> {
            if (Double.parseDouble(str) == 0) {
                Utils.show(getString(R.string.set_value));

            } else if (Double.parseDouble(str) < Double.parseDouble(decimalFormat.format(allVolume / 1000.0))) {
                Utils.show(getString(R.string.value_is_less_then_) + " " + decimalFormat.format(allVolume / 1000.0));
            } else {
                // Litres to stored units (2.5 becomes 2500). scale is recomputed against the new
                // tank before the send.
                cylinderVolume = (long) (Float.parseFloat(str) * 1000);
                scale = Float.parseFloat(decimalFormat.format(allVolume * 100.0 / cylinderVolume));
                dialog.dismiss();
                showProgressDialog(mActivity, 0);
                dismissDelayDialog(5000);
                common(Utils.sendData("08", "1a", 4) + Utils.bytesToHexFun2(Utils.intToBytes2(cylinderVolume)));
            }
        });
    }

    /**
     * Day-interval picker with choices 1 to 99 days. The chosen value is sent with command "21"
     * and a two-byte payload of 0x01 and the day count.
     */
    private void setCycle() {
        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < 99; i++) {
            options1Items.add((i + 1) + getString(R.string._days));
        }
        optionsPickerView1 = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            // The picker index starts at 0, so adding 1 maps the first row to 1 day.
            cycleParam = options1 + 1;
            //返回的分别是三个级别的选中位置
            common(Utils.sendData("08", "21", 2, Utils.bytesToHexFun2(new byte[]{0x01, (byte) cycleParam})));
            showProgressDialog(mActivity, 0);
            dismissDelayDialog(5000);
        }).setLayoutRes(R.layout.pickerview_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                Button btn_cancel = v.findViewById(R.id.btnCancel);
                btn_cancel.setAllCaps(false);
                btn_cancel.setText(getString(R.string.cancel));
                final Button btn_ok = v.findViewById(R.id.btnSubmit);
                btn_ok.setAllCaps(false);
                btn_ok.setText(getString(R.string.done));
                View view = v.findViewById(R.id.rv_topbar);
                view.setBackgroundColor(getResources().getColor(R.color.white));
                // The custom submit button has to call returnData itself so the select listener
                // above runs before the picker closes.
                btn_ok.setOnClickListener(v12 -> {
                    optionsPickerView1.returnData();
                    optionsPickerView1.dismiss();
                });
                btn_cancel.setOnClickListener(v1 -> optionsPickerView1.dismiss());
            }
        })
                .setCancelText(getString(R.string.cancel))
                .setCyclic(true, true, true)
                .setSubmitText(getString(R.string.done))
                .setContentTextSize(18)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setLabels("", "", "")
                .setTitleColor(Color.parseColor("#555555"))
                .setOutSideCancelable(true)
                .setCyclic(true, false, false)
                .setSubmitColor(Color.parseColor("#00afff"))
                .setCancelColor(Color.parseColor("#00afff"))
                .setTitleBgColor(Color.WHITE)//标题背景颜
                .setTextColorCenter(Color.parseColor("#333333"))
                .build();
        optionsPickerView1.setPicker(options1Items);
        optionsPickerView1.show();
    }

    /**
     * state 0 未运行时 1运行时
     * day 0 加上周期的今天 1隔的天数
     */
    private void setTimeState() {
        // The enabled-slot count is rebuilt on each call. If mList is not yet filled, it stays 0
        // and nothing is painted.
        checkChangeWaterNum = 0;
        // Painting needs all twelve flags, because textViews is indexed by the same position.
        if (mList.size() < 12) return;
        binding.circleImg.setBackgroundResource(R.drawable.ring_bg_off_cw);
        int todayNum = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) == 0) {
                textViews[i].setTextColor(getResources().getColor(R.color.color_333333));
                textViews[i].setBackgroundResource(R.drawable.circle_time_txt_off);
                textViews[i].setTag(0);
            } else {
                checkChangeWaterNum++;
                todayNum = 1;
                // An enabled slot is shown as "on" (tag 1) only when getNextDay says today is a
                // change day and verIsCurrentTime returns 0 for it. Other enabled slots are drawn
                // as "un" with tag 0.
                if (getNextDay() == 0 && Utils.verIsCurrentTime(i, singletime) == 0) {
                    textViews[i].setTextColor(getResources().getColor(R.color.white));
                    textViews[i].setBackgroundResource(R.drawable.circle_time_txt_on);
                    textViews[i].setTag(1);
                }else {
                    textViews[i].setTextColor(getResources().getColor(R.color.white));
                    textViews[i].setBackgroundResource(R.drawable.circle_time_txt_un);
                    textViews[i].setTag(0);
                }
            }
        }
        // Four summaries are chosen from runState and whether any slot is enabled: idle with no
        // plan, running with no plan, running with a plan, and idle with a plan (the final else).
        boolean isRun = false;
        binding.desTxt.setTextColor(getResources().getColor(R.color.color_888888));
        // todayNum is 1 as soon as any slot is enabled, whatever the day.
        if (runState == 0 && todayNum == 0) {
            //未运行 无计划
            binding.desTxt.setText(getString(R.string.select_change_water_time));
            binding.desButtomLayout.setVisibility(View.GONE);
            binding.dayUnitTxt.setVisibility(View.GONE);
        } else if (runState == 1 && todayNum == 0) {
            //运行中 无计划
            binding.desTxt.setText(getString(R.string.pump_is_run));
            binding.desButtomLayout.setVisibility(View.VISIBLE);
            binding.dayUnitTxt.setVisibility(View.GONE);
            binding.runTimeTxt.setText("--/--");
            binding.circleImg.setBackgroundResource(R.drawable.refrensh_progressbar_cw);
        } else if (runState == 1 && todayNum != 0) {
            //运行中 有计划
            binding.desTxt.setText(getString(R.string.on_change_water));
            binding.circleImg.setBackgroundResource(R.drawable.refrensh_progressbar_cw);

            // Looks for the first slot tagged 1 by the loop above. If one is found, its start time
            // is shown as the running slot; if not, the generic pump-running text is shown.
            for (int i = 0; i < textViews.length; i++) {
                if ((int) textViews[i].getTag() == 1) {
                    isRun = true;
                    // 运行中，无下次运行时间显示。
                    binding.desButtomLayout.setVisibility(View.VISIBLE);
                    binding.runTimeTxt.setText(times[i]);
                    binding.runTimeTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
                    binding.dayUnitTxt.setVisibility(View.GONE);
                    break;
                }
            }
            if (!isRun) {
                binding.desButtomLayout.setVisibility(View.VISIBLE);
                binding.dayUnitTxt.setVisibility(View.GONE);
                binding.desTxt.setText(getString(R.string.pump_is_run));
                binding.runTimeTxt.setTextColor(getResources().getColor(R.color.color_333333));
                binding.runTimeTxt.setText("--/--");
            }
        } else {
            binding.desButtomLayout.setVisibility(View.VISIBLE);
            binding.runTimeTxt.setTextColor(getResources().getColor(R.color.color_333333));
            // Weekly mode: the summary depends on whether today's week name is among the chosen
            // days.
            if (weekCycle == 2) {
                if (cycleParam != 0) {
                    // 获取数组中所有的值
                    String currentDay;
                    String[] weeks = getResources().getStringArray(R.array.x2s_week1);
                    String[] str;
                    // Maps each week name to a number, giving index 0 the value 7 and every other
                    // index its own position, so the first array entry sorts after the rest.
                    Map<String, Integer> map = new HashMap<>();
                    for (int i = 0; i < weeks.length; i++) {
                        if (i == 0) {
                            map.put(weeks[i], 7);
                        } else {
                            map.put(weeks[i], i);
                        }
                    }
                    Calendar c = Calendar.getInstance();
                    //当前为周几
                    currentDay = weeks[c.get(Calendar.DAY_OF_WEEK) - 1];
                    // Chosen days come from Utils.weekDays as space-separated names; each is
                    // compared by exact text with the current day's name.
                    str = Utils.weekDays(cycleParam).split(" ");
                    boolean today = false;
                    for (int i = 0; i < str.length; i++) {
                        if (str[i].equals(currentDay)) {
                            today = true;
                            break;
                        }
                    }
                    // On a chosen day, the first enabled slot whose verIsCurrentTime result is 0
                    // is painted yellow, and one with −1 just sets the run time. If neither is
                    // found, all of today's plan is reported as done.
                    if (today) {
                        binding.desTxt.setText(getString(R.string.today_change_water));
                        binding.dayUnitTxt.setVisibility(View.GONE);
                        boolean isT = false;
                        for (int j = 0; j < mList.size(); j++) {
                            if (Utils.verIsCurrentTime(j, singletime) == 0 && mList.get(j) == 1) {
                                isT = true;
                                textViews[j].setTextColor(getResources().getColor(R.color.white));
                                textViews[j].setBackgroundResource(R.drawable.circle_time_txt_yellow);
                                binding.runTimeTxt.setTextColor(getResources().getColor(R.color.color_FFA200));
                                binding.desTxt.setText(getString(R.string.pump_is_not_run));
                                binding.runTimeTxt.setText(times[j]);
                                break;
                            } else if (Utils.verIsCurrentTime(j, singletime) == -1 && mList.get(j) == 1) {
                                isT = true;

                                binding.runTimeTxt.setText(times[j]);
                                break;
                            }
                        }
                        if (!isT) {
                            binding.desTxt.setText(getString(R.string.today_run_all_plan));
                            binding.runTimeTxt.setText("--/--");
                        }
                    } else {
                        // Not a chosen day: collect the chosen days' numbers in ascending order to
                        // count days until the next one.
                        List<Integer> data = new ArrayList<>();
                        for (int j = 0; j < str.length; j++) {
                            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                                if (str[j].equals(entry.getKey())) {
                                    data.add(entry.getValue());
                                }
                            }
                        }
                        //排序升序
                        Collections.sort(data);
                        // Takes the first chosen day after today. For example, today 2 with days
                        // [1, 5] shows 3.
                        boolean maxT = true;
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i) > map.get(currentDay)) {
                                binding.runTimeTxt.setText(data.get(i) - map.get(currentDay) + "");
                                maxT = false;
                                break;
                            }
                        }
                        // When no chosen day comes later this week, it wraps around: today 5 with
                        // days [1, 3] gives 7 − 5 + 1 = 3.
                        if (maxT) {
                            binding.runTimeTxt.setText((7 - map.get(currentDay) + data.get(0)) + "");
                        }
                        binding.desTxt.setText(getString(R.string.distance_next_cw_time));
                        binding.dayUnitTxt.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.dayUnitTxt.setVisibility(View.GONE);
                    binding.desTxt.setText(getString(R.string.x2s_no_exchange));
                    binding.runTimeTxt.setText("--/--");
                }

            } else {
                // Day-interval mode: getNextDay 0 means today is a change day, and the slot scan
                // matches the weekly branch.
                if (getNextDay() == 0) {
                    binding.desTxt.setText(getString(R.string.today_change_water));
                    binding.dayUnitTxt.setVisibility(View.GONE);
                    boolean isT = false;
                    for (int j = 0; j < mList.size(); j++) {
                        if (Utils.verIsCurrentTime(j, singletime) == 0 && mList.get(j) == 1) {
                            isT = true;
                            textViews[j].setTextColor(getResources().getColor(R.color.white));
                            textViews[j].setBackgroundResource(R.drawable.circle_time_txt_yellow);
                            binding.runTimeTxt.setTextColor(getResources().getColor(R.color.color_FFA200));
                            binding.desTxt.setText(getString(R.string.pump_is_not_run));
                            binding.runTimeTxt.setText(times[j]);
                            break;
                        } else if (Utils.verIsCurrentTime(j, singletime) == -1 && mList.get(j) == 1) {
                            isT = true;
                            binding.runTimeTxt.setText(times[j]);
                            break;
                        }
                    }
                    if (!isT) {
                        binding.desTxt.setText(getString(R.string.today_run_all_plan));
                        binding.runTimeTxt.setText("--/--");
                    }

                } else {
                    // Otherwise the number of days until the next change day is shown with the day
                    // unit.
                    binding.desTxt.setText(getString(R.string.distance_next_cw_time));
                    binding.desButtomLayout.setVisibility(View.VISIBLE);
                    binding.runTimeTxt.setText(getNextDay() + "");
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i) == 1) {
                            int hour = Integer.parseInt(Utils.getCurrentTime("HH"));
                            if (hour >= i * 2) {
                                int j = (i + 1) * 2;
                            }

                        }
                    }
                    binding.dayUnitTxt.setVisibility(View.VISIBLE);
                }

            }

        }
    }

    /**
     * Days until the next change day, from timerange and cycleParam. Cycles of 0 or 1 and a zero
     * range count as today, as does an exact multiple: 6 with cycle 3 gives 0.
     */
    private int getNextDay() {
        if (cycleParam == 0 || cycleParam == 1) {
            return 0;
        }
        if (timerange == 0) {
            return 0;
        }
        if (timerange % cycleParam == 0) {
            return 0;
        } else if (timerange < 0) {
            // Java's % keeps the sign of the dividend, so −7 with cycle 3 gives −1, and abs makes
            // it 1.
            return Math.abs(timerange % cycleParam);
        } else {

            // A positive range counts forward to the next multiple: 7 with cycle 3 leaves 3 − 1 =
            // 2 days.
            return cycleParam - (timerange % cycleParam);
        }
    }

    /**
     * Sends one device command string as the PumpSerialNumber property through the cloud
     * property-set call. The device's answer reaches originalData separately, not through this
     * callback.
     */
    private void common(String string) {
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PumpSerialNumber", string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("items", jsonObject);
        map.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2") //api版本
                .setAuthType("iotAuth") //apiAuthorization
                .setParams(map)
                .build();
        // A failure is only logged. A success does nothing here, so the progress dialog depends on
        // the delayed dismiss started by the caller.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // The IoT response is moved onto the main thread before any UI work. A non-200
                // code closes the progress dialog and shows the localized message for zh locales,
                // the plain message otherwise.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            com.sysato.remoteAbroad.util.Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            com.sysato.remoteAbroad.util.Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    private OnX2SAbnormal onX2SAbnormal;

    /**
     * Receives the byte-37 alarm from the status reply; while unset, that alarm is dropped.
     */
    public void setOnX2SAbnormal(OnX2SAbnormal onX2SAbnormal) {
        this.onX2SAbnormal = onX2SAbnormal;
    }

    /**
     * Shows a modal alarm dialog for one alarm byte and updates the sensor line. Category −1 is
     * body byte 34, 0 is byte 35 and 1 is byte 36; thisState is the byte's value.
     */
    private void getX2Abnormal(int i, int thisState) {
        AlarmDialog dialog = new AlarmDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Closing the alarm sends command "08"/"25"; originalData ignores the 0x25 reply.
        dialog.setOnCloseClickListener(v -> {
            dialog.dismiss();
            common(Utils.sendData("08", "25", 0));
        });
        // Byte-34 alarm: fixed texts and a "got it" button that only closes the dialog.
        if (i == -1) {
            dialog.setIv_alarm(R.drawable.icon_plan_alarm);
            dialog.setTv_title(getString(R.string.x2s_other_overflow));
            dialog.setTv_content(getString(R.string.x2s_other_overflow_content));
            dialog.setTv_go(getString(R.string.got_it));
            dialog.setOnClickListener(view -> {
                dialog.dismiss();
            });
            binding.tvSensor.setText(getString(R.string.x2s_water_other_overflow));
            binding.tvSensor.setTextColor(getResources().getColor(R.color.color_f04844));
        } else if (i == 0) {
            // Byte-35 alarm: states 1–3 choose the message, and the action opens the problem
            // screen with the raw state as an extra.
            dialog.setIv_alarm(R.drawable.icon_plan_alarm);
            dialog.setTv_title(getString(R.string.x2s_plan_alert));
            if (thisState == 1) {
                dialog.setTv_content(getString(R.string.x2s_plan_overflowed));
                binding.tvSensor.setText(getString(R.string.x2s_water_overflow));
                binding.tvSensor.setTextColor(getResources().getColor(R.color.color_f04844));
            } else if (thisState == 2) {
                dialog.setTv_content(getString(R.string.x2s_letf_pump_run));
                binding.tvSensor.setText(getString(R.string.x2s_water_normal));
                binding.tvSensor.setTextColor(getResources().getColor(R.color.color_888888));

            } else if (thisState == 3) {
                dialog.setTv_content(getString(R.string.x2s_right_pump_run));
                binding.tvSensor.setText(getString(R.string.x2s_water_normal));
                binding.tvSensor.setTextColor(getResources().getColor(R.color.color_888888));

            }
            dialog.setOnClickListener(view -> {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), PlanAlarmProblemActivity.class).putExtra("state", thisState));
            });
        } else if (i == 1) {
            // Byte-36 alarm: states 1–5 choose the message. State 2 leaves the sensor line as it
            // was, and the action opens the hydration screen.
            dialog.setIv_alarm(R.drawable.icon_alarm);
            dialog.setTv_title(getString(R.string.x2s_water_alert));
            dialog.setTv_go(getString(R.string.to_check));
            if (thisState == 1) {
                dialog.setTv_content(getString(R.string.x2s_pump_status));
                binding.tvSensor.setText(getString(R.string.x2s_water_overflow_pump));
                binding.tvSensor.setTextColor(getResources().getColor(R.color.color_f04844));
            } else if (thisState == 2) {
                dialog.setTv_content(getString(R.string.x2s_pump_status2));
            } else if (thisState == 3) {
                dialog.setTv_content(getString(R.string.x2s_pump_status3));
                binding.tvSensor.setText(getString(R.string.x2s_water_normal));
                binding.tvSensor.setTextColor(getResources().getColor(R.color.color_888888));

            } else if (thisState == 4) {
                dialog.setTv_content(getString(R.string.x2s_pump_status4));
                binding.tvSensor.setText(getString(R.string.x2s_water_unconnected));
                binding.tvSensor.setTextColor(getResources().getColor(R.color.color_FFA200));
            } else if (thisState == 5) {
                dialog.setTv_content(getString(R.string.x2s_pump_status5));
                binding.tvSensor.setText(getString(R.string.x2s_water_unconnected));
                binding.tvSensor.setTextColor(getResources().getColor(R.color.color_FFA200));
            }
            dialog.setOnClickListener(view -> {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), HydrationFuncActivity.class));
            });
        }
    }

    /**
     * Handles the plan editor (TO_CWTIMER_SET_ACT) and the cycle editor (103). Other results and
     * non-OK results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TO_CWTIMER_SET_ACT) {
                // The editor's slot list is copied into mList, so mList keeps its identity and
                // only its contents change.
                if (data == null) return;
                List<Integer> list = (List<Integer>) data.getSerializableExtra("switch_states");
                mList.clear();
                mList.addAll(list);
                // Here the volume is divided by the full size of the returned list, not by the
                // enabled count. For example, 12 entries with 1200 give 100 per slot.
                if (mList.size() > 0) {
                    if (mList.contains(1)) {
                        binding.lineCheck.setVisibility(View.VISIBLE);
                    } else {
                        binding.lineCheck.setVisibility(View.GONE);
                    }
                    if (changeMode == 1) {
                        if (flow1 != 0 && flow2 != 0) {
                            singletime = (long) ((allVolume / mList.size()) * 60L * 1000L / flow1) + (long) (allVolume / mList.size() * 60L * 1000L / flow2);
                        }
                    } else {
                        if (flow1 < flow2 && flow1 != 0) {
                            singletime = (long) (allVolume / mList.size() * 60L * 1000L / flow1);
                        } else if (flow2 != 0) {
                            singletime = (long) (allVolume / mList.size() * 60L * 1000L / flow2);
                        }
                    }
                }
                // Re-registers, re-checks overlaps, then repaints, in the same order as the status
                // reply.
                registerListener();
                change();
                setTimeState();
            } else if (requestCode == 103) {
                // Clearing the dialog makes the next cycle tap build a new one with fresh
                // listeners.
                cycleDialog = null;
                registerListener();
                // Both values default to 0 when absent. The label is updated only for mode 1 or 2,
                // and nothing is sent here.
                cycleParam = data.getIntExtra("cycleParam", 0);
                weekCycle = data.getIntExtra("weekCycle", 0);

                if (weekCycle == 1) {
                    binding.changeWaterCycleTxt1.setText(getString(R.string.change_water_cycle_));
                    binding.changeWaterCycleTxt.setText(cycleParam + "");
                } else if (weekCycle == 2) {
                    binding.changeWaterCycleTxt.setText(Utils.week(cycleParam));
                    binding.changeWaterCycleTxt1.setText(getString(R.string.change_water_cycle_day));
                }
            }
        }

    }

    /**
     * Reads the device's properties and compares its ProvinceCode with the code for the phone
     * language: 156 for zh, 840 otherwise.
     */
    private void getGroupName() {
        Map<String, Object> map = new HashMap<>();
        map.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2") //api版本
                .setAuthType("iotAuth") //apiAuthorization
                .setParams(map)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.getCode() != 200) {
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                                com.sysato.remoteAbroad.util.Utils.show(response.getLocalizedMsg());
                            } else {
                                com.sysato.remoteAbroad.util.Utils.show(response.getMessage());
                            }
                            return;
                        }
                        // Only an org.json.JSONObject payload is read; any other type, or null,
                        // ends the check silently.
                        Object data = response.getData();
                        if (data == null) {
                            return;
                        }
                        if (!(data instanceof org.json.JSONObject)) {
                            return;
                        }
                        try {
                            org.json.JSONObject jsonObject = (org.json.JSONObject) data;
                            int countryCode = Utils.getCurrentLanguage(mContext).startsWith("zh") ? 156 : 840;
                            if (jsonObject.has("ProvinceCode")) {
                                org.json.JSONObject value = jsonObject.getJSONObject("ProvinceCode");
                                // When a stored value exists, the progress dialog from initData is
                                // closed here.
                                if (value.has("value") && !TextUtils.isEmpty(value.getString("value"))) {
                                    dismissProgressDialog();

                                    if (!TextUtils.isEmpty(value.getString("value"))) {
                                        // On a mismatch, after 200 ms, a non-cancelable dialog
                                        // with no cancel button is shown; its button closes the
                                        // host activity.
                                        if (countryCode != Integer.valueOf(value.getString("value"))) {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    CommonDialog showDialog = new CommonDialog(mContext);
                                                    showDialog.setTitleVis(View.GONE);
                                                    showDialog.setInputVis(View.GONE);
                                                    showDialog.setContentVis(View.VISIBLE);
                                                    showDialog.setCancelable(false);
                                                    showDialog.show();
                                                    showDialog.setCancelVis(View.GONE);
                                                    showDialog.setContent(getString(R.string.province_code));
                                                    showDialog.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            showDialog.dismiss();
                                                            mActivity.finish();
                                                        }
                                                    });
                                                }
                                            }, 200);

                                        }
                                    }
                                } else {
                                    // With no stored value, or an empty one, the phone's code is
                                    // written to the device through provinceCode.
                                    provinceCode(countryCode);
                                }
                            } else {
                                provinceCode(countryCode);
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
     * Writes the given code as the ProvinceCode property with the same request shape as common();
     * only non-200 answers are shown.
     */
    private void provinceCode(int currentLanguage) {
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ProvinceCode", String.valueOf(currentLanguage));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("items", jsonObject);
        map.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2") //api版本
                .setAuthType("iotAuth") //apiAuthorization
                .setParams(map)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (ioTResponse.getCode() != 200) {
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                                com.sysato.remoteAbroad.util.Utils.show(ioTResponse.getLocalizedMsg());
                            } else {
                                com.sysato.remoteAbroad.util.Utils.show(ioTResponse.getMessage());
                            }
                        }
                    }
                });
            }
        });

    }

    /**
     * Tells the user the plan was reset because of overlapping run times. The dialog is created
     * once and its button opens the plan editor.
     */
    private void longerTime() {
        if (timeDialog == null)
            timeDialog = new CommonDialog(getActivity());
        timeDialog.setTitle(getString(R.string.x2s_cw_time));
        timeDialog.setContent(getString(R.string.x2s_cw_overlapping));
        timeDialog.setContentVis(View.VISIBLE);
        timeDialog.setInputVis(View.GONE);
        timeDialog.setCancelVis(View.GONE);
        timeDialog.setOkText(getString(R.string.go_see));
        timeDialog.show();
        timeDialog.setOnCancelListener((View.OnClickListener) v -> timeDialog.dismiss());
        timeDialog.setOnClickListener(v -> {
            toSetPlanAct();
            timeDialog.dismiss();
        });
    }

    /**
     * Counts enabled slots but returns 1 when none are on, so the run-time formulas never divide
     * by zero. Three enabled slots give 3.
     */
    private long enabledSlots() {
        int num = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) == 1) {
                num++;
            }
        }
        return num == 0 ? 1 : num;
    }

    /**
     * Total run time from the latest planChange call. change() copies it into each cwTime entry.
     */
    long bigTime = 0;

    /**
     * Returns true when the run starting at slot position / 2 does not reach another enabled slot.
     * As a side effect it sets bigTime from the per-slot volume and both flows.
     */
    private boolean planChange(int position) {
        boolean flag = false;
        int num = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) == 1) {
                num++;
            }
        }
        // allVolume / num is long division before the float conversion: 1000 over 3 slots gives
        // 333, not 333.3.
        float p = num == 0 ? allVolume : allVolume / num;
        float time1 = p / flow1 * 60;
        bigTime = (long) (p / flow2 * 60 + time1);
        // Whole hours of run time. Under two hours a run cannot reach the next two-hour slot, so
        // the slot is accepted at once.
        int number = (int) bigTime / 3600;
        if (number < 2) {
            flag = true;
            return flag;
        }
        // Checks z = hours / 2 slots on each side. For example, 7200 gives 2 hours, z = 1, so the
        // two neighbouring slots are examined.
        int z = number / 2;
        int start = position / 2 - z;
        int end = position / 2 + z;
        // Indices wrap round the day: −1 becomes 11 and 12 becomes 0, so a long run at 22:00 is
        // checked against 00:00.
        for (int i = start; i <= end; i++) {
            int j = i;
            if (i < 0) {
                j = i + 12;
            } else {
                if (i > 11) {
                    j = i - 12;
                }
            }
            // The slot itself is skipped. Any enabled neighbour stops the scan with false, and
            // otherwise the result ends true.
            if (i != position / 2) {
                if (mList.get(j) == 1) {
                    flag = false;
                    break;
                } else {
                    flag = true;
                }
            } else {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Rebuilds cwTime from mList and checks each enabled slot for overlap. On the first overlap it
     * sends setSwitch(1), keeps only slot 0 enabled, and shows the overlap dialog.
     */
    private void change() {
        cwTime = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            X2SCWTimeSet bean = new X2SCWTimeSet();
            bean.setFlag(planChange(lists.get(i)));
            bean.setState(mList.get(i));
            bean.setBigTime(bigTime);
            bean.setTime(i * 2 * 60 * 60);
            cwTime.add(bean);
        }
        // planChange is called again here, so bigTime ends up holding the last value computed
        // before the break or the loop end.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) == 1) {
                if (!planChange(lists.get(i))) {
                    setSwitch(1);
                    planConflict = true;
                    break;
                }
            }
        }
        // The flag is cleared straight away, so each call starts with no conflict; the reset
        // rewrites both cwTime and mList in place.
        if (planConflict) {
            planConflict = false;
            for (int i = 0; i < mList.size(); i++) {
                X2SCWTimeSet bean = cwTime.get(i);
                if (i == 0) {
                    bean.setState(1);
                    cwTime.set(0, bean);
                    mList.set(0, 1);
                } else {
                    bean.setState(0);
                    cwTime.set(i, bean);
                    mList.set(i, 0);
                }
            }
            // Recomputes bigTime for slot 0 after the reset and stores it on that entry before the
            // dialog opens.
            X2SCWTimeSet bean = cwTime.get(0);
            planChange(lists.get(0));
            bean.setBigTime(bigTime);
            cwTime.set(0, bean);
            longerTime();
        }
    }

    /**
     * Sends command "08"/"1c" with the value as a four-byte payload. It builds the request the
     * same way as common() and handles errors the same way.
     */
    private void setSwitch(long checkSwitch) {
        Map<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PumpSerialNumber", Utils.sendData("08", "1c", 4) + Utils.bytesToHexFun2(Utils.intToBytes2(checkSwitch)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("items", jsonObject);
        map.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2") //api版本
                .setAuthType("iotAuth") //apiAuthorization
                .setParams(map)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                            com.sysato.remoteAbroad.util.Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            com.sysato.remoteAbroad.util.Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
