/*
 * Builds an alarm dialog whose icon, title, body, action text and two click targets are set
 * through the data binding. Every constructor inflates the layout at once, so the setters work
 * before show. onCreate then sizes the window to 80% of UIUtils.getWinWidth and centers it
 * horizontally.
 */
package com.sysato.remoteAbroad.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.DialogAlarmBinding;
import com.sysato.remoteAbroad.util.UIUtils;

public class AlarmDialog extends Dialog {
    private DialogAlarmBinding binding;

    public AlarmDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * Passes no theme, so unlike the other two constructors this one does not apply CustomDialog.
     */
    public AlarmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }
    public AlarmDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (UIUtils.getWinWidth(getContext()) * 0.8);
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
        dialogWindow.setAttributes(p);
    }

    public void setIv_alarm(int res) {
        // Sets the view's background, while the Drawable overload sets its image content; if both
        // are set, the image draws over the background.
        binding.ivAlarm.setBackgroundResource(res);
    }

    public void setIv_alarm(Drawable res) {
        binding.ivAlarm.setImageDrawable(res);
    }

    public void setTv_title(String content) {
        binding.tvTitle.setText(content);
    }

    public void setTv_content(String content) {
        binding.tvContent.setText(content);
    }

    public void setTv_go(String content) {
        binding.tvGo.setText(content);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        // Nothing in this class dismisses the dialog on a click, so a listener that should close
        // it must call dismiss itself; the same holds for the close icon.
        binding.tvGo.setOnClickListener(listener);
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        binding.ivClose.setOnClickListener(listener);
    }


    private void initView(){
        //加载布局文件
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_alarm, null, false);
        // Makes title and body selectable, so the user can select and copy the alarm text.
        binding.tvTitle.setTextIsSelectable(true);
        binding.tvContent.setTextIsSelectable(true);
        setContentView(binding.getRoot());

    }
}
