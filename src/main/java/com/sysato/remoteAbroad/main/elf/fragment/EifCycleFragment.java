/*
 * Shows and edits a device's run cycle of rotation speed, flow, working volume, run time and pause
 * time, and starts or stops the cycle. Each edit becomes a hex command string that commParams
 * sends either through the UDPServer singleton or as a cloud property-set request, chosen once in
 * onCreate from the application's isUdp flag. Device replies arrive in originalData, which decodes
 * fixed byte offsets into the shared fields and, when the device reports it is running, restarts
 * the local timers. Three CountDownTimers share workTime, setRunTime, stopTime and tempStopTime:
 * workingTimer counts elapsed seconds, and setRunTimer and stopTimer hand control back and forth
 * to alternate run and pause phases.
 */
package com.sysato.remoteAbroad.main.elf.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.sysato.remoteAbroad.base.LazyLoadFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.dialog.WorkingTimeDialog;
import com.sysato.remoteAbroad.model.OnAlphaListener;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.BounceScrollView;

import java.util.HashMap;
import java.util.Map;

/**
 * Also registered in UDP mode as the UDPServer data listener, so originalData may be called from
 * outside the UI thread; the parts that touch views are posted with runOnUiThread.
 */
public class EifCycleFragment extends LazyLoadFragment implements View.OnClickListener, UDPServer.OriginalDataListener {

    private LinearLayout line_eif;
    private BounceScrollView osv;
    private LinearLayout line_rotation;
    private LinearLayout line_flow;
    private LinearLayout line_pause_time;
    private TextView tv_rotation;
    private TextView tv_flow;
    private TextView line_time;
    private TextView tv_pause;
    private TextView tv_pause_content;
    private WorkingTimeDialog pauseTimeDialog;
    private CountDownTimer workingTimer;
    private CountDownTimer stopTimer;
    private CountDownTimer setRunTimer;
    private TextView tv_start;
    private OnAlphaListener onAlphaListener;
    private TextView tv_working_volume;
    private WorkingTimeDialog timeDialog;
    private TextView tv_time;
    private TextView tv_volume;
    /**
     * 0 while stopped and 1 while running. At 1 the rotation, flow, volume and both time rows
     * ignore taps, and only the start/stop button still acts.
     */
    private int modeSwitch;
    private UDPServer udpServer;
    private Context mContext;
    /**
     * Read once in onCreate, so every later send and listener choice in this fragment follows the
     * transport chosen at creation.
     */
    private boolean isUdp;
    private DeviceInfoBean bean;
    private float rmp;
    private float flow;
    /**
     * In seconds, like the other time fields below; all of them are device milliseconds divided by
     * 1000 and rounded.
     */
    private long tempSetRunTime;
    /**
     * Elapsed seconds in the current run phase, shown on line_time and used to estimate the pumped
     * volume.
     */
    private long workTime;
    /**
     * Pause seconds still left, counted down by stopTimer; stopTime keeps the full pause length so
     * the countdown can be reloaded.
     */
    private long tempStopTime;
    private long stopTime;
    private long setRunTime;
    private CommonDialog dialog;
    /**
     * Working volume in ml as reported by the device, shown when a run phase ends.
     */
    private float runVolume;
    private int pumpSwitch;
    /**
     * Pause seconds the device reports as already elapsed, subtracted from tempStopTime when a
     * paused device is resumed on screen.
     */
    private long paused;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        udpServer = UDPServer.getInstance();
        // In UDP mode replies come through the setOriginalData callback; otherwise onStart and
        // lazyLoad call registerListener instead.
        isUdp = MyApplication.getInstance().isUdp();
        if (isUdp) {
            udpServer.setOriginalData(this);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.eif_cycle_fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onPause unregisters the reply listener, so it is registered again on every return.
        if (!isUdp) {
            registerListener();
        }
    }

