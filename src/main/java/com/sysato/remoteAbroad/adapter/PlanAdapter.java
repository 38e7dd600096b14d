/*
 * Shows one expandable RecyclerView row per GroupInfo, and inside the open row a ListView of one
 * group's sub-plans sorted by start time. Callers supply data through addList and setSubPlan, then
 * refresh with notifyChanged. onBindViewHolder recomputes the plan total in planNum and, on the
 * first bind after a refresh, rebuilds startEnd, which the click handlers index by adapter
 * position. currentItem holds the open row. Taps open AddSingleActivity or AddQuickActivity, and a
 * long press deletes a sub-plan over UDP or through an IoT property-set request that carries the
 * same getSendData payload.
 */
package com.sysato.remoteAbroad.adapter;

import android.content.Context;
import android.content.DialogInterface;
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
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.model.SetGroup;
import com.sysato.remoteAbroad.model.StartEndTime;
import com.sysato.remoteAbroad.model.SubPlan;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<GroupInfo> groups;//组信息集合
    private List<SetGroup> groupName;//组名集合
    private boolean[] showControl;//布尔类型数组，控制View的显示和隐藏
    /**
     * Sub-plan lists keyed by group index. An entry is stored when the row matching subPlans is
     * bound, and the list click handlers look it up by that row's group index.
     */
    private Map<Integer, List<SubPlan.SubPlanData>> mapSub = new HashMap<>();
    /**
     * Sub-plans of a single group, identified by getGroupIndex; only the row whose group index
     * matches it gets a list adapter.
     */
    private SubPlan subPlans;
    /**
     * Position of the last expand tap; the add and quick-add handlers index showControl with it,
     * so it stays 0 until an expand tap happens.
     */
    private int viewTag;
    /**
     * One StartEndTime per group, in the same order as groups, so an adapter position indexes it
     * directly; entries are added only while isLoading is true.
     */
    private List<StartEndTime> startEnd;
    /**
     * Total of getPlanNum over all groups, recomputed on each bind; planNum() compares it with 24.
     */
    private int planNum;
    private CommonDialog commDialog;
    /**
     * Makes startEnd fill on one bind per refresh instead of gaining a full set of entries on
     * every bound row.
     */
    private boolean isLoading = true;
    /**
     * Adapter position of the expanded row, or -1 when none is open.
     */
    private int currentItem = -1;


    /**
     * Null lists become empty ones. showControl is sized to the new group count and startEnd is
     * emptied, but isLoading is left as it is, so startEnd refills only after a notifyChanged
     * call.
     */
    public void addList(List<GroupInfo> groups, List<SetGroup> groupName){

        if (groups == null) groups = new ArrayList<>();
        if (groupName == null) groupName = new ArrayList<>();
        this.groups = groups;
        this.groupName = groupName;
        showControl = new boolean[groups.size()];
        startEnd = new ArrayList<>();
    }

    /**
     * Null is replaced by an empty SubPlan so the bind-time group index check has an object to
     * read.
     */
    public void setSubPlan(SubPlan subPlans) {
        if (subPlans == null) subPlans = new SubPlan();
        this.subPlans = subPlans;
    }

    public void clearPlanNum(){
        planNum = 0;
    }

    /**
     * Re-arms isLoading and empties startEnd before a full rebind, so the next bound row rebuilds
     * startEnd from the current groups; the local delete path calls this after removing an item.
     */
    public void notifyChanged(){
        isLoading = true;
        startEnd.clear();
        notifyDataSetChanged();
    }

    public PlanAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);

        startEnd = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        android.view.View itemView = mInflater.inflate(R.layout.item_plan, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        GroupInfo info = groups.get(position);//根据position定位到那一组的信息
        // The title starts as "Unnamed" and is overwritten by every SetGroupSub whose group index
        // matches, so the last match across all SetGroups wins.
        if (groupName.size() > 0) {
            holder.binding.tvGroupName.setText("Unnamed");
            for (SetGroup group : groupName) {
                for (SetGroup.SetGroupSub sub : group.getSubs()) {
                    if (sub.getGroupIndex() == info.getGroupIndex())
                        holder.binding.tvGroupName.setText(sub.getGroupName());
                }
            }
            planNum += info.getPlanNum();
            holder.binding.setInfo(info);
        } else {
            holder.binding.tvGroupName.setText("Unnamed");
            planNum += info.getPlanNum();
            holder.binding.setInfo(info);
        }
        //每一个item实例化的时候添加到startEnd集合中
        planNum = 0;
        // planNum was reset just above, so this loop yields the total over every group whichever
        // row is bound; for example, groups with 3, 5 and 2 plans give 10.
        for (int i = 0; i < groups.size(); i++) {

            planNum += groups.get(i).getPlanNum();
            StartEndTime startEndTime = new StartEndTime();
            startEndTime.setIndex(groups.get(i).getIndex());
            startEndTime.setGroupIndex(groups.get(i).getGroupIndex());
            startEndTime.setStartTime(groups.get(i).getStartTime());
            startEndTime.setEndTime(groups.get(i).getEndTime());
            if (isLoading) startEnd.add(startEndTime);

        }
        // Later binds skip the add, so startEnd keeps exactly one entry per group until the next
        // notifyChanged.
        isLoading = false;

        // Visibility is set from currentItem on every bind because a recycled holder may still
        // show the expanded state of another row.
        if(currentItem == position){
            holder.binding.lvItemPlan.setVisibility(android.view.View.VISIBLE);
            holder.binding.lineFooter.setVisibility(android.view.View.VISIBLE);
            holder.binding.line.setVisibility(android.view.View.GONE);
            holder.binding.ivExpand.setSelected(true);
        }else{
            holder.binding.lvItemPlan.setVisibility(android.view.View.GONE);
            holder.binding.lineFooter.setVisibility(android.view.View.GONE);
            holder.binding.line.setVisibility(android.view.View.VISIBLE);
            holder.binding.ivExpand.setSelected(false);
        }

        // Each tag holds the row position so the click listeners can read the row from the clicked
        // view.
        holder.binding.ivExpand.setTag(position);
        holder.binding.lvItemPlan.setTag(position);
        holder.binding.lineAPlan.setTag(position);
        holder.binding.lineQuick.setTag(position);

        //通过展开按钮控制listView的显示和隐藏
        holder.binding.ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the open row closes it (currentItem becomes -1); tapping another row
                // opens it, and the full rebind closes the previously open one.
                int tag = (int) v.getTag();
                if(tag==currentItem){
                    currentItem = -1;
                    holder.binding.ivExpand.setSelected(false);
                }else{
                    currentItem = tag;
                    holder.binding.ivExpand.setSelected(true);
                }
                PlanAdapter.this.notifyDataSetChanged();
                // The total is cleared here and rebuilt by the rebind just requested.
                clearPlanNum();
                viewTag = (int) v.getTag();
                // The tapped row's views are also changed directly. The listener gets -1 on
                // collapse, or the opened row's group index once startEnd has entries.
                if (currentItem != viewTag) {
                    showControl[viewTag] = false;
                    holder.binding.lvItemPlan.setVisibility(View.GONE);
                    holder.binding.lineFooter.setVisibility(View.GONE);
                    holder.binding.line.setVisibility(View.VISIBLE);
                    if (planItem != null) planItem.item(-1);
                } else {
                    showControl[viewTag] = true;
                    holder.binding.lvItemPlan.setVisibility(View.VISIBLE);
                    holder.binding.lineFooter.setVisibility(View.VISIBLE);
                    holder.binding.line.setVisibility(android.view.View.GONE);
                    if (planItem != null && startEnd.size() > 0)
                        planItem.item(startEnd.get(position).getGroupIndex());
                }
            }
        });
        // Reads startEnd at this position, which the loop above has filled on the first bind after
        // a refresh; only the row of the group that subPlans belongs to gets the list.
        if (subPlans != null && subPlans.getGroupIndex() == (startEnd.get(position).getGroupIndex())) {

            //保存每一组对应的plan子集合
            mapSub.put(startEnd.get(position).getGroupIndex(), subPlans.getList());
            //plan子集合按时间排序
            Collections.sort(subPlans.getList(), new Comparator<SubPlan.SubPlanData>() {
                @Override
                public int compare(SubPlan.SubPlanData o1, SubPlan.SubPlanData o2) {
                    return o1.getStartTime().compareTo(o2.getStartTime());
                }
            });

            //显示某一组下面的子plan集合
            CommonAdapter<SubPlan.SubPlanData> commonAdapter = new CommonAdapter<SubPlan.SubPlanData>(mContext, subPlans.getList(), R.layout.item_plan_list) {
                @Override
                public void setData(com.sysato.remoteAbroad.holder.ViewHolder holder, Object obj) { SubPlan.SubPlanData o = (SubPlan.SubPlanData) obj;

                    ImageView imageView = (ImageView) holder.getView(R.id.iv_shadow);
                    SubPlan.SubPlanData data = (SubPlan.SubPlanData) o;
                    // The shadow image is visible on the first list row only; other rows keep its
                    // space with INVISIBLE.
                    if (holder.getPosition() == 0) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.INVISIBLE);
                    }

                    holder.setText(R.id.tv_time, data.getStartTime());
                    holder.setText(R.id.tv_ml, data.getTitration() + "ml");
                }
            };

            holder.binding.lvItemPlan.setAdapter(commonAdapter);
            holder.binding.lvItemPlan.setSelection(position);
            holder.binding.lvItemPlan.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {

                    // Finds this row's sub-plan list by group index; planSub stays null if this
                    // group's list was never stored, and then the tap does nothing.
                    List<SubPlan.SubPlanData> planSub = null;
                    for (Map.Entry<Integer, List<SubPlan.SubPlanData>> entry : mapSub.entrySet()) {
                        //同一子单元中true
                        if (startEnd.get(position).getGroupIndex() == entry.getKey()) {
                            planSub = entry.getValue();
                        }
                    }

                    if (planSub != null) {
                        // Sends the group's time range, the tapped sub-plan's index and the
                        // sub-plan itself to AddSingleActivity, then collapses the row's views.
                        mContext.startActivity(new Intent(mContext, AddSingleActivity.class)
                                .putExtra("startEnd", startEnd.get(position))
                                .putExtra("planIndex", planSub.get(position1).getSubIndex())
                                .putExtra("planSub", planSub.get(position1)));
                        showControl[viewTag] = false;
                        holder.binding.lvItemPlan.setVisibility(View.GONE);
                        holder.binding.lineFooter.setVisibility(android.view.View.GONE);
                        holder.binding.line.setVisibility(android.view.View.VISIBLE);
                    }
                }
            });
            holder.binding.lvItemPlan.setOnItemLongClickListener(new android.widget.AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position1, long id) {
                    // Deletion needs a confirmation dialog; its only action is the positive
                    // button.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage(mContext.getResources().getString(R.string.delete) + "?");
                    builder.setPositiveButton(mContext.getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    List<SubPlan.SubPlanData> planSub = null;
                                    for (Map.Entry<Integer, List<SubPlan.SubPlanData>> entry : mapSub.entrySet()) {
                                        //同一子单元中true
                                        if (startEnd.get(position).getGroupIndex() == entry.getKey()) {
                                            planSub = entry.getValue();
                                        }
                                    }

                                    if (planSub != null) {
                                        // The delete command goes out over UDP when the app is in
                                        // UDP mode, otherwise through delSubPlan. Either way the
                                        // item is removed from the local list right away, without
                                        // waiting for a result, and notifyChanged rebuilds the
                                        // rows.
                                        if (MyApplication.getInstance().isUdp()) {
                                            UDPServer.getInstance().btEncrypt(getSendData(startEnd.get(position), planSub.get(position1).getSubIndex()));
                                        } else {
                                            delSubPlan(startEnd.get(position), planSub.get(position1).getSubIndex());
                                        }
                                        planSub.remove(position1);
                                        notifyChanged();
                                    }
                                }
                            }
                    ).create().show();
                    // Returning true consumes the long press, so the item click does not also
                    // fire.
                    return true;
                }
            });
        } else {
            // Rows of other groups have the adapter and both listeners cleared, so a recycled
            // holder cannot keep another group's list or handlers.
            holder.binding.lvItemPlan.setAdapter(null);
            holder.binding.lvItemPlan.setOnItemClickListener(null);
            holder.binding.lvItemPlan.setOnItemLongClickListener(null);
        }
        holder.binding.lineAPlan.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                //plan数量未满时可以跳转到添加plan界面
                if (!planNum()) {
                    int tag = (int) v.getTag();
                    if(tag==currentItem){
                        currentItem = -1;
                    }else{
                        currentItem = tag;
                    }
                }
                if (planNum() && startEnd.size() > 0)
                    mContext.startActivity(new Intent(mContext, AddSingleActivity.class)
                            .putExtra("startEnd", startEnd.get(position)));
                //跳转后隐藏设置添加plan的控件
                showControl[viewTag] = false;
                holder.binding.lvItemPlan.setVisibility(android.view.View.GONE);
                holder.binding.lineFooter.setVisibility(android.view.View.GONE);
                holder.binding.line.setVisibility(android.view.View.VISIBLE);
            }
        });
        holder.binding.lineQuick.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // currentItem is toggled only while the total is 24 or less.
                if (planNum <= 24) {
                    int tag = (int) v.getTag();
                    if(tag==currentItem){
                        currentItem = -1;
                    }else{
                        currentItem = tag;
                    }
                }
                // Opens quick-add when this group already has plans, or when planNum() confirms
                // the total is under 24 (it shows the limit dialog otherwise). It passes the total
                // of the other groups: a total of 20 with 6 in this group passes 14.
                if (info.getPlanNum() != 0 || planNum()) {
                    if (startEnd.size() > 0)
                        mContext.startActivity(new Intent(mContext, AddQuickActivity.class)
                                .putExtra("startEnd", startEnd.get(position))
                                .putExtra("planNum", planNum - info.getPlanNum()));
                }
                //跳转后隐藏设置添加plan的控件
                showControl[viewTag] = false;
                holder.binding.lvItemPlan.setVisibility(android.view.View.GONE);
                holder.binding.lineFooter.setVisibility(android.view.View.GONE);
                holder.binding.line.setVisibility(android.view.View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 before addList has supplied a list.
        return groups == null ? 0 : groups.size();
    }

    /**
     * Returns true while the total is under 24. At 24 or more it fills and shows a single reused
     * CommonDialog with the limit message and no cancel button, then returns false; the dialog's
     * button only dismisses it.
     */
    private boolean planNum() {
        if (planNum >= 24) {
            if (commDialog == null)
                commDialog = new CommonDialog(mContext);
            commDialog.setTitle(mContext.getResources().getString(R.string.uable_a_plan));
            commDialog.setInputVis(View.GONE);
            commDialog.setContentVis(View.VISIBLE);
            commDialog.setContent(mContext.getResources().getString(R.string.plans_is_24));
            commDialog.setCancelVis(View.GONE);
            commDialog.show();
            commDialog.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    commDialog.dismiss();
                }
            });
            return false;
        } else {
            return true;
        }
    }

    /**
     * Holds the data-binding object for an item_plan row; binding is created once per holder and
     * reused across binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemPlanBinding binding;

        public ViewHolder(android.view.View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Optional; every call through it is null-checked.
     */
    private PlanItemListener planItem;

    public void setPlanItem(PlanItemListener planItem) {
        this.planItem = planItem;
    }

    /**
     * item receives the expanded row's group index, or -1 on collapse; removeSub is called from
     * delSubSuccess.
     */
    public interface PlanItemListener {
        void item(int index);

        void removeSub();
    }

    /**
     * Notifies the listener and shows the removal toast; nothing happens when no listener is set.
     */
    public void delSubSuccess() {
        if (planItem != null) {
            planItem.removeSub();
            Utils.show(mContext.getResources().getString(R.string.remove_success));
        }
    }

    /**
     * Returns early on a null range. Otherwise it sets the PumpSerialNumber property of the
     * current device's iotId to the same hex command used on the UDP path, through the HTTPS
     * /thing/properties/set API.
     */
    private void delSubPlan(StartEndTime startEndTime, int planIndex) {
        if (startEndTime == null) return;
        Map<String, Object> paramsMap = new HashMap<>();
        //参数
        JSONObject params = new JSONObject();
        try {
            params.put("PumpSerialNumber", getSendData(startEndTime, planIndex));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramsMap.put("iotId", MyApplication.getInstance().getDeviceInfo().getIotId());
        paramsMap.put("items", params);

        //创建请求对象 request
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(paramsMap)
                .build();

        // Failures are only logged. A response with a code other than 200 is shown as a toast on
        // the main thread, using the localized message when the UI language starts with "zh";
        // success shows nothing here.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, final IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        int code = ioTResponse.getCode();
                        if (code != 200) {
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                                Utils.show(ioTResponse.getLocalizedMsg());
                            } else {
                                Utils.show(ioTResponse.getMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Packs the range index, group index and plan index as one byte each, hex-encodes them, and
     * wraps them through Utils.sendData with command "11" and length 3. The prefix is "06" for
     * either of the two ProductKey constants and "01" otherwise. The byte casts keep only the low
     * 8 bits, so a plan index of 257 is sent as 1.
     */
    private String getSendData(StartEndTime startEndTime, int planIndex) {
        //send data
        String pre = MyApplication.getInstance().getDeviceInfo().getProductKey().equals(ProductKey.X1PRO_T.key)
                ||
                MyApplication.getInstance().getDeviceInfo().getProductKey().equals(ProductKey.CHINA_X1PRO_T.key) ?
                "06" : "01";
        String toHex = Utils.bytesToHexFun2(new byte[]{(byte) startEndTime.getIndex(), (byte) startEndTime.getGroupIndex(), (byte) planIndex});
        return Utils.sendData(pre, "11", 3, toHex);
    }
}
