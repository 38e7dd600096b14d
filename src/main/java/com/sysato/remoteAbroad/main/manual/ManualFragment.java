/*
 * Manual-run screen for a volume-based device that can reach it either over a local UDP link or
 * through the cloud property API, chosen by the base class's isUdp flag. At startup it sends a
 * status query; replies arrive in originalData, which fills the remaining volume, channel index
 * and flow coefficient and mirrors the device's on/off state in the UI. The start button and
 * manualFlow send start or stop commands over the same route, while MyCountDownTimer shows the
 * remaining amount locally for flow × flowParam ms. The click handler, the reply parser and the
 * timer all read and write the same isStart, flow, flowParam and index fields.
 */
package com.sysato.remoteAbroad.main.manual;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.FragmentManualBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;

public class ManualFragment extends BaseFragment implements View.OnClickListener, UDPServer.OriginalDataListener {

    private FragmentManualBinding binding;
    private Context mContext;
    private boolean isStart;
    /**
     * Volume shown and encoded into commands; set from the preference, the input dialog or the
     * status reply.
     */
    private float flow;
    private CommonDialog dialog;
    private DeviceInfoBean bean;
    private MyCountDownTimer timer;
    private PreferenceUtils preFerence;
    /**
     * Coefficient from the status reply; flow × flowParam is the countdown length in ms.
     */
    private long flowParam;
    /**
     * Channel byte taken from the last status reply and sent back in manualFlow.
     */
    private int index;
    private int manualSwitch;
    /**
     * Set only on the UDP route; manualFlow relies on it being non-null whenever isUdp is true.
     */
    private UDPServer udpServer;



