/*
 * Shows a device's live status screen. It sends command strings to the device through the IoT API
 * property-set call, then decodes the byte reply handed to originalData into sensor tiles, pump
 * states, two bucket gauges and a hint for the next water change. A status query goes out when the
 * view is built and again three seconds after each pull-to-refresh. Decoding stores alarm codes,
 * bucket totals and switch flags in fields that onClick later reads to open alarm dialogs or the
 * bucket setup screen, whose result updates the same fields. initEvents must load the device info
 * before any command is sent, since common reads its iotId.
 */
package com.sysato.remoteAbroad.main.x2sr.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.databinding.X2srStatusFragmentBinding;
import com.sysato.remoteAbroad.main.x2sr.BucketSetActivity;
import com.sysato.remoteAbroad.main.x2sr.TimeoutDetailsActivity;
import com.sysato.remoteAbroad.main.x2sr.X2SRConnDiagramActivity;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.X2SRRatio;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.X2SRAlarmDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every click registered in initEvents routes through this one onClick, and the visible state
 * changes only in two places: originalData, which applies device replies, and onActivityResult,
 * which applies the bucket setup result.
 */
public class X2SRStatusFragment extends BaseFragment implements View.OnClickListener {
    private Context mContext;
    private X2srStatusFragmentBinding binding;
    private DeviceInfoBean bean;
    private X2SRAlarmDialog mDialog;
    /**
     * Bucket totals and remaining amounts in litres, as bucketStatus prints them. A status reply
     * stores each four-byte count divided by 1000, so a decoded 20000 becomes 20.0. The totals are
     * also sent to the bucket setup screen and are overwritten by its result.
     */
    private float wasteTotal, wasteRemain, saltTotal, saltRemain;
    /**
     * bucketStatus treats a switch value of exactly 1 as on and any other value as off.
     * sensorStatus is the alarm code that a tap on the liquid or anti-backflow tile replays: 0
     * means none, 1 and 2 come from the liquid byte, 3 and 4 from the anti-backflow byte. It is
     * reset to 0 at the start of every full status reply.
     */
    private int wasteSwitch, saltSwitch, sensorStatus;
    /**
     * Start date for the every-n-days schedule: the year byte plus 2000, then the month and the
     * day, joined by hyphens without zero padding. It stays null until such a reply is decoded and
     * is read through getStartTime.
     */
    private String startTime;

    /**
     * Takes no arguments; the device is looked up from the application instance later, in
     * initEvents.
     */
    public static X2SRStatusFragment newInstance() {
        X2SRStatusFragment fragment = new X2SRStatusFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity captured here is the context for intents, the alarm dialog, the
        // weekday string array and the language check in common.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.x2sr_status_fragment, container, false);
        // Listeners and the first status query are set up on every view creation, so a recreated
        // view gets fresh handlers and a fresh query.
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so on first display registerListener runs here as well as from
        // initEvents during view creation.
        registerListener();
    }

    private void initView() {
        initEvents();
    }

