/*
 * Shows one list row per dosing pump plan, with its daily dose, remaining solution and schedule,
 * and lets the user switch each plan on or off. On start it shows a progress dialog and then takes
 * one of two paths. With isUdp set it sends a pump query through udpServer and takes pump names
 * from preferences. Otherwise it calls registerListener and startResend and reads channel names
 * and ProvinceCode from the cloud. Device replies arrive in originalData, which binds parsed
 * F4ProInfo records to the list or checks the device clock, while groupNames and boxs are shared
 * with onItemClick and matched by row index.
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
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.FragmentF4proPlanBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.holder.WaveHelper;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.model.F4ProGroupName;
import com.sysato.remoteAbroad.model.F4ProInfo;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.WaveView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * F4Pro 的 计划 页面
 */
public class F4ProPlanFragment extends BaseFragment implements AdapterView.OnItemClickListener, UDPServer.OriginalDataListener {
    /**
     * Assigned in onCreateView; every later method reaches the list and title through it.
     */
    private FragmentF4proPlanBinding binding;
    /**
     * The host activity, captured in onCreate and used for the adapter, colors and language
     * checks.
     */
    Context mContext;
    /**
     * Replaced for every row whose wave view is set up, so it only refers to the last helper
     * started.
     */
    WaveHelper mWaveHelper;
    /**
     * Holds the wave view of the row bound most recently, not of any particular pump.
     */
    WaveView waveView;
    private UDPServer udpServer;
    private DeviceInfoBean bean;
    /**
     * Semi-transparent white, passed to setBorder with a width of 0.
     */
    int mBorderColor = Color.parseColor("#44FFFFFF");
    /**
     * Pump names keyed by index. onStart clears it, then channelName or the default loop in
     * getGroupName appends to it, and rows and clicks look names up by matching getIndex against
     * the list position.
     */
    List<F4ProGroupName> groupNames = new ArrayList<>();
    /**
     * Null until the first plan reply, then reset for each reply. One entry is appended per
     * setData call and overwritten by position when a checkbox changes; onItemClick reads it to
     * allow only checked rows.
     */
    List<Boolean> boxs;
    /**
     * Shared by all rows: each bind with a positive day total overwrites it, and every row's color
     * choice and checkbox listener read the current value.
     */
    int remainDay;
    /**
     * 4 by default and 5 for the X5 product keys; it sets how many default names are made when no
     * channel names exist.
     */
    int pumpNum = 4;

    /**
     * Takes no arguments, so all state comes from MyApplication and the base class.
     */
    public static F4ProPlanFragment newInstance() {
        F4ProPlanFragment fragment = new F4ProPlanFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_f4pro_plan, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        groupNames.clear();
        initEvents();
    }

    /**
     * The progress dialog opened here is closed by dismissProgressDialog at the end of
     * originalData or by a failed aisleList response; 40000 is handed to dismissDelayDialog.
     */
    private void initEvents() {
        binding.title.setTitle(getString(R.string.plan));
        binding.lvF4proPlan.setOnItemClickListener(this);
        showProgressDialog(getActivity(), 0);
        dismissDelayDialog(40000);
        initData();
    }

    /**
     * bean must be set before resend, aisleList, getGroupName or provinceCode run, because each of
     * them reads its product key or iotId.
     */
    private void initData() {
        bean = MyApplication.getInstance().getDeviceInfo();
        if (isUdp) {
            udpServer = UDPServer.getInstance();
            // The query body is a count byte followed by one index per pump, so five pumps need 6
            // bytes ("05" then 00 to 04) and four pumps need 5.
            if (bean.getProductKey().equals(ProductKey.X5_S.key) || bean.getProductKey().equals(ProductKey.CHINA_X5_S.key)
                    || bean.getProductKey().equals(ProductKey.X5_PRO.key) || bean.getProductKey().equals(ProductKey.CHINA_X5_PRO.key)) {
                pumpNum = 5;
                udpServer.btEncrypt(Utils.sendData("01", "02", 6) + "050001020304");
            } else {
                pumpNum = 4;
                udpServer.btEncrypt(Utils.sendData("01", "02", 5) + "0400010203");
            }
            // Channel names come from local preferences on this path; the cloud path gets them
            // from getGroupName instead.
            channelName(PreferenceUtils.getInstance(mActivity).getLocalChannelName());
            // The listener is registered after the query is sent, and replies from then on arrive
            // in originalData.
            udpServer.setOriginalData(this);
        } else {
            // The cloud path gets its first query from resend, which sends the same pump list
            // request that the UDP path sends directly.
            registerListener(); //监听设备上报信息
            startResend();
            getGroupName();
        }

    }

