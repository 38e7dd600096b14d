/*
 * Lets the user split a total volume into a chosen number of evenly spaced plans inside a
 * start/end window passed in by the caller, previews those plans, and sends the batch to the
 * device. The window arrives as a StartEndTime extra. getTimeDifference turns it into the plan
 * counts offered by the count picker. preview turns count, total_ml and antiTime into the
 * time/volume rows used by the preview list and by the zero-volume check before sending.
 * getSendData packs index, group index, total, count and antiTime into one hex string, sent over
 * UDP when the inherited isUdp flag is set or to the cloud through fastPlan, and a UDP reply
 * accepted in originalData closes the screen with RESULT_OK.
 */
package com.sysato.remoteAbroad.main.plan;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityAddQuickBinding;
import com.sysato.remoteAbroad.dialog.DayOrTimePickerDialog;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.AddQuick;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.model.StartEndTime;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.DialogUtil;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AddQuickActivity extends BaseActivity<ActivityAddQuickBinding> implements UDPServer.OriginalDataListener {
    private DayOrTimePickerDialog day_time;
    /**
     * Candidate plan counts (boxed Integers) for the count picker; rebuilt by getTimeDifference
     * each time the picker opens with a non-null startEnd, otherwise it keeps its previous
     * contents.
     */
    private ArrayList numList = new ArrayList<>();
    private TextView tv_num;
    private DeviceInfoBean bean;
    private StartEndTime startEnd;
    /**
     * Total volume in ml; 0 blocks sending, and it is divided by the plan count for the per-plan
     * label.
     */
    private float total_ml;
    /**
     * Delay in minutes before the first plan; stays 0 for drip products, whose anti-backflow row
     * is hidden.
     */
    private int antiTime;
    private String average_value = "0";
    private CommonDialog dialog;
    private RxDialogSure sureDialog;
    private UDPServer udpServer;
    private Context mContext;
    /**
     * Value of the planNum extra, 0 when absent; getTimeDifference only offers counts that keep
     * planNum plus the count below 25.
     */
    private int planNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_quick;
    }

    /**
     * mContext is set before initEvents so the listeners and adapters created there can use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.quick_add));
        binding.rlAdd.setOnClickListener(this);
        binding.rlStartTime.setOnClickListener(this);
        binding.rlAnti.setOnClickListener(this);
        binding.title.ivRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setOnClickListener(this);
        initData();
    }


    @Override
    protected void initData() {
        super.initData();
        // When the stored help flag is set, the prompt dialog is posted to the main looper with a
        // 500 ms delay.
        if (PreferenceUtils.getInstance(this).getHelp()) {
            new Handler().postDelayed(() ->
                    DialogUtil.promptDialog(this), 500);
        }
        bean = MyApplication.getInstance().getDeviceInfo();
        // preview and getSendData read startEnd without a null check; only the count picker tests
        // it.
        startEnd = (StartEndTime) getIntent().getSerializableExtra("startEnd");
        planNum = getIntent().getIntExtra("planNum", 0);

        // This header row carries tv_num, the plan-count caption, above the preview rows.
        View view = LayoutInflater.from(this).inflate(R.layout.include_quick_title, null);
        binding.lvPlanPreview.addHeaderView(view);
        tv_num = view.findViewById(R.id.tv_num);

        // Defaults before any input: 5 min anti-backflow and a 10 ml total, shown as 10.0ml single
        // amount, matching the caption's count of 1.
        binding.setAnti("5min");
        total_ml = 10;
        binding.tvSingleMl.setText(getText(R.string.single_add) + "10.0ml");
        // Chinese puts plans_in_total2 before the count and plans_in_total after; other languages
        // put the count first, and for a count of 1 the last character of plans_in_total is
        // dropped.
        if (Utils.getCurrentLanguage(this).startsWith("zh")) {
            tv_num.setText(getString(R.string.plans_in_total2) + "1" + getString(R.string.plans_in_total));
        } else {
            tv_num.setText("1 " + getString(R.string.plans_in_total).substring(0, getString(R.string.plans_in_total).length() - 1) + " " + getString(R.string.plans_in_total2));
        }

        // For the four drip product keys the anti-backflow row is hidden and antiTime keeps 0, so
        // preview's first plan falls exactly on the start time; other products start at 5 to match
        // the label set above.
        if (bean.getProductKey().equals(ProductKey.DRIP.key) || bean.getProductKey().equals(ProductKey.CHINA_DRIP.key)||bean.getProductKey().equals(ProductKey.DRIPPING.key) || bean.getProductKey().equals(ProductKey.CHINA_DRIPPING.key)) {
            binding.rlAnti.setVisibility(View.GONE);
        } else {
            antiTime = 5;
        }

        // The right title control is checkable: checked shows the preview list, unchecked hides
        // it, and in both cases the adapter is rebuilt from the current count, total and antiTime.
        binding.title.ivRight.setOnCheckedChangeListener((button, b) -> {
            // Returns early only when the total is 0 and the count text is empty together.
            if (total_ml == 0 && TextUtils.isEmpty(binding.tvTime.getText().toString()))
                return;
            if (b) {
                binding.lvPlanPreview.setVisibility(View.VISIBLE);
            } else {
                binding.lvPlanPreview.setVisibility(View.GONE);
            }

            List<AddQuick> list = preview(Integer.parseInt(binding.tvTime.getText().toString()), total_ml, antiTime);
            if (list != null) {
                binding.lvPlanPreview.setAdapter(new CommonAdapter<AddQuick>(mContext, list, R.layout.item_plan_list) {
                    @Override
                    public void setData(ViewHolder holder, Object item) {
                        AddQuick bean = (AddQuick) item;
                        // Rows reuse the plan-list item layout with its shadow view hidden.
                        holder.getView(R.id.iv_shadow).setVisibility(View.GONE);
                        holder.setText(R.id.tv_time, bean.getTime());
                        holder.setText(R.id.tv_ml, bean.getMl() + "ml");
                    }
                });
            }
        });
        registerListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The total dialog is created once and reused; a non-null input sets the total and
            // recomputes the per-plan average, and any input dismisses it.
            case R.id.rl_add:
                if (dialog == null)
                    dialog = new CommonDialog(this);
                dialog.setTitle(getString(R.string.total_add_ml));
                dialog.show();
                dialog.isNum(true);
                dialog.setOnInputClickListener();
                dialog.setInputListener(content -> {
                    if (content != null) {
                        binding.setTotal(content + "ml");
                        total_ml = Float.valueOf(content);
                        // Example: total 10 with count 3 gives 10 / 3 = 3.333..., passed through
                        // Utils.keep2 for the label. Float.valueOf throws on text that is not a
                        // number.
                        average_value = Utils.keep2(total_ml / Integer.valueOf(binding.tvTime.getText().toString()));
                        binding.tvSingleMl.setText(getText(R.string.single_add) + average_value + "ml");
                    }
                    dialog.dismiss();
                });
                dialog.setOnCancelListener((View.OnClickListener) view1 -> dialog.dismiss());
                break;
            // This row's picker chooses the plan count written to tvTime, drawn from the divisors
            // computed by getTimeDifference.
            case R.id.rl_start_time://开始时间
                day_time = new DayOrTimePickerDialog(this);
                List list = new ArrayList<>();
                if (startEnd != null) {
                    try {
                        getTimeDifference(startEnd.getStartTime(), startEnd.getEndTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                for (int i = 0; i < numList.size(); i++) {
                    list.add("" + numList.get(i));
                }
                day_time.initData(list);
                day_time.setColon("");
                day_time.show();

                day_time.setCurrentItem(t -> {
                    binding.tvTime.setText(t);

                    // Same caption wording as in initData; in English the full plans_in_total text
                    // is used for counts above 1 and the trimmed form for 1.
                    if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                        tv_num.setText(getString(R.string.plans_in_total2) + t + getString(R.string.plans_in_total));
                    } else {
                        if (Integer.parseInt(t) > 1) {
                            tv_num.setText(t + " " + getString(R.string.plans_in_total) + " " + getString(R.string.plans_in_total2));
                        } else {
                            tv_num.setText(t + " " + getString(R.string.plans_in_total).substring(0, getString(R.string.plans_in_total).length() - 1) + " " + getString(R.string.plans_in_total2));
                        }
                    }
                    day_time.dismiss();
                    // With a zero total the single-amount label is left unchanged.
                    if (total_ml != 0) {
                        average_value = Utils.keep2(total_ml / Integer.valueOf(binding.tvTime.getText().toString()));
                        binding.tvSingleMl.setText(getText(R.string.single_add) + average_value + "ml");
                    }
                });
                break;
            case R.id.rl_anti://防倒流时间设置
                day_time = new DayOrTimePickerDialog(this);
                List list1 = new ArrayList<>();
                // Offers 0 to 55 minutes; the choice updates both the label and antiTime, and it
                // fits in the single byte getSendData writes.
                for (int i = 0; i < 56; i++) {
                    list1.add("" + i);
                }
                day_time.setInit(true);
                day_time.initData(list1);
                day_time.setColon("min");
                day_time.show();

                day_time.setCurrentItem(t -> {
                    antiTime = Integer.parseInt(t);
                    binding.setAnti(t + "min");
                });
                break;
            case R.id.tv_right:
                // Sending needs a nonzero total and is refused if any previewed plan's amount text
                // equals "0.0"; plans after the first v get a base of 0 tenths when total times 10
                // is below the count.
                if (total_ml == 0) {
                    Utils.show(getString(R.string.total_add_enter));
                    return;
                }
                List<AddQuick> beanList = preview(Integer.parseInt(binding.tvTime.getText().toString()), total_ml, antiTime);
                if (beanList != null) {
                    for (AddQuick addQuick : beanList) {
                        if (addQuick.getMl().equals("0.0")) {
                            if (sureDialog == null)
                                sureDialog = new RxDialogSure(mContext);
                            sureDialog.setTitle(getString(R.string.uable_a_plan));
                            sureDialog.setContent(getString(R.string.each_plan));
                            sureDialog.show();
                            sureDialog.setSureListener(view -> sureDialog.dismiss());
                            return;
                        }
                    }
                }
                // isUdp is inherited; on the UDP path this activity registers as the reply
                // listener right after the encrypted frame is sent, and completion arrives through
                // originalData.
                if (isUdp) {
                    udpServer = UDPServer.getInstance();
                    udpServer.btEncrypt(getSendData());
                    udpServer.setOriginalData(this);
                } else {
                    fastPlan();
                }
                break;
        }
    }


    /**
     * 预览
     */
    private List<AddQuick> preview(int time, float totalMl, int antiTime) {
        // Plans are spaced in whole hours: combination is (end hour minus start hour plus one)
        // integer-divided by the count, and end minutes are ignored. Example: 08:00 to 19:00 with
        // 3 plans gives 12 / 3 = 4, and with antiTime 5 the times are 08:05, 12:05 and 16:05.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            int startPreview = Integer.parseInt(startEnd.getStartTime().split(":")[0]);
            int endPreview = Integer.parseInt(startEnd.getEndTime().split(":")[0]);
            int difference = endPreview - startPreview + 1;
            int combination = difference / time;
            Date dateTime = format.parse(startEnd.getStartTime());

            List<AddQuick> list = new ArrayList();
            // Amounts are computed in tenths of a ml: each plan gets floor(total*10 / count)
            // tenths and the first v plans one more. Example: 10 ml over 3 plans is 100 tenths,
            // base 33 and v = 1, giving 3.4, 3.3, 3.3, which sum to 10.0.
            float tenthsMl = totalMl * 10;
            // plans that get one extra 0.1ml so the remainder is spread out
            int v = (int) (tenthsMl % time);
            for (int i = 0; i < time; i++) {
                AddQuick addQuick = new AddQuick();
                if (i == 0) {
                    long date_start = antiTime * 60 * 1000 + dateTime.getTime();
                    Date firstTime = new Date(date_start);
                    addQuick.setTime(format.format(firstTime));
                    // dateTime moves to the first plan's time, so later plans also carry the
                    // anti-backflow minutes; re-parsing the formatted text keeps only hours and
                    // minutes.
                    dateTime = format.parse(format.format(firstTime));
                } else {
                    // Later plans sit i * combination hours after the first; times past midnight
                    // wrap because only HH:mm is formatted.
                    long date_start = i * combination * 60 * 60 * 1000 + dateTime.getTime();
                    addQuick.setTime(format.format(new Date(date_start)));
                }
                if (i < v) {
                    addQuick.setMl("" + Utils.keep2((int) (tenthsMl / time) / 10F + 0.1F));
                } else {
                    addQuick.setMl("" + Utils.keep2((int) (tenthsMl / time) / 10F));
                }
                list.add(addQuick);
            }
            return list;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Fills numList with the counts offered for the window: the span is taken in whole hours, and
     * each divisor below 25 is kept if planNum plus it is also below 25. The end gets ":59"
     * seconds and a 59-minute remainder rounds up, so 08:00 to 19:59 counts as 12 hours but 08:00
     * to 19:00 as 11. Example: 12 hours with planNum 20 gives 1, 2, 3, 4.
     */
    public void getTimeDifference(String start, String end) throws ParseException {
        SimpleDateFormat simpFormatter = new SimpleDateFormat("HH:mm:ss");
        if (start.split(":").length < 3) {
            start += ":00";
        }
        if (end.split(":").length < 3) {
            end += ":59";
        }
        Date startTime = simpFormatter.parse(start);
        Date endTime = simpFormatter.parse(end);
        long diff_2 = endTime.getTime() - startTime.getTime();
        long diff_2_Minutes = diff_2 / 1000 / 60 % 60;
        // When end precedes start the difference is negative, hours stay at or below zero and
        // numList ends up empty.
        long diff_2_Hours = diff_2 / 1000 / 60 / 60 % 24;
        if (diff_2_Minutes == 59) {
            diff_2_Hours++;
        }
        // Cleared first so counts from an earlier window do not linger.
        numList.clear();
        for (int num = 1; num <= diff_2_Hours; num++) {
            if (diff_2_Hours % num == 0 && num < 25)
                if (planNum + num < 25)
                    numList.add(num);
        }
    }

    /**
     * Handles UDP replies: when header byte 5 is 81 or 86 and header byte 7 is 0x0E, the same
     * value as the "0e" passed to Utils.sendData, success is shown and the screen closes with
     * RESULT_OK; other replies are ignored.
     */
    @Override
    public void originalData(OriginalData origin) {
        if (origin.getHeadBytes()[5] == 81 || origin.getHeadBytes()[5] == 86) {
            if (origin.getHeadBytes()[7] == 0x0E) {
                Utils.show(getString(R.string.add_success));
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Cloud path: the same hex frame as the UDP path is set as the PumpSerialNumber property of
     * the device's iotId via /thing/properties/set over HTTPS.
     */
    private void fastPlan() {
        HashMap<String, Object> args = new HashMap<>();
        JSONObject obj = new JSONObject();
        //为某一个功能属性赋值
        try {
            obj.put("PumpSerialNumber", getSendData());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        args.put("iotId", bean.getIotId());
        args.put("items", obj);

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")//物模型新版协议实现方法名
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(args)
                .build();

        // Both callbacks post to the main thread before showing a toast. A failure shows the
        // exception text; a code other than 200 shows the localized message for Chinese and the
        // plain message otherwise; a 200 response shows nothing and the screen stays open.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> Utils.show(e.toString()));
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


    private String getSendData() {
        // Calls Utils.sendData with "06" for the two X1PRO_T keys and "01" for all other products,
        // plus "0e", 8 and one-byte hex values of the window's index and group index. It then
        // appends Utils.longToBytes4(total_ml), the plan count as one byte and antiTime as one
        // byte; picker counts stay below 25 and antiTime at most 55, so both fit.
        String data = Utils.sendData(!bean.getProductKey().equals(ProductKey.X1PRO_T.key) && !bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key) ? "01" : "06", "0e", 8, Utils.bytesToHexFun2(new byte[]{(byte) startEnd.getIndex()}), Utils.bytesToHexFun2(new byte[]{(byte) startEnd.getGroupIndex()}));
        data += (Utils.longToBytes4(total_ml) + Utils.bytesToHexFun2(new byte[]{(byte) Integer.parseInt(binding.tvTime.getText().toString())}) + Utils.bytesToHexFun2(new byte[]{(byte) antiTime}));
        return data;
    }

    /**
     * unChannel, inherited from BaseActivity, runs on every pause, including when the screen
     * finishes after a successful add.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unChannel();
    }

}
