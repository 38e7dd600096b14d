/*
 * Shows one feedback topic as a chat thread and lets the user add replies to it. initEvents reads
 * the MsgRecord from the "record" extra, shows a progress dialog and calls feedbackTopic.
 * feedbackTopic fetches the topic and its replies, turns them into MsgFeedBack items sorted by
 * creation time, and appends them to ChatRoomAdapter. Pressing send on the input calls
 * newFeedback, which posts the text and, on success, appends a local item built from that text and
 * sets isOperating. When isOperating is set, onBackPressed returns the last adapter item to the
 * caller. Both network callbacks post their work to the main thread before they touch views or the
 * shared list.
 */
package com.sysato.remoteAbroad.feedback;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONException;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.adapter.ChatRoomAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityChatRoomBinding;
import com.sysato.remoteAbroad.model.MsgFeedBack;
import com.sysato.remoteAbroad.model.MsgRecord;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatRoomActivity extends BaseActivity<ActivityChatRoomBinding> implements AdapterView.OnItemLongClickListener {
    /**
     * Holds the displayed items; the topicid of its first item is preferred over record.id as the
     * target for new replies.
     */
    private ChatRoomAdapter mAdapter;
    /**
     * Topic passed in by the caller; its id is used for the first load and as the fallback reply
     * target.
     */
    private MsgRecord record;
    /**
     * Buffer handed to AddFooterItem: feedbackTopic replaces it with a new list, and newFeedback
     * clears and refills it.
     */
    private List<MsgFeedBack> list;
    /**
     * Becomes true only after a reply has been posted successfully; onBackPressed sets a result
     * only in that case.
     */
    private boolean isOperating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        // The progress dialog shown here is dismissed by feedbackTopic's response handler; if
        // there is no record, no request is sent.
        showProgressDialog(this, 0);
        dismissDelayDialog(15000);
        record = (MsgRecord) getIntent().getSerializableExtra("record");
        // The adapter starts with null data; items only arrive through AddFooterItem.
        mAdapter = new ChatRoomAdapter(this, null);
        binding.lvChat.setAdapter(mAdapter);
        if (record != null) {
            feedbackTopic(record.id);
        }
        // Turning off horizontal scrolling lets long input wrap, and the input grows to at most
        // four lines.
        binding.etInput.setHorizontallyScrolling(false);
        binding.etInput.setMaxLines(4);
        binding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // The first adapter item's topicid wins when it is non-zero; otherwise record.id
                // is used, and with neither nothing is sent.
                if (mAdapter.getDatas() != null && mAdapter.getDatas().size() > 0 && mAdapter.getDatas().get(0).topicid != 0) {
                    newFeedback(mAdapter.getDatas().get(0).topicid);
                } else if (record != null) {
                    newFeedback(record.id);
                }
            }
            // Returns true for every editor action, including actions other than send, so none of
            // them reaches the default handling.
            return true;
        });

        binding.etInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // After 300 ms the list is scrolled toward its end, once the touch has been
                // handled.
                new Handler().postDelayed(() -> binding.lvChat.setSelection(binding.lvChat.getBottom()), 300);
            }
            // Returning false lets the EditText still handle the touch itself, for focus and
            // cursor placement.
            return false;
        });

        binding.ivBack.setOnClickListener(view -> onBackPressed());
        binding.lvChat.setOnItemLongClickListener(this);
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the adapter data directly, so the copied text is the content of the
        // pressed item.
        String content = mAdapter.getDatas().get(i).content;
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            cmb.setPrimaryClip(ClipData.newPlainText(null, content));
        }
        // Returning true consumes the long click.
        return true;
    }

    private void feedbackTopic(long feedbackTopicId) {
        final Map<String, Object> map = new HashMap<>();
        // The id is sent as a string parameter, for example 42 becomes "42".
        map.put("feedbackTopicId", feedbackTopicId + "");

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/feedback/getbytopicId")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.1")
                .setAuthType("iotAuth")
                .setParams(map)
                .build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // A non-200 code hides the dialog and leaves the list as it was.
                    if (response.getCode() != 200) {
                        dismissProgressDialog();
                        return;
                    }
                    Object data = response.getData();
                    // Data that is null or not an org.json JSONObject leaves the view unchanged.
                    if (data == null) {
                        return;
                    }
                    if (!(data instanceof JSONObject)) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = (JSONObject) data;
                        // The first entry is the topic itself, shown as a sent message and marked
                        // sameDay.
                        list = new ArrayList<>();
                        MsgFeedBack feedBack = new MsgFeedBack();
                        feedBack.type = MsgFeedBack.TYPE_SEND;
                        feedBack.sameDay = true;
                        feedBack.gmtCreate = Utils.stampToDate(jsonObject.getLong("gmtCreate"));
                        feedBack.content = jsonObject.getString("content");
                        feedBack.id = jsonObject.getLong("id");
                        list.add(feedBack);

                        if (jsonObject.has("feedBackReplyList")) {
                            JSONArray feedBackReplyList = jsonObject.getJSONArray("feedBackReplyList");
                            int i = 0;
                            while (i < feedBackReplyList.length()) {
                                JSONObject json = feedBackReplyList.getJSONObject(i);
                                MsgFeedBack feedBack2 = new MsgFeedBack();
                                // Reply type 1 is shown as sent by the user; any other value is
                                // shown as received.
                                if (json.getInt("type") == 1) {
                                    feedBack2.type = MsgFeedBack.TYPE_SEND;
                                } else {
                                    feedBack2.type = MsgFeedBack.TYPE_RECEIVED;
                                }
                                // The index is advanced before the check, so each reply's time is
                                // compared with the next reply in the array. Example: 200000000
                                // minus 100000000 ms gives 100000 s, which is at least 86400, so
                                // sameDay is set. The last reply has no next reply and keeps its
                                // default.
                                i++;
                                if (i < feedBackReplyList.length()) {
                                    JSONObject time = feedBackReplyList.getJSONObject(i);
                                    long interval = (json.getLong("gmtCreate") - time.getLong("gmtCreate")) / 1000;
                                    if (interval >= 86400) {
                                        feedBack2.sameDay = true;
                                    }
                                }
                                feedBack2.gmtCreate = Utils.stampToDate(json.getLong("gmtCreate"));
                                feedBack2.content = json.getString("content");
                                feedBack2.topicid = json.getLong("topicid");
                                feedBack2.id = json.getLong("id");
                                list.add(feedBack2);
                            }
                        }
                            // Sorts with String.compareTo on the strings produced by
                            // Utils.stampToDate, so the order follows that text.
                            Collections.sort(list, (lhs, rhs) -> lhs.gmtCreate.compareTo(rhs.gmtCreate));
                            mAdapter.AddFooterItem(list);
                            new Handler().postDelayed(() -> binding.lvChat.setSelection(binding.lvChat.getBottom()), 300);

                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                    }
                });
            }
        });
    }

    private void newFeedback(long topicid) {
        // The text is read before sending so the success handler can build the local item and
        // compare it with the current input.
        final String content = binding.etInput.getText().toString();
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("topicid", topicid);
            map.put("type", 1);
            map.put("content", content);
            map.put("mobileSystem", "Android " + Build.VERSION.RELEASE);
            map.put("mobileModel", Build.MODEL);
            map.put("appVersion", Utils.getVersion(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/feedback/reply/add")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .setParams(map)
                .build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // On a non-200 code nothing is appended and the typed text stays in the
                        // input.
                        if (response.getCode() != 200) {
                            dismissProgressDialog();
                            return;
                        }
                        isOperating = true;
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // The list is cleared so that only the new reply is passed to
                        // AddFooterItem.
                        list.clear();
                        MsgFeedBack record = new MsgFeedBack();
                        record.type = MsgFeedBack.TYPE_SEND;
                        record.content = content;
                        // The time comes from the device clock, and id reuses topicid, because the
                        // response body is not read.
                        record.gmtCreate = Utils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                        record.id = topicid;
                        record.topicid = topicid;
                        list.add(record);
                        mAdapter.AddFooterItem(list);
                        // The input is cleared only if it still holds the sent text, so anything
                        // typed while the request was pending is kept.
                        if (content.equals(binding.etInput.getText().toString())) {
                            binding.etInput.setText("");
                        }
                        binding.lvChat.setSelection(binding.lvChat.getBottom());
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (isOperating) {
            Intent intent = new Intent();
            // Returns the item at the end of the adapter data, normally the reply that was just
            // appended, as "lastFeedback".
            intent.putExtra("lastFeedback", mAdapter.getDatas().get(mAdapter.getDatas().size() - 1));
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_room;
    }
}