    /**
     * Rebuilds the pump query from the product key each time, so pumpNum is also set here on the
     * cloud path, and then defers to the base implementation.
     */
    @Override
    protected void resend() {
        if (bean.getProductKey().equals(ProductKey.X5_S.key) || bean.getProductKey().equals(ProductKey.CHINA_X5_S.key)
                || bean.getProductKey().equals(ProductKey.X5_PRO.key) || bean.getProductKey().equals(ProductKey.CHINA_X5_PRO.key)) {
            pumpNum = 5;
            aisleList(Utils.sendData("01", "02", 6) + "050001020304");
        } else {
            pumpNum = 4;
            aisleList(Utils.sendData("01", "02", 5) + "0400010203");
        }
        super.resend();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (boxs != null && boxs.get(i)) {
            MyApplication.getInstance().setIndex(i);
            for (F4ProGroupName name : groupNames) {
                if (name.getIndex() == i) {
                    startActivity(new Intent(getActivity(), F4ProPlanActivity.class).putExtra("name", name.getGroupName()));
                    return;
                }
            }

        }

    }

    @Override
    public void originalData(OriginalData data) {
        byte[] headBytes = data.getHeadBytes();
        if (headBytes.length > 7 && headBytes[5] == 0x51 && headBytes[7] == 0x02) {
            // Parsing and list binding run on the UI thread because they create an adapter and
            // touch views.
            mActivity.runOnUiThread(() -> {
                byte[] bytes = data.getBodyBytes();
                List<F4ProInfo> F4ProInfos = new ArrayList<>();
                // The record count is the signed byte at position 2, so values above 127 read as
                // negative and no records are parsed.
                int len = bytes.length > 2 ? bytes[2] : 0;
                // Each record's fields start at headleng + 1. The first record's index is at byte
                // 3 and its start date at bytes 32 to 34; the next record's index is at byte 35.
                int headleng = 2;
                if (bytes.length > 0) {
                    Utils.errorCode(bytes[0]);
                }
                // The guard requires the record's last byte, headleng + 32, to exist. One record
                // needs a body of 35 bytes and two records need 67; shorter bodies yield fewer
                // records than len.
                for (int i = 0; i < len && headleng + 32 < bytes.length; i++) {
                    F4ProInfo info = new F4ProInfo();
                    info.setIndex(bytes[headleng + 1]);
                    info.setProgramSwitch(bytes[headleng + 2]);
                    info.setManualSwitch(bytes[headleng + 3]);
                    // Each 4-byte value is joined by getUnsigned32 and stored as the string keep2
                    // returns; the adapter later parses these strings back with Float.parseFloat.
                    info.setManualTime(Utils.keep2((((Utils.getUnsigned32(bytes[headleng + 4], bytes[headleng + 5], bytes[headleng + 6], bytes[headleng + 7]))))));
                    info.setManualLastTime(Utils.keep2((((Utils.getUnsigned32(bytes[headleng + 8], bytes[headleng + 9], bytes[headleng + 10], bytes[headleng + 11]))))));
                    info.setDayTotal(Utils.keep2((((Utils.getUnsigned32(bytes[headleng + 12], bytes[headleng + 13], bytes[headleng + 14], bytes[headleng + 15]))))));
                    info.setSolutionTotal(Utils.keep2((((Utils.getUnsigned32(bytes[headleng + 16], bytes[headleng + 17], bytes[headleng + 18], bytes[headleng + 19]))))));
                    info.setSolutionRemain(Utils.keep2((((Utils.getUnsigned32(bytes[headleng + 20], bytes[headleng + 21], bytes[headleng + 22], bytes[headleng + 23]))))));
                    info.setFlowNum(Utils.keep2((((Utils.getUnsigned32(bytes[headleng + 24], bytes[headleng + 25], bytes[headleng + 26], bytes[headleng + 27]))))));
                    // Masking makes the interval byte unsigned so it can be compared with 254,
                    // which marks weekly mode, while the week byte is kept signed as a bitmask.
                    info.setDdWeek((bytes[headleng + 28] & 0xFF));
                    info.setWeek(bytes[headleng + 29]);
                    // The year byte is an offset from 2000, and month and day are not zero-padded;
                    // this string is what Utils.timeDifference receives during binding.
                    info.setStartTime((bytes[headleng + 30] + 2000) + "-" + (bytes[headleng + 31]) + "-" + (bytes[headleng + 32]));
                    F4ProInfos.add(info);
                    headleng += 32;
                }
                // Reset before the adapter binds, so entries follow the new rows rather than the
                // previous reply's.
                boxs = new ArrayList<>();
                binding.lvF4proPlan.setAdapter(new CommonAdapter<F4ProInfo>(mContext, F4ProInfos, R.layout.item_f4pro_plan) {
                    @Override
                    public void setData(ViewHolder holder, Object data) {
                        TextView tvDays;
                        TextView tvEvery;
                        F4ProInfo info = (F4ProInfo) data;
                        for (int i = 0; i < groupNames.size(); i++) {
                            if (holder.getPosition() == groupNames.get(i).getIndex()) {
                                holder.setText(R.id.tv_device_name, groupNames.get(i).getGroupName());
                            }
                        }

                        CheckBox checkBox = holder.getView(R.id.cb_on);
                        TextView tvMl = holder.getView(R.id.tv_f4_ml);
                        tvMl.setText(info.getDayTotal());
                        TextView tvNoPlan = holder.getView(R.id.tv_no_plan);
                        LinearLayout linePlan = holder.getView(R.id.line_plan);
                        // A zero daily total shows the "no plan" text instead of the plan details.
                        if (Float.parseFloat(info.getDayTotal()) != 0) {
                            tvNoPlan.setVisibility(View.GONE);
                            linePlan.setVisibility(View.VISIBLE);
                        } else {
                            tvNoPlan.setVisibility(View.VISIBLE);
                            linePlan.setVisibility(View.GONE);
                        }
                        ImageView iv = holder.getView(R.id.iv_icon);
                        tvEvery = holder.getView(R.id.tv_every);
                        tvDays = holder.getView(R.id.tv_f4_days);
                        if (Float.parseFloat(info.getDayTotal()) > 0) {
                            // Remaining solution divided by the daily dose, truncated: 500
                            // remaining at 120 a day gives 4.16, shown as 4 days. A zero daily
                            // total skips this, leaving both the text and remainDay unchanged.
                            remainDay = (int) (Float.parseFloat(info.getSolutionRemain()) / Float.parseFloat(info.getDayTotal()));
                            tvDays.setText(remainDay + " " + getString(R.string._days));
                        }

                        // Program switch 1 means on: blue dose, active icon, and day text in grey
                        // when more than 2 days remain, otherwise orange.
                        if (info.getProgramSwitch() == 1) {
                            checkBox.setChecked(true);
                            tvMl.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
                            iv.setBackgroundResource(R.drawable.icon_time);
                            if (remainDay > 2)
                                tvDays.setTextColor(mContext.getResources().getColor(R.color.color_555555));
                            else {
                                tvDays.setTextColor(mContext.getResources().getColor(R.color.color_FFA200));
                            }
                            tvEvery.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                        } else {
                            checkBox.setChecked(false);
                            tvMl.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
                            iv.setBackgroundResource(R.drawable.icon_time_off);
                            tvDays.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
                            tvEvery.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));

                        }
                        // The entry records the state this bind set; the listener below overwrites
                        // it by position on later changes.
                        boxs.add(checkBox.isChecked());
                        if ((info.getDdWeek() == 254)) {
                            String[] week = mContext.getResources().getStringArray(R.array.week);
                            // Weekly mode: bit i of the week byte selects week[i]. Week 5 is
                            // "101", which selects week[0] and week[2]. The split on commas relies
                            // on reverseOutPut returning comma-separated digits.
                            String binary = Integer.toBinaryString(info.getWeek());
                            String[] s = Utils.reverseOutPut(binary).split(",");
                            String day = "";
                            for (int i = 0; i < s.length; i++) {
                                if (String.valueOf(s[i]).equals("1")) {
                                    // Only seven weekdays exist, so a negative week byte, whose
                                    // binary string is 32 digits long, cannot index past the
                                    // array.
                                    if (i < 7) {
                                        day += week[i] + "、";
                                    }

                                }

                            }
                            // Drops the trailing separator; with no bits set the text is left
                            // unchanged.
                            if (day.length() > 1)
                                tvEvery.setText(day.substring(0, day.length() - 1));
                        } else {
                            // Interval mode: the plan repeats every ddWeek days, and intervals of
                            // 0 or 1 use the singular unit.
                            String day = " " + getString(R.string._days);
                            if (info.getDdWeek() <= 1) {
                                day = " " + getString(R.string.day);
                            }
                            if ((info.getDdWeek() == 1)) {
                                // An exact "zh" language gets the simplified-character sentence
                                // and any other "zh" variant gets the traditional one; other
                                // languages use string resources.
                                if (Utils.getCurrentLanguage(getActivity()).equals("zh")) {
                                    tvEvery.setText(getText(R.string.every) + " " + info.getDdWeek() + day + " 今天执行所有计划");
                                } else if ((Utils.getCurrentLanguage(getActivity()).startsWith("zh"))) {
                                    tvEvery.setText(getText(R.string.every) + " " + info.getDdWeek() + day + "  今天執行所有計劃");
                                } else {
                                    tvEvery.setText(getText(R.string.every) + " " + info.getDdWeek() + day + "  " + getString(R.string.execute_today));
                                }

                            } else {
                                // Days since the start date, taken modulo the interval. With an
                                // interval of 3 and 7 elapsed days, last is 1, so the next run is
                                // shown as 3 − 1 = 2 days away. A remainder of 0 means the plan
                                // runs today.
                                String timeDiff = Utils.timeDifference(info.getStartTime());
                                if (info.getDdWeek() > 0) {
                                    int last = Integer.parseInt(timeDiff) % info.getDdWeek();
                                    if (last == 0) {
                                        if ((Utils.getCurrentLanguage(getActivity()).equals("zh"))) {
                                            tvEvery.setText(getText(R.string.every) + " " + info.getDdWeek() + day + "   今天执行所有计划");
                                        } else if ((Utils.getCurrentLanguage(getActivity()).startsWith("zh"))) {
                                            tvEvery.setText(getText(R.string.every) + " " + info.getDdWeek() + day + "   今天執行所有計劃");
                                        } else
                                            tvEvery.setText(getText(R.string.every) + " " + info.getDdWeek() + day + "   " + getString(R.string.execute_today));
                                    } else {
                                        // Chinese text puts the day count before execute_after;
                                        // other languages put it after.
                                        if ((Utils.getCurrentLanguage(getActivity()).startsWith("zh"))) {
                                            tvEvery.setText(getText(R.string.every) + " " + info.getDdWeek() + day + " " + (info.getDdWeek() - last) + getString(R.string._days) + "   " + getString(R.string.execute_after));
                                        } else {
                                            tvEvery.setText(getText(R.string.every) + " " + info.getDdWeek() + day + "   " + getString(R.string.execute_after) + " " + (info.getDdWeek() - last) + " " + getString(R.string._days));
                                        }
                                    }
                                } else {
                                    // An interval of 0 shows this fixed English text in every
                                    // language.
                                    tvEvery.setText("Every 0 days " + "Execute today");
                                }
                            }
                        }

                        waveView = holder.getView(R.id.wave);
                        // The tag marks a wave view as already set up, so a view bound again keeps
                        // its first level and helper instead of starting another.
                        if (waveView.getTag() == null) {
                            // 初始化波纹控件
                            mWaveHelper = new WaveHelper(waveView, 1f);
                            waveView.setWaveColor(
                                    getResources().getColor(R.color.color_cdefff),
                                    getResources().getColor(R.color.color_b5e8ff));

                            waveView.setBorder(0, mBorderColor);
                            float surplusSolution = Float.parseFloat(info.getSolutionRemain());
                            waveView.setTag(holder.getPosition());
                            if (surplusSolution > 0) {
                                // Level is inverse to the remaining share: 300 of 1000 gives 0.3,
                                // which sets 0.4. Ratios of exactly 0.2, 0.5 or 0.8 fall in no
                                // branch, and setLevel is not called for them.
                                double wave = Double.parseDouble(Utils.keep2(surplusSolution / Float.parseFloat(info.getSolutionTotal())));
                                if (wave >= 0 && wave < 0.2) {
                                    waveView.setLevel(0.6f);
                                } else if (wave > 0.2 && wave < 0.5) {
                                    waveView.setLevel(0.4f);
                                } else if (wave > 0.5 && wave < 0.8) {
                                    waveView.setLevel(0.2f);
                                } else if (wave > 0.8 && wave <= 1) {
                                    waveView.setLevel(0.1f);
                                }
                            } else {
                                // No remaining solution uses level 1.1.
                                waveView.setLevel(1.1f);
                            }
                            mWaveHelper.start();
                        }
                        TextView finalTvDays = tvDays;
                        TextView finalTvEvery = tvEvery;
                        // The listener is attached after setChecked above, so the check set during
                        // binding does not reach this listener.
                        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                            if (b) {
                                tvMl.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
                                iv.setBackgroundResource(R.drawable.icon_time);
                                if (remainDay > 2)
                                    finalTvDays.setTextColor(mContext.getResources().getColor(R.color.color_555555));
                                else {
                                    finalTvDays.setTextColor(mContext.getResources().getColor(R.color.color_FFA200));
                                }
                                finalTvEvery.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                                info.setProgramSwitch(1);
                            } else {
                                tvMl.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
                                iv.setBackgroundResource(R.drawable.icon_time_off);
                                finalTvDays.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
                                finalTvEvery.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
                                info.setProgramSwitch(0);
                            }
                            // Keeps boxs in step with the checkbox so onItemClick allows or blocks
                            // this row.
                            boxs.set(holder.getPosition(), checkBox.isChecked());
                            // Sends the pump index byte and the new switch byte as a two-byte body
                            // with command "14". This goes through aisleList, the cloud request,
                            // on both the UDP and cloud paths.
                            aisleList(Utils.sendData("01", "14", 0x02,
                                    Utils.bytesToHexFun2(new byte[]{(byte) info.getIndex()}), Utils.bytesToHexFun2(new byte[]{(byte) info.getProgramSwitch()})));
                        });
                    }
                });
                // After the list is shown, a clock query is sent while time sync is enabled; its
                // reply comes back through the 0x50 branch below.
                if (DeviceHomeActivity.isTimeSync) {
                    if (isUdp) {
                        udpServer.btEncrypt(Utils.sendData("00", "02", 0)); //同步时间
                    } else {
                        setArgsOrSync(Utils.sendData("00", "02", 0), bean.getIotId());
                    }
                }
            });
        } else if (headBytes.length > 7 && headBytes[5] == 0x50 && headBytes[7] == 0x02
                && data.getBodyBytes() != null && data.getBodyBytes().length > 7) {

            // Bytes 2 to 7 hold the year offset from 2000, month, day, hour, minute and second,
            // each zero-padded below 10 so the string has the same layout as the phone time it is
            // compared with.
            byte[] it = data.getBodyBytes();
            int year = 2000 + it[2];
            String deviceTime = year + "-" + (it[3] < 10 ? "0" + it[3] : it[3]) + "-" + (it[4] < 10 ? "0" + it[4] : it[4]) + " " + (it[5] < 10 ? "0" + it[5] : it[5]) + ":" +
                    (it[6] < 10 ? "0" + it[6] : it[6]) + ":" + (it[7] < 10 ? "0" + it[7] : it[7]);
            String staticTime = Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
            // Opens the sync dialog only when the device and phone clocks differ by more than 10
            // seconds.
            if (Math.abs(Utils.dateToStamp(staticTime) - Utils.dateToStamp(deviceTime)) > 10 * 1000) {
                CommonDialog dialog = new CommonDialog(mActivity);
                dialog.setTitle(getString(R.string.time_error));
                dialog.setInputVis(View.GONE);
                dialog.setContentVis(View.VISIBLE);
                dialog.setContent(getString(R.string.time_inconsistent));
                dialog.setOkText(getString(R.string.time_sync));
                dialog.show();
                // Cancelling clears the shared flag, so later plan replies stop sending clock
                // queries.
                dialog.setOnCancelListener((View.OnClickListener) view -> {
                    DeviceHomeActivity.isTimeSync = false;
                    dialog.dismiss();

                });
                // Confirming sends the current phone time by the same transport as the query, UDP
                // or cloud.
                dialog.setOnClickListener(view -> {
                    // 0x06 is the body length for the six date and time fields that follow. The
                    // write takes the same path as the clock query.
                    String sync = Utils.sendData("00", "01", 0x06) + Utils.getDateToHex(Utils.getTime());
                    if (isUdp) {
                        udpServer.btEncrypt(sync);
                    } else {
                        setArgsOrSync(sync, bean.getIotId());
                    }
                    dialog.dismiss();
                });
            }
        }
        dismissProgressDialog();
    }

    /**
    f4数据
     */
    final void aisleList(String args) {
        // Sends a hex command to the device by setting the PumpSerialNumber property through
        // /thing/properties/set. Only a non-200 response is handled: it closes the progress dialog
        // and shows the localized message when the language starts with "zh". A transport failure
        // is only logged.
        HashMap<String, Object> requestHashMap = new HashMap<>();

        JSONObject items = new JSONObject();
        try {
            items.put("PumpSerialNumber", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestHashMap.put("items", items);
        requestHashMap.put("iotId", bean.getIotId());

        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(requestHashMap)
                .build();

        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {

                // Responses are handled on the main thread because they close a dialog and show a
                // message.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {

                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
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
     * 获取设备名称
     */
    private void getGroupName() {
        // Reads all device properties once. Channel names fill groupNames, and ProvinceCode is
        // checked against a code chosen from the app language.
        HashMap<String, Object> requestHashMap = new HashMap<>();
        requestHashMap.put("iotId", bean.getIotId());
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(requestHashMap)
                .build();

        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Skips the response if the fragment was detached while the request was in
                    // flight, since the code below needs getActivity and string resources.
                    if (!isAdded()) return;
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                        return;
                    }
                    Object data = ioTResponse.getData();
                    if (data == null) {
                        return;
                    }
                    // The response data is read as an org.json object, not the fastjson type used
                    // when building requests, and any other type ends handling.
                    if (!(data instanceof org.json.JSONObject)) {
                        return;
                    }
                    try {
                        // 840 by default, or 156 when the app language starts with "zh"; this is
                        // the value compared with, or written to, the device.
                        int code = 840;
                        int localCode;
                        org.json.JSONObject temp = (org.json.JSONObject) data;
                        if (temp.has("channelName")) {
                            org.json.JSONObject reTemp = temp.getJSONObject("channelName");
                            channelName(reTemp.getString("value"));
                        } else {
                            // Without a channelName property, default names are made from the pump
                            // string plus 1 to pumpNum.
                            for (int i = 0; i < pumpNum; i++) {
                                F4ProGroupName groupName = new F4ProGroupName();
                                groupName.setIndex(i);
                                groupName.setGroupName(getString(R.string.pump) + (i + 1));
                                groupNames.add(groupName);
                            }
                            MyApplication.getInstance().setChannelName(groupNames);
                        }
                        if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                            code = 156;
                        }
                        if (temp.has("ProvinceCode")) {
                            org.json.JSONObject reTemp = temp.getJSONObject("ProvinceCode");
                            if (reTemp.has("value") && !TextUtils.isEmpty(reTemp.getString("value"))) {
                                // A non-empty device code that differs from the local one shows,
                                // after 200 ms, a dialog that cannot be cancelled; its button
                                // closes the host activity. Equal codes do nothing.
                                if (!TextUtils.isEmpty(reTemp.getString("value")) && code != Integer.valueOf(reTemp.getString("value"))) {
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
                                    }, 200);

                                }
                            } else {
                                // An empty or absent device value gets the local code written
                                // through provinceCode.
                                localCode = code;
                                provinceCode(localCode);
                            }
                        } else {
                            localCode = code;
                            provinceCode(localCode);
                        }
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * Parses names in the form index~#name, with entries joined by ~>; "0~#Front~>1~#Back" gives
     * indices 0 and 1. Entries without ~# are skipped, and an index that is not numeric makes
     * parseInt throw. Empty input yields pumpNum default names.
     */
    final void channelName(String args) {
        if (!TextUtils.isEmpty(args)) {
            String[] splits = args.split("~>");
            for (String split : splits) {
                String[] item = split.split("~#");
                F4ProGroupName groupName = new F4ProGroupName();
                if (item.length > 1) {
                    groupName.setIndex(Integer.parseInt(item[0]));
                    groupName.setGroupName(item[1]);
                    groupNames.add(groupName);
                }
            }
        } else {
            for (int i = 0; i < pumpNum; i++) {
                F4ProGroupName groupName = new F4ProGroupName();
                groupName.setIndex(i);
                groupName.setGroupName(getString(R.string.pump) + (i + 1));
                groupNames.add(groupName);
            }
        }

        // The same groupNames list is handed to MyApplication, including anything appended earlier
        // in this start.
        MyApplication.getInstance().setChannelName(groupNames);
    }

    /**
     * Writes the code to the device's ProvinceCode property as a decimal string through
     * /thing/properties/set. Only non-200 responses are reported, and failures are only logged.
     */
    final void provinceCode(int args) {
        HashMap<String, Object> requestHashMap = new HashMap<>();

        JSONObject items = new JSONObject();
        try {
            items.put("ProvinceCode", String.valueOf(args));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestHashMap.put("items", items);
        requestHashMap.put("iotId", bean.getIotId());

        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(requestHashMap)
                .build();

        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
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
    public void onPause() {
        super.onPause();
    }
}
