/*
 * Shows a manual dosing screen for a multi-pump device, with one row per pump, and mirrors each
 * running pump with a local countdown. On view creation it asks the device for the pump states.
 * The request goes over UDP when isUdp is set, otherwise it is written as a cloud property, and
 * resend() repeats it. Each status packet is parsed into F4ProManual records and handed to a new
 * list adapter, whose rows read and write the position-keyed maps and per-pump fields. Clicks on a
 * row send a start or stop command back over the same transport. The five CountDownTimer
 * subclasses update that row's views and reset its state when they finish. onPause cancels all of
 * them.
 */
package com.sysato.remoteAbroad.main.manual;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.FragmentF4proManualBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.F4ProGroupName;
import com.sysato.remoteAbroad.model.F4ProManual;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with UDPServer as the packet listener in UDP mode, so originalData is the entry point
 * for both transports' status data as far as this class shows.
 */
public class F4ProManualFragment extends BaseFragment implements UDPServer.OriginalDataListener {

    /**
     * Cancelled and cleared in onPause together with the pump timers.
     */
    private CountDownTimer sendTimer = null;
    /**
     * Device info fetched in initData; its product key picks the request form and its iotId
     * addresses cloud requests.
     */
    private DeviceInfoBean bean;
    Context mContext;
    PreferenceUtils preFerence;
    /**
     * Assigned only on the UDP path of initData, so cloud-mode code must not touch it.
     */
    UDPServer udpServer;
    private FragmentF4proManualBinding binding;

    /**
     * Each map is keyed by row position, 0 to 4. This one holds the row's volume label, which the
     * timers rewrite every tick.
     */
    Map<Integer, TextView> mapValue = new HashMap<>();
    /**
     * Volume recorded per row, first from the device at bind time and later from each click.
     * Timers write it back to the label when they finish.
     */
    Map<Integer, Float> mapFlow = new HashMap<>();
    /**
     * Progress view per row, so a finishing timer can reset its ring to 0.
     */
    Map<Integer, DonutProgress> mapProgress = new HashMap<>();
    /**
     * True while a row's local countdown runs. isFlow reads it to decide whether the volume may be
     * edited.
     */
    Map<Integer, Boolean> mapFlag = new HashMap<>();
    /**
     * Start/stop button per row, relabelled to "start" when its timer finishes.
     */
    Map<Integer, Button> mapVolume = new HashMap<>();
    /**
     * Current switch state per row: 1 while running, 0 otherwise. Set on bind, flipped by clicks
     * and cleared by timers.
     */
    Map<Integer, Integer> mapSwitch = new HashMap<>();
    /**
     * Fields with suffix 1 to 4 belong to pumps 1 to 4. The fields without a suffix serve pump 0,
     * whose rate is kept in flowParam0, and also act as scratch space for clicks.
     */
    float flow, flow1, flow2, flow3, flow4;
    /**
     * Rate factor per pump taken from the device's flow number. A countdown lasts volume × rate
     * milliseconds, and ticks divide the milliseconds left by the rate to show a volume again.
     */
    float flowParam, flowParam0, flowParam1, flowParam2, flowParam3, flowParam4;
    /**
     * At most one timer per row position. A null field means that row has no countdown, and both
     * binding and clicking check this before creating one.
     */
    MyCountDownTimer timer0;
    MyCountDownTimer1 timer1;
    MyCountDownTimer2 timer2;
    MyCountDownTimer3 timer3;
    MyCountDownTimer4 timer4;


