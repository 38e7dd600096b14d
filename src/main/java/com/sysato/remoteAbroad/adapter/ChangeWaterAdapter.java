/*
 * Lists water-change plans in a RecyclerView, sorted when they are supplied. addData keeps the
 * list and sorts it in place and does not notify, so the caller refreshes the view. Each bound row
 * shows the start as "hour:minute" and the duration followed by "s". The switch state chooses
 * between the normal icon with dark text and the off icon with grey text.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.ItemCwPlanListBinding;
import com.sysato.remoteAbroad.model.ChangeWaterModel;

import java.util.Collections;
import java.util.List;

public class ChangeWaterAdapter extends RecyclerView.Adapter<ChangeWaterAdapter.ViewHolder> {

    private List<ChangeWaterModel> list;

    private Context mContext;
    private LayoutInflater mInflater;



    public ChangeWaterAdapter(Context context){
        mContext=context;
        mInflater=LayoutInflater.from(context);

    }


    /**
     * Needs a non-null list, because the list is sorted straight away. The caller's own list
     * object is reordered.
     */
    public void addData(List<ChangeWaterModel>mList){

        this.list=mList;

        Collections.sort(list,(b, t1)-> {
            // The order comes from comparing the joined "hour:minute" texts of two plans as
            // strings. No numeric hour and minute values are compared.
            int flag = (b.getStartHour() + ":" + b.getStartMinute()).compareTo(t1.getStartHour() + ":" + t1.getStartMinute());
            return flag;
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = mInflater.inflate(R.layout.item_cw_plan_list, parent, false);
        ViewHolder holder=new ViewHolder(view);


        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChangeWaterModel data=list.get(position);

        // The icon and both text colours are set in each branch, so a recycled row never keeps the
        // previous plan's look.
        if (data.isSwitch()) {
            holder.binding.ivPlanIcon.setBackgroundResource(R.drawable.plan_list_icon_time_normal);
            holder.binding.tvTime.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            holder.binding.tvS.setTextColor(mContext.getResources().getColor(R.color.color_333333));

        }else {
            holder.binding.ivPlanIcon.setBackgroundResource(R.drawable.plan_list_icon_time_off);
            holder.binding.tvTime.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
            holder.binding.tvS.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
        }

        // Hour and minute are joined as given, with no padding added here.
        holder.binding.tvTime.setText(data.getStartHour()+":"+data.getStartMinute());

        holder.binding.tvS.setText(data.getDuration()+"s");
    }

    @Override
    public int getItemCount() {
        // Before addData is called, the list is null and the adapter shows no rows.
        return list==null?0:list.size();
    }




    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemCwPlanListBinding binding;

        public ViewHolder(View view) {
            super(view);
            binding= DataBindingUtil.bind(view);
        }
    }
}
