/*
 * Lists MsgRecord items in a RecyclerView with data-bound rows, kept sorted by gmtModified with
 * the newest first. Each bind may fill in a missing title from the record type. It then turns the
 * last-reply and last-feedback timestamps into a label of today, yesterday, month and day within
 * the current year, or full date, followed by the time without seconds. AddHeadItem replaces the
 * list and AddFooterItem appends to it, and both re-sort. Row taps go to an optional
 * OnItemClickListener.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.ItemRecordListBinding;
import com.sysato.remoteAbroad.model.MsgRecord;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.ItemViewHolder> {

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemRecordListBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    private final LayoutInflater mInflater;

    /**
     * Never null after construction; the caller's list is held by reference, so outside changes to
     * it show up here.
     */
    private List<MsgRecord> datas;
    private final Context mContext;

    public RecordListAdapter(Context context, List<MsgRecord> datas) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.datas = datas;
        if (datas == null)
            this.datas = new ArrayList<>();

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_record_list, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        // The reply icon is hidden on every bind, including recycled rows.
        holder.binding.ivReply.setVisibility(View.GONE);

        MsgRecord msgRecord = datas.get(position);

        // Only when both devicename and topic are empty, devicename is filled from the type: 1 and
        // 2 have their own strings, any other value gets the generic one. The name is written into
        // the record itself, so it persists.
        if(TextUtils.isEmpty(msgRecord.devicename) && TextUtils.isEmpty(msgRecord.topic)){
            if(msgRecord.type == 1){
                msgRecord.devicename = mContext.getString(R.string.device_ques);
            }else if(msgRecord.type == 2){
                msgRecord.devicename = mContext.getString(R.string.network_ques);
            }else{
                msgRecord.devicename = mContext.getString(R.string.other_ques);
            }
        }
        holder.binding.setMsgRecord(msgRecord);
        String replayDate = "";
        String sendDate = "";
        // gmtLastReply is split on a space into a date part and a time part; strings[1] is used
        // below, so the value must contain a space.
        String[] strings = msgRecord.gmtLastReply.split(" ");
        // Today gets the bare label; yesterday, as reported by Utils.formatDateTime, gets the
        // label plus the yesterday word; the current year drops the first five characters of the
        // date part; any other year keeps the whole date part.
        if (strings[0].equals(Utils.getDate())) {
            replayDate = mContext.getString(R.string.reply_date) + " ";
        } else {
            if (mContext.getString(R.string.yesterday).equals(Utils.formatDateTime(msgRecord.gmtLastReply))) {
                replayDate = mContext.getString(R.string.reply_date) + mContext.getString(R.string.yesterday) + " ";
            } else {
                if (msgRecord.gmtLastReply.split(" ")[0].startsWith(Utils.getCurrentTime("yyyy"))) {
                    replayDate = mContext.getString(R.string.reply_date) + msgRecord.gmtLastReply.split(" ")[0].substring(5) + " ";
                } else {
                    replayDate = mContext.getString(R.string.reply_date) + msgRecord.gmtLastReply.split(" ")[0] + " ";
                }
            }
        }
        // Drops the last three characters of the time part, so "10:15:30" is shown as "10:15".
        holder.binding.setReplayDate(replayDate+ strings[1].substring(0, strings[1].length() - 3));

        // The last-feedback timestamp goes through the same split and labeling steps, using the
        // send-date label.
        String[] strings2 = msgRecord.gmtLastFeedback.split(" ");
        if (strings2[0].equals(Utils.getDate())) {
            sendDate = mContext.getString(R.string.send_date) + " ";
        } else {
            if (mContext.getString(R.string.yesterday).equals(Utils.formatDateTime(msgRecord.gmtLastFeedback))) {
                sendDate = mContext.getString(R.string.send_date) + mContext.getString(R.string.yesterday) + " ";
            } else {
                if (msgRecord.gmtLastFeedback.split(" ")[0].startsWith(Utils.getCurrentTime("yyyy"))) {
                    sendDate = mContext.getString(R.string.send_date) + msgRecord.gmtLastFeedback.split(" ")[0].substring(5) + " ";
                } else {
                    sendDate = mContext.getString(R.string.send_date) + msgRecord.gmtLastFeedback.split(" ")[0] + " ";
                }
            }
        }
        holder.binding.setSendDate(sendDate+ strings2[1].substring(0, strings2[1].length() - 3));
        // The position is captured at bind time and passed to the listener with the tapped view.
        holder.binding.lineItem.setOnClickListener(view -> {
            if (itemClick != null)
                itemClick.onItemClick(view, position);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Appends a page, then re-sorts the whole list by gmtModified in descending order before
     * refreshing.
     */
    public void AddFooterItem(List<MsgRecord> list) {

        datas.addAll(list);
        Collections.sort(datas, (t1, t2) -> t2.gmtModified.compareTo(t1.gmtModified));
        notifyDataSetChanged();
    }

    /**
     * Replaces all contents with the given list, then applies the same descending sort.
     */
    public void AddHeadItem(List<MsgRecord> list) {

        datas.clear();
        datas.addAll(list);
        Collections.sort(datas, (t1, t2) -> t2.gmtModified.compareTo(t1.gmtModified));
        notifyDataSetChanged();
    }


    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<MsgRecord> getDatas() {
        return datas;
    }

    private RecordListAdapter.OnItemClickListener itemClick;

    public void setItemClick(RecordListAdapter.OnItemClickListener itemClick){
        this.itemClick = itemClick ;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