    /**
     * Takes no arguments; all state is loaded later in initData.
     */
    public static F4ProManualFragment newInstance() {
        F4ProManualFragment fragment = new F4ProManualFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity serves as the context for preferences, dialogs, animations and
        // strings.
        mContext = getActivity();
        // Per-row target volumes are persisted through this preferences helper under one key per
        // pump.
        preFerence = PreferenceUtils.getInstance(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initEvents runs before the root is returned, so the status request and progress dialog
        // start as soon as the view is built.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_f4pro_manual, container, false);
        initEvents();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers the property listener on every start, whatever the transport. initData also
        // registers it on the cloud path.
        registerListener();
    }


    private void initEvents() {
        // Sets the title before initData starts the status request.
        binding.title.setTitle(getString(R.string.manual));
        initData();
    }

    /**
     * 初始化设备数据
     */
    private void initData() {
        // The progress dialog stays up until a status packet arrives, a cloud request fails or
        // returns a non-200 code, or the delayed dismissal below fires.
        showProgressDialog(getActivity(), 0);
        bean = MyApplication.getInstance().getDeviceInfo();
        if (isUdp) {
            // UDP mode sends one status request straight away, with no resend cycle.
            udpServer = UDPServer.getInstance();
            //X5 系列查询 5 个泵，其余查询 4 个泵
            if (bean.getProductKey().equals(ProductKey.X5_S.key) || bean.getProductKey().equals(ProductKey.CHINA_X5_S.key) || bean.getProductKey().equals(ProductKey.X5_PRO.key) || bean.getProductKey().equals(ProductKey.CHINA_X5_PRO.key)) {
                // Five-pump models get a request with count 6 and a longer suffix; the other
                // models get count 5.
                udpServer.btEncrypt(Utils.sendData("01", "04", 6) + "050001020304");
            } else {
                udpServer.btEncrypt(Utils.sendData("01", "04", 5) + "0400010203");
            }
            // From here on, decoded packets reach originalData.
            udpServer.setOriginalData(this);
        } else {
            //注册监听设备属性上报
            registerListener();
            // Cloud mode starts the base class's resend cycle. resend() below is the override of
            // that hook.
            startResend();
        }
        // 4 × 7500 = 30000 is handed to the base class's delayed dismissal, as a fallback if no
        // packet ever closes the dialog.
        dismissDelayDialog(4 * 7500);
    }

    /**
     * 定时器回调
     */
    @Override
    protected void resend() {
        //请求数据
        if (bean.getProductKey().equals(ProductKey.X5_S.key) || bean.getProductKey().equals(ProductKey.CHINA_X5_S.key) || bean.getProductKey().equals(ProductKey.X5_PRO.key) || bean.getProductKey().equals(ProductKey.CHINA_X5_PRO.key)) {
            // Builds the same status request as the UDP path, keyed on the same product check, but
            // sends it as a cloud property.
            getTitrationStatus(Utils.sendData("01", "04", 6) + "050001020304");
        } else {
            getTitrationStatus(Utils.sendData("01", "04", 5) + "0400010203");
        }
        // The base class's resend runs after the request has been handed to the API client.
        super.resend();
    }


    /**
     * udp获取数据回调
     *
     * @param originalData 属性数据包
     */
    @Override
    public void originalData(OriginalData originalData) {
        // Only packets with 0x51 at head byte 5 and 4 at head byte 7 are parsed. Every other
        // packet still closes the progress dialog at the end.
        if (originalData.getHeadBytes()[5] == (byte) 0x51) {
            if (originalData.getHeadBytes()[7] == 4) {//指定条目数量
                // Parsing and adapter setup run on the UI thread, because they touch views that
                // the packet callback's thread may not own.
                mActivity.runOnUiThread(() -> {
                    byte[] dataBytes = originalData.getBodyBytes();
                    // A body of 24 bytes passes this check but yields an empty list, since the
                    // loop below needs at least 25 bytes for one record.
                    if (dataBytes.length < 24) return;
                    // Byte 2 holds the record count. Records are 22 bytes each and start right
                    // after it.
                    byte nums = dataBytes[2];//泵数量
                    List<F4ProManual> dataList = new ArrayList<>();
                    // A record is read only when its last byte, at offset 2 + num + 22, lies
                    // inside the body. For example, four records need at least 91 bytes, because
                    // the fourth ends at offset 90.
                    for (int i = 0, num = 0; i < nums && 2 + num + 22 < dataBytes.length; i++, num = num + 22) {
                        F4ProManual f4ProManual = new F4ProManual();
                        // Record layout by offset from 2 + num: +1 index, +2 switch, +3..+6
                        // titration, +7..+10 remaining, +11..+14 manual time, +15..+18 last time,
                        // +19..+22 flow number.
                        f4ProManual.setIndex(dataBytes[2 + num + 1]);
                        f4ProManual.setManualSwitch(dataBytes[2 + num + 2]);
                        // The unsigned 32-bit value goes through keep2 and is parsed back to a
                        // float, so it is stored rounded to two decimals.
                        f4ProManual.setTitration(Float.parseFloat(Utils.keep2(Utils.getUnsigned32(dataBytes[2 + num + 3], dataBytes[2 + num + 4], dataBytes[2 + num + 5], dataBytes[2 + num + 6]))));
                        f4ProManual.setRemaining(Float.parseFloat(Utils.keep2(Utils.getUnsigned32(dataBytes[2 + num + 7], dataBytes[2 + num + 8], dataBytes[2 + num + 9], dataBytes[2 + num + 10]))));
                        // The two time values are kept as the formatted strings, not parsed.
                        f4ProManual.setManualTime(Utils.keep2(Utils.getUnsigned32(dataBytes[2 + num + 11], dataBytes[2 + num + 12], dataBytes[2 + num + 13], dataBytes[2 + num + 14])));
                        f4ProManual.setManualLastTime(Utils.keep2(Utils.getUnsigned32(dataBytes[2 + num + 15], dataBytes[2 + num + 16], dataBytes[2 + num + 17], dataBytes[2 + num + 18])));
                        byte b3[] = new byte[]{dataBytes[2 + num + 19], dataBytes[2 + num + 20], dataBytes[2 + num + 21], dataBytes[2 + num + 22]};
                        // The four bytes become hex text parsed in base 16, so with eight hex
                        // digits the result is a non-negative long of up to 0xFFFFFFFF.
                        long l = Long.valueOf(Utils.bytesToHexFun2(b3), 16);
                        f4ProManual.setFlowNum(l);
                        dataList.add(f4ProManual);
                    }
                    // Optional custom names per pump. When null, every row falls back to a
                    // numbered default.
                    List<F4ProGroupName> channelName = MyApplication.getInstance().getChannelName();
                    // A fresh adapter is built for every accepted packet, so all row bindings
                    // below run again on each status refresh.
                    binding.lvF4proManual.setAdapter(new CommonAdapter<F4ProManual>(mContext, dataList, R.layout.item_f4pro_manual) {
                        @Override
                        public void setData(ViewHolder holder, Object o) {
                            F4ProManual f4ProManual = (F4ProManual) o;
                            TextView valueTxt = holder.getView(R.id.manual_value_txt);
                            DonutProgress donutProgress = holder.getView(R.id.donutprogress);
                            // Each non-matching entry writes the default name "pump" + (position +
                            // 1), and a matching index overwrites it and stops the loop. With an
                            // empty list, neither write happens in this bind.
                            if (channelName != null) {
                                for (int i = 0; i < channelName.size(); i++) {
                                    if (channelName.get(i).getIndex() == holder.getPosition()) {
                                        holder.setText(R.id.nick_txt, channelName.get(i).getGroupName());
                                        break;
                                    } else {
                                        holder.setText(R.id.nick_txt, getString(R.string.pump) + (holder.getPosition() + 1));
                                    }
                                }
                            } else {
                                holder.setText(R.id.nick_txt, getString(R.string.pump) + (holder.getPosition() + 1));
                            }
                            // The maps are refilled on every bind, so timers always reach the
                            // views of the latest adapter.
                            mapProgress.put(holder.getPosition(), donutProgress);
                            mapValue.put(holder.getPosition(), valueTxt);
                            Button btnVolumeStart = holder.getView(R.id.btn_volume_start);
                            Animation anim = AnimationUtils.loadAnimation(
                                    mContext
                                    , R.anim.rotate_anim);
                            // The rotation animation is attached to the ring on each bind.
                            donutProgress.setAnimation(anim);
                            mapVolume.put(holder.getPosition(), btnVolumeStart);
                            // A click tags the ring, and a tagged ring skips this block, so a
                            // refresh no longer restarts timers or rewrites that row's label and
                            // button. Only mapSwitch below still follows the device.
                            if (donutProgress.getTag() == null) {
                                // A switch of 1 means the device reports this pump as running, so
                                // a local countdown is started to mirror it.
                                if (f4ProManual.getManualSwitch() == 1) {
                                    // Pump 0 uses flow, which every other row and every click
                                    // also write, but keeps its rate in flowParam0.
                                    flow = f4ProManual.getRemaining();
                                    flowParam = f4ProManual.getFlowNum();
                                    // Only the first bind stores the device volume, so a volume
                                    // recorded by a click is not replaced by later refreshes.
                                    if (mapFlow.get(holder.getPosition()) == null) {
                                        mapFlow.put(holder.getPosition(), flow);
                                    }
                                    if (holder.getPosition() == 0) {
                                        flowParam0 = flowParam;
                                        // The null check keeps a refresh from stacking a second
                                        // timer on a countdown that is already running. onPause
                                        // clears the fields, so timers for running pumps are
                                        // rebuilt at the next bind after returning.
                                        if (timer0 == null) {
                                            donutProgress.setProgress(12);
                                            valueTxt.setText(Utils.keep2(f4ProManual.getRemaining()) + "ml");
                                            btnVolumeStart.setText(R.string.stop);
                                            // Duration is remaining volume × rate. For example, 3
                                            // ml at rate 1000 gives a 3000 ms countdown ticking
                                            // every 1000 ms.
                                            timer0 = new MyCountDownTimer((long) (flow * flowParam), 1000, holder.getPosition());
                                            timer0.start();
                                            mapFlag.put(0, true);
                                        }
                                    } else if (holder.getPosition() == 1) {
                                        flow1 = flow;
                                        flowParam1 = flowParam;
                                        if (timer1 == null) {
                                            donutProgress.setProgress(12);
                                            valueTxt.setText(Utils.keep2(f4ProManual.getRemaining()) + "ml");
                                            btnVolumeStart.setText(R.string.stop);
                                            timer1 = new MyCountDownTimer1((long) (flow1 * flowParam1), 1000, holder.getPosition());
                                            timer1.start();
                                            mapFlag.put(1, true);
                                        }
                                    } else if (holder.getPosition() == 2) {
                                        flow2 = flow;
                                        flowParam2 = flowParam;
                                        if (timer2 == null) {
                                            donutProgress.setProgress(12);
                                            valueTxt.setText(Utils.keep2(f4ProManual.getRemaining()) + "ml");
                                            btnVolumeStart.setText(R.string.stop);
                                            timer2 = new MyCountDownTimer2((long) (flow2 * flowParam2), 1000, holder.getPosition());
                                            timer2.start();
                                            mapFlag.put(2, true);
                                        }
                                    } else if (holder.getPosition() == 3) {
                                        flow3 = flow;
                                        flowParam3 = flowParam;
                                        if (timer3 == null) {
                                            donutProgress.setProgress(12);
                                            valueTxt.setText(Utils.keep2(f4ProManual.getRemaining()) + "ml");
                                            btnVolumeStart.setText(R.string.stop);
                                            timer3 = new MyCountDownTimer3((long) (flow3 * flowParam3), 1000, holder.getPosition());
                                            timer3.start();
                                            mapFlag.put(3, true);
                                        }
                                    } else if (holder.getPosition() == 4) {
                                        flow4 = flow;
                                        flowParam4 = flowParam;
                                        if (timer4 == null) {
                                            donutProgress.setProgress(12);
                                            valueTxt.setText(Utils.keep2(f4ProManual.getRemaining()) + "ml");
                                            btnVolumeStart.setText(R.string.stop);
                                            timer4 = new MyCountDownTimer4((long) (flow4 * flowParam4), 1000, holder.getPosition());
                                            timer4.start();
                                            mapFlag.put(4, true);
                                        }
                                    }

                                } else {
                                    // Idle pump: an empty ring and the stored target volume.
                                    donutProgress.setProgress(0);
                                    // Each row's preference is seeded once from the device's
                                    // titration value, and only while it is still empty. After
                                    // that the stored value wins over the device.
                                    String AISLE1 = preFerence.getF4_AISLE1();
                                    if (AISLE1 == null && holder.getPosition() == 0) {
                                        preFerence.setF4_AISLE1(f4ProManual.getTitration() + "");
                                    } else if (preFerence.getF4_AISLE2() == null && holder.getPosition() == 1) {
                                        preFerence.setF4_AISLE2(f4ProManual.getTitration() + "");
                                    } else if (preFerence.getF4_AISLE3() == null && holder.getPosition() == 2) {
                                        preFerence.setF4_AISLE3(f4ProManual.getTitration() + "");
                                    } else if (preFerence.getF4_AISLE4() == null && holder.getPosition() == 3) {
                                        preFerence.setF4_AISLE4(f4ProManual.getTitration() + "");
                                    } else if (preFerence.getX5Aisle5() == null && holder.getPosition() == 4) {
                                        preFerence.setX5Aisle5(f4ProManual.getTitration() + "");
                                    }

                                    // The label shows the stored string as it is, with "ml" added,
                                    // and no rounding.
                                    if (preFerence.getF4_AISLE1() != null && holder.getPosition() == 0) {
                                        valueTxt.setText(preFerence.getF4_AISLE1() + "ml");
                                    } else if (preFerence.getF4_AISLE2() != null && holder.getPosition() == 1) {
                                        valueTxt.setText(preFerence.getF4_AISLE2() + "ml");
                                    } else if (preFerence.getF4_AISLE3() != null && holder.getPosition() == 2) {
                                        valueTxt.setText(preFerence.getF4_AISLE3() + "ml");
                                    } else if (preFerence.getF4_AISLE4() != null && holder.getPosition() == 3) {
                                        valueTxt.setText(preFerence.getF4_AISLE4() + "ml");
                                    } else if (preFerence.getX5Aisle5() != null && holder.getPosition() == 4) {
                                        valueTxt.setText(preFerence.getX5Aisle5() + "ml");
                                    }
                                    btnVolumeStart.setText(R.string.start);
                                    mapFlag.put(holder.getPosition(), false);
                                }
                            }


                            // Recorded on every bind, tagged or not, so the next click toggles
                            // from the device's latest reported state.
                            mapSwitch.put(holder.getPosition(), f4ProManual.getManualSwitch());
                            btnVolumeStart.setOnClickListener((v) -> {
                                // Tags the ring with its position, which shields this row from the
                                // bind-time setup on later refreshes.
                                donutProgress.setTag(holder.getPosition());
                                // Strips the two-character "ml" suffix. For example, "12.50ml"
                                // parses to 12.5.
                                flow = Float.parseFloat(valueTxt.getText().toString().substring(0, valueTxt.getText().length() - 2));
                                // The volume sent to the device comes from the label as shown at
                                // click time, before any stored value replaces flow below.
                                String startVolume = Utils.longToBytes4(flow);
                                mapFlow.put(holder.getPosition(), flow);
                                mapVolume.put(holder.getPosition(), btnVolumeStart);
                                // The rate always comes from this row's record. Rows 1 to 4 copy
                                // it at once; row 0 copies it into flowParam0 only when starting.
                                flowParam = f4ProManual.getFlowNum();
                                if (holder.getPosition() == 1) {
                                    flow1 = flow;
                                    flowParam1 = flowParam;
                                } else if (holder.getPosition() == 2) {
                                    flow2 = flow;
                                    flowParam2 = flowParam;
                                } else if (holder.getPosition() == 3) {
                                    flow3 = flow;
                                    flowParam3 = flowParam;
                                } else if (holder.getPosition() == 4) {
                                    flow4 = flow;
                                    flowParam4 = flowParam;
                                }
                                //控制开启关闭
                                if (mapSwitch.get(holder.getPosition()) == 1) {
                                    // Stopping resets the row's state and restores its label to
                                    // the stored volume through Utils.changeFloat.
                                    mapSwitch.put(holder.getPosition(), 0);
                                    f4ProManual.setManualSwitch(0);
                                    donutProgress.setProgress(0);
                                    btnVolumeStart.setText(R.string.start);
                                    if (holder.getPosition() == 0) {
                                        if (timer0 != null) {
                                            timer0.cancel();
                                            timer0 = null;
                                        }
                                        mapFlag.put(0, false);
                                        if (preFerence.getF4_AISLE1() != null) {
                                            valueTxt.setText(Utils.changeFloat(preFerence.getF4_AISLE1()) + "ml");
                                        }
                                    } else if (holder.getPosition() == 1) {
                                        if (timer1 != null) {
                                            timer1.cancel();
                                            timer1 = null;
                                        }
                                        mapFlag.put(1, false);
                                        if (preFerence.getF4_AISLE2() != null) {
                                            valueTxt.setText(Utils.changeFloat(preFerence.getF4_AISLE2()) + "ml");
                                        }
                                    } else if (holder.getPosition() == 2) {
                                        if (timer2 != null) {
                                            timer2.cancel();
                                            timer2 = null;
                                        }
                                        mapFlag.put(2, false);
                                        if (preFerence.getF4_AISLE3() != null) {
                                            valueTxt.setText(Utils.changeFloat(preFerence.getF4_AISLE3()) + "ml");
                                        }
                                    } else if (holder.getPosition() == 3) {
                                        if (timer3 != null) {
                                            timer3.cancel();
                                            timer3 = null;
                                        }
                                        mapFlag.put(3, false);
                                        if (preFerence.getF4_AISLE4() != null) {
                                            valueTxt.setText(Utils.changeFloat(preFerence.getF4_AISLE4()) + "ml");
                                        }
                                    } else if (holder.getPosition() == 4) {
                                        if (timer4 != null) {
                                            timer4.cancel();
                                            timer4 = null;
                                        }
                                        mapFlag.put(4, false);
                                        if (preFerence.getX5Aisle5() != null) {
                                            valueTxt.setText(Utils.changeFloat(preFerence.getX5Aisle5()) + "ml");
                                        }
                                    }
                                } else {
                                    // Starting with a volume of 0 or less shows a hint and returns
                                    // before any command is sent.
                                    if (flow <= 0) {
                                        Utils.show(getString(R.string.set_value));
                                        return;
                                    }
                                    mapSwitch.put(holder.getPosition(), 1);
                                    f4ProManual.setManualSwitch(1);
                                    donutProgress.setProgress(12);
                                    btnVolumeStart.setText(R.string.stop);
                                    if (holder.getPosition() == 0) {
                                        // The stored preference, when present, replaces the label
                                        // value as the countdown volume. For example, a stored
                                        // "2.5" at rate 2000 gives 5000 ms.
                                        if (preFerence.getF4_AISLE1() != null) {
                                            flow = Float.parseFloat(preFerence.getF4_AISLE1());
                                        }
                                        flowParam0 = flowParam;
                                        timer0 = new MyCountDownTimer((long) (flow * flowParam), 1000, holder.getPosition());
                                        timer0.start();
                                        mapFlag.put(0, true);
                                    } else if (holder.getPosition() == 1) {
                                        if (preFerence.getF4_AISLE2() != null) {
                                            flow1 = Float.parseFloat(preFerence.getF4_AISLE2());
                                        }
                                        timer1 = new MyCountDownTimer1((long) (flow1 * flowParam1), 1000, holder.getPosition());
                                        timer1.start();
                                        mapFlag.put(1, true);
                                    } else if (holder.getPosition() == 2) {
                                        if (preFerence.getF4_AISLE3() != null) {
                                            flow2 = Float.parseFloat(preFerence.getF4_AISLE3());
                                        }
                                        timer2 = new MyCountDownTimer2((long) (flow2 * flowParam2), 1000, holder.getPosition());
                                        timer2.start();
                                        mapFlag.put(2, true);
                                    } else if (holder.getPosition() == 3) {
                                        if (preFerence.getF4_AISLE4() != null) {
                                            flow3 = Float.parseFloat(preFerence.getF4_AISLE4());
                                        }
                                        timer3 = new MyCountDownTimer3((long) (flow3 * flowParam3), 1000, holder.getPosition());
                                        timer3.start();
                                        mapFlag.put(3, true);
                                    } else if (holder.getPosition() == 4) {
                                        if (preFerence.getX5Aisle5() != null) {
                                            flow4 = Float.parseFloat(preFerence.getX5Aisle5());
                                        }
                                        timer4 = new MyCountDownTimer4((long) (flow4 * flowParam4), 1000, holder.getPosition());
                                        timer4.start();
                                        mapFlag.put(4, true);
                                    }
                                }
                                // The command carries the record's device index and the new switch
                                // value as one hex byte each, then the click-time volume and eight
                                // zero hex digits.
                                String data1 = Utils.sendData("01", "03", 10, Utils.bytesToHexFun2(new byte[]{(byte) f4ProManual.getIndex()}), Utils.bytesToHexFun2(new byte[]{(byte) f4ProManual.getManualSwitch()})) + startVolume + "00000000";
                                // Sent over whichever transport initData chose. In cloud mode the
                                // device's answer comes back through later status data.
                                if (isUdp) {
                                    udpServer.btEncrypt(data1);
                                } else {
                                    getTitrationStatus(data1);
                                }

                            });
                            //单位
                            LinearLayout lineMl = holder.getView(R.id.line_ml);
                            // Tapping the unit area opens the volume dialog for this row.
                            lineMl.setOnClickListener((v) -> {
                                isFlow(valueTxt, holder.getPosition());
                            });

                        }
                    });
                });
            }
        } else if (originalData.getHeadBytes()[5] == (byte) 0x51) {
            byte status = originalData.getHeadBytes()[7];

        }
        // Runs for every packet, parsed or not. In UDP mode this is the only shown place where the
        // dialog closes on arrival of data.
        dismissProgressDialog();
    }

    /**
     * 请求数据
     */
    final void getTitrationStatus(String data) {
        // Wraps a hex command string as the "PumpSerialNumber" property and writes it to the
        // device given by bean's iotId.
        HashMap<String, Object> params = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("PumpSerialNumber", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("iotId", bean.getIotId());
        params.put("items", json);
        // A property-set request over HTTPS, signed with the IoT auth type.
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        // The callbacks post their UI work to the main thread instead of touching views from the
        // thread they run on.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // A failed request closes the progress dialog and says why.
                Utils.I("onFailure");
                // On failure the dialog closes and a no-network message is shown.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(mContext.getString(R.string.no_network));
                });
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // A 200 response leaves the dialog open. Any other code closes it and shows
                    // the server's message.
                    if (response.getCode() != 200) {
                        dismissProgressDialog();
                        // Chinese-language devices get the localized message; all others get the
                        // plain one.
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
     * The dialog most recently opened by isFlow; its own listeners close it through this field.
     */
    private CommonDialog commonDialog;

    /**
     * 单位
     *
     * @param valueTxt
     */
    final void isFlow(TextView valueTxt, int position) {
        // A new dialog is built on each call and replaces the previous reference.
        commonDialog = new CommonDialog(mContext);
        commonDialog.setTitle(getString(R.string.input_volume));
        // A running row gets a message-only dialog, so the volume cannot be edited while its
        // countdown is active.
        if (mapFlag.get(position)) {
            commonDialog.setInputVis(View.GONE);
            commonDialog.setCancelVis(View.GONE);
            commonDialog.setContentVis(View.VISIBLE);
            commonDialog.setTitleVis(View.GONE);
            commonDialog.setContent(getString(R.string.volume_titration));
            commonDialog.setOnClickListener(v -> {
                commonDialog.dismiss();
            });
        } else {
            // An idle row gets a numeric input with title and cancel.
            commonDialog.setTitleVis(View.VISIBLE);
            commonDialog.setInputVis(View.VISIBLE);
            commonDialog.setCancelVis(View.VISIBLE);
            commonDialog.setContentVis(View.GONE);
            commonDialog.isNum(true);
            commonDialog.show();
            commonDialog.setOnInputClickListener();
            commonDialog.setInputListener(input -> {
                // Only an exact zero is rejected here. The dialog stays open so the user can
                // correct the value.
                if (Float.parseFloat(input) == 0) {
                    Utils.show(getString(R.string.value));
                    return;
                }
                // The label shows the value rounded to two decimals, while the preference keeps
                // the raw input string that a later start parses.
                valueTxt.setText(Utils.keep2(Float.parseFloat(input)) + "ml");
                // Positions 0 to 4 map to the five per-pump keys. Any other position changes only
                // the label.
                switch (position) {
                    case 0:
                        preFerence.setF4_AISLE1(input);
                        break;
                    case 1:
                        preFerence.setF4_AISLE2(input);
                        break;
                    case 2:
                        preFerence.setF4_AISLE3(input);
                        break;
                    case 3:
                        preFerence.setF4_AISLE4(input);
                        break;
                    case 4:
                        preFerence.setX5Aisle5(input);
                        break;
                }
                commonDialog.dismiss();
            });
            commonDialog.setOnCancelListener((View.OnClickListener) v -> {
                commonDialog.dismiss();
            });
        }

        // Both branches end by showing the dialog.
        commonDialog.show();
    }

    //------------------定时器--------------------------

    /**
     * 发送数据获取数据
     */
    private void sendTimer() {
        // Writes the fixed value "ff" as the same property, addressed by bean's iotId.
        HashMap<String, Object> params = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("PumpSerialNumber", "ff");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("iotId", bean.getIotId());
        params.put("items", json);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // Failures are only logged; no dialog or message is involved.
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                // Posts a task that only reads the response code; the response has no other
                // effect.
                ThreadPool.MainThreadHandler.getInstance().post(() -> response.getCode());
            }
        });
    }

    /**
     * Countdown for pump 0. The display uses flowParam0 and the flow decrement uses the shared
     * field flow.
     */
    class MyCountDownTimer extends CountDownTimer {

        /**
         * Row position whose views this timer updates.
         */
        private int position;

        public MyCountDownTimer(long millisInFuture, long countDownInterval, int position) {
            super(millisInFuture, countDownInterval);
            this.position = position;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Reads the label from mapValue, so it follows the view bound most recently for this
            // row.
            TextView textView = mapValue.get(position);
            // Turns the milliseconds left back into a volume. For example, 2000 ms left with
            // flowParam0 500 shows 4.00ml, so the figure counts down toward zero.
            textView.setText(Utils.keep2(millisUntilFinished / flowParam0) + "ml");
            flow = flow - 1;
        }

        @Override
        public void onFinish() {
            TextView textView = mapValue.get(position);
            // Puts back the volume recorded for this row by the last click or, before any click,
            // by the device.
            textView.setText(mapFlow.get(position) + "ml");
            // Clears the field so the next start click or bind creates a fresh timer.
            timer0 = null;

            DonutProgress donutProgress = mapProgress.get(position);
            // Resets the row to idle: empty ring, flag false, button back to "start" and switch 0.
            // The next click is then read as a start.
            donutProgress.setProgress(0);
            mapFlag.put(position, false);
            if (mapVolume.get(position) != null)
                mapVolume.get(position).setText(getString(R.string.start));
            mapSwitch.put(position, 0);
        }
    }

    /**
     * Pump 1's countdown, the same as pump 0's except that it uses flowParam1, flow1 and timer1.
     */
    class MyCountDownTimer1 extends CountDownTimer {

        private int position;

        public MyCountDownTimer1(long millisInFuture, long countDownInterval, int position) {
            super(millisInFuture, countDownInterval);
            this.position = position;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            TextView textView = mapValue.get(position);
            // For example, 4500 ms left at flowParam1 1500 shows 3.00ml.
            textView.setText(Utils.keep2(millisUntilFinished / flowParam1) + "ml");
            // Lowers flow1 by one on each tick.
            flow1 = flow1 - 1;
        }

        @Override
        public void onFinish() {
            // Cleared first so a new start click can create a fresh timer while this one finishes.
            timer1 = null;
            TextView textView = mapValue.get(position);
            // Restores the volume recorded in mapFlow for this row.
            textView.setText(mapFlow.get(position) + "ml");
            DonutProgress donutProgress = mapProgress.get(position);
            donutProgress.setProgress(0);
            mapFlag.put(position, false);
            if (mapVolume.get(position) != null)
                mapVolume.get(position).setText(getString(R.string.start));
            mapSwitch.put(position, 0);
        }
    }

    /**
     * Pump 2's countdown, using flowParam2, flow2 and timer2.
     */
    class MyCountDownTimer2 extends CountDownTimer {

        private int position;

        public MyCountDownTimer2(long millisInFuture, long countDownInterval, int position) {
            super(millisInFuture, countDownInterval);
            this.position = position;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            TextView textView = mapValue.get(position);
            // For example, 6000 ms left at flowParam2 2000 shows 3.00ml.
            textView.setText(Utils.keep2(millisUntilFinished / flowParam2) + "ml");
            flow2 = flow2 - 1;
        }

        @Override
        public void onFinish() {
            // Cleared so a new start click creates a fresh timer.
            timer2 = null;
            TextView textView = mapValue.get(position);
            textView.setText(mapFlow.get(position) + "ml");
            DonutProgress donutProgress = mapProgress.get(position);
            donutProgress.setProgress(0);
            mapFlag.put(position, false);
            if (mapVolume.get(position) != null)
                mapVolume.get(position).setText(getString(R.string.start));
            mapSwitch.put(position, 0);
        }
    }

    /**
     * Pump 3's countdown, using flowParam3, flow3 and timer3.
     */
    class MyCountDownTimer3 extends CountDownTimer {

        private int position;

        public MyCountDownTimer3(long millisInFuture, long countDownInterval, int position) {
            super(millisInFuture, countDownInterval);
            this.position = position;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            TextView textView = mapValue.get(position);
            // Milliseconds left divided by this pump's rate, shown with two decimals.
            textView.setText(Utils.keep2(millisUntilFinished / flowParam3) + "ml");
            flow3 = flow3 - 1;
        }

        @Override
        public void onFinish() {
            // Cleared so a new start click creates a fresh timer.
            timer3 = null;
            TextView textView = mapValue.get(position);
            textView.setText(mapFlow.get(position) + "ml");
            DonutProgress donutProgress = mapProgress.get(position);
            donutProgress.setProgress(0);
            mapFlag.put(position, false);
            if (mapVolume.get(position) != null)
                mapVolume.get(position).setText(getString(R.string.start));
            mapSwitch.put(position, 0);
        }
    }

    /**
     * Pump 4's countdown, used only when the status data contains a fifth row.
     */
    class MyCountDownTimer4 extends CountDownTimer {

        private int position;

        public MyCountDownTimer4(long millisInFuture, long countDownInterval, int position) {
            super(millisInFuture, countDownInterval);
            this.position = position;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            TextView textView = mapValue.get(position);
            // Milliseconds left divided by flowParam4, shown with two decimals.
            textView.setText(Utils.keep2(millisUntilFinished / flowParam4) + "ml");
            flow4 = flow4 - 1;
        }

        @Override
        public void onFinish() {
            // Cleared so a new start click creates a fresh timer.
            timer4 = null;
            TextView textView = mapValue.get(position);
            textView.setText(mapFlow.get(position) + "ml");

            DonutProgress donutProgress = mapProgress.get(position);
            donutProgress.setProgress(0);
            mapFlag.put(position, false);
            if (mapVolume.get(position) != null)
                mapVolume.get(position).setText(getString(R.string.start));
            mapSwitch.put(position, 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops further ticks and finish calls. Nulling lets the next bind rebuild the
        // countdown if the device still reports the pump as running.
        if (timer0 != null) {
            timer0.cancel();
            timer0 = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        if (timer3 != null) {
            timer3.cancel();
            timer3 = null;
        }
        if (timer4 != null) {
            timer4.cancel();
            timer4 = null;
        }
        // The send timer is cleared along with the pump timers.
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }
    }
}
