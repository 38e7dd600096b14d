/*
 * Shows X2SRPlanModel plans in a RecyclerView, each row bound through data binding to a time range
 * and a volume in ml. Icons and text colours take one of three looks: switch off gives the
 * disabled grey look whatever the run flag, switch on and running gives the highlighted look, and
 * switch on but not running gives the normal dark look. addData only replaces the list reference
 * and does not notify the adapter.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.ItemX2srPlanListBinding;
import com.sysato.remoteAbroad.model.X2SRPlanModel;
import com.sysato.remoteAbroad.util.Utils;

import java.util.List;

public class X2SRPlanAdapter extends RecyclerView.Adapter<X2SRPlanAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Null until addData is called; getItemCount treats that as zero rows.
     */
    private List<X2SRPlanModel> list;

    public X2SRPlanAdapter(Context c) {
        mContext = c;
        mInflater = LayoutInflater.from(mContext);
    }

    public void addData(List<X2SRPlanModel> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_x2sr_plan_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        X2SRPlanModel model = list.get(position);
        if (model.isSwitch()) {
            if (model.isRun()) {
                holder.binding.ivPlanIcon.setBackgroundResource(R.drawable.plan_list_icon_time_sel);
                holder.binding.ivMl.setBackgroundResource(R.drawable.plan_list_icon_adding_sel);
                holder.binding.tvTime.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
                holder.binding.tvMl.setTextColor(mContext.getResources().getColor(R.color.color_00AFFF));
            } else {
                holder.binding.ivPlanIcon.setBackgroundResource(R.drawable.plan_list_icon_time_normal);
                holder.binding.ivMl.setBackgroundResource(R.drawable.plan_list_icon_adding_normal);
                holder.binding.tvTime.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                holder.binding.tvMl.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }
        } else {
            holder.binding.ivPlanIcon.setBackgroundResource(R.drawable.plan_list_icon_time_off);
            holder.binding.ivMl.setBackgroundResource(R.drawable.plan_list_icon_adding_disabled);
            holder.binding.tvTime.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
            holder.binding.tvMl.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
        }
        // The time text is the start and end values joined by a tilde, and the volume goes through
        // Utils.keep2 with ml appended.
        holder.binding.setTime(model.getTime() + "~" + model.getTimeEnd());
        holder.binding.setMl(Utils.keep2(model.getMl()) + "ml");
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemX2srPlanListBinding binding;

        public ViewHolder(View view) {
            super(view);
            // DataBindingUtil.bind attaches the generated binding to the inflated
            // item_x2sr_plan_list view; onBindViewHolder reaches the row's views and setters only
            // through it.
            binding = DataBindingUtil.bind(view);
        }
    }
}
