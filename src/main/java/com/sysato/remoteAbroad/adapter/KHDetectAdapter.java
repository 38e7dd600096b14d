/*
 * Feeds a RecyclerView of plan entries, each bound through data binding to the item layout and
 * kept ordered by time. addData replaces the list without refreshing, while AddFooterItem appends,
 * re-sorts and refreshes. getData hands back the same list object the adapter draws from.
 */
package com.sysato.remoteAbroad.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.ItemKhPlanListBinding;
import com.sysato.remoteAbroad.model.KHPlanModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KHDetectAdapter extends RecyclerView.Adapter<KHDetectAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;

    private List<KHPlanModel> list;

    public KHDetectAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void addData(List<KHPlanModel> list) {
        this.list = list;
        // Sorts the caller's list in place, so the caller's own list is reordered too.
        // Collections.sort is stable, so entries with equal times keep their given order.
        Collections.sort(list, (KHPlanModel model, KHPlanModel model1) -> model.getTime().compareTo(model1.getTime()));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_kh_plan_list, parent, false);
        // 这里设置的是ViewHolder的item布局文件
        return new KHDetectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setPlan(list.get(position));
        // The divider line is hidden only on the last row, so the list ends without a trailing
        // separator.
        if (position == (list.size() - 1)) {
            holder.binding.vLine.setVisibility(View.GONE);
        } else {
            holder.binding.vLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void AddFooterItem(List<KHPlanModel> lists) {
        // Lets AddFooterItem be called before addData. New items are merged into place by the
        // re-sort rather than kept at the end.
        if (list == null) list = new ArrayList<>();
        list.addAll(lists);
        Collections.sort(list, (KHPlanModel model, KHPlanModel model1) -> model.getTime().compareTo(model1.getTime()));
        notifyDataSetChanged();
    }

    public List<KHPlanModel> getData() {
        return list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemKhPlanListBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
