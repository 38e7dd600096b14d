/*
 * Lists flower entries in a BaseAdapter. Entries with the drip layout show name, arrow count and
 * the volume single × arrows, and entries with the second layout open the add screen when tapped.
 * Both kinds launch AddEditFlowerActivity with the whole list, the row index and daily_add; edits
 * pass the row's computed volume, adds pass single. addData supplies the list, single and drips,
 * which gates adding at 12, and setDailyAdd sets the extra value forwarded to the screen.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.drip.AddEditFlowerActivity;
import com.sysato.remoteAbroad.model.FlowerDrip;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

import java.util.ArrayList;

public class FlowerpotAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<FlowerDrip> flowerDrips;
    /**
     * Multiplied by an entry's arrow count to give the ml shown: 0.5 with 3 arrows gives 1.5
     * before Utils.keep2 formats it.
     */
    private float single;
    private float daily_add;
    private RxDialogSure dialog;
    /**
     * Adding is refused with a dialog once this reaches 12.
     */
    private int drips;

    public FlowerpotAdapter(Context context, ArrayList<FlowerDrip> flowerDrips) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.flowerDrips = flowerDrips;
    }

    public FlowerpotAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null list is replaced by one holding a single placeholder FlowerDrip, so the adapter still
     * has one row to show. Nothing is redrawn until the caller notifies.
     */
    public void addData(ArrayList<FlowerDrip> flowerDrips, float single, int drips) {
        if (flowerDrips == null) {
            flowerDrips = new ArrayList<>();
            flowerDrips.add(new FlowerDrip(Integer.MAX_VALUE, false));
        }
        this.single = single;
        this.drips = drips;
        this.flowerDrips = flowerDrips;
    }

    @Override
    public int getCount() {
        return flowerDrips == null ? 0 : flowerDrips.size();
    }

    @Override
    public Object getItem(int position) {
        return flowerDrips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    // Drip items and the "add" item use different layouts, so they must not share recycled views
    @Override
    public int getItemViewType(int position) {
        return flowerDrips.get(position).isAdd() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view's layout is chosen from isAdd(): true inflates item_flowerpot with the name,
        // ml and count fields, false inflates item_flowerpot_add. Recycled views come back for the
        // same view type, so the holder's fields match the row.
        if (convertView == null) {
            holder = new ViewHolder();
            if (flowerDrips.get(position).isAdd()) {
                convertView = mInflater.inflate(R.layout.item_flowerpot, null);

                holder.line_drop = convertView.findViewById(R.id.line_drop);
                holder.tv_flower_name = convertView.findViewById(R.id.tv_flower_name);
                holder.tv_ml = convertView.findViewById(R.id.tv_ml);
                holder.tv_num = convertView.findViewById(R.id.tv_num);

            } else {
                convertView = mInflater.inflate(R.layout.item_flowerpot_add, null);
                holder.line_add = convertView.findViewById(R.id.line_add);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The fields set in the holder tell the layouts apart: line_drop exists only in
        // item_flowerpot, line_add only in the add layout.
        if (holder.line_drop != null) {
            holder.tv_flower_name.setText(flowerDrips.get(position).getName());
            holder.tv_ml.setText(Utils.keep2(single * flowerDrips.get(position).getArrows()) + "ml");
            holder.tv_num.setText(flowerDrips.get(position).getArrows() + "");
            holder.line_drop.setOnClickListener(v -> {
                // The list is passed as a Serializable extra, so its FlowerDrip elements must
                // serialize.
                mContext.startActivity(new Intent(mContext, AddEditFlowerActivity.class)
                        .putExtra("edit", true)
                        .putExtra("index", position)
                        .putExtra("flowerDrips", flowerDrips)
                        .putExtra("dropArrow", single * flowerDrips.get(position).getArrows())
                        .putExtra("daily_add", daily_add)
                );
            });
        }
        if (holder.line_add != null) {
            holder.line_add.setOnClickListener(v -> {
                // At 12 or more, the limit notice shows in a lazily created, reused RxDialogSure
                // instead of opening the screen.
                if (drips >= 12) {
                    if (dialog == null) {
                        dialog = new RxDialogSure(mContext);
                    }
                    dialog.setTitle(mContext.getString(R.string.flower_unable));
                    dialog.setContent(mContext.getString(R.string.flower_unable_content));
                    dialog.show();
                    dialog.getSureView().setOnClickListener(v1 -> dialog.dismiss());
                } else {

                    mContext.startActivity(new Intent(mContext, AddEditFlowerActivity.class)
                            .putExtra("edit", false)
                            .putExtra("index", position)
                            .putExtra("flowerDrips", flowerDrips)
                            .putExtra("dropArrow", single)
                            .putExtra("daily_add", daily_add)
                    );
                }
            });
        }
        return convertView;
    }

    public void setDailyAdd(float daily_add) {
        this.daily_add = daily_add;
    }

    static class ViewHolder {
        LinearLayout line_add;
        LinearLayout line_drop;
        TextView tv_flower_name;
        TextView tv_ml;
        TextView tv_num;
    }
}
