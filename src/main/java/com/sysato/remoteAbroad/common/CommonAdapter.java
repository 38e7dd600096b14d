/*
 * Generic ListView adapter over a list of items. getView obtains a ViewHolder for layoutId and
 * passes it, with the item at that position, to setData, which subclasses implement.
 */
package com.sysato.remoteAbroad.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sysato.remoteAbroad.holder.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T>  extends BaseAdapter {
    protected Context context;
    protected List<T> mDatas;
    private int layoutId;

    public CommonAdapter(Context context, List<T> mDatas, int layoutId) {
        this.mDatas = mDatas;
        this.context = context;
        this.layoutId = layoutId;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the list reports no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas == null ? null : mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mDatas == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.getViewHolder(context, position, convertView, parent, layoutId);
        // The item reaches setData typed as Object, so implementations cast it to the type they
        // expect.
        setData(viewHolder, mDatas.get(position));
        notifyDataSetChanged();
        return viewHolder.getmConvertView();
    }

   public abstract void setData(ViewHolder holder, Object obj);
}
