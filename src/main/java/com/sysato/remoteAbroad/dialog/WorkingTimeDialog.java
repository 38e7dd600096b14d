/*
 * Bottom-anchored dialog with three non-cyclic wheels for hours 0–23, minutes 0–59 and seconds
 * 0–59, used to enter a duration. The constructor builds the lists and adapters in initEvent.
 * onClick serves both Cancel and Done, and Done reads the wheels' current positions directly
 * instead of tracking selections in fields. setPause only swaps the title and description texts,
 * and setResultListener supplies the callback that receives the three values as strings.
 */
package com.sysato.remoteAbroad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.DialogPickerTimeBinding;

import java.util.ArrayList;
import java.util.List;

public class WorkingTimeDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private DialogPickerTimeBinding binding;

    /**
     * Entries are unpadded numbers such as "5", not "05", which is why the zero check compares
     * against "0".
     */
    private List<String> hour;
    private List<String> minute;
    private List<String> second;
    /**
     * Read only inside setPause.
     */
    private boolean isPause;

    private OnSelectedResultListener resultListener;

    public WorkingTimeDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.dialog_picker_time,null,false);
        setContentView(binding.getRoot());
        this.mContext = context;

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();       //获得窗口属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);                      //设置窗口显示位置，默认是居中的
        window.setAttributes(lp);

        initEvent();
    }


    private void initEvent() {

        binding.tvCancel.setOnClickListener(this);
        binding.tvDone.setOnClickListener(this);

        hour = new ArrayList<>();
        for (int i=0;i<24;i++){
            hour.add(i + "");
        }
        minute = new ArrayList<>();
        for (int i=0;i<60;i++){
            minute.add(i + "");
        }
        second = new ArrayList<>();
        for (int i=0;i<60;i++){
            second.add(i + "");
        }

        binding.options1.setAdapter(new ArrayWheelAdapter(hour));//设置显示数据
        binding.options2.setAdapter(new ArrayWheelAdapter(minute));
        binding.options3.setAdapter(new ArrayWheelAdapter(second));

        binding.options1.setCyclic(false);
        binding.options2.setCyclic(false);
        binding.options3.setCyclic(false);

        binding.options1.setCurrentItem(0);
        binding.options2.setCurrentItem(0);
        binding.options3.setCurrentItem(0);

        itemSelected();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_done:
                // An all-zero duration is rejected silently: the dialog neither calls back nor
                // closes. For example, 0,0,0 stays open, while 0,0,1 reports "0","0","1".
                if (hour.get(binding.options1.getCurrentItem()).equals("0") && minute.get(binding.options2.getCurrentItem()).equals("0") && second.get(binding.options3.getCurrentItem()).equals("0")){
                    return;
                }
                if (resultListener != null) {
                    resultListener.itemResult(hour.get(binding.options1.getCurrentItem()),minute.get(binding.options2.getCurrentItem()),second.get(binding.options3.getCurrentItem()));
                }
                // Dismisses even when no listener was set.
                dismiss();
                break;
        }
    }

    private void itemSelected() {
        // Each wheel only settles on its own selected index; the wheels put no limits on one
        // another.
        binding.options1.setOnItemSelectedListener(index -> binding.options1.setCurrentItem(index));
        binding.options2.setOnItemSelectedListener(index -> binding.options2.setCurrentItem(index));
        binding.options3.setOnItemSelectedListener(index -> binding.options3.setCurrentItem(index));
    }

    /**
     * Without a call here, the texts from the layout stay in place.
     */
    public void setPause(boolean pause) {
        isPause = pause;
        if (isPause){
            binding.tvContent.setText(mContext.getString(R.string.eif_pause_time_content));
            binding.tvContentTitle.setText(mContext.getString(R.string.eif_pause_time));
        }else{
            binding.tvContent.setText(mContext.getString(R.string.eif_time));
            binding.tvContentTitle.setText(mContext.getString(R.string.working_time));
        }
    }

    public void setResultListener(OnSelectedResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public interface OnSelectedResultListener{
        void itemResult(String hour,String minute,String second);
    }
}
