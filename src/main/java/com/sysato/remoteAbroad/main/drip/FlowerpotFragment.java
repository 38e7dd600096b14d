/*
 * Shows the live status of a drip-watering flowerpot device and lets the user set the container
 * volume. Each resume re-reads device info, registers the reply listener, starts periodic resends
 * and installs a fresh grid adapter. Commands go out as the cloud property PumpSerialNumber
 * through getInstanceInfo, and the device's binary replies come back through originalData. A
 * status reply fills the counters and then triggers getCodeAndDrip, which reads the cloud
 * properties to rebuild the flower grid and check the region code. The fields bean, index and
 * daily_add link these steps, so initData must run before any request is sent.
 */
package com.sysato.remoteAbroad.main.drip;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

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
import com.sysato.remoteAbroad.adapter.FlowerpotAdapter;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.FlowerpotFragmentBinding;
import com.sysato.remoteAbroad.holder.WaveHelper;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.model.FlowerDrip;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * 花盆
 */
public class FlowerpotFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inflated in onCreateView; every view update below goes through it, including updates made
     * inside cloud callbacks.
     */
    FlowerpotFragmentBinding binding;

    /**
     * 波纹
     */
    private WaveHelper mWaveHelper;

    /**
     * 边框颜色
     */
    private int mBorderColor = Color.parseColor("#44FFFFFF");

    /**
     * A new dialog is built on every tap of the wave view; this field only holds the one currently
     * open.
     */
    private CommonDialog mDialog;
    /**
     * Taken from body byte 2 of the last status reply and sent back as a single hex byte in the
     * volume command; it is 0 until the first reply arrives.
     */
    private int index;

    /**
     * Rebuilt from scratch on every properties read, so it never keeps entries from an earlier
     * read.
     */
    ArrayList<FlowerDrip> flowerDripList;
    FlowerpotAdapter mAdapter;

    private Context mContext;
    /**
     * Set in initData on every resume; each cloud request reads its iotId, so it must not be sent
     * before onResume has run.
     */
    private DeviceInfoBean bean;

    /**
     * Daily total from body bytes 13–16; it drives days left and, together with dropArrow, the
     * per-arrow share held in singlDrop.
     */
    float daily_add;
    float singlDrop;

    /**
     * 下滴箭头数总量
     */
    public static int dropArrow;

    public static FlowerpotFragment newInstance() {
        return new FlowerpotFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so that dialog construction and language checks inside asynchronous callbacks have
        // a Context.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container; the binding must exist before initEvents, which reads
        // binding.wave and binding.title.
        binding = DataBindingUtil.inflate(inflater, R.layout.flowerpot_fragment, container, false);
        initEvents();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mWaveHelper is created in initEvents from onCreateView, so it exists here; onPause
        // cancels it, and this call restarts it.
        mWaveHelper.start();
        // Runs on every resume, so the device is queried again and the grid adapter is replaced
        // each time the fragment returns.
        initData();
    }

    /**
     * 初始化事件
     */
    private void initEvents() {
        binding.title.setTitle(getString(R.string.flower_name));
        //波纹
        mWaveHelper = new WaveHelper(binding.wave);
        binding.wave.setWaveColor(
                getResources().getColor(R.color.color_cdefff),
                getResources().getColor(R.color.color_b5e8ff));
        // A fixed display ratio that does not follow the remaining volume reported by the device.
        binding.wave.setWaterLevelRatio(0.4f);
        binding.wave.setBorder(0, mBorderColor);
        // A tap on the wave view is the only way to open the container-volume dialog, through
        // onClick.
        binding.wave.setOnClickListener(this);
    }

    private void initData() {
        bean = MyApplication.getInstance().getDeviceInfo();
        // The progress dialog is later dismissed by a status reply in originalData, by a non-empty
        // ProvinceCode in getCodeAndDrip, or by a non-200 set response.
        showProgressDialog(getActivity(), 0);
        dismissDelayDialog(30000);
        registerListener();
        startResend();
        // The adapter is created after startResend, but it is only filled later, asynchronously,
        // by getCodeAndDrip.
        binding.gvDrop.setAdapter(mAdapter = new FlowerpotAdapter(getActivity()));
    }

    @Override
    protected void resend() {
        // Sends the status query whose reply is handled by the 0x51/0x01 branch of originalData,
        // then lets the base class continue its resend handling.
        getInstanceInfo(Utils.sendData("01", "01", 1, "00"));
        super.resend();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wave:
                //花盆体积
                mDialog = new CommonDialog(mContext);
                mDialog.setTitle(getString(R.string.container_volume));
                mDialog.isNum(true);
                mDialog.setInputContent(binding.tvTotal.getText().toString());
                mDialog.setOnInputClickListener();
                // Non-numeric or non-positive input shows a message and leaves the dialog open.
                // For example, "abc" and "0" are rejected, while "250" is sent.
                mDialog.setInputListener(s -> {
                    float value;
                    try {
                        value = Float.parseFloat(s);
                    } catch (NumberFormatException e) {
                        Utils.show(getString(R.string.value));
                        return;
                    }
                    if (value <= 0) {
                        Utils.show(getString(R.string.value));
                        return;
                    }
                    showProgressDialog(getActivity(), 0);
                    // Builds the volume command: the sendData header with "01", "05", 5, then the
                    // current index as one hex byte, then the volume encoded by longToBytes4. The
                    // device's 0x05 reply makes originalData query the status again.
                    getInstanceInfo(Utils.sendData("01", "05", 5, Utils.bytesToHexFun2(new byte[]{(byte) index}))
                            + Utils.longToBytes4(Float.parseFloat(s)));

                    // Only the input dialog closes here; the progress dialog stays open until the
                    // device's reply arrives.
                    mDialog.dismiss();
                });
                mDialog.setOnCancelListener((View.OnClickListener) view1 -> mDialog.dismiss());
                mDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void originalData(OriginalData originalData) {
        // Head byte 5 selects the reply family and head byte 7 the command: 0x51/0x01 is the
        // status, 0x51/0x05 the volume acknowledgement, and 0x50/0x02 the device time.
        if (originalData.getHeadBytes()[5] == (byte) (0x51)) {
            if (originalData.getHeadBytes()[7] == (byte) (0x01)) {
                byte[] bytes = originalData.getBodyBytes();
                dismissProgressDialog();
                // Body byte 0 is handed to Utils.errorCode before the fields are read.
                Utils.errorCode(bytes[0]);
                // The index is also stored application-wide so that other screens see the same
                // value.
                index = bytes[2];
                MyApplication.getInstance().setIndex(index);
                // Each value is four body bytes joined by getUnsigned32, rounded by keep2 and
                // parsed back to a float: daily add from bytes 13–16, total from 17–20 and remain
                // from 21–24.
                daily_add = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bytes[13], bytes[14],
                        bytes[15], bytes[16])));
                binding.tvDailyAdd.setText(daily_add + "ml");
                binding.tvTotal.setText((Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bytes[17], bytes[18],
                        bytes[19], bytes[20]))) + "") );
                float remain = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bytes[21], bytes[22],
                        bytes[23], bytes[24])));
                binding.tvRemain.setText(remain + "ml");
                // Skipped when daily_add is 0 to avoid dividing by zero, so the previous days-left
                // text stays. For example, remain 500 with daily 120 gives 4 after truncation,
                // shown in blue; remain 200 gives 1, shown in orange.
                if (daily_add > 0) {
                    int daysLeft = (int) (remain / daily_add);
                    binding.tvDayLeft.setText(String.valueOf(daysLeft));
                    if(daysLeft > 2) {
                        binding.tvDayLeft.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
                    }else{
                        binding.tvDayLeft.setTextColor(mContext.getResources().getColor(R.color.color_FFA200));
                    }
                }

                //花盆请求故障码
                getCodeAndDrip();

                //App连接设备时执行一次对表操作
                if (DeviceHomeActivity.isTimeSync) {
                    // Queries the device clock; the reply is handled by the 0x50/0x02 branch
                    // below.
                    setArgsOrSync(Utils.sendData("00", "02", 0), bean.getIotId());
                }
            } else if (originalData.getHeadBytes()[7] == (byte) (0x05)) {
                // After the device acknowledges a volume change, the status is queried again so
                // the totals refresh.
                getInstanceInfo(Utils.sendData("01", "01", 1, "00"));
            }
        } else if (originalData.getHeadBytes()[5] == (byte) (0x50)) {
            if (originalData.getHeadBytes()[7] == (byte) (0x02)) {
                byte[] bytes = originalData.getBodyBytes();
                //设备时间
                String time = (bytes[2] + 2000) + "-" + (bytes[3] < 10 ? ("0" + bytes[3]) : bytes[3]) + "-" +
                        (bytes[4] < 10 ? ("0" + bytes[4]) : bytes[4]) + " " + (bytes[5] < 10 ? ("0" + bytes[5]) : bytes[5]) +
                        ":" + (bytes[6] < 10 ? ("0" + bytes[6]) : bytes[6]) + ":" + (bytes[7] < 10 ? ("0" + bytes[7]) : bytes[7]);
                // The device time is built from body bytes 2–7 as yyyy-MM-dd HH:mm:ss, with 2000
                // added to the year and single-digit fields zero-padded, then compared with the
                // phone clock through dateToStamp.
                long diff = Math.abs(Utils.dateToStamp(Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss")) - Utils.dateToStamp(time));
                // When the difference is within 10000, nothing is shown and the clocks are left as
                // they are.
                if (diff > 10000) {
                    CommonDialog dialog = new CommonDialog(getActivity());
                    dialog.setTitle(getString(R.string.time_error));
                    dialog.setInputVis(View.GONE);
                    dialog.setContentVis(View.VISIBLE);
                    dialog.setContent(getString(R.string.time_inconsistent));
                    dialog.setOkText(getString(R.string.time_sync));
                    dialog.show();
                    dialog.setOnCancelListener((View.OnClickListener) view -> {
                        // Cancelling clears isTimeSync, so later status replies stop sending the
                        // clock query.
                        DeviceHomeActivity.isTimeSync = false;
                        dialog.dismiss();
                    });

                    dialog.setOnClickListener(view -> {
                        // The sync command is the "00", "01", 6 header followed by the phone's
                        // current time in yyyy.MM.dd HH:mm:ss form, encoded by getDateToHex.
                        setArgsOrSync(Utils.sendData("00", "01", 6)
                                + Utils.getDateToHex(Utils.getCurrentTime("yyyy.MM.dd HH:mm:ss")), bean.getIotId());
                        dialog.dismiss();
                    });
                }
            }
        }
    }

    //向设备下发指令
    private void getInstanceInfo(String serialNumber) {
        //配置请求参数
        Map<String, Object> items = new HashMap<>();
        // The whole hex command travels as the single property PumpSerialNumber; the device
        // answers asynchronously through originalData, not through this HTTP callback.
        JSONObject microPump1Status = new JSONObject();
        try {
            microPump1Status.put("PumpSerialNumber", serialNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        items.put("iotId", bean.getIotId());
        items.put("items", microPump1Status);

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(items).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        // onFailure only logs, so a failed call leaves the progress dialog to the other dismissal
        // paths.
        ioTAPIClient.send(request, new IoTCallback() {

            @Override
            public void onFailure(IoTRequest request, Exception e) {
                //平台服务端调用失败
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                //平台响应的具体内容
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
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

    /**
     * Reads all cloud properties for the device, rebuilds the flower grid from flowerModeArray and
     * then checks or writes ProvinceCode.
     */
    private void getCodeAndDrip() {
        // 获取当前属性
        Map<String, Object> items2 = new HashMap<>();
        items2.put("iotId", bean.getIotId());

        IoTRequest request2 = new IoTRequestBuilder()
                .setPath("/thing/properties/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(items2).build();
        IoTAPIClient ioTAPIClient2 = new IoTAPIClientFactory().getClient();
        ioTAPIClient2.send(request2, new IoTCallback() {

            @Override
            public void onFailure(IoTRequest request, Exception e) {
                //平台服务端调用失败
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                //平台响应的具体内容
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // On an error, the grid and the region check are both skipped.
                    if (response.getCode() != 200) {
                        if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                        return;
                    }
                    Object data = response.getData();
                    if (data == null) {
                        return;
                    }
                    // Only an org.json.JSONObject payload is parsed; any other type is ignored
                    // without a message.
                    if (!(data instanceof org.json.JSONObject)) {
                        return;
                    }
                    try {
                        org.json.JSONObject jsonObject = (org.json.JSONObject) data;
                        //计算箭头总量
                        dropArrow = 0;
                        // dropArrow is static, so resetting it here also changes the value seen
                        // through the class by any other reader.
                        flowerDripList = new ArrayList<>();
                        if (jsonObject.has("flowerModeArray")) {
                            // Reads the name, arrows and index of each entry and sums the arrows.
                            // For example, entries with 2, 3 and 1 arrows give dropArrow 6, and
                            // with daily_add 120 each arrow's share is 20, shown through keep2.
                            JSONArray jsonArray = jsonObject.getJSONObject("flowerModeArray").getJSONArray("value");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject objectJSONObject = jsonArray.getJSONObject(i);
                                FlowerDrip model = new FlowerDrip();
                                model.setName(objectJSONObject.getString("name"));
                                model.setArrows(objectJSONObject.getInt("arrows"));
                                dropArrow += model.getArrows();
                                model.setIndex(objectJSONObject.getInt("index"));
                                //当前值为true
                                model.setAdd(true);
                                flowerDripList.add(model);
                            }
                            binding.tvFlower.setText("" + flowerDripList.size());
                            binding.tvArrows.setText("" + dropArrow);
                            if (daily_add > 0 && dropArrow > 0) {
                                //每个箭头的下滴量
                                singlDrop = daily_add / dropArrow;
                                binding.tvOneDrips.setText(Utils.keep2(singlDrop) + "ml");
                            }

                            //判断是否达到12个，不足添加"+"
                            if (flowerDripList.size() < 12) {
                                FlowerDrip addModel = new FlowerDrip(Integer.MAX_VALUE, false);
                                flowerDripList.add(addModel);
                            }
                            //按index排序
                            Collections.sort(flowerDripList, new Comparator<FlowerDrip>() {
                                @Override
                                public int compare(FlowerDrip o1, FlowerDrip o2) {
                                    return o1.getIndex() - o2.getIndex();
                                }
                            });
                            //有值的情况
                            mAdapter.setDailyAdd(daily_add);
                            // The adapter receives the per-arrow share, or 0 when either daily_add
                            // or dropArrow is 0, together with the arrow total.
                            if (dropArrow > 0) {
                                mAdapter.addData(flowerDripList, daily_add > 0 ?
                                        (daily_add / dropArrow) : 0, dropArrow);
                            } else {
                                mAdapter.addData(flowerDripList, 0, dropArrow);
                            }
                            mAdapter.notifyDataSetChanged();
                            //无值的情况
                        } else {
                            // Without flowerModeArray the grid holds only the placeholder, and the
                            // flower, arrow and per-drop counters are not updated.
                            FlowerDrip model = new FlowerDrip(Integer.MAX_VALUE, false);
                            flowerDripList.add(model);
                            mAdapter.addData(flowerDripList, 0, dropArrow);
                            mAdapter.notifyDataSetChanged();
                        }
                        //获取地区码
                        int pro;
                        // The expected region code is 156 when the UI language starts with zh, and
                        // 840 otherwise.
                        if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                            pro = 156;
                        } else {
                            pro = 840;
                        }
                        if (jsonObject.has("ProvinceCode")) {
                            org.json.JSONObject object = jsonObject.getJSONObject("ProvinceCode");
                            // A non-empty device value dismisses the progress dialog; if that
                            // value equals the expected code, nothing more happens.
                            if (object.has("value") && !TextUtils.isEmpty(object.getString("value"))) {
                                dismissProgressDialog();
                                if (!TextUtils.isEmpty(object.getString("value"))
                                        && pro != Integer.valueOf(object.getString("value"))) {
                                    // The mismatch dialog is shown after a 200 ms delay.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommonDialog dialog = new CommonDialog(getActivity());
                                            dialog.setTitleVis(View.GONE);
                                            dialog.setInputVis(View.GONE);
                                            dialog.setContentVis(View.VISIBLE);
                                            // The dialog cannot be cancelled and its cancel button
                                            // is hidden, so its only exit is OK, which finishes
                                            // the hosting activity.
                                            dialog.setCancelable(false);
                                            dialog.show();
                                            dialog.setCancelVis(View.GONE);
                                            dialog.setContent(getString(R.string.province_code));
                                            dialog.setOnClickListener(view -> {
                                                dialog.dismiss();
                                                getActivity().finish();
                                            });
                                        }

                                        private void onAmericaSelected(CommonDialog dialog,View view) {
                                            provinceCode(840);
                                            dialog.dismiss();
                                            getActivity().finish();
                                        }

                                        private void onChinaSelected(CommonDialog dialog,View view) {
                                            provinceCode(156);
                                            dialog.dismiss();
                                            getActivity().finish();                                   }
                                    }, 200);
                                }
                            } else {   //首次设置地区码
                                // A missing or empty value counts as a first run, and the code
                                // chosen from the language is written to the device.
                                provinceCode(pro);
                            }
                        } else {   //首次设置地区码
                            provinceCode(pro);
                        }
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    /**
     * 设置地区码
     *
     * @param pro 地区码
     */
    final void provinceCode(int pro) {
        // Writes ProvinceCode as a decimal string through the same properties-set endpoint used
        // for commands.
        Map<String, Object> items = new HashMap<>();
        JSONObject setArgs = new JSONObject();
        try {
            setArgs.put("ProvinceCode", String.valueOf(pro));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        items.put("items", setArgs);
        items.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(items).build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(request, new IoTCallback() {

            @Override
            public void onFailure(IoTRequest request, Exception e) {
                //平台服务端调用失败
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                //平台响应的具体内容
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Only errors are reported; a successful write shows nothing.
                    if (response.getCode() != 200) {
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
        // The wave animation stops while paused and restarts in onResume.
        super.onPause();
        //停止波纹动画
        mWaveHelper.cancel();
    }
}
