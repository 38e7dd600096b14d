/*
 * Feeds an ExpandableListView with devices grouped under headings: group holds one heading per
 * group, and data holds that group's list of FoundDevice rows at the same index. getGroupView and
 * getChildView inflate each row once, keep its views in a ParentHolder or SubHolder tag, and
 * rebind text and icons when the row is reused. Each child's product key picks its icon. Its
 * connect button opens a pairing screen, chosen by the application's UDP flag, and passes the key
 * along. Both lists are kept by reference from the caller, so data needs an entry for every group
 * index that group has.
 */
package com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.ui.AddDeviceActivity;
import com.sysato.remoteAbroad.main.ui.LocalNetworkConnActivity;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDevice;

import java.util.List;

public class NewSupportDeviceItemAdapter extends BaseExpandableListAdapter {
    /**
     * Headings for the groups: the size of this list is the group count, and index i names the
     * devices held in data.get(i).
     */
    private List<String> group;
    /**
     * Child rows, one inner list per group, stored as passed in by the constructor rather than
     * copied.
     */
    private List<List<FoundDevice>> data;
    private LayoutInflater mInflater;
    private Context mContext = null;

    /**
     * 构造
     * @param context 上下文
     * @param group 组别 分组名称集合
     * @param data 将子元素加入到组元素下的空间
     */
    public NewSupportDeviceItemAdapter(Context context, List<String> group, List<List<FoundDevice>> data) {
        mContext = context;
        // The inflater comes from the given context, so the row layouts are inflated with that
        // context's theme.
        mInflater = LayoutInflater.from(context);
        this.group = group;
        this.data = data;
    }

    /**
     * 获得父项的数量
     */
    public int getGroupCount() {
        // A null heading list yields zero groups, so the list shows empty instead of failing.
        return (group == null) ? 0 : group.size();
    }

    /**
     * 获得某个父项的子项数目
     */
    public int getChildrenCount(int groupId) {
        // Only a null outer list is guarded here; the inner list for every shown group must exist,
        // because its size is read directly.
        return (data == null) ? 0 : data.get(groupId).size();
    }

    /**
     * 获得某个父项
     */
    public Object getGroup(int groupId) {
        return group.get(groupId);
    }

    /**
     * 获得某个父项的某个子项
     */
    public Object getChild(int groupId, int childId) {
        return data.get(groupId).get(childId);
    }

    /**
     * 获得某个父项的id
     */
    public long getGroupId(int groupId) {
        // Positions double as ids, so the third group has id 2.
        return groupId;
    }

    /**
     * 获得某个父项的某个子项的id
     */
    public long getChildId(int groupId, int childId) {
        // A child's id is its position within its group, so the first child of every group has id
        // 0.
        return childId;
    }

    /**
     * 按函数的名字来理解应该是是否具有稳定的id
     */
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 获得父项显示的view
     */
    public View getGroupView(int groupId, boolean isExpanded, View view, ViewGroup viewgroup) {
        ParentHolder holder;
        if (view == null) {
            // Inflated with no parent, and the holder is stored as the view's tag so that reuse
            // skips the findViewById lookups.
            view = mInflater.inflate(R.layout.device_listview_tiem_group, null);
            holder = new ParentHolder();
            holder.tv_group_name = view.findViewById(R.id.tv_group_name);
            holder.iv_arrow = view.findViewById(R.id.iv_arrow);
            view.setTag(holder);

        } else {
            //不为空则使用缓存的view
            holder = (ParentHolder) view.getTag();
        }

        // Text and arrow are set on every call, because a reused view still shows the previous
        // group's heading and arrow.
        holder.tv_group_name.setText((String) group.get(groupId));
        if (isExpanded) {
            // An expanded group shows the up arrow and a collapsed one shows the down arrow.
            holder.iv_arrow.setBackgroundResource(R.drawable.up_arrow);
        } else {
            holder.iv_arrow.setBackgroundResource(R.drawable.down_arrow);
        }

        return view;

    }

    /**
     * 获得子项显示的view
     */

