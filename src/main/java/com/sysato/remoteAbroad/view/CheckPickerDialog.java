/*
 * Builds a full-width dialog pinned to the screen bottom with one CheckBox per entry. On OK it
 * reads the boxes back into a list in the same order and hands it to the listener. Either button
 * dismisses the dialog itself only when no listener is set.
 */
package com.sysato.remoteAbroad.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.DialogCheckPickerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with one check row per weekday (R.array.week, Monday first). Row i starts with
 * checkeds[i]; OK hands the rows' states back in the same order.
 */
public class CheckPickerDialog extends Dialog {
    /**
     * Kept in row order so each result index matches checkeds and the week names.
     */
    private final List<CheckBox> boxes = new ArrayList<>();
    private OnClickListener click;

    public CheckPickerDialog(Context context, List<Boolean> checkeds) {
        super(context, R.style.CustomDialog);
        DialogCheckPickerBinding binding = DialogCheckPickerBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

        String[] names = context.getResources().getStringArray(R.array.week);
        // Stops at the shorter of checkeds and the names, so extra entries on either side get no
        // row and no result slot.
        for (int i = 0; i < checkeds.size() && i < names.length; i++) {
            CheckBox box = new CheckBox(context);
            box.setText(names[i]);
            box.setTextColor(0xFF333333);
            box.setChecked(checkeds.get(i));
            binding.lineCheck.addView(box);
            boxes.add(box);
        }
        binding.tvCancel.setOnClickListener(v -> {
            if (click != null) {
                click.cancel();
            } else {
                dismiss();
            }
        });
        // The result has one flag per box, not per checkeds entry; with a listener set, closing
        // the dialog is left to it.
        binding.tvSure.setOnClickListener(v -> {
            if (click == null) {
                dismiss();
                return;
            }
            List<Boolean> result = new ArrayList<>();
            for (CheckBox box : boxes) {
                result.add(box.isChecked());
            }
            click.sure(result);
        });
    }

    public void setClick(OnClickListener click) {
        this.click = click;
    }

    public interface OnClickListener {
        void sure(List<Boolean> checkeds);

        void cancel();
    }
}
