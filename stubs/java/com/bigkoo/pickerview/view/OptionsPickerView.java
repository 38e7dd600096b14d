// Replacement for Android-PickerView (not served): a picker with one wheel over a list of options.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final List<WheelView> wheels;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheels = initViews(3);
        boolean[] cyclic = {options.cyclic1, options.cyclic2, options.cyclic3};
        String[] labels = {options.label1, options.label2, options.label3};
        for (int i = 0; i < wheels.size() && i < 3; i++) {
            wheels.get(i).setCyclic(cyclic[i]);
            wheels.get(i).setLabel(labels[i]);
        }
    }

    /** Shows the items on the first wheel, starting at the first one; the other wheels are hidden. */
    public void setPicker(List<T> optionsItems) {
        wheels.get(0).setAdapter(new ArrayWheelAdapter<>(optionsItems));
        wheels.get(0).setCurrentItem(0);
        for (int i = 1; i < wheels.size(); i++) {
            wheels.get(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels.get(0).getCurrentItem(), 0, 0, null);
        }
    }
}
