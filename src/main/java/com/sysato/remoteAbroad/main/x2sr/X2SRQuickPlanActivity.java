/*
 * Builds a quick schedule that splits a total change-water volume evenly over a number of runs
 * between a start and an end time, previews those runs, and submits the settings to the device.
 * Start time, end time, run count, total and percentage are edited through pickers and a shared
 * input dialog. When the preview switch is on, each edit calls planOverlap to refill planModels
 * and then refreshes mAdapter. Submitting calls planOverlap again as a gate: only a true result
 * sends the command, and originalData handles the reply by closing with RESULT_OK or by showing
 * the unable or error message.
 */
package com.sysato.remoteAbroad.main.x2sr;

import android.os.Bundle;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityX2srQuickPlanBinding;
import com.sysato.remoteAbroad.dialog.TimePickerDialog;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.X2SRPlanModel;
import com.sysato.remoteAbroad.model.X2SRRatio;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键按计划添加模式
 * */
public class X2SRQuickPlanActivity extends BaseActivity<ActivityX2srQuickPlanBinding> {

    /**
     * Both pickers are created on the first tap and reused after that.
     */
    private TimePickerDialog startTime, endTime;
    private DeviceInfoBean bean;
    private RxDialogSure unableDialog;
    /**
     * One CommonDialog is shared by the run-count, percentage and total inputs. Each tap resets
     * its title, content and listeners, so only the input listener set last is active.
     */
    private CommonDialog mDialog;
    /**
     * Volume to split, in the same units as container. It starts at 1000 and is replaced by the
     * percentage or total input.
     */
    private float cwVolume = 1000;
    /**
     * Number of runs. It stays 1 until the count input sets a value of at most 24.
     */
    private int planNum = 1;
    private int runMode;
    /**
     * Capacity taken from the container extra multiplied by 1000. The screen divides by 1000 to
     * show the extra again, and cwVolume is compared against this scaled value.
     */
    private float container;
    private CommonAdapter<X2SRPlanModel> mAdapter;
    /**
     * The adapter holds this same list, so planOverlap clears and refills it in place instead of
     * replacing it.
     */
    private List<X2SRPlanModel> planModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.quick_add));
        bean = MyApplication.getInstance().getDeviceInfo();
        runMode = getIntent().getIntExtra("runMode",0);
        binding.title.tvRight.setOnClickListener(this);
        binding.title.ivBack.setOnClickListener(this);
        // An extra of 2 gives a container of 2000. With the default cwVolume of 1000, the
        // percentage shown below is 50.
        container = getIntent().getFloatExtra("container",0) * 1000 ;
        binding.tvContainer.setText(Utils.keep2(container / 1000) + "");
        binding.tvProportion.setText(Utils.keep2((cwVolume/container) * 100));
        binding.rlStartTime.setOnClickListener(this);
        binding.rlEndTime.setOnClickListener(this);
        binding.rlNum.setOnClickListener(this);
        binding.rlTotal.setOnClickListener(this);
        binding.rlProportion.setOnClickListener(this);
        registerListener();
        planModels = new ArrayList<>();
        // Turning the switch on rebuilds the preview before showing it. A new adapter is set on
        // every toggle, and the other handlers call mAdapter.notifyDataSetChanged() only while the
        // switch is checked, so mAdapter exists by then.
        binding.cbSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                planOverlap(binding.tvTime.getText().toString(), binding.tvEndTime.getText().toString());
                binding.lvPlanPreview.setVisibility(View.VISIBLE);
            } else {
                binding.lvPlanPreview.setVisibility(View.GONE);
            }
            binding.lvPlanPreview.setAdapter(mAdapter = new CommonAdapter<X2SRPlanModel>(this, planModels, R.layout.item_x2sr_plan_list) {
                @Override
                public void setData(ViewHolder holder, Object obj) {
                    X2SRPlanModel bean = (X2SRPlanModel) obj;
                    holder.setText(R.id.tv_time, bean.getTime() + "~" + bean.getTimeEnd());
                    holder.setText(R.id.tv_ml, bean.getMl() + "");
                }
            });
        });
    }

    //时间段重合判断===
    private boolean planOverlap(String startTime, String endTime) {
        // Converts "HH:mm" text to seconds since midnight; only hours and minutes are parsed.
        long startTimeTime = Long.parseLong(startTime.split(":")[0]) * 3600
                + Long.parseLong(startTime.split(":")[1]) * 60;

        long endTimeTime = Long.parseLong(endTime.split(":")[0]) * 3600
                + Long.parseLong(endTime.split(":")[1]) * 60;

        // An end that is not after the start, including a window that crosses midnight, returns
        // false before planModels is touched, so the preview keeps its previous entries.
        if (endTimeTime <= startTimeTime) {
            return false;
        }
        float t = endTimeTime - startTimeTime;
        // Each run gets an equal slice of the window. For 08:00 to 10:00 with 3 runs, t is 7200
        // and planTime is 2400 seconds.
        float planTime = t / ((float) planNum * 1.0f);
        float planVolume = cwVolume / (float) planNum;
        // mXCTime is the run length the ratio table gives for one run's volume in the current run
        // mode. It is used both as each entry's end offset and in the overlap test below.
        float mXCTime = X2SRRatio.getInstance().getTime(runMode, planVolume);
        planModels.clear();
        // spare counts how many runs take one extra tenth, so that the tenths add up to cwVolume.
        // For 1000 over 3 runs, 10000 % 3 is 1, so the first run gets 333.4 and the other two get
        // 333.3.
        int spare = (int)((cwVolume * 10)% (float)planNum);
        for (int i = 0; i < planNum; i++) {
            X2SRPlanModel model = new X2SRPlanModel();
            //开始时间是秒数，要转换成时间
            long ss = (long) (startTimeTime + i * planTime);
            long start = ss;
            // Starts are cut down to the whole minute. In the 08:00 to 10:00 example the three
            // runs start at 08:00, 08:40 and 09:20.
            long second = start % 60;
            if (second > 0) {
                start = ss - second;
            }

            // Each run ends mXCTime seconds after its start. The hour and minute split below
            // rebuilds these same start and end second counts for secToTime.
            long end = (long) (mXCTime + start);
            long sh = start / 3600 * 3600;
            long hs = (start - sh) / 60;
            long eh = end / 3600 * 3600;
            long he = (end - eh);
            long he2 = he / 60 * 60;
            String planStart = Utils.secToTime(sh + hs * 60);
            String planEnd = Utils.secToTime(eh + he2 + (he - he2));
            model.setTime(planStart);
            model.setTimeEnd(planEnd);
            if (i < spare){
                model.setMl(Float.parseFloat(Utils.keep2(((int)(cwVolume * 10 / planNum))/10f + 0.1f)));
            }else {
                model.setMl(((int)(cwVolume * 10 / planNum))/10f);
            }
            planModels.add(model);
        }

        // The list is filled before this test, so a schedule that fails it still appears in the
        // preview. With 2400-second slices, any run longer than 2340 seconds fails.
        if (mXCTime + 60 > planTime) {//单次运行时间加60秒超过计划间隔则视为重叠
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                // Closes with result code 999 rather than RESULT_OK; only originalData sets
                // RESULT_OK, after the device confirms.
                setResult(999);
                finish();
                break;
            case R.id.rl_end_time://结束时间
                if (endTime == null) {
                    endTime = new TimePickerDialog(this, false);
                }
                // The picker limit is set to 23:59 and the currently shown end time is
                // preselected. The chosen value is only written to the text view, and planOverlap
                // reads it back from there.
                endTime.setTimeIndex("23:59");
                endTime.setCurrentIndex(binding.tvEndTime.getText().toString());
                endTime.setColon(":");
                endTime.show();
                endTime.setUserCurrentItem(s -> {
                    binding.tvEndTime.setText(s);
                    if (binding.cbSwitch.isChecked()) {
                        planOverlap(binding.tvTime.getText().toString(), binding.tvEndTime.getText().toString());
                        mAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.rl_num://计划次数
                if (mDialog == null) {
                    mDialog = new CommonDialog(this);
                }

                mDialog.isNum(true);
                mDialog.setTitle(getString(R.string.x2sr_num));
                mDialog.setInputContent("");
                mDialog.setOnInputClickListener();
                mDialog.setOnCancelListener((View.OnClickListener) view -> {
                    mDialog.dismiss();
                });
                mDialog.setInputListener(content -> {
                    // Counts above 24 keep the dialog open with a message. The count is later sent
                    // as a single byte.
                    if (Integer.parseInt(content) > 24) {
                        Utils.show(getString(R.string.plans_is_24));
                        return;
                    }
                    binding.tvNum.setText(content);
                    planNum = Integer.parseInt(content);
                    if (binding.cbSwitch.isChecked()) {
                        planOverlap(binding.tvTime.getText().toString(), binding.tvEndTime.getText().toString());
                        mAdapter.notifyDataSetChanged();
                    }
                    mDialog.dismiss();
                });
                mDialog.show();
                break;
            case R.id.rl_proportion:
                if (mDialog == null) {
                    mDialog = new CommonDialog(this);
                }
                mDialog.isNum(true);
                mDialog.setTitle(getString(R.string.change_water_scale) + " (%)");
                mDialog.setInputContent("");
                mDialog.setOnInputClickListener();
                mDialog.setOnCancelListener((View.OnClickListener) view -> {
                    mDialog.dismiss();
                });
                mDialog.setInputListener(content -> {
                    if (Float.parseFloat(content) > 100) {
                        Utils.show(getString(R.string.value_is_large_then_) + 100);
                        return;
                    }
                    // Turns the percentage into a volume against container. For example, 50 with a
                    // container of 2000 gives a cwVolume of 1000, which the total field then
                    // shows.
                    cwVolume = (Float.parseFloat(content) / 100) * container;
                    binding.tvTotal.setText(Utils.keep2(cwVolume) + "");
                    binding.tvProportion.setText(content);
                    if (binding.cbSwitch.isChecked()) {
                        planOverlap(binding.tvTime.getText().toString(), binding.tvEndTime.getText().toString());
                        mAdapter.notifyDataSetChanged();
                    }
                    mDialog.dismiss();
                });
                mDialog.show();
                break;
            case R.id.rl_start_time:
                if (startTime == null) {
                    startTime = new TimePickerDialog(this, false);
                }
                // Unlike the end picker, this one preselects no current value.
                startTime.setTimeIndex("00:00");
                startTime.setColon(":");
                startTime.show();
                startTime.setUserCurrentItem(s -> {
                    binding.tvTime.setText(s);
                    if (binding.cbSwitch.isChecked()) {
                        planOverlap(binding.tvTime.getText().toString(), binding.tvEndTime.getText().toString());
                        mAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.rl_total://累计量
                if (mDialog == null) {
                    mDialog = new CommonDialog(this);
                }
                mDialog.isNum(true);
                mDialog.setTitle(getString(R.string.x2s_total_exchange) + "");
                mDialog.setInputContent("");
                mDialog.setOnInputClickListener();
                mDialog.setOnCancelListener((View.OnClickListener) view -> {
                    mDialog.dismiss();
                });
                mDialog.setInputListener(content -> {
                    // A total above the container is dropped with no message and the dialog stays
                    // open. Otherwise the percentage is recomputed, so 500 of 2000 shows 25.
                    if (Float.parseFloat(content) > container){
                        return;
                    }
                    binding.tvTotal.setText(content + "");
                    cwVolume = Float.parseFloat(content);
                    binding.tvProportion.setText(Utils.keep2(cwVolume / container * 100));
                    if (binding.cbSwitch.isChecked()) {
                        planOverlap(binding.tvTime.getText().toString(), binding.tvEndTime.getText().toString());
                        mAdapter.notifyDataSetChanged();
                    }
                    mDialog.dismiss();
                });
                mDialog.show();
                break;
            case R.id.tv_right:

                if (!isNetworkConnected()) { //检查网络设置==
                    Utils.show(getString(R.string.no_network));
                    return;
                }

                // planOverlap both checks the schedule and refreshes planModels. A false result,
                // from an end not after the start or from overlapping runs, shows the unable
                // dialog instead of sending.
                if (planOverlap(binding.tvTime.getText().toString(), binding.tvEndTime.getText().toString())) {
                    showProgressDialog(this, 0);
                    // The progress dialog is set to close after 10000 even if no reply arrives;
                    // originalData closes it as soon as a reply comes.
                    dismissDelayDialog(10000);
                    // The command carries start hour, start minute, end hour, end minute and run
                    // count as one byte each, then cwVolume through longToBytes4, sent to the
                    // device's IoT id.
                    String[] startTsplit = binding.tvTime.getText().toString().split(":");
                    String[] endTsplit = binding.tvEndTime.getText().toString().split(":");
                    //发送提交指令===
                    commParams(Utils.sendData("08", "08", 9) + Utils.bytesToHexFun2(new byte[]{
                            (byte) Integer.parseInt(startTsplit[0]),
                            (byte) Integer.parseInt(startTsplit[1]),
                            (byte) Integer.parseInt(endTsplit[0]),
                            (byte) Integer.parseInt(endTsplit[1]),
                            (byte)planNum
                    }) + Utils.longToBytes4(cwVolume), bean.getIotId());
                } else {
                    if (unableDialog == null) {
                        unableDialog = new RxDialogSure(this);
                    }
                    unableDialog.setTitle(getString(R.string.x2sr_unable));
                    unableDialog.setContent(getString(R.string.x2sr_not_unable));
                    unableDialog.show();
                    unableDialog.setSureListener(view -> {
                        unableDialog.dismiss();
                    });
                }
                break;
        }
    }

    @Override
    protected void originalData(OriginalData event) {
        dismissProgressDialog();
        byte[] bodyBytes = event.getBodyBytes();
        // The reply is handled only when its first body byte is zero. In that case a second byte
        // of 1 brings up the same unable dialog shown when planOverlap fails.
        if (bodyBytes[0] == 0) {
            if (bodyBytes[1] == 1) {
                if (unableDialog == null) {
                    unableDialog = new RxDialogSure(this);
                }
                unableDialog.setTitle(getString(R.string.x2sr_unable));
                unableDialog.setContent(getString(R.string.x2sr_not_unable));
                unableDialog.show();
                unableDialog.setSureListener(view -> {
                    unableDialog.dismiss();
                });

                return;
            }
            byte[] headBytes = event.getHeadBytes();
            // Only a reply whose header carries 0x58, together with the 0x08 code that was passed
            // to sendData, closes the screen with RESULT_OK (-1).
            if (headBytes[5] == (byte) 0x58 && headBytes[7] == 0x08) {
                setResult(-1);
                finish();
            }
        } else {
            // Any non-zero first body byte is handed to Utils.errorCode, and the screen stays
            // open.
            Utils.errorCode(bodyBytes[0]);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unChannel is called on every destroy, whether or not a command was sent.
        unChannel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x2sr_quick_plan;
    }
}
