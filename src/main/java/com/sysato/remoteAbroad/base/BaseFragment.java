/*
 * Base fragment that runs the same cloud request/reply exchange as the activity base and also
 * offers a firmware update check. onCreate builds a handler and, when DeviceHomeActivity.isCheck
 * is set and the device info has an iotId, gives the handler to a DeviceUpdate that starts a
 * version query. Handler message 1 shows an update prompt, and message 2 opens the update screen.
 * After registerListener, a reply stops the resend timer; third-party control is reported, and
 * other data goes to originalData before the dialog closes a second later. onPause unregisters and
 * stops resends, so registerListener must run again after each resume.
 */
package com.sysato.remoteAbroad.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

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
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.main.ui.FirmwareUpdateActivity;
import com.sysato.remoteAbroad.model.DeviceUpdate;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.CustomerLoadingView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFragment extends Fragment {

    /**
     * Host activity from onAttach; the cast requires the host to be an Activity.
     */
    public Activity mActivity;

    public boolean isUdp;
    private UDPServer.OriginalDataListener udpHeld;

    /**
     * Version text from the last message 1, passed on as the "version" extra when message 2 opens
     * the update screen.
     */
    private String currentVersion;
    public static boolean isFinish;
    private Handler handler;
    /**
     * Created only when the version check runs in onCreate; otherwise null, which the OK button
     * checks.
     */
    private DeviceUpdate deviceUpdate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Messages that arrive after the fragment is detached are dropped, since getString and
        // startActivity need an attached fragment.
        handler = new Handler(msg -> {
            if (!isAdded()) return false;
            // Message 1 carries the new version in obj; the dialog text is update_txt + version +
            // update_txt2.
            if (msg.what == 1) {
                CommonDialog dialog1 = new CommonDialog(mActivity);
                dialog1.setTitle(getString(R.string.firmware_update));
                dialog1.setContentVis(View.VISIBLE);
                dialog1.setInputVis(View.GONE);
                currentVersion = msg.obj.toString();
                dialog1.setContent(getString(R.string.update_txt) + msg.obj.toString() + getString(R.string.update_txt2));
                dialog1.setOkText(getString(R.string.go_update));
                dialog1.setOnCancelListener((View.OnClickListener) view -> {
                    // Clearing isCheck stops later fragments from starting the version check in
                    // onCreate.
                    DeviceHomeActivity.isCheck = false;
                    dialog1.dismiss();
                });
                dialog1.setOnClickListener(view -> {
                    // OK shows the loading dialog and asks DeviceUpdate to start the update.
                    showProgressDialog(getActivity(), 0);
                    if (deviceUpdate != null) {
                        deviceUpdate.update();
                    }
                    dialog1.dismiss();
                });
                dialog1.show();
            } else if (msg.what == 2) {
                // Opens the update screen with the version saved from message 1, then finishes the
                // host activity.
                startActivity(new Intent(getActivity(), FirmwareUpdateActivity.class)
                        .putExtra("version", currentVersion));
                mActivity.finish();
            }
            return false;
        });
        // The version check runs only when the flag is set and the device info has an iotId.
        if (DeviceHomeActivity.isCheck) {
            if (MyApplication.getInstance().getDeviceInfo() != null && MyApplication.getInstance().getDeviceInfo().getIotId() != null) {
                deviceUpdate = new DeviceUpdate(MyApplication.getInstance().getDeviceInfo().getIotId(), handler);
                deviceUpdate.getDeviceVersion();
            }
        }
        // Read once here; it decides whether onPause gives up the local-network listener.
        isUdp = MyApplication.getInstance().isUdp();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    /**
     * Required hook for a reply that is not third-party control.
     */
    protected abstract void originalData(OriginalData originalData);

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
                // Any non-null reply ends resending: onFinish zeroes the counter, and the timer is
                // dropped.
                if (resendTimer != null) {
                    resendTimer.onFinish();
                    resendTimer.cancel();
                    resendTimer = null;
                }
                try {
                    JSONObject object = new JSONObject(msg);
                    // A reply missing items.PumpSerialNumber.value throws JSONException, which
                    // only closes the dialog.
                    JSONObject items = object.getJSONObject("items").getJSONObject("PumpSerialNumber");
                    OriginalData originalData = new OriginalData(items.getString("value"));
                    byte[] headBytes = originalData.getHeadBytes();
                    // Header byte 5 = 0x50 with byte 7 = 0x06 marks third-party control: it is
                    // shown as a message and not passed on, and the dialog is left as it is.
                    if (headBytes[5] == 0x50 && headBytes[7] == 0x06) {
                        originalData.getBodyBytes();
                        Utils.E("第三方控制！！！");
                        Utils.show(getString(R.string.third_party));
                        return;
                    }
                    originalData(originalData);
                    // Closes the dialog 1 s after the subclass has handled the data.
                    dismissDelayDialog(1000);

                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
        }

        @Override
        public boolean shouldHandle(String topic) {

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

    private CustomerLoadingView customLoading;

    /**
     * Replaces any showing dialog with a new non-cancelable one; an exception from show() is only
     * printed.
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
        if (null != customLoading && customLoading.isShowing()) {
            customLoading.dismiss();
        }
    }

    public void dismissDelayDialog(int delay) {
        // The new Handler uses the calling thread's looper.
        new Handler().postDelayed(() -> dismissProgressDialog(), delay);
    }

    /**
     * onPause removes these listeners, so this must be called again after each resume to keep
     * receiving replies.
     */
    protected void registerListener() {
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    private ResendTimer resendTimer;
    private int resend = 0;

    protected void startResend() {
        if (resendTimer != null) {
            resendTimer.onFinish();
            resendTimer.cancel();
        }
        // 60 s countdown ticking every 10 s; ticks 1 to 3 call resend(), and tick 4 gives up.
        resendTimer = new ResendTimer(60000, 10000);
        resendTimer.start();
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
            // resend goes 1, 2, 3 with a resend each; at 4 the timer is reset, cancelled and
            // dropped, and the chat error is shown.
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
            // Called by hand before each cancel, so the count restarts at 0.
            resend = 0;
        }
    }

    /**
     * Writes serialNumber as the PumpSerialNumber property of device iotId. A failure or a non-200
     * code closes the dialog and says so; on success it stays until the device's reply arrives.
     */
    protected void setArgsOrSync(String serialNumber, String iotId) {
        // Body is iotId plus items {PumpSerialNumber: serialNumber}.
        HashMap<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject items = new com.alibaba.fastjson.JSONObject();
        try {
            items.put("PumpSerialNumber", serialNumber);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        map.put("iotId", iotId);
        map.put("items", items);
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
                    dismissProgressDialog();
                    // Uses mActivity, set in onAttach, for the string.
                    Utils.show(mActivity.getString(R.string.chat_error));
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                //返回处理，切到主线程
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                        // Unlike the activity base, a non-200 code also shows the server's
                        // message.
                        Utils.show(ioTResponse.getMessage());
                    }
                });
            }
        });

    }

    /**
     * Called on each of the first three ticks; the default does nothing.
     */
    protected void resend() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the listener given up in onPause once, then clears it.
        if (udpHeld != null) {
            UDPServer.getInstance().setOriginalData(udpHeld);
            udpHeld = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters here, so no replies reach a paused fragment. A fragment that holds the
        // local-network listener gives it up too and takes it again in onResume.
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
        if (isUdp) {
            udpHeld = UDPServer.getInstance().release(this);
        }
        // Stops resends while paused and zeroes the counter.
        if (resendTimer != null) {
            resendTimer.onFinish();
            resendTimer.cancel();
            resendTimer = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets DeviceHomeActivity.isTimeSync whenever any fragment built on this base is
        // destroyed.
        DeviceHomeActivity.isTimeSync = true;
    }
}
