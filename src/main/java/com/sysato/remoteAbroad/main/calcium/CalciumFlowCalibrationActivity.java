/*
 * Runs a pump flow calibration screen. The user sets a rotation speed, can run an emptying cycle,
 * runs the pump for a chosen number of seconds, enters the measured volume, and the screen then
 * sends a computed flow to the device. Each command is a hex string built by Utils.sendData and
 * sent through the UDPServer singleton when isUdp is set, or otherwise as a cloud property set
 * through commParams or an inline IoTRequest. Device replies arrive in originalData and are told
 * apart by header bytes 5 and 7. For the two X1PRO_T product keys, the first action sends a stop
 * command and stores the wanted action in operateIndex, and the stop reply then resumes that
 * action. The flags flagStart and addStart record whether emptying or timed addition is running,
 * and the other controls are switched on or off to match.
 */
package com.sysato.remoteAbroad.main.calcium;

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
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CalciumFlowCalibrationActivity extends BaseActivity<ActivityCalciumFlowCalibrationBinding> implements UDPServer.OriginalDataListener {

    /**
     * Created on the first rotation tap and reused after that, so its listeners are set again on
     * every tap.
     */
    private CommonDialog mDialog;
    /**
     * Starts from the "rpm" intent extra, or 0 if there is none, and is replaced by each accepted
     * dialog value. tv_complete refuses to proceed while it is 0 or less. X devices divide the
     * flow by it, and T devices send it alongside each command.
     */
    private float rpm;
    /**
     * Set to true on the first T-series action, once the stop command has gone out. Nothing in
     * this class resets it, so later T-series actions skip the preceding stop.
     */
    private boolean isClick;
    /**
     * Action waiting for the T-series stop reply: 1 sets the speed, 2 toggles emptying and 3
     * toggles timed addition. originalData reads it when the 0x56/0x16 reply arrives.
     */
    private int operateIndex;
    /**
     * True between the start of a timed addition and its timer finish or a manual cancel.
     * startTitration uses it to choose between starting and cancelling.
     */
    private boolean addStart;
    /**
     * True while emptying runs, so the next empty() call takes the stop branch. A device status
     * report showing the motor running also sets it.
     */
    private boolean flagStart;
    /**
     * Run length in seconds, used both for the device command (multiplied by 1000) and for the
     * flow calculation.
     */
    private int addTime;
    private CountDownTimer timer = null;
    /**
     * Only used for non-T devices when addTime is over 10. It calls sendTimer repeatedly.
     */
    private CountDownTimer sendTimer = null;
    /**
     * Taken from MyApplication in initData. Its product key picks the command family and its iotId
     * addresses cloud requests.
     */
    private DeviceInfoBean bean;
    private DayOrTimePickerDialog timeDialog;
    /**
     * Only set, and only used, when isUdp is true.
     */
    private UDPServer udpServer;
    /**
     * Used by the cloud callback in startEmpty to look up the current language.
     */
    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_calcium_flow_calibration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.flow_calibration));
        binding.rlRotation.setOnClickListener(this);
        binding.startEmpty.setOnClickListener(this);
        binding.rlAddTime.setOnClickListener(this);
        binding.tvAddStart.setOnClickListener(this);
        // Starts disabled. It is enabled only when emptying is stopped or a timed addition ends or
        // is cancelled, so a volume cannot be confirmed before a run.
        binding.tvComplete.setEnabled(false);
        binding.tvComplete.setOnClickListener(this);
        initData();

    }

    @Override
    protected void onPause() {
        super.onPause();
        unChannel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled and cleared so their callbacks do not update the views of a
        // destroyed screen.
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
    protected void initData() {
        super.initData();
        bean = MyApplication.getInstance().getDeviceInfo();
        // With no extra, rpm stays 0 and the speed label keeps its layout text until the user sets
        // a speed.
        rpm = getIntent().getFloatExtra("rpm", 0);
        if (rpm != 0) {
            binding.tvRpm.setText(Utils.keep2(rpm) + "rpm");
        }
        //默认执行10s
        addTime = 10;
        //获取UDPServer示例对象，设置监听
        if (isUdp) {
            udpServer = UDPServer.getInstance();
            udpServer.setOriginalData(this);
        } else {
            registerListener();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_rotation:
                //转速
                if (mDialog == null) {
                    mDialog = new CommonDialog(this);
                }
                mDialog.setTitle(getString(R.string.rotation) + "(rpm)");
                mDialog.isNum(true);
                mDialog.setOnInputClickListener();
                mDialog.show();
                mDialog.setOnCancelListener((View.OnClickListener) v1 -> mDialog.dismiss());
                mDialog.setInputListener(result -> {
                    // Values below 0.1 or above 350 are rejected and the dialog stays open. For
                    // example 0.05 is refused, 350 is accepted and 350.1 is refused.
                    if (Double.parseDouble(result) < 0.1) {
                        Utils.show(getString(R.string.set_value));
                        return;
                    } else if (Double.parseDouble(result) > 350) {
                        Utils.show(getString(R.string.set_max_value));
                        return;
                    }
                    rpm = Float.valueOf(result);
                    // The progress dialog is dismissed in originalData when the T-series stop
                    // reply arrives.
                    showProgressDialog(this, 0);
                    if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
                        //T系列
                        operateIndex = 1;
                        if (!isClick) {
                            isClick = true;
                            if (isUdp) {
                                // The first tap sends only the stop command. The speed command is
                                // sent later from originalData, using the rpm stored just above.
                                udpServer.btEncrypt(Utils.sendData("06", "16", 2, "00", Utils.bytesToHexFun2(new byte[]{(byte) 0x00})));
                            } else {
                                commParams(Utils.sendData("06", "16", 2, "00", Utils.bytesToHexFun2(new byte[]{(byte) 0x00})), bean.getIotId());
                            }
                        } else {
                            if (isUdp) {
                                // Once isClick is true, the speed command goes out directly: the
                                // frame, one extra 0x02 byte, then rpm encoded by
                                // Utils.longToBytes4.
                                udpServer.btEncrypt(Utils.sendData("06", "17", 7, "00", Utils.bytesToHexFun2(new byte[]{(byte) 0x00})) + Utils.bytesToHexFun2(new byte[]{(byte) 0x02}) + Utils.longToBytes4(rpm));
                            } else {
                                commParams(Utils.sendData("06", "17", 7, "00", Utils.bytesToHexFun2(new byte[]{(byte) 0x00})) + Utils.bytesToHexFun2(new byte[]{(byte) 0x02}) + Utils.longToBytes4(rpm), bean.getIotId());
                            }
                        }
                    } else {
                        //X系列蠕动泵和电磁阀
                        if (isUdp) {
                            // X devices are addressed by the device index from MyApplication. The
                            // speed command is the frame plus rpm encoded by Utils.longToBytes4.
                            udpServer.btEncrypt(Utils.sendData("02", "02", 6, Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()}), Utils.bytesToHexFun2(new byte[]{(byte) 0x02})) + Utils.longToBytes4(rpm));
                        } else {
                            commParams(Utils.sendData("02", "02", 6, Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()}), Utils.bytesToHexFun2(new byte[]{(byte) 0x02})) + Utils.longToBytes4(rpm), bean.getIotId());
                        }
                    }
                    // The label shows the typed text at once, before any device reply confirms it.
                    binding.tvRpm.setText(result + "rpm");
                    mDialog.dismiss();
                });
                break;
            case R.id.start_empty:
                //定义按钮开启排空
                if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
                    //T系列
                    if (!isClick) {
                        // Same stop-first pattern as the speed tap. operateIndex 2 makes the stop
                        // reply call empty().
                        operateIndex = 2;
                        isClick = true;
                        if (isUdp) {
                            udpServer.btEncrypt(Utils.sendData("06", "16", 2, "00", Utils.bytesToHexFun2(new byte[]{(byte) 0x00})));
                        } else {
                            commParams(Utils.sendData("06", "16", 2, "00", Utils.bytesToHexFun2(new byte[]{(byte) 0x00})), bean.getIotId());
                        }
                    } else {
                        // empty() toggles, so this call either starts or stops emptying depending
                        // on flagStart.
                        empty();
                    }
                } else {
                    empty();
                }
                break;
            case R.id.rl_add_time:
                //选择添加时间
                if (timeDialog == null) {
                    timeDialog = new DayOrTimePickerDialog(this);
                }
                List<String> timeList = new ArrayList<>();
                // Offers 1 to 60 seconds, so addTime stays within that range.
                for (int i = 1; i <= 60; i++) {
                    timeList.add("" + i);
                }
                timeDialog.initData(timeList);
                timeDialog.setColon("s");
                timeDialog.show();
                //获取选择的时间
                timeDialog.setCurrentItem(data -> {
                    // Picker items are the strings "1" to "60", so the parse always gets a number
                    // in that range.
                    addTime = Integer.parseInt(data);
                    binding.tvTime.setText(addTime + "s");
                });
                break;
            case R.id.tv_add_start:
                // 工作模式防呆
                if (addTime <= 0) {
                    return;
                }
                if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
                    //T系列
                    if (!isClick) {
                        // operateIndex 3 makes the stop reply call startTitration().
                        operateIndex = 3;
                        isClick = true;
                        if (isUdp) {
                            udpServer.btEncrypt(Utils.sendData("06", "16", 2, "00", Utils.bytesToHexFun2(new byte[]{(byte) 0x00})));
                        } else {
                            commParams(Utils.sendData("06", "16", 2, "00", Utils.bytesToHexFun2(new byte[]{(byte) 0x00})), bean.getIotId());
                        }
                    } else {
                        startTitration();
                    }
                } else {
                    startTitration();
                }

                break;
            case R.id.tv_complete:
                //按钮判断是否设置好转速
                if (rpm <= 0) {
                    return;
                }
                if (TextUtils.isEmpty(binding.etVolume.getText())) {
                    Utils.show(getString(R.string.value_is_null));
                    return;
                }
                // A zero volume would make the flow and the per-revolution amount zero, so it is
                // rejected, as is text that is not a number.
                double volume;
                try {
                    volume = Double.parseDouble(binding.etVolume.getText().toString());
                } catch (NumberFormatException e) {
                    Utils.show(getString(R.string.value));
                    return;
                }
                if (volume == 0) {
                    Utils.show(getString(R.string.value));
                    return;
                }
                // Worked example: 5 entered after a 10 s run gives minute = 10 / 60 ≈ 0.1667 and
                // flow = 5 / 0.1667 = 30 per minute. addTime only comes from the default 10 or the
                // 1 to 60 picker, so minute is never zero here.
                float minute = addTime / 60.0F;
                //计算需要转化的流量
                float flow = Float.parseFloat(binding.etVolume.getText().toString()) / minute;
                // T devices receive the flow and rpm as two separate 4-byte values. X devices
                // receive only flow divided by rpm.
                if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
                    //T系列
                    if (isUdp) {
                        udpServer.btEncrypt(Utils.sendData("06", "12", 9, "00") + Utils.longToBytes4(flow) + Utils.longToBytes4(rpm));
                    } else {
                        commParams(Utils.sendData("06", "12", 9, "00") + Utils.longToBytes4(flow) + Utils.longToBytes4(rpm), bean.getIotId());
                    }
                } else {
                    //X系列蠕动泵和电磁阀
                    float calculate = flow / rpm;//每转的流量
                    // Example: a flow of 30 per minute at rpm 60 gives 30 / 60 = 0.5 per
                    // revolution, encoded by Utils.longToBytes4.
                    if (isUdp) {
                        udpServer.btEncrypt(Utils.sendData("02", "07", 5, Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()})) + Utils.longToBytes4(calculate));
                    } else {
                        commParams(Utils.sendData("02", "07", 5, Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()})) + Utils.longToBytes4(calculate), bean.getIotId());
                    }
                }
                break;
        }

    }


    /**
     * 排空
     */
    private void empty() {
        // The start branch greys out and unhooks every other control and relabels the button as
        // stop. The stop branch restores those controls and also enables tv_complete.
        if (!flagStart) {
            //按钮去禁用，不可点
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
            // Emptying always runs at 350, which is the rotation dialog's upper limit, not the
            // user's rpm.
            startEmpty(1, 350);
        } else {
            //按钮恢复操作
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

            // The stop command carries the current rpm instead of 350.
            startEmpty(0, rpm);
        }
    }

    /**
     * 开启定时添加
     */
    private void startTitration() {
        // Starting disables every other control and begins a countdown. A second tap while
        // addStart is true cancels the run.
        if (!addStart) {
            addStart = true;
            //按钮去禁用，不可点
            binding.tvRotation.setTextColor(getResources().getColor(R.color.color_b2b2b2));
            binding.rlRotation.setOnClickListener(null);
            binding.startEmpty.setOnClickListener(null);
            binding.startEmpty.setTextColor(getResources().getColor(R.color.color_b2b2b2));

            binding.rlAddTime.setOnClickListener(null);
            binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_b2b2b2));

            binding.tvAddStart.setText(getString(R.string.dding));
            binding.tvVolume.setTextColor(getResources().getColor(R.color.color_b2b2b2));
            binding.etVolume.setEnabled(false);
            binding.tvComplete.setEnabled(false);
            binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_a9def6);

            // The run length goes to the device in milliseconds; for example, a 10 s choice sends
            // 10000.
            manualFlow(1, addTime * 1000);
            // The countdown ticks every second and shows whole seconds remaining, floored. For
            // example, 9990 ms left displays as 9s.
            timer = new CountDownTimer(addTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.tvStartTime.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    // No device command is sent here; the finish only resets the flag and restores
                    // the controls, because the device was given the duration at the start.
                    addStart = false;
                    //开启功能的按钮恢复
                    binding.tvRotation.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.rlRotation.setOnClickListener(CalciumFlowCalibrationActivity.this);
                    binding.startEmpty.setOnClickListener(CalciumFlowCalibrationActivity.this);
                    binding.startEmpty.setTextColor(getResources().getColor(R.color.color_00AFFF));

                    binding.rlAddTime.setOnClickListener(CalciumFlowCalibrationActivity.this);
                    binding.tvAddTime.setTextColor(getResources().getColor(R.color.color_333333));

                    binding.tvAddStart.setText(getString(R.string.add_start));
                    binding.tvVolume.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.etVolume.setEnabled(true);
                    binding.tvComplete.setEnabled(true);
                    binding.tvComplete.setBackgroundResource(R.drawable.bg_corners20_solid_00afff);
                    binding.tvStartTime.setText("");
                }
            }.start();

            // Only non-T devices get the repeated "ff" sends.
            if (!(bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key))) {
                //T系列不需要定时发送ff
                new Handler().postDelayed(() -> {
                    //添加时间超过10s时，定时发送ff命令
                    if (addTime > 10) {
                        // Created 500 ms after the start. Its window is a fixed 60 s with a 10 s
                        // interval, whatever addTime is, and onTick calls sendTimer each time.
                        sendTimer = new CountDownTimer(1000 * 60, 1000 * 10) {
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

            }

        } else {
            //手动取消定时
            addStart = false;
            // A manual cancel stops both timers before telling the device to stop.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (sendTimer != null) {
                sendTimer.cancel();
                sendTimer = null;
            }

            // A zero duration makes manualFlow send four zero bytes on X devices instead of an
            // encoded length.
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
    }


    @Override
    public void originalData(OriginalData originalData) {
        // Header byte 5 and byte 7 together pick the reply type. Only the status branch moves to
        // the UI thread through runOnUiThread; the others run on the thread that delivers the
        // reply.
        if (originalData.getHeadBytes()[5] == (byte) 0x51 && originalData.getHeadBytes()[7] == (byte) 0x04) {
            //设备状态
            runOnUiThread(() -> {
                byte[] ybody = originalData.getBodyBytes();
                // The first body byte is passed to Utils.errorCode in each reply branch.
                Utils.errorCode(ybody[0]);
                // Status bodies shorter than 24 bytes are ignored. The loop runs as many times as
                // body byte 2, and a negative byte means no runs. Each pass checks the same body
                // byte 4, and a value of 1 switches the screen into the emptying state.
                if (ybody.length >= 24) {
                    byte num = ybody[2];
                    for (int i = 0; i < num; i++) {
                        if (ybody[4] == 1) {//电机运行中
                            //按钮去禁用，不可点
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

                            // Setting this makes the next emptying tap, through empty(), send the
                            // stop command.
                            flagStart = true;
                        }
                    }
                }
            });

        } else if (originalData.getHeadBytes()[5] == (byte) 0x52 && originalData.getHeadBytes()[7] == (byte) 0x02) {
            //设置转速
            Utils.errorCode(originalData.getBodyBytes()[0]);
        } else if (originalData.getHeadBytes()[5] == (byte) 0x52 && originalData.getHeadBytes()[7] == (byte) 0x07) {
            //完成流量校准
            byte[] ybody = originalData.getBodyBytes();
            Utils.errorCode(ybody[0]);
            // Only status byte 0 counts as success. The result holds speed = rpm × flow ratio, so
            // rpm 100 with a ratio of 0.5 gives 50, together with the raw rpm, under result code
            // 1.
            if (ybody[0] == 0) {
                Intent intent = new Intent();
                //转换为对应设备转速值
                float v = rpm * MyApplication.getInstance().getFlowRatio();
                intent.putExtra("speed", v);
                intent.putExtra("rpm", rpm);//原始校准转速
                setResult(1, intent);
                Utils.showComple(getString(R.string.calibration_completed));
                finish();
            }
        } else if (((originalData.getHeadBytes()[5] == (byte) 0x56) && (originalData.getHeadBytes()[7] == (byte) 0x16))) {
            //T系列设备停止(关闭)电机
            dismissProgressDialog();
            Utils.errorCode(originalData.getBodyBytes()[0]);
            if (operateIndex == 1) {
                //设置转速
                if (isUdp) {
                    udpServer.btEncrypt(Utils.sendData("06", "17", 7, "00", Utils.bytesToHexFun2(new byte[]{(byte) 0x00})) + Utils.bytesToHexFun2(new byte[]{(byte) 0x02}) + Utils.longToBytes4(rpm));
                } else {
                    commParams(Utils.sendData("06", "17", 7, "00", Utils.bytesToHexFun2(new byte[]{(byte) 0x00})) + Utils.bytesToHexFun2(new byte[]{(byte) 0x02}) + Utils.longToBytes4(rpm), bean.getIotId());
                }

            } else if (operateIndex == 2) {
                //开启排空
                empty();
            } else if (operateIndex == 3) {
                //开启定时
                startTitration();
            }
        } else if (((originalData.getHeadBytes()[5] == (byte) 0x56) && (originalData.getHeadBytes()[7] == (byte) 0x14))) {
            //T系列开启电机(打开单个液泵)
            originalData.getBodyBytes();
        } else if (((originalData.getHeadBytes()[5] == (byte) 0x56) && (originalData.getHeadBytes()[7] == (byte) 0x12))) {
            //T系列完成流量校准
            byte[] ybody = originalData.getBodyBytes();
            Utils.errorCode(ybody[0]);
            // On success the T-series path closes the screen without setting a result, unlike the
            // X-series path, which returns speed and rpm.
            if (ybody[0] == 0) {
                Utils.showComple(getString(R.string.calibration_completed));
                finish();
            }
        }
    }

    /**
     * 定时添加
     *
     * @param state：1启动，0关闭
     * @param rpm 添加时长，单位毫秒
     */
    private void manualFlow(int state, float rpm) {
        // The rpm parameter here is the run duration in milliseconds and hides the field; the
        // speed is read as this.rpm. T devices get four zero bytes, the duration from
        // Utils.intToBytes2, then the 4-byte speed.
        if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
            //T系列
            String rpm1 = Utils.bytesToHexFun2(Utils.intToBytes2(rpm));
            String s1 = Utils.longToBytes4(this.rpm);
            if (isUdp) {
                udpServer.btEncrypt(Utils.sendData("06", "14", 15, "00", Utils.bytesToHexFun2(new byte[]{(byte) 0x00}), Utils.bytesToHexFun2(new byte[]{(byte) state})) + "00000000" + rpm1 + s1);
            } else {
                commParams(Utils.sendData("06", "14", 15, "00", Utils.bytesToHexFun2(new byte[]{(byte) 0x00}), Utils.bytesToHexFun2(new byte[]{(byte) state})) + "00000000" + rpm1 + s1, bean.getIotId());
            }
        } else {
            //x系列蠕动泵和电磁阀
            String s;
            // X devices get only the duration. A zero duration is sent as four zero bytes instead
            // of going through Utils.intToBytes2.
            if (rpm == 0) {
                s = "00000000";
            } else {
                s = Utils.bytesToHexFun2(Utils.intToBytes2(rpm));
            }
            if (isUdp) {
                udpServer.btEncrypt(Utils.sendData("02", "03", 10, Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()}), Utils.bytesToHexFun2(new byte[]{(byte) state})) + "00000000" + s);
            } else {
                commParams(Utils.sendData("02", "03", 10, Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()}), Utils.bytesToHexFun2(new byte[]{(byte) state})) + "00000000" + s, bean.getIotId());
            }
        }

    }

    /**
     * 开启排空
     *
     * @param stateStop：1表示启动，0表示停止
     */
    private void startEmpty(int stateStop, float rpm) {
        // Both transports carry the same hex payload. T frames put the speed after sixteen zero
        // hex characters, while X frames put the speed first and the zeros after it.
        if (isUdp) {
            if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
                //T系列
                udpServer.btEncrypt(Utils.sendData("06", "14", 15, "00", Utils.bytesToHexFun2(new byte[]{(byte) 0x00}), Utils.bytesToHexFun2(new byte[]{(byte) stateStop})) + "0000000000000000" + Utils.longToBytes4(rpm));
            } else {
                //x系列蠕动泵和电磁阀
                udpServer.btEncrypt(Utils.sendData("02", "08", 14, Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()}), Utils.bytesToHexFun2(new byte[]{(byte) stateStop})) + Utils.longToBytes4(rpm) + "0000000000000000");
            }
        } else {
            // The cloud path sends the payload as the PumpSerialNumber property of this device's
            // iotId to /thing/properties/set.
            HashMap<String, Object> publishMap = new HashMap<String, Object>();
            JSONObject object = new JSONObject();
            try {
                if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
                    //T系列
                    object.put("PumpSerialNumber", Utils.sendData("06", "14", 15, "00", Utils.bytesToHexFun2(new byte[]{(byte) 0x00}), Utils.bytesToHexFun2(new byte[]{(byte) stateStop})) + "0000000000000000" + Utils.longToBytes4(rpm));
                } else {
                    //x系列蠕动泵和电磁阀
                    object.put("PumpSerialNumber", Utils.sendData("02", "08", 14, Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()}), Utils.bytesToHexFun2(new byte[]{(byte) stateStop})) + Utils.longToBytes4(rpm) + "0000000000000000");
                }
            } catch (JSONException e) {
                // If the put fails, the stack trace is printed and the request is still sent with
                // whatever the object holds.
                e.printStackTrace();
            }

            publishMap.put("iotId", bean.getIotId());
            publishMap.put("items", object);

            IoTRequest ioTRequest = new IoTRequestBuilder()
                    .setPath("/thing/properties/set")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(publishMap)
                    .build();

            // A failed request is only logged. A reply with a code other than 200 shows a message
            // on the main thread: the localized message when the language starts with "zh", the
            // plain message otherwise.
            new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        if (response.getCode() != 200) {
                            //失败
                            String language = Utils.getCurrentLanguage(mContext);
                            if (language.startsWith("zh"))
                                Utils.show(response.getLocalizedMsg());
                            else
                                Utils.show(response.getMessage());
                        }
                    });
                }
            });
        }

    }

    //发送ff
    final void sendTimer() {
        // Sends the literal "ff" without Utils.sendData framing, over UDP or as the cloud
        // property. Nothing is shown to the user whatever the cloud reply is.
        if (isUdp) {
            udpServer.btEncrypt("ff");
        } else {
            HashMap<String, Object> publishMap = new HashMap<String, Object>();
            JSONObject object = new JSONObject();
            try {
                object.put("PumpSerialNumber", "ff");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            publishMap.put("iotId", bean.getIotId());
            publishMap.put("items", object);

            IoTRequest ioTRequest = new IoTRequestBuilder()
                    .setPath("/thing/properties/set")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(publishMap)
                    .build();

            new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> response.getCode());
                }
            });
        }

    }


}
