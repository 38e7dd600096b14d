/*
 * Builds and shows the app's custom dialogs, each on the CustomDialog style. Every builder first
 * calls commonPart to set the layout and window shape, then finds views, wires listeners and calls
 * show. Confirm buttons call the given callback first and then dismiss the dialog. The result goes
 * back to the caller only through the small callback interfaces declared at the end.
 */
package com.sysato.remoteAbroad.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.ui.TutorialActivity;

public class DialogUtil {


    /**
     * Enter lan mode
     * Exit lan mode
     */
    public static void lanMode(Context context, CallBack callBack, int type) {
        // commonPart must run before findViewById, since the views only exist once the content
        // view is set.
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        commonPart(context, dialog, Gravity.BOTTOM, R.layout.dialog_lan_mode_layout);

        ImageView ivLanMode = dialog.findViewById(R.id.iv_lan_mode);
        TextView tvLanMode = dialog.findViewById(R.id.tv_lan_mode);
        TextView tvLanContent = dialog.findViewById(R.id.tv_lan_content);
        TextView tvNext = dialog.findViewById(R.id.tv_next);
        // Type 1 swaps in the enter-mode image and texts; any other value keeps the layout's own
        // content.
        if (type == 1) {
            ivLanMode.setBackgroundResource(R.drawable.pic_enter_lan_mode);
            tvLanMode.setText(context.getString(R.string.enter_lan_mode));
            tvLanContent.setText(context.getString(R.string.before_lan));
            tvNext.setText(context.getString(R.string.enter_lan_mode));
        }
        TextView tvHow = dialog.findViewById(R.id.tv_how);
        tvHow.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvHow.getPaint().setAntiAlias(true);
        // The underlined link opens the tutorial and leaves the dialog open.
        tvHow.setOnClickListener(view -> context.startActivity(new Intent(context, TutorialActivity.class)));
        tvNext.setOnClickListener(view -> {
            if (callBack != null) {
                callBack.back();
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    public static void betweenDialog(Context context, OnBetweenCallBack callBack) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        commonPart(context, dialog, Gravity.CENTER, R.layout.common_between_dialog);

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        // The title shows the threshold label with a unit symbol taken from the stored temperature
        // setting.
        tvTitle.setText(context.getString(R.string.threshold) + "(" + Utils.getSymbol(PreferenceUtils.getInstance(context).getTemp()) + ")");

        EditText etInput1 = dialog.findViewById(R.id.et_input1);
        EditText etInput2 = dialog.findViewById(R.id.et_input2);

        dialog.findViewById(R.id.line_cancel).setOnClickListener(v -> dialog.dismiss());

        dialog.findViewById(R.id.line_ok).setOnClickListener(v -> {
            // If either field is empty, OK does nothing and the dialog stays open.
            if (TextUtils.isEmpty(etInput1.getText()) || TextUtils.isEmpty(etInput2.getText())) {
                return;
            }
            // Both values are joined with "&", so 10 and 20 give "10&20".
            callBack.result(etInput1.getText().toString() + "&" + etInput2.getText().toString());
            dialog.dismiss();
        });
        dialog.show();
    }

    public static void promptDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        commonPart(context, dialog, Gravity.CENTER, R.layout.dialog_prompt_layout);
        // This button stores the help flag as false before closing; tv_ok only closes.
        dialog.findViewById(R.id.tv_prom).setOnClickListener(view -> {
            PreferenceUtils.getInstance(context).setHelp(false);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.tv_ok).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }


    /**
     * removeDevice
     */
    public static void removeDevice(Context context, String deviceName, String serialNumber, CallBack back) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        commonPart(context, dialog, Gravity.BOTTOM, R.layout.dialog_remove_device_layout);
        TextView tvDeviceName = dialog.findViewById(R.id.tv_device_name);
        tvDeviceName.setText(deviceName);
        TextView tvSerial = dialog.findViewById(R.id.tv_serial);
        // Shows the serial as "<label>:<serial>".
        tvSerial.setText(context.getString(R.string.serial_number) + ":" + serialNumber);
        LinearLayout linearLayout = dialog.findViewById(R.id.line_remove);
        linearLayout.setOnClickListener(v -> {
            if (back != null) {
                back.back();
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * changePlanSwitch
     */

    public static void changePlanSwitch(Context context, int switchState, SwitchCallBack switchCallBack, int id) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        commonPart(context, dialog, Gravity.BOTTOM, R.layout.dialog_wc_exchange_layout);
        CheckBox checkBox = dialog.findViewById(R.id.cb_switch);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        // Only state 1 shows as checked; any other value shows as unchecked.
        if (switchState == 1) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener((view, isCheck) -> {
            // Ignores check changes not made by the user's touch, so only a tap reports to the
            // callback.
            if (!view.isPressed()) {
                return;
            }
            if (switchCallBack != null) {
                switchCallBack.callBack(isCheck);
            }
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }


    public static void commonPart(Context context, Dialog dialog, int gravity, int layoutId) {
        // Clears the window background so the layout's own shape shows, and stretches the window
        // to full width at the given gravity.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(layoutId);
        android.view.WindowManager.LayoutParams lp;
        Window window = dialog.getWindow();
        lp = window.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(gravity);
        window.setAttributes(lp);
        // Looks up the platform title divider by name and makes it transparent when the dialog has
        // one.
        if (dialog.findViewById(context.getResources().getIdentifier("android:id/titleDivider", null, null)) != null)
            dialog.findViewById(context.getResources().getIdentifier("android:id/titleDivider", null, null)).setBackgroundColor(Color.TRANSPARENT);
    }


    /**
     * No-argument confirmation, called before dismissal.
     */
    public interface CallBack {
        void back();
    }

    /**
     * Receives the switch's new checked state.
     */
    public interface SwitchCallBack {
        void callBack(boolean boo);
    }

    /**
     * Receives the two inputs joined with "&".
     */
    public interface OnBetweenCallBack {
        void result(String result);
    }
}
