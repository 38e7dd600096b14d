/*
 * Lets the user add a new entry, made of a start time and an amount in ml, to a plan window, or
 * edit an existing one, then sends it to the device and waits for the reply. Intent extras choose
 * the mode: planIndex -1 means add, and any other value edits the entry passed as planSub. The
 * picked time is kept in period and must fall inside the startEnd window before anything is sent.
 * The frame goes through the UDPServer singleton when isUdp is set, otherwise through commParams,
 * and originalData closes the screen with RESULT_OK when the reply's first body byte is zero.
 */
package com.sysato.remoteAbroad.main.plan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityAddSingleBinding;
import com.sysato.remoteAbroad.dialog.TimePickerDialog;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.model.StartEndTime;
import com.sysato.remoteAbroad.model.SubPlan;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddSingleActivity extends BaseActivity<ActivityAddSingleBinding> implements UDPServer.OriginalDataListener {
    /**
     * -1 marks add mode; any other value is the position of the edited entry and is sent as its
     * own byte in the edit frame.
     */
    private int planIndex = -1;
    private DeviceInfoBean bean;
    /**
     * Holds the picked time as HH:mm, and is the value checked by isEffectiveDate on save.
     */
    private String period = "00:00";
    private UDPServer udpServer;
    private SubPlan.SubPlanData editPlan;
    /**
     * Time window of the plan group; it also carries the index and group index written into every
     * frame.
     */
    private StartEndTime startEnd;
    private TimePickerDialog timeDialog;
    /**
     * Amount-input dialog, created once and reused; the warning dialog on save is a separate local
     * instance.
     */
    private CommonDialog dialog;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initEvents in turn calls initData, so listeners and extras are both ready once onCreate
        // returns.
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.rlStartTime.setOnClickListener(this);
        binding.rlAdd.setOnClickListener(this);
        binding.title.tvRight.setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        startEnd = (StartEndTime) getIntent().getSerializableExtra("startEnd");
        bean = MyApplication.getInstance().getDeviceInfo();
        planIndex = getIntent().getIntExtra("planIndex", -1);
        // In add mode a fresh SubPlanData gets the displayed time so the picker opens on it.
        if (planIndex == -1) {
            editPlan = new SubPlan.SubPlanData();
            binding.title.setTitle(getString(R.string.add_plan));
            binding.setTime(Utils.getTime1());
            editPlan.setStartTime(Utils.getTime1());
        } else {
            binding.title.setTitle(getString(R.string.edit_plan));
            editPlan = (SubPlan.SubPlanData) getIntent().getSerializableExtra("planSub");
            // A missing planSub leaves the amount and time unset in edit mode.
            if (editPlan != null) {
                binding.setAdd(editPlan.getTitration() + "");
                binding.setTime(editPlan.getStartTime());
            }
        }
        // period starts at the time shown: the phone's clock when adding, the entry's time when
        // editing.
        period = binding.getTime();
        // Replies arrive through originalData either way: as the UDPServer listener, or through
        // the base class's registerListener path.
        if (isUdp) {
            udpServer = UDPServer.getInstance();
            udpServer.setOriginalData(this);
        } else {
            registerListener();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_start_time:
                // The picker is built once; its current item and its start and end bounds are
                // reset before every show.
                if (timeDialog == null) {
                    timeDialog = new TimePickerDialog(this, false);
                }
                timeDialog.setColon(":");
                if (editPlan != null) {
                    timeDialog.setCurrentIndex(editPlan.getStartTime());
                }
                timeDialog.setTimeIndex(startEnd.getStartTime());
                timeDialog.setEndTime(startEnd.getEndTime());
                timeDialog.show();
                // A picked value updates both the label and period, so the next save checks the
                // new time.
                timeDialog.setUserCurrentItem(str -> {
                    binding.setTime(str);
                    period = str;
                });
                break;
            case R.id.tv_right:
                // A zero or negative amount is refused before the time window is checked.
                if (Float.parseFloat(binding.tvMl.getText().toString()) <= 0) {
                    Utils.show(getString(R.string.value));
                    return;
                }
                if (isEffectiveDate(period, startEnd.getStartTime(), startEnd.getEndTime())) {
                    showProgressDialog(this, 0);
                    // The progress dialog closes itself after 2000 ms, which also covers error
                    // replies that return before dismissing it.
                    dismissDelayDialog(2000);
                    String bytes;
                    // X1PRO_T models, either product key, use the 06 prefix; every other model
                    // uses 01.
                    if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) ||
                            bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
                        bytes = "06";
                    } else {
                        bytes = "01";
                    }
                    String str;
                    if (planIndex == -1) {
                        // Add frame, command 0f: the length 8 equals index (1) + group index (1) +
                        // hour and minute (2) + amount (4). For 08:30 the time bytes are 8 and 30.
                        str = Utils.sendData(bytes, "0f", 8,
                                Utils.bytesToHexFun2(new byte[]{(byte) startEnd.getIndex()}),
                                Utils.bytesToHexFun2(new byte[]{(byte) startEnd.getGroupIndex()})) +
                                Utils.bytesToHexFun2(new byte[]{(byte) Integer.parseInt(binding.tvTime.getText().toString().split(":")[0]),
                                        (byte) Integer.parseInt(binding.tvTime.getText().toString().split(":")[1])}) +
                                Utils.longToBytes4(Float.parseFloat(binding.tvMl.getText().toString()));
                    } else {
                        // Edit frame, command 10: the same fields with the planIndex byte inserted
                        // after the group index, so the length becomes 9.
                        str = Utils.sendData(bytes, "10", 9,
                                Utils.bytesToHexFun2(new byte[]{(byte) startEnd.getIndex()}),
                                Utils.bytesToHexFun2(new byte[]{(byte) startEnd.getGroupIndex()})) +
                                Utils.bytesToHexFun2(new byte[]{(byte) planIndex}) +
                                Utils.bytesToHexFun2(new byte[]{(byte) Integer.parseInt(binding.tvTime.getText().toString().split(":")[0]),
                                        (byte) Integer.parseInt(binding.tvTime.getText().toString().split(":")[1])}) +
                                Utils.longToBytes4(Float.parseFloat(binding.tvMl.getText().toString()));
                    }
                    if (isUdp) {
                        udpServer.btEncrypt(str);
                    } else {
                        commParams(str, bean.getIotId());
                    }
                } else {
                    // Shown when the time falls outside the window; its only button just closes
                    // it.
                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setTitle(getString(R.string.not_save_plan));
                    dialog.setInputVis(View.GONE);
                    dialog.setContent(getString(R.string.be_plan_group));
                    dialog.setContentVis(View.VISIBLE);
                    dialog.setCancelVis(View.GONE);
                    dialog.setOnClickListener(v1 -> dialog.dismiss());
                    dialog.show();
                }
                break;
            case R.id.rl_add:
                if (dialog == null) {
                    dialog = new CommonDialog(this);
                }
                dialog.setTitle(getString(R.string.add_ml));
                dialog.show();
                // The input is set to numbers only, and a null result leaves the current amount
                // unchanged.
                dialog.setOnInputClickListener();
                dialog.isNum(true);
                dialog.setInputListener(text -> {
                    if (text != null) {
                        binding.setAdd(text);
                    }
                    dialog.dismiss();
                });
                dialog.setOnCancelListener((View.OnClickListener) v1 -> dialog.dismiss());
                break;

        }
    }

    @Override
    public void originalData(OriginalData originalData) {
        // Only replies with head byte 5 equal to 0x51 or 0x56 and head byte 7 equal to 0x0f or
        // 0x10 are handled; all other frames just close the progress dialog.
        if ((originalData.getHeadBytes()[5] == (byte) 0x51 || originalData.getHeadBytes()[5] == (byte) 0x56) &&
                (originalData.getHeadBytes()[7] == (byte) 0x0f || originalData.getHeadBytes()[7] == (byte) 0x10)) {
            byte[] bodyValue = originalData.getBodyBytes();
            // Body byte 0 is the status: zero finishes the screen, any other value goes to
            // Utils.errorCode.
            if (bodyValue[0] == 0) {
                Utils.show(getString(R.string.add_success));
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                Utils.errorCode(bodyValue[0]);
                return;
            }
        }
        dismissProgressDialog();
    }

    /**
     * Compares times of day parsed as HH:mm. The ends count as inside and anything strictly
     * between them does too, so with a window of 08:00 to 20:00, 20:00 passes and 07:59 fails.
     * When the end is earlier than the start, only the two end times pass. A parse failure returns
     * false.
     */
    private boolean isEffectiveDate(String nowTime, String startTime, String endTime) {

        try {
            SimpleDateFormat parser = new SimpleDateFormat("HH:mm");

            Date now = parser.parse(nowTime);

            Date start = parser.parse(startTime);

            Date end = parser.parse(endTime);
            if (now.getTime() == start.getTime() || now.getTime() == end.getTime()) {
                return true;
            }
            //设置当前时间
            Calendar date = Calendar.getInstance();
            date.setTime(now);

            //设置开始时间

            Calendar begin = Calendar.getInstance();

            begin.setTime(start);

            //设置结束时间

            Calendar last = Calendar.getInstance();

            last.setTime(end);

            //处于开始时间之后，和结束时间之前的判断

            if (date.after(begin) && date.before(last)) {

                return true;

            } else {

                return false;

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The base class's unChannel runs after the activity's own teardown.
        unChannel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_single;
    }
}
