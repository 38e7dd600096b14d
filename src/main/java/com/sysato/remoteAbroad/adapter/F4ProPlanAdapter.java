/*
 * Shows each dosing group as an expandable RecyclerView row, opens the add, quick-add and edit
 * screens for its sub plans, and deletes a sub plan either through a listener or by sending a
 * property-set request to the Aliyun IoT cloud. addList, setSubPlan and setPlanNum supply the
 * data. notifyChanged sets isLoading, so the next bind rebuilds startEnd with one StartEndTime per
 * group in groups order; startEnd.get(position) therefore lines up with groups.get(position).
 * currentItem marks the single expanded row, and subPlans carries the sub plans of one group,
 * shown only in the row with that group index. Every launched screen reports back to the host
 * Activity under request code 369.
 */
package com.sysato.remoteAbroad.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ItemPlanBinding;
import com.sysato.remoteAbroad.main.plan.AddQuickActivity;
import com.sysato.remoteAbroad.main.plan.AddSingleActivity;
import com.sysato.remoteAbroad.model.GroupInfo;
import com.sysato.remoteAbroad.model.SetGroup;
import com.sysato.remoteAbroad.model.StartEndTime;
import com.sysato.remoteAbroad.model.SubPlan;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class F4ProPlanAdapter extends RecyclerView.Adapter<F4ProPlanAdapter.ViewHolder> {
    /**
     * Rows of the adapter; getItemCount returns 0 until addList sets it.
     */
    private List<GroupInfo> groups; //组数
    /**
     * Naming table searched at bind time by index and then groupIndex; a group with no match shows
     * "Unnamed".
     */
    private List<SetGroup> groupName; //命名组名
    /**
     * Total plan count. planNum() refuses new plans once it reaches 24, and the quick-add screen
     * receives it minus the group's own count.
     */
    private int planNum; //计划数
    private LayoutInflater mInflater;
    private PlanItemListener planItem;
    public DelSubItemListener delSubItemListener;
    private CommonDialog commDialog;
    private Context mContext;
    /**
     * Adapter position of the one expanded row, or -1 when every row is collapsed.
     */
    private int currentItem = -1;
    /**
     * One flag per group, sized in addList and indexed with viewTag.
     */
    private boolean[] showControl;
    /**
     * Position from the last expand-icon tap; the add and quick handlers also index showControl
     * with it rather than with their own row.
     */
    private int viewTag;
    /**
     * Sub plans of one group only. While null, no row's sub list is touched.
     */
    private SubPlan subPlans;
    /**
     * Maps a group index to the sub plan list last shown for it; item click and long click look
     * the list up here to find the tapped entry.
     */
    private Map<Integer, List<SubPlan.SubPlanData>> mapSub = new HashMap<>();
    /**
     * True when startEnd must be rebuilt on the next bind; set by the constructor and
     * notifyChanged, and cleared after any bind.
     */
    private boolean isLoading = true;
    /**
     * Start and end times per group, in groups order; passed to the add and edit screens and used
     * for group index lookups.
     */
    private List<StartEndTime> startEnd;

    public F4ProPlanAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        startEnd = new ArrayList<>();
    }

    /**
     * Null lists become empty ones so binding never meets null. showControl is resized to the new
     * group count and startEnd is emptied; it stays empty until a bind runs with isLoading set,
     * which the constructor or notifyChanged provides.
     */
    public void addList(List<GroupInfo> group, List<SetGroup> groupN) {

        if (group == null) {
            group = new ArrayList<>();
        }
        if (groupN == null) {
            groupN = new ArrayList<>();
        }
        groups = group;
        groupName = groupN;
        //在创建了group数据后再创建showControl
        showControl = new boolean[groups.size()];
        //初始组数据
        startEnd = new ArrayList<>();
    }


    /**
     * A null argument is replaced with an empty SubPlan, so after this call the sub-list branch at
     * bind time runs and compares its group index against each row.
     */
    public void setSubPlan(SubPlan subPlans) {
        if (subPlans == null) {
            subPlans = new SubPlan();
        }
        this.subPlans = subPlans;
    }

    public void setPlanNum(int planNum) {
        this.planNum = planNum;
    }

    /**
     * Use this instead of a bare notifyDataSetChanged when groups change: it clears startEnd and
     * sets isLoading so the next bind refills it from the current groups.
     */
    public void notifyChanged() {
        isLoading = true;
        startEnd.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater
                .inflate(R.layout.item_plan, parent, false);
        ViewHolder holder = new ViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GroupInfo info = groups.get(position);
        // The label starts as "Unnamed". Every SetGroupSub whose SetGroup index and groupIndex
        // both match this GroupInfo overwrites it, so the last match wins.
        if (groupName.size() > 0) {
            holder.binding.tvGroupName.setText("Unnamed");
            for (SetGroup group : groupName) {
                if (info.getIndex() == group.getIndex()) {
                    for (SetGroup.SetGroupSub sub : group.getSubs()) {
                        if (sub.getGroupIndex() == info.getGroupIndex()) {
                            holder.binding.tvGroupName.setText(sub.getGroupName());
                        }
                    }
                }

                holder.binding.setInfo(info);
            }
        } else {
            holder.binding.tvGroupName.setText("Unnamed");
            holder.binding.setInfo(info);
        }
        // Only the first bind after a reset adds entries, one per group whichever row is being
        // bound, so three groups give startEnd three entries. Later binds still build the objects
        // but skip adding them, so nothing is duplicated.
        for (int i = 0; i < groups.size(); i++) {
            StartEndTime startEndTime = new StartEndTime();
            startEndTime.setIndex(groups.get(i).getIndex());
            startEndTime.setGroupIndex(groups.get(i).getGroupIndex());
            startEndTime.setStartTime(groups.get(i).getStartTime());
            startEndTime.setEndTime(groups.get(i).getEndTime());
            if (isLoading) {
                //data中只保存 组数据
                startEnd.add(startEndTime);
            }
        }

        isLoading = false;

        // The row layout follows currentItem: the expanded row shows the sub list and footer and
        // hides the separator line.
        if (currentItem == position) {
            holder.binding.lvItemPlan.setVisibility(View.VISIBLE);
            holder.binding.lineFooter.setVisibility(View.VISIBLE);
            holder.binding.line.setVisibility(View.GONE);
            holder.binding.ivExpand.setSelected(true);
        } else {
            holder.binding.lvItemPlan.setVisibility(View.GONE);
            holder.binding.lineFooter.setVisibility(View.GONE);
            holder.binding.line.setVisibility(View.VISIBLE);
            holder.binding.ivExpand.setSelected(false);
        }

        // Each clickable view carries its row position as a tag, which the click handlers read
        // back as an int.
        holder.binding.ivExpand.setTag(position);
        holder.binding.lvItemPlan.setTag(position);
        holder.binding.lineAPlan.setTag(position);
        holder.binding.lineQuick.setTag(position);
        // Tapping the icon of the expanded row collapses it by setting currentItem to -1. Tapping
        // any other row expands that row, and the full rebind collapses the rest.
        holder.binding.ivExpand.setOnClickListener(v -> {
            int current = (int) v.getTag();
            if (current == currentItem) {
                currentItem = -1;
                holder.binding.ivExpand.setSelected(false);
            } else {
                currentItem = (int) v.getTag();
                holder.binding.ivExpand.setSelected(true);
            }
            notifyDataSetChanged();
            viewTag = (int) v.getTag();
            // On collapse the listener gets -1. On expand it gets this row's group index from
            // startEnd, not its adapter position.
            if (currentItem == -1) {
                showControl[viewTag] = false;
                holder.binding.lvItemPlan.setVisibility(View.GONE);
                holder.binding.lineFooter.setVisibility(View.GONE);
                holder.binding.line.setVisibility(View.VISIBLE);
                //监听展开item的位置
                if (planItem != null) {
                    planItem.item(-1);
                }
            } else {
                showControl[viewTag] = true;
                holder.binding.lvItemPlan.setVisibility(View.VISIBLE);
                holder.binding.lineFooter.setVisibility(View.VISIBLE);
                holder.binding.line.setVisibility(View.GONE);
                if (planItem != null && startEnd.size() > 0) {
                    planItem.item(startEnd.get(position).getGroupIndex());
                }
            }
        });

        // Only the row whose group index equals subPlans' group index gets a sub list. Every other
        // row has its adapter and listeners cleared, because a recycled row view may still hold
        // those of another group.
        if (subPlans != null) {
            if (subPlans.getGroupIndex() == startEnd.get(position).getGroupIndex()) {
                mapSub.put(startEnd.get(position).getGroupIndex(), subPlans.getList());
                // Sorted in place by comparing startTime strings, so the order is lexicographic:
                // "08:30" comes before "12:00".
                Collections.sort(subPlans.getList(), (sub1, sub2) -> sub1.getStartTime().compareTo(sub2.getStartTime()));
                CommonAdapter<SubPlan.SubPlanData> adapter = new CommonAdapter<SubPlan.SubPlanData>(mContext,
                        subPlans.getList(), R.layout.item_plan_list) {
                    @Override
                    public void setData(com.sysato.remoteAbroad.holder.ViewHolder holder, Object obj) { SubPlan.SubPlanData sub = (SubPlan.SubPlanData) obj;
                        // The shadow image shows only on the first list entry; INVISIBLE keeps its
                        // space on the others.
                        ImageView ivShadow = (ImageView) holder.getView(R.id.iv_shadow);
                        if (holder.getPosition() == 0) {
                            ivShadow.setVisibility(View.VISIBLE);
                        } else {
                            ivShadow.setVisibility(View.INVISIBLE);
                        }
                        holder.setText(R.id.tv_time, sub.getStartTime());
                        holder.setText(R.id.tv_ml, sub.getTitration() + "ml");
                    }
                };
                holder.binding.lvItemPlan.setAdapter(adapter);
                holder.binding.lvItemPlan.setSelection(position);
                //点击进入增加和编辑界面
                holder.binding.lvItemPlan.setOnItemClickListener((parent, view, p, id) -> {
                    // The tapped index p is applied to the list stored in mapSub for this row's
                    // group, so that list must be in the same order as the one shown.
                    List<SubPlan.SubPlanData> subPlan = null;
                    for (Map.Entry<Integer, List<SubPlan.SubPlanData>> entry : mapSub.entrySet()) {
                        if (startEnd.get(position).getGroupIndex() == entry.getKey()) {
                            subPlan = entry.getValue();
                        }
                    }
                    if (subPlan != null) {
                        // Opens the edit screen with the group times, the sub index and the sub
                        // data. The cast requires mContext to be an Activity, and the row
                        // collapses locally afterwards.
                        Intent intent = new Intent(mContext, AddSingleActivity.class);
                        intent.putExtra("startEnd", startEnd.get(position));
                        intent.putExtra("planIndex", subPlan.get(p).getSubIndex());
                        intent.putExtra("planSub", (Serializable) subPlan.get(p));
                        ((Activity) mContext).startActivityForResult(intent, 369);
                        showControl[viewTag] = false;
                        holder.binding.lvItemPlan.setVisibility(View.GONE);
                        holder.binding.lineFooter.setVisibility(View.GONE);
                        holder.binding.line.setVisibility(View.VISIBLE);
                    }
                });
                //长按删除计划
                holder.binding.lvItemPlan.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int p, long id) {
                        // Asks for confirmation before deleting. The handler returns true so that
                        // the long press is consumed.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        //设置弹框的内容
                        builder.setMessage(mContext.getResources().getString(R.string.delete) + "?");
                        //设置监听
                        builder.setPositiveButton(mContext.getResources().getString(R.string.sure), (dialog, which) -> {
                            List<SubPlan.SubPlanData> subPlan = null;
                            for (Map.Entry<Integer, List<SubPlan.SubPlanData>> entry : mapSub.entrySet()) {
                                if (startEnd.get(position).getGroupIndex() == entry.getKey()) {
                                    subPlan = entry.getValue();
                                }
                            }
                            if (subPlan != null) {
                                // In UDP mode the deletion goes to delSubItemListener; otherwise a
                                // cloud request is sent. In both cases the entry is removed
                                // locally at once and the rows are rebound through notifyChanged,
                                // without waiting for a result.
                                if (MyApplication.getInstance().isUdp()) {
                                    if (delSubItemListener != null) {
                                        delSubItemListener.delSub(startEnd.get(position), subPlan.get(p).getSubIndex());
                                    }
                                } else {
                                    delSubPlan(startEnd.get(position), subPlan.get(p).getSubIndex());
                                }
                                subPlan.remove(p);
                                notifyChanged();
                            }
                        }).create().show();
                        return true;
                    }
                });
            } else {
                holder.binding.lvItemPlan.setAdapter(null);
                holder.binding.lvItemPlan.setOnItemClickListener(null);
                holder.binding.lvItemPlan.setOnItemLongClickListener(null);
            }
        }

        // At the 24-plan limit, planNum() shows its notice and currentItem toggles for this row.
        // Below the limit, AddSingleActivity opens for a new plan with only the group times, with
        // no sub index or sub data.
        holder.binding.lineAPlan.setOnClickListener(v -> {
            if (!planNum()) {
                int current = (int) v.getTag();
                if (current == currentItem) {
                    currentItem = -1;
                } else {
                    currentItem = (int) v.getTag();
                }
            }

            if (planNum() && startEnd.size() > 0) {
                Intent intent = new Intent(mContext, AddSingleActivity.class);
                intent.putExtra("startEnd", startEnd.get(position));
                ((Activity) mContext).startActivityForResult(intent, 369);
            }
            // Whatever happened above, the list in this row view stays hidden until the next
            // rebind.
            showControl[viewTag] = true;
            holder.binding.lvItemPlan.setVisibility(View.GONE);
            holder.binding.lineFooter.setVisibility(View.GONE);
            holder.binding.line.setVisibility(View.VISIBLE);
        });
        // currentItem toggles when the total is at most 24. A group without plans must pass the
        // 24-plan check before AddQuickActivity opens; a group that already has plans opens it
        // without the check. The planNum extra is the total minus this group's count, so 10 in
        // total and 4 in the group give 6.
        holder.binding.lineQuick.setOnClickListener(v -> {
            if (planNum <= 24) {
                int current = (int) v.getTag();
                if (current == currentItem) {
                    currentItem = -1;
                } else {
                    currentItem = (int) v.getTag();
                }
            }
            if (info.getPlanNum() == 0) {
                if (planNum() && startEnd.size() > 0) {
                    Intent intent = new Intent(mContext, AddQuickActivity.class);
                    intent.putExtra("startEnd", startEnd.get(position));
                    intent.putExtra("planNum", planNum - info.getPlanNum());
                    ((Activity) mContext).startActivityForResult(intent, 369);
                }
            } else {
                if (startEnd.size() > 0) {
                    Intent intent = new Intent(mContext, AddQuickActivity.class);
                    intent.putExtra("startEnd", startEnd.get(position));
                    intent.putExtra("planNum", planNum - info.getPlanNum());
                    ((Activity) mContext).startActivityForResult(intent, 369);
                }
            }

            showControl[viewTag] = false;
            holder.binding.lvItemPlan.setVisibility(View.GONE);
            holder.binding.lineFooter.setVisibility(View.GONE);
            holder.binding.line.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemPlanBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the inflated item_plan view to ItemPlanBinding, through which all bind code
            // reaches the row's views.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Returns true while planNum is below 24. At 24 or more it shows the limit notice in a lazily
     * created, reused CommonDialog and returns false: 23 gives true, 24 gives false plus the
     * dialog.
     */
    private boolean planNum() {
        if (planNum >= 24) {
            if (commDialog == null) {
                commDialog = new CommonDialog(mContext);
            }
            commDialog.setTitle(mContext.getResources().getString(R.string.uable_a_plan));
            commDialog.setInputVis(View.GONE);
            commDialog.setContentVis(View.VISIBLE);
            commDialog.setContent(mContext.getResources().getString(R.string.plans_is_24));
            commDialog.setCancelVis(View.GONE);
            commDialog.show();
            commDialog.setOnClickListener(v -> {
                commDialog.dismiss();
            });
            return false;
        }
        return true;
    }

    /**
     * Callbacks to the host: removeSub after a confirmed deletion, and item with a group index, or
     * -1 on collapse.
     */
    public interface PlanItemListener {
        //删除子项成功
        void removeSub();

        //tag点击position 监听
        void item(int position);
    }

    public void setPlanItem(PlanItemListener planItem) {
        this.planItem = planItem;
    }


    /**
     * Receives deletions while MyApplication reports UDP mode, with the group times and the sub
     * index to remove.
     */
    public interface DelSubItemListener {
        void delSub(StartEndTime group, int subIndex);
    }

    public void setDelSubItemListener(DelSubItemListener listener) {
        this.delSubItemListener = listener;
    }

    /**
     * Both the removeSub callback and the success toast are skipped when no PlanItemListener is
     * set.
     */
    public void delSubSuccess() {
        if (planItem != null) {
            planItem.removeSub();
            Utils.show(mContext.getResources().getString(R.string.remove_success));
        }
    }

    /**
     * 删除指令发送
     *
     * @param group 组数据，index+groupIndex+cId(准备删除的子数据)
     */
    private void delSubPlan(StartEndTime group, int cId) {
        // A null group sends nothing.
        if (group != null) {
            HashMap<String, Object> pubMap = new HashMap<String, Object>();
            JSONObject data = new JSONObject();

            try {
                // The payload is three bytes: index, groupIndex and cId. Each is cast to byte, so
                // only the low 8 bits survive (300 becomes 44). The bytes are hex-encoded and
                // wrapped by Utils.sendData before going out as the PumpSerialNumber property.
                data.put("PumpSerialNumber", Utils.sendData("01", "11", 3,
                        Utils.bytesToHexFun2(new byte[]{(byte) group.getIndex(), (byte) group.getGroupIndex(), (byte) cId})));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request sets the properties of the current device's iotId over HTTPS with IoT
            // auth.
            pubMap.put("iotId", MyApplication.getInstance().getDeviceInfo().getIotId());
            pubMap.put("items", data);
            IoTRequest ioTRequest = new IoTRequestBuilder()
                    .setPath("/thing/properties/set")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(pubMap)
                    .build();
            new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    // A transport failure is only logged; the local list drops the entry
                    // regardless.
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, final IoTResponse response) {
                    // The result is handled on the main thread through ThreadPool's handler
                    // because it shows a toast. Only a non-200 code shows a message: the localized
                    // text for Chinese locales, the plain message otherwise.
                    ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (response.getCode() != 200) {
                                if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                                    Utils.show(response.getLocalizedMsg());
                                } else {
                                    Utils.show(response.getMessage());
                                }
                            }
                        }
                    });
                }
            });
        }
    }


}