    private void initEvents() {
        // Must come before the first common call at the end of this method, because common
        // dereferences bean to get the iotId.
        bean = MyApplication.getInstance().getDeviceInfo();
        registerListener();
        // The progress dialog is closed by originalData once a reply passes its error checks, and
        // by common when the request fails or returns a non-200 code. The 60000 value is also
        // passed to dismissDelayDialog.
        showProgressDialog(getActivity(), 0);
        dismissDelayDialog(60000);
        binding.ivHelp.setOnClickListener(this);
        binding.status.lineLiquid.setOnClickListener(this);
        binding.status.lineAnti.setOnClickListener(this);
        binding.status.lineWaste.setOnClickListener(this);
        binding.status.lineFresh.setOnClickListener(this);
        binding.status.lineWasteVolume.setOnClickListener(this);
        binding.status.lineSaltVolume.setOnClickListener(this);
        // Four opaque ARGB colours for the refresh spinner: blue, green, yellow and red.
        binding.refresh.setColorSchemeColors(0xff0000ff, 0xff00ff00, 0xffffff00, 0xffff0000);
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The 3000 ms wait runs on a new thread rather than on the thread that delivered
                // onRefresh. After the wait it posts message 1, and mHandler then sends the status
                // query and stops the spinner.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            // An interrupt is only logged and the message is still sent, so the
                            // query goes out early rather than not at all.
                            sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mHandler.sendEmptyMessage(1);
                    }
                }.start();
            }
        });
        binding.status.cbAuto.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked in originalData also fires this listener. Checking isPressed lets only a
            // real touch send a command, so applying a status reply never writes the same value
            // back to the device.
            if (!buttonView.isPressed()) {
                return;
            }
            // Sends command 08/04 with a one-byte payload, 01 when checked and 00 when cleared,
            // which bytesToHexFun2 turns into a hex string.
            common(Utils.sendData("08", "04", 1, Utils.bytesToHexFun2(new byte[]{isChecked ? (byte) 0x01 : (byte) 0x00})));
        });
        // First status query. The same 08/01 command with an empty payload is sent again on each
        // pull-to-refresh.
        common(Utils.sendData("08", "01", 0));
    }

    /**
     * Built when the fragment is constructed, so the callback runs on that thread's looper;
     * message 1 is the only one it handles. Returning false lets the Handler's own handleMessage
     * run as well.
     */
    Handler mHandler = new Handler(message -> {
        if (message.what == 1) {
            common(Utils.sendData("08", "01", 0));
            // The spinner stops as soon as the query is sent, not when its reply arrives; the
            // reply is applied later in originalData.
            binding.refresh.setRefreshing(false);
        }
        return false;
    });

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_help:
                //说明弹窗
                startActivity(new Intent(mContext, X2SRConnDiagramActivity.class));
                break;
            // Both tiles replay the single stored code. Tapping either one shows whichever alarm
            // the last reply stored, even an alarm from the other sensor, and a code of 0 opens
            // nothing.
            case R.id.line_liquid:
            case R.id.line_anti:
                if (sensorStatus == 0) {
                    return;
                }
                sensorStatus(sensorStatus);
                break;
            case R.id.line_waste_volume:
                // Both bucket rows use request code 103. onActivityResult tells them apart by the
                // returned water extra: true for the waste bucket, false for the salt bucket. The
                // current switch flag and total go along as extras.
                startActivityForResult(new Intent(mContext, BucketSetActivity.class).putExtra("water", true).putExtra("isSwitch", wasteSwitch).putExtra("volume", wasteTotal), 103);
                break;
            case R.id.line_salt_volume:
                startActivityForResult(new Intent(mContext, BucketSetActivity.class).putExtra("water", false).putExtra("isSwitch", saltSwitch).putExtra("volume", saltTotal), 103);
                break;
        }
    }

    /**
     * Fills the one reused alarm dialog for codes 1 to 7 and shows it; any other code shows it
     * without changing its text. Because the dialog is shared, when several alarms fire during one
     * reply, the last call decides both the text and the button handlers.
     */
    private void sensorStatus(int type) {
        // Created on the first alarm and kept for the fragment's life, so each later call only
        // rewrites its fields.
        if (mDialog == null) {
            mDialog = new X2SRAlarmDialog(mContext);
        }
        // Codes 1 to 4 come from taps on the sensor tiles. Codes 5, 6 and 7 are passed straight
        // from originalData: 5 for the waste byte, 6 for the fresh byte, and 7 for any sensor
        // whose two state bits are both set.
        if (type == 1) {
            mDialog.setTv_title(getString(R.string.x2sr_salt_alert));
            mDialog.setTv_content(getString(R.string.x2sr_don));
            mDialog.setTv_content2(getString(R.string.x2sr_don2));
            mDialog.setTv_content3Visibility(View.GONE);
            mDialog.setTv_go(getString(R.string.go_see));
        } else if (type == 2) {
            mDialog.setTv_title(getString(R.string.x2sr_timeout));
            mDialog.setTv_content(getString(R.string.x2sr_please_change));
            mDialog.setTv_content2(getString(R.string.x2sr_solve));
            mDialog.setTv_content3(getString(R.string.x2sr_to_details));
            mDialog.setTv_go(getString(R.string.x2sr_details));
        } else if (type == 3) {
            mDialog.setTv_title(getString(R.string.x2sr_salt_alert));
            mDialog.setTv_content(getString(R.string.x2sr_anti_sensor));
            mDialog.setTv_content2(getString(R.string.x2sr_don2));
            mDialog.setTv_content3Visibility(View.GONE);
            mDialog.setTv_go(getString(R.string.go_see));
        } else if (type == 4) {
            mDialog.setTv_contentVisibility(View.GONE);
            mDialog.setTv_title(getString(R.string.x2sr_fresh_alert));
            mDialog.setTv_content2(getString(R.string.x2sr_anti_sensor_correctly));
            mDialog.setTv_content3(getString(R.string.x2sr_siphon_pipeline));
            mDialog.setTv_go(getString(R.string.go_see));
        } else if (type == 5) {
            mDialog.setTv_title(getString(R.string.x2sr_voer_flow));
            mDialog.setTv_content2Visibility(View.GONE);
            mDialog.setTv_content(getString(R.string.x2sr_discharging));
            mDialog.setTv_go(getString(R.string.to_solve));
        } else if (type == 6) {
            mDialog.setTv_title(getString(R.string.x2sr_lock));
            mDialog.setTv_content2Visibility(View.GONE);
            mDialog.setTv_content(getString(R.string.x2sr_voer_flow_content));
            mDialog.setTv_go(getString(R.string.to_solve));
        } else if (type == 7) {
            mDialog.setTv_title(getString(R.string.other_case));
            mDialog.setTv_content2Visibility(View.GONE);
            mDialog.setTv_content(getString(R.string.unknown_alert));
            mDialog.setTv_go(getString(R.string.go_see));
        }
        // Listeners are set after show and replaced on every call, so they capture the type of the
        // latest call.
        mDialog.show();
        mDialog.setOnClickListener(view -> {
            // Either button sends command 08/14 with no payload. Only the main button on a code 2
            // alarm also opens the timeout details screen.
            common(Utils.sendData("08", "14", 0));
            if (type == 2) {
                startActivity(new Intent(mContext, TimeoutDetailsActivity.class));
            }
            mDialog.dismiss();
        });

        // Closing sends the same 08/14 command, but after dismissing the dialog rather than
        // before.
        mDialog.setOnCloseClickListener(view -> {
            mDialog.dismiss();
            common(Utils.sendData("08", "14", 0));
        });
    }

    /**
     * Decodes a device reply. Body byte 0 is a status code and byte 1 a flag, and both are checked
     * before anything else. Only a head whose byte 5 is 0x58 and byte 7 is 0x01 is parsed as a
     * full status record; other 0x58 heads are read but not applied.
     */
    @Override
    protected void originalData(OriginalData data) {
        byte[] bytes = data.getBodyBytes();
        // A non-zero first byte goes to Utils.errorCode and decoding stops; the progress dialog
        // stays open in this case.
        if (bytes[0] != 0) {
            Utils.errorCode(bytes[0]);
            return;
        }
        // Flag 1 shows the over-limit message and stops, also before the progress dialog is
        // closed.
        if (bytes[1] == 1) {
            Utils.show(getString(R.string.single_change_water_time_beyond3));
            return;
        }
        dismissProgressDialog();
        //获取数据
        if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x01) {
            // Cleared first, so a tile tap replays only an alarm found in this reply.
            sensorStatus = 0;
            //浮球
            //液位：根据byte[2]进行相应变化
            String liquid = Integer.toBinaryString(bytes[2]);
            // Reversing the binary text puts bit i at index i: index 0 is the enable bit, and
            // indices 4 and 3 hold the two-bit state. A four-digit text first gets a leading zero
            // so that index 4 exists. Example: 0x0B gives "1011", padded to "01011", reversed to
            // "11010": enabled, bit 1 set, pair "01". A negative byte widens to a 32-digit text
            // that keeps the same order. Values below 8 give shorter texts and fall to the
            // shorter-length branches.
            liquid = new StringBuffer(liquid.length() == 4 ? "0" + liquid : liquid).reverse().toString();
            char[] liqui = liquid.toCharArray();
            // With the enable bit set, the tile starts in its normal look with the float-down
            // text, and the branches below override it according to length. With the bit clear,
            // nothing here runs and the liquid tile keeps its previous look.
            if (Integer.parseInt(String.valueOf(liqui[0])) == 1) {  //已启用
                binding.status.lineLiquid.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                binding.status.ivLiquid.setBackgroundResource(R.drawable.status_icon_sensor_normal);
                binding.status.tvLiquid.setTextColor(getResources().getColor(R.color.color_333333));
                binding.status.tvLiquidStatus.setTextColor(getResources().getColor(R.color.color_888888));
                binding.status.tvLiquidStatus.setText(getString(R.string.x2sr_float_down));
                // A length above 3 means bit 3 or a higher bit is set. The pair is read as bit 4,
                // then bit 3: 00 is normal with float-up text, 01 is a red alarm stored as code 2,
                // 10 is red with the float position from bits 2 and 1 and stored as code 1, and 11
                // is red and opens the code 7 dialog at once. Example: 0x11 reversed is "10001",
                // so the pair is "10", bits 2 and 1 are "00", giving float down and code 1.
                if (liqui.length > 3) {
                    if ((String.valueOf(liqui[4]) + String.valueOf(liqui[3])).equals("00")) {
                        binding.status.lineLiquid.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                        binding.status.ivLiquid.setBackgroundResource(R.drawable.status_icon_sensor_normal);
                        binding.status.tvLiquid.setTextColor(getResources().getColor(R.color.color_333333));
                        binding.status.tvLiquidStatus.setTextColor(getResources().getColor(R.color.color_888888));
                        binding.status.tvLiquidStatus.setText(getString(R.string.x2sr_float_up));
                    } else if ((String.valueOf(liqui[4]) + String.valueOf(liqui[3])).equals("01")) {
                        binding.status.lineLiquid.setBackgroundResource(R.drawable.bg_corners16_solid_eb7a82);
                        binding.status.ivLiquid.setBackgroundResource(R.drawable.status_icon_sensor_white);
                        binding.status.tvLiquid.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvLiquidStatus.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvLiquidStatus.setText(getString(R.string.x2s_alert));
                        sensorStatus = 2;
                    } else if ((String.valueOf(liqui[4]) + String.valueOf(liqui[3])).equals("10")) {
                        binding.status.lineLiquid.setBackgroundResource(R.drawable.bg_corners16_solid_eb7a82);
                        binding.status.ivLiquid.setBackgroundResource(R.drawable.status_icon_sensor_white);
                        binding.status.tvLiquid.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvLiquidStatus.setTextColor(getResources().getColor(R.color.white));
                        if ((String.valueOf(liqui[2]) + String.valueOf(liqui[1])).equals("00")) {
                            binding.status.tvLiquidStatus.setText(getString(R.string.x2sr_float_down));
                        } else if ((String.valueOf(liqui[2]) + String.valueOf(liqui[1])).equals("01")) {
                            binding.status.tvLiquidStatus.setText(getString(R.string.x2sr_float_up));
                        }
                        sensorStatus = 1;
                    } else if ((String.valueOf(liqui[3]) + String.valueOf(liqui[4])).equals("11")) {
                        binding.status.lineLiquid.setBackgroundResource(R.drawable.bg_corners16_solid_eb7a82);
                        binding.status.ivLiquid.setBackgroundResource(R.drawable.status_icon_sensor_white);
                        binding.status.tvLiquid.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvLiquidStatus.setTextColor(getResources().getColor(R.color.white));
                        if ((String.valueOf(liqui[2]) + String.valueOf(liqui[1])).equals("00")) {
                            binding.status.tvLiquidStatus.setText(getString(R.string.x2sr_float_down));
                        } else if ((String.valueOf(liqui[2]) + String.valueOf(liqui[1])).equals("01")) {
                            binding.status.tvLiquidStatus.setText(getString(R.string.x2sr_float_up));
                        }
                        sensorStatus(7);
                    }
                } else if (liqui.length > 2) {
                    if ((String.valueOf(liqui[2]) + String.valueOf(liqui[1])).equals("10")) {
                        binding.status.lineLiquid.setBackgroundResource(R.drawable.bg_corners16_solid_f0b756);
                        binding.status.ivLiquid.setBackgroundResource(R.drawable.status_icon_sensor_white);
                        binding.status.tvLiquid.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvLiquidStatus.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvLiquidStatus.setText(getString(R.string.x4_offline));
                    }
                } else if (liqui.length > 1) {
                    if (String.valueOf(liqui[1]).equals("1")) {
                        binding.status.lineLiquid.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                        binding.status.ivLiquid.setBackgroundResource(R.drawable.status_icon_sensor_normal);
                        binding.status.tvLiquid.setTextColor(getResources().getColor(R.color.color_333333));
                        binding.status.tvLiquidStatus.setTextColor(getResources().getColor(R.color.color_888888));
                        binding.status.tvLiquidStatus.setText(getString(R.string.x2sr_float_up));
                    } else if (String.valueOf(liqui[1]).equals("0")) {
                        binding.status.lineLiquid.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                        binding.status.ivLiquid.setBackgroundResource(R.drawable.status_icon_sensor_normal);
                        binding.status.tvLiquid.setTextColor(getResources().getColor(R.color.color_333333));
                        binding.status.tvLiquidStatus.setTextColor(getResources().getColor(R.color.color_888888));
                        binding.status.tvLiquidStatus.setText(getString(R.string.x2sr_float_down));
                    }
                }
            }

            //抗倒吸传感器
            String antiBackflow = Integer.toBinaryString(bytes[3]);
            // The anti-backflow byte uses the same bit layout and length branches as the liquid
            // byte. Pair 00 shows the normal text, 01 stores code 4, 10 stores code 3 and 11 opens
            // the code 7 dialog; with bit 0 clear the tile is left unchanged.
            antiBackflow = new StringBuffer(antiBackflow.length() == 4 ? "0" + antiBackflow : antiBackflow).reverse().toString();
            char[] antiback = antiBackflow.toCharArray();
            if (Integer.parseInt(String.valueOf(antiback[0])) == 1) {
                binding.status.lineAnti.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                binding.status.ivAnti.setBackgroundResource(R.drawable.status_icon_sensor_normal);
                binding.status.tvAnti.setTextColor(getResources().getColor(R.color.color_333333));
                binding.status.tvAntiStatus.setTextColor(getResources().getColor(R.color.color_888888));
                binding.status.tvAntiStatus.setText(getString(R.string.x2sr_float_down));
                if (antiback.length > 3) {
                    if ((String.valueOf(antiback[4]) + String.valueOf(antiback[3])).equals("00")) {
                        binding.status.lineAnti.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                        binding.status.ivAnti.setBackgroundResource(R.drawable.status_icon_sensor_normal);
                        binding.status.tvAnti.setTextColor(getResources().getColor(R.color.color_333333));
                        binding.status.tvAntiStatus.setTextColor(getResources().getColor(R.color.color_888888));
                        binding.status.tvAntiStatus.setText(getString(R.string.x2s_normal));
                    } else if ((String.valueOf(antiback[4]) + String.valueOf(antiback[3])).equals("01")) {
                        binding.status.lineAnti.setBackgroundResource(R.drawable.bg_corners16_solid_eb7a82);
                        binding.status.ivAnti.setBackgroundResource(R.drawable.status_icon_sensor_white);
                        binding.status.tvAnti.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvAntiStatus.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvAntiStatus.setText(getString(R.string.x2s_alert));
                        sensorStatus = 4;
                    } else if ((String.valueOf(antiback[4]) + String.valueOf(antiback[3])).equals("10")) {
                        binding.status.lineAnti.setBackgroundResource(R.drawable.bg_corners16_solid_eb7a82);
                        binding.status.ivAnti.setBackgroundResource(R.drawable.status_icon_sensor_white);
                        binding.status.tvAnti.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvAntiStatus.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvAntiStatus.setText(getString(R.string.x2s_alert));
                        sensorStatus = 3;
                    } else if ((String.valueOf(antiback[4]) + String.valueOf(antiback[3])).equals("11")) {
                        binding.status.lineAnti.setBackgroundResource(R.drawable.bg_corners16_solid_eb7a82);
                        binding.status.ivAnti.setBackgroundResource(R.drawable.status_icon_sensor_white);
                        binding.status.tvAnti.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvAntiStatus.setTextColor(getResources().getColor(R.color.white));
                        if ((String.valueOf(antiback[2]) + String.valueOf(antiback[1])).equals("00")) {
                            binding.status.tvAntiStatus.setText(getString(R.string.x2sr_float_down));
                        } else if ((String.valueOf(antiback[2]) + String.valueOf(antiback[1])).equals("01")) {
                            binding.status.tvAntiStatus.setText(getString(R.string.x2sr_float_up));
                        }
                        sensorStatus(7);
                    }
                } else if (antiback.length > 2) {
                    if ((String.valueOf(antiback[2]) + String.valueOf(antiback[1])).equals("10")) {
                        binding.status.lineAnti.setBackgroundResource(R.drawable.bg_corners16_solid_f0b756);
                        binding.status.ivAnti.setBackgroundResource(R.drawable.status_icon_sensor_white);
                        binding.status.tvAnti.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvAntiStatus.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvAntiStatus.setText(getString(R.string.x4_offline));
                    }
                } else if (antiback.length > 1) {
                    if (String.valueOf(antiback[1]).equals("1")) {
                        binding.status.lineAnti.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                        binding.status.ivAnti.setBackgroundResource(R.drawable.status_icon_sensor_normal);
                        binding.status.tvAnti.setTextColor(getResources().getColor(R.color.color_333333));
                        binding.status.tvAntiStatus.setTextColor(getResources().getColor(R.color.color_888888));
                        binding.status.tvAntiStatus.setText(getString(R.string.x2sr_float_up));
                    } else if (String.valueOf(antiback[1]).equals("0")) {
                        binding.status.lineAnti.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                        binding.status.ivAnti.setBackgroundResource(R.drawable.status_icon_sensor_normal);
                        binding.status.tvAnti.setTextColor(getResources().getColor(R.color.color_333333));
                        binding.status.tvAntiStatus.setTextColor(getResources().getColor(R.color.color_888888));
                        binding.status.tvAntiStatus.setText(getString(R.string.x2sr_float_down));
                    }
                }
            }

            //淡水传感器
            String freshUse = Integer.toBinaryString(bytes[4]);
            // The fresh-water byte uses the same layout, with two differences. With bit 0 clear,
            // the tile turns grey with the off text. Its alarms open dialogs at once instead of
            // storing a code: pair 01 opens code 6 and 11 opens code 7, while 10 only turns the
            // tile red and shows the float position.
            freshUse = new StringBuffer(freshUse.length() == 4 ? "0" + freshUse : freshUse).reverse().toString();
            char[] freshUses = freshUse.toCharArray();
            if (Integer.parseInt(String.valueOf(freshUses[0])) == 1) {
                binding.status.lineFresh.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                binding.status.ivFresh.setBackgroundResource(R.drawable.status_icon_sensor_normal);
                binding.status.tvFresh.setTextColor(getResources().getColor(R.color.color_333333));
                binding.status.tvFreshStatus.setTextColor(getResources().getColor(R.color.color_888888));
                binding.status.tvFreshStatus.setText(getString(R.string.x2sr_float_down));
                if (freshUses.length > 3) {
                    if ((String.valueOf(freshUses[4]) + String.valueOf(freshUses[3])).equals("00")) {
                        binding.status.lineFresh.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                        binding.status.ivFresh.setBackgroundResource(R.drawable.status_icon_sensor_normal);
                        binding.status.tvFresh.setTextColor(getResources().getColor(R.color.color_333333));
                        binding.status.tvFreshStatus.setTextColor(getResources().getColor(R.color.color_888888));
                        binding.status.tvFreshStatus.setText(getString(R.string.x2s_normal));
                    } else if ((String.valueOf(freshUses[4]) + String.valueOf(freshUses[3])).equals("01")) {
                        binding.status.lineFresh.setBackgroundResource(R.drawable.bg_corners16_solid_eb7a82);
                        binding.status.ivFresh.setBackgroundResource(R.drawable.status_icon_sensor_white);
                        binding.status.tvFresh.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvFreshStatus.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvFreshStatus.setText(getString(R.string.x2s_alert));
                        sensorStatus(6);
                    } else if ((String.valueOf(freshUses[4]) + String.valueOf(freshUses[3])).equals("10")) {
                        binding.status.lineFresh.setBackgroundResource(R.drawable.bg_corners16_solid_eb7a82);
                        binding.status.ivFresh.setBackgroundResource(R.drawable.status_icon_sensor_white);
                        binding.status.tvFresh.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvFreshStatus.setTextColor(getResources().getColor(R.color.white));
                        if ((String.valueOf(freshUses[2]) + String.valueOf(freshUses[1])).equals("00")) {
                            binding.status.tvFreshStatus.setText(getString(R.string.x2sr_float_down));
                        } else if ((String.valueOf(freshUses[2]) + String.valueOf(freshUses[1])).equals("01")) {
                            binding.status.tvFreshStatus.setText(getString(R.string.x2sr_float_up));
                        }
                    } else if ((String.valueOf(freshUses[4]) + String.valueOf(freshUses[3])).equals("11")) {
                        binding.status.lineFresh.setBackgroundResource(R.drawable.bg_corners16_solid_eb7a82);
                        binding.status.ivFresh.setBackgroundResource(R.drawable.status_icon_sensor_white);
                        binding.status.tvFresh.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvFreshStatus.setTextColor(getResources().getColor(R.color.white));
                        if ((String.valueOf(freshUses[2]) + String.valueOf(freshUses[1])).equals("00")) {
                            binding.status.tvFreshStatus.setText(getString(R.string.x2sr_float_down));
                        } else if ((String.valueOf(freshUses[2]) + String.valueOf(freshUses[1])).equals("01")) {
                            binding.status.tvFreshStatus.setText(getString(R.string.x2sr_float_up));
                        }
                        sensorStatus(7);
                    }
                } else if (freshUses.length > 2) {
                    if ((String.valueOf(freshUses[2]) + String.valueOf(freshUses[1])).equals("10")) {
                        binding.status.lineFresh.setBackgroundResource(R.drawable.bg_corners16_solid_f0b756);
                        binding.status.ivFresh.setBackgroundResource(R.drawable.status_icon_sensor_white);
                        binding.status.tvFresh.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvFreshStatus.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvFreshStatus.setText(getString(R.string.x4_offline));
                    }
                } else if (freshUses.length > 1) {
                    binding.status.lineFresh.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                    binding.status.ivFresh.setBackgroundResource(R.drawable.status_icon_sensor_normal);
                    binding.status.tvFresh.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.status.tvFreshStatus.setTextColor(getResources().getColor(R.color.color_888888));
                    if (String.valueOf(freshUses[1]).equals("0")) {
                        binding.status.tvFreshStatus.setText(getString(R.string.x2sr_float_down));
                    } else if (String.valueOf(freshUses[1]).equals("1")) {
                        binding.status.tvFreshStatus.setText(getString(R.string.x2sr_float_up));
                    }
                }
            } else {
                binding.status.lineFresh.setBackgroundResource(R.drawable.bg_corners16_solid_ccc);
                binding.status.ivFresh.setBackgroundResource(R.drawable.status_icon_sensor_white);
                binding.status.tvFresh.setTextColor(getResources().getColor(R.color.white));
                binding.status.tvFreshStatus.setTextColor(getResources().getColor(R.color.white));
                binding.status.tvFreshStatus.setText(getString(R.string.x2sr_off));
            }

            //废水桶
            String waste = Integer.toBinaryString(bytes[5]);
            // The waste-bucket byte uses the same layout and the same grey off state as the fresh
            // byte. Pair 10 turns the tile red and opens code 5, pair 11 opens code 7, and pair 01
            // leaves the enabled defaults in place.
            waste = new StringBuffer(waste.length() == 4 ? "0" + waste : waste).reverse().toString();
            char[] wastes = waste.toCharArray();
            if (Integer.parseInt(String.valueOf(wastes[0])) == 1) {
                binding.status.lineWaste.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                binding.status.ivWaste.setBackgroundResource(R.drawable.status_icon_sensor_normal);
                binding.status.tvWaste.setTextColor(getResources().getColor(R.color.color_333333));
                binding.status.tvWasteStatus.setTextColor(getResources().getColor(R.color.color_888888));
                binding.status.tvWasteStatus.setText(getString(R.string.x2sr_float_down));
                if (wastes.length > 3) {
                    if ((String.valueOf(wastes[4]) + String.valueOf(wastes[3])).equals("00")) {
                        binding.status.lineWaste.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                        binding.status.ivWaste.setBackgroundResource(R.drawable.status_icon_sensor_normal);
                        binding.status.tvWaste.setTextColor(getResources().getColor(R.color.color_333333));
                        binding.status.tvWasteStatus.setTextColor(getResources().getColor(R.color.color_888888));
                        binding.status.tvWasteStatus.setText(getString(R.string.x2s_normal));
                    } else if ((String.valueOf(wastes[4]) + String.valueOf(wastes[3])).equals("01")) {

                    } else if ((String.valueOf(wastes[4]) + String.valueOf(wastes[3])).equals("10")) {
                        binding.status.lineWaste.setBackgroundResource(R.drawable.bg_corners16_solid_eb7a82);
                        binding.status.ivWaste.setBackgroundResource(R.drawable.status_icon_sensor_white);
                        binding.status.tvWaste.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvWasteStatus.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvWasteStatus.setText(getString(R.string.x2s_alert));
                        sensorStatus(5);
                    } else if ((String.valueOf(wastes[4]) + String.valueOf(wastes[3])).equals("11")) {
                        binding.status.lineWaste.setBackgroundResource(R.drawable.bg_corners16_solid_eb7a82);
                        binding.status.ivWaste.setBackgroundResource(R.drawable.status_icon_sensor_white);
                        binding.status.tvWaste.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvWasteStatus.setTextColor(getResources().getColor(R.color.white));
                        if ((String.valueOf(wastes[2]) + String.valueOf(wastes[1])).equals("00")) {
                            binding.status.tvWasteStatus.setText(getString(R.string.x2sr_float_down));
                        } else if ((String.valueOf(wastes[2]) + String.valueOf(wastes[1])).equals("01")) {
                            binding.status.tvWasteStatus.setText(getString(R.string.x2sr_float_up));
                        }
                        sensorStatus(7);
                    }
                } else if (wastes.length > 2) {
                    if ((String.valueOf(wastes[2]) + String.valueOf(wastes[1])).equals("10")) {
                        binding.status.lineWaste.setBackgroundResource(R.drawable.bg_corners16_solid_f0b756);
                        binding.status.ivWaste.setBackgroundResource(R.drawable.status_icon_sensor_white);
                        binding.status.tvWaste.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvWasteStatus.setTextColor(getResources().getColor(R.color.white));
                        binding.status.tvWasteStatus.setText(getString(R.string.x4_offline));
                    }
                } else if (wastes.length > 1) {
                    binding.status.lineWaste.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                    binding.status.ivWaste.setBackgroundResource(R.drawable.status_icon_sensor_normal);
                    binding.status.tvWaste.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.status.tvWasteStatus.setTextColor(getResources().getColor(R.color.color_888888));
                    if (String.valueOf(wastes[1]).equals("0")) {
                        binding.status.tvWasteStatus.setText(getString(R.string.x2sr_float_down));
                    } else if (String.valueOf(wastes[1]).equals("1")) {
                        binding.status.tvWasteStatus.setText(getString(R.string.x2sr_float_up));
                    }
                }
            } else {
                binding.status.lineWaste.setBackgroundResource(R.drawable.bg_corners16_solid_ccc);
                binding.status.ivWaste.setBackgroundResource(R.drawable.status_icon_sensor_white);
                binding.status.tvWaste.setTextColor(getResources().getColor(R.color.white));
                binding.status.tvWasteStatus.setTextColor(getResources().getColor(R.color.white));
                binding.status.tvWasteStatus.setText(getString(R.string.x2sr_off));
            }

            //排废泵
            byte disPump = bytes[6];
            // The discharge pump counts as running only when the byte is exactly 1; any other
            // value shows it stopped. The view's selected state follows the same test.
            if (disPump == 0x01) {
                binding.status.tvDisPump.setText(getString(R.string.x2sr_run) + "...");
                binding.status.tvDisPump.setTextColor(getResources().getColor(R.color.color_00AFFF));
                binding.status.tvDisPump.setSelected(true);
            } else {
                binding.status.tvDisPump.setText(getString(R.string.x2sr_stop));
                binding.status.tvDisPump.setTextColor(getResources().getColor(R.color.color_888888));
                binding.status.tvDisPump.setSelected(false);
            }

            //制盐泵
            byte saltPump = bytes[7];
            // Same rule for the salt pump byte: only the value 1 shows it running.
            if (saltPump == 0x01) {
                binding.status.tvSaltPump.setText(getString(R.string.x2sr_run) + "...");
                binding.status.tvSaltPump.setTextColor(getResources().getColor(R.color.color_00AFFF));
                binding.status.tvSaltPump.setSelected(true);
            } else {
                binding.status.tvSaltPump.setText(getString(R.string.x2sr_stop));
                binding.status.tvSaltPump.setTextColor(getResources().getColor(R.color.color_888888));
                binding.status.tvSaltPump.setSelected(false);
            }
            //药水桶
            saltSwitch = bytes[9];
            saltTotal = Utils.getUnsigned32(bytes[10], bytes[11], bytes[12], bytes[13]) / 1000.0f;
            saltRemain = Utils.getUnsigned32(bytes[14], bytes[15], bytes[16], bytes[17]) / 1000.0f;
            bucketStatus(0, saltTotal, saltRemain, saltSwitch);
            //废水桶
            wasteSwitch = bytes[18];
            // The waste bucket follows the same layout at bytes 18 to 26. bucketStatus draws it as
            // type 1 and the salt bucket as type 0.
            wasteTotal = Utils.getUnsigned32(bytes[19], bytes[20], bytes[21], bytes[22]) / 1000.0f;
            wasteRemain = Utils.getUnsigned32(bytes[23], bytes[24], bytes[25], bytes[26]) / 1000.0f;
            bucketStatus(1, wasteTotal, wasteRemain, wasteSwitch);
            //工作模式
            byte workMode = bytes[27];
            // The work mode and the raw flow and speed figures below are stored in the X2SRRatio
            // instance. Unlike the bucket volumes, the four-byte values are stored without
            // dividing by 1000.
            X2SRRatio.getInstance().setWorkMode(workMode);
            //直排流量 排废泵速百分比
            float drainFlow = Utils.getUnsigned32(bytes[28], bytes[29], bytes[30], bytes[31]);
            X2SRRatio.getInstance().setDrainFlow(drainFlow);
            X2SRRatio.getInstance().setDrainSpeedRatio(Utils.getUnsigned32(bytes[32], bytes[33], bytes[34], bytes[35]));
            //加药流量 制盐泵速百分比
            float hydrateFlow = Utils.getUnsigned32(bytes[36], bytes[37], bytes[38], bytes[39]);
            X2SRRatio.getInstance().setHydrateFlow(hydrateFlow);
            X2SRRatio.getInstance().setHydrateSpeedRatio(Utils.getUnsigned32(bytes[40], bytes[41], bytes[42], bytes[43]));
            // Only mode 1 shows the auto panel and a schedule hint. Every other mode shows the
            // manual-change text and hides the panel.
            if (workMode == 0x01) {  //自动模式
                binding.status.rlAuto.setVisibility(View.VISIBLE);
                //换水周期
                int cycle = bytes[45] & 0xff;
                //自定义周期星期数据
                byte customCycle = bytes[46];
                //自动更换水开关
                binding.status.cbAuto.setChecked(bytes[47] == 0x01 ? true : false);
                // Byte 45 is read as unsigned, so 0xFE gives 254 rather than -2. Byte 47 equal to
                // 1 ticks the auto switch, and the isPressed guard stops that from sending a
                // command. While either pump runs, the hint says a change is under way instead of
                // counting days.
                if (disPump == 0x01 || saltPump == 0x01) {
                    binding.tvWeek.setText(getString(R.string.x2sr_exchange_water));
                } else {
                    // 254 marks a custom schedule whose weekday bits are in byte 46, and 1 means a
                    // change every day. Any other value is a period in days, counted from the
                    // start date in bytes 48 to 50.
                    if (cycle == 254) {    //自定义
                        // Maps each weekday name from R.array.week to its position, which this
                        // code treats as Monday 0 through Sunday 6.
                        Map<String, Integer> map = new HashMap<>();
                        String[] week = mContext.getResources().getStringArray(R.array.week);
                        for (int i = 0; i < week.length; i++) {
                            map.put(week[i], i);
                        }
                        // The comma split expects Utils.reverseOutPut to return the digits
                        // separated by commas, and element i is taken as the flag for weekday i.
                        // Elements from index 7 on, which a negative byte produces, are ignored.
                        String isEnable = Utils.reverseOutPut(Integer.toBinaryString(customCycle));
                        String[] claLs = isEnable.split(",");
                        String[] str = new String[7];
                        for (int i = 0; i < claLs.length; i++) {
                            if (String.valueOf(claLs[i]).equals("1")) {
                                if (i < 7) {
                                    str[i] = week[i];
                                }
                            }
                        }
                        // 周一为 0，周日为 6
                        String toDay = week[(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7];
                        // toDay comes from Calendar DAY_OF_WEEK, where Sunday is 1 and Saturday is
                        // 7. The formula (d + 5) % 7 maps Monday's 2 to 0 and Sunday's 1 to 6. The
                        // loop then turns the enabled names back into their indices.
                        List<Integer> list = new ArrayList<>();
                        for (int i = 0; i < str.length; i++) {
                            for (Map.Entry<String, Integer> s : map.entrySet()) {
                                if (str[i] != null) {
                                    if (str[i].equals(s.getKey())) {
                                        list.add(s.getValue());
                                    }
                                }
                            }
                        }
                        // Sorting makes the first index at or after today the nearest change day.
                        // Example: enabled 0 and 3 with today 1. Index 0 is earlier and is
                        // skipped; 3 gives 3 - 1 = 2 days. An index equal to today shows the today
                        // text.
                        Collections.sort(list);
                        boolean equals = true;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) > map.get(toDay)) {
                                binding.tvWeek.setText(String.format(getString(R.string.x2sr_exchange_in_today), list.get(i) - map.get(toDay)));
                                equals = false;
                                break;
                            } else if (list.get(i).equals(map.get(toDay))) {
                                binding.tvWeek.setText(getString(R.string.x2sr_exchange_today));
                                equals = false;
                                break;
                            } else {
                                equals = true;
                            }
                        }
                        // No enabled day falls on or after today, so the hint wraps into next
                        // week. Today 4 with first enabled 0 gives 7 - 4 + 0 = 3 days.
                        if (equals) {  //下周的第一个换水日
                            binding.tvWeek.setText(String.format(getString(R.string.x2sr_exchange_in_today), (7 - map.get(toDay)) + list.get(0)));
                        }
                    } else if (cycle == 1) {   //今天
                        binding.tvWeek.setText(getString(R.string.x2sr_exchange_today));
                    } else if (cycle != 1 && cycle != 254) {    //每n天
                        // The parsed result of Utils.timeDifference for this date is taken as the
                        // number of days elapsed, and its remainder by the cycle picks the hint.
                        // With cycle 3, 7 days leaves 1, so the change is in 3 - 1 = 2 days; 6
                        // days leaves 0, so the change is today.
                        startTime = (bytes[48] + 2000) + "-" + bytes[49] + "-" + bytes[50];
                        int date = Integer.parseInt(Utils.timeDifference(startTime));
                        int i = date % cycle;
                        if (i == 0) {
                            binding.tvWeek.setText(getString(R.string.x2sr_exchange_today));
                        } else {
                            binding.tvWeek.setText(String.format(getString(R.string.x2sr_exchange_in_today), cycle - i));
                        }
                    }
                }
            } else {
                binding.tvWeek.setText(getString(R.string.x2sr_manual_exchange));
                binding.status.rlAuto.setVisibility(View.GONE);
            }
        } else if (data.getHeadBytes()[5] == 0x58) {
            //主动上报
            byte sendData = data.getHeadBytes()[7];
        }
    }

    /**
     * Applies the bucket setup result at once, before the next status reply. The returned switch,
     * read as a boolean, becomes 1 or 0, and the volume becomes the total. The waste gauge is
     * drawn with remaining 0 and the salt gauge with remaining equal to the total, so with the
     * switch on they show 0% and 100% until the device reports real amounts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 103) {
                boolean isWater = data.getBooleanExtra("water", false);
                float volume = data.getFloatExtra("volume", 0);
                if (isWater) {
                    wasteSwitch = data.getBooleanExtra("isSwitch", false) ? 1 : 0;
                    wasteTotal = volume;
                    bucketStatus(1, volume, 0, wasteSwitch);
                } else {
                    saltSwitch = data.getBooleanExtra("isSwitch", false) ? 1 : 0;
                    saltTotal = volume;
                    bucketStatus(0, volume, volume, saltSwitch);
                }
            }
        }
    }

    /**
     * Draws one bucket gauge: type 1 is the waste bucket, any other type the salt bucket. Switched
     * off, the wave is grey at half height, the percentage is hidden and the remaining text reads
     * off. The total is printed in either state.
     */
    private void bucketStatus(int type, float volume, float remain, int isSwitch) {
        if (type == 1) {
            if (isSwitch == 1) {  //开
                // Fill is (int)(remain / volume * 100). With remain 4.5 of 5 this gives 90, which
                // reaches the 0.9 waste warning and turns red, while the salt bucket turns red
                // only below 0.1. A ratio above 1 prints 100% but the wave still gets the larger
                // number. With both values 0 the ratio is NaN, which casts to 0 and prints 0%.
                int progress = (int) (remain / volume * 100);
                binding.status.tvWasteProgress.setVisibility(View.VISIBLE);
                binding.status.waveWaste.setProgress(progress);
                if (remain / volume >= 0.9) {    //显示快满
                    binding.status.waveWaste.setWaveColor(getResources().getColor(R.color.color_ff7673), getResources().getColor(R.color.color_ff7673));
                    binding.status.tvWasteProgress.setTextColor(getResources().getColor(R.color.color_ff7673));
                } else {
                    binding.status.tvWasteProgress.setTextColor(getResources().getColor(R.color.color_555555));
                    binding.status.waveWaste.setWaveColor(getResources().getColor(R.color.color_006999), getResources().getColor(R.color.color_006999));
                }
                if (remain / volume > 1) {
                    binding.status.tvWasteProgress.setText("100%");
                } else {
                    binding.status.tvWasteProgress.setText(progress + "%");
                }
                // Only a NaN remainder prints 0.0L; any other remainder goes through Utils.keep2.
                if (Float.isNaN(remain)) {
                    binding.status.tvWasteRemain.setText("0.0L");
                } else {
                    binding.status.tvWasteRemain.setText(Utils.keep2(remain) + "L");
                }
            } else {  //关
                binding.status.waveWaste.setWaveColor(mActivity.getResources().getColor(R.color.color_b2b2b2), mActivity.getResources().getColor(R.color.color_b2b2b2));
                binding.status.waveWaste.setProgress(50);
                binding.status.tvWasteProgress.setVisibility(View.GONE);
                binding.status.tvWasteRemain.setText(getString(R.string.x2sr_off));
            }
            binding.status.tvWasteVolume.setText(getString(R.string.total) + Utils.keep2(volume) + "L");
        } else {
            if (isSwitch == 1) {  //开
                int progress = (int) (remain / volume * 100);
                binding.status.tvSaltProgress.setVisibility(View.VISIBLE);
                binding.status.waveSalt.setProgress(progress);
                if (remain / volume < 0.1) {    //显示不足
                    binding.status.waveSalt.setWaveColor(getResources().getColor(R.color.color_ff7673), getResources().getColor(R.color.color_ff7673));
                    binding.status.tvSaltProgress.setTextColor(getResources().getColor(R.color.color_ff7673));
                } else {
                    binding.status.tvSaltProgress.setTextColor(getResources().getColor(R.color.color_555555));
                    binding.status.waveSalt.setWaveColor(getResources().getColor(R.color.color_006999), getResources().getColor(R.color.color_006999));
                }
                if (remain / volume > 1) {
                    binding.status.tvSaltProgress.setText("100%");
                } else {
                    binding.status.tvSaltProgress.setText(progress + "%");
                }
                if (Float.isNaN(remain)) {
                    binding.status.tvSaltRemain.setText("0.0L");
                } else {
                    binding.status.tvSaltRemain.setText(Utils.keep2(remain) + "L");
                }
            } else {  //关
                binding.status.waveSalt.setWaveColor(mActivity.getResources().getColor(R.color.color_b2b2b2), mActivity.getResources().getColor(R.color.color_b2b2b2));
                binding.status.waveSalt.setProgress(50);
                binding.status.tvSaltProgress.setVisibility(View.GONE);
                binding.status.tvSaltRemain.setText(getString(R.string.x2sr_off));
            }
            binding.status.tvSaltVolume.setText(getString(R.string.total) + Utils.keep2(volume) + "L");
        }
    }

    /**
     * Returns the start date from the latest every-n-days reply, or null if no such reply has been
     * decoded.
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * Sends one command string to the device as the PumpSerialNumber property, through the IoT API
     * property-set path, addressed by the device's iotId. Both callbacks post their work to the
     * main thread before touching dialogs or toasts. A response with code 200 does nothing here;
     * device data is applied in originalData.
     */
    private void common(String data) {
        Map params = new HashMap();
        JSONObject items = new JSONObject();
        // A JSONException is only printed; the request is still built and sent.
        try {
            items.put("PumpSerialNumber", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("items", items);
        params.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // On failure, closes the progress dialog and shows the exception message, or its
                // toString when the message is null.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // A non-200 code closes the progress dialog and shows the server message: the
                    // localized text when the app language starts with zh, otherwise the plain
                    // message.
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
}
