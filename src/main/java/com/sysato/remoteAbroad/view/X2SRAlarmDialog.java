/*
 * Builds an alarm dialog from the dialog_x2sr_alarm layout. Every constructor inflates the layout,
 * so callers can set the title, body lines, image and button before show() triggers onCreate.
 * onCreate sizes the window to 80% of the UIUtils width and centers it horizontally. Callers wire
 * the go button and the close icon through the two listener setters, and the dialog code itself
 * never dismisses on those clicks.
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
import com.sysato.remoteAbroad.databinding.DialogX2srAlarmBinding;
import com.sysato.remoteAbroad.util.UIUtils;

public class X2SRAlarmDialog extends Dialog {
    private DialogX2srAlarmBinding binding;

    public X2SRAlarmDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * This overload applies no custom style, unlike the other two constructors.
     */
    public X2SRAlarmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public X2SRAlarmDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // With a width of 1080 px, the dialog becomes 864 px wide after truncating to int.
        lp.width = (int) (UIUtils.getWinWidth(getContext()) * 0.8);
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        window.setAttributes(lp);
    }

    /**
     * The int overload sets the view's background, while the Drawable overload sets its image, so
     * the two can stack.
     */
    public void setIv_alarm(int resId) {
        binding.ivAlarm.setBackgroundResource(resId);
    }

    public void setIv_alarm(Drawable resId) {
        binding.ivAlarm.setImageDrawable(resId);
    }

    public void setTv_title(String title) {
        binding.tvTitle.setText(title);
    }

    /**
     * Setting content also makes it visible; use setTv_contentVisibility afterwards to hide it
     * again.
     */
    public void setTv_content(String content) {
        binding.tvContent.setText(content);
        binding.tvContent.setVisibility(View.VISIBLE);
    }

    public void setTv_contentVisibility(int visibility) {
        binding.tvContent.setVisibility(visibility);
    }

    /**
     * Unlike the other content setters, this one leaves visibility unchanged.
     */
    public void setTv_content2(String content) {
        binding.tvContent2.setText(content);
    }

    public void setTv_content2Visibility(int visibility) {
        binding.tvContent2.setVisibility(visibility);
    }

    /**
     * Shows the lineContent3 container rather than the TextView alone; the matching visibility
     * setter toggles the same container.
     */
    public void setTv_content3(String content) {
        binding.tvContent3.setText(content);
        binding.lineContent3.setVisibility(View.VISIBLE);
    }

    public void setTv_content3Visibility(int visibility) {
        binding.lineContent3.setVisibility(visibility);
    }

    public void setTv_go(String cancel) {
        binding.tvGo.setText(cancel);
    }

    /**
     * Replaces any earlier listener on the go button.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        binding.tvGo.setOnClickListener(listener);
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        binding.ivClose.setOnClickListener(listener);
    }


    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_x2sr_alarm, null, false);
        // Lets the user select and copy the title and first content line.
        binding.tvTitle.setTextIsSelectable(true);
        binding.tvContent.setTextIsSelectable(true);
        setContentView(binding.getRoot());
    }
}
