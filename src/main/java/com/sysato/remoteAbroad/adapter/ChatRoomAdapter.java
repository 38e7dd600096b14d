/*
 * Backs a ListView of feedback chat messages. Each row has a timestamp line plus a right bubble
 * for sent messages or a left bubble for received ones. getView reads a MsgFeedBack, shows the
 * timestamp only when its sameDay flag is set and formats gmtCreate by age: today shows only the
 * time, yesterday shows the localized word and the time, this year shows month-day and time, and
 * older messages show the full date. AddFooterItem appends further messages to the end of the list
 * and refreshes it.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.model.MsgFeedBack;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomAdapter extends BaseAdapter {

    private final Context mContext;
    private final LayoutInflater mInflater;

    private List<MsgFeedBack> datas;

    public ChatRoomAdapter(Context context, List<MsgFeedBack> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.datas = datas;
        // A null list becomes an empty one, so AddFooterItem can always add to it.
        if (datas == null) {
            this.datas = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.msg_item_layout, null);
            viewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            viewHolder.left_layout=convertView.findViewById(R.id.left_layout);
            viewHolder.right_layout=convertView.findViewById(R.id.right_layout);
            viewHolder.left_msg=convertView.findViewById(R.id.left_msg);
            viewHolder.right_msg=convertView.findViewById(R.id.right_msg);

            convertView.setTag(viewHolder);

        } else {
            viewHolder= (ViewHolder) convertView.getTag();
        }


        MsgFeedBack data = datas.get(position);

        // The timestamp text below is still set when the line is hidden, so the row's layout does
        // not depend on the flag.
        if (data.sameDay){
            viewHolder.tv_time.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_time.setVisibility(View.GONE);
        }



        //预览时间
        String[] time = data.gmtCreate.split(" ");
        // gmtCreate must hold a date and a time separated by a space. Dropping the last three
        // characters of the time turns "14:05:33" into "14:05".
        if (time[0].equals(Utils.getDate())) {
            viewHolder.tv_time.setText(time[1].substring(0, time[1].length() - 3));
        } else if ((mContext.getString(R.string.yesterday)).equals(Utils.formatDateTime(data.gmtCreate))) {
            viewHolder.tv_time.setText(mContext.getString(R.string.yesterday) + " " + time[1].substring(0, time[1].length() - 3));
        } else if (data.gmtCreate.split(" ")[0].startsWith(Utils.getCurrentTime("yyyy"))) {
            viewHolder.tv_time.setText(time[0].substring(5) + " " + time[1].substring(0, time[1].length() - 3));
        } else {
            viewHolder.tv_time.setText(time[0]+" "+time[1].substring(0,time[1].length()-3));
        }

        // A type that matches neither constant changes neither bubble, so a recycled row keeps its
        // earlier layout and text.
        if (data.type==MsgFeedBack.TYPE_SEND){
            viewHolder.right_layout.setVisibility(View.VISIBLE);
            viewHolder.left_layout.setVisibility(View.GONE);
            viewHolder.right_msg.setText(data.content);
        }else if (data.type==MsgFeedBack.TYPE_RECEIVED){
            viewHolder.right_layout.setVisibility(View.GONE);
            viewHolder.left_layout.setVisibility(View.VISIBLE);
            viewHolder.left_msg.setText(data.content);
        }


        return convertView;
    }



    //上拉加载更多
    public void AddFooterItem( List<MsgFeedBack> misList){

        // Appends after the current messages with no check for duplicates.
        datas.addAll(misList);
        notifyDataSetChanged();
    }

    public  List<MsgFeedBack> getDatas() {
        // Returns the live list that the adapter displays.
        return datas;
    }

    static class ViewHolder {
        LinearLayout left_layout, right_layout;
        TextView tv_time,left_msg,right_msg;
    }
}
