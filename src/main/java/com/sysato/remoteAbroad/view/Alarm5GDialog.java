/*
 * Shows a fixed 5G alarm layout in a CustomDialog-styled dialog, sized to 80% of the width
 * UIUtils.getWinWidth reports and not dismissed by touches outside it; its only hook is the
 * listener for the OK view.
 */
package com.sysato.remoteAbroad.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.Dialog5gAlarmBinding;
import com.sysato.remoteAbroad.util.UIUtils;

public class Alarm5GDialog extends Dialog {
    private Dialog5gAlarmBinding binding;

    public Alarm5GDialog(Context context) {
        super(context, R.style.CustomDialog);
        // Inflating here means the binding exists right after construction, so
        // setOnCloseClickListener can be called before show.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // For example, a reported width of 1080 px gives 864 px; the cast truncates any fraction.
        p.width = (int) (UIUtils.getWinWidth(getContext()) * 0.8);
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
        dialogWindow.setAttributes(p);
        setCanceledOnTouchOutside(false);
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        binding.tvOk.setOnClickListener(listener);
    }

    private void initView(){
        //加载布局文件
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_5g_alarm, null, false);
        setContentView(binding.getRoot());

    }
}
