/*
 * Supplies the rows for a list of group names, coloring the row at the selected position blue and
 * the rest dark gray, and optionally aligning text to the left.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.model.F4ProGroupName;

import java.util.List;

public class ModeAdapter extends ArrayAdapter {

    int pos;
    private LayoutInflater inflater;
    private int res;
    /**
     * Set only by the four-argument constructor; the three-argument one leaves it false, which
     * keeps the layout's own gravity.
     */
    private boolean left;
    List<F4ProGroupName> list;

    public ModeAdapter(Context context, int resource, List<F4ProGroupName> list) {
        // The list is not passed to ArrayAdapter, which is why getCount and getItem read the field
        // instead.
        super(context, resource);
        inflater = LayoutInflater.from(context);
        this.res = resource;
        this.list = list;
    }

    public ModeAdapter(Context context, int resource, List<F4ProGroupName> list, boolean left) {
        super(context, resource);
        inflater = LayoutInflater.from(context);
        this.res = resource;
        this.list = list;
        this.left = left;
    }

    /**
     * Only stores the index, which starts at 0. This does not call notifyDataSetChanged, so rows
     * already drawn keep their colors until they are redrawn.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(res, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = convertView.findViewById(R.id.mode_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(list.get(position).getGroupName());
        if (position == pos) {
            viewHolder.textView.setTextColor(Color.parseColor("#00afff"));
        } else {
            viewHolder.textView.setTextColor(Color.parseColor("#333333"));
        }

        if (left) {
            viewHolder.textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
        return convertView;
    }


    /**
     * Returns the group name string rather than the model, narrowing ArrayAdapter's return type,
     * and reads the same list as getCount.
     */
    @Override
    public String getItem(int position) {
        return list.get(position).getGroupName();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder {
        TextView textView;
    }
}
