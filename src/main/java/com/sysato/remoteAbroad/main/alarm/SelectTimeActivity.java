/*
 * Lets the user pick a start day and an end day, and returns them as dash-separated year-month-day
 * text in the extras startTime and endTime with RESULT_OK. Both days start as Utils.getDate().
 * Tapping either row opens a day-only picker limited to a fixed lower bound up to today, and the
 * chosen day goes back through the binding. The right title button checks the order of the days
 * and then finishes.
 */
package com.sysato.remoteAbroad.main.alarm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivitySelectTimeBinding;
import com.sysato.remoteAbroad.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 选时
 */
public class SelectTimeActivity extends BaseActivity<ActivitySelectTimeBinding> {
    /**
     * Created on first use to compare the two day texts in onClick.
     */
    private SimpleDateFormat sdf;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.select_time));
        binding.setEndDate(Utils.getDate());
        binding.setStartDate(Utils.getDate());
        binding.rlStart.setOnClickListener(this);
        binding.rlEnd.setOnClickListener(this);
        binding.title.tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_start:
                timePicker(true);
                break;
            case R.id.rl_end:
                timePicker(false);
                break;
            case R.id.tv_right:
                try {
                    // Equal days go straight through. If the start does not fall before the end,
                    // the tap is ignored and nothing is returned. A ParseException is only logged,
                    // so text that will not parse still returns a result.
                    if (!binding.tvStart.getText().toString().equals(binding.tvEnd.getText().toString())) {
                        if (sdf == null)
                            sdf = new SimpleDateFormat("yyyy-MM-dd");
                        // the start date must lie before the end date
                        if (!sdf.parse(binding.tvStart.getText().toString()).before(sdf.parse(binding.tvEnd.getText().toString()))) {
                            return;
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                // These extras are read under request code 101 in
                // AlarmListActivity.onActivityResult.
                intent.putExtra("startTime", binding.tvStart.getText().toString());
                intent.putExtra("endTime", binding.tvEnd.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void timePicker(boolean isStart) {
        Calendar calendar = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // Splits today's text on '-' into year, month and day. Calendar months count from zero, so
        // the month has 1 subtracted.
        String[] date = Utils.getDate().split("-");
        start.set(2019, 0, 1);
        end.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        // The chosen day goes into the start or the end binding field, depending on which row
        // opened the picker.
        TimePickerBuilder pvTime = new TimePickerBuilder(this, (date1, v) -> {
            if (isStart) {
                binding.setStartDate(Utils.getDate(date1));
            } else {
                binding.setEndDate(Utils.getDate(date1));
            }
        });
        // The flags show only year, month and day. The picker opens on the current moment and
        // stays within the start to end range.
        pvTime.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.sure))
                .setContentTextSize(18)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.parseColor("#555555"))
                .setSubmitColor(Color.parseColor("#00afff"))
                .setCancelColor(Color.parseColor("#00afff"))
                .setTitleBgColor(0xFFFFFFFF)
                .setDate(calendar)
                .setRangDate(start, end)
                .setLabel("年", "月", "日", null,null, null)
                .isCenterLabel(false)
                .build().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_time;
    }
}
