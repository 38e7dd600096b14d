/*
 * Lists the days of a weekly plan with a checkbox each and writes every check change straight back
 * into the Weekly objects of the list passed in, so that list holds the current selection. getWeek
 * then packs those flags into an int bitmask.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.ItemWeeklyPlanBinding;
import com.sysato.remoteAbroad.model.Weekly;

import java.util.List;

public class X2SWeeklyPlanAdapter extends RecyclerView.Adapter<X2SWeeklyPlanAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Weekly> data;

    public X2SWeeklyPlanAdapter(Context mContext, List<Weekly> data) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_weekly_plan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Weekly weekly = data.get(position);
        holder.binding.tvWeekly.setText(weekly.getWeekly());
        // Clears the listener left from the holder's previous binding before setChecked, so
        // restoring this row's state cannot write into another position's Weekly.
        holder.binding.cbCheck.setOnCheckedChangeListener(null);
        holder.binding.cbCheck.setChecked(weekly.isFlag());
        // Tapping anywhere on the row toggles the box; the change listener attached below writes
        // the same flag first, and the write after the toggle repeats it.
        holder.binding.rlCheck.setOnClickListener(v -> {
            if (holder.binding.cbCheck.isChecked()) {
                holder.binding.cbCheck.setChecked(false);
            } else {
                holder.binding.cbCheck.setChecked(true);
            }
            data.get(position).setFlag(holder.binding.cbCheck.isChecked());
        });
        holder.binding.cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> data.get(position).setFlag(isChecked));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemWeeklyPlanBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    // Bitmask of the checked days, the first item in the lowest bit
    public int getWeek() {
        int week = 0;
        if (data != null) {
            StringBuffer stringBuffer = new StringBuffer();
            for (Weekly weekly : data) {
                if (weekly.isFlag()) {
                    stringBuffer.append("1");
                } else {
                    stringBuffer.append("0");
                }
            }
            // Reversing puts the first item in the least significant digit: seven items with the
            // first and third checked read 1010000, reversed 0000101, giving 5. An empty list
            // leaves the string empty, and Integer.valueOf then throws NumberFormatException.
            week = Integer.valueOf(stringBuffer.reverse().toString(), 2);
        }
        return week;
    }
}
