package com.sysato.remoteAbroad.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's plain dialogs: centred, four fifths of the screen wide. A subclass may widen
 * the window again once its content is set.
 */
public class RxDialog extends Dialog {

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setGravity(Gravity.CENTER);
            window.setAttributes(lp);
        }
    }
}
