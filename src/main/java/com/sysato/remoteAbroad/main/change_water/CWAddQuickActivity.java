/*
 * Lets the user generate a run of evenly spaced water-change plans between a start and an end time
 * and send them to the device in one command. The picker and input dialogs write into the start,
 * end, interval and single-run text views, and those views are the only state. The preview, the
 * save button and the checks in setTime all read their values back from those views. Turning the
 * switch on builds a preview list from the current values. The title's right button checks the
 * times, shows a progress dialog and sends one frame to the device's IoT id, and originalData
 * closes the screen with RESULT_OK when the matching reply arrives.
 */
package com.sysato.remoteAbroad.main.change_water;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityCwAddQuickBinding;
import com.sysato.remoteAbroad.dialog.TimePickerDialog;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.ChangeWaterModel;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CWAddQuickActivity extends BaseActivity<ActivityCwAddQuickBinding> implements CompoundButton.OnCheckedChangeListener {

    /**
     * Each picker is created on first tap and reused afterwards. Each opening is given the other
     * picker's time through setTempTime, and the chosen value is written straight into the
     * matching text view.
     */
    private TimePickerDialog startTime,endTime;
    /**
     * Current device, taken from the application singleton and used only for its IoT id as the
     * target of commParams.
     */
    private DeviceInfoBean bean;
    private CommonDialog dialog;
    private RxDialogSure dialogHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.quick_add));
        bean = MyApplication.getInstance().getDeviceInfo();
        // The help dialog appears while the stored flag is true. Confirming it clears the flag, so
        // it is not shown on later visits.
        if(PreferenceUtils.getInstance(this).getCWHelp()){
            dialogHelp = new RxDialogSure(this);
            dialogHelp.show();
            dialogHelp.setContent(getString(R.string.wc_after_plans));
            dialogHelp.setSureListener(v -> {
                PreferenceUtils.getInstance(this).setCWHelp(false);
                dialogHelp.dismiss();
            });
        }
        binding.title.tvRight.setOnClickListener(this);
        binding.rlStartTime.setOnClickListener(this);
        binding.rlEndTime.setOnClickListener(this);
        binding.rlInterval.setOnClickListener(this);
        binding.rlSingle.setOnClickListener(this);
        binding.cbSwitch.setOnCheckedChangeListener(this);
        registerListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cw_add_quick;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.rl_start_time://开始时间

                if (startTime == null) {
                    startTime = new TimePickerDialog(this,false);
                }
                startTime.setColon(":");
                startTime.setCWQuick(true);
                // The wheel starts at the start time now on screen, and setTempTime receives the
                // end time now on screen.
                startTime.setCurrentIndex(binding.tvTime.getText().toString());
                startTime.setTempTime(binding.tvEndTime.getText().toString());
                startTime.show();
                // The chosen time is kept only as text in tvTime, and both the save step and
                // preview read it from there.
                startTime.setUserCurrentItem(s -> binding.tvTime.setText(s));
                break;
            case R.id.rl_end_time://结束时间
                if (endTime == null) {
                    endTime = new TimePickerDialog(this,false);
                }
                endTime.setColon(":");
                endTime.setCWQuickEnd(true);
                endTime.setCurrentIndex(binding.tvEndTime.getText().toString());
                endTime.setTempTime(binding.tvTime.getText().toString());
                endTime.show();
                endTime.setUserCurrentItem(s -> binding.tvEndTime.setText(s));

                break;
            case R.id.rl_interval://换水间隔
                setTime(0);
                break;
            case R.id.rl_single://单次工作时间
                setTime(1);
                break;
            case R.id.tv_right:

                // Plain string comparison orders the times correctly only for zero-padded "HH:mm"
                // text. For example, "09:30" sorts before "10:00", but "9:30" would sort after it.
                // Equal times are rejected too.
                if(binding.tvTime.getText().toString().compareTo(binding.tvEndTime.getText().toString())>=0){
                    Utils.show(getString(R.string.starttime_lessthan_endtime));
                    return;
                }
                // originalData dismisses this dialog when a reply arrives, and
                // dismissDelayDialog(5000) covers the case where none comes.
                showProgressDialog(this,0);
                dismissDelayDialog(5000);
                // Hours and minutes are sent as one byte each, parsed from the text, so both parts
                // must be whole numbers.
                String[] start = binding.tvTime.getText().toString().split(":");
                String[] end = binding.tvEndTime.getText().toString().split(":");
                // The payload order is start hour, start minute, end hour, end minute, then the
                // interval converted from minutes to seconds (30 becomes 1800), then the single
                // run time, which is already in seconds.
                commParams(Utils.sendData("09", "07", 12)
                        + Utils.bytesToHexFun2(new byte[]{(byte) Integer.parseInt(start[0]),(byte) Integer.parseInt(start[1])})
                        + Utils.bytesToHexFun2(new byte[]{(byte) Integer.parseInt(end[0]),(byte) Integer.parseInt(end[1])})
                        + Utils.bytesToHexFun2(Utils.intToBytes2(Integer.parseInt(binding.tvInterval.getText().toString())*60))
                        + Utils.bytesToHexFun2(Utils.intToBytes2(Integer.parseInt(binding.tvWorkTime.getText().toString())))
                        , bean.getIotId());
                break;
        }
    }


    /**
     * 设置数据
     * @param type 0-间隔 1-单次工作
     */
    private void setTime(int type) {
        // One CommonDialog serves both fields. The title, the cleared input and the listener are
        // set again on every call, and the type captured by the listener decides which field is
        // updated.
        if (dialog == null) {
            dialog = new CommonDialog(this);
        }
        if(type == 0){
            dialog.setTitle(getString(R.string.wc_interval)+" (min)");
        }else if(type == 1){
            dialog.setTitle(getString(R.string.wc_single_work) + " (s)");
        }

        dialog.setInputContent("");
        dialog.show();
        dialog.setOnInputClickListener();
        dialog.isNum(true);
        dialog.setInputListener(s -> {
            if(type == 0){//间隔
                // Both branches enforce the same rule: the single run in seconds must not exceed
                // the interval in minutes × 60. For example, an interval of 2 min allows at most
                // 120 s, so a run of 150 s is rejected with a toast.
                float interval = Float.parseFloat(s)*60;//换水间隔 min
                float single = Float.parseFloat(binding.tvWorkTime.getText().toString());//单次工作时间
                if (single>interval){
                    Utils.show(getString(R.string.single_work_time));
                    return;
                }
                binding.tvInterval.setText(s);
            }else if(type == 1){//单次工作时间
                float interval = Float.parseFloat(binding.tvInterval.getText().toString())*60;//换水间隔
                float single = Float.parseFloat(s);//单次工作时间
                if (single>interval){
                    Utils.show(getString(R.string.single_work_time));
                    return;
                }
                binding.tvWorkTime.setText(s);
            }
            // Reached only when the value passes the check. A rejected entry returns early and
            // leaves the dialog open for another try.
            dialog.dismiss();
        });
        dialog.setOnCancelListener((View.OnClickListener) v -> dialog.dismiss());
    }

    /**
     * Builds the preview from the text views: one entry at the start time, then one entry per full
     * interval that fits before the end time. For example, 08:00 to 12:00 every 90 min gives diff
     * 240 and 240 / 90 = 2 more entries, so the list is 08:00, 09:30, 11:00. Integer division
     * drops the leftover minutes.
     */
    private List<ChangeWaterModel> preview() {

        List<ChangeWaterModel> planMode = new ArrayList<>();

        String start =  binding.tvTime.getText().toString();
        String[] startArr = start.split(":");
        // Times become minutes since midnight, so 08:30 becomes 510.
        long startTime = Long.parseLong(startArr[0]) * 60 + Long.parseLong(startArr[1]);
        String end =  binding.tvEndTime.getText().toString();
        String[] endArr = end.split(":");
        long endTime = Long.parseLong(endArr[0]) * 60 + Long.parseLong(endArr[1]);
        long diff = endTime - startTime;//之间差多少分钟
        long minute = 60;//每小时分钟数

        // The interval must be a positive whole number, because it is parsed with Integer.parseInt
        // and used as the divisor below.
        int interval = Integer.parseInt(binding.tvInterval.getText().toString());//换水间隔 min

        long wcCount = diff / interval;//换num次水

        // Caps the extra entries at 23, so the list holds at most 24 plans including the first
        // one.
        if(wcCount >23){
            wcCount = 23;
        }

        ChangeWaterModel model1 = new ChangeWaterModel();
        model1.setSwitch(true);
        // The first entry keeps the start hour and minute text as shown, while later entries are
        // rebuilt from the minute count and zero-padded.
        model1.setStartHour(startArr[0]);
        model1.setStartMinute(startArr[1]);
        model1.setDuration(Long.parseLong(binding.tvWorkTime.getText().toString()));

        planMode.add(model1);

        for (int i=0;i<wcCount;i++){
            ChangeWaterModel model = new ChangeWaterModel();
            //总时间
            int add = i+1;
            // For example, with start 510 (08:30), interval 45 and i = 1, costTime is 2 × 45 + 510
            // = 600, which gives hour 10 and minute 0, shown as "10" and "00".
            long costTime = add * interval + startTime;

            //时间
            model.setSwitch(true);
            long costHour = costTime/minute;
            model.setStartHour(costHour < 10 ? "0"+costHour : ""+costHour);

            long costMinute = costTime % minute;

            model.setStartMinute(costMinute < 10 ? "0"+costMinute : ""+costMinute);

            model.setDuration(Long.parseLong(binding.tvWorkTime.getText().toString()));

            planMode.add(model);

        }

        return planMode;
    }

    private List<ChangeWaterModel> preview(int interval, float time,int num) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date currentTime = null;
        int addTime = num*60*1000;//milliseconds(单位min)
        try{
            long temp = currentTime.getTime()+addTime;
            Date resultDate =new Date(temp);
            List<ChangeWaterModel> models = new ArrayList<>();
            String re = formatter.format(resultDate);
            Date parseTime = formatter.parse(re);
            for(int i =1;i<interval;i++){
                ChangeWaterModel model2 = new ChangeWaterModel();
                models.add(model2);
            }

            return models;
        }catch (ParseException e){
            e.printStackTrace();
        }
        return null;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
        // The preview is computed once, when the switch turns on. Values edited while it stays on
        // are not shown until it is toggled again.
        if (b){
            binding.tvPlanCount.setVisibility(View.VISIBLE);
            binding.lvPlanPreview.setVisibility(View.VISIBLE);

            List<ChangeWaterModel> planMode = preview();

            int total = planMode.size();

            // The total includes the first entry at the start time.
            binding.tvPlanCount.setText(String.format(getString(R.string.kh_plan_total),total));

            // A new adapter is created on every toggle. Each row shows the start as HH:mm and the
            // run time in seconds.
            binding.lvPlanPreview.setAdapter(new CommonAdapter<ChangeWaterModel>(this,planMode,R.layout.item_cw_plan_list) {
                @Override
                public void setData(ViewHolder holder, Object obj) {
                    ChangeWaterModel model = (ChangeWaterModel) obj;
                    holder.setText(R.id.tv_time,model.getStartHour()+":"+model.getStartMinute());
                    holder.setText(R.id.tv_s,model.getDuration()+"s");
                }
            });
        }else {
            binding.tvPlanCount.setVisibility(View.GONE);
            binding.lvPlanPreview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void originalData(OriginalData originalData) {
        byte[] headBytes = originalData.getHeadBytes();
        // Only a reply with these values at head bytes 5 and 7 closes the screen with RESULT_OK.
        // Any other frame just clears the progress dialog below.
        if (headBytes[5] == (byte) 0x59 && headBytes[7] == (byte) 0x07){//添加回复
            Utils.show(getString(R.string.add_success));
            setResult(RESULT_OK);
            finish();
        }
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registerListener call in initEvents.
        unChannel();
    }
}
