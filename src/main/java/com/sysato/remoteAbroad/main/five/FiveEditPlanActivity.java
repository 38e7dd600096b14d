/*
 * Lets the user edit one channel's timed dosing plan and send it to the device. initEvents reads
 * the current plan from the intent, or fills in a 00:00–23:59, 24 × 1 ml default, then shows it
 * and wires the row clicks. onClick opens hour pickers, an addition-count picker filled by
 * getTimeDifference, and number dialogs for total volume and flow rate; the pickers and the volume
 * dialog keep singleAdd equal to totalAdd / addTimes. Saving runs verfy, packs the plan into a
 * command string and sends it with commParams. originalData then handles the device's reply and
 * closes the screen with RESULT_OK when the status byte is zero, while a title checkbox toggles a
 * preview list built by preview.
 */
package com.sysato.remoteAbroad.main.five;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityFiveEditPlanBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.AddQuick;
import com.sysato.remoteAbroad.model.FiveChannel;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FiveEditPlanActivity extends BaseActivity<ActivityFiveEditPlanBinding> {
    /**
     * Start and end of the plan window as "HH:mm" text; the hour parts drive the span checks in
     * verfy, the add-count picker and preview.
     */
    private String starttime;
    private String endtime;
    /**
     * Total volume in ml over the whole window; singleAdd is derived from it by dividing by
     * addTimes.
     */
    private float totalAdd;
    /**
     * Number of additions in the window; verfy requires it to divide the whole-hour span, and it
     * is used as a divisor in several places.
     */
    private int addTimes;
    private float singleAdd;
    /**
     * Cycle mode taken from the intent and sent unchanged as the third byte of the save frame.
     */
    private int cyclemode;
    /**
     * Value from the "anti_time" extra; verfy requires it to be smaller than the minutes between
     * additions.
     */
    private int antiTime;
    /**
     * Window bounds in minutes since midnight, e.g. "08:30" gives 8 * 60 + 30 = 510.
     */
    private int startT;
    private int endT;
    /**
     * Channel index: it selects the FiveChannel from the application's channel list, is the first
     * byte of the save frame, and times 12 gives the displayed anti minutes and the preview
     * offset.
     */
    private int position;
    private CommonDialog volDialog, rmpDialog;
    /**
     * Flow rate in ml/min; it is shown, converted to rpm through the channel speed, and sent in
     * the save frame.
     */
    private float fiveFlow;
    /**
     * One-decimal formatter for the per-addition volume; onCreate forces '.' as its separator.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    private OptionsPickerView pvOptions, pvOptions1, pvOptions2;
    /**
     * Candidate addition counts, filled by getTimeDifference and read when the add-count picker is
     * built.
     */
    private ArrayList numList = new ArrayList();
    private Context mContext;
    private TextView tv_num;
    private DeviceInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        // Pinning the separator keeps values such as "3.3ml" from showing as "3,3ml" in locales
        // that use a comma.
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        initEvents();
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.title.setTitle(getString(R.string.edit_plan));
        binding.title.tvRight.setText(getString(R.string.save));
        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setTextColor(getResources().getColor(R.color.color_00AFFF));
        binding.title.tvRight.setOnClickListener(this);
        // Every value is read from the launching intent; a missing start_time means a new plan,
        // and the defaults below are used.
        antiTime = getIntent().getIntExtra("anti_time", 0);
        position = getIntent().getIntExtra("index", 0);
        starttime = getIntent().getStringExtra("start_time");
        endtime = getIntent().getStringExtra("end_time");
        addTimes = getIntent().getIntExtra("add_times", 0);
        totalAdd = getIntent().getFloatExtra("total_add", 0);
        singleAdd = getIntent().getFloatExtra("single_add", 0);
        cyclemode = getIntent().getIntExtra("cycle_mode", 0);
        fiveFlow = getIntent().getFloatExtra("fiveFlowRate", 0);
        binding.startTimeLayout.setOnClickListener(this);
        binding.endTimeLayout.setOnClickListener(this);
        binding.addTimesLayout.setOnClickListener(this);
        binding.totalAddLayout.setOnClickListener(this);
        binding.lineRotation.setOnClickListener(this);

        registerListener();
        if (TextUtils.isEmpty(starttime)) {
            starttime = "00:00";
            endtime = "23:59";
            startT = 0;
            // 23 * 60 + 60 = 1440, so the default window 0..1440 split into 24 additions gives
            // 60-minute intervals in verfy.
            endT = 23 * 60 + 60;
            totalAdd = 24;
            singleAdd = 1;
            addTimes = 24;
        } else {
            // An existing plan is converted to minutes, e.g. 10:59 becomes 659.
            startT = Integer.parseInt(starttime.split(":")[0]) * 60 + Integer.parseInt(starttime.split(":")[1]);
            endT = Integer.parseInt(endtime.split(":")[0]) * 60 + Integer.parseInt(endtime.split(":")[1]);
        }
        binding.startTimeTxt.setText(starttime);
        binding.endTimeTxt.setText(endtime);
        binding.totalAddTxt.setText(totalAdd + "ml");
        binding.singleAddTxt.setText(getString(R.string.single_add_) + " " + singleAdd + "ml");
        binding.addTimesTxt.setText(addTimes + "");
        // The anti label comes from the channel index, e.g. index 2 shows 24min, not from
        // antiTime.
        binding.antiTimeTxt.setText(getString(R.string.anti) + ": " + (position * 12) + "min");
        binding.tvRotation.setText(fiveFlow + "ml/min");
        // rpm is the flow rate divided by the channel's getSpeed() value, formatted by
        // Utils.keep2; e.g. 5 ml/min at speed 2.5 shows 2.0.
        binding.tvRotation2.setText(getString(R.string.rotation) + ":" + Utils.keep2(fiveFlow /
                ((FiveChannel) MyApplication.getInstance().getChannels().get(position)).getSpeed()) + "rpm");
        View view = LayoutInflater.from(this).inflate(
                R.layout.include_quick_title, null);
        // The header row carries tv_num, the "N plans in total" text filled in when the preview is
        // shown.
        binding.lvPlanPreview.addHeaderView(view);
        tv_num = view.findViewById(R.id.tv_num);
        // Each toggle rebuilds the preview from the current fields, so edits made while it is
        // hidden appear the next time it is checked.
        binding.title.cbRight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.lvPlanPreview.setVisibility(View.VISIBLE);
            } else {
                binding.lvPlanPreview.setVisibility(View.GONE);
            }
            // Chinese text puts the count between the two strings; other languages put the count
            // first, then both strings.
            if (Utils.getCurrentLanguage(this).startsWith("zh")){
                tv_num.setText(getString(R.string.plans_in_total2) + addTimes + getString(R.string.plans_in_total));
            }else {
                tv_num.setText(addTimes + " " + getString(R.string.plans_in_total) + getString(R.string.plans_in_total2));
            }
            // The count is read back from addTimesTxt, which every handler updates together with
            // addTimes. The per-row volume is totalAdd / addTimes, and the first row is offset by
            // position * 12 minutes.
            List<AddQuick> list = preview(Integer.parseInt(binding.addTimesTxt.getText().toString()), totalAdd / addTimes, position * 12);
            // A null list means the start time failed to parse, so the previous adapter is left in
            // place.
            if (list != null) {
                binding.lvPlanPreview.setAdapter(new CommonAdapter<AddQuick>(mContext, list, R.layout.item_plan_list) {
                    @Override
                    public void setData(ViewHolder holder, Object obj) { AddQuick addQuickBeans = (AddQuick) obj;
                        holder.getView(R.id.iv_shadow).setVisibility(View.GONE);
                        holder.setText(R.id.tv_time, addQuickBeans.getTime());
                        holder.setText(R.id.tv_ml, addQuickBeans.getMl() + "ml");
                    }
                });
            }
        });
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_right://编辑计划
                if (verfy()) {
                    // Saving is skipped silently when the channel list is missing or has no entry
                    // at position.
                    if (MyApplication.getInstance().getChannels() != null && MyApplication.getInstance().getChannels().size() > position) {
                        FiveChannel bionetChannel = (FiveChannel) MyApplication.getInstance().getChannels().get(position);
                        int modeSwitch = bionetChannel.getModeSwitch(); //当前模式开关
                        int modeCurrent_parallelparam = bionetChannel.getCycleParam();//当前模式参数
                        // Hours and minutes are taken from the displayed texts, which the pickers
                        // set together with starttime and endtime.
                        int startHour =
                                Integer.parseInt(binding.startTimeTxt.getText().toString().split(":")[0]);
                        int startMin =
                                Integer.parseInt(binding.startTimeTxt.getText().toString().split(":")[1]);
                        int endHour =
                                Integer.parseInt(binding.endTimeTxt.getText().toString().split(":")[0]);
                        int endMin =
                                Integer.parseInt(binding.endTimeTxt.getText().toString().split(":")[1]);
                        // singleAdd / fiveFlow is the pumping time in minutes for one addition;
                        // e.g. 30 ml at 2 ml/min is 15 minutes, so the save is refused.
                        if ((singleAdd / fiveFlow) > 12) {
                            Utils.show("单次滴定量不能大于12分钟");
                            return;
                        }
                        String currentflow = Utils.longToBytes4(fiveFlow);
                        String max = Utils.longToBytes4(totalAdd);
                        // Frame body, in order: channel index, mode switch, cycle mode, cycle
                        // parameter and addition count as single bytes, then total volume and flow
                        // rate from Utils.longToBytes4, then start hour, start minute, end hour
                        // and end minute. The (byte) casts keep only the low 8 bits of each int.
                        String data = Utils.sendData("03", "08", 17, Utils.bytesToHexFun2(new byte[]{(byte) position, (byte) modeSwitch, (byte) cyclemode, (byte) modeCurrent_parallelparam, (byte) addTimes}))
                                + max + currentflow + Utils.bytesToHexFun2(new byte[]{(byte) startHour, (byte) startMin, (byte) endHour, (byte) endMin});
                        // The progress dialog is dismissed in originalData when any reply frame
                        // arrives.
                        showProgressDialog(this, 0);
                        dismissDelayDialog(5 * 1000);
                        // The reply comes back asynchronously through originalData; the screen
                        // stays open until then.
                        commParams(data, bean.getIotId());
                    }
                }

                break;
            case R.id.start_time_layout: {//开始时间
                // The start picker offers only whole hours, 00:00 to 23:00.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < 24; i++) {
                    if (i < 10) {
                        list.add("0" + i + ":00");
                    } else {
                        list.add(i + ":00");
                    }
                }
                pvOptions1 = new OptionsPickerBuilder(this,
                        (options1, option2, options3, v1) -> {
                    String starttime = list.get(options1);
                    String startHour = starttime.split(":")[0];
                    String startMin = starttime.split(":")[1];
                    // Only hours are compared, so start and end in the same hour (e.g. 08:00 and
                    // 08:59) are accepted.
                    if (Integer.parseInt(startHour) > Integer.parseInt(endtime.split(":")[0])) {
                        Utils.show(getString(R.string.starttime_lessthan_endtime));
                        return;
                    }
                    this.starttime = startHour + ":" + startMin;
                    this.startT = Integer.parseInt(startHour) * 60 + Integer.parseInt(startMin);
                    binding.startTimeTxt.setText(this.starttime);
                    // Changing the window resets the plan to one addition of the whole volume,
                    // since 1 divides any span and verfy's divisibility check then passes until a
                    // new count is picked.
                    addTimes = 1;
                    binding.addTimesTxt.setText(addTimes + "");
                    singleAdd = totalAdd;
                    binding.singleAddTxt.setText(getString(R.string.single_add_) + " " + singleAdd + "ml");
                }).setLayoutRes(R.layout.pickerview_options, v2 -> {
                    Button btnCancel = v2.findViewById(R.id.btnCancel);
                    btnCancel.setAllCaps(false);
                    btnCancel.setText(getString(R.string.cancel));
                    Button btnSubmit = v2.findViewById(R.id.btnSubmit);
                    btnSubmit.setAllCaps(false);
                    btnSubmit.setText(getString(R.string.sure));
                    View rv_topbar = v2.findViewById(R.id.rv_topbar);
                    rv_topbar.setBackgroundColor(getResources().getColor(R.color.white));
                    // The custom layout replaces the default buttons, so submit must call
                    // returnData itself to run the selection callback above.
                    btnSubmit.setOnClickListener(v1 -> {
                        pvOptions1.returnData();
                        pvOptions1.dismiss();
                    });
                    btnCancel.setOnClickListener(v3 -> pvOptions1.dismiss());
                }).setContentTextSize(18)
                        .setSubCalSize(15)
                        .setOutSideCancelable(true)
                        .setSubmitColor(Color.parseColor("#00aeff"))
                        .setCancelColor(Color.parseColor("#00aeff"))
                        .setTitleBgColor(-1)
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .build();
                pvOptions1.setPicker(list);
                pvOptions1.show();
                break;
            }
            case R.id.end_time_layout: {//结束时间
                // End times are always on minute 59 of an hour, so a window covers whole hours,
                // e.g. 08:00–10:59 is 3 hours.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < 24; i++) {
                    if (i < 10) {
                        list.add("0" + i + ":59");
                    } else {
                        list.add(i + ":59");
                    }
                }
                pvOptions2 = new OptionsPickerBuilder(this,
                        (options1, option2, options3, v1) -> {
                    String endtime = list.get(options1);
                    String s = endtime.split(":")[0];
                    String s1 = endtime.split(":")[1];
                    if (Integer.parseInt(starttime.split(":")[0]) > Integer.parseInt(s)) {
                        Utils.show(getString(R.string.starttime_lessthan_endtime));
                        return;
                    }
                    this.endtime = endtime;
                    binding.endTimeTxt.setText(this.endtime);
                    // endT ends at minute 59, e.g. picking 10:59 gives 659.
                    endT = Integer.parseInt(s) * 60 + Integer.parseInt(s1);
                    addTimes = 1;
                    binding.addTimesTxt.setText(addTimes + "");
                    singleAdd = totalAdd;
                    binding.singleAddTxt.setText(getString(R.string.single_add_) + " " + singleAdd + "ml");
                }).setLayoutRes(R.layout.pickerview_options, v2 -> {
                    Button btnCancel = v2.findViewById(R.id.btnCancel);
                    btnCancel.setAllCaps(false);
                    btnCancel.setText(getString(R.string.cancel));
                    Button btnSubmit = v2.findViewById(R.id.btnSubmit);
                    btnSubmit.setAllCaps(false);
                    btnSubmit.setText(getString(R.string.sure));
                    View rv_topbar = v2.findViewById(R.id.rv_topbar);
                    rv_topbar.setBackgroundColor(getResources().getColor(R.color.white));
                    btnSubmit.setOnClickListener(v1 -> {
                        pvOptions2.returnData();
                        pvOptions2.dismiss();
                    });
                    btnCancel.setOnClickListener(v3 -> pvOptions2.dismiss());
                }).setContentTextSize(18)
                        .setSubCalSize(15)
                        .setOutSideCancelable(true)
                        .setSubmitColor(Color.parseColor("#00aeff"))
                        .setCancelColor(Color.parseColor("#00aeff"))
                        .setTitleBgColor(-1)
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .build();
                pvOptions2.setPicker(list);
                pvOptions2.show();
                break;
            }
            case R.id.add_times_layout: {//滴加次数
                // Same hour-order check as verfy, done before the divisor list is built from the
                // current window.
                if ((Integer.parseInt(starttime.split(":")[0])) > (Integer.parseInt(endtime.split(":")[0]))) {
                    Utils.show(getString(R.string.starttime_lessthan_endtime));
                    return;
                }
                try {
                    // Refills numList from the displayed start and end; if parsing fails, numList
                    // keeps its previous contents.
                    getTimeDifference(binding.startTimeTxt.getText().toString(), binding.endTimeTxt.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                List<String> list = new ArrayList<>();
                // Each divisor is turned into text for the picker, so the chosen entry is parsed
                // back to an int below.
                for (int i = 0; i < numList.size(); i++) {
                    list.add(numList.get(i) + "");
                }
                pvOptions = new OptionsPickerBuilder(this,
                        (options1, option2, options3, v1) -> {
                            binding.addTimesTxt.setText(list.get(options1));
                            addTimes = Integer.parseInt(list.get(options1));
                            // Example: 10 ml over 3 additions gives 3.333… in singleAdd and
                            // "3.3ml" on screen.
                            singleAdd = totalAdd / addTimes;
                            binding.singleAddTxt.setText(
                                    getString(R.string.single_add_) + " " +
                                            decimalFormat.format((double) totalAdd / addTimes) + "ml");
                        }).setLayoutRes(R.layout.pickerview_options, v2 -> {
                    Button btnCancel = v2.findViewById(R.id.btnCancel);
                    btnCancel.setAllCaps(false);
                    btnCancel.setText(getString(R.string.cancel));
                    Button btnSubmit = v2.findViewById(R.id.btnSubmit);
                    btnSubmit.setAllCaps(false);
                    btnSubmit.setText(getString(R.string.sure));
                    View rv_topbar = v2.findViewById(R.id.rv_topbar);
                    rv_topbar.setBackgroundColor(getResources().getColor(R.color.white));
                    btnSubmit.setOnClickListener(v1 -> {
                        pvOptions.returnData();
                        pvOptions.dismiss();
                    });
                    btnCancel.setOnClickListener(v3 -> pvOptions.dismiss());
                }).setContentTextSize(18)
                        .setSubCalSize(15)
                        .setOutSideCancelable(true)
                        .setSubmitColor(Color.parseColor("#00aeff"))
                        .setCancelColor(Color.parseColor("#00aeff"))
                        .setTitleBgColor(-1)
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .build();
                pvOptions.setPicker(list);
                pvOptions.show();
                break;
            }
            case R.id.total_add_layout://总滴加量
                // The dialog is created once and reused; its listeners are replaced on each click.
                if (volDialog == null) {
                    volDialog = new CommonDialog(this);
                }
                volDialog.isNum(true);
                volDialog.setTitle(getString(R.string.enter_total_add));
                volDialog.show();
                volDialog.setOnCancelListener((View.OnClickListener) v1 -> volDialog.dismiss());
                volDialog.setOnInputClickListener();
                volDialog.setInputListener(value -> {
                    // A zero entry is refused, which keeps totalAdd above zero; the entry is
                    // parsed as a number, so the dialog is set to numeric input first.
                    if (Double.parseDouble(value) == 0) {
                        Utils.show(getString(R.string.value));
                        return;
                    }
                    totalAdd = Float.parseFloat(value);
                    binding.totalAddTxt.setText(totalAdd + "ml");
                    // Recomputed with the current addTimes, so the count chosen earlier is kept.
                    singleAdd = totalAdd / addTimes;
                    binding.singleAddTxt.setText(getString(R.string.single_add_) + " " + decimalFormat.format((double) totalAdd / addTimes) + "ml");
                    volDialog.dismiss();
                });

                break;
            case R.id.line_rotation:
                if (rmpDialog == null) {
                    rmpDialog = new CommonDialog(this);
                }
                rmpDialog.isNum(true);
                rmpDialog.setTitle(getString(R.string.speed) + " (ml/min)");
                rmpDialog.show();
                rmpDialog.setOnCancelListener((View.OnClickListener) v1 -> rmpDialog.dismiss());
                rmpDialog.setOnInputClickListener();
                rmpDialog.setInputListener(value -> {
                    // A zero flow is refused; fiveFlow is later a divisor in the 12-minute check
                    // on save.
                    if (Double.parseDouble(value) == 0) {
                        Utils.show(getString(R.string.value));
                        return;
                    }
                    fiveFlow = Float.parseFloat(value);
                    // The label shows the text as typed, while the rpm line uses the parsed float.
                    binding.tvRotation.setText(value + "ml/min");
                    binding.tvRotation2.setText(getString(R.string.rotation) + ":" + Utils.keep2(fiveFlow /
                            ((FiveChannel) MyApplication.getInstance().getChannels().get(position)).getSpeed()) + "rpm");
                    rmpDialog.dismiss();
                });
                break;
        }

    }

    @Override
    protected void originalData(OriginalData mOriginalData) {
        // Only a frame with 'S' at header byte 5 and 8 at header byte 7 is treated as the reply to
        // the save.
        if ((mOriginalData.getHeadBytes()[5] == (byte) 'S') && (mOriginalData.getHeadBytes()[7] == (byte) 8)) {
            byte[] bodyBytes = mOriginalData.getBodyBytes();
            // A nonzero first body byte is an error status passed to Utils.errorCode, and the
            // screen stays open; zero means success, and the caller receives RESULT_OK.
            if (bodyBytes[0] != 0) {
                Utils.errorCode(bodyBytes[0]);
            } else {
                setResult(RESULT_OK);
                finish();
            }
        }
        // Runs for every frame, matched or not, so any reply ends the waiting dialog.
        dismissProgressDialog();
    }

    /**
     * Returns true only when the start hour is not after the end hour, the addition count divides
     * the whole-hour span, and antiTime is shorter than the interval. On success it also updates
     * singleAdd and its label.
     */
    private boolean verfy() {
        if ((Integer.parseInt(starttime.split(":")[0])) > (Integer.parseInt(endtime.split(":")[0]))) {
            Utils.show(getString(R.string.starttime_lessthan_endtime));
            return false;
        }
        // Whole hours covered, e.g. 08:00–10:59 gives 10 + 1 - 8 = 3; with addTimes 2, 3 % 2 = 1
        // and the plan is refused.
        int num = (Integer.parseInt(endtime.split(":")[0]) + 1 - Integer.parseInt(starttime.split(":")[0]));
        if (num % addTimes != 0) {
            Utils.show(getString(R.string.please_suitable_time));
            return false;
        }
        // Integer minutes between additions, e.g. (659 - 480) / 3 = 59.
        int interval = (endT - startT) / addTimes; //时间间隔

        if (antiTime >= interval) {
            Utils.show(getString(R.string.antitime_is_large_then_));
            return false;
        }
        singleAdd = totalAdd / addTimes;
        binding.singleAddTxt.setText(getString(R.string.single_add_) + " " + decimalFormat.format((double) totalAdd / addTimes) + "ml");
        return true;
    }

    /**
     * Fills numList with the divisors of the window's length in whole hours. "HH:mm" texts get
     * ":00" (start) and ":59" (end) appended before parsing, so 08:00 to 10:59 becomes 08:00:00 to
     * 10:59:59, a difference of 2 h 59 min 59 s. The 59 leftover minutes round the hours up to 3,
     * and numList becomes [1, 3].
     */
    public void getTimeDifference(String mStartTime, String mEndTime) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        if (mStartTime.split(":").length < 3) {
            mStartTime = mStartTime + ":00";
        }
        if (mEndTime.split(":").length < 3) {
            mEndTime = mEndTime + ":59";
        }
        Date startDate = format.parse(mStartTime);
        Date endDate = format.parse(mEndTime);
        long l = endDate.getTime() - startDate.getTime();
        // minutes is the remainder after whole hours, and hours is taken modulo 24.
        long minutes = l / (60 * 1000) % 60;
        long hours = l / (60 * 60 * 1000) % 24;
        // End texts always end in :59, so a full last hour shows up as 59 leftover minutes and
        // counts as one more hour.
        if (minutes == 59) {
            hours += 1;
        }
        // Offer every divisor of the hour span as a possible number of additions
        numList.clear();
        for (int i = 1; i <= hours; i++) {
            if (hours % i == 0 && i < 25) {
                numList.add(i);
            }
        }
    }

    /**
     * Builds the preview rows. The first row is at start + interval minutes, and each later row is
     * one addition period (the whole-hour span divided by time) after it. For example, start 08:00
     * to 10:59, interval 24, time 3 gives 08:24, 09:24, 10:24. Returns null if the start time cannot be parsed, and the
     * caller then keeps the old adapter.
     */
    private List<AddQuick> preview(int time, float addMl, int interval) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            // The start time parsed with only "HH:mm" lands on the formatter's base day, and the
            // offset is added in milliseconds.
            Date d1 = new Date(sdf.parse(starttime).getTime() + interval * 60 * 1000);
            List<AddQuick> list = new ArrayList<>();
            list.add(new AddQuick(sdf.format(d1), (addMl + "")));
            // Formatting and re-parsing folds a time past midnight back onto the base day, e.g.
            // 23:00 + 72 minutes becomes 00:12.
            d1 = sdf.parse(sdf.format(d1));
            // Same whole-hour span as verfy, e.g. 08:00–10:59 gives 3.
            int span = Integer.parseInt(endtime.split(":")[0]) + 1 - Integer.parseInt(starttime.split(":")[0]);
            for (int i = 1; i < time; i++) {
                // The offset is multiplied out in long before dividing by time, so uneven splits
                // keep their fraction; e.g. span 3, time 2 puts the second row 90 minutes after
                // the first.
                Date d2 = new Date(d1.getTime() + i * (long) span * 60 * 60 * 1000 / time);
                AddQuick f = new AddQuick();
                f.setTime(sdf.format(d2));
                f.setMl(addMl + "");
                list.add(f);
            }
            return list;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        // Layout resource for this screen, returned to BaseActivity.
        return R.layout.activity_five_edit_plan;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unChannel is called after super.onDestroy(), when the screen is torn down.
        unChannel();
    }
}
