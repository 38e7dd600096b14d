/*
 * Adds one water-change plan, or edits or deletes the plan passed in the "mode" extra, by sending
 * commands to the current device. initEvents picks the mode. With no extra, the index is 255 and
 * the time defaults to Utils.getTime1(). Otherwise the index, time and run time come from the
 * plan, and the delete link is shown. Save sends the index, hour, minute and run time, while
 * delete sends only the index. originalData returns the outcome to the caller through setResult
 * and then finishes.
 */
package com.sysato.remoteAbroad.main.change_water;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.databinding.ActivityCwAddSinglePlanBinding;
import com.sysato.remoteAbroad.dialog.TimePickerDialog;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.ChangeWaterModel;
import com.sysato.remoteAbroad.model.CommonListModel;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CWAddSinglePlanActivity extends BaseActivity<ActivityCwAddSinglePlanBinding> {

    private TimePickerDialog timeDialog;
    private CommonDialog dialog;
    /**
     * Start time as "HH:mm". It seeds the picker, but the value that is sent is read back from
     * tvTime, which the picker's callback updates together with this field.
     */
    private String period = "00:00";//开始时间
    /**
     * This value, not the text on screen, is sent and returned as the run time. It is loaded from
     * the edited plan and otherwise changed only by the input dialog.
     */
    private long workingTime = 10;//单次工作时间
    private DeviceInfoBean bean;
    /**
     * Null when adding. It decides the title, the starting values and the switch state that a
     * saved plan keeps.
     */
    private ChangeWaterModel editPlan;//修改和删除调用
    /**
     * Plan slot sent to the device: 255 for a new plan, otherwise the edited plan's index. After
     * an add, the slot is taken from the reply body instead.
     */
    private int index;//当前ID
    private CommonListDialog<CommonListModel> delDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        editPlan = (ChangeWaterModel) getIntent().getSerializableExtra("mode");
        bean = MyApplication.getInstance().getDeviceInfo();
        if(editPlan == null){
            binding.title.setTitle(getString(R.string.add_plan));
            binding.tvTime.setText(Utils.getTime1());
            index = 255;
            period = Utils.getTime1();
        }else{
            binding.title.setTitle(getString(R.string.edit_plan));
            binding.tvDelPlan.setVisibility(View.VISIBLE);
            index = editPlan.getIndex();
            workingTime = editPlan.getDuration();
            period = editPlan.getStartHour()+":"+editPlan.getStartMinute();
            binding.tvTime.setText(editPlan.getStartHour()+":"+editPlan.getStartMinute());
            binding.setWorkingTime(editPlan.getDuration()+"");
        }
        binding.rlStartTime.setOnClickListener(this);
        binding.rlWorkTime.setOnClickListener(this);
        binding.title.tvRight.setOnClickListener(this);
        binding.tvDelPlan.setOnClickListener(this);
        registerListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cw_add_single_plan;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //开始时间
            case R.id.rl_start_time:
                if (timeDialog == null) {
                    timeDialog = new TimePickerDialog(this,false);
                }
                timeDialog.setColon(":");
                if(editPlan != null){
                    timeDialog.setCurrentIndex(period);
                }else{
                    timeDialog.setCurrentIndex(period);
                }
                timeDialog.show();
                // The callback parameter shadows the field, so the field is assigned through
                // this.period.
                timeDialog.setUserCurrentItem(period -> {
                    this.period = period;
                    binding.tvTime.setText(period);
                });
                break;
            //工作时间
            case R.id.rl_work_time:
                if (dialog == null) {
                    dialog = new CommonDialog(this);
                }
                dialog.setTitle(getString(R.string.add_ml));
                dialog.show();
                dialog.setOnInputClickListener();
                dialog.isNum(true);
                dialog.setInputListener(s -> {
                    // Parsed with Long.parseLong, so the input must be a whole number. It updates
                    // both the stored value and the bound text.
                    workingTime = Long.parseLong(s);
                    binding.setWorkingTime(s);
                    dialog.dismiss();
                });
                dialog.setOnCancelListener((View.OnClickListener) v1 -> dialog.dismiss());
                break;
            case R.id.tv_right:
                // Without a connection the save sends nothing and only shows a toast.
                if (!isNetworkConnected()) {
                    Utils.show(getString(R.string.no_network));
                    return;
                }
                String time = binding.tvTime.getText().toString();//时间
                String[] split = time.split(":");
                int hour = Integer.parseInt(split[0]);
                int minute = Integer.parseInt(split[1]);
                // The payload is the index, hour and minute as one byte each, then workingTime
                // through intToBytes2. For example, a new plan at 07:05 carries the bytes 255, 7,
                // 5, because the cast keeps 255 as its low byte.
                String sendData = Utils.sendData("09", "06", 7)
                        + Utils.bytesToHexFun2(new byte[]{(byte) index, (byte) hour, (byte) minute})
                        + Utils.bytesToHexFun2(Utils.intToBytes2(workingTime))
                        ;
                commParams(sendData, bean.getIotId());
                break;
            case R.id.tv_del_plan:
                List<CommonListModel> data = new ArrayList<>();
                CommonListModel model = new CommonListModel(1, getString(R.string.delete));
                data.add(model);

                // The dialog is built once, with red row text. Its single row is set again each
                // time it opens.
                if (delDialog == null) {
                    delDialog = new CommonListDialog<CommonListModel>(this) {

                        @Override
                        public void getData(ViewHolder holder, Object obj) {
                            TextView view = (TextView) holder.getView(R.id.tv_content);
                            view.setText(((CommonListModel) obj).str);
                            view.setTextColor(CWAddSinglePlanActivity.this.getResources().getColor(R.color.color_FF5753));
                        }
                    };
                }
                delDialog.setTitle(getString(R.string.wc_del_plan));
                delDialog.show();
                delDialog.setData(data);
                // Any row sends the delete, since the list holds only the delete row. The frame
                // carries just the current index.
                delDialog.setOnItem(i -> {
                    String sendData1 = Utils.sendData("09", "08", 1,
                            Utils.bytesToHexFun2(new byte[]{(byte) index}));//id
                    commParams(sendData1, bean.getIotId());
                });
                break;
        }
    }

    @Override
    protected void originalData(OriginalData originalData) {
        // Cleared first for every reply, matched or not.
        dismissProgressDialog();
        byte[] bodyBytes = originalData.getBodyBytes();
        byte[] headBytes = originalData.getHeadBytes();
        // Add and edit share this reply. The plan is rebuilt from tvTime and workingTime,
        // zero-padded (7 becomes "07"). Its index is taken from body byte 2, so a new plan gets
        // the slot the device reports.
        if (headBytes[5] == (byte) 0x59 && headBytes[7] == (byte) 0x06) {//添加回复
            Utils.show(getString(R.string.add_success));
            String time = binding.tvTime.getText().toString();//时间
            String[] split = time.split(":");
            int hour = Integer.parseInt(split[0]);
            int minute = Integer.parseInt(split[1]);
            ChangeWaterModel mode = new ChangeWaterModel();
            // A new plan is reported as switched on, while an edited plan keeps its earlier switch
            // state.
            if(editPlan == null){
                mode.setSwitch(true);
            }else{
                mode.setSwitch(editPlan.isSwitch());
            }
            mode.setIndex(bodyBytes[2]);
            mode.setStartMinute(minute < 10 ? "0"+minute:minute+"");
            mode.setStartHour(hour < 10 ? "0"+hour:hour+"");
            mode.setDuration(workingTime);
            Intent intent = new Intent();
            // After an add or edit, callers get "edit" and the plan under "model". After a delete,
            // they get only "planIndex".
            intent.putExtra("edit", true);
            intent.putExtra("model", mode);
            setResult(RESULT_OK, intent);
            finish();
        } else if(headBytes[5] == (byte) 0x59 && headBytes[7] == (byte) 0x08){//删除回复
            Utils.show(getString(R.string.remove_success));
            Intent intent = new Intent();
            // The removed plan's index comes from body byte 2 of the reply, not from the local
            // index field.
            intent.putExtra("planIndex", (int) bodyBytes[2]);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unChannel();
    }
}