    public static ManualFragment newInstance() {
        return new ManualFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        preFerence = PreferenceUtils.getInstance(mContext);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manual, container, false);
        initView();
        return binding.getRoot();

    }

    @Override
    public void onStart() {
        super.onStart();
        registerListener();
    }

    private void initView() {
        initEvents();
    }

    /**
     * Shows a progress dialog with a 30 s cap, restores the saved volume, then sends one status
     * query over UDP or the cloud.
     */
    private void initEvents() {
        binding.title.setTitle(getString(R.string.manual));
        showProgressDialog(getActivity(), 0);
        dismissDelayDialog(30 * 1000);
        binding.circleProgress.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
        bean = MyApplication.getInstance().getDeviceInfo();
        if (preFerence.getX1Aisle() != null) {
            binding.tvProgress.setText(preFerence.getX1Aisle());
        }
        if (isUdp) {
            udpServer = UDPServer.getInstance();
            // Over UDP this fragment registers itself as the listener so replies come back to
            // originalData.
            udpServer.btEncrypt(Utils.sendData("01", "04", 2, "01", "00"));
            udpServer.setOriginalData(this);
        }else {
        registerListener();
        getTitrationStatus(Utils.sendData("01", "04", 2, "01", "00"));
        }

    }

    /**
     * One CommonDialog is reused: while running it only shows a notice; otherwise it takes a
     * numeric volume.
     */
    private void getInputVolume() {
        if (dialog == null)
            dialog = new CommonDialog(getActivity());
        dialog.setTitle(getString(R.string.input_volume));
        if (isStart) {
            dialog.setInputVis(View.GONE);
            dialog.setCancelVis(View.GONE);
            dialog.setContentVis(View.VISIBLE);
            dialog.setTitleVis(View.GONE);
            dialog.setContent(getString(R.string.volume_titration));
            dialog.setOnClickListener(v -> dialog.dismiss());
        } else {
            dialog.setTitleVis(View.VISIBLE);
            dialog.setInputVis(View.VISIBLE);
            dialog.setCancelVis(View.VISIBLE);
            dialog.setContentVis(View.GONE);
            dialog.isNum(true);
            dialog.setOnInputClickListener();
            dialog.setInputListener(input -> {
                // Zero keeps the dialog open with a prompt; the saved volume and flow stay
                // unchanged.
                if (Float.parseFloat(input) == 0) {
                    Utils.show(getString(R.string.value));
                    return;
                }
                preFerence.setX1Aisle(Utils.keep2(Float.parseFloat(input)));
                flow = Float.parseFloat(input);
                binding.tvProgress.setText(Utils.keep2(Float.parseFloat(input)));
                dialog.dismiss();
            });
            dialog.setOnCancelListener((View.OnClickListener) view -> dialog.dismiss());
        }
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circle_progress:
                getInputVolume();
                break;
            // The saved volume replaces flow first, so Start always sends the last saved or
            // reported value.
            case R.id.tv_start:
                if (preFerence.getX1Aisle() != null) {
                    binding.tvProgress.setText(preFerence.getX1Aisle());
                    flow = Float.valueOf(preFerence.getX1Aisle());
                }
                if (!isStart) {
                    // Start is ignored when there is no positive volume.
                    if (flow <= 0) {
                        return;
                    }
                    binding.circleProgress.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.custom));
                    binding.circleProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.custom));
                    isStart = true;
                    binding.tvStart.setText(getString(R.string.stop));
                    // With flowParam still 0 (no status reply yet) the UI turns to its running
                    // look, but neither the timer nor the start command is issued.
                    if (flowParam > 0) {
                        if (timer == null)
                            timer = new MyCountDownTimer((long) (flow * flowParam), 1000);
                        timer.start();
                        manualFlow(1);
                    }
                } else {
                    // Stopping resets the UI, sends the stop command and drops the timer so a
                    // later start builds a new one.
                    isStart = false;
                    binding.circleProgress.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
                    binding.circleProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
                    binding.tvStart.setText(getString(R.string.start));
                    manualFlow(0);
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
                break;
        }
    }

    /**
     * Called from the UDP server or the base class with raw frames; view updates are posted to the
     * UI thread because this may run on another thread.
     */
    @Override
    public void originalData(OriginalData data) {
            // Only frames whose head byte 5 is 81 and byte 7 is 4 carry the records parsed below.
            if (data.getHeadBytes()[5] == 81 && data.getHeadBytes()[7] == 4) {
                mActivity.runOnUiThread(() -> {
                    byte[] bodyBytes = data.getBodyBytes();
                    if (bodyBytes.length >= 24) {
                        byte count = bodyBytes[2];
                        index = bodyBytes[3];
                        // Record i spans 24 bytes: volume at 5+24i..8+24i, seconds at
                        // 9+24i..12+24i, coefficient at 21+24i..24+24i, so record 1 reads its
                        // volume from 29..32.
                        for (int i = 0; i < count; i++) {
                            //剩余M值
                            long tot = (long) Utils.getUnsigned32(bodyBytes[5 + 24 * i],
                                    bodyBytes[6 + 24 * i], bodyBytes[7 + 24 * i], bodyBytes[8 + 24 * i]);
                            float remaining = Float.parseFloat(Utils.keep2(tot));
                            // Saves the reported remaining volume so Start and the timer's final
                            // text use it.
                            preFerence.setX1Aisle(Utils.keep2(remaining));
                            //剩余S值
                            long totSecond = (long) Utils.getUnsigned32(bodyBytes[9 + 24 * i],
                                    bodyBytes[10 + 24 * i], bodyBytes[11 + 24 * i], bodyBytes[12 + 24 * i]);
                            float remainingSecond = Float.parseFloat(Utils.keep2(totSecond));

                            //液量系数
                            byte[] bytes = new byte[]{bodyBytes[21 + 24 * i], bodyBytes[22 + 24 * i], bodyBytes[23 + 24 * i],
                                    bodyBytes[24 + 24 * i]};
                            // The four coefficient bytes, as a hex string parsed in base 16, give
                            // an unsigned value, e.g. 00 00 01 F4 gives 500.
                            flowParam = Long.valueOf(Utils.bytesToHexFun2(bytes), 16);

                            //手动开启状态
                            manualSwitch = bodyBytes[4];
                            // The reply can arrive after detachment; string and resource lookups
                            // need an attached activity.
                            if (getActivity() != null) {
                                // Zero means the device's manual run is off: show the idle ring
                                // and the remaining volume.
                                if (manualSwitch == 0) {
                                    isStart = false;
                                    binding.circleProgress.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
                                    binding.circleProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
                                    binding.tvStart.setText(getString(R.string.start));
                                    flow = remaining;
                                    binding.tvProgress.setText(Utils.keep2(remaining));
                                } else {
                                    isStart = true;
                                    binding.circleProgress.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.custom));
                                    binding.circleProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.custom));
                                    binding.tvStart.setText(getString(R.string.stop));
                                    flow = remainingSecond;
                                    if (timer != null)
                                        timer.cancel();
                                    // Countdown of flow × flowParam ms, e.g. 20 × 500 = 10000 ms,
                                    // ticking each second.
                                    timer = new MyCountDownTimer((long) (flow * flowParam), 1000);
                                    timer.start();
                                }
                            }
                        }
                    }
                });
            } else if (data.getHeadBytes()[5] == 81) {
                byte isOk = data.getHeadBytes()[7];
            }
            // Runs for every frame, including ones not parsed above, so the startup and command
            // progress dialogs close on any reply.
            dismissProgressDialog();
    }

    /**
     * Builds the command from the channel index, value 1 to start or 0 to stop, and flow via
     * Utils.longToBytes4, then sends it by UDP or cloud; a progress dialog shows for up to 3 s.
     */
    private void manualFlow(int value) {
        showProgressDialog(getActivity(), 0);
        dismissDelayDialog(3 * 1000);
        String s1 = Utils.longToBytes4(flow);
        String s = Utils.sendData("01", "03", 10, Utils.bytesToHexFun2(new byte[]{(byte) index}),
                Utils.bytesToHexFun2(new byte[]{(byte) value})) + s1 + "00000000";
        if (isUdp) {
            udpServer.btEncrypt(s);
        }else {
            getTitrationStatus(s);
        }
    }
    /**
     * Posts the payload as the "PumpSerialNumber" item for this device's iotId to
     * /thing/properties/set over HTTPS with iotAuth.
     */
    private void getTitrationStatus(String payLoad) {
        //发送远程请求
        HashMap<String, Object> params = new HashMap<>();
        JSONObject itemParams = new JSONObject();
        try {
            itemParams.put("PumpSerialNumber", payLoad);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Depends on bean, which initEvents loads before any send.
        params.put("iotId", bean.getIotId());
        params.put("items", itemParams);

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                //接口调用失败
                //如果手机没有联网在此处返回
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // A code other than 200 shows the localized message on Chinese locales and the
                // plain message otherwise; network failures are only logged.
                if (ioTResponse.getCode() != 200) {
                    if (Utils.getCurrentLanguage(getActivity()).startsWith("zh"))
                        Utils.show(ioTResponse.getLocalizedMsg());
                    else Utils.show(ioTResponse.getMessage());
                }
            }
        });

    }



    /**
     * Countdown that writes the remaining amount to the progress text each second and restores the
     * idle UI when done.
     */
    private class MyCountDownTimer extends CountDownTimer {


        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Float division keeps the fraction, e.g. 6500 ms / 500f gives 13.0 and 6250 / 500f
            // gives 12.5, formatted by Utils.keep2.
            binding.tvProgress.setText(Utils.keep2(millisUntilFinished / (flowParam * 1.0f)) + "");
            flow--;

        }

        @Override
        public void onFinish() {
            isStart = false;
            binding.circleProgress.setIndeterminateDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
            binding.circleProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_ring));
            binding.tvStart.setText(getString(R.string.start));
            binding.tvProgress.setText(preFerence.getX1Aisle());
            timer = null;
        }
    }

    @Override
    public void onPause() {


        super.onPause();
    }

    /**
     * Cancels any running countdown so its callbacks stop touching views once the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }


}
