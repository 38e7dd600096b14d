/*
 * Shows manual controls for a pump: rotation speed, flow rate, a start/stop toggle and an
 * elapsed-time counter. Commands are built as hex strings with Utils.sendData and go out through
 * commParams, either over the UDPServer singleton or as a cloud property-set request, chosen once
 * by MyApplication.isUdp in onCreate. Device replies arrive in originalData, which refreshes
 * modeSwitch, the flow ratio, speed, flow and the timer on the UI thread. A status request is sent
 * when the fragment first loads, when the activity's eifFlag is set on start, and after a reply of
 * type 0x03. modeSwitch and workTime are shared between click handling, replies and the per-second
 * timer.
 */
package com.sysato.remoteAbroad.main.elf.fragment;

import android.content.Context;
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
import com.sysato.remoteAbroad.main.elf.LiquidElfActivity;
import com.sysato.remoteAbroad.model.OnAlphaListener;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.BounceScrollView;

import java.util.HashMap;
import java.util.Map;

public class EifManualFragment extends LazyLoadFragment implements View.OnClickListener, UDPServer.OriginalDataListener {
    private TextView tv_start;
    private LinearLayout line_eif, v_eif;
    private TextView tv_rotation, tv_work_time, tv_flow;
    private Context mContext;
    /**
     * Loaded in initEvents; commParams reads its iotId in cloud mode, so no cloud command may be
     * sent before initView has run.
     */
    private DeviceInfoBean bean;
    private CommonDialog dialog;
    private UDPServer udpServer;
    /**
     * Fixed in onCreate; true sends through UDPServer and takes replies in originalData, false
     * uses the cloud request path in commParams.
     */
    private boolean isUdp;
    /**
     * Elapsed seconds shown in tv_work_time; the timer adds one before each display, replies with
     * modeSwitch 1 recompute it, and stop, stopLoad and the eifFlag reset set it to zero.
     */
    private long workTime;
    private OnAlphaListener onAlphaListener;
    private BounceScrollView osv;

    private int pumpSwitch;
    private int modeSwitch; // 0 停止  1 运行
    private float flow; // 当前流速
    private float rmp; // 当前转速
    private CountDownTimer workingTimer;// 工作计时器

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        udpServer = UDPServer.getInstance();
        // Only in UDP mode does this fragment subscribe to the shared UDPServer; cloud mode
        // instead calls registerListener in onStart and lazyLoad.
        isUdp = MyApplication.getInstance().isUdp();
        if (isUdp) {
            udpServer.setOriginalData(this);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.eif_manual_fragment;
    }

    @Override
    protected void initView() {

        line_eif = (LinearLayout) findViewById(R.id.line_eif);
        v_eif = (LinearLayout) findViewById(R.id.v_eif);
        osv = (BounceScrollView) findViewById(R.id.osv);
        tv_rotation = (TextView) findViewById(R.id.tv_rotation);
        tv_work_time = (TextView) findViewById(R.id.tv_work_time);
        tv_flow = (TextView) findViewById(R.id.tv_flow);

        tv_start = (TextView) findViewById(R.id.tv_start);
        initEvents();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onPause unregisters the reply listener, so it is registered again on every return.
        if (!isUdp) {
            registerListener();
        }
        // eifFlag is a static flag on the activity; it is cleared first so the reset runs once,
        // then the view returns to the stopped state, the timer is dropped and a fresh status
        // request is sent.
        if (LiquidElfActivity.eifFlag){
            LiquidElfActivity.eifFlag=false;
            modeSwitch=0;
            tv_start.setText(getString(R.string.start));
            tv_start.setSelected(false);
            workTime = 0;
            if (workingTimer != null) {
                workingTimer.cancel();
                workingTimer = null;
            }
            commParams(Utils.sendData("05", "01", 1, "00"));
        }
    }