    @Override
    protected void initView() {
        line_eif = (LinearLayout) findViewById(R.id.line_eif);
        osv = (BounceScrollView) findViewById(R.id.osv);
        line_rotation = (LinearLayout) findViewById(R.id.line_rotation);
        line_flow = (LinearLayout) findViewById(R.id.line_flow);
        line_pause_time = (LinearLayout) findViewById(R.id.line_pause_time);
        tv_rotation = (TextView) findViewById(R.id.tv_rotation);
        tv_flow = (TextView) findViewById(R.id.tv_flow);
        tv_working_volume = (TextView) findViewById(R.id.tv_working_volume);

        tv_time = (TextView) findViewById(R.id.tv_time);
        line_time = (TextView) findViewById(R.id.line_time);
        tv_volume = (TextView) findViewById(R.id.tv_volume);

        tv_pause = (TextView) findViewById(R.id.tv_pause);
        tv_pause_content = (TextView) findViewById(R.id.tv_pause_content);
        tv_start = (TextView) findViewById(R.id.tv_start);

        initEvents();
    }

    @Override
    protected void lazyLoad() {
        if (!isUdp) {
            registerListener();
        }
        // Sends the same request that replies with head code 0x03 or 0x04 send again, so the
        // screen is refreshed from the device when it first loads.
        String value = Utils.sendData("05", "01", 1, "00");
        commParams(value);

        // The alpha listener gets 0 while the scroll view is at the top and 1 as soon as it is
        // scrolled down by any amount.
        osv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (osv.getScrollY() <= 0) {
                if (onAlphaListener != null) {
                    onAlphaListener.alpha(0);
                }
            } else {
                if (onAlphaListener != null) {
                    onAlphaListener.alpha(1);
                }
            }
        });
    }

    private void initEvents() {
        // commParams reads the iotId from this bean in cloud mode, so commands sent before
        // initEvents has run would find it null.
        bean = MyApplication.getInstance().getDeviceInfo();
        findViewById(R.id.line_work_time).setOnClickListener(this);
        findViewById(R.id.line_working_volume).setOnClickListener(this);
        line_pause_time.setOnClickListener(this);
        line_rotation.setOnClickListener(this);
        line_flow.setOnClickListener(this);
        tv_start.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_rotation:
                setValue(0);
                break;
            case R.id.line_flow:
                setValue(1);
                break;
            case R.id.line_working_volume:
                setValue(2);
                break;
            case R.id.line_pause_time:
                // Time rows open their dialog only while stopped; while running the tap is
                // ignored.
                if (modeSwitch == 1) {
                    return;
                }
                if (pauseTimeDialog == null) {
                    pauseTimeDialog = new WorkingTimeDialog(mContext);
                }
                pauseTimeDialog.show();
                pauseTimeDialog.setPause(true);
                pauseTimeDialog.setResultListener((hour, minute, second) -> {
                    // Each part is zero-padded for display, e.g. "5" becomes "05", so the label
                    // reads 00:05:30 rather than 0:5:30.
                    if (Integer.parseInt(hour) < 10) {
                        hour = "0" + hour;
                    }
                    if (Integer.parseInt(minute) < 10) {
                        minute = "0" + minute;
                    }
                    if (Integer.parseInt(second) < 10) {
                        second = "0" + second;
                    }
                    tv_pause.setText(hour + ":" + minute + ":" + second);

                    // Example: 01:02:03 gives 3600 + 120 + 3 = 3723 seconds, and 3723000 is
                    // appended below because the device takes milliseconds.
                    long sec = (Integer.valueOf(hour).intValue() * 3600 + Integer.valueOf(minute).intValue() * 60 + Integer.valueOf(second).intValue());
                    // Pause time uses code "05"/"05" with a single 0x00 prefix byte, while the run
                    // time below uses "05"/"04" with 0x00 0x01, so the two dialogs cannot share
                    // one command.
                    String value = Utils.sendData("05", "05", 5, Utils.bytesToHexFun2(new byte[]{0x00}));
                    value += Utils.bytesToHexFun2(Utils.intToBytes2(sec * 1000));
                    commParams(value);
                });
                break;
            case R.id.line_work_time:
                if (modeSwitch == 1) {
                    return;
                }
                if (timeDialog == null) {
                    timeDialog = new WorkingTimeDialog(mContext);
                }
                timeDialog.show();
                timeDialog.setPause(false);
                timeDialog.setResultListener((hour, minute, second) -> {
                    if (Integer.parseInt(hour) < 10) {
                        hour = "0" + hour;
                    }
                    if (Integer.parseInt(minute) < 10) {
                        minute = "0" + minute;
                    }
                    if (Integer.parseInt(second) < 10) {
                        second = "0" + second;
                    }
                    tv_time.setText(hour + ":" + minute + ":" + second);

                    long sec = (Integer.valueOf(hour).intValue() * 3600 + Integer.valueOf(minute).intValue() * 60 + Integer.valueOf(second).intValue());
                    // Same millisecond encoding as the pause time; the 0x00 0x01 prefix differs
                    // from the 0x00 0x02 prefix the working-volume edit sends under the same
                    // "05"/"04" code.
                    String value = Utils.sendData("05", "04", 6, Utils.bytesToHexFun2(new byte[]{0x00, 0x01}));
                    value += Utils.bytesToHexFun2(Utils.intToBytes2(sec * 1000));
                    commParams(value);
                });
                break;
            case R.id.tv_start: {
                // Starting the cycle builds workingTimer before setRunTime() runs, because
                // setRunTime calls workingTimer.start() without a null check.
                if (modeSwitch == 0) {
                    tv_start.setText(getString(R.string.stop));
                    tv_start.setSelected(true);
                    modeSwitch = 1;
                    line_pause_time.setBackground(null);
                    line_rotation.setBackground(null);
                    line_flow.setBackground(null);
                    // Creates the elapsed-seconds timer without starting it; setRunTime starts it.
                    workingTimer();
                    setRunTime();
                } else {
                    modeSwitch = 0;
                    tv_start.setText(getString(R.string.start));
                    tv_start.setSelected(false);
                    line_pause_time.setBackgroundResource(R.drawable.bg_corners8_solid_f8);
                    tv_pause.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_pause_content.setTextColor(getResources().getColor(R.color.color_333333));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_pause_time);
                    tv_pause_content.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    line_rotation.setBackgroundResource(R.drawable.bg_corners8_solid_f8);
                    line_flow.setBackgroundResource(R.drawable.bg_corners8_solid_f8);
                    if (stopTimer != null) {
                        stopTimer.cancel();
                        stopTimer = null;
                    }
                    // Only a stop clears elapsed time, so the next start counts from 0;
                    // tempStopTime is not reloaded here and keeps its last value until a device
                    // reply resets it.
                    workTime = 0;
                    if (workingTimer != null) {
                        workingTimer.cancel();
                        workingTimer = null;
                    }
                    if (setRunTimer != null) {
                        setRunTimer.cancel();
                        setRunTimer = null;
                    }
                }
                if (onAlphaListener != null) {
                    onAlphaListener.isScroll(modeSwitch == 0);
                }
                // The second payload byte carries the new mode, so the device gets 01 when
                // starting and 00 when stopping; the other bytes are sent as they stand.
                String value = Utils.sendData("05", "02", 4, Utils.bytesToHexFun2(new byte[]{0x00, (byte) modeSwitch, 0x02, 0x00}));
                commParams(value);
            }
            break;
        }
    }

    private void setValue(int type) {
        // Editing is blocked while running, matching the time rows in onClick.
        if (modeSwitch == 1) {
            return;
        }
        // One dialog is reused for all three fields; its title, content, input and listeners are
        // set again on every call so the lambda captures the current type.
        if (dialog == null) {
            dialog = new CommonDialog(mContext);
        }

        if (type == 0) {
            dialog.setTitle(getString(R.string.rotation) + " (rmp)");
            dialog.setContent(getString(R.string.eif_rotation));
        } else if (type == 1) {
            dialog.setTitle(getString(R.string.flow_rate) + " (ml/min)");
            dialog.setContent(getString(R.string.eif_flow));
        } else if (type == 2) {
            dialog.setTitle(getString(R.string.working_volume) + " (ml)");
            dialog.setContent(getString(R.string.eif_working_volume));
        }

        dialog.setInputContent("");
        dialog.setContentGravity(Gravity.LEFT);
        dialog.show();
        dialog.setContentVis(View.VISIBLE);
        dialog.isNum(true);
        dialog.setOnInputClickListener();
        dialog.setOnCancelListener((View.OnClickListener) v -> dialog.dismiss());
        dialog.setInputListener(inputContent -> {
            if (type == 0) {
                // Rotation must fall between 0.1 and 450 inclusive; values outside that range show
                // a message and leave the dialog open.
                if (Double.parseDouble(inputContent) < 0.1) {
                    Utils.show(getString(R.string.set_value));
                    return;
                }
                if (Double.parseDouble(inputContent) > 450) {
                    Utils.show(getString(R.string.set_max_value450));
                    return;
                }
                tv_rotation.setText(inputContent + " rmp");
                String str = Utils.sendData("05", "03", 6, Utils.bytesToHexFun2(new byte[]{0x00, 0x02}));
                str += Utils.longToBytes4(Float.parseFloat(inputContent));
                commParams(str);
            } else if (type == 1) {
                if (Double.parseDouble(inputContent) < 0.1) {
                    Utils.show(getString(R.string.set_value));
                    return;
                }
                if (Double.parseDouble(inputContent) >= 10000) {
                    Utils.show(getString(R.string.flow_value));
                    return;
                }
                // Flow is also checked as a rotation: input divided by the stored flow ratio must
                // not exceed 450, e.g. with ratio 2, 1000 ml/min gives 500 and is rejected.
                if (Double.parseDouble(inputContent) / MyApplication.getInstance().getFlowRatio() > 450) {
                    Utils.show(String.format(getString(R.string.rmp_value), 450));
                    return;
                }
                tv_flow.setText(inputContent + " ml/min");
                String str = Utils.sendData("05", "03", 6, Utils.bytesToHexFun2(new byte[]{0x00, 0x01}));
                str += Utils.longToBytes4(Float.parseFloat(inputContent));
                commParams(str);
            } else if (type == 2) {
                // The working volume has no range check, unlike rotation and flow.
                tv_working_volume.setText(inputContent + "ml");

                String str = Utils.sendData("05", "04", 6, Utils.bytesToHexFun2(new byte[]{0x00, 0x02}));
                str += Utils.longToBytes4(Float.parseFloat(inputContent));
                commParams(str);
            }
            // Reached only when a value was accepted; rejected input returns earlier and keeps the
            // dialog open.
            dialog.dismiss();
        });
    }

    @Override
    public void originalData(OriginalData originalData) {
        byte[] bodyBytes = originalData.getBodyBytes();
        // The first body byte is passed to Utils.errorCode for every reply, before the head code
        // is checked.
        byte b = bodyBytes[0];
        Utils.errorCode(b);

        // Head byte 5 must be 0x55, and head byte 7 chooses the reply kind: 0x01 full status, 0x02
        // timer settings, 0x03 and 0x04 cause a new status request.
        if (originalData.getHeadBytes()[5] == (byte) 0x55 && originalData.getHeadBytes()[7] == (byte) 0x01) {
            //装置的状态信息列表发送指令
            mActivity.runOnUiThread(() -> {
                // Device state overwrites the local mode, so a cycle started from another client
                // also locks the editing rows here.
                pumpSwitch = bodyBytes[3];
                modeSwitch = bodyBytes[5];

                if (onAlphaListener != null) {
                    onAlphaListener.isScroll(modeSwitch == 0);
                }

                // The flow ratio is stored application-wide, where setValue reads it to check the
                // flow limit.
                float flowRatio = Utils.getUnsigned32(bodyBytes[6], bodyBytes[7], bodyBytes[8], bodyBytes[9]);
                MyApplication.getInstance().setFlowRatio(flowRatio);  //流量系数：4字节

                rmp = Utils.getUnsigned32(bodyBytes[10], bodyBytes[11], bodyBytes[12], bodyBytes[13]);
                tv_rotation.setText(Utils.keep2(rmp) + "rmp");

                MyApplication.getInstance().setEifRpm(rmp);

                // Flow is derived rather than read: e.g. 100 rmp with ratio 0.5 shows 50 ml/min.
                flow = rmp * flowRatio;
                tv_flow.setText(Utils.keep2(flow) + "ml/min");

                byte timerSwitch = bodyBytes[14];

                // The four bytes are read as one hexadecimal number of milliseconds, e.g. 0000EA60
                // is 60000 ms, which rounds to 60 s.
                setRunTime = Math.round(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bodyBytes[15], bodyBytes[16], bodyBytes[17], bodyBytes[18]}), 16) / 1000f);
                tempSetRunTime = setRunTime;
                tv_time.setText(Utils.secToTime(setRunTime));

                runVolume = Utils.getUnsigned32(bodyBytes[19], bodyBytes[20], bodyBytes[21], bodyBytes[22]);
                tv_working_volume.setText(Utils.keep2(runVolume) + "ml");

                // Full pause length; tempStopTime is reset to it here and then reduced by paused
                // if the device is in its pause phase.
                stopTime = Math.round(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bodyBytes[23], bodyBytes[24], bodyBytes[25], bodyBytes[26]}), 16) / 1000f);
                tempStopTime = stopTime;

                // With the timer switch at 0x01, these bytes hold the elapsed work time in
                // milliseconds, rounded to seconds.
                if (timerSwitch == 0x01) {
                    workTime = Math.round(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bodyBytes[27], bodyBytes[28], bodyBytes[29], bodyBytes[30]}), 16) / 1000f);
                } else {
                    // Otherwise the bytes hold a pumped volume, turned into seconds at the current
                    // flow, e.g. 50 ml at 100 ml/min gives 30 s; at 0 or below workTime keeps its
                    // previous value.
                    float flowVolume = Utils.getUnsigned32(bodyBytes[27], bodyBytes[28], bodyBytes[29], bodyBytes[30]);
                    if (flowVolume > 0) {
                        workTime = (long) ((flowVolume / flow) * 60f);
                    }
                }

                paused = Math.round(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bodyBytes[31], bodyBytes[32], bodyBytes[33], bodyBytes[34]}), 16) / 1000f);
                // A running device makes the screen look and act as if start had been tapped,
                // rebuilding workingTimer before either phase timer starts.
                if (modeSwitch == 1) {
                    tv_start.setText(getString(R.string.stop));
                    tv_start.setSelected(true);
                    tv_pause.setText(Utils.secToTime(paused));
                    line_pause_time.setBackground(null);
                    line_rotation.setBackground(null);
                    line_flow.setBackground(null);
                    workingTimer();
                    // pumpSwitch 0 resumes the pause countdown with the remaining seconds, e.g.
                    // 120 s pause with 45 s elapsed resumes at 75 s; any other value starts a run
                    // phase.
                    if (pumpSwitch == 0) {
                        tempStopTime -= paused;
                        stopTime();
                    } else {
                        tv_pause.setText(Utils.secToTime(stopTime));
                        setRunTime();
                    }
                } else {
                    tv_start.setText(getString(R.string.start));
                    tv_start.setSelected(false);
                    tv_pause.setText(Utils.secToTime(stopTime));
                    line_pause_time.setBackgroundResource(R.drawable.bg_corners8_solid_f8);
                    tv_pause.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_pause_content.setTextColor(getResources().getColor(R.color.color_333333));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_pause_time);
                    tv_pause_content.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    line_rotation.setBackgroundResource(R.drawable.bg_corners8_solid_f8);
                    line_flow.setBackgroundResource(R.drawable.bg_corners8_solid_f8);
                    // A stopped device cancels all three timers but, unlike the stop button,
                    // leaves workTime as decoded above.
                    if (stopTimer != null) {
                        stopTimer.cancel();
                        stopTimer = null;
                    }
                    if (workingTimer != null) {
                        workingTimer.cancel();
                        workingTimer = null;
                    }
                    if (setRunTimer != null) {
                        setRunTimer.cancel();
                        setRunTimer = null;
                    }
                }
            });
        } else if (originalData.getHeadBytes()[5] == (byte) 0x55 && originalData.getHeadBytes()[7] == (byte) 0x02) {
            // Same layout as the full status but shifted to start at byte 3. Only the fields and
            // labels change; running timers are not rebuilt, so setRunTimer keeps its old length,
            // while workingTimer and the pause reload read the new values on later ticks.
            mActivity.runOnUiThread(() -> {
                byte timerSwitch = bodyBytes[3];

                setRunTime = Math.round(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bodyBytes[4], bodyBytes[5], bodyBytes[6], bodyBytes[7]}), 16) / 1000f);
                tempSetRunTime = setRunTime;
                tv_time.setText(Utils.secToTime(setRunTime));

                runVolume = Utils.getUnsigned32(bodyBytes[8], bodyBytes[9], bodyBytes[10], bodyBytes[11]);
                tv_working_volume.setText(Utils.keep2(runVolume) + "ml");

                stopTime = Math.round(Long.valueOf(Utils.bytesToHexFun2(new byte[]{bodyBytes[12], bodyBytes[13], bodyBytes[14], bodyBytes[15]}), 16) / 1000f);
                tempStopTime = stopTime;
                tv_pause.setText(Utils.secToTime(stopTime));

            });
        } else if (originalData.getHeadBytes()[5] == (byte) 0x55 && originalData.getHeadBytes()[7] == (byte) 0x03) {
            // Asks again for full status so the screen follows a change made on the device.
            String value = Utils.sendData("05", "01", 1, "00");
            commParams(value);

        } else if (originalData.getHeadBytes()[5] == (byte) 0x55 && originalData.getHeadBytes()[7] == (byte) 0x04) {
            // Shows a progress dialog and schedules its dismissal after 2000 ms before asking for
            // status again.
            showProgressDialog(getActivity(), 0);
            dismissDelayDialog(2 * 1000);
            String value = Utils.sendData("05", "01", 1, "00");
            commParams(value);

        } else if (originalData.getHeadBytes()[5] == (byte) 0x55) {
            byte b1 = originalData.getHeadBytes()[7];
        }
    }

    public void setOnAlphaListener(OnAlphaListener onAlphaListener) {
        this.onAlphaListener = onAlphaListener;
    }

    /**
     * 下发参数
     */
    private void commParams(String value) {
        // UDP mode passes the command string to btEncrypt; cloud mode wraps it as the
        // PumpSerialNumber property of the device's iotId.
        if (isUdp) {
            udpServer.btEncrypt(value);
        } else {
            String iotId = bean.getIotId();
            Map<String, Object> request = new HashMap<>();
            JSONObject items = new JSONObject();
            try {
                items.put("PumpSerialNumber", value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            request.put("items", items);
            request.put("iotId", iotId);
            // The IoT API path /thing/properties/set is called over HTTPS with login-based
            // iotAuth, as version 1.0.2.
            IoTRequest builder = new IoTRequestBuilder()
                    .setPath("/thing/properties/set")
                    .setScheme(Scheme.HTTPS) // 通信协议
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth") // ”iotAuth“：需要登录鉴权、”anonymous“：不需要登录鉴权
                    .setParams(request)
                    .build();
            new IoTAPIClientFactory().getClient().send(builder, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    //请求失败
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        // The callback moves to the main thread before touching the dialog; only a
                        // non-200 code dismisses it here, and a 200 leaves it to
                        // dismissDelayDialog or other code.
                        if (ioTResponse.getCode() != 200) {
                            dismissProgressDialog();
                        }
                    });
                }
            });
        }
    }

    /**
     * Lets the host read whether the cycle is running, the same state passed to
     * onAlphaListener.isScroll.
     */
    public int getModeSwitch() {
        return modeSwitch;
    }

    @Override
    protected void stopLoad() {
        // All three timers are cancelled and cleared when loading stops; the next status reply or
        // start tap rebuilds them.
        super.stopLoad();
        if (workingTimer != null) {
            workingTimer.cancel();
            workingTimer = null;
        }

        if (stopTimer != null) {
            stopTimer.cancel();
            stopTimer = null;
        }

        if (setRunTimer != null) {
            setRunTimer.cancel();
            setRunTimer = null;
        }
    }

    /**
     * 工作时间计时，每秒加一，达到运行时间后从 0 重新计时
     */
    private void workingTimer() {
        if (workingTimer != null) {
            workingTimer.cancel();
            workingTimer = null;
        }

        // Integer.MAX_VALUE ms makes this effectively endless; each one-second tick wraps workTime
        // to 0 once it reaches setRunTime, then shows workTime + 1. Volume is estimated as seconds
        // / 60 * flow, e.g. 30 s at 12 ml/min shows 6 ml.
        workingTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long l) {
                if (workTime >= setRunTime) {
                    workTime = 0;
                }
                line_time.setText(Utils.secToTime(++workTime));
                tv_volume.setText(Utils.keep2((workTime / 60f * flow)) + "ml");
            }

            @Override
            public void onFinish() {
                // Reached only after the very long duration runs out; nothing restarts the timer
                // from here.
                workingTimer.cancel();
            }
        };
    }

    /**
     * 暂停时间倒计时
     */
    private void stopTime() {
        // The previous pause timer is replaced, so only one pause countdown ticks at a time.
        if (stopTimer != null) {
            stopTimer.cancel();
            stopTimer = null;
        }

        // Elapsed time freezes during the pause; the timer is cancelled but kept, so setRunTime
        // can start it again.
        if (workingTimer != null) {
            workingTimer.cancel();
        }

        // Also effectively endless: the phase ends by logic inside onTick rather than by onFinish.
        stopTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long l) {
                // When the remaining time drops below 1, the pause ends. The countdown is reloaded
                // from stopTime, the row returns to its normal style and a new run phase begins,
                // closing the run-pause loop.
                if (tempStopTime < 1) {
                    tempStopTime = stopTime;
                    tv_pause.setText(Utils.secToTime(stopTime));
                    stopTimer.cancel();
                    line_pause_time.setBackground(null);
                    tv_pause.setTextColor(getResources().getColor(R.color.color_333333));
                    tv_pause_content.setTextColor(getResources().getColor(R.color.color_333333));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_pause_time);
                    tv_pause_content.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                    setRunTime();
                } else {
                    line_pause_time.setBackgroundResource(R.drawable.bg_corners8_solid_333);
                    tv_pause.setTextColor(getResources().getColor(R.color.white));
                    tv_pause_content.setTextColor(getResources().getColor(R.color.white));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_pause_time_white);
                    tv_pause_content.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                    // Predecrement shows the value after this second, e.g. 75 remaining displays
                    // 00:01:14.
                    tv_pause.setText(Utils.secToTime(--tempStopTime));
                }
            }

            @Override
            public void onFinish() {

            }
        };
        stopTimer.start();
    }

    /**
     * 运行时间倒计时
     */
    private void setRunTime() {
        if (setRunTimer != null) {
            setRunTimer.cancel();
            setRunTimer = null;
        }

        // Resumes elapsed counting for the run phase; workingTimer must already exist, which every
        // caller ensures by building it first.
        workingTimer.start();

        // Lasts setRunTime seconds with no tick work; a run time of 0 makes it finish almost at
        // once and go straight into the pause.
        setRunTimer = new CountDownTimer(setRunTime * 1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // At the end of a run the volume label shows the configured working volume, and
                // the pause row switches to its highlighted style.
                tv_volume.setText(Utils.keep2(runVolume) + "ml");
                setRunTimer.cancel();
                line_pause_time.setBackgroundResource(R.drawable.bg_corners8_solid_333);
                tv_pause.setTextColor(getResources().getColor(R.color.white));
                tv_pause_content.setTextColor(getResources().getColor(R.color.white));
                Drawable drawable = getResources().getDrawable(R.drawable.icon_pause_time_white);
                tv_pause_content.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                // Hands over to the pause countdown, which calls setRunTime again when it
                // finishes.
                stopTime();
            }
        };
        setRunTimer.start();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the same three timers as stopLoad, because their callbacks would otherwise keep
        // updating views after the fragment is gone.
        if (workingTimer != null) {
            workingTimer.cancel();
            workingTimer = null;
        }

        if (stopTimer != null) {
            stopTimer.cancel();
            stopTimer = null;
        }

        if (setRunTimer != null) {
            setRunTimer.cancel();
            setRunTimer = null;
        }
    }

}
