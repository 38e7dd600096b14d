/*
 * Renders a list of FivePlanItemBean as a numbered timeline, one row per entry showing its 1-based
 * number, start time and dose. The first row clears the head connector and the last row hides the
 * vertical one, so the line runs only between entries. The list comes from a constructor or from
 * addList and is read at bind time through the stored reference.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.ItemFivePlanListBinding;
import com.sysato.remoteAbroad.model.FivePlanItemBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.List;

public class FivePlanListAdapter extends RecyclerView.Adapter<FivePlanListAdapter.ViewHolder> {
    private List<FivePlanItemBean> list;
    private LayoutInflater mInflater;
    private Context mContext;


    public FivePlanListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public FivePlanListAdapter(Context context, List<FivePlanItemBean> list) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    /**
     * Replaces the list reference without notifying, so the caller must trigger a refresh to
     * redraw.
     */
    public void addList(List<FivePlanItemBean> list) {
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater
                .inflate(R.layout.item_five_plan_list, parent, false);
        ViewHolder holder = new ViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FivePlanItemBean itemBean = list.get(position);
        // The shown number is 1-based: position 0 displays "1".
        holder.binding.numTxt.setText(position + 1 + "");
        holder.binding.setStartTime(itemBean.getStartT());
        // The dose is formatted by Utils.keep2 before binding.
        holder.binding.setMl(Utils.keep2(itemBean.getDoseAmout()));
        if (position + 1 == list.size()) {
            holder.binding.viewVertical.setVisibility(View.GONE);
        } else {
            holder.binding.viewVertical.setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            // Color 0 is fully transparent, so the first row has no visible connector above it.
            holder.binding.viewHead.setBackgroundColor(0);
        } else {
            holder.binding.viewHead.setBackgroundColor(mContext.getResources().getColor(R.color.color_00AFFF));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemFivePlanListBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
