// Replacement for Android-PickerView (not served): a date/time picker with a wheel per shown field.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Fields are year, month, day, hour, minute and second; the builder's type says which show. The
 * month and day wheels keep to the range at its first and last year and month. Hidden fields
 * keep the value of the initial date.
 */
public class TimePickerView extends BasePickerView {
    private final WheelView[] fieldWheels = new WheelView[6];
    private final int[] values = new int[6];
    private final int[] mins = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1);
        end = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        if (date.before(start)) {
            date = start;
        } else if (date.after(end)) {
            date = end;
        }
        values[0] = date.get(Calendar.YEAR);
        values[1] = date.get(Calendar.MONTH) + 1;
        values[2] = date.get(Calendar.DAY_OF_MONTH);
        values[3] = date.get(Calendar.HOUR_OF_DAY);
        values[4] = date.get(Calendar.MINUTE);
        values[5] = date.get(Calendar.SECOND);

        List<WheelView> wheels = initViews(6);
        int next = 0;
        for (int field = 0; field < 6; field++) {
            if (wheels.size() >= 6) {
                fieldWheels[field] = wheels.get(field);
                next = 6;
                if (!options.type[field]) {
                    wheels.get(field).setVisibility(View.GONE);
                    fieldWheels[field] = null;
                }
            } else if (options.type[field] && next < wheels.size()) {
                fieldWheels[field] = wheels.get(next++);
            }
        }
        for (int i = next; i < wheels.size(); i++) {
            wheels.get(i).setVisibility(View.GONE);
        }
        for (int field = 0; field < 6; field++) {
            WheelView wheel = fieldWheels[field];
            if (wheel == null) {
                continue;
            }
            final int f = field;
            wheel.setCyclic(options.cyclic);
            wheel.setLabel(options.timeLabels[field]);
            wheel.setCenterLabel(options.isCenterLabel);
            wheel.setOnItemSelectedListener(index -> {
                values[f] = mins[f] + index;
                refresh(f + 1);
            });
        }
        refresh(0);
    }

    /** Recomputes the range of each field from {@code from} on, keeps its value inside, and refills its wheel. */
    private void refresh(int from) {
        int sy = start.get(Calendar.YEAR), sm = start.get(Calendar.MONTH) + 1;
        int ey = end.get(Calendar.YEAR), em = end.get(Calendar.MONTH) + 1;
        for (int field = from; field < 6; field++) {
            int min = 0;
            int max;
            if (field == 0) {
                min = sy;
                max = ey;
            } else if (field == 1) {
                min = values[0] == sy ? sm : 1;
                max = values[0] == ey ? em : 12;
            } else if (field == 2) {
                min = values[0] == sy && values[1] == sm ? start.get(Calendar.DAY_OF_MONTH) : 1;
                max = values[0] == ey && values[1] == em ? end.get(Calendar.DAY_OF_MONTH)
                        : new GregorianCalendar(values[0], values[1] - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                max = field == 3 ? 23 : 59;
            }
            values[field] = Math.max(min, Math.min(values[field], max));
            mins[field] = min;
            WheelView wheel = fieldWheels[field];
            if (wheel != null) {
                List<String> items = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    items.add(field < 3 ? String.valueOf(v) : String.format(Locale.US, "%02d", v));
                }
                wheel.setAdapter(new ArrayWheelAdapter<>(items));
                wheel.setCurrentItem(values[field] - min);
            }
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            // The listener gets null for the view. The library passes the view that was clicked to
            // confirm.
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }
}
