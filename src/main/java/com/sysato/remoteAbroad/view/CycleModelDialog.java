package com.sysato.remoteAbroad.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.CycleListDialogBinding;

/**
 * Bottom sheet that offers the two repeat modes, every N days and weekly, each row showing the
 * current value. The caller colours the mode in use and decides what each row opens.
 */
public class CycleModelDialog extends Dialog {
    private final CycleListDialogBinding binding;

    public CycleModelDialog(Context context) {
        super(context, R.style.CustomDialog);
        binding = CycleListDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
    }

    public void setDayTxt(String text) {
        binding.tvDay.setText(text);
    }

    public void setWeekTxt(String text) {
        binding.tvWeek.setText(text);
    }

    public void setDayTxtColor(int color) {
        binding.tvDay.setTextColor(color);
    }

    public void setWeekTxtColor(int color) {
        binding.tvWeek.setTextColor(color);
    }

    public void setLineDayListener(View.OnClickListener listener) {
        binding.lineDay.setOnClickListener(listener);
    }

    public void setLineWeekListener(View.OnClickListener listener) {
        binding.lineWeek.setOnClickListener(listener);
    }
}
