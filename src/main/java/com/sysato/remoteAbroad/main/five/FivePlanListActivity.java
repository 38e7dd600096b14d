/*
 * Shows the dosing plan of one pump channel and lets the user change how often it repeats. On
 * start it reads the channel index and channel object from the intent and shows the cycle, either
 * every N days or a set of weekdays. It then sends a plan query through commParams, and
 * originalData decodes the device reply into list rows and into fields that are later passed to
 * FiveEditPlanActivity. Choosing a new cycle sends a properties/set request through the IoT API
 * client in setCycle. Coming back from the edit page with RESULT_OK runs the setup again but keeps
 * the cycle chosen on this page.
 */
package com.sysato.remoteAbroad.main.five;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.adapter.FivePlanListAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.databinding.ActivityFivePlanListBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.CommonListModel;
import com.sysato.remoteAbroad.model.F4ProGroupName;
import com.sysato.remoteAbroad.model.FiveChannel;
import com.sysato.remoteAbroad.model.FivePlanItemBean;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.CheckPickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Progress dialogs are opened before each request and are closed by originalData on any reply, by
 * the error paths in setCycle, or by the dismissDelayDialog call made alongside them.
 */
public class FivePlanListActivity extends BaseActivity<ActivityFivePlanListBinding> {
    private Context mContext;
    /**
     * Request code for the edit page, checked again in onActivityResult.
     */
    private final int TO_STANDARD_EDIT_PLAN_ACT = 100;
    private DeviceInfoBean bean;
    private List<FivePlanItemBean> sPlanList = new ArrayList<>();
    /**
     * Channel index from the "index" extra (default 0); it also selects the title entry and is
     * sent as a byte in every command.
     */
    private int position;
    private FiveChannel channel;
    private OptionsPickerView optionsPickerView1;
    /**
     * With cycleMode 1, cycleParam is a day count (1 to 99 from the picker); otherwise, 2 when set
     * here, it is a weekday bitmask in the low seven bits.
     */
    private int cycleParam;
    private int cycleMode;
    /**
     * start, end, addtimes, totalAdd, singleAdd, antitime and flowRate are set only by
     * originalData, so they stay null or 0 until the first plan reply and are forwarded as they
     * are.
     */
    private String end;
    private int addtimes;
    private float totalAdd;
    private float singleAdd;
    private String start;
    private int antitime;
    /**
     * Created lazily on the first tap of the cycle row and reused after that.
     */
    private CommonListDialog<CommonListModel> listDialog;
    private float flowRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        position = getIntent().getIntExtra("index", 0);
        channel = (FiveChannel) getIntent().getSerializableExtra("channel");
        // position must be a valid index into the channel-name list, and the element there is cast
        // to F4ProGroupName.
        binding.title.setTitle(((F4ProGroupName) MyApplication.getInstance().getChannelName().get(position)).getGroupName());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        binding.recyclerViewStandard.setLayoutManager(linearLayoutManager);

        binding.cycleLayout.setOnClickListener(this);

