/*
 * Shows a list of temperature readings. Each row has a two-line date and time, the value converted
 * to the unit chosen in preferences, and a state word colored by comparing the value with the
 * sensor's low and high limits. addData only swaps the list, so the caller must call
 * notifyDataSetChanged afterwards. getView does the conversion and classification for each row as
 * it is drawn.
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

public class KHDataAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<SensorTemp> list;
    private PreferenceUtils preFerence;
    private SensorStatusModel sensorModel;

    public KHDataAdapter(Context context, SensorStatusModel model) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        preFerence = PreferenceUtils.getInstance(context);
        this.sensorModel = model;
    }

    public void addData(List<SensorTemp> list) {
        this.list = list;
    }


    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        KHDataAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_kh_data_layout, null);
            viewHolder.time_txt = convertView.findViewById(R.id.time_txt);
            viewHolder.value_txt = convertView.findViewById(R.id.value_txt);
            viewHolder.state_txt = convertView.findViewById(R.id.state_txt);
            viewHolder.tv_sb = convertView.findViewById(R.id.tv_sb);
            viewHolder.tv_mode = convertView.findViewById(R.id.tv_mode);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (KHDataAdapter.ViewHolder) convertView.getTag();
        }
        SensorTemp model = list.get(position);

        // Splits the timestamp on spaces and uses the first two parts: the date part drops its
        // first five characters and the time part keeps its first five, so a value shaped like
        // yyyy-MM-dd HH:mm:ss shows as MM-dd over HH:mm.
        viewHolder.time_txt.setText(model.getDateTime().split(" ")[0].substring(5) + "\n" + model.getDateTime().split(" ")[1].substring(0, 5));
        String value;
        // -999 is treated as a reading with no value. It is shown as --/-- and, when a sensor
        // model is present, labeled missing in gray with no range check.
        if (model.getData() == (-999)) {
            value = "--/--";
        }else {
            // The stored reading is converted to the preferred unit and rounded to two decimals,
            // and this string is what the range checks below parse back to a float.
            value = Utils.keep2(Utils.tempConversion(preFerence.getTemp(), (float) model.getData()));
        }
        viewHolder.value_txt.setText(value);
        // The limits come only from the sensor model, so without one no state label or color is
        // set here.
        if (sensorModel != null) {
            if (model.getData() == -999) {
                // missing
                viewHolder.state_txt.setText(mContext.getString(R.string.missing));
                viewHolder.state_txt.setTextColor(this.mContext.getResources().getColor(R.color.color_b2b2b2));
                viewHolder.value_txt.setTextColor(this.mContext.getResources().getColor(R.color.color_b2b2b2));
                return convertView;
            }

            // Bounds are converted to the same unit as the value before comparing. A value inside
            // low to high, inclusive, is normal. More than 0.5 above high is high, and more than
            // 0.5 below low is low. Anything within that 0.5 margin outside the range still counts
            // as normal. For example, with high 26, a value of 26.3 is normal and 26.6 is high.
            if (Float.parseFloat(value) >= Utils.tempConversion(preFerence.getTemp(), (float) sensorModel.getLow()) && Float.parseFloat(value) <= Utils.tempConversion(preFerence.getTemp(), (float) sensorModel.getHigh())) {
                // Normal
                viewHolder.state_txt.setText(mContext.getString(R.string.x2s_normal));
                viewHolder.state_txt.setTextColor(this.mContext.getResources().getColor(R.color.color_555555));
                viewHolder.value_txt.setTextColor(this.mContext.getResources().getColor(R.color.color_555555));
            } else if ((Float.parseFloat(value) - Utils.tempConversion(preFerence.getTemp(), (float) sensorModel.getHigh())) > 0.5F) {
                // High
                viewHolder.state_txt.setText(mContext.getString(R.string.high));
                viewHolder.state_txt.setTextColor(this.mContext.getResources().getColor(R.color.color_EC5A64));
                viewHolder.value_txt.setTextColor(this.mContext.getResources().getColor(R.color.color_EC5A64));
            } else if ((Float.parseFloat(value) - Utils.tempConversion(preFerence.getTemp(), (float) sensorModel.getLow())) < -0.5F) {
                // Low
                viewHolder.state_txt.setText(mContext.getString(R.string.low));
                viewHolder.state_txt.setTextColor(this.mContext.getResources().getColor(R.color.color_5CB374));
                viewHolder.value_txt.setTextColor(this.mContext.getResources().getColor(R.color.color_5CB374));
            } else {
                viewHolder.state_txt.setText(mContext.getString(R.string.x2s_normal));
                viewHolder.state_txt.setTextColor(this.mContext.getResources().getColor(R.color.color_555555));
                viewHolder.value_txt.setTextColor(this.mContext.getResources().getColor(R.color.color_555555));
            }
        }

        return convertView;
    }

    static class ViewHolder {
        TextView time_txt;
        TextView value_txt;
        TextView state_txt;
        TextView tv_sb;
        TextView tv_mode;
    }
}
