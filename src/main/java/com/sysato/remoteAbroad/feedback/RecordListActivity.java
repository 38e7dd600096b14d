/*
 * Shows the user's feedback records in a paged pull-to-refresh list fetched from the IoT API.
 * Tapping a record opens ChatRoomActivity and marks unread replies as read on the server.
 * getUserMsgRecord parses each page on the main thread into the shared list, then sends a message
 * to handler, which prepends the page after a refresh or appends it after a load-more. pageNo and
 * refresh are set by the pull listener before each request and read again when the response or
 * failure arrives. When the chat screen returns its last feedback, the matching record's dates are
 * updated and the list is re-sorted.
 */
package com.sysato.remoteAbroad.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.adapter.RecordListAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityRecordListBinding;
import com.sysato.remoteAbroad.model.MsgFeedBack;
import com.sysato.remoteAbroad.model.MsgRecord;
import com.sysato.remoteAbroad.util.Utils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordListActivity extends BaseActivity<ActivityRecordListBinding> implements RecordListAdapter.OnItemClickListener{
    private RecordListAdapter mAdapter;
    /**
     * Holds one parsed page; it is cleared and refilled on each response before the handler hands
     * it to the adapter.
     */
    private List<MsgRecord> list;
    /**
     * True when the latest request came from pull-down refresh. It chooses prepend or append and
     * decides whether a failure rolls the page back.
     */
    private boolean refresh;
    /**
     * Page numbers start at 1; load-more advances this before sending its request.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.record));
        showProgressDialog(RecordListActivity.this, 0);
        dismissDelayDialog(15000);
        // The adapter starts without data. refresh is false at first, so the first page arrives
        // through the append path (what == 2).
        mAdapter = new RecordListAdapter(this, null);
        mAdapter.setItemClick(this);
        getUserMsgRecord(pageNo, pageSize);
        initLoadMoreListener();
    }

    private void initLoadMoreListener() {
        binding.recyclerView.setLinearLayout();
        binding.recyclerView.setPullRefreshEnable(true);
        // 是否可以上拉刷新
        binding.recyclerView.setPushRefreshEnable(true);
        binding.recyclerView.setFooterViewText(R.string.loading);
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refresh = true;
                // Refresh always asks for page 1 again; the result is prepended to what is already
                // shown.
                pageNo = 1;
                getUserMsgRecord(pageNo, pageSize);
            }

            @Override
            public void onLoadMore() {
                refresh = false;
                // Example: with pageNo at 2, load-more requests page 3. If that fails,
                // onLoadFailed sets pageNo back to 2.
                pageNo = pageNo + 1;
                getUserMsgRecord(pageNo, pageSize);
            }
        });
    }

    /**
     * Message 1 prepends the page; message 2 appends it and switches the empty-state display
     * depending on whether the adapter holds any records. Either way the pull or load animation is
     * ended.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                mAdapter.AddHeadItem(list);
            } else if (msg.what == 2) {
                mAdapter.AddFooterItem(list);
                if (mAdapter.getDatas() != null && mAdapter.getDatas().size() > 0) {
                    binding.setDisplay(false);
                } else {
                    binding.setDisplay(true);
                }
            }
            binding.recyclerView.setPullLoadMoreCompleted();
            return false;
        }
    });

    @Override
    public void onItemClick(View view, int pos) {
        if(mAdapter.getDatas()!=null){
            // Request code 370 routes the chat screen's result to the lastFeedback handling in
            // onActivityResult.
            startActivityForResult(new Intent(this,ChatRoomActivity.class).putExtra("record",(Serializable) mAdapter.getDatas().get(pos)),370);
            // Only records with replyStatus 0 trigger the read update; a successful update sets
            // them to 1, so later taps send nothing.
            if(mAdapter.getDatas().get(pos).replyStatus==0){
                statusUpdate(mAdapter.getDatas().get(pos).id);
            }
        }
    }

    /*
     * 获取用户反馈记录列表
     */
    private void getUserMsgRecord(int pageNo, int pageSize) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNo", pageNo);
        param.put("pageSize", pageSize);
        // Signed HTTPS request for one page of the current user's feedback topics; pageNo and
        // pageSize go in the params.
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/feedbacklist/querybyuid")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .setParams(param)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // Failure handling is posted to the main thread because onLoadFailed touches
                // views.
                ThreadPool.MainThreadHandler.getInstance().post(() -> onLoadFailed());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    int resultCode = ioTResponse.getCode();
                    // A non-200 code only dismisses the progress dialog.
                    if (resultCode != 200) {
                        dismissProgressDialog();
                        return;
                    }
                    Object data = ioTResponse.getData();
                    // Missing data, or data that is not a JSONObject, returns without changing
                    // anything.
                    if (data == null) {
                        return;
                    }
                    if (!(data instanceof JSONObject)) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = (JSONObject) data;
                        // A response without a "data" key leaves the list and adapter untouched.
                        if (jsonObject.has("data")) {
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            // Clearing here means each handler message carries only the page just
                            // received.
                            list.clear();
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                MsgRecord record = new MsgRecord();
                                // Each getter throws JSONException when its field is missing, so
                                // one bad record discards the whole page through the catch below.
                                record.mobileSystem = object.getString("mobileSystem");
                                record.appVersion = object.getString("appVersion");
                                record.type = object.getInt("type");
                                record.productKey = object.getString("productKey");
                                record.content = object.getString("content");
                                record.iotId = object.getString("iotId");
                                record.mobileModel = object.getString("mobileModel");
                                record.contact = object.getString("contact");
                                record.topic = object.getString("topic");
                                record.devicename = object.getString("devicename");
                                record.gmtModified = Utils.stampToDate(object.getLong("gmtModified"));
                                record.gmtLastReply = Utils.stampToDate(object.getLong("gmtLastReply"));
                                record.gmtLastFeedback = Utils.stampToDate(object.getLong("gmtLastFeedback"));
                                record.id = object.getLong("id");
                                record.replyStatus = object.getInt("replyStatus");
                                list.add(record);
                            }
                            dismissProgressDialog();
                            // Uses the refresh flag as set by whichever request was last started.
                            if (refresh) {
                                handler.sendEmptyMessage(1);
                            } else {
                                handler.sendEmptyMessage(2);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onLoadFailed();
                    }
                });
            }
        });
    }

    private void onLoadFailed() {
        dismissProgressDialog();
        // Only a failed load-more past page 1 is undone, so the next load-more asks for the same
        // page again; refresh and page 1 stay as they are.
        if (!refresh && pageNo > 1) {
            pageNo--;
        }
        binding.recyclerView.setPullLoadMoreCompleted();
    }

    /*
     * 更新反馈信息的状态
     */
    private void statusUpdate(long id) {
        // The topic id is sent as "feedbackTopicId" to the read-status endpoint, API version
        // 1.0.1.
        HashMap<String, Object> param = new HashMap<>();
        try {
            param.put("feedbackTopicId", id);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/feedback/reply/status/readable/update")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.1")
                .setAuthType("iotAuth")
                .setParams(param)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    int resultCode = ioTResponse.getCode();
                    if (resultCode != 200) {
                        dismissProgressDialog();
                        return;
                    }
                    // On success, every local record with that id is marked read (1) and the list
                    // is redrawn.
                    for (MsgRecord msgRecord : mAdapter.getDatas()) {
                        if (msgRecord.id == id) {
                            msgRecord.replyStatus = 1;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 370) {
                // The chat screen returns its latest feedback entry under "lastFeedback"; a null
                // entry leaves the list as it is.
                MsgFeedBack msgFeedBack = (MsgFeedBack) data.getSerializableExtra("lastFeedback");
                if (msgFeedBack != null) {
                    // Records whose id equals the returned feedback's id get both timestamps set
                    // to that entry's gmtCreate.
                    for (MsgRecord msgRecord : mAdapter.getDatas()) {
                        if (msgRecord.id == msgFeedBack.id) {
                            msgRecord.gmtLastFeedback = msgFeedBack.gmtCreate;
                            msgRecord.gmtModified = msgFeedBack.gmtCreate;
                        }
                    }
                    // Sorts newest first by gmtModified using its natural compareTo, so the record
                    // just replied to moves up.
                    Collections.sort(mAdapter.getDatas(), (o1, o2) -> {
                        return o2.gmtModified.compareTo(o1.gmtModified);
                    });
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

    }
}
