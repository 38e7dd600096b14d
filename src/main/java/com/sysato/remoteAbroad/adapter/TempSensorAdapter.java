/*
 * Renders a history list of temperature readings, one row per SensorTemp, showing its time, its
 * value converted with the unit setting from preferences, and a coloured state label judged
 * against the low and high limits of the SensorStatusModel given to the constructor. addData only
 * swaps the list reference and does not call notifyDataSetChanged, so new data shows on the next
 * redraw.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.model.SensorStatusModel;
import com.sysato.remoteAbroad.model.SensorTemp;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.util.List;

public class TempSensorAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<SensorTemp> list;
    private PreferenceUtils preFerence;
    private SensorStatusModel sensorModel;

    public TempSensorAdapter(Context c, SensorStatusModel model){
        mContext = c;
        mInflater = LayoutInflater.from(mContext);
        preFerence = PreferenceUtils.getInstance(c);
        sensorModel=model;
    }

    public void addData(List<SensorTemp> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list, before addData is first called, counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder=new ViewHolder();
            convertView=mInflater.inflate(R.layout.item_sensor_history_layout, null);
            holder.time_txt=convertView.findViewById(R.id.time_txt);
            holder.value_txt=convertView.findViewById(R.id.value_txt);
            holder.state_txt=convertView.findViewById(R.id.state_txt);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        SensorTemp temp=list.get(position);
        // Expects getDateTime to hold a date and a time separated by one space: the date drops its
        // first five characters and the time keeps its first five, so a value shaped yyyy-MM-dd
        // HH:mm:ss shows as MM-dd above HH:mm.
        holder.time_txt.setText(temp.getDateTime().split(" ")[0].substring(5)+"\n"+temp.getDateTime().split(" ")[1].substring(0,5));
        String tempString;
        // -999 marks a missing reading
        if(temp.getData()==-999)
            tempString="--/--";
        else tempString= Utils.keep2(Utils.tempConversion(preFerence.getTemp(), (float) temp.getData()));
        // tempString holds the reading formatted by Utils.keep2, and the state checks below parse
        // this string back, so they compare the value as displayed, with limits converted by the
        // same unit setting.
        holder.value_txt.setText(tempString);
        if (sensorModel != null) {
            if(temp.getData()==-999){
                // Missing readings are greyed out and tested first, because tempString then holds
                // --/--, which the Float.parseFloat calls in the later branches could not read.
                holder.state_txt.setText(mContext.getString(R.string.missing));
                holder.state_txt.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
                holder.value_txt.setTextColor(mContext.getResources().getColor(R.color.color_b2b2b2));
            }else if (Float.parseFloat(tempString) >= Utils.tempConversion(preFerence.getTemp(), sensorModel.getLow()) && Float.parseFloat(tempString) <= Utils.tempConversion(preFerence.getTemp(), sensorModel.getHigh())) {
                holder.state_txt.setText(mContext.getString(R.string.x2s_normal));
                holder.state_txt.setTextColor(mContext.getResources().getColor(R.color.color_555555));
                holder.value_txt.setTextColor(mContext.getResources().getColor(R.color.color_555555));
            } else if (Float.parseFloat(tempString) - Utils.tempConversion(preFerence.getTemp(), sensorModel.getHigh()) > 0.5f) {
                // Reached only when the value lies more than 0.5 above high, e.g. high 30.0 and
                // value 30.6.
                holder.state_txt.setText(mContext.getString(R.string.high));
                holder.state_txt.setTextColor(mContext.getResources().getColor(R.color.color_EC5A64));
                holder.value_txt.setTextColor(mContext.getResources().getColor(R.color.color_EC5A64));
            } else if (Float.parseFloat(tempString) - Utils.tempConversion(preFerence.getTemp(), sensorModel.getLow()) < -0.5f) {
                holder.state_txt.setText(mContext.getString(R.string.low));
                holder.state_txt.setTextColor(mContext.getResources().getColor(R.color.color_5CB374));
                holder.value_txt.setTextColor(mContext.getResources().getColor(R.color.color_5CB374));
            } else {
                // Values outside the limits by at most 0.5 still count as normal: with high 30.0,
                // 30.4 fails the range test and the high test (0.4 is not above 0.5) and lands
                // here.
                holder.state_txt.setText(mContext.getString(R.string.x2s_normal));
                holder.state_txt.setTextColor(mContext.getResources().getColor(R.color.color_555555));
                holder.value_txt.setTextColor(mContext.getResources().getColor(R.color.color_555555));
            }
        }
        return convertView;
    }

    static class ViewHolder {
        TextView time_txt;
        TextView value_txt;
        TextView state_txt;
    }

}
