/*
 * Entry screen for feedback. Each of the three category rows opens ProblemListActivity with type
 * 1, 2 or 3, and the record row opens RecordListActivity. Every launch uses request code 369. Each
 * onResume asks /feedback/redpoint/get whether to show ivPoint. Whenever a launched screen returns
 * RESULT_OK, this screen finishes too.
 */
package com.sysato.remoteAbroad.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityFeedbackBinding;
import com.sysato.remoteAbroad.util.Utils;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
    /**
     * The category last chosen. It is not reset when the record row is tapped, so
     * RecordListActivity gets the previous value, or 0 if none was chosen.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the marker is refreshed after returning from a child screen.
        showPoint();
    }

    @Override
    protected void initEvents() {
        binding.title.vLin.setVisibility(View.GONE);
        binding.lineRecord.setOnClickListener(this);
        binding.rlDevice.setOnClickListener(this);
        binding.rlNetwork.setOnClickListener(this);
        binding.rlOther.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rl_device:
                type = 1;
                intent = new Intent(this, ProblemListActivity.class);
                break;
            case R.id.rl_network:
                type = 2;
                intent = new Intent(this, ProblemListActivity.class);
                break;
            case R.id.rl_other:
                type = 3;
                intent = new Intent(this, ProblemListActivity.class);
                break;
            case R.id.line_record:
                intent = new Intent(this, RecordListActivity.class);
                break;
        }
        // The type extra is added for every row, including the record row.
        intent.putExtra("type", type);
        // All rows share request code 369, and onActivityResult does not check the code.
        startActivityForResult(intent, 369);
    }

    //显示未读红点
    private void showPoint() {

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/feedback/redpoint/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // A non-200 code dismisses the progress dialog and leaves the marker as it
                    // was.
                    if (response.getCode() != 200) {
                        dismissProgressDialog();
                        return;
                    }
                    Object data = response.getData();
                    if (data == null) {
                        return;
                    }
                    // Only a Boolean true shows the marker; false or data of any other type hides
                    // it.
                    if (data instanceof Boolean) {
                        boolean isShow = (boolean) data;
                        if (isShow) {
                            binding.ivPoint.setVisibility(View.VISIBLE);
                        } else {
                            binding.ivPoint.setVisibility(View.GONE);
                        }
                    } else {
                        binding.ivPoint.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this screen, whatever the request code.
        if (resultCode == RESULT_OK) finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
