/*
 * Backs a list of plain text rows from a caller-supplied list of strings, drawing the row at the
 * selected index in the highlight color and all others in the default gray; ids() moves the
 * highlight and redraws.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sysato.remoteAbroad.R;

import java.util.List;

public class HydrationFuncAdapter extends ArrayAdapter {
    private LayoutInflater mInflater;
    private Context mContext;

    private List<String> list;
    private int res;
    private int ids;

    /**
     * The list goes only to this class's own field, not to the super constructor, so getCount and
     * getItem are overridden to read it; the ArrayAdapter's built-in storage stays empty.
     */
    public HydrationFuncAdapter(Context context, int res, List<String> list) {
        super(context, res);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.res = res;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HydrationFuncAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(res, null);
            viewHolder = new HydrationFuncAdapter.ViewHolder();
            viewHolder.textView = convertView.findViewById(R.id.mode_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HydrationFuncAdapter.ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(list.get(position));
        if(position == ids){
            viewHolder.textView.setTextColor(this.mContext.getResources().getColor(R.color.color_00AFFF));
        }else {
            viewHolder.textView.setTextColor(this.mContext.getResources().getColor(R.color.color_333333));
        }
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder {
        TextView textView;
    }

    /**
     * ids starts at 0, so the first row is highlighted until this is called; a value outside the
     * list's range highlights no row.
     */
    public void ids(int ids) {
        this.ids = ids;
        notifyDataSetChanged();
    }
}
