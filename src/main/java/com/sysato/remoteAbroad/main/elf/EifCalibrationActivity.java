/*
 * Drives a pump calibration screen: the user sets a rotation speed, can run an emptying cycle,
 * then dispenses for a chosen number of seconds, enters the measured volume and sends a computed
 * flow ratio to the device. Every device command is a hex string built with Utils.sendData and
 * sent either over UDP through udpServer.btEncrypt or, when isUdp is false, as the
 * PumpSerialNumber property via the IoT cloud API. The flags flagStart, addStart and isWorkModel
 * plus the two CountDownTimers hold the session state, and onClick locks or unlocks the other
 * controls around each running operation. Device replies arrive in originalData, which marks work
 * mode or, on a successful calibration reply, returns speed, rpm and ratio to the caller and
 * finishes.
 */
package com.sysato.remoteAbroad.main.elf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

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
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityCalciumFlowCalibrationBinding;
import com.sysato.remoteAbroad.dialog.DayOrTimePickerDialog;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 校准
 */

public class EifCalibrationActivity extends BaseActivity<ActivityCalciumFlowCalibrationBinding> implements UDPServer.OriginalDataListener {

    private Context mContext;
    private CommonDialog mDialog;
    /**
     * Rotation speed used in every pump command; starts from the "rpm" intent extra (0 if absent)
     * and is replaced by the dialog value, limited there to 0.1–450.
     */
    private float rpm;
    private DayOrTimePickerDialog timeDialog;
    /**
     * Dispensing duration in seconds; defaults to 10 and the picker offers 1–60.
     */
    private int addTime;
    /**
     * True while an emptying run started from start_empty is active; the same button toggles it
     * off.
     */
    private boolean flagStart;
    /**
     * True while a timed dispense is running; cleared by the countdown's onFinish or by pressing
     * tv_add_start again.
     */
    private boolean addStart;
    /**
     * Becomes true only when a reply with head byte 7 equal to 0x02 arrives, so setWorkModel is
     * resent before each start until that reply is seen.
     */
    private boolean isWorkModel;
    private CountDownTimer timer = null;
    /**
     * Keep-alive timer that sends "ff" during long dispenses; kept in a field so it can be
     * cancelled on stop and in onDestroy.
     */
    private CountDownTimer sendTimer = null;

