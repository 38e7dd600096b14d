/*
 * Lists supported devices by name with an icon picked from the product key, and filters them by
 * name. addData appends to the shown list and refreshes, and filterData appends to the separate
 * search set. The filter from getFilter replaces the shown list with its matches. Because
 * publishResults assigns the result list itself to list, addData calls made after a filter append
 * to that result list. filterData must be filled before filtering, since matches come only from
 * that set.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.SupportDeviceListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * list holds the shown rows, while filterData is the separate full set that the name filter
 * searches. filters holds the result list of the latest filtering pass, made anew on each pass.
 */
public class OtherDeviceAdapter extends BaseAdapter implements Filterable {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<SupportDeviceListItem> list;
    private List<SupportDeviceListItem> filters = new ArrayList<>();
    private List<SupportDeviceListItem> filterData = new ArrayList<>();

    private NameFilter mNameFilter;
    public OtherDeviceAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so calling it twice with the same items shows them twice.
     */
    public void addData(List<SupportDeviceListItem> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * A null argument is ignored. Items accumulate across calls with no duplicate check, and the
     * shown list is not touched.
     */
    public void filterData(List<SupportDeviceListItem> list){
        if(list != null){
            filterData.addAll(list);
        }
    }
    @Override
    public int getCount() {
        // There is no null check here because list starts as an empty list and is only ever
        // replaced by a filter's result list.
        return list.size();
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
        // Views are inflated once and reused through the holder tag. The name is rewritten on
        // every call, but the icon changes only when a branch below sets it.
        OtherDeviceAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new OtherDeviceAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.device_listview_item, null);
            viewHolder.btn_device_connect = convertView.findViewById(R.id.list_item_device_action);
            viewHolder.iv_device_icon = convertView.findViewById(R.id.list_item_device_icon);
            viewHolder.tv_device_name = convertView.findViewById(R.id.list_item_device_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (OtherDeviceAdapter.ViewHolder) convertView.getTag();
        }
        SupportDeviceListItem item = list.get(position);
        viewHolder.tv_device_name.setText(item.deviceName);
        // Checks run top to bottom and stop at the first match, and several devices share one icon
        // across two or more keys. A key that matches no branch leaves the icon background as it
        // was, which on a reused view is the icon of the row drawn there before.
        if (item.productKey.equals(ProductKey.X1.key) || item.productKey.equals(ProductKey.CHINA_X1.key)) {
            viewHolder.iv_device_icon.setBackgroundResource(R.drawable.x1_icon);
        } else if (item.productKey.equals(ProductKey.CHINA_X1_PRO_MOULD.key) || item.productKey.equals(ProductKey.X1_PRO_MOULD.key)) {
            viewHolder.iv_device_icon.setBackgroundResource(R.drawable.x1_pro2);
        } else if (item.productKey.equals(ProductKey.CHINA_X1PRO_T.key) || item.productKey.equals(ProductKey.X1PRO_T.key)) {
            viewHolder.iv_device_icon.setBackgroundResource(R.drawable.x1_pro_t);
        } else if (item.productKey.equals(ProductKey.F4_PRO.key) || item.productKey.equals(ProductKey.CHINA_F4_PRO.key) || item.productKey.equals(ProductKey.DDP4_PRO.key)) {
            viewHolder.iv_device_icon.setBackgroundResource(R.drawable.f4_pro);
        } else if (item.productKey.equals(ProductKey.CALCIUM.key) || item.productKey.equals(ProductKey.CHINA_CALCIUM.key) || item.productKey.equals(ProductKey.ELF.key) || item.productKey.equals(ProductKey.CHINA_ELF.key)) {
            viewHolder.iv_device_icon.setBackgroundResource(R.drawable.icon_fx_stp);
        } else if (item.productKey.equals(ProductKey.FIVE_PUMP.key) || item.productKey.equals(ProductKey.CHINA_FIVE_PUMP.key)) {
            viewHolder.iv_device_icon.setBackgroundResource(R.drawable.icon_t5);
        } else if (item.productKey.equals(ProductKey.X2S.key) || item.productKey.equals(ProductKey.CHINA_X2S.key)) {
            viewHolder.iv_device_icon.setBackgroundResource(R.drawable.x2s);
        } else if (item.productKey.equals(ProductKey.X4_PRO.key) || item.productKey.equals(ProductKey.CHINA_X4_PRO.key)) {
            viewHolder.iv_device_icon.setBackgroundResource(R.drawable.pic_add_device_x4_pro);
        } else if (item.productKey.equals(ProductKey.X4_S.key) || item.productKey.equals(ProductKey.CHINA_X4_S.key)) {
            // icon left unchanged
        } else if (item.productKey.equals(ProductKey.X5_S.key) || item.productKey.equals(ProductKey.CHINA_X5_S.key)) {
            viewHolder.iv_device_icon.setBackgroundResource(R.drawable.pic_add_device_x5_s);
        } else if (item.productKey.equals(ProductKey.X5_PRO.key) || item.productKey.equals(ProductKey.CHINA_X5_PRO.key)) {
            // icon left unchanged
        } else if (item.productKey.equals(ProductKey.DRIP.key) || item.productKey.equals(ProductKey.CHINA_DRIP.key)) {
            viewHolder.iv_device_icon.setBackgroundResource(R.drawable.home_pho_drip_pro);
        } else if (item.productKey.equals(ProductKey.DDP4.key)) {
            viewHolder.iv_device_icon.setBackgroundResource(R.drawable.home_pho_ddp4);
        } else if (item.productKey.equals(ProductKey.DDP1_PRO.key)) {
            viewHolder.iv_device_icon.setBackgroundResource(R.drawable.settings_pho_ddp1_pro);
        } else if (item.productKey.equals(ProductKey.X2SR.key) || item.productKey.equals(ProductKey.CHINA_X2SR.key)) {
            viewHolder.iv_device_icon.setBackgroundResource(R.drawable.settings_pho_x2sr);
        } else if (item.productKey.equals(ProductKey.X1S.key)||item.productKey.equals(ProductKey.CHINA_X1S.key)){
            viewHolder.iv_device_icon.setBackgroundResource(R.drawable.settings_pho_x1_s);
        }

        return convertView;
    }
    @Override
    public Filter getFilter() {
        // One filter is made on first use and then reused, so every call returns the same
        // NameFilter.
        if (mNameFilter == null) {
            mNameFilter = new NameFilter();
        }
        return mNameFilter;
    }

    static class ViewHolder {

        FrameLayout btn_device_connect;
        ImageView iv_device_icon;
        TextView tv_device_name;
    }
    /**
     * performFiltering runs off the main thread and publishResults runs on it, as Filter schedules
     * them.
     */
    private class NameFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // count mirrors the size of values, and publishResults uses it to choose between
            // refreshing and invalidating.
            FilterResults filterResults = new FilterResults();
            // A new result list is made on each pass, so the list shown by publishResults is
            // never changed here.
            filters = new ArrayList<>();
            for (SupportDeviceListItem item:filterData){
                // Matching is a case-sensitive substring test on the device name, so an empty
                // constraint matches every item in filterData.
                if (item.deviceName.contains(constraint)){
                    filters.add(item);
                }
            }
            filterResults.values = filters;
            filterResults.count = filters.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The result list becomes the shown list itself, so getCount and getView read it
            // directly from now on.
            list = (List<SupportDeviceListItem>) results.values;
            // With no matches the list is empty, and the adapter is invalidated rather than just
            // refreshed, which tells the view the data is no longer valid.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

}