        binding.title.tvRight.setText(getText(R.string.edit));
        binding.title.tvRight.setTextColor(getResources().getColor(R.color.color_00AFFF));
        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setOnClickListener(this);
        registerListener();
        initData();
    }


    @Override
    protected void initData() {
        super.initData();
        showProgressDialog(this,0);
        dismissDelayDialog(3000);
        cycleMode = channel.getCycleMode();
        cycleParam = channel.getCycleParam();
        // The channel year is stored as an offset from 2000; month and day are zero-padded so the
        // string has the form YYYY-MM-DD.
        String month = "" + (channel.getYear() + 2000);
        String month2 = "";
        if (channel.getMon() < 10) {
            month2 = "0" + channel.getMon();
        } else {
            month2 = "" + channel.getMon();
        }
        String day2 = "";
        if (channel.getDay() < 10) {
            day2 = "0" + channel.getDay();
        } else {
            day2 = "" + channel.getDay();
        }

        // The day value from Utils.getDays is only used through its remainder by cycleParam below.
        int days = Utils.getDays(month + "-" + month2 + "-" + day2);


        if (cycleMode == 1) {
            //按天
            if (cycleParam == 1) {
                binding.cycleModeTxt.setText(getString(R.string.cycle_time) + "  " + getString(R.string.every) + " " + cycleParam + " " + getString(R.string.day));
            } else {
                binding.cycleModeTxt.setText(getString(R.string.cycle_time) + "  " + getString(R.string.every) + " " + cycleParam + " " + getString(R.string._days));
            }

            int days1 = Utils.getDays(month + "-" + month2 + "-" + day2   );

            // A one-day cycle always runs today, whatever the day value is.
            if (cycleParam==1){
                if (Utils.getCurrentLanguage(mContext).contains("zh")){
                    binding.cycleTimeTxt.setText("今天执行");
                }else {
                    binding.cycleTimeTxt.setText(getString(R.string.today_run_plans));
                }
            }else if (cycleParam!=0&&days1 % cycleParam == 0) {
                if (Utils.getCurrentLanguage(mContext).contains("zh")){
                    binding.cycleTimeTxt.setText("今天执行");
                }else {
                    binding.cycleTimeTxt.setText(getString(R.string.today_run_plans));
                }



            } else {
                // Any nonzero cycleParam with days 0 has already matched the remainder test above,
                // so this branch is reached only when cycleParam is 0.
                if (days == 0) {
                    binding.cycleTimeTxt.setText(getString(R.string.every) + " " + cycleParam + getString(R.string.days) + "  " + getString(R.string.today_run_plans));
                } else {
                    if (cycleParam != 0) {
                        if (Utils.getCurrentLanguage(mContext).contains("zh")){
                            // Days left is cycleParam minus the remainder: with cycleParam 3 and
                            // days 7, 7 % 3 = 1, so the text reads 2 days.
                            binding.cycleTimeTxt.setText((cycleParam - days % cycleParam) +"" +"天后执行 ");
                        }else {
                            if (cycleParam-days % cycleParam==1){
                                // Singular wording is used when exactly one day remains, plural
                                // otherwise.
                                binding.cycleTimeTxt.setText(getString(R.string.execute_after) + " " + (cycleParam - days % cycleParam) + " " + getString(R.string.day));
                            }else {
                                binding.cycleTimeTxt.setText(getString(R.string.execute_after) + " " + (cycleParam - days % cycleParam) + " " + getString(R.string.days));
                            }

                        }
                    }

                }
            }
        } else {
            //按周
            binding.cycleModeTxt.setText(getString(R.string.cycle_time) + " " + getString(R.string.weekly));

            // In weekly mode cycleParam is the weekday bitmask that Utils.getWeekDays turns into
            // text.
            binding.cycleTimeTxt.setText(Utils.getWeekDays(cycleParam));
        }

        // Queries the plan of this channel: command codes "03"/"09" with a two-byte payload, 0x01
        // and the channel index. originalData parses the reply whose header byte 7 is 0x09.
        commParams(Utils.sendData("03", "09", 2,
                Utils.bytesToHexFun2(new byte[]{0x01, (byte) position})
        ), bean.getIotId());
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right:
                // Passes the values last decoded by originalData, so the edit page opens with the
                // device's current plan.
                Intent intent = new Intent(this, FiveEditPlanActivity.class);
                intent.putExtra("index", position);
                intent.putExtra("anti_time", antitime);
                intent.putExtra("start_time", start);
                intent.putExtra("end_time", end);
                intent.putExtra("add_times", addtimes);
                intent.putExtra("total_add", totalAdd);
                intent.putExtra("single_add", singleAdd);
                intent.putExtra("cycle_mode", cycleMode);
                intent.putExtra("fiveFlowRate", flowRate);

                startActivityForResult(intent, TO_STANDARD_EDIT_PLAN_ACT);
                break;
            case R.id.cycle_layout:
                //选择性日期
                ArrayList<String> list = new ArrayList<>();
                // Picker entries are "1" to "99"; entry index i stands for i + 1 days.
                for (int i = 0; i < 99; i++) {
                    list.add((i + 1) + "");
                }

                optionsPickerView1 = new OptionsPickerBuilder(mContext, (option1, option2, options3, v1) -> {
                    //返回的分别是三个级别的选中位置
                    cycleMode = 1;
                    // option1 is zero-based, so the first entry gives a one-day cycle.
                    cycleParam = (option1 + 1);
                    // The labels change before the device confirms anything; setCycle shows an
                    // error only if the request fails.
                    binding.cycleModeTxt.setText(getString(R.string.cycle_time) + "  " + getString(R.string.every) + " " + cycleParam + " " + getString(R.string.days));
                    if (Utils.getCurrentLanguage(mContext).contains("zh")){
                        binding.cycleTimeTxt.setText("今天执行");
                    }else {
                        binding.cycleTimeTxt.setText(getString(R.string.execute_today) + " " + getString(R.string.today));

                    }
                    setCycle(cycleMode, cycleParam);
                    showProgressDialog(this,0);
                    dismissDelayDialog(5000);
                })
                        .setLayoutRes(R.layout.pickerview_options, view -> {

                            Button btCancel = view.findViewById(R.id.btnCancel);
                            btCancel.setAllCaps(false);
                            btCancel.setText(getString(R.string.cancel));

                            Button btSubmit = view.findViewById(R.id.btnSubmit);
                            btSubmit.setAllCaps(false);
                            btSubmit.setText(getString(R.string.sure));

                            (view.findViewById(R.id.rv_topbar)).setBackgroundColor(getResources().getColor(R.color.white));
                            // With this custom layout, the submit button must call returnData
                            // itself, or the selection callback above never runs.
                            btSubmit.setOnClickListener(v2 -> {
                                optionsPickerView1.returnData();
                                optionsPickerView1.dismiss();
                            });
                            btCancel.setOnClickListener(v2 -> {
                                optionsPickerView1.dismiss();
                            });


                        })
                        .setCyclic(true, true, true)
                        .setContentTextSize(18)//内容的字体大小
                        .setSubCalSize(15)//确认和取消文字大小
                        .setTitleSize(15)//标题文字大小

                        .setLabels(getString(R.string.days), "", "")//设置默认标题文字
                        .setTitleColor(Color.parseColor("#555555"))
                        .setOutSideCancelable(true)
                        .setCyclic(true, false, false)
                        .setSubmitColor(Color.parseColor("#00afff"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#00afff"))//取消按钮文字颜色
                        .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                        .setTextColorCenter(Color.parseColor("#333333"))//设置中间文字颜色

                        .build();
                optionsPickerView1.setPicker(list);


                List<Boolean> checkeds = new ArrayList<>();
                // Decodes the current cycleParam as a weekday mask: pad the bit string to eight
                // characters, drop the top one, then read from the right. For example, 5 becomes
                // "101", then "00000101", then "0000101".
                String binary = Utils.changeBase(cycleParam);

                int length = 8;
                if (binary.length() < 8) {
                    length = 8 - binary.length();
                } else {
                    length = 0;
                }

                for (int i = 0; i < length; i++) {
                    binary = "0" + binary;
                }

                // 截取去除掉最高位的数据
                binary = binary.substring(1);

                Utils.E("binary:" + binary);

                // charAt(7 - i) reads from the lowest bit upward, so checkeds[0] is bit 0. For 5
                // the list is true, false, true, false, false, false, false.
                for (int i = 1; i < 8; i++) {
                    // binary.charAt(6-(i-1))-48 =  index 为 i - 1的值
                    if (binary.charAt(7 - i) - 48 == 1) {
                        checkeds.add(true);
                    } else {
                        checkeds.add(false);
                    }
                }
                CheckPickerDialog checkPickerDialog = new CheckPickerDialog(this, checkeds);
                checkPickerDialog.setClick(new CheckPickerDialog.OnClickListener() {
                    @Override
                    public void sure(List<Boolean> checkeds) {
                        // Re-encodes the checks by prepending each one, so checkeds[0] ends up as
                        // the rightmost (lowest) bit, which mirrors the decoding above.
                        String binary = "";
                        for (int i = 0; i < checkeds.size(); i++) {
                            if (checkeds.get(i)) {
                                binary = "1" + binary;
                            } else {
                                binary = "0" + binary;
                            }
                        }
                        // The added leading 0 keeps bit 7 clear: true, false, true and four false
                        // give "0000101", then "00000101", which parses to 5.
                        binary = "0" + binary;

                        int badging = Utils.changeBase(binary, 2);
                        cycleMode = 2;
                        cycleParam = badging;
                        binding.cycleModeTxt.setText(getString(R.string.cycle_time) + "  " + getString(R.string.weekly));
                        binding.cycleTimeTxt.setText(Utils.getWeekDays(badging));

                        setCycle(cycleMode, badging);

                        showProgressDialog(FivePlanListActivity.this,0);
                        dismissDelayDialog(5000);
                        checkPickerDialog.dismiss();
                    }

                    @Override
                    public void cancel() {

                        checkPickerDialog.dismiss();

                    }
                });

                // The checked flags of the two choices come from cycleMode at the moment the
                // dialog is first built.
                if (listDialog == null) {
                    listDialog = new CommonListDialog<CommonListModel>(mContext) {
                        @Override
                        public void getData(ViewHolder viewHolder, Object data) {
                            CommonListModel data1 = (CommonListModel) data;
                            viewHolder.setText(R.id.tv_content, data1.str);
                        }
                    };

                    List<CommonListModel> list2 = new ArrayList<>();
                    list2.add(new CommonListModel(1, getString(R.string.by_days), cycleMode != 2));
                    list2.add(new CommonListModel(2, getString(R.string.weekly), cycleMode == 2));

                    listDialog.setData(list2);
                }

                listDialog.show();

                // The lambda's position is the tapped row (0 for days, 1 for weekly), not the
                // channel-index field, which it shadows.
                listDialog.setOnItem(position -> {
                    if (position == 0) {
                        optionsPickerView1.show();
                    } else if (position == 1) {
                        checkPickerDialog.show();
                    }
                    listDialog.dismiss();

                });
                break;
        }
    }

    @Override
    protected void originalData(OriginalData originalData) {
        // Only packets with 0x53 at header byte 5 and 0x09 at header byte 7 are decoded as a plan
        // reply.
        if (originalData.getHeadBytes()[5] == 0x53 && originalData.getHeadBytes()[7] == 0x09) {
            byte[] bodyBytes = originalData.getBodyBytes();
            // Body layout used below: byte 0 error code, byte 7 dose count, bytes 8–11 total
            // volume, 12–15 flow rate, 16–19 start and end hour and minute, and byte 23 the value
            // added to every row's start minute.
            byte error = bodyBytes[0];
            Utils.errorCode(error);
            //返回的列表数据，
            sPlanList.clear();
            // The count is a signed byte. At 0 no rows are built, and the float division below
            // gives NaN or Infinity instead of throwing.
            int doseTimes = bodyBytes[7];

            //总量
            float totalVolume = Utils.getUnsigned32(bodyBytes[8], bodyBytes[9], bodyBytes[10], bodyBytes[11]);

            flowRate = Utils.getUnsigned32(bodyBytes[12], bodyBytes[13], bodyBytes[14], bodyBytes[15]);

            // 开始小时分钟
            byte startHourResult = bodyBytes[16];
            byte startMinResult = bodyBytes[17];
            //结束小时分钟
            byte endHourResult = bodyBytes[18];
            byte endMinResult = bodyBytes[19];

            int protect = bodyBytes[23];
            antitime = protect;

            String startHour = "";
            // Single-digit values get a leading zero, so 8 and 5 become "08:05".
            if (startHourResult < 10) {
                startHour = "0" + startHourResult;
            } else {
                startHour = startHourResult + "";
            }
            String startMin = "";
            if (startMinResult < 10) {
                startMin = "0" + startMinResult;
            } else {
                startMin = startMinResult + "";
            }
            String endHour = "";
            if (endHourResult < 10) {
                endHour = "0" + endHourResult;
            } else {
                endHour = endHourResult + "";
            }
            String endMin = "";
            if (endMinResult < 10) {
                endMin = "0" + endMinResult;
            } else {
                endMin = endMinResult + "";
            }

            start = startHour +  ":" + startMin ;
            end = endHour +  ":" + endMin;
            addtimes = doseTimes;

            totalAdd = totalVolume;

            singleAdd = totalVolume / doseTimes;
            for (int i = 0; i < doseTimes; i++) {
                FivePlanItemBean fivePlanItemBean = new FivePlanItemBean();
                fivePlanItemBean.setDoseAmout(singleAdd);
                fivePlanItemBean.setIndex(position);

                //时长
                int timeMinute = endHourResult - startHourResult + 1;
                // The span is split evenly with integer division: 4 hours and 4 doses give offsets
                // of 0, 60, 120 and 180 minutes.
                int timeIntermal = timeMinute * 60 * i / doseTimes;

                // The row start is counted in minutes from midnight, plus the offset and protect:
                // for 08:00 with protect 5, the rows get 485, 545, 605 and 665.
                fivePlanItemBean.setStartT(Utils.getTimeHs(startHourResult * 60 + startMinResult + timeIntermal + protect));

                fivePlanItemBean.setAntitime(protect);
                sPlanList.add(fivePlanItemBean);
            }
            //设置数据
            FivePlanListAdapter standardPlanListAdapter = new FivePlanListAdapter(mContext, sPlanList);
            binding.recyclerViewStandard.setAdapter(standardPlanListAdapter);
        } else if (originalData.getHeadBytes()[5] == 0x53) {
            byte error = originalData.getHeadBytes()[7];
        }

        // Runs for every packet this page receives, so any reply closes the spinner.
        dismissProgressDialog();
    }

    /**
     * Sends command "03"/"13" with three bytes (channel index, mode, parameter) as the
     * PumpSerialNumber property through /thing/properties/set for this device. The call is
     * asynchronous and reports only failures, on the main thread.
     */
    private void setCycle(int mode, int cycleParam) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The (byte) casts keep the low eight bits; day counts up to 99 and the seven-bit
            // weekday mask both fit.
            jsonObject.put("PumpSerialNumber", (Object) Utils.sendData("03", "13", 3,
                    Utils.bytesToHexFun2(new byte[]{(byte) position, (byte) mode, (byte) cycleParam}))
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        stringObjectHashMap.put("items", jsonObject);
        stringObjectHashMap.put("iotId", bean.getIotId());

        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(stringObjectHashMap)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // The callbacks post to the main thread before touching the dialog or showing
                // messages.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getLocalizedMessage());
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // A 200 response does nothing here; the spinner stays until a device packet
                    // reaches originalData or the caller's delayed dismissal runs.
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                        // Chinese locales get the localized message from the response, and others
                        // get the plain message.
                        if(Utils.getCurrentLanguage(mContext).startsWith("zh")){
                            Utils.show(ioTResponse.getLocalizedMsg());
                        }else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == TO_STANDARD_EDIT_PLAN_ACT) {
            showProgressDialog(this,0);
            dismissDelayDialog(3000);
            // initEvents calls initData, which resets cycleMode, cycleParam and both labels from
            // the intent's channel object. That object does not include a cycle set on this page,
            // so the values are saved here and restored afterwards.
            int keptMode = cycleMode;
            int keptParam = cycleParam;
            CharSequence keptModeTxt = binding.cycleModeTxt.getText();
            CharSequence keptTimeTxt = binding.cycleTimeTxt.getText();
            // Runs the whole setup again, including the title, listeners and a new plan query, so
            // the list shows the plan saved by the edit page.
            initEvents();
            cycleMode = keptMode;
            cycleParam = keptParam;
            binding.cycleModeTxt.setText(keptModeTxt);
            binding.cycleTimeTxt.setText(keptTimeTxt);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This also runs when the edit page opens, and registerListener runs again only on the
        // RESULT_OK path through initEvents.
        unChannel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_five_plan_list;
    }
}
