/*
 * Backs a ListView of twelve two-hour time slots. Each slot is on when its integer in the list
 * equals 1. getView uses the row position both to pick the flag from mList and to pick the slot
 * label from a fixed array, so position 0 is "00:00" and position 11 is "22:00". A toggle click
 * passes the row position to the registered OnPositionListener, which decides what changes.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sysato.remoteAbroad.R;

import java.util.List;

public class CWTimeSetAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private String[] strings;
    private List<Integer>mList;

    private OnPositionListener onPosition;

    public CWTimeSetAdapter(Context context){
        mContext=context;
        mInflater=LayoutInflater.from(context);

        // Slot labels in two-hour steps; label index i matches list index i.
        strings=new String[]{"00:00","02:00","04:00","06:00","08:00","10:00","12:00","14:00","16:00","18:00","20:00","22:00"};


    }

    /**
     * Stores the reference without notifying, so the caller must refresh the ListView after
     * setting the list.
     */
    public void addList(List<Integer>list){
        mList=list;

    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final int value=mList.get(position);
        if (convertView==null){
            holder=new ViewHolder();
            convertView =mInflater.inflate(R.layout.item_cw_time_set_adapter,null);
            holder.tgb=convertView.findViewById(R.id.tgb);
            holder.time_txt=convertView.findViewById(R.id.time_txt);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }

        // Only exactly 1 counts as on. Any other value, 0 included, shows the toggle unchecked.
        if (value==1){
            holder.tgb.setChecked(true);
        }else {
            holder.tgb.setChecked(false);
        }

        // Rows past the twelfth get no label set here, because the array has only twelve entries.
        if (position<=strings.length-1){
            holder.time_txt.setText(strings[position]);
        }


        // The listener is set again on every bind, so a recycled toggle reports its current row
        // and not the row it was created for.
        holder.tgb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=onPosition){
                    onPosition.position(position);
                }
            }
        });







        return convertView;
    }

    public void setOnPosition(OnPositionListener onPosition){

        this.onPosition=onPosition;

    }


    static class ViewHolder {
        ToggleButton tgb;
        TextView time_txt;
    }

    public interface OnPositionListener{

        public void position(int position);
    }

}
