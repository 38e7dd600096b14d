/*
 * Runs a pump by hand over one of two transports. When isUdp is set, commands go through the
 * shared UDPServer and status frames come back through originalData; otherwise commands are
 * written as device properties through the IoT API client. Each onStart (via initEvents) sets the
 * listeners and sends a status request, and the reply fills flow, max, rpm and speed, which then
 * bound the arc seek bar and the typed-speed dialog. Speed changes and start/stop are sent as hex
 * command strings built by Utils.sendData. A Handler shared with DeviceUpdate drives the firmware
 * prompt, and in cloud mode a property read checks the stored ProvinceCode.
 */
package com.sysato.remoteAbroad.main.calcium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityCalciumBinding;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.main.ui.FirmwareUpdateActivity;
import com.sysato.remoteAbroad.model.DeviceUpdate;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class CalciumActivity extends BaseActivity<ActivityCalciumBinding> implements UDPServer.OriginalDataListener {

    private DeviceInfoBean bean;
    /**
     * Flow ratio from bytes 4–7 of a status frame; it scales rpm into speed and sets the arc's
     * limits, and stays 0 until the first status frame arrives.
     */
    private float flow;
    /**
     * speed is the shown flow (rpm × flow), max is flow × 350 and caps both the arc and typed
     * input, and pumpSpeed is the value the user last chose and sent.
     */
    private float speed, max, pumpSpeed;
    private UDPServer udpServer;
    /**
     * Set from status byte 3 or flipped when the start/stop dialog is confirmed; it decides
     * whether the next confirm sends manualSwitch(1) or manualSwitch(0).
     */
    private boolean isStart;
    private CommonDialog mDialog;
    private CommonDialog alarmDialog;
    /**
     * Rotation speed from status bytes 8–11, passed with speed to CalciumSetActivity.
     */
    private float rpm;
    private DeviceUpdate deviceUpdate;
    Context mContext;
    /**
     * Version text from the last firmware prompt; it stays null unless a what == 1 message came
     * before what == 2, and is then passed as the version extra.
     */
    private String currentVersion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        addActivity(CalciumActivity.class.getSimpleName(), this);
        initView();
        // The handler must exist before DeviceUpdate is built below, since that object is given
        // it; what == 1 carries a version in obj and shows the update prompt, what == 2 opens
        // FirmwareUpdateActivity.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    CommonDialog commonDialog = new CommonDialog(mContext);
                    commonDialog.setTitle(getString(R.string.firmware_update));
                    commonDialog.setContentVis(View.VISIBLE);
                    commonDialog.setInputVis(View.GONE);
                    currentVersion = msg.obj.toString();
                    commonDialog.setContent(getString(R.string.update_txt) + msg.obj.toString() + getString(R.string.update_txt2));
                    commonDialog.setOkText(getString(R.string.go_update));
                    commonDialog.setOnCancelListener((View.OnClickListener) v -> {
                        // Declining clears DeviceHomeActivity.isCheck, the flag that gates the
                        // version check at the end of onCreate.
                        DeviceHomeActivity.isCheck = false;
                        commonDialog.dismiss();
                    });
                    commonDialog.setOnClickListener(v -> {
                        // The progress dialog opens before update() is called; if deviceUpdate is
                        // null the dialog still opens and no update starts.
                        showProgressDialog(CalciumActivity.this, 0);
                        if (deviceUpdate != null) {
                            deviceUpdate.update();
                        }
                        commonDialog.dismiss();
                    });
                    commonDialog.show();
                } else if (msg.what == 2) {
                    startActivity(new Intent(CalciumActivity.this, FirmwareUpdateActivity.class).putExtra("version", currentVersion));
                    // Finishes only when BaseFragment.isFinish is set; otherwise this screen stays
                    // under the update screen.
                    if (BaseFragment.isFinish)
                        finish();
                }
                return false;
            }
        });
        // The version check runs only when isCheck is set, and uses the iotId of the app's current
        // device.
        if (DeviceHomeActivity.isCheck){
            deviceUpdate = new DeviceUpdate(MyApplication.getInstance().getDeviceInfo().getIotId(), handler);
            deviceUpdate.getDeviceVersion();
        }
    }

    private Handler handler;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so listeners are set again and the status request is sent again
        // each time the screen returns. onStop calls unChannel to pair with this.
        initEvents();
    }

    @Override
    protected void initView() {
        // Shows the right-hand title icon, which onClick maps to the settings screen.
        binding.title.ivRight.setBackgroundResource(R.drawable.settings_active);
        binding.title.ivRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.manual));
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.title.ivRight.setOnClickListener(this);
        binding.tvFlow.setOnClickListener(this);
        // Resets the ring to 0 on each start; a status frame sets it to 12 when the device reports
        // running.
        binding.donutprogress.setProgress(0);
        Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        binding.donutprogress.setAnimation(rotateAnim);
        binding.btnVolumeStart.setOnClickListener(this);
        // Both paths send the same status request; UDP replies reach originalData through the
        // listener set just after, while the cloud path also reads the properties for the
        // ProvinceCode check.
        if (isUdp) {
            udpServer = UDPServer.getInstance();
            udpServer.btEncrypt(Utils.sendData("02", "01", 1, "00"));
            udpServer.setOriginalData(this);
        } else {
            registerListener();
            commParams(Utils.sendData("02", "01", 1, "00"), bean.getIotId());
            getGroupName();
        }
        binding.arc.setSeekBarChangeListener((circularSeekBar, progress) -> {
            // Progress above the arc's max is clamped: with max 700 and a drag reporting 720,
            // pumpSpeed and the label both become 700.
            if (circularSeekBar.getProgress() > circularSeekBar.getMaxProgress()) {
                pumpSpeed = circularSeekBar.getMaxProgress();
                binding.tvFlow.setText(Utils.keep2(circularSeekBar.getMaxProgress()));
            } else {
                pumpSpeed = circularSeekBar.getProgress();
                binding.tvFlow.setText(Utils.keep2(circularSeekBar.getProgress()));
            }
        });
        // The speed is sent once, when the drag ends, not on every progress step. It goes over UDP
        // when isUdp is set, otherwise through the cloud.
        binding.arc.setSlidCompleted(isCompleted -> {
            if (isUdp) {
                // The speed command is the sendData header followed by pumpSpeed packed by
                // Utils.longToBytes4.
                udpServer.btEncrypt(Utils.sendData("02", "02", 6, "00", "01") + Utils.longToBytes4(pumpSpeed));
            } else
                setPumpSpeed(Utils.sendData("02", "02", 6, "00", "01") + Utils.longToBytes4(pumpSpeed));

        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_right:
                // Passes the last status values so the settings screen starts from them.
                startActivity(new Intent(this, CalciumSetActivity.class).putExtra("rpm", rpm).putExtra("speed", speed));
                break;
            case R.id.btn_volume_start:
                // The dialog is made once and reused; its text and listeners are set again on
                // every click.
                if (alarmDialog == null) {
                    alarmDialog = new CommonDialog(this);
                }
                alarmDialog.setInputVis(View.GONE);
                alarmDialog.setContentVis(View.VISIBLE);
                alarmDialog.setTitle(getString(R.string.operation_reminder));
                alarmDialog.setContent(getString(R.string.operation_current));
                alarmDialog.show();
                alarmDialog.setOnCancelListener((View.OnClickListener) v -> {
                    alarmDialog.dismiss();
                });
                alarmDialog.setOnClickListener(v -> {
                    alarmDialog.dismiss();
                    // Button and ring change as soon as the user confirms, before any device
                    // reply; the next status frame sets them again from byte 3.
                    if (!isStart) {
                        binding.donutprogress.setProgress(12);
                        isStart = true;
                        binding.btnVolumeStart.setText(getString(R.string.stop));
                        manualSwitch(1);
                    } else {
                        binding.donutprogress.setProgress(0);
                        isStart = false;
                        binding.btnVolumeStart.setText(getString(R.string.start));
                        manualSwitch(0);
                    }
                });
                break;
            case R.id.tv_flow:
                if (mDialog == null) {
                    mDialog = new CommonDialog(this);
                }
                mDialog.setTitle(getString(R.string.speed) + " (ml/min)");
                mDialog.isNum(true);
                mDialog.setOnInputClickListener();
                mDialog.setInputListener(result -> {
                    // Zero and values above max are refused with a toast and the dialog stays
                    // open; max is 0 before the first status frame, so every positive value is
                    // refused until then.
                    if (Float.parseFloat(result) == 0) {
                        Utils.show(getString(R.string.set_value));
                        return;
                    }
                    if (Float.parseFloat(result) > max) {
                        Utils.show(getString(R.string.out_of_range));
                        return;
                    }
                    // An accepted value is shown and sent at once, over UDP or as a property
                    // write, and only then is the dialog closed.
                    pumpSpeed = Float.valueOf(result);
                    binding.tvFlow.setText(Utils.keep2(pumpSpeed));
                    if (isUdp) {
                        udpServer.btEncrypt(Utils.sendData("02", "02", 6, "00", "01") + Utils.longToBytes4(pumpSpeed));
                    } else
                        setPumpSpeed(Utils.sendData("02", "02", 6, "00", "01") + Utils.longToBytes4(pumpSpeed));
                    mDialog.dismiss();
                });
                mDialog.setOnCancelListener((View.OnClickListener) v -> {
                    mDialog.dismiss();
                });
                mDialog.show();
                break;
        }
    }

    @Override
    public void originalData(OriginalData originalData) {
        // Only frames whose header byte 5 is 0x52 are handled; header byte 7 of 0x01 marks a full
        // status frame and 0x02 a reply to a speed change.
        if (originalData.getHeadBytes()[5] == (byte) 0x52 && originalData.getHeadBytes()[7] == (byte) 0x01) {
            runOnUiThread(() -> {
                // Body layout read here: byte 0 error code, byte 2 an index, byte 3 running flag,
                // bytes 4–7 flow ratio, 8–11 rpm, 16–19 tube time.
                byte[] bodyBytes = originalData.getBodyBytes();
                //error code
                Utils.errorCode(bodyBytes[0]);
                // Stored so manualSwitch can put the same index into the start/stop command.
                MyApplication.getInstance().setIndex(bodyBytes[2]);
                // Byte 3 equal to 0x01 shows the running state; any other value shows the stopped
                // state.
                if (bodyBytes[3] == (byte) 0x01) {
                    binding.donutprogress.setProgress(12);
                    isStart = true;
                    binding.btnVolumeStart.setText(getString(R.string.stop));
                } else {
                    binding.donutprogress.setProgress(0);
                    isStart = false;
                    binding.btnVolumeStart.setText(getString(R.string.start));
                }
                //flow ratio
                flow = Utils.getUnsigned32(bodyBytes[4], bodyBytes[5], bodyBytes[6], bodyBytes[7]);
                MyApplication.getInstance().setFlowRatio(flow);
                //min
                binding.tvMin.setText(Utils.keep2(flow * 0.1f));
                //max
                max = flow * 350;
                // max bounds both the arc and the typed-speed check in onClick.
                binding.tvMax.setText(Utils.keep2(max));
                binding.arc.setMaxProgress(max);
                //rpm
                rpm = Utils.getUnsigned32(bodyBytes[8], bodyBytes[9], bodyBytes[10], bodyBytes[11]);
                //flow
                speed = rpm * flow;

                // Worked example: flow 2 and rpm 50 give a speed of 100 for the label and arc, a
                // min label of 0.2 and a max of 700.
                binding.tvFlow.setText(Utils.keep2(speed));
                //progress
                binding.arc.setProgress(speed);
                //rotational speed
                binding.tvRotation.setText(Utils.keep2(rpm) + "rpm");
                Long.valueOf(Utils.bytesToHexFun2(new byte[]{bodyBytes[12], bodyBytes[13], bodyBytes[14], bodyBytes[15]}), 16);
                //回转使用寿命
                long tubeTime = Long.valueOf(Utils.bytesToHexFun2(new byte[]{bodyBytes[16], bodyBytes[17], bodyBytes[18], bodyBytes[19]}), 16);
                // Bytes 16–19 are turned into a hex string and parsed in base 16 before
                // Utils.timeBy formats them.
                binding.tvTubeTime.setText(Utils.timeBy(tubeTime));
            });
        } else if (originalData.getHeadBytes()[5] == (byte) 0x52 && originalData.getHeadBytes()[7] == (byte) 0x02) {
            runOnUiThread(() -> {
                byte[] bytes = originalData.getBodyBytes();
                //error code
                Utils.errorCode(bytes[0]);
                // This reply carries no speed, so the view is rebuilt from pumpSpeed: pumpSpeed
                // 100 with flow 2 shows 50 rpm. If no status frame has set flow yet it is 0, and
                // the float division gives Infinity or NaN instead of throwing.
                binding.tvRotation.setText(Utils.keep2(pumpSpeed / flow) + "rpm");
                binding.arc.setProgress(pumpSpeed);
                speed = pumpSpeed;
            });

        }
        // These run on the calling thread for every frame, including frames that match neither
        // branch, so any incoming frame closes the progress dialog.
        binding.arc.invalidate();
        dismissProgressDialog();
    }

    /**
     * Sends a hex command as the PumpSerialNumber property. A non-200 reply closes the progress
     * dialog here; after a 200 reply it stays open until originalData dismisses it. Transport
     * failures are logged and also close the progress dialog.
     */
    private void setPumpSpeed(final String data) {
        showProgressDialog(this, 0);
        Map<String, Object> maplist = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PumpSerialNumber", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        maplist.put("iotId", bean.getIotId());
        maplist.put("items", jsonObject);
        // The command is the value of the PumpSerialNumber property of this device's iotId, sent
        // as a property write.
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(maplist)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // Work is posted to the main thread because it touches the progress dialog and
                // shows a toast.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(String.valueOf(e.getMessage()));
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                        // When the app language starts with zh the localized message is shown,
                        // otherwise the plain message.
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh"))
                            Utils.show(ioTResponse.getLocalizedMsg());
                        else
                            Utils.show(ioTResponse.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Builds the start/stop command from the index stored by the last status frame and isSwitch (1
     * start, 0 stop), each cast to one byte and written as hex, then pads it with 16 hex zeros,
     * that is eight zero bytes. Over UDP it goes through btEncrypt; otherwise it is written as the
     * PumpSerialNumber property.
     */
    private void manualSwitch(int isSwitch) {
        //mode
        String mode = Utils.sendData("02", "03", 10, Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()}), Utils.bytesToHexFun2(new byte[]{(byte) isSwitch}));
        //remain 16
        mode += "0000000000000000";
        if (isUdp) {
            udpServer.btEncrypt(mode);
        } else {
            Map<String, Object> maplist = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("PumpSerialNumber", mode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            maplist.put("iotId", bean.getIotId());
            maplist.put("items", jsonObject);
            IoTRequest request = new IoTRequestBuilder()
                    .setPath("/thing/properties/set")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(maplist)
                    .build();
            IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
            // Unlike setPumpSpeed this path opens no progress dialog, and a transport failure is
            // only logged.
            ioTAPIClient.send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        if (ioTResponse.getCode() != 200) {
                            dismissProgressDialog();
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh"))
                                Utils.show(ioTResponse.getLocalizedMsg());
                            else
                                Utils.show(ioTResponse.getMessage());
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unChannel();
    }

    /**
     * Reads all properties of the current device; the reply goes to ProvinceCodeCallback, which
     * compares the stored ProvinceCode with the one expected for the app language.
     */
    private void getGroupName() {
        Map<String, Object> maplist = new HashMap<>();
        maplist.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(maplist)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new ProvinceCodeCallback(this));
    }

    /**
     * Writes code as a decimal string into the ProvinceCode property; ProvinceCodeCallback calls
     * it when the property is missing or empty. Failures are only logged, and a non-200 reply
     * shows a toast on the main thread.
     */
    final void provinceCode(int code) {
        Map<String, Object> maplist = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ProvinceCode", String.valueOf(code));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        maplist.put("items", jsonObject);
        maplist.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(maplist)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh"))
                            Utils.show(ioTResponse.getLocalizedMsg());
                        else
                            Utils.show(ioTResponse.getMessage());
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calcium;
    }
}
