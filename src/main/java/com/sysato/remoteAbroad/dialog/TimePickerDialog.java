/*
 * Bottom-anchored dialog with two non-cyclic wheels that reports a chosen time through
 * OnCurrentItemListener when Done is pressed. The constructor runs initView, initEvent and
 * initData in turn, so the wheel lists exist before any public setter is called. With flag true
 * the wheels come from two string-array resources and the result is a "start~end" range whose
 * second wheel cannot sit at a lower index than the first. With flag false they hold zero-padded
 * hours 00–23 and minutes 00–59 and the result is one "HH:mm" string. The selection listeners
 * write time1 and time2, which the submit handler reads, falling back to currentTime or singleTime
 * when a wheel was never moved.
 */
package com.sysato.remoteAbroad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.ItemTimePrickerBinding;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 时间选择器 Dialog
 */

public class TimePickerDialog extends Dialog {

    private Context mContext;
    private Button btnCancel;
    private Button btnSubmit;

    /**
     * Feeds options1; in single-time mode it holds the hours, and timeList below holds the
     * minutes.
     */
    private List<String> minList;
    private List<String> timeList;
    /**
     * Last value picked on each wheel; an empty string means the wheel was never moved or set, so
     * submit substitutes a fallback.
     */
    private String time1 = "";
    private String time2 = "";
    private String singleTime = "";
    private String endTime = "";
    private ItemTimePrickerBinding binding;
    /**
     * Index in minList of the hour given to setTimeIndex; it is the lower hour bound, but it is
     * applied only when endIndex is set, and it defaults to 0.
     */
    private int singleIndex;
    /**
     * -1 means no upper hour bound, and the options1 listener then skips all clamping.
     */
    private int endIndex = -1;
    private boolean isQuickEnd;
    /**
     * Compared as a string against the picked "HH:mm" when isQuickStart or isQuickEnd is set.
     */
    public String tempTime;

    /**
     * True selects range mode (resource arrays, "start~end" result); false selects single "HH:mm"
     * mode.
     */
    private boolean flag;
    private String currentTime;
    private OnCurrentItemListener userCurrentItem;
    private boolean isQuickStart;

    public TimePickerDialog(Context context, boolean flag) {
        super(context, R.style.CustomDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.item_time_pricker,null,false);
        setContentView(binding.getRoot());
        this.mContext = context;
        this.flag = flag;

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();       //获得窗口属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);                      //设置窗口显示位置，默认是居中的
        window.setAttributes(lp);                               //设置属性

        initView();
    }

    private void initView(){
        Window mWindow = TimePickerDialog.this.getWindow();
        View mView = mWindow.findViewById(R.id.rv_topbar);
        mView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        btnCancel =  findViewById(R.id.btnCancel);
        btnSubmit =  findViewById(R.id.btnSubmit);

        initEvent();
    }

