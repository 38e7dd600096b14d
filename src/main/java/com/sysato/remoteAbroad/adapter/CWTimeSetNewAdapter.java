/*
 * Backs a ListView of X2SCWTimeSet slots. getView turns the slot's start time in seconds into an
 * "HH:00" label. When the slot's state is 1 it adds an end time, start plus getBigTime, formatted
 * by timeBy, and checks the toggle. isFlag picks a dark or a light text colour. A toggle click
 * passes the row position to the OnPositionListener. addList stores the list without notifying, so
 * the caller refreshes the view.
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
import com.sysato.remoteAbroad.model.X2SCWTimeSet;

import java.util.List;

public class CWTimeSetNewAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<X2SCWTimeSet> mList;

    private OnPositionListener onPosition;

    public CWTimeSetNewAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void addList(List<X2SCWTimeSet> list) {
        mList = list;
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
        final X2SCWTimeSet allList = mList.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_cw_time_set_adapter, null);
            holder.tgb = convertView.findViewById(R.id.tgb);
            holder.time_txt = convertView.findViewById(R.id.time_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        String bstr;

        // Whole hours from seconds; the remainder is dropped and the label always ends in ":00".
        // For example, 50400 s gives 14, shown as "14:00", and 7200 s gives "02:00".
        long hour = allList.getTime() / 3600;
        if (hour < 10) {
            bstr = "0" + hour + ":00";
        } else
            bstr = hour + ":00";


        // The sum is computed in long. For example, a start of 79200 s with a getBigTime of 7200 s
        // gives 86400, which timeBy shows as "00:00:00", so the row reads "22:00 ~ 00:00:00".
        if (allList.getState() == 1) {
            holder.time_txt.setText(bstr + " ~ " + timeBy((long) allList.getBigTime() + allList.getTime()));
            holder.tgb.setChecked(true);
        } else {
            holder.time_txt.setText(bstr);
            holder.tgb.setChecked(false);
        }

        // A true flag gives dark text and a false flag gives light grey. The toggle is not
        // affected.
        if (allList.isFlag()) {
            holder.time_txt.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            holder.time_txt.setTextColor(mContext.getResources().getColor(R.color.color_ccc));
        }


        // Rebinding the listener keeps a recycled toggle tied to its current position.
        holder.tgb.setOnClickListener(v -> {
            if (null != onPosition) {
                onPosition.position(position);
            }
        });


        return convertView;
    }

    public void setOnPosition(OnPositionListener onPosition) {
        this.onPosition = onPosition;

    }

    static class ViewHolder {
        ToggleButton tgb;
        TextView time_txt;
    }

    public interface OnPositionListener {

        void position(int position);
    }

    /**
     * Formats a count of seconds as zero-padded HH:MM:SS.
     */
    private String timeBy(long mss) {

        long BggH = mss / (60 * 60);
        // Minutes are what is left after the whole hours, and seconds are what is left after the
        // minutes. For example, 90061 s gives 25 h, 1 min and 1 s.
        long BggM = (mss - (BggH * 60 * 60)) / (60);
        long BggS = mss - (BggH * 60 * 60) - (60 * BggM);

        // Hours past midnight wrap into the next day
        String BgS;
        if (BggH < 10) {
            BgS = "0" + BggH;
        } else if (BggH >= 24) {
            // Continuing the example, 25 hours becomes 1 and is padded, so 90061 s shows
            // "01:01:01".
            long nextDayH = BggH - 24;
            if (nextDayH < 10) {
                BgS = "0" + nextDayH;
            } else {
                BgS = "" + nextDayH;
            }
        } else {
            BgS = "" + BggH;
        }

        String BgM;
        if (BggM < 10) {
            BgM = "0" + BggM;
        } else {
            BgM = "" + BggM;
        }
        String BgSs;
        if (BggS < 10) {
            BgSs = "0" + BggS;
        } else {
            BgSs = "" + BggS;
        }
        return BgS + ":" + BgM + ":" + (BgSs);
    }

}
