package com.sysato.remoteAbroad.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.ItemDayTimePrickerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列选择器 Dialog: one wheel of choices (days, seconds, minutes…) with a unit label after it.
 * Done hands the chosen entry to the OnCurrentItem listener and closes; Cancel just closes.
 */
public class DayOrTimePickerDialog extends Dialog {
    private final ItemDayTimePrickerBinding binding;
    private List<String> items = new ArrayList<>();
    private boolean init;
    private OnCurrentItem currentItem;

    public DayOrTimePickerDialog(Context context) {
        super(context, R.style.CustomDialog);
        binding = ItemDayTimePrickerBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

        binding.options1.setCyclic(false);
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnSubmit.setOnClickListener(v -> {
            int index = binding.options1.getCurrentItem();
            if (currentItem != null && index >= 0 && index < items.size()) {
                currentItem.currentItem(items.get(index));
            }
            dismiss();
        });
    }

    /**
     * Loads the choices. A reused dialog opens at the entry picked last time, unless setInit(true)
     * asked for the first entry.
     */
    public void initData(List<String> list) {
        items = list;
        binding.options1.setAdapter(new ArrayWheelAdapter<>(list));
        if (init) {
            binding.options1.setCurrentItem(0);
        }
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    /** The unit shown after the wheel, e.g. "s" or "min"; "" shows none. */
    public void setColon(String colon) {
        binding.tvColon.setText(colon);
    }

    public void setCurrentItem(OnCurrentItem currentItem) {
        this.currentItem = currentItem;
    }

    public interface OnCurrentItem {
        void currentItem(String item);
    }
}
