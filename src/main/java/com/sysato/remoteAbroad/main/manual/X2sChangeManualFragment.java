/*
 * Shows and toggles two water channels of the current device, the outlet one held in state1 and
 * the inlet one in state2. When the view is created it reads the device from MyApplication and
 * sends a 0x2b status query through common. common wraps each hex command string as the
 * PumpSerialNumber property and posts it to the IoT platform's /thing/properties/set API. Replies
 * reach originalData: a 0x2B reply loads both states from the body, while a 0x2A reply redraws
 * from the states onClick already flipped; setShow maps the pair to a picture and button styles.
 */
package com.sysato.remoteAbroad.main.manual;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.sysato.remoteAbroad.databinding.X2sChangeManualFragmentBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

import java.util.HashMap;

public class X2sChangeManualFragment extends BaseFragment implements View.OnClickListener {

    private X2sChangeManualFragmentBinding binding;
    private Context mContext;
    private DeviceInfoBean bean;
    /**
     * Outlet channel state, 0 off and 1 on; flipped by onClick before a command is sent and
     * overwritten by body byte 4 of a status reply.
     */
    private int state1;
    /**
     * Inlet channel state with the same values as state1, overwritten by body byte 18 of a status
     * reply.
     */
    private int state2;
    /**
     * Holds the latest notice dialog so its own confirm button can dismiss it; each blocked click
     * builds a new one.
     */
    private RxDialogSure rxDialogSure;

