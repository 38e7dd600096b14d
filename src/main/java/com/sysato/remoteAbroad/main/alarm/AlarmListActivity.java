/*
 * Shows the user's alert messages in a paged list with pull-to-refresh, and lets the user filter
 * the list by a day range or delete a message by swiping. Every load goes through
 * getUserMsgRecord, which sends a query to the IoT API. On the main thread it parses the reply
 * into AlarmModel rows and passes them to the handler field. The handler adds them through
 * AddHeaderItem for message 1 (a refresh with a data array) or through AddFooterItem for message
 * 2. The filter result, the clear icon, pull-to-refresh and scroll-to-bottom all set or read the
 * shared pageNo, startTime and endTime before they query. A swipe delete removes the row on the
 * device and sends its own delete request.
 */
package com.sysato.remoteAbroad.main.alarm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.adapter.AlarmListAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityAlarmListBinding;
import com.sysato.remoteAbroad.model.AlarmModel;
import com.sysato.remoteAbroad.util.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 报警
 */
public class AlarmListActivity extends BaseActivity<ActivityAlarmListBinding> implements SwipeItemClickListener {
    private Context mContext;

    private AlarmListAdapter mRefreshAdapter;
    /**
     * One-based page index for the query. It is reset to 1 on refresh, on a filter change and on
     * clear, and it goes up by one for each load-more.
     */
    private int pageNo = 1;
    /**
     * Rows asked for per page. The first load in initData passes the literal 20 rather than this
     * field.
     */
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initEvents sets up the views and ends by calling initData, which starts the first query.
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.alerts));
        //设置刷新时动画的颜色，可以设置4个
        binding.refresh.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        binding.refresh.setDistanceToTriggerSync(300);//设置手指在屏幕下拉多少距离会触发下拉刷新
        binding.refresh.setProgressViewEndTarget(true, 100);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        binding.recyclerView.setSwipeItemClickListener(this);
        // A tap on the filter text reaches onClick, which opens SelectTimeActivity with request
        // code 101.
        binding.tvFilter.setOnClickListener(this);

        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Asks for the first unfiltered page: a zero time leaves out that bound's key. The reply
        // is posted back to the main thread, which is busy running this method, so the adapter
        // created below exists before the rows arrive.
        getUserMsgRecord(0, 0, 1, 20, true);

        //初始化适配器
        mRefreshAdapter = new AlarmListAdapter(this, null);
        // The adapter starts with a null list, so the code below checks getmDatas() for null
        // before using it.
        binding.recyclerView.setAdapter(mRefreshAdapter);
        initListener();
    }

    private void initListener() {
        initPullRefresh();//初始化下拉刷新
        initLoadMoreListener();//初始化加载更多监听
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Clears the filter: hides the clear icon, removes its listener, drops both time
            // bounds and reloads page 1 with no filter. The icon's listener is only set in
            // onActivityResult, so this case can fire only after a filter was applied.
            case R.id.iv_clear:
                binding.ivClear.setVisibility(View.GONE);
                binding.ivClear.setOnClickListener(null);
                binding.tvFilter.setText(getString(R.string.all_alerts));
                pageNo = 1;
                startTime = null;
                endTime = null;
                getUserMsgRecord(0, 0, 1, pageSize, true);
                break;
            case R.id.tv_filter:
                // The chosen days come back in onActivityResult under request code 101.
                startActivityForResult(new Intent(this, SelectTimeActivity.class), 101);
                break;
        }
    }

    /**
     * 初始化下拉刷新
     */
    private void initPullRefresh() {
        // Waits 2000 ms, then queries page 1 again with the current bounds converted by
        // Utils.dateToStamp, or 0 where a bound is null. The spinner stops as soon as the request
        // is sent, not when its rows arrive.
        binding.refresh.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            mRefreshAdapter.changeMoreStatus(AlarmListAdapter.NO_LOAD_MORE);
            pageNo = 1;
            long startCreateTime = startTime != null ? Utils.dateToStamp(startTime) : 0;
            long endCreateTime = endTime != null ? Utils.dateToStamp(endTime) : 0;
            getUserMsgRecord(startCreateTime, endCreateTime, pageNo, pageSize, true);
            binding.refresh.setRefreshing(false);
        }, 2000));
    }

    /**
     * 初始化加载更多监听
     */
    private void initLoadMoreListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the last visible position, updated by onScrolled on every scroll step.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling stops with the last adapter item in
                // view. For example, if getItemCount() returns 21 and position 20 is the last one
                // visible, 20 + 1 == 21 starts the load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mRefreshAdapter.getItemCount()) {
                    //设置正在加载更多
                    mRefreshAdapter.changeMoreStatus(AlarmListAdapter.LOADING_MORE);
                    // pageNo goes up before the request, so the first load-more after a refresh
                    // asks for page 2.
                    pageNo++;
                    getUserMsgRecord(startTime != null ? Utils.dateToStamp(startTime) : 0, endTime != null ? Utils.dateToStamp(endTime) : 0, pageNo, pageSize, false);
                    // The status returns to PULLUP_LOAD_MORE right after the asynchronous request
                    // is sent. The handler later sets NO_LOAD_MORE when the rows arrive.
                    mRefreshAdapter.changeMoreStatus(AlarmListAdapter.PULLUP_LOAD_MORE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取最后一个可见view的位置
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Filter bounds, set in onActivityResult to the chosen day plus " 00:00:00" or " 23:59:59".
     * Null means no bound; each query converts a bound with Utils.dateToStamp or sends 0.
     */
    private String startTime;
    private String endTime;

    @Override
    public void onItemClick(View view, int adapterPosition) {
        // Opens the detail screen only when the tapped row has a productKey, but marks the row
        // read through isRead either way. With no network it only shows the no_network message.
        if (isNetworkConnected()) {
            if (mRefreshAdapter.getmDatas() != null && mRefreshAdapter.getmDatas().get(adapterPosition).getProductKey() != null) {
                // The whole row model goes to AlarmDetailActivity as the Serializable extra
                // "model".
                startActivity(new Intent(this, AlarmDetailActivity.class).putExtra("model", (Serializable) mRefreshAdapter.getmDatas().get(adapterPosition)));
            }
            mRefreshAdapter.isRead(adapterPosition);
        } else {
            Utils.show(getString(R.string.no_network));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection leaves the current filter and list as they are.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 101:
                // The clear icon is shown and given its listener before the extras are checked. If
                // either extra is missing, the method returns here with the icon showing and no
                // reload.
                binding.ivClear.setOnClickListener(this);
                binding.ivClear.setVisibility(View.VISIBLE);
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                if (startTime == null || endTime == null)
                    return;
                // The label shows one day when the start and end days are the same, and "start ~
                // end" otherwise.
                if (startTime.equals(endTime)) {
                    binding.tvFilter.setText(startTime);
                } else {
                    binding.tvFilter.setText(startTime + " ~ " + endTime);
                }
                // Widens the days to whole-day bounds. Picking the same day for both gives that
                // day from 00:00:00 to 23:59:59, so the query covers the full day.
                startTime = startTime + " 00:00:00";
                endTime = endTime + " 23:59:59";
                pageNo = 1;
                // Empties the current rows so that the filtered page replaces the old list instead
                // of being added to it.
                if (mRefreshAdapter.getmDatas() != null) {
                    mRefreshAdapter.getmDatas().clear();
                }
                mRefreshAdapter.notifyDataSetChanged();
                getUserMsgRecord(Utils.dateToStamp(startTime), Utils.dateToStamp(endTime), pageNo, pageSize, true);
                break;
        }
    }

    /**
     * Builds the query DTO and sends it to /message/center/record/query. On a 200 reply whose data
     * is an org.json JSONObject, each element of its "data" array becomes an AlarmModel. A failed
     * call, a non-200 code or data of another type is only logged or dropped, so the list stays as
     * it was. Because org.json getters throw on a missing key, one incomplete row drops the whole
     * page to the catch block.
     */
    private void getUserMsgRecord(long startCreateTime, long endCreateTime, int pageNo, int pageSize, boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        //拼接请求参数
        try {
            JSONObject requestDTO = new JSONObject();
            // All callers pass 0 to mean no bound, so the key is left out.
            if (0 != startCreateTime)
                requestDTO.put("startCreateTime", startCreateTime);
            if (0 != endCreateTime)
                requestDTO.put("endCreateTime", endCreateTime);
            requestDTO.put("type", "MESSAGE");
            requestDTO.put("pageNo", pageNo);
            requestDTO.put("pageSize", pageSize);
            requestDTO.put("sortType", 0);
            params.put("requestDTO", requestDTO);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IoTRequest alarmRequest = new IoTRequestBuilder()
                .setPath("/message/center/record/query")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.6")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        IoTAPIClient alarmClient = new IoTAPIClientFactory().getClient();
        alarmClient.send(alarmRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                // Parsing and the messages to the handler run through
                // ThreadPool.MainThreadHandler, so the adapter and views are changed on the main
                // thread.
                ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.getCode() != 200) {
                            return;
                        }
                        Object data = response.getData();
                        if (data == null) {
                            return;
                        }
                        // The reply is read as an org.json object, while the request parameters
                        // were built with fastjson's JSONObject.
                        if (!(data instanceof org.json.JSONObject)) {
                            return;
                        }
                        org.json.JSONObject alarmObj = (org.json.JSONObject) data;
                        List<AlarmModel> rows = new ArrayList<>();
                        try {
                            if (alarmObj.has("data")) {
                                JSONArray jsonArray = alarmObj.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    org.json.JSONObject object = jsonArray.getJSONObject(i);
                                    AlarmModel alarm = new AlarmModel();
                                    alarm.setId(object.getString("id"));
                                    alarm.setIsRead(object.getInt("isRead"));
                                    alarm.setType(object.getString("type"));
                                    alarm.setCreateTime(object.getLong("gmtCreate"));
                                    alarm.setBody(object.getString("body"));
                                    alarm.setTitle(object.getString("title"));
                                    alarm.setIotId(object.getString("iotId"));
                                    // When extData is present, its "device" object and that
                                    // object's categoryId and productKey are required; only
                                    // nickName is optional.
                                    if (object.has("extData")) {
                                        org.json.JSONObject extData = object.getJSONObject("extData").getJSONObject("device");
                                        alarm.setCategoryId(extData.getInt("categoryId"));
                                        alarm.setProductKey(extData.getString("productKey"));
                                        if (extData.has("nickName")) {
                                            alarm.setNickName(extData.getString("nickName"));
                                        }
                                    }

                                    rows.add(alarm);
                                }
                                // Message 1 goes to AddHeaderItem and message 2 goes to
                                // AddFooterItem in the handler below.
                                if (isRefresh) {
                                    handler.obtainMessage(1, rows).sendToTarget();
                                } else {
                                    handler.obtainMessage(2, rows).sendToTarget();
                                }
                            } else {
                                // If there is no "data" key, an empty list goes out as message 2.
                                // It adds nothing, but it still resets the load status and updates
                                // the empty notice.
                                handler.obtainMessage(2, rows).sendToTarget();
                            }
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Created during construction on the main thread. Both messages reset the load status to NO_LOAD_MORE
     * before adding rows, then switch between the list and the empty notice.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            @SuppressWarnings("unchecked")
            List<AlarmModel> rows = (List<AlarmModel>) msg.obj;
            if (msg.what == 1) {
                mRefreshAdapter.changeMoreStatus(AlarmListAdapter.NO_LOAD_MORE);
                mRefreshAdapter.AddHeaderItem(rows);
            } else if (msg.what == 2) {
                mRefreshAdapter.changeMoreStatus(AlarmListAdapter.NO_LOAD_MORE);
                mRefreshAdapter.AddFooterItem(rows);
            }

            // The empty-list notice is decided from the adapter's whole list after the update, not
            // from the size of this page.
            if (mRefreshAdapter.getmDatas() == null || mRefreshAdapter.getmDatas().isEmpty()) {
                binding.refresh.setVisibility(View.GONE);
                binding.tvAlarm.setVisibility(View.VISIBLE);
            } else {
                binding.refresh.setVisibility(View.VISIBLE);
                binding.tvAlarm.setVisibility(View.GONE);
            }

            // Returning false also lets Handler.handleMessage run, which a plain Handler leaves
            // empty.
            return false;
        }
    });

    /**
     * 滑动删除
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        // Each row gets one red delete button, 150 wide and as tall as the row, on its right side.
        SwipeMenuItem deleteItem = new SwipeMenuItem(AlarmListActivity.this)
                .setBackground(R.color.red)
                .setWidth(150)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setText(getString(R.string.delete))
                .setTextColor(Color.WHITE)
                .setTextSize(17);
        rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
    };
    /**
     * RecyclerView的Item的Menu点击监听。
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Sends the server delete for the swiped row, then removes the row from the adapter
            // and notifies it without waiting for the reply. dismissDelayDialog(3000) is called
            // straight away rather than from the request callback.
            int adapterPosition = menuBridge.getAdapterPosition();
            if (mRefreshAdapter.getmDatas() != null) {
                showProgressDialog(AlarmListActivity.this, 0);
                logicDelete(mRefreshAdapter.getmDatas().get(adapterPosition).getId(), mRefreshAdapter.getmDatas().get(adapterPosition).getType());
                mRefreshAdapter.getmDatas().remove(adapterPosition);
                mRefreshAdapter.notifyItemRemoved(adapterPosition);
                dismissDelayDialog(3000);
                // Deleting the last row hides the list and shows the empty notice, the same as the
                // handler does.
                if (mRefreshAdapter.getmDatas().isEmpty()) {
                    binding.refresh.setVisibility(View.GONE);
                    binding.tvAlarm.setVisibility(View.VISIBLE);
                }
            }
            // The swipe menu is closed in every case, even when the list is null.
            menuBridge.closeMenu();
        }
    };

    /**
     * Sends /message/center/record/delete with the row's id and type. A failure is only logged,
     * and the reply does not change the list, which the caller has already updated.
     */
    private void logicDelete(String id, String type) {
        Map<String, Object> params = new HashMap<>();
        try {
            JSONObject requestDTO = new JSONObject();
            requestDTO.put("type", type);
            requestDTO.put("id", id);
            params.put("requestDTO", requestDTO);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IoTRequest alarmDeleteRequest = new IoTRequestBuilder()
                .setPath("/message/center/record/delete")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.7")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(alarmDeleteRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                if (response.getCode() != 200) {
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Rebinds all rows when the screen stops, for example when AlarmDetailActivity or
        // SelectTimeActivity opens over it.
        mRefreshAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_list;
    }
}
