/*
 * Feeds an expandable list where each group is a title string and its children are the strings at
 * the same index in the nested data list, so data must hold one inner list per group. Group rows
 * flip an arrow icon between fold and unfold with the expanded state, and child rows show a
 * padding view only under the last child of each group. Both row kinds are inflated once and then
 * reused through a holder kept in the view's tag.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.remoteAbroad.R;

import java.util.List;

public class X2SRDetailAdapter extends BaseExpandableListAdapter {

    private Context mContext = null;
    private LayoutInflater mInflater;
    private List<String> group;
    private List<List<String>> data;

    public X2SRDetailAdapter(Context mContext, List<String> group, List<List<String>> data) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.group = group;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return group == null ? 0 : group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null data list gives no children, but a non-null one must have an entry at every group
        // index or get throws IndexOutOfBoundsException.
        return data == null ? 0 : data.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return  data.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * IDs are plain positions, so they stay stable only while groups and children are not
     * reordered or removed.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentHolder mParentHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_x2sr_detail_group, null);
            mParentHolder = new ParentHolder();
            mParentHolder.tv_group_name = convertView.findViewById(R.id.tv_group_name);
            mParentHolder.iv_arrow = convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(mParentHolder);
        } else {
            mParentHolder = (ParentHolder) convertView.getTag();
        }
        mParentHolder.tv_group_name.setText(group.get(groupPosition));
        // The arrow is set on every bind, not only on inflation, because a recycled group view may
        // still show the other state.
        if (isExpanded) {
            mParentHolder.iv_arrow.setBackgroundResource(R.drawable.details_icon_fold);
        } else {
            mParentHolder.iv_arrow.setBackgroundResource(R.drawable.details_icon_unfold);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SubHolder mSubHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_x2sr_detail, null);
            mSubHolder = new SubHolder();
            mSubHolder.tv_detail = convertView.findViewById(R.id.tv_detail);
            mSubHolder.v_padding = convertView.findViewById(R.id.v_padding);
            convertView.setTag(mSubHolder);
        } else {
            mSubHolder = (SubHolder) convertView.getTag();
        }
        mSubHolder.tv_detail.setText(data.get(groupPosition).get(childPosition));
        // Size minus one is the last child index: with three children only childPosition 2 shows
        // the padding, and the others hide it so a reused view loses padding set for an earlier
        // last child.
        if (data.get(groupPosition).size()-1 == childPosition) {
            mSubHolder.v_padding.setVisibility(View.VISIBLE);
        } else {
            mSubHolder.v_padding.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class ParentHolder {
        TextView tv_group_name;
        ImageView iv_arrow;
    }

    static class SubHolder {
        TextView tv_detail;
        View v_padding;
    }
}
