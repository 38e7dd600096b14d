/*
 * Shows the fill level of each dosing channel's bottle for the device held by MyApplication, and
 * lets the user set a channel's total volume. initData asks the device for channel status through
 * setComm and loads channel names through getGroupName. Incoming frames reach originalData, which
 * decodes channel records into FiveChannel rows, stores them in MyApplication and binds them to
 * the list, where each row takes its name from groupNames. Setting a total, syncing the device
 * clock and writing a region code are all IoT property requests addressed by the device's iotId.
 * The getGroupName reply also compares a stored region code with the app language and closes the
 * activity on a mismatch.
 */
package com.sysato.remoteAbroad.main.five;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.FiveBottleFragmentBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.holder.WaveHelper;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.model.F4ProGroupName;
import com.sysato.remoteAbroad.model.FiveChannel;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.WaveView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FiveBottleFragment extends BaseFragment {

    private FiveBottleFragmentBinding binding;
    private Context mContext;
    /**
     * Only the helper of the most recently set-up row is kept here, because each row that gets a
     * new wave replaces it.
     */
    private WaveHelper mWaveHelper;
    /**
     * Border colour given to every WaveView, which the adapter sets with a width of 0.
     */
    private int mBorderColor = Color.parseColor("#44FFFFFF");

    /**
     * Channel names matched to rows by index; getGroupName appends to it and the list adapter
     * reads it each time a row is drawn.
     */
    List<F4ProGroupName> groupNames = new ArrayList<>();
    /**
     * Device whose iotId every request uses; it is read in initData, so the request methods rely
     * on initData having run first.
     */
    private DeviceInfoBean bean;

    public static FiveBottleFragment newInstance() {
        return new FiveBottleFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the adapter, dialogs and language checks made later from callbacks.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.five_bottle_fragment, container, false);
        // binding has to be inflated first, because initData sets the title through it.
        initData();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        registerListener();
    }


    /**
     * Sets the title, shows a progress dialog with dismissDelayDialog(3000), sends the status
     * command and starts the name request. bean is read before both requests because each of them
     * uses its iotId.
     */
    private void initData() {
        binding.title.setTitle(getString(R.string.bottle));
        bean = MyApplication.getInstance().getDeviceInfo();
        showProgressDialog(getActivity(), 0);
        dismissDelayDialog(3000);
        registerListener();
        setComm(Utils.sendData("03", "01", 6) + "050001020304");
        getGroupName();


    }

    /**
     * Routes a frame by head bytes 5 and 7: 0x53 with 0x01 carries channel status, 0x53 with 0x16
     * does nothing here, 0x50 with 0x02 carries the device clock, and any other frame is dropped.
     */
    @Override
    protected void originalData(OriginalData originalData) {
        // channel bottle status reply
        if (originalData.getHeadBytes()[5] == 0x53 &&
                originalData.getHeadBytes()[7] == 0x01) {
            byte[] bytes = originalData.getBodyBytes();
            // A body shorter than 3 bytes has no channel count at index 2, so the frame is
            // ignored.
            if (bytes == null || bytes.length < 3) {
                return;
            }
            byte errorCode = bytes[0];
            // Utils.errorCode gets the first body byte, and decoding goes on whatever that byte
            // is.
            Utils.errorCode(errorCode);
            List<FiveChannel> channels = new ArrayList<>();
            // The channel count is a signed byte, so a value above 127 turns negative and the loop
            // then runs zero times.
            int channelSpeed = bytes[2];
            for (int i = 0; i < channelSpeed; i++) {
                // Records step by 20 bytes from offset 4, and the last field read sits at 20*i+22,
                // so the loop stops at the first record whose day byte is missing. For i = 1 the
                // fields span offsets 24 to 42, so the body must be at least 43 bytes long.
                if (20 * i + 22 >= bytes.length) {
                    break;
                }
                FiveChannel channel = new FiveChannel();
                channel.setId(i);
                // Each value is built from four consecutive bytes through Utils.getUnsigned32:
                // speed, total volume, remaining volume and daily volume, in that order.
                channel.setSpeed(Utils.getUnsigned32(bytes[20 * i + 4], bytes[20 * i + 5], bytes[20 * i + 6], bytes[20 * i + 7]));
                channel.setAllVol(Utils.getUnsigned32(bytes[20 * i + 8], bytes[20 * i + 9], bytes[20 * i + 10], bytes[20 * i + 11]));
                channel.setRemainVol(Utils.getUnsigned32(bytes[20 * i + 12], bytes[20 * i + 13], bytes[20 * i + 14], bytes[20 * i + 15]));
                channel.setDayVol(Utils.getUnsigned32(bytes[20 * i + 16], bytes[20 * i + 17], bytes[20 * i + 18], bytes[20 * i + 19]));
                // Year, month and day are single raw bytes, stored without any offset.
                channel.setYear(bytes[20 * i + 20]);
                channel.setMon(bytes[20 * i + 21]);
                channel.setDay(bytes[20 * i + 22]);
                channels.add(channel);
            }
            // The decoded list replaces the shared one in MyApplication, and a new adapter is then
            // built on it.
            MyApplication.getInstance().setChannels(channels);
            binding.lvBottle.setAdapter(new CommonAdapter<FiveChannel>(mContext, channels, R.layout.item_five_pump_bottle) {
                @Override
                public void setData(ViewHolder holder, Object o) {
                    FiveChannel channel = (FiveChannel) o;
                    // A row takes the name of every groupNames entry whose index equals its
                    // position, so the last matching entry wins; with no match, nick_txt is left
                    // unchanged.
                    for (int i = 0; i < groupNames.size(); i++) {
                        if (holder.getPosition() == groupNames.get(i).getIndex()) {
                            holder.setText(R.id.nick_txt, groupNames.get(i).getGroupName());
                        }
                    }
                    holder.setText(R.id.total_txt, "(" + mContext.getString(R.string.total) + Utils.keep2(channel.getAllVol()) + "ml)");
                    holder.setText(R.id.remain_txt, Utils.keep2(channel.getRemainVol()) + "ml");
                    holder.setText(R.id.daily_add_txt, Utils.keep2(channel.getDayVol()) + "ml");
                    // Stays 0 when nothing remains, so a zero percentage is shown without any
                    // division.
                    float percet = 0;
                    WaveView waveView = holder.getView(R.id.wave_view);
                    // The tag holds the row a WaveView was set up for. The percentage and wave
                    // level are set again only when the view is new or now shows another row.
                    if (!Integer.valueOf(holder.getPosition()).equals(waveView.getTag())) {
                        int mFrontWaveColor = getResources().getColor(R.color.color_cdefff);
                        int mBehindWaveColor = getResources().getColor(R.color.color_b5e8ff);
                        waveView.setWaveColor(mFrontWaveColor, mBehindWaveColor);
                        waveView.setBorder(0, mBorderColor);
                        if (channel.getRemainVol() != 0) {
                            // Fraction of the bottle left. For example, 150 ml remaining of 300 ml
                            // total gives 0.5, and keep2 of 50 is then shown with a percent sign.
                            percet = channel.getRemainVol() / channel.getAllVol();
                        }
                        holder.setText(R.id.percet_txt, Utils.keep2((percet * 100)) + "%");
                        // The helper is given the fill fraction; after that the level is set to
                        // 0.5 and the row index is stored as the tag before start.
                        mWaveHelper = new WaveHelper(waveView, percet);
                        waveView.setLevel(0.5f);
                        waveView.setTag(holder.getPosition());
                        mWaveHelper.start();
                    }

                    // days the remaining volume lasts at the daily dose
                    int surplus = 0;
                    if (channel.getDayVol() != 0) {
                        // Whole days by truncation: 250 ml remaining at 100 ml a day gives 2,
                        // which is below 3 and so gets the FFA200 colour, while 300 ml gives 3 and
                        // the 00AFFF colour.
                        surplus = (int) (channel.getRemainVol() / channel.getDayVol());
                    }
                    TextView dayTxt = holder.getView(R.id.day_left_txt);
                    dayTxt.setText("" + surplus);
                    if (surplus < 3) {
                        dayTxt.setTextColor(getResources().getColor(R.color.color_FFA200));
                    } else {
                        dayTxt.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    }

                    // The set button asks for a new total volume for this row's channel.
                    holder.getView(R.id.set_btn).setOnClickListener(v -> {
                        CommonDialog dialog = new CommonDialog(mContext);
                        dialog.setTitle(getString(R.string.enter_total_volume_title));
                        dialog.setOnInputClickListener();
                        dialog.isNum(true);
                        dialog.show();
                        dialog.setOnCancelListener((View.OnClickListener) v1 -> {
                            dialog.dismiss();
                        });
                        dialog.setInputListener(content -> {
                            // Zero and values above 50000 are refused with a toast and leave the
                            // dialog open; any other value is sent and the dialog is closed.
                            if (Double.parseDouble(content) == 0) {
                                Utils.show(getString(R.string.value));
                                return;
                            } else {
                                if (Double.parseDouble(content) > 50000) {
                                    Utils.show(getString(R.string.value_is_large_then_) + " 50000");
                                    return;
                                } else {
                                    showProgressDialog(getActivity(), 0);
                                    dismissDelayDialog(3000);
                                    // The command carries the row position as one hex byte,
                                    // followed by the entered value converted by
                                    // Utils.longToBytes4; the progress dialog covers the wait.
                                    setComm(Utils.sendData("03", "16", 5,
                                            Utils.bytesToHexFun2(new byte[]{(byte) holder.getPosition()}))
                                            + Utils.longToBytes4(Float.parseFloat(content)));
                                    dialog.dismiss();
                                }


                            }
                        });
                    });


                }
            });
            // While DeviceHomeActivity.isTimeSync is set, each status reply also sends a clock
            // query through setArgsOrSync; declining in the mismatch dialog clears the flag and
            // stops these queries.
            if (DeviceHomeActivity.isTimeSync) {
                setArgsOrSync(Utils.sendData("00", "02", 0), bean.getIotId());
            }

        } else if (originalData.getHeadBytes()[5] == 0x53 &&
                originalData.getHeadBytes()[7] == 0x16) {

        } else if (originalData.getHeadBytes()[5] == 0x50 &&
                originalData.getHeadBytes()[7] == 0x02) {
            // device clock reply: offer a sync if it differs from the phone by more than 10 s
            byte[] bytes = originalData.getBodyBytes();
            // Body bytes 2 to 7 hold the year since 2000, month, day, hour, minute and second, so
            // at least 8 bytes are needed.
            if (bytes == null || bytes.length < 8) {
                return;
            }
            // Each part below 10 gets a leading zero, so a month byte of 3 becomes "03" while 12
            // stays "12"; the year byte is added to 2000.
            String pumpTime = (bytes[2] + 2000) + "-" + (bytes[3] < 10 ? "0" + bytes[3] : bytes[3]) + "-" + (bytes[4] < 10 ? "0" + bytes[4] : bytes[4])
                    + " " + (bytes[5] < 10 ? "0" + bytes[5] : bytes[5]) + ":" + (bytes[6] < 10 ? "0" + bytes[6] : bytes[6]) +
                    ":" + (bytes[7] < 10 ? "0" + bytes[7] : bytes[7]);

            // The phone time is formatted in the same pattern as pumpTime, so both stamps come
            // from Utils.dateToStamp and can be subtracted.
            long timeTamp = Utils.dateToStamp(Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            if (Math.abs(timeTamp - Utils.dateToStamp(pumpTime)) > 10 * 1000) {
                CommonDialog dialog = new CommonDialog(getActivity());
                dialog.setTitle(getString(R.string.time_error));
                dialog.setInputVis(View.GONE);
                dialog.setContentVis(View.VISIBLE);
                dialog.setContent(getString(R.string.time_inconsistent));
                dialog.setOkText(getString(R.string.time_sync));
                dialog.show();
                // Declining clears the static flag, so later status replies no longer query the
                // clock.
                dialog.setOnCancelListener((View.OnClickListener) v -> {
                    DeviceHomeActivity.isTimeSync = false;
                    dialog.dismiss();
                });
                dialog.setOnClickListener(v -> {
                    // Accepting sends the phone's current time, formatted with a dotted date
                    // pattern, through Utils.getDateToHex.
                    setArgsOrSync(Utils.sendData("00", "01", 6) + Utils.getDateToHex(Utils.getCurrentTime("yyyy.MM.dd HH:mm:ss")), bean.getIotId());
                    dialog.dismiss();
                });
            }
        }
    }

    /**
     * Sends one command string as the device's PumpSerialNumber property through the IoT
     * property-set API. The callback acts only on a non-200 code: it closes the progress dialog
     * and toasts the server message, the localized one when the app language starts with zh. A
     * transport failure is only logged.
     */
    private void setComm(String comm) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("PumpSerialNumber", comm);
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
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Callback results are posted to the main thread before they touch dialogs or
                // toasts.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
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


    /**
     * Reads the device's properties, fills groupNames from channelName, then checks ProvinceCode
     * against the code expected for the app language.
     */
    private void getGroupName() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // The fragment may be detached by the time the reply arrives, and getActivity
                    // and getString below need it attached.
                    if (!isAdded()) return;
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                        return;
                    }
                    if (ioTResponse.getData() == null) {
                        return;
                    }
                    Object data = ioTResponse.getData();

                    // The data is used only when it is an org.json JSONObject, which is a
                    // different type from the fastjson object used for the requests.
                    if (!(data instanceof org.json.JSONObject)) {
                        return;
                    }
                    try {
                        org.json.JSONObject object = (org.json.JSONObject) data;
                        if (object.has("channelName")) {
                            org.json.JSONObject name = object.getJSONObject("channelName");
                            if (!TextUtils.isEmpty(name.getString("value"))) {
                                // entries "index~#name" separated by "~>"
                                String[] groupName = name.getString("value").split("~>");
                                for (String s : groupName) {
                                    // A value of "0~#Tank A~>1~#Tank B" yields index 0 named Tank
                                    // A and index 1 named Tank B. A piece without "~#" is skipped,
                                    // and a non-numeric index throws and ends parsing in the catch
                                    // below.
                                    String[] n = s.split("~#");
                                    F4ProGroupName name1 = new F4ProGroupName();
                                    if (n.length > 1) {
                                        name1.setIndex(Integer.parseInt(n[0]));
                                        name1.setGroupName(n[1]);
                                        groupNames.add(name1);
                                    }
                                }
                                MyApplication.getInstance().setChannelName(groupNames);
                            } else {

                                // An empty name value gives five defaults for indexes 0 to 4, each
                                // the R.string.pump text followed by 1 to 5.
                                for (int i = 0; i < 5; i++) {
                                    F4ProGroupName m = new F4ProGroupName();
                                    m.setIndex(i);
                                    m.setGroupName(getString(R.string.pump) + (i + 1));
                                    groupNames.add(m);
                                }
                                MyApplication.getInstance().setChannelName(groupNames);
                            }


                        } else {

                            // The same five defaults are used when the device has no channelName
                            // property.
                            for (int i = 0; i < 5; i++) {
                                F4ProGroupName m = new F4ProGroupName();
                                m.setIndex(i);
                                m.setGroupName(getString(R.string.pump) + (i + 1));
                                groupNames.add(m);
                            }
                            MyApplication.getInstance().setChannelName(groupNames);
                        }

                        // region code expected for the app language
                        int code;
                        if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")) {
                            code = 156;
                        } else {
                            code = 840;
                        }
                        if (object.has("ProvinceCode")) {
                            org.json.JSONObject provinceCode = object.getJSONObject("ProvinceCode");

                            if (provinceCode.has("value") && !TextUtils.isEmpty(provinceCode.getString("value"))) {
                                // The progress dialog is closed here only on this path; the other
                                // paths leave it open.
                                dismissProgressDialog();
                                // The comparison is numeric, so a stored "0840" still matches 840.
                                if (!TextUtils.isEmpty(provinceCode.getString("value")) && code != Integer.valueOf(provinceCode.getString("value"))) {
                                    // The mismatch dialog appears 200 ms later, cannot be
                                    // cancelled and has no cancel button, and its only button
                                    // finishes the activity.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            CommonDialog dialog = new CommonDialog(getActivity());
                                            dialog.setTitleVis(View.GONE);
                                            dialog.setInputVis(View.GONE);
                                            dialog.setContentVis(View.VISIBLE);
                                            dialog.setCancelable(false);
                                            dialog.show();
                                            dialog.setCancelVis(View.GONE);
                                            dialog.setContent(getString(R.string.province_code));
                                            dialog.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    getActivity().finish();
                                                }
                                            });

                                        }
                                    }, 200);

                                }
                            } else {
                                // An absent or empty stored code is filled in with the expected
                                // code.
                                provinceCode(code);
                            }
                        } else {
                            provinceCode(code);
                        }

                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }

                });

            }
        });
    }

    /**
     * Writes the given code as a string to the device's ProvinceCode property. Like setComm, it
     * acts only on a non-200 reply by showing a toast, but it leaves the progress dialog alone.
     */
    final void provinceCode(int code) {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("ProvinceCode", String.valueOf(code));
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
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {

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
}