    @Override
    protected void lazyLoad() {
        if (!isUdp) {
            registerListener();
        }
        // Initial status request; a reply of type 0x01 fills speed, flow and mode.
        commParams(Utils.sendData("05", "01", 1, "00"));
        // Reports 0 while the scroll view sits at the top and 1 once it has scrolled, e.g. scrollY
        // 0 gives alpha(0) and scrollY 40 gives alpha(1).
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

    /**
     * Called from initView, so bean is loaded there before any click can send a command.
     */
    private void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        findViewById(R.id.line_rotation).setOnClickListener(this);
        findViewById(R.id.line_flow).setOnClickListener(this);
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
            case R.id.tv_start:
                // Starting keeps the current workTime, so the counter resumes from whatever a
                // reply last set; stopping sets it to zero and cancels the timer.
                if (modeSwitch == 0) {
                    tv_start.setText(getString(R.string.stop));
                    tv_start.setSelected(true);
                    modeSwitch = 1;
                    workingTimer();
                } else {
                    modeSwitch = 0;
                    tv_start.setText(getString(R.string.start));
                    tv_start.setSelected(false);
                    workTime = 0;
                    if (workingTimer != null) {
                        workingTimer.cancel();
                        workingTimer = null;
                    }
                }
                // isScroll gets true only while stopped.
                if (onAlphaListener != null) {
                    onAlphaListener.isScroll(modeSwitch == 0);
                }
                // Four payload bytes with modeSwitch in the second, built after modeSwitch has
                // flipped: start sends {0x00, 0x01, 0x01, 0x00} and stop {0x00, 0x00, 0x01, 0x00}.
                commParams(Utils.sendData("05", "02", 4, Utils.bytesToHexFun2(new byte[]{(byte) 0x00, (byte) modeSwitch, 0x01, 0x00})));
                break;
        }
    }

    private void setValue(final int tag) {
        // One dialog is reused; each call resets title, content and input and replaces the input
        // listener, so the lambda captures the current tag.
        if (dialog == null) {
            dialog = new CommonDialog(mContext);
        }
        if (tag == 0) {
            dialog.setTitle(getString(R.string.rotation) + " (rmp)");
            dialog.setContent(getString(R.string.eif_rotation));
        } else if (tag == 1) {
            dialog.setTitle(getString(R.string.flow_rate) + " (ml/min)");
            dialog.setContent(getString(R.string.eif_flow));
        }
        dialog.setInputContent("");
        dialog.setContentGravity(Gravity.LEFT);
        dialog.show();
        dialog.setContentVis(View.VISIBLE);
        dialog.isNum(true);
        dialog.setOnInputClickListener();
        dialog.setOnCancelListener((View.OnClickListener) v -> dialog.dismiss());
        dialog.setInputListener(s -> {
            if (tag == 0) {
                // Rotation must lie within 0.1 to 450 inclusive; both bounds are checked before
                // any text or command changes, and a rejected value leaves the dialog open.
                if (Double.parseDouble(s) < 0.1) {
                    Utils.show(getString(R.string.set_value));
                    return;
                } else if (Double.parseDouble(s) > 450) {
                    Utils.show(getString(R.string.set_max_value450));
                    return;
                }
                tv_rotation.setText(s + " rmp");
                // Six-byte command: a two-byte selector (0x02 for rotation, 0x01 for flow)
                // followed by four bytes from longToBytes4 of the entered value.
                String dataS = Utils.sendData("05", "03", 6, Utils.bytesToHexFun2(new byte[]{(byte) 0x00, (byte) 0x02}));
                commParams(dataS + Utils.longToBytes4(Float.parseFloat(s)));
            } else {
                if (Double.parseDouble(s) < 0.1) {
                    Utils.show(getString(R.string.set_value));
                    return;
                } else if (Double.parseDouble(s) >= 10000) {
                    Utils.show(getString(R.string.flow_value));
                    return;
                }
                // Flow is converted to speed with the ratio stored from the last reply; e.g. 1000
                // ml/min at ratio 2 gives 500 and is refused, while 800 gives 400 and is accepted.
                // A ratio of 0 yields Infinity in double division, which is also refused.
                double rmp = Double.parseDouble(s) / MyApplication.getInstance().getFlowRatio();
                if (rmp > 450) {
                    Utils.show(String.format(getString(R.string.rmp_value), 450));
                    return;
                }
                tv_flow.setText(s + " ml/min");
                String dataS = Utils.sendData("05", "03", 6, Utils.bytesToHexFun2(new byte[]{(byte) 0x00, (byte) 0x01}));
                // The entered flow itself is sent, not the derived speed.
                commParams(dataS + Utils.longToBytes4(Float.parseFloat(s)));
            }
            dialog.dismiss();
        });
    }

    @Override
    public void originalData(final OriginalData data) {
        // Called by UDPServer, so the UI work below is posted to the UI thread; the error byte is
        // passed to Utils.errorCode for every reply first.
        byte[] bodyBytes = data.getBodyBytes();
        Utils.errorCode(bodyBytes[0]);
        // Header byte 5 must be 0x55; header byte 7 selects which reply type is handled.
        if (data.getHeadBytes()[5] == 0x55 && data.getHeadBytes()[7] == 0x01) {
            mActivity.runOnUiThread(() -> {
                pumpSwitch = bodyBytes[3];
                // Body byte 4 must be 0x01 for the fields to be read: byte 5 mode, bytes 6-9 flow
                // ratio, 10-13 speed, 14-17 the value used for elapsed time.
                if (bodyBytes[4] == 0x01) {
                    modeSwitch = bodyBytes[5];
                    if (modeSwitch == 1) {
                        tv_start.setText(getString(R.string.stop));
                        tv_start.setSelected(true);
                    } else {
                        tv_start.setText(getString(R.string.start));
                        tv_start.setSelected(false);
                        if (workingTimer != null) {
                            workingTimer.cancel();
                            workingTimer = null;
                        }
                    }

                    if (onAlphaListener != null) {
                        onAlphaListener.isScroll(modeSwitch == 0);
                    }

                    // Stored globally so setValue can check flow input against the speed limit.
                    float flowRatio = Utils.getUnsigned32(bodyBytes[6], bodyBytes[7], bodyBytes[8], bodyBytes[9]);
                    MyApplication.getInstance().setFlowRatio(flowRatio);
                    rmp = Utils.getUnsigned32(bodyBytes[10], bodyBytes[11], bodyBytes[12], bodyBytes[13]);
                    tv_rotation.setText(Utils.keep2(rmp) + "rmp");
                    MyApplication.getInstance().setEifRpm(rmp);
                    // e.g. speed 100 at ratio 0.5 gives a flow of 50.
                    flow = rmp * flowRatio;
                    tv_flow.setText(Utils.keep2(flow) + " ml/min");

                    float circle = Utils.getUnsigned32(bodyBytes[14], bodyBytes[15], bodyBytes[16], bodyBytes[17]);
                    if (modeSwitch == 1) {
                        // Elapsed seconds come from the reported value over flow per minute: 25 /
                        // 50 * 60 = 30 s. With zero flow the count starts from 0.
                        workTime = flow > 0 ? (long) (circle / flow * 60) : 0;
                        // Restarts the timer from the recomputed workTime on every 0x01 reply
                        // while running.
                        workingTimer();
                    }
                }
            });
        } else if (data.getHeadBytes()[5] == 0x55 && data.getHeadBytes()[7] == 0x02) {

        } else if (data.getHeadBytes()[5] == 0x55 && data.getHeadBytes()[7] == 0x03) {
            // A 0x03 reply triggers the same status request lazyLoad sends, so the display can be
            // refilled from a new 0x01 reply.
            commParams(Utils.sendData("05", "01", 1, "00"));
        }
    }

    /**
     * Sends one command string: UDP mode hands it to UDPServer.btEncrypt; cloud mode wraps it as
     * the PumpSerialNumber item of a property-set request over HTTPS for the device's iotId.
     */
    private void commParams(String str) {
        if (isUdp) {
            udpServer.btEncrypt(str);
        } else {
            Map<String, Object> params = new HashMap<>();
            JSONObject object = new JSONObject();
            try {
                object.put("PumpSerialNumber", str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.put("items", object);
            params.put("iotId", bean.getIotId());

            IoTRequest request = new IoTRequestBuilder()
                    .setPath("/thing/properties/set")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(params)
                    .build();

            // Asynchronous; failures are only logged, and a response code other than 200 closes
            // the progress dialog on the main thread.
            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse response) {
                    ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (response.getCode() != 200) {
                                dismissProgressDialog();
                            }
                        }
                    });
                }
            });
        }
    }

    public void setOnAlphaListener(OnAlphaListener onAlphaListener) {
        this.onAlphaListener = onAlphaListener;
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        // Resets the counter only; a running timer keeps counting on from zero.
        workTime = 0;
    }

    /**
     * Lets callers read whether the pump is marked running (1) or stopped (0).
     */
    public int getModeSwitch() {
        return modeSwitch;
    }

    /**
     * Replaces any running timer so only one ticks; Integer.MAX_VALUE ms at a 1000 ms interval
     * ticks every second for about 24.8 days. Each tick adds one before display, so from workTime
     * 30 the first shown value is 31.
     */
    private void workingTimer() {
        if (workingTimer != null) {
            workingTimer.cancel();
            workingTimer = null;
        }
        workingTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            public void onTick(long millisUntilFinished) {
                tv_work_time.setText(Utils.secToTime(++workTime));
            }

            public void onFinish() {
                workingTimer.cancel();
            }
        };
        workingTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks from writing to tv_work_time after the fragment is destroyed.
        super.onDestroy();
        if (workingTimer != null) {
            workingTimer.cancel();
            workingTimer = null;
        }
    }
}
