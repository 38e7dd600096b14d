/*
 * Drives a manual pump-control screen: the user picks a pump channel, enters a volume and a flow
 * rate, and starts or stops dispensing, with each action encoded as a hex frame by Utils.sendData
 * and sent as the PumpSerialNumber property through the IoT /thing/properties/set API. Device
 * replies come back through originalData, which restores the channel, flow, volume and running
 * state into the UI and the shared fields index, flow, last, state and isStart. While a pump runs,
 * a CountDownTimer estimates the remaining volume from the flow rate. The select, volume and flow
 * controls are locked while isStart is true.
 */
package com.sysato.remoteAbroad.main.manual;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.sysato.remoteAbroad.adapter.ModeAdapter;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.FiveManualFragmentBinding;
import com.sysato.remoteAbroad.model.F4ProGroupName;
import com.sysato.remoteAbroad.model.FiveChannel;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

import java.util.HashMap;
import java.util.List;

public class FiveManualFragment extends BaseFragment implements View.OnClickListener {

    private FiveManualFragmentBinding binding;
    private Context mContext;
    private CountDownTimer timer;
    /**
     * True while the pump list is open; the second tap on line_select closes it again.
     */
    private boolean isSelect;

    public static FiveManualFragment newInstance() {
        return new FiveManualFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so dialogs and the adapter built later use the hosting activity as their Context.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.five_manual_fragment, container, false);
        // initEvents runs here, before onResume, so pumpName and sortAadapter are still null at
        // this point and only the initial query is sent.
        initEvents();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerListener();
    }

    private List<F4ProGroupName> pumpName;

    @Override
    public void onResume() {
        super.onResume();
        // The channel names are re-read on every resume and give originalData and popPump the
        // names they index by channel position.
        pumpName = MyApplication.getInstance().getChannelName();
        // The adapter is built only once, from the list fetched on the first resume.
        if (sortAadapter == null) {
            sortAadapter = new ModeAdapter(mContext, R.layout.list_popup_window_item, pumpName, true);
        }
        showProgressDialog(getActivity(), 0);
        dismissDelayDialog(3000);
    }
    /**
     * True while dispensing; it blocks the select, volume and flow controls and decides what
     * tv_start does.
     */
    private boolean isStart;
    private DeviceInfoBean bean;
    private void initEvents() {
        // bean must be set before the first getData call below, because getData reads its iotId.
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.title.setTitle(getString(R.string.manual));
        binding.lineSelect.setOnClickListener(this);
        binding.circleProgress.setOnClickListener(this);
        binding.lineFlow.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
        registerListener();
        // Builds a query frame from the helper and a fixed payload; the reply is parsed in the
        // 0x03 branch of originalData.
        String code = Utils.sendData("03", "03", 6);
        String data = code + "050001020304";
        getData(data);
    }

    private ModeAdapter sortAadapter;
    /**
     * last is the target volume in ml, flow the rate in ml/min, and rpm is flow divided by the
     * channel's speed factor.
     */
    private float last;
    private float flow;
    private float rpm;
    /**
     * Remembers the chosen pump name so that closing the list without picking restores the label.
     */
    private String notePump = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_select:
                if (isStart) {
                    Utils.show("滴定中不能设置");
                    return;
                }
                // The first tap opens the list and disables flow and start so no command goes out
                // for a channel that is not chosen yet; the second tap closes it and restores
                // notePump.
                if (!isSelect) {
                    popPump();
                    binding.tvCanalName.setText(getString(R.string.select_pumps));
                    binding.lineList.setVisibility(View.VISIBLE);
                    isSelect = true;
                    binding.lineFlow.setEnabled(false);
                    binding.tvStart.setEnabled(false);
                } else {
                    binding.tvCanalName.setText(notePump);
                    binding.lineList.setVisibility(View.GONE);
                    isSelect = false;
                    binding.lineFlow.setEnabled(true);
                    binding.tvStart.setEnabled(true);
                }
                binding.ivSelect.setSelected(isSelect);
                break;
            case R.id.circle_progress:
                if (isStart) {
                    if (rxDialogSure == null) {
                        rxDialogSure = new RxDialogSure(getActivity());
                    }
                    rxDialogSure.setContent(getString(R.string.volume_titration));
                    rxDialogSure.getSureView().setOnClickListener(view -> rxDialogSure.dismiss());
                    rxDialogSure.show();
                    return;
                }
                // The volume entered here only updates last and the label; it reaches the device
                // later with the flow or start command.
                CommonDialog dialog = new CommonDialog(mContext);
                dialog.setTitle(getString(R.string.volume));
                dialog.setContent(getString(R.string.pump_volume));
                dialog.setContentVis(View.VISIBLE);
                dialog.isNum(true);
                dialog.setOnCancelListener((View.OnClickListener) v1 -> dialog.dismiss());
                dialog.setOnInputClickListener();
                dialog.setInputListener(s -> {
                    // Empty input is rejected and the dialog stays open.
                    if (TextUtils.isEmpty(s)) {
                        Utils.show(getString(R.string.value_is_null));
                        return;
                    }
                    last = Float.parseFloat(s);
                    binding.tvProgress.setText(Utils.keep2(last));
                    dialog.dismiss();
                });
                dialog.show();
                break;
            case R.id.line_flow:
                if (isStart) {
                    if (rxDialogSure == null) {
                        rxDialogSure = new RxDialogSure(getActivity());
                    }
                    rxDialogSure.setContent(getString(R.string.volume_titration));
                    rxDialogSure.getSureView().setOnClickListener(view -> rxDialogSure.dismiss());
                    rxDialogSure.show();
                    return;
                }
                CommonDialog dialog1 = new CommonDialog(mContext);
                dialog1.setTitle(getString(R.string.speed) + " (ml/min)");
                dialog1.isNum(true);
                dialog1.setOnCancelListener((View.OnClickListener) v1 -> dialog1.dismiss());
                dialog1.setOnInputClickListener();
                dialog1.setInputListener(s -> {
                    if (TextUtils.isEmpty(s)) {
                        Utils.show(getString(R.string.value_is_null));
                        return;
                    }
                    binding.tvFlow.setText(getString(R.string.speed) + ":" + s + "(ml/min)");
                    dialog1.dismiss();
                    // The rate frame carries the channel index and the current state byte, then
                    // the rate and then the volume as 4-byte hex, the same order tv_start uses.
                    String fixHex = Utils.longToBytes4(last);
                    flow = Float.parseFloat(s);
                    String rateHex = Utils.longToBytes4(flow);
                    String code1 = Utils.sendData("03", "02", 10, Utils.bytesToHexFun2(new byte[]{(byte) index, (byte) state}));
                    String data1 = code1 + rateHex + fixHex;
                    getData(data1);
                });
                dialog1.show();
                break;
            case R.id.tv_start:
                // Starting sets state to 1 and, when a volume is set, runs a countdown for volume
                // divided by rate; for example 10 ml at 2 ml/min gives 5 min, which is 300000 ms.
                if (!isStart) {
                    binding.tvStart.setText(getString(R.string.stop));
                    binding.circleProgress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.custom));
                    binding.circleProgress.setProgressDrawable(getResources().getDrawable(R.drawable.custom));
                    isStart = true;
                    state = 1;
                    // With no volume set no timer runs, so the pump keeps running until it is
                    // stopped.
                    if (last > 0) {
                        float stopFlow = last / flow;
                        long time = (long) (stopFlow * 60 * 1000);
                        timer(time);
                    }
                } else {
                    binding.tvStart.setText(getString(R.string.start));
                    isStart = false;
                    binding.circleProgress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.bg_ring));//设置目录上ProgressBar的背景位图
                    binding.circleProgress.setProgressDrawable(getResources().getDrawable(R.drawable.bg_ring));//设置ProgressBar的背景位图
                    state = 0;
                    if (timer != null) {
                        // onFinish is called by hand to reset the UI and state before the timer is
                        // cancelled and dropped.
                        timer.onFinish();
                        timer.cancel();
                        timer = null;
                    }
                    binding.tvProgress.setText(Utils.keep2(last));
                }
                // The command is sent on both start and stop, and only the state byte differs.
                String flowHex = Utils.longToBytes4(flow);
                String lastHex = "";
                // A zero volume is sent as four zero bytes instead of going through longToBytes4.
                if (last == 0) {
                    lastHex = "00000000";
                } else {
                    lastHex = Utils.longToBytes4(last);
                }
                String startCode = Utils.sendData("03", "02", 10, Utils.bytesToHexFun2(new byte[]{(byte) index, (byte) state}));
                String startData = startCode + flowHex + lastHex;
                getData(startData);
                break;
        }
    }

    private void popPump() {
        binding.lvPump.setAdapter(sortAadapter);
        sortAadapter.notifyDataSetChanged();
        // The list position is used directly as the channel index, so the name list order must
        // match the device's channel numbering.
        binding.lvPump.setOnItemClickListener((parent, view, position, id) -> {
            showProgressDialog(getActivity(), 0);
            index = position;
            // Sends a selection frame holding the bytes 1 and the position, then shows the busy
            // dialog until the request completes or fails.
            String code = Utils.sendData("03", "03", 2, Utils.bytesToHexFun2(new byte[]{1, (byte) position}));
            getData(code);
            binding.tvCanalName.setText(pumpName.get(position).getGroupName());
            notePump = pumpName.get(position).getGroupName();
            binding.lineList.setVisibility(View.GONE);
            // Marks the chosen row in the adapter and re-enables the flow and start controls that
            // were disabled while the list was open.
            sortAadapter.setPos(position);
            isSelect = false;
            binding.ivSelect.setSelected(isSelect);
            binding.lineFlow.setEnabled(true);
            binding.tvStart.setEnabled(true);
        });
    }

    private RxDialogSure rxDialogSure = null;

    private void timer(long time) {
        // The timer ticks once a second, and each tick shows the remaining volume as remaining
        // minutes times the rate; with 120000 ms left at 2 ml/min it shows 4.00.
        timer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                float progress = (float) millisUntilFinished / (60 * 1000) * flow;
                binding.tvProgress.setText(Utils.keep2(progress));
            }

            @Override
            public void onFinish() {
                // A natural finish restores the idle UI and sets state to 0 but sends no command
                // to the device.
                binding.lineSelect.setEnabled(true);
                binding.tvStart.setText(getString(R.string.start));
                binding.tvProgress.setText(Utils.keep2(last));
                isStart = false;
                binding.circleProgress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.bg_ring));//设置目录上ProgressBar的背景位图
                binding.circleProgress.setProgressDrawable(getResources().getDrawable(R.drawable.bg_ring));//设置ProgressBar的背景位图
                state = 0;
            }
        }.start();
    }

    /**
     * State byte sent in the command frames: 1 while running, 0 when stopped.
     */
    private int state;

    /**
     * Channel position shared by the command frames, pumpName, the adapter and the channel list;
     * the parse loop's local index shadows it, so this.index is used there.
     */
    private int index;

    @Override
    protected void originalData(OriginalData data) {
        byte[] bytes = data.getBodyBytes();
        // The first body byte is passed to Utils.errorCode before any parsing.
        Utils.errorCode(bytes[0]);
        byte[] head = data.getHeadBytes();
        // Header bytes 5 and 7 choose the branch: 0x53 with 0x03 is a status reply listing
        // channels, and 0x53 with 0x02 is a reply to a set command.
        if (head[5] == (byte) 0x53 && head[7] == (byte) 0x03) {
            // bytes[2] holds the record count, and each record starts 14 bytes after the previous
            // one; for i = 1 the channel byte is at 17, the running flag at 18 and the flow at 19
            // to 22.
            int num = bytes[2];
            for (int i = 0; i < num; i++) {
                int index = i * 14;
                // The first record whose flag byte equals 1 is taken as the running pump and
                // returns at once, so any later records are ignored.
                if (bytes[index + 4] == 1) {
                    // The channel number comes from the record; the name, adapter position and
                    // FiveChannel lookup below use it.
                    this.index = bytes[index + 3];
                    binding.tvStart.setText(getString(R.string.stop));
                    binding.circleProgress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.custom));
                    binding.circleProgress.setProgressDrawable(getResources().getDrawable(R.drawable.custom));
                    isStart = true;
                    binding.tvCanalName.setText(pumpName.get(this.index).getGroupName());
                    notePump = pumpName.get(this.index).getGroupName();
                    sortAadapter.setPos(this.index);
                    isSelect = false;
                    binding.ivSelect.setSelected(isSelect);
                    // Flow, target volume and remaining volume are each read as unsigned 32-bit
                    // values through Utils.getUnsigned32.
                    flow = Utils.getUnsigned32(bytes[index + 5], bytes[index + 6], bytes[index + 7], bytes[index + 8]);
                    binding.tvFlow.setText(getString(R.string.speed) + ":" + Utils.keep2(flow) + "(ml/min)");
                    last = Utils.getUnsigned32(bytes[index + 9], bytes[index + 10], bytes[index + 11], bytes[index + 12]);
                    float progress = Utils.getUnsigned32(bytes[index + 13], bytes[index + 14], bytes[index + 15], bytes[index + 16]);
                    binding.tvProgress.setText(Utils.keep2(progress));
                    float speed = ((FiveChannel) MyApplication.getInstance().getChannels().get(this.index)).getSpeed();
                    // Rotation speed is the flow divided by the channel's speed factor; for
                    // example 3 ml/min with a factor of 1.5 gives 2.00 rpm.
                    rpm = flow / speed;
                    binding.tvRotation.setText(getString(R.string.rotation) + ":" + Utils.keep2(rpm) + "rpm");
                    // Any old countdown is cancelled first so that two timers never update the
                    // label.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    // The countdown restarts from the device's remaining volume; for example 4 ml
                    // left at 2 ml/min gives 120000 ms.
                    if (progress > 0) {
                        float stopFlow = progress / flow;
                        long time = (long) (stopFlow * 60 * 1000);
                        timer(time);
                    }
                    return;
                }
            }
            // 没有正在运行的泵时显示第一条记录
            this.index = bytes[3];
            // When no pump is running the idle UI is shown, and flow and volume are read from the
            // first record at the fixed offsets 5 to 12.
            binding.tvStart.setText(getString(R.string.start));
            isStart = false;
            binding.circleProgress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.bg_ring));//设置目录上ProgressBar的背景位图
            binding.circleProgress.setProgressDrawable(getResources().getDrawable(R.drawable.bg_ring));//设置ProgressBar的背景位图
            binding.tvCanalName.setText(pumpName.get(this.index).getGroupName());
            notePump = pumpName.get(this.index).getGroupName();
            this.flow = Utils.getUnsigned32(bytes[5], bytes[6], bytes[7], bytes[8]);
            binding.tvFlow.setText(getString(R.string.speed) + ":" + Utils.keep2(this.flow) + "(ml/min)");
            float speed = ((FiveChannel) MyApplication.getInstance().getChannels().get(this.index)).getSpeed();
            rpm = flow / speed;
            binding.tvRotation.setText(getString(R.string.rotation) + ":" + Utils.keep2(rpm) + "rpm");
            this.last = Utils.getUnsigned32(bytes[9], bytes[10], bytes[11], bytes[12]);
            binding.tvProgress.setText(Utils.keep2(this.last));
        } else if (head[5] == (byte) 0x53 && head[7] == (byte) 0x02) {
            // After a set reply only rpm is recomputed, from the flow stored locally when the
            // command was sent.
            float speed = ((FiveChannel) MyApplication.getInstance().getChannels().get(this.index)).getSpeed();
            rpm = flow / speed;
            binding.tvRotation.setText(getString(R.string.rotation) + ":" + Utils.keep2(rpm) + "rpm");
        }
    }

    //设置设备属性
    private void getData(String data) {
        // The request params are "items" holding the frame under PumpSerialNumber, and "iotId"
        // from the device bean.
        HashMap<String, Object> map = new HashMap<>();
        JSONObject o = new JSONObject();
        try {
            o.put("PumpSerialNumber", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("items", o);
        map.put("iotId", bean.getIotId());

        // 构造请求实例
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                //设置鉴权方式
                .setAuthType("iotAuth")
                .setParams(map)
                .build();

        //发起请求，onResponse()方法会在返回后被回调
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // Callbacks are posted to the main thread because they dismiss the dialog and show
                // toasts.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // A 200 response does nothing here, and any other code dismisses the busy
                    // dialog and shows the localized message when the app language starts with
                    // "zh".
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

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps timer ticks from touching the binding after the fragment is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