    public View getChildView(final int groupId, final int childId, boolean arg2, View view, ViewGroup viewgroup) {
        SubHolder holder;
        final FoundDevice device;
        if (view == null) {
            // Same inflate-once pattern as the group rows, with the three device views cached in a
            // SubHolder.
            view = mInflater.inflate(R.layout.device_listview_item, null);
            holder = new SubHolder();
            holder.iv_device_icon = view.findViewById(R.id.list_item_device_icon);
            holder.tv_device_name = view.findViewById(R.id.list_item_device_name);
            holder.btn_device_connect = view.findViewById(R.id.list_item_device_action);
            view.setTag(holder);
        } else {
            //不为空则使用缓存的view
            holder = (SubHolder) view.getTag();

        }

        // Name, icon and listener are all reset below, since a reused view may still show another
        // device.
        holder.tv_device_name.setText(data.get(groupId).get(childId).getDeviceName());

        device = (FoundDevice) data.get(groupId).get(childId);

        // Maps the product key to an icon, and most models match both a plain key and a CHINA_
        // key; for example, ProductKey.X2S.key or CHINA_X2S.key gets the x2s drawable. The key
        // must be non-null, because equals is called on it.
        if (device.getProductKey().equals(ProductKey.X1.key) || device.getProductKey().equals(ProductKey.CHINA_X1.key)) {
            holder.iv_device_icon.setBackgroundResource(R.drawable.x1_icon);
        } else if (device.getProductKey().equals(ProductKey.CHINA_X1_PRO_MOULD.key) || device.getProductKey().equals(ProductKey.X1_PRO_MOULD.key)) {
            holder.iv_device_icon.setBackgroundResource(R.drawable.x1_pro2);
        } else if (device.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key) || device.getProductKey().equals(ProductKey.X1PRO_T.key)) {
            holder.iv_device_icon.setBackgroundResource(R.drawable.x1_pro_t);
        } else if (device.getProductKey().equals(ProductKey.F4_PRO.key) || device.getProductKey().equals(ProductKey.CHINA_F4_PRO.key) || device.getProductKey().equals(ProductKey.DDP4_PRO.key)) {
            holder.iv_device_icon.setBackgroundResource(R.drawable.f4_pro);
        } else if (device.getProductKey().equals(ProductKey.CALCIUM.key) || device.getProductKey().equals(ProductKey.CHINA_CALCIUM.key)
                || device.getProductKey().equals(ProductKey.ELF.key) || device.getProductKey().equals(ProductKey.CHINA_ELF.key)) {
            holder.iv_device_icon.setBackgroundResource(R.drawable.icon_fx_stp);
        } else if (device.getProductKey().equals(ProductKey.FIVE_PUMP.key) || device.getProductKey().equals(ProductKey.CHINA_FIVE_PUMP.key)) {
            holder.iv_device_icon.setBackgroundResource(R.drawable.icon_t5);
        } else if (device.getProductKey().equals(ProductKey.X2S.key) || device.getProductKey().equals(ProductKey.CHINA_X2S.key)) {
            holder.iv_device_icon.setBackgroundResource(R.drawable.x2s);
        } else if (device.getProductKey().equals(ProductKey.X4_PRO.key) || device.getProductKey().equals(ProductKey.CHINA_X4_PRO.key)) {
            holder.iv_device_icon.setBackgroundResource(R.drawable.pic_add_device_x4_pro);
        } else if (device.getProductKey().equals(ProductKey.X4_S.key) || device.getProductKey().equals(ProductKey.CHINA_X4_S.key)) {
            // Resource 0 removes the background, which also clears any icon left behind by a
            // recycled row.
            holder.iv_device_icon.setBackgroundResource(0);
        } else if (device.getProductKey().equals(ProductKey.X5_S.key) || device.getProductKey().equals(ProductKey.CHINA_X5_S.key)) {
            holder.iv_device_icon.setBackgroundResource(R.drawable.pic_add_device_x5_s);
        } else if (device.getProductKey().equals(ProductKey.X5_PRO.key) || device.getProductKey().equals(ProductKey.CHINA_X5_PRO.key)) {
            holder.iv_device_icon.setBackgroundResource(0);
        } else if (device.getProductKey().equals(ProductKey.DRIP.key) || device.getProductKey().equals(ProductKey.CHINA_DRIP.key)) {
            holder.iv_device_icon.setBackgroundResource(R.drawable.home_pho_drip_pro);
        } else if (device.getProductKey().equals(ProductKey.DDP4.key)) {
            holder.iv_device_icon.setBackgroundResource(R.drawable.home_pho_ddp4);
        } else if (device.getProductKey().equals(ProductKey.DDP1_PRO.key)) {
            holder.iv_device_icon.setBackgroundResource(R.drawable.settings_pho_ddp1_pro);
        } else if (device.getProductKey().equals(ProductKey.X2SR.key) || device.getProductKey().equals(ProductKey.CHINA_X2SR.key)) {
            holder.iv_device_icon.setBackgroundResource(R.drawable.settings_pho_x2sr);
        } else if (device.getProductKey().equals(ProductKey.X1S.key) || device.getProductKey().equals(ProductKey.CHINA_X1S.key)) {
            holder.iv_device_icon.setBackgroundResource(R.drawable.settings_pho_x1_s);
        } else if (device.getProductKey().equals(ProductKey.CW.key) || device.getProductKey().equals(ProductKey.CHINA_CW.key)) {
            holder.iv_device_icon.setBackgroundResource(0);
        } else {
            // Keys that match none of the cases above get the generic add_device picture.
            holder.iv_device_icon.setBackgroundResource(R.drawable.add_device);
        }

        // A new listener is attached on each bind and captures this row's device, so a reused view
        // launches with the current key and not the old one.
        holder.btn_device_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UDP mode opens LocalNetworkConnActivity and the other mode opens
                // AddDeviceActivity; both receive the key as the productKey extra and report back
                // to the host activity under request code 369. The view's context must be an
                // Activity, or the cast fails.
                if (MyApplication.getInstance().isUdp()) {
                    ((Activity) v.getContext()).startActivityForResult(new Intent((Activity) v.getContext(),
                            LocalNetworkConnActivity.class).putExtra("productKey", device.getProductKey()), 369);

                } else
                    ((Activity) v.getContext()).startActivityForResult(new Intent((Activity) v.getContext(),
                            AddDeviceActivity.class).putExtra("productKey", device.getProductKey()), 369);
            }
        });
        return view;
    }

    /**
     * 表示子项是否能够被选中 返回false表示不能够被选中
     */
    public boolean isChildSelectable(int groupId, int childId) {
        // Every child reports itself selectable; the connect action itself is handled by the
        // button listener set in getChildView.
        return true;
    }

    /**
     * 获取Item控件锁对应的类
     */

    static class ParentHolder {
        ImageView iv_arrow;
        TextView tv_group_name;
    }

    /**
     * Cached views of a device row, reused across every bind of that view.
     */
    static class SubHolder {
        ImageView iv_device_icon;
        TextView tv_device_name;
        FrameLayout btn_device_connect;

    }

    /**
     * 所有项是否都可用
     */
    public boolean areAllItemsEnabled() {
        // Returns false for the whole list, independent of isChildSelectable, which allows every
        // child.
        return false;
    }

}
