/*
 * Shows the levels of one device's waste tank and pure water tank and lets the user set a new
 * value for each, talking to the device through the cloud property-set call. Every outbound
 * command is a hex string built by Utils.sendData and posted by common. Incoming packets reach
 * originalData, which decodes the tank records into the waste and water Container fields and
 * updates the bound views. The same read request is sent on resume, on pull-to-refresh and after a
 * packet whose header byte 7 is 0x26, so the screen is redrawn from device data rather than from
 * what the user typed. The settings button passes the last decoded Container pair to
 * SetContainerActivity.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.X2sChangeTankFragmentBinding;
import com.sysato.remoteAbroad.model.Container;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class X2sChangeTankFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bound layout, set in onCreateView; every later method reaches the views through it, so none
     * of them may run before the view exists.
     */
    private X2sChangeTankFragmentBinding binding;
    private Context mContext;
    /**
     * Filled from MyApplication in initData; common reads its iotId, so initData must run before
     * any send.
     */
    private DeviceInfoBean bean;
    private CommonDialog mDialog;
    /**
     * Last decoded state of the record with tank index 0; it stays a default Container until a
     * packet arrives, and its switch byte is reused when the user sets a new value.
     */
    private Container waste = new Container();
    /**
     * Same as waste but for the record with tank index 1.
     */
    private Container water = new Container();

    public static X2sChangeTankFragment newInstance() {
        X2sChangeTankFragment fragment = new X2sChangeTankFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the network callbacks in common, which need a Context for strings and for the
        // language check.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.x2s_change_tank_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the title, the listeners and
        // the tank data from the device.
        initView();
    }

    private void initView() {
        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setOnClickListener(this::onClick);
        initData();
    }

    private void initData() {
        binding.title.tvRight.setText(getString(R.string.x2s_set));
        binding.title.tvRight.setTextColor(this.getResources().getColor(R.color.color_00AFFF));
        bean = MyApplication.getInstance().getDeviceInfo();
        // The nickname is used when it is non-null; otherwise the device name is shown.
        binding.title.setTitle(bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
        binding.flWasteWater.setOnClickListener(this::onClick);
        binding.flWater.setOnClickListener(this::onClick);
        //刷新
        binding.refresh.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        //设置手指在屏幕上下拉多少距离开始刷新
        binding.refresh.setDistanceToTriggerSync(300);
        //设置刷新指示器的终点位置
        binding.refresh.setProgressViewEndTarget(true, 100);
        //刷新监听
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The thread only waits 3000 ms off the main thread and then sends message 1, so
                // the resend and the end of the spinner run on mHandler's thread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mHandler.sendEmptyMessage(1);
                    }
                }.start();
            }
        });
        // Shown before the read request goes out; the dismissDelayDialog(3000) call below is
        // issued right after it.
        showProgressDialog(getActivity(), 0);

        registerListener();
        dismissDelayDialog(3000);
        // Same read request the refresh handler sends: arguments "08", "27", length 3 and the
        // bytes 02 00 01 turned into hex.
        common(Utils.sendData("08", "27", 3, Utils.bytesToHexFun2(new byte[]{0x02, 0x00, 0x01})));
    }

    /**
     * Handles message 1 from the refresh thread by resending the read request and stopping the
     * swipe spinner; other message codes do nothing.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                common(Utils.sendData("08", "27", 3, Utils.bytesToHexFun2(new byte[]{0x02, 0x00, 0x01})));
                binding.refresh.setRefreshing(false);
            }
            return false;
        }
    });

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both Container snapshots go out as extras; they hold the last decoded packet, not
            // any value typed but not yet confirmed by the device.
            case R.id.tv_right:
                //设置
                Intent intent = new Intent(mActivity, SetContainerActivity.class);
                intent.putExtra("waste", waste);
                intent.putExtra("water", water);
                startActivity(intent);
                break;
            case R.id.fl_waste_water:
                //废液罐
                mDialog = new CommonDialog(mActivity);
                mDialog.setTitle(getString(R.string.waste_water_volume));
                mDialog.isNum(true);
                mDialog.show();
                mDialog.setOnInputClickListener();
                mDialog.setOnCancelListener((View.OnClickListener) view -> {
                    mDialog.dismiss();
                });
                mDialog.setInputListener(text -> {
                    // A value that parses to zero is rejected with a prompt and the dialog stays
                    // open; any other value is sent.
                    if (Double.parseDouble(text) == 0) {
                        Utils.show(getString(R.string.value));
                        return;
                    }
                    showProgressDialog(getActivity(), 0);
                    // Payload is tank index 0, the waste tank's current switch byte, then the
                    // entered number times 1000 as four bytes, so 2.5 becomes 2500; the display
                    // divides by 1000 again, so both sides share that scale. The length argument 6
                    // matches 2 + 4 bytes.
                    common(Utils.sendData("08", "26", 6, Utils.bytesToHexFun2(new byte[]{0x00, (byte) waste.getsSwitch()}))
                            + Utils.longToBytes4(Float.valueOf(text) * 1000));
                    mDialog.dismiss();
                });
                break;
            case R.id.fl_water:
                //纯水
                mDialog = new CommonDialog(mActivity);
                mDialog.setTitle(getString(R.string.hydration_volume));
                mDialog.isNum(true);
                mDialog.show();
                mDialog.setOnInputClickListener();
                mDialog.setOnCancelListener((View.OnClickListener) view -> {
                    mDialog.dismiss();
                });
                mDialog.setInputListener(text -> {
                    if (Double.parseDouble(text) == 0) {
                        Utils.show(getString(R.string.value));
                        return;
                    }
                    showProgressDialog(getActivity(), 0);
                    // Same command as the waste case but with tank index 1 and the water tank's
                    // switch byte, so setting a value sends that tank's current switch byte
                    // unchanged.
                    common(Utils.sendData("08", "26", 6, Utils.bytesToHexFun2(new byte[]{0x01, (byte) water.getsSwitch()}))
                            + Utils.longToBytes4(Float.valueOf(text) * 1000));
                    mDialog.dismiss();
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void originalData(OriginalData data) {
        byte[] body = data.getBodyBytes();
        // Both branches need header byte 5 to be 0x58; byte 7 picks the action. For 0x26, initData
        // re-sends the read request, so the tanks are redrawn from the device after a change.
        if (data.getHeadBytes()[5] == (byte) 0x58 && data.getHeadBytes()[7] == (byte) 0x26) {
            initData();
        } else if (data.getHeadBytes()[5] == (byte) 0x58 && data.getHeadBytes()[7] == (byte) 0x27) {
            // body[2] is the record count; record i takes 10 bytes from body[3 + i*10]: tank
            // index, switch, four bytes total, four bytes current. For i = 1 the total comes from
            // body[15..18] and the current value from body[19..22].
            int swicth = body[2];
            for (int i = 0; i < swicth; i++) {
                float total_ml = Utils.getUnsigned32(body[5 + i * 10], body[6 + i * 10], body[7 + i * 10], body[8 + i * 10]);
                float ml = Utils.getUnsigned32(body[9 + i * 10], body[10 + i * 10], body[11 + i * 10], body[12 + i * 10]);
                // Index 0 fills the waste tank and its views, index 1 the water tank; records with
                // any other index are skipped.
                if (body[3 + i * 10] == (byte) 0) {
                    waste.setIndex(0);
                    waste.setsSwitch(body[4 + i * 10]);
                    waste.setContainer(total_ml);
                    waste.setLastContainer(ml);
                    // Switch byte 0 shows the tank as closed: x2s_close label, grey wave fixed at
                    // 50 and the amount and percent texts hidden; the values are still stored in
                    // the Container.
                    if (body[4 + i * 10] == 0) {
                        binding.tvWasteWater.setVisibility(View.GONE);
                        binding.tvWaste1.setText(getString(R.string.x2s_close));
                        binding.WaveView1.setWaveColor(mActivity.getResources().getColor(R.color.color_b2b2b2), mActivity.getResources().getColor(R.color.color_b2b2b2));
                        binding.WaveView1.setProgress(50);
                        binding.tvWasteProgress.setVisibility(View.GONE);
                    } else {
                        binding.tvWasteWater.setVisibility(View.VISIBLE);
                        binding.tvWaste1.setText(getString(R.string.exist));
                        binding.tvWasteProgress.setVisibility(View.VISIBLE);
                        binding.tvWasteWater.setText(Utils.keep2(ml / 1000) + "");
                        // Wave progress, colour and percent text are applied 200 ms after the
                        // amount text. The percent is ml / total_ml * 100 cut to an int, so 900 of
                        // 1000 gives 90.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.WaveView1.setProgress((int) (ml / total_ml * 100));
                                // The waste tank gets the color_ff7673 wave and white percent text
                                // at 90 % or more, e.g. 900 of 1000; below that it uses
                                // color_006999.
                                if (ml / total_ml >= 0.9) {
                                    binding.WaveView1.setWaveColor(mActivity.getResources().getColor(R.color.color_ff7673), mActivity.getResources().getColor(R.color.color_ff7673));
                                    binding.tvWasteProgress.setTextColor(mActivity.getResources().getColor(R.color.white));
                                } else {
                                    binding.tvWasteProgress.setTextColor(mActivity.getResources().getColor(R.color.color_555555));
                                    binding.WaveView1.setWaveColor(mActivity.getResources().getColor(R.color.color_006999),
                                            getResources().getColor(R.color.color_006999));
                                }
                                binding.tvWasteProgress.setText((int) (ml / total_ml * 100) + "%");
                            }
                        }, 200);
                    }
                    // The total is shown for both switch states, divided by 1000 and passed
                    // through Utils.keep2.
                    binding.tvTotalWaste.setText(Utils.keep2(total_ml / 1000) + "");
                } else if (body[3 + i * 10] == (byte) 1) {
                    water.setIndex(1);
                    water.setsSwitch(body[4 + i * 10]);
                    water.setContainer(total_ml);
                    water.setLastContainer(ml);
                    if (body[4 + i * 10] == 0) {
                        binding.tvHydration.setVisibility(View.GONE);
                        binding.tvHydration2.setText(getString(R.string.x2s_close));
                        binding.WaveView2.setWaveColor(mActivity.getResources().getColor(R.color.color_b2b2b2), mActivity.getResources().getColor(R.color.color_b2b2b2));
                        binding.WaveView2.setProgress(50);
                        binding.tvWaterProgress.setVisibility(View.GONE);
                    } else {
                        binding.tvHydration.setVisibility(View.VISIBLE);
                        binding.tvHydration2.setText(getString(R.string.remain));
                        binding.tvWaterProgress.setVisibility(View.VISIBLE);
                        binding.tvHydration.setText(Utils.keep2(ml / 1000) + "");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.WaveView2.setProgress((int) (ml / total_ml * 100));
                                // The water alert runs the other way from the waste tank:
                                // color_ff7673 at 10 % or less, e.g. 100 of 1000, and color_00AFFF
                                // above that.
                                if (ml / total_ml <= 0.1) {
                                    binding.WaveView2.setWaveColor(mActivity.getResources().getColor(R.color.color_ff7673), mActivity.getResources().getColor(R.color.color_ff7673));
                                    binding.tvWaterProgress.setTextColor(mActivity.getResources().getColor(R.color.color_ff7673));
                                } else {
                                    binding.WaveView2.setWaveColor(mActivity.getResources().getColor(R.color.color_00AFFF), mActivity.getResources().getColor(R.color.color_00AFFF));
                                    binding.tvWaterProgress.setTextColor(mActivity.getResources().getColor(R.color.color_555555));
                                }
                                binding.tvWaterProgress.setText((int) (ml / total_ml * 100) + "%");
                            }
                        }, 200);
                    }
                    binding.tvTotalWater.setText(Utils.keep2(total_ml / 1000) + "");
                }
            }
        }
    }

    /**
     * Wraps one hex command string as the PumpSerialNumber item and posts it to
     * /thing/properties/set for the device's iotId. No device data is parsed here; decoding
     * happens in originalData.
     */
    private void common(String sendData) {
        Map<String, Object> result = new HashMap<>();
        IoTRequest request;
        JSONObject items = new JSONObject();
        //参数组装
        try {
            items.put("PumpSerialNumber", sendData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        result.put("items", items);
        //设备的iotId
        result.put("iotId", bean.getIotId());
        request = new IoTRequestBuilder()
                .setPath("/thing/properties/set") //统一代理uri
                .setScheme(Scheme.HTTPS)     //请求协议
                .setApiVersion("1.0.2")     //设备属性更新接口版本号
                .setAuthType("iotAuth")     //鉴权方式
                .setParams(result)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // The dialog and toast touch views, so the work is posted to the main-thread
                // handler.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(mContext.getString(R.string.no_network));
                });
            }

            @Override
            public void onResponse(final IoTRequest ioTRequest, final IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Only a non-200 code is acted on: the dialog closes and the server message is
                    // shown, the localized one when the app language starts with "zh"; a 200
                    // response does nothing here.
                    if (response.getCode() != 200) {
                        dismissProgressDialog();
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

    @Override
    public void onPause() {
        super.onPause();
    }


}
