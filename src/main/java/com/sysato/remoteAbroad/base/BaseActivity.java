/*
 * Base screen that inflates a data-bound layout and runs one request/reply exchange with a pump
 * device over the cloud IoT channel. A subclass shows the loading dialog and sends a command with
 * commParams, and may call startResend to repeat it. Once registerListener has run, the downstream
 * listener stops the resend timer on any reply, checks the first body byte and passes good data to
 * originalData. The resend timer, the resend counter and the dialog are shared by these paths. A
 * static name-to-activity map lets a group of screens be finished together.
 */
package com.sysato.remoteAbroad.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.StatusBarUtil;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.CustomerLoadingView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {

    /**
     * Binding for the layout named by getLayoutId, set in onCreate.
     */
    public B binding;
    private ResendTimer resendTimer;
    /**
     * Number of resend ticks in the current countdown; ResendTimer.onFinish resets it to 0, and
     * the code calls onFinish by hand because cancel() does not call it.
     */
    private int resend = 0;
    /**
     * Read once in onCreate; when true, onPause gives up the local-network reply listener.
     */
    protected boolean isUdp;
    /**
     * Listener handed back by UDPServer.release in onPause, put back in onResume and then cleared,
     * so it is restored only once.
     */
    private UDPServer.OriginalDataListener udpHeld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // getLayoutId runs during super.onCreate of a subclass, so it must not depend on fields
        // the subclass sets after that call.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        isUdp = MyApplication.getInstance().isUdp();
    }

    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {

        /**
         * topic下行消息通知
         * @param topic: 消息数据属于的topic
         * @param msg: 消息内容
         */
        @Override
        public void onCommand(String topic, String msg) {
            Utils.E("接收到Topic = " + topic + ", data=" + msg);
            if (null != msg) {
                if (resendTimer != null) {
                    // onFinish before cancel zeroes the resend counter, which cancel alone leaves
                    // unchanged.
                    resendTimer.onFinish();
                    resendTimer.cancel();
                    resendTimer = null;
                }
                try {
                    JSONObject object = new JSONObject(msg);
                    // Expected shape is {"items":{"PumpSerialNumber":{"value":"..."}}}; a missing
                    // key throws JSONException, which only closes the dialog.
                    JSONObject items = object.getJSONObject("items").getJSONObject("PumpSerialNumber");
                    OriginalData originalData = new OriginalData(items.getString("value"));
                    byte[] bodyBytes = originalData.getBodyBytes();
                    // Byte 0 of the body is a status: a nonzero value is reported as an error code
                    // and handling stops here; zero passes the data to originalData, which must
                    // close the dialog itself.
                    if (bodyBytes[0] != 0) {
                        Utils.errorCode(bodyBytes[0]);
                        dismissProgressDialog();
                        return;
                    }
                    originalData(originalData);

                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
        }

        @Override
        public boolean shouldHandle(String topic) {
            // Accepts every topic, so each downstream message reaches onCommand.
            return true;
        }
    };

    /**
     * 接收下行通道状态变化通知
     */
    private IMobileConnectListener connectListener = new IMobileConnectListener() {

        @Override
        public void onConnectStateChange(MobileConnectState state) {
            Utils.E("通道状态变化，state=" + String.valueOf(state));
        }
    };

    public abstract int getLayoutId();

    protected void initData() {
    }

    protected abstract void initEvents();

    protected void initView() {
    }

    private CustomerLoadingView customLoading;

    /**
     * Any dialog still showing is dismissed before a new non-cancelable one replaces it, so only
     * the latest is tracked; an exception from show() is only printed, and the dialog is still
     * returned.
     */
    public CustomerLoadingView showProgressDialog(Activity activity, int resId) {
        if (null != customLoading && customLoading.isShowing()) {
            customLoading.dismiss();
        }
        customLoading = null;
        customLoading = new CustomerLoadingView(activity, R.style.CustomDialog, resId);
        customLoading.setCancelable(false);
        try {
            customLoading.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customLoading;
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog exists or it is already closed.
        if (null != customLoading && customLoading.isShowing()) {
            customLoading.dismiss();
        }
    }

    public void dismissDelayDialog(int delay) {
        // The Handler binds to the calling thread's looper, so this must be called from a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(() -> dismissProgressDialog(), delay);
    }


    /**
     * 判断网络是否可用
     *
     * @return 网络状态信息
     */
    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // True whenever an active network is reported, whether or not it has finished connecting.
        return network != null;
    }

    /**
     * 判断手机移动网络是否可用
     *
     * @return 网络状态信息
     */
    public boolean isMobileNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // True only when mobile network info exists and it is connected.
        return network != null && network.isConnected();

    }


    @Override
    public void onClick(View v) {
    }

    public void finish(View view) {
        finish();
    }

    /**
     * Static, so it outlives each activity; a second add under the same name replaces the first
     * entry without finishing that activity.
     */
    private static Map<String, Activity> map = new HashMap<>();

    public static void addActivity(String name, Activity activity) {
        map.put(name, activity);
    }

    /**
     * 清除activity
     */
    public static void clearActivity() {
        if (map != null) {
            // Finishes every registered activity, then empties the map so finished ones are not
            // kept.
            for (Map.Entry<String, Activity> entry : map.entrySet()) {
                Activity item = entry.getValue();
                item.finish();
            }

            map.clear();
        }

    }

    public void startActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void startResend() {
        // A running timer is reset and cancelled first, so two countdowns never tick together.
        if (resendTimer != null) {
            resendTimer.onFinish();
            resendTimer.cancel();
        }
        // 60 s countdown with a tick every 10 s: the first three ticks call resend(), and the
        // fourth (resend = 4 > 3) shows an error and stops the timer.
        resendTimer = new ResendTimer(60000, 10000);
        resendTimer.start();
    }

    /**
     * Hook for a reply whose first body byte is 0; the default does nothing.
     */
    protected void originalData(OriginalData originalData) {
    }

    /**
     * Called by the timer up to three times per countdown; the default sends nothing.
     */
    protected void resend() {

    }

    public void registerListener() {
        // onPause here does not remove these listeners; unChannel is the matching call.
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    public void unChannel() {
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }

    private class ResendTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Counts ticks in this countdown; after three resends the fourth tick gives up and
            // shows the chat error.
            resend++;
            Utils.E("resend:" + resend);
            if (resend > 3) {
                resendTimer.onFinish();
                resendTimer.cancel();
                resendTimer = null;
                Utils.show(getString(R.string.chat_error));
            } else {
                resend();
            }
        }

        @Override
        public void onFinish() {
            // Also called by hand before every cancel, since cancel() skips it.
            resend = 0;
        }
    }

    protected void commParams(String serialNumber, String iotId) {
        // Request params are iotId and items, where items maps PumpSerialNumber to serialNumber;
        // they are sent to /thing/properties/set over HTTPS with iotAuth.
        HashMap<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject items = new com.alibaba.fastjson.JSONObject();
        try {
            items.put("PumpSerialNumber", serialNumber);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        map.put("items", items);
        map.put("iotId", iotId);
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")//设置path
                .setScheme(Scheme.HTTPS)//设置scheme
                .setApiVersion("1.0.2")//设置版本号
                .setAuthType("iotAuth")//设置授权方式
                .setParams(map)//参数map
                .build();
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                //异常处理
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Both the dialog and the toast are handled inside the post, on the main
                    // thread.
                    dismissProgressDialog();
                    Utils.show(getString(R.string.chat_error));
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                //返回处理，切到主线程
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Only a non-200 code closes the dialog; on success it stays until a
                    // downstream reply arrives. onFailure closes the dialog and shows an error.
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                    }
                });
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts back the listener given up in onPause, then clears it so a later resume does not
        // set it again.
        if (udpHeld != null) {
            UDPServer.getInstance().setOriginalData(udpHeld);
            udpHeld = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Local-network replies reach only the shown screen: one that holds the listener gives it
        // up here and takes it again in onResume.
        if (isUdp) {
            udpHeld = UDPServer.getInstance().release(this);
        }
        // Stops resends while the screen is hidden; onFinish zeroes the counter so the next
        // startResend begins at 0.
        if (resendTimer != null) {
            resendTimer.onFinish();
            resendTimer.cancel();
            resendTimer = null;
        }
    }
}