    private void initEvent() {
        btnCancel.setText(mContext.getString(R.string.cancel));  //取消按钮文字
        btnCancel.setAllCaps(false);
        btnCancel.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF)); //取消按钮文字颜色
        btnSubmit.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF)); //完成按钮文字颜色
        btnSubmit.setText(mContext.getString(R.string.done));  //完成按钮文字
        btnSubmit.setAllCaps(false);
        btnSubmit.setOnClickListener(view -> {
            if (userCurrentItem != null) {
                if (flag) {
                    // In range mode an untouched start becomes "00:00", and an untouched end takes
                    // timeList at options1's current index, the same pairing the options1 listener
                    // applies.
                    userCurrentItem.time((TextUtils.isEmpty(time1) ? "00:00" : time1) + "~" + (TextUtils.isEmpty(time2) ? timeList.get(binding.options1.getCurrentItem()) : time2));
                } else {
                    if (currentTime != null) {
                        if (isQuickStart) {
                            // Zero-padded "HH:mm" strings compare in time order, e.g. "09:30" vs
                            // "10:00" is negative. A tempTime earlier than the pick shows the
                            // toast, and the return keeps the dialog open. setTempTime must have
                            // been called or compareTo throws NullPointerException.
                            if (tempTime.compareTo(time1 + ":" + time2) < 0){
                                Utils.show(mContext.getString(R.string.endtime_lessthan_starttime));
                                return;
                            }
                            userCurrentItem.time((TextUtils.isEmpty(time1) ? singleTime.split(":")[0] : time1) + ":" + (TextUtils.isEmpty(time2) ? "00" : time2));

                        }else if (isQuickEnd){
                            // Mirror of the start check: a pick earlier than tempTime is rejected
                            // and the dialog stays open.
                            if (tempTime.compareTo(time1 + ":" + time2) > 0){
                                Utils.show(mContext.getString(R.string.starttime_lessthan_endtime));
                                return;
                            }
                            userCurrentItem.time((TextUtils.isEmpty(time1) ? singleTime.split(":")[0] : time1) + ":" + (TextUtils.isEmpty(time2) ? "00" : time2));
                        }else{
                            // In neither quick mode, untouched wheels fall back to the parts of
                            // currentTime, e.g. "14:05" gives "14" and "05".
                            userCurrentItem.time((TextUtils.isEmpty(time1) ? currentTime.split(":")[0] : time1) + ":" + (TextUtils.isEmpty(time2) ? currentTime.split(":")[1] : time2));

                        }

                    }else {
                        // Without setCurrentIndex, the hour falls back to the hour of singleTime
                        // and the minutes to "00".
                        userCurrentItem.time((TextUtils.isEmpty(time1) ? singleTime.split(":")[0] : time1) + ":" + (TextUtils.isEmpty(time2) ? "00" : time2));
                    }

                }
            }
            // Reached whether or not a listener is set; only the two validation returns skip the
            // dismissal.
            TimePickerDialog.this.dismiss();
        });
        initData();
    }

    private void initData() {
        if (flag) {
            // timeList must be at least as long as minList, since the options1 listener reads
            // timeList with options1's index.
            minList = Arrays.asList(mContext.getResources().getStringArray(R.array.time));
            timeList = Arrays.asList(mContext.getResources().getStringArray(R.array.time2));
            binding.options1.setAdapter(new ArrayWheelAdapter(minList));//设置显示数据
            binding.options2.setAdapter(new ArrayWheelAdapter(timeList));//设置显示数据
            binding.options1.setCurrentItem(0);//初始化时显示的数据

        } else {
            minList = new ArrayList<>();
            // Two-digit padding lets these entries match the "HH" and "mm" parts handed to the
            // setters and keeps string comparison in time order.
            for (int i=0;i<24;i++){
                if (i < 10){
                    minList.add("0" + i);
                }else {
                    minList.add(i + "");
                }
            }
            timeList = new ArrayList<>();
            for (int i=0;i<60;i++){
                if (i < 10){
                    timeList.add("0" + i);
                }else {
                    timeList.add(i + "");
                }
            }
            binding.options1.setAdapter(new ArrayWheelAdapter(minList));//设置显示数据
            binding.options2.setAdapter(new ArrayWheelAdapter(timeList));//设置显示数据
            binding.options1.setCurrentItem(0);//初始化时显示的数据

        }
        //选项1
        binding.options1.setOnItemSelectedListener(index -> {
            if (flag) {
                // Range mode: moving the start wheel drags the end wheel to the same index.
                binding.options1.setCurrentItem(index);
                binding.options2.setCurrentItem(index);
                time1 = minList.get(index);
                time2 = timeList.get(index);
            } else {
                // Clamp example: setTimeIndex("08:30") and setEndTime("18:00") give singleIndex 8
                // and endIndex 18. Scrolling to 20 snaps back to 18, scrolling to 5 snaps up to 8,
                // and 12 stays as "12".
                if (endIndex != -1) {
                    if (index >= endIndex) {
                        time1 = minList.get(endIndex);
                        binding.options1.setCurrentItem(endIndex);
                    } else {
                        if (singleIndex <= index) {
                            time1 = minList.get(index);
                        } else {
                            binding.options1.setCurrentItem(singleIndex);
                            time1 = minList.get(singleIndex);
                        }
                    }
                } else {
                    binding.options1.setCurrentItem(index);
                    time1 = minList.get(index);

                }
            }
        });
        binding.options1.setCyclic(false);//不开启循环
        //选项2
        binding.options2.setCyclic(false);//不开启循环
        binding.options2.setCurrentItem(0);//初始化时显示的数据
        binding.options2.setOnItemSelectedListener(index -> {
            if (flag) {
                // The end wheel may not go below the start wheel's index; a lower pick is snapped
                // back to it.
                if (binding.options1.getCurrentItem() <= index) {
                    time2 = timeList.get(index);
                } else {
                    binding.options2.setCurrentItem(binding.options1.getCurrentItem());
                    time2 = timeList.get(binding.options1.getCurrentItem());
                }
            } else {
                // Minutes are unconstrained in single-time mode.
                time2 = timeList.get(index);
            }

        });

        btnCancel.setOnClickListener(view -> TimePickerDialog.this.dismiss());
    }

    //冒号
    public void setColon(String colon) {
        binding.tvColon.setText(colon);
    }
    //冒号
    public void setColon(int colon) {
        // TextView.setText(int) treats the argument as a string resource id, not as a number to
        // show.
        binding.tvColon.setText(colon);
    }

    //不可选时间
    public void setTimeIndex(String item1) {
        // The string must have its hour before a colon; if no minList entry matches, singleIndex
        // keeps its previous value. The stored string also supplies the hour fallback at submit.
        this.singleTime =  item1;
        if (minList != null) {
            for (int i = 0; i < minList.size(); i++) {
                if (this.singleTime.split(":")[0].equals(minList.get(i))) {
                    this.singleIndex = i;
                }
            }
        }
    }
    //结束时间
    public void setEndTime(String endTime) {
        // Same matching as setTimeIndex, but it sets the upper bound, which also turns on the
        // lower-bound clamp.
        this.endTime = endTime;
        if (minList != null) {
            for (int i = 0; i < minList.size(); i++) {
                if (this.endTime.split(":")[0].equals(minList.get(i))) {
                    this.endIndex = i;
                }
            }
        }
    }
    //设置当前时间
    public void setCurrentIndex(String currentTime) {
        this.currentTime = currentTime;
        // Must be "HH:mm" with a colon, or current[1] throws ArrayIndexOutOfBoundsException.
        // Storing currentTime also routes submit through the quick-mode checks and the currentTime
        // fallbacks.
        String[] current = currentTime.split(":");
        for(int i=0;i<minList.size();i++){
            if( minList.get(i).equals(current[0])){
                binding.options1.setCurrentItem(i);//初始化时显示的数据
                time1 = minList.get(i);
            }
        }

        for(int i=0;i<timeList.size();i++){
            if(timeList.get(i).equals(current[1])){
                binding.options2.setCurrentItem(i);//初始化时显示的数据
                time2 = timeList.get(i);
            }
        }

    }

    public void setUserCurrentItem(OnCurrentItemListener userCurrentItem) {
        this.userCurrentItem = userCurrentItem;
    }

    /**
     * Unlike setCurrentIndex, this leaves currentTime untouched, so submit still uses the
     * singleTime fallbacks and skips the quick-mode checks. Values with no match leave their wheel
     * and field unchanged.
     */
    public void setPeriod(String period1, String period2) {
        // Both time1 and time2 are recorded here, so submit returns the time shown on the wheels.
        for(int i=0;i<minList.size();i++){
            if( minList.get(i).equals(period1)){
                binding.options1.setCurrentItem(i);//初始化时显示的数据
                time1 = minList.get(i);
            }
        }

        for(int i=0;i<timeList.size();i++){
            if(timeList.get(i).equals(period2)){
                binding.options2.setCurrentItem(i);//初始化时显示的数据
                time2 = timeList.get(i);
            }
        }
    }

    /**
     * Checked before isQuickEnd at submit, and only when currentTime is set.
     */
    public void setCWQuick(boolean isQuickStart) {
        this.isQuickStart = isQuickStart;
    }

    public void setCWQuickEnd(boolean isQuickEnd) {
        this.isQuickEnd = isQuickEnd;
    }

    public void setTempTime(String tempTime) {
        this.tempTime = tempTime;
    }

    public interface OnCurrentItemListener{
        void time(String time);
    }
}
