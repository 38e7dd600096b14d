/*
 * Shows the dosing plan of each pump channel of the current device in a list and lets the user
 * switch a channel's plan on or off. searchCommon sends a query frame to the device as a cloud
 * property write, and the device's reply arrives through originalData. That reply fills the
 * channel list kept in MyApplication and rebuilds the list adapter. A toggle click sends a switch
 * frame through isSwitch, and the device's answer to it triggers another searchCommon, so the rows
 * always reflect the device's reported state. Tapping a row opens FivePlanListActivity for that
 * channel.
 */
package com.sysato.remoteAbroad.main.plan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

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
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.databinding.FivePlanFragmentBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.main.five.FivePlanListActivity;
import com.sysato.remoteAbroad.model.F4ProGroupName;
import com.sysato.remoteAbroad.model.FiveChannel;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FivePlanFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private FivePlanFragmentBinding binding;
    private Context mContext;
    /**
     * Device whose iotId addresses every request; it is set in initData, so searchCommon and
     * isSwitch rely on onCreateView having run first.
     */
    private DeviceInfoBean bean;


    public static FivePlanFragment newInstance() {
        return new FivePlanFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity, used later for strings, the language check and the adapter,
        // including inside network callbacks.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.five_plan_fragment, container, false);
        initData();
        return binding.getRoot();
    }

    /**
     * Runs on every view creation and prepares the screen before onStart sends the first query.
     */
    private void initData() {
        binding.title.setTitle(getString(R.string.plan));
        bean = MyApplication.getInstance().getDeviceInfo();
        // The dialog covers the wait for the device reply, and the delayed dismissal after 3000 ms
        // closes it even if no reply arrives.
        showProgressDialog(getActivity(), 0);
        registerListener();
        dismissDelayDialog(3000);
        binding.lvPlan.setOnItemClickListener(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The listener is registered again and the plan is re-queried each time the fragment
        // becomes visible, so returning from FivePlanListActivity shows fresh values.
        registerListener();
        searchCommon();

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position is used directly as an index into the shared channel list. This only works
        // because the list view's adapter is built from that same list.
        Intent intent = new Intent(mContext, FivePlanListActivity.class);
        intent.putExtra("index", i);
        intent.putExtra("channel", (Serializable) MyApplication.getInstance().getChannels().get(i));
        startActivity(intent);
    }

    @Override
    protected void originalData(OriginalData originalData) {

        // Head byte 7 holds the command code: 0x0b matches the "0b" query sent by searchCommon,
        // and 0x15 matches the "15" switch frame sent from the toggle.
        if (originalData.getHeadBytes()[5] == 0x53 && originalData.getHeadBytes()[7] == 0xb) {
            byte[] btBody = originalData.getBodyBytes();
            // The error code and pump count sit at body offsets 0 and 2, so shorter bodies are
            // ignored.
            if (btBody == null || btBody.length < 3) {
                return;
            }
            byte btErrorCode = btBody[0];
            Utils.errorCode(btErrorCode);
            // The count is a signed byte, so a value above 127 turns negative and then creates and
            // parses no channels.
            byte pumpNum = btBody[2];
            // The list is created only once, sized by the first reply's pump count; later replies
            // update the existing objects in place.
            if (MyApplication.getInstance().getChannels() == null) {
                List<FiveChannel> fourChannel = new ArrayList<>();
                for (int i = 0; i < pumpNum; i++) {
                    fourChannel.add(new FiveChannel());

                }
                MyApplication.getInstance().setChannels(fourChannel);
            }
            // each channel record is 15 bytes, starting at body offset 4
            int channelCount = Math.min(pumpNum, (btBody.length - 3) / 15);
            // The loop is clamped by the pump count, by the body length and by the list size, so
            // it never reads past the body or the list. For example, pumpNum 4 with a 63-byte body
            // gives min(4, 60 / 15 = 4, 4) = 4 channels.
            channelCount = Math.min(channelCount, MyApplication.getInstance().getChannels().size());
            for (int i = 0; i < channelCount; i++) {
                FiveChannel fourChannel = (FiveChannel) MyApplication.getInstance().getChannels().get(i);
                // Channel i's fields start at 4 + i * 15: switch, cycle mode, cycle parameter,
                // then year, month and day. Channel 1 therefore reads its switch from body[19].
                fourChannel.setModeSwitch(btBody[4 + i * 15]);
                fourChannel.setCycleMode(btBody[5 + i * 15]);
                fourChannel.setCycleParam(btBody[6 + i * 15]);
                fourChannel.setYear(btBody[7 + i * 15]);
                fourChannel.setMon(btBody[8 + i * 15]);
                fourChannel.setDay(btBody[9 + i * 15]);

                // Bytes 10 to 13 of the record are combined by Utils.getUnsigned32 into the flow
                // rate, and bytes 14 to 17 into the amount.
                fourChannel.setFlowRate(Utils.getUnsigned32(btBody[10 + i * 15], btBody[11 + i * 15], btBody[12 + i * 15], btBody[13 + i * 15]));
                fourChannel.setAddAmount(Utils.getUnsigned32(btBody[14 + i * 15], btBody[15 + i * 15], btBody[16 + i * 15], btBody[17 + i * 15]));
                fourChannel.setDayVol(Utils.getUnsigned32(btBody[14 + i * 15], btBody[15 + i * 15], btBody[16 + i * 15], btBody[17 + i * 15]));
            }

            // A new adapter is set on every plan reply, which redraws all rows from the shared
            // channel list.
            binding.lvPlan.setAdapter(new CommonAdapter<FiveChannel>(mContext, MyApplication.getInstance().getChannels(), R.layout.item_five_pump_plan) {
                @Override
                public void setData(ViewHolder holder, Object item) {
                    // The nickname is the groupName of the entry whose index equals this row's
                    // position. If several entries match, the last one wins; if none match, the
                    // label is left unchanged.
                    for (int j = 0; j < MyApplication.getInstance().getChannelName().size(); j++) {
                        if (holder.getPosition() == ((F4ProGroupName) MyApplication.getInstance().getChannelName().get(j)).getIndex()) {
                            holder.setText(R.id.chanel_nick, ((F4ProGroupName) MyApplication.getInstance().getChannelName().get(j)).getGroupName());
                        }
                    }
                    FiveChannel fourChannel = (FiveChannel) item;
                    LinearLayout cycle_layout = (LinearLayout) holder.getView(R.id.cycle_layout);
                    LinearLayout glear_layout = (LinearLayout) holder.getView(R.id.glear_layout);
                    LinearLayout dayadd_layout = (LinearLayout) holder.getView(R.id.dayadd_layout);
                    TextView no_plan_txt = (TextView) holder.getView(R.id.no_plan_txt);
                    // An amount of zero means the channel has no plan, so only the "no plan" text
                    // is shown.
                    if (fourChannel.getAddAmount() == 0) {
                        no_plan_txt.setVisibility(View.VISIBLE);
                        cycle_layout.setVisibility(View.GONE);
                        glear_layout.setVisibility(View.GONE);
                        dayadd_layout.setVisibility(View.GONE);
                    } else {
                        no_plan_txt.setVisibility(View.GONE);
                        cycle_layout.setVisibility(View.VISIBLE);
                        glear_layout.setVisibility(View.VISIBLE);
                        dayadd_layout.setVisibility(View.VISIBLE);
                    }
                    // The device sends a two-digit year and unpadded month and day. For example,
                    // year 24, month 3, day 7 becomes "2024-03-07" for Utils.getDays.
                    String year = (fourChannel.getYear() + 2000) + "";
                    String mon = "";
                    String day = "";
                    if (fourChannel.getMon() < 10) {
                        mon = "0" + fourChannel.getMon();
                    } else {
                        mon = fourChannel.getMon() + "";
                    }
                    if (fourChannel.getDay() < 10) {
                        day = "0" + fourChannel.getDay();
                    } else {
                        day = fourChannel.getDay() + "";
                    }
                    TextView cycle_txt = (TextView) holder.getView(R.id.cycle_txt);
                    // For day cycles the text says either "today" or "in N days"; for any other
                    // mode the cycle parameter is rendered as week days.
                    if (fourChannel.getCycleMode() == 1) {  //DAY
                        int intervals = Utils.getDays(year + "-" + mon + "-" + day);
                        // A one-day cycle runs every day, so it always reports today regardless of
                        // the interval.
                        if (fourChannel.getCycleParam() == 1) {
                            if (Utils.getCurrentLanguage(mContext).contains("zh")) {
                                cycle_txt.setText(mContext.getString(R.string.every) + " " + fourChannel.getCycleParam() + mContext.getString(R.string.days) + "  " + "今天执行");
                            } else {
                                if (fourChannel.getCycleParam() == 1) {
                                    cycle_txt.setText(mContext.getString(R.string.every) + " " + fourChannel.getCycleParam() + mContext.getString(R.string.day) + "  " + mContext.getString(R.string.today_run_plans));
                                } else {
                                    cycle_txt.setText(mContext.getString(R.string.every) + " " + fourChannel.getCycleParam() + mContext.getString(R.string._days) + "  " + mContext.getString(R.string.today_run_plans));

                                }
                            }
                        } else if (fourChannel.getCycleParam() != 0 && intervals % fourChannel.getCycleParam() == 0) {
                            // The interval is a whole multiple of the cycle, so the plan falls on
                            // today. The zero check before the modulo avoids a division by zero.
                            if (Utils.getCurrentLanguage(mContext).contains("zh")) {
                                cycle_txt.setText(mContext.getString(R.string.every) + " " + fourChannel.getCycleParam() + mContext.getString(R.string.days) + "  " + "今天执行");
                            } else {
                                cycle_txt.setText(mContext.getString(R.string.every) + " " + fourChannel.getCycleParam() + mContext.getString(R.string.days) + "  " + mContext.getString(R.string.today_run_plans));
                            }
                        } else if (intervals == 0) {
                            // An interval of zero, which is the start date itself, also counts as
                            // today.
                            if (Utils.getCurrentLanguage(mContext).contains("zh")) {
                                cycle_txt.setText(mContext.getString(R.string.every) + " " + fourChannel.getCycleParam() + mContext.getString(R.string.days) + "  " + "今天执行");
                            } else {
                                cycle_txt.setText(mContext.getString(R.string.every) + " " + fourChannel.getCycleParam() + mContext.getString(R.string.days) + "  " + mContext.getString(R.string.today_run_plans));
                            }
                        } else if (fourChannel.getCycleParam() != 0) {
                            if (Utils.getCurrentLanguage(mContext).contains("zh")) {
                                // The remaining days are cycleParam minus the interval modulo
                                // cycleParam. For example, cycleParam 3 and intervals 7 give 7 % 3
                                // = 1, so 3 - 1 = 2 days.
                                cycle_txt.setText(mContext.getString(R.string.every) + " " + fourChannel.getCycleParam() + mContext.getString(R.string.days) + "  " + (fourChannel.getCycleParam() - intervals % fourChannel.getCycleParam()) + "天后执行");
                            } else {
                                // English text picks the singular unit word for a one-day cycle;
                                // Chinese text uses no plural form.
                                String message = mContext.getString(R.string._days);
                                if (fourChannel.getCycleParam() == 1) {
                                    message = mContext.getString(R.string.day);
                                }

                                // The trailing unit is singular when exactly one day remains. For
                                // example, cycleParam 4 and intervals 7 give 4 - 3 = 1.
                                if (fourChannel.getCycleParam() - intervals % fourChannel.getCycleParam() == 1) {

                                    cycle_txt.setText(mContext.getString(R.string.every) + " " + fourChannel.getCycleParam() + message + "  " + mContext.getString(R.string.execute_after) + " " + (fourChannel.getCycleParam() - intervals % fourChannel.getCycleParam()) + " " + mContext.getString(R.string.day));

                                } else {

                                    cycle_txt.setText(mContext.getString(R.string.every) + " " + fourChannel.getCycleParam() + message + "  " + mContext.getString(R.string.execute_after) + " " + (fourChannel.getCycleParam() - intervals % fourChannel.getCycleParam()) + " " + mContext.getString(R.string.days));
                                }

                            }
                        }
                    } else {
                        // Week mode passes the cycle parameter unchanged to Utils.getWeekDays.
                        cycle_txt.setText(Utils.getWeekDays(fourChannel.getCycleParam()));
                    }
                    TextView daily_add_amount = (TextView) holder.getView(R.id.daily_add_amount);
                    daily_add_amount.setText(Utils.keep2(fourChannel.getAddAmount()));
                    TextView glear_txt = (TextView) holder.getView(R.id.glear_txt);
                    // The flow rate is formatted by Utils.keep2 and shown with a ml/min suffix.
                    glear_txt.setText(Utils.keep2(fourChannel.getFlowRate()) + "ml/min");
                    TextView unitTxt = (TextView) holder.getView(R.id.unit_txt);
                    ToggleButton toggleButton = (ToggleButton) holder.getView(R.id.toggleBtn);
                    // The click listener reads the toggle's new checked state. The row is not
                    // changed here; it is redrawn only after the device answers and searchCommon
                    // re-queries.
                    toggleButton.setOnClickListener(v -> {
                        showProgressDialog(getActivity(), 0);
                        // The payload is the row position as the channel number, a fixed 0x01, and
                        // then 1 to switch on or 0 to switch off. For example, turning channel 2
                        // on sends {2, 1, 1}.
                        byte[] at = {(byte) holder.getPosition(), 0x01, 0};
                        if (toggleButton.isChecked()) {
                            at[2] = 0x01;
                        }
                        isSwitch(Utils.sendData("03", "15", 3, Utils.bytesToHexFun2(at)));
                    });
                    ImageView circle_show_img = (ImageView) holder.getView(R.id.circle_show_img);
                    ImageView flow_img = (ImageView) holder.getView(R.id.flow_img);
                    // The checked state comes from the device's switch byte. setChecked does not
                    // fire the click listener, so binding a row never sends a command.
                    if (fourChannel.getModeSwitch() == 0) {
                        toggleButton.setChecked(false);
                        daily_add_amount.setTextColor(Color.parseColor("#b2b2b2"));
                        unitTxt.setTextColor(Color.parseColor("#b2b2b2"));
                        cycle_txt.setTextColor(Color.parseColor("#b2b2b2"));
                        glear_txt.setTextColor(Color.parseColor("#b2b2b2"));
                        circle_show_img.setBackgroundResource(R.drawable.icon_time_off);
                        flow_img.setBackgroundResource(R.drawable.flow_rate_set);
                    } else {
                        toggleButton.setChecked(true);
                        daily_add_amount.setTextColor(Color.parseColor("#00afff"));
                        unitTxt.setTextColor(Color.parseColor("#00afff"));
                        cycle_txt.setTextColor(Color.parseColor("#00afff"));
                        glear_txt.setTextColor(Color.parseColor("#00afff"));
                        circle_show_img.setBackgroundResource(R.drawable.cycle_time);
                        flow_img.setBackgroundResource(R.drawable.flow_rate_set);
                    }
                }
            });


        } else if (originalData.getHeadBytes()[5] == 0x53 && originalData.getHeadBytes()[7] == 0x15) {
            // The switch reply only carries an error code. After reporting it, the plan is re-read
            // so every row shows the device's current state.
            byte[] btBody = originalData.getBodyBytes();
            if (btBody != null && btBody.length > 0) {
                Utils.errorCode(btBody[0]);
            }
            searchCommon();
        }
    }


    /**
     * Sends the plan query as a write to the PumpSerialNumber property on /thing/properties/set.
     * Results come back asynchronously through originalData, not through this callback.
     */
    public void searchCommon() {
        HashMap<String, Object> mapitems = new HashMap<>();
        JSONObject paraJson = new JSONObject();
        try {
            // The six-byte query frame built by Utils.sendData has a fixed suffix appended before
            // it is sent.
            paraJson.put("PumpSerialNumber", Utils.sendData("03", "0b", 0x6) + "050001020304");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mapitems.put("items", paraJson);
        mapitems.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(mapitems)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();

        // A transport failure is only logged here. The progress dialog is closed by the delayed
        // dismissal scheduled in initData.
        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Callbacks may arrive off the UI thread, so dialog and toast calls are posted to
                // the main thread.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Only non-200 codes are handled here, with the localized message for Chinese
                    // locales and the plain message otherwise. A 200 only confirms the write; the
                    // plan data itself arrives later through originalData.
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
     * Sends a switch frame built by the toggle listener, using the same property write as
     * searchCommon.
     */
    private void isSwitch(String data) {

        HashMap<String, Object> mapitems = new HashMap<>();
        JSONObject paraJson = new JSONObject();
        try {
            paraJson.put("PumpSerialNumber", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mapitems.put("items", paraJson);
        mapitems.put("iotId", bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(mapitems)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();

        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // On failure the dialog is closed and the exception message is shown, falling back
                // to toString when the message is null.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
                    // Rebind the rows so each toggle shows the last device state again.
                    binding.lvPlan.setAdapter(binding.lvPlan.getAdapter());
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // On a non-200 response the dialog is closed and the server message is shown.
                    // On a 200 the UI is updated only when the device's 0x15 reply arrives.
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
        // Adds nothing to the base class behaviour.
        super.onPause();
    }

}