    private UDPServer udpServer;
    private DeviceInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initEvents ends by calling initData, so this one call wires the listeners and then loads
        // device and intent data.
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.flow_calibration));
        binding.rlRotation.setOnClickListener(this);
        binding.startEmpty.setOnClickListener(this);
        binding.rlAddTime.setOnClickListener(this);
        binding.tvAddStart.setOnClickListener(this);
        // Complete stays disabled until an emptying run is stopped or a dispense finishes or is
        // stopped, so a volume cannot be submitted before any liquid was moved.
        binding.tvComplete.setEnabled(false);
        binding.tvComplete.setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        bean = MyApplication.getInstance().getDeviceInfo();
        rpm = getIntent().getFloatExtra("rpm", 0);
        if (rpm != 0) {
            binding.tvRpm.setText(Utils.keep2(rpm) + "");
        }
        addTime = 10;
        // UDP mode registers this activity as the UDPServer data listener so replies reach
        // originalData; otherwise registerListener is used instead.
        if (isUdp) {
            udpServer = UDPServer.getInstance();
            udpServer.setOriginalData(this);
        } else {
            registerListener();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_rotation:
                if (mDialog == null) {
                    mDialog = new CommonDialog(this);
                }
                mDialog.setTitle(getString(R.string.rotation) + "");
                mDialog.isNum(true);
                mDialog.setOnInputClickListener();
                mDialog.show();
                // The cast fixes the lambda's target type to View.OnClickListener.
                mDialog.setOnCancelListener((View.OnClickListener) view1 -> {
                    mDialog.dismiss();
                });
                // 获取自定义弹窗中的输入内容
                mDialog.setInputListener(text -> {
                    // Values below 0.1 or above 450 only show a message and keep the dialog open;
                    // rpm is changed only on an accepted value.
                    if (Double.parseDouble(text) < 0.1){
                        Utils.show(getString(R.string.set_value));
                        return;
                    }
                    if (Double.parseDouble(text) > 450){
                        Utils.show(getString(R.string.set_max_value450));
                        return;
                    }
                    rpm = Float.valueOf(text);
                    binding.tvRpm.setText(text + "");
                    mDialog.dismiss();
                });

                break;
            case R.id.start_empty:
                // Starting an emptying run greys out and detaches every control except start_empty
                // itself, which now acts as the stop button.
                if (!flagStart) {
                    if (!isWorkModel){
                        setWorkModel();
                    }
                    LiquidElfActivity.eifFlag = true;
                    binding.tvRotation.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.rlRotation.setOnClickListener(null);
                    binding.startEmpty.setText(getString(R.string.click_to_stop));
                    binding.rlAddTime.setOnClickListener(null);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvAddStart.setOnClickListener(null);
                    binding.tvAddStart.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.etVolume.setEnabled(false);
                    binding.tvComplete.setEnabled(false);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);
                    flagStart = true;
                    // Emptying always runs at the fixed speed 450 rather than the user's rpm.
                    startEmpty(1, 450.0f);
                } else {
                    // Stopping re-enables all controls, including Complete, and sends the stop
                    // command with the stored rpm.
                    flagStart = false;
                    binding.tvRotation.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.rlRotation.setOnClickListener(this);
                    binding.startEmpty.setText(getString(R.string.start_emptying));
                    binding.rlAddTime.setOnClickListener(this);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvAddStart.setOnClickListener(this);
                    binding.tvAddStart.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.etVolume.setEnabled(true);
                    binding.tvComplete.setEnabled(true);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                    startEmpty(0, rpm);
                }
                break;
            case R.id.rl_add_time:
                if (timeDialog == null) {
                    timeDialog = new DayOrTimePickerDialog(this);
                }
                List<String> list = new ArrayList<>();
                // Builds the picker choices "1" to "60"; the chosen string is parsed back into
                // addTime seconds.
                for (int i = 1; i <= 60; i++) {
                    list.add(i + "");
                }
                timeDialog.initData(list);
                timeDialog.setColon("");
                timeDialog.show();
                timeDialog.setCurrentItem(time -> {
                    addTime = Integer.parseInt(time);
                    binding.tvTime.setText(addTime + "");
                });

                break;
            case R.id.tv_add_start:
                if (addTime <= 0) return;
                // The progress dialog is closed by the first device reply in originalData, with a
                // 2000 ms delayed dismiss requested as well.
                showProgressDialog(this, 0);
                dismissDelayDialog(2000);
                if (!addStart) {
                    addStart = true;
                    if (!isWorkModel){
                        setWorkModel();
                    }
                    LiquidElfActivity.eifFlag = true;
                    binding.tvRotation.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.rlRotation.setOnClickListener(null);
                    // Unlike emptying, a dispense also locks start_empty; tv_add_start keeps its
                    // listener so a second press takes the stop branch.
                    binding.startEmpty.setOnClickListener(null);
                    binding.startEmpty.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.rlAddTime.setOnClickListener(null);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvAddStart.setText(getString(R.string.dding));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.etVolume.setEnabled(false);
                    binding.tvComplete.setEnabled(false);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);
                    // Duration is passed in milliseconds, e.g. addTime 10 sends 10000.
                    manualFlow(1, addTime * 1000);

                    // The on-screen countdown runs for the same addTime so the UI unlocks when the
                    // device should be done; inside the anonymous class,
                    // EifCalibrationActivity.this is needed because this would refer to the timer.
                    timer = new CountDownTimer(addTime * 1000, 1000) {
                        @Override
                        public void onTick(long l) {
                            binding.tvStartTime.setText((l / 1000) + "");
                        }

                        @Override
                        public void onFinish() {
                            addStart = false;
                            binding.tvRotation.setTextColor(getResources().getColor(R.color.color_333333));
                            binding.rlRotation.setOnClickListener(EifCalibrationActivity.this);
                            binding.startEmpty.setOnClickListener(EifCalibrationActivity.this);
                            binding.startEmpty.setTextColor(getResources().getColor(R.color.color_00AFFF));
                            binding.rlAddTime.setOnClickListener(EifCalibrationActivity.this);
                            binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                            binding.tvAddStart.setText(getString(R.string.add_start));
                            binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                            binding.etVolume.setEnabled(true);
                            binding.tvComplete.setEnabled(true);
                            binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                            binding.tvStartTime.setText("");
                        }
                    };
                    timer.start();

                    new Handler().postDelayed(() -> {
                        if (addTime > 10) { // 当设置的时间大于10秒时，在60秒内每隔10秒向设备发送一次数据
                            // The keep-alive always runs a fixed 60 s regardless of addTime;
                            // CountDownTimer fires onTick once at start and then about every 10 s.
                            sendTimer = new CountDownTimer(60 * 1000, 10 * 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    sendTimer();
                                }

                                @Override
                                public void onFinish() {

                                }
                            };
                            sendTimer.start();
                        }

                    }, 500);

                } else {
                    // Manual stop: both timers are cancelled and nulled before the stop command so
                    // no later tick or onFinish fires, then the UI is restored just as onFinish
                    // does.
                    addStart = false;
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (sendTimer != null) {
                        sendTimer.cancel();
                        sendTimer = null;
                    }
                    // A zero time makes manualFlow send an all-zero duration field.
                    manualFlow(0, 0);
                    binding.tvRotation.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.rlRotation.setOnClickListener(this);
                    binding.startEmpty.setOnClickListener(this);
                    binding.startEmpty.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    binding.rlAddTime.setOnClickListener(this);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvAddStart.setText(getString(R.string.add_start));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.etVolume.setEnabled(true);
                    binding.tvComplete.setEnabled(true);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                    binding.tvStartTime.setText("");
                }


                break;
            case R.id.tv_complete:
                // Submitting requires a positive rpm and a volume that parses as a number no
                // larger than 10000; other input just returns or shows a message.
                if (rpm <= 0) return;
                if (TextUtils.isEmpty(binding.etVolume.getText())) return;
                double volume;
                try {
                    volume = Double.parseDouble(binding.etVolume.getText().toString());
                } catch (NumberFormatException e) {
                    Utils.show(getString(R.string.flow_value));
                    return;
                }
                if (volume > 10000) {
                    Utils.show(getString(R.string.flow_value));
                    return;
                }
                float liquidVolume = Float.parseFloat(binding.etVolume.getText().toString());
                // Dispense time in minutes times rpm gives total rotations, so flowRatio is volume
                // per rotation. Example: volume 50, addTime 10 gives 0.1667 min, and at rpm 100
                // flowRatio = 50 / 0.1667 / 100 = 3.0.
                float rotationOne = (addTime / 60f);
                float flowRatio = (liquidVolume / rotationOne / rpm);
                if (isUdp) {
                    // The device's answer is handled in originalData, whose success branch tests
                    // head byte 7 for 0x09.
                    udpServer.btEncrypt(Utils.sendData("05", "09", 5, "00") + Utils.longToBytes4(flowRatio));
                } else {
                    commParams(Utils.sendData("05", "09", 5, "00") +
                                    Utils.longToBytes4(flowRatio),
                            bean.getIotId());
                }
                break;
        }
    }

    /**
     * 设置手动流速
     *
     * @param start 1：开始 0：停止
     * @param time  时长（毫秒）
     */
    private void manualFlow(int start, float time) {
        // Eight hex zeros when time is 0, otherwise the hex of the bytes Utils.intToBytes2 makes
        // from the millisecond duration.
        String rotationOne ;
        if (time == 0){
            rotationOne = "00000000";
        }else {
            rotationOne = Utils.bytesToHexFun2(Utils.intToBytes2(time));
        }
        if (isUdp) {
            // Payload is a 0 byte, the start/stop byte, rpm from Utils.longToBytes4, four zero
            // bytes, then the duration field.
            udpServer.btEncrypt(Utils.sendData("05", "08", 14, Utils.bytesToHexFun2(new byte[]{0}),
                    Utils.bytesToHexFun2(new byte[]{(byte) start})) +
                    Utils.longToBytes4(rpm) +
                    "00000000" + rotationOne);
        } else {
            commParams(Utils.sendData("05", "08", 14, Utils.bytesToHexFun2(new byte[]{0}),
                            Utils.bytesToHexFun2(new byte[]{(byte) start})) +
                            Utils.longToBytes4(rpm) +
                            "00000000" + rotationOne
                    , bean.getIotId());
        }
    }

    /**
     * 开始排空/停止
     *
     * @param start 1：开始 0：停止
     * @param rpm   转速
     */
    private void startEmpty(int start, float rpm) {
        if (isUdp) {
            // Same command layout as manualFlow, but both trailing four-byte fields are zero, so
            // no duration is sent.
            udpServer.btEncrypt(Utils.sendData("05", "08",
                    14, Utils.bytesToHexFun2(new byte[]{0}), Utils.bytesToHexFun2(new byte[]{(byte) start})) +
                    Utils.longToBytes4(rpm)
                    + "0000000000000000");
        } else {
            // The cloud path wraps the same hex string as the PumpSerialNumber property and sets
            // it on the device identified by bean's iotId.
            HashMap<String, Object> params = new HashMap<>(); //组织请求参数
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("PumpSerialNumber", Utils.sendData("05", "08", 14, Utils.bytesToHexFun2(new byte[]{0}), Utils.bytesToHexFun2(new byte[]{(byte) start})) +
                        Utils.longToBytes4(rpm)
                        + "0000000000000000");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.put("iotId", bean.getIotId());
            params.put("items", jsonObject);

            IoTRequest request = new IoTRequestBuilder()
                    .setPath("/thing/properties/set") //请求path
                    .setScheme(Scheme.HTTPS)      //请求协议
                    .setApiVersion("1.0.2")       //请求版本号
                    .setAuthType("iotAuth")       //请求鉴权方式
                    .setParams(params)            //请求body参数
                    .build();

            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    //错误回调
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                    //ioTResponse接口返回实例对象
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        int code = ioTResponse.getCode();
                        if (code != 200) {
                            // Chinese locales get the localized message, all others the plain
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
    }

    @Override
    public void originalData(OriginalData originalData) {
        // Any incoming packet dismisses the progress dialog, not only the replies matched below.
        dismissProgressDialog();
        if (originalData.getHeadBytes()[5] == (byte) 0x55 &&
                originalData.getHeadBytes()[7] == (byte) 0x09) {
            // Result handling runs on the UI thread because it reads etVolume and finishes the
            // activity.
            runOnUiThread(() -> {
                byte[] data = originalData.getBodyBytes();
                byte errorCode = data[0];
                // Utils.errorCode receives every error code, including 0; only 0 leads to the
                // result and finish.
                Utils.errorCode(errorCode);
                if (errorCode == 0x00) {
                    Intent intent = new Intent();
                    // Flow per minute from the entered volume, e.g. 50 in 10 s gives 50 / (10 /
                    // 60) = 300; it is returned as "speed", divided by the application's flow
                    // ratio as "rpm", and divided by the current rpm as "ratio".
                    float flow = Float.parseFloat(binding.etVolume.getText().toString()) / ((float) addTime / 60f);
                    intent.putExtra("speed", flow);
                    intent.putExtra("rpm", flow / MyApplication.getInstance().getFlowRatio());
                    intent.putExtra("ratio", flow / rpm);
                    // Result code 1 carries the calibration extras back to the starting activity.
                    setResult(1, intent);
                    Utils.showComple(getString(R.string.calibration_completed));
                    finish();
                }
            });

        }else if (originalData.getHeadBytes()[5] == (byte) 0x55 &&
                originalData.getHeadBytes()[7] == (byte) 0x02) {
            // Marks the device as in work mode so later starts skip setWorkModel.
            isWorkModel = true;
        }
    }

    /**
     * Sends the single command "ff" through whichever transport is active; the timer in
     * tv_add_start calls it periodically during long dispenses.
     */
    final void sendTimer() {
        if (isUdp) {
            udpServer.btEncrypt("ff");
        } else {
            HashMap<String, Object> params = new HashMap<>(); //组织请求参数
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("PumpSerialNumber", "ff");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.put("iotId", bean.getIotId());
            params.put("items", jsonObject);

            IoTRequest request = new IoTRequestBuilder()
                    .setPath("/thing/properties/set") //请求path
                    .setScheme(Scheme.HTTPS)      //请求协议
                    .setApiVersion("1.0.2")       //请求版本号
                    .setAuthType("iotAuth")       //请求鉴权方式
                    .setParams(params)            //请求body参数
                    .build();

            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    //错误回调
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                    //ioTResponse接口返回实例对象
                    ThreadPool.MainThreadHandler.getInstance().post(() -> ioTResponse.getCode());
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unChannel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops their callbacks from touching views or sending commands
        // after the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calcium_flow_calibration;
    }

    /**
     * 设置为工作模式
     */
    private void setWorkModel(){
        if (isUdp) {
            // Command with codes "05"/"02" and the four payload bytes 0, 0, 1, 0; its reply sets
            // isWorkModel in originalData.
            udpServer.btEncrypt(Utils.sendData("05", "02", 4,
                    Utils.bytesToHexFun2(new byte[]{0, 0, 1, 0})));
        } else {
            HashMap<String, Object> params = new HashMap<>(); //组织请求参数
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("PumpSerialNumber", Utils.sendData("05", "02", 4,
                        Utils.bytesToHexFun2(new byte[]{0, 0, 1, 0})));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.put("items", jsonObject);
            // Takes the iotId straight from MyApplication's device info, the same source that
            // filled bean in initData.
            params.put("iotId", MyApplication.getInstance()
                    .getDeviceInfo().getIotId());
            IoTRequest request = new IoTRequestBuilder()
                    .setPath("/thing/properties/set") //请求path
                    .setScheme(Scheme.HTTPS)      //请求协议
                    .setApiVersion("1.0.2")       //请求版本号
                    .setAuthType("iotAuth")       //请求鉴权方式
                    .setParams(params)            //请求body参数
                    .build();
            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    //错误回调
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                    // As in sendTimer, the response code is read but ignored; only failures are
                    // logged.
                    ThreadPool.MainThreadHandler.getInstance().post(() -> ioTResponse.getCode());
                }
            });
        }
    }


}