    public static X2sChangeManualFragment newInstance() {
        return new X2sChangeManualFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.x2s_change_manual_fragment, container, false);
        initEvents();
        return binding.getRoot();
    }

    private void initEvents() {
        binding.outWaterBtn.setOnClickListener(this);
        binding.inWaterBtn.setOnClickListener(this);
        initData();

    }

    private void initData() {
        // bean must be set before any send, because common addresses every request with its iotId.
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.title.setTitle(bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
        showProgressDialog(getActivity(), 0);
        registerListener();
        // Status query with function 2b, length 3 and payload 02 00 01; the matching 0x2B reply is
        // handled in originalData.
        String s = Utils.sendData("08", "2b", 3, Utils.bytesToHexFun2(new byte[]{0x02, 0X00, 0x01}));
        common(s);
        dismissDelayDialog(3000);
    }

    @Override
    public void onClick(View view) {

        // Both strings are built on every click and appended after the channel and state bytes of
        // either button's command.
        String fullValue = Utils.longToBytes4(360f);
        String zeroValue = Utils.longToBytes4(0f);
        switch (view.getId()) {
            case R.id.out_water_btn:
                // While MyApplication.checkSwitch is 1, no command is sent and state1 stays
                // unchanged; a please_turn_off notice appears after 300 ms instead.
                if (MyApplication.checkSwitch == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rxDialogSure = new RxDialogSure(mContext);
                            rxDialogSure.setContent(getString(R.string.please_turn_off));
                            rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    rxDialogSure.dismiss();
                                }
                            });
                            rxDialogSure.show();
                        }
                    }, 300);
                } else {
                    // The state flips before sending, so state1 0 becomes 1 and the payload is
                    // 0x00, 0x01; the new value is drawn only when a 0x2A reply reaches
                    // originalData.
                    if (state1 == 0) {
                        state1 = 1;
                    } else {
                        state1 = 0;
                    }
                    showProgressDialog(getActivity(), -1);
                    dismissDelayDialog(3000);
                    // Function 2a with length 10; the first payload byte 0x00 marks this button,
                    // while the in-water button sends 0x01.
                    String s = Utils.sendData("08", "2a", 10, Utils.bytesToHexFun2(new byte[]{0X00, (byte) state1}));
                    common(s + fullValue + zeroValue);

                }
                break;
            case R.id.in_water_btn:
                if (MyApplication.checkSwitch == 1) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rxDialogSure = new RxDialogSure(mContext);
                            rxDialogSure.setContent(getString(R.string.please_turn_off));
                            rxDialogSure.getSureView().setOnClickListener(view -> rxDialogSure.dismiss());
                            rxDialogSure.show();
                        }
                    }, 300);
                } else {
                    // Toggles state2 the same way; with state2 becoming 1 the payload is 0x01,
                    // 0x01, and becoming 0 it is 0x01, 0x00.
                    if (state2 == 0) {
                        state2 = 1;
                    } else {
                        state2 = 0;
                    }
                    showProgressDialog(getActivity(), -1);
                    dismissDelayDialog(3000);
                    String s = Utils.sendData("08", "2a", 10, Utils.bytesToHexFun2(new byte[]{0X01, (byte) state2}));
                    common(s + fullValue + zeroValue);
                }
                break;

        }
    }

    /**
     * Only outlet on shows manual_left_work, only inlet on shows manual_right_work, and neither or
     * both show manual_not_work or manual_on_work; an on button gets the on background with white
     * text. A state other than 0 or 1, possible because states come straight from reply bytes,
     * matches no branch and leaves the views unchanged.
     */
    private void setShow() {
        if (state1 == 0 && state2 == 0) {
            binding.deviceImg.setBackgroundResource(R.drawable.manual_not_work);
            binding.outWaterBtn.setBackgroundResource(R.drawable.water_btn_bg_off);
            binding.outWaterBtn.setTextColor(getResources().getColor(R.color.color_00AFFF));
            binding.inWaterBtn.setBackgroundResource(R.drawable.water_btn_bg_off);
            binding.inWaterBtn.setTextColor(getResources().getColor(R.color.color_00AFFF));
        } else if (state1 == 0 && state2 == 1) {
            binding.deviceImg.setBackgroundResource(R.drawable.manual_right_work);
            binding.outWaterBtn.setBackgroundResource(R.drawable.water_btn_bg_off);
            binding.outWaterBtn.setTextColor(getResources().getColor(R.color.color_00AFFF));
            binding.inWaterBtn.setBackgroundResource(R.drawable.water_btn_bg_on);
            binding.inWaterBtn.setTextColor(getResources().getColor(R.color.white));
        } else if (state1 == 1 && state2 == 0) {
            binding.deviceImg.setBackgroundResource(R.drawable.manual_left_work);
            binding.outWaterBtn.setBackgroundResource(R.drawable.water_btn_bg_on);
            binding.outWaterBtn.setTextColor(getResources().getColor(R.color.white));
            binding.inWaterBtn.setBackgroundResource(R.drawable.water_btn_bg_off);
            binding.inWaterBtn.setTextColor(getResources().getColor(R.color.color_00AFFF));
        } else if (state1 == 1 && state2 == 1) {
            binding.deviceImg.setBackgroundResource(R.drawable.manual_on_work);
            binding.outWaterBtn.setBackgroundResource(R.drawable.water_btn_bg_on);
            binding.outWaterBtn.setTextColor(getResources().getColor(R.color.white));
            binding.inWaterBtn.setBackgroundResource(R.drawable.water_btn_bg_on);
            binding.inWaterBtn.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void originalData(OriginalData provider) {
        // Head byte 5 must be 0x58, and head byte 7 picks the reply type.
        if ((provider.getHeadBytes())[5] == 0X58 && (provider.getHeadBytes())[7] == 0X2B) {
            byte[] bodyBytes = provider.getBodyBytes();
            // Body byte 0 goes to Utils.errorCode for every 0x2B reply, before the length is
            // checked.
            Utils.errorCode(bodyBytes[0]);
            // Only bodies of at least 25 bytes are read, which covers indexes 4 and 18; byte 2
            // must also be 0x02, the first payload byte of the query.
            if (bodyBytes.length > 24) {
                if (bodyBytes[2] == 0X02) {
                    // Device values replace the local toggles, so byte 4 = 1 with byte 18 = 0
                    // shows the outlet-only picture.
                    state1 = bodyBytes[4];
                    state2 = bodyBytes[18];
                    setShow();
                }
            }
        } else if ((provider.getHeadBytes())[5] == 0X58 && (provider.getHeadBytes())[7] == 0X2A) {
            // No state is read from a 0x2A reply; the view is redrawn from the values onClick
            // already set.
            setShow();
        }
    }

    /**
     * Sends one hex command string as a property set for the device in bean.
     */
    private void common(String commandStr) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("PumpSerialNumber", commandStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("items", object);
        map.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map)
                .build();


        // The call is asynchronous; a failure is only logged and shows nothing to the user.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Posted to the main thread because the dialog and toast calls below touch the UI.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Only a non-200 code is acted on, by closing the progress dialog and showing
                    // the platform's message; a 200 response does nothing here.
                    if (ioTResponse.getCode() != 200) {
                        // 物联网平台服务端错误
                        dismissProgressDialog();
                        // Chinese locales get the localized message, and any other language gets
                        // the plain message.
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
    public void onStart() {
        super.onStart();
        // registerListener runs again on every start, besides the call made in initData during
        // view creation.
        registerListener();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

}
