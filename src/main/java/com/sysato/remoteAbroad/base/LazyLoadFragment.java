/*
 * Base fragment that defers data loading until its view exists and the fragment is visible, and
 * that shows a firmware-update prompt driven by messages from a DeviceUpdate object. onCreateView
 * inflates the subclass layout, runs initView, sets isInit and then calls isCanLoadData.
 * setUserVisibleHint also calls isCanLoadData, so lazyLoad runs once both conditions hold, and
 * stopLoad runs when a loaded fragment becomes hidden. Subclasses call registerListener to
 * subscribe to MobileChannel downstream and connection events, and onPause and stopLoad remove
 * those subscriptions. Each downstream message is parsed into an OriginalData and either reported
 * as third-party control or passed to originalData, after which the loading dialog closes one
 * second later.
 */
package com.sysato.remoteAbroad.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.main.ui.FirmwareUpdateActivity;
import com.sysato.remoteAbroad.model.DeviceUpdate;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.CustomerLoadingView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @descrip fragment的懒加载基类
 */
public abstract class LazyLoadFragment extends Fragment {
    /**
     * Set once the view has been inflated and cleared in onDestroyView; isCanLoadData does nothing
     * while it is false.
     */
    protected boolean isInit = false;
    /**
     * Records that lazyLoad has run for the current view, so stopLoad is only called after a load
     * has happened.
     */
    protected boolean isLoad = false;
    protected final String TAG = LazyLoadFragment.class.getSimpleName();
    protected Activity mActivity;

    private CustomerLoadingView customLoading;
    private View view;
    private DeviceUpdate deviceUpdate;
    /**
     * Static, so it is shared by every instance: when true, the host activity is finished right
     * after FirmwareUpdateActivity is started for message 2.
     */
    public static boolean isFinish = false;
    /**
     * Version text from the last message 1, forwarded to FirmwareUpdateActivity as the "version"
     * extra when message 2 arrives.
     */
    private String currentVersion;

    private Handler handler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Messages are ignored once the fragment is detached, because getString and startActivity
        // need an attached fragment. Message 1 carries a version in obj and opens the update
        // prompt; message 2 opens the firmware update screen.
        handler = new Handler(message -> {
            if (!isAdded()) return false;
            if (message.what == 1) {
                CommonDialog dialog = new CommonDialog(mActivity);
                dialog.setTitle(getString(R.string.firmware_update));
                dialog.setContentVis(View.VISIBLE);
                dialog.setInputVis(View.GONE);
                // Stored so that a later message 2 can pass the same version on.
                currentVersion = message.obj.toString();
                dialog.setContent(getString(R.string.update_txt) + message.obj.toString() + getString(R.string.update_txt2));
                dialog.setOkText(getString(R.string.go_update));
                dialog.setOnCancelListener((View.OnClickListener) view -> {
                    // Clearing the static isCheck flag makes onCreate in later fragments skip the
                    // version check.
                    DeviceHomeActivity.isCheck = false;
                    dialog.dismiss();
                });
                dialog.setOnClickListener(view -> {
                    // Shows a loading view in model 0 before asking the device to update.
                    // deviceUpdate is null when onCreate did not start a version check.
                    showProgressDialog(getActivity(), 0);
                    if (deviceUpdate!=null) {
                        deviceUpdate.update();
                    }
                    dialog.dismiss();
                });
                dialog.show();
            } else if(message.what==2){
                startActivity(new Intent(getActivity(), FirmwareUpdateActivity.class).putExtra("version",currentVersion));
                if (isFinish){
                    mActivity.finish();
                }
            }
            return false;
        });
        // The version check starts only when the static isCheck flag is set and the application
        // has device info with an iot id; its results come back through handler.
        if (DeviceHomeActivity.isCheck){
            //设备升级
            if (MyApplication.getInstance().getDeviceInfo()!=null){
                if (MyApplication.getInstance().getDeviceInfo().getIotId()!=null) {
                    deviceUpdate=new DeviceUpdate(MyApplication.getInstance().getDeviceInfo().getIotId(), handler);
                    deviceUpdate.getDeviceVersion();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view's layout_ attributes are not applied. The
        // view is kept in the view field for getContentView and findViewById.
        view = LayoutInflater.from(getActivity()).inflate(setContentView(), null);
        initView();
        // isInit must be set before isCanLoadData, which returns early while it is false.
        isInit = true;
        /**初始化的时候去加载数据**/
        isCanLoadData();
        //若视图已有父布局则清空父布局
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViewsInLayout();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can change before the view exists; isCanLoadData ignores it then,
        // and onCreateView repeats the check once the view is ready.
        isCanLoadData();
    }

    /**
     * 是否可以加载数据
     * 可以加载数据的条件：
     * 1.视图已经初始化
     * 2.视图对用户可见
     */
    private void isCanLoadData() {
        // Example: a visible hint that arrives before onCreateView returns here, and lazyLoad runs
        // later from onCreateView. While the fragment is visible, lazyLoad runs on every call, not
        // only the first.
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            // isLoad is not reset here, so each later hidden hint calls stopLoad again.
            if (isLoad) {
                stopLoad();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags means a recreated view goes through initView and lazyLoad again.
        isInit = false;
        isLoad = false;
    }

    /**
     * 获取当前视图
     *
     * @return
     */
    protected View getContentView() {
        return view;
    }

    /**
     * 初始化方法
     */
    protected void initView() {
    }

    /**
     * 允许加载的时候
     */
    protected abstract void lazyLoad();

    /**
     * 界面不可见的时候界面
     */
    protected void stopLoad() {
        // Removes the same listener objects that registerListener added.
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }

    /**
     * 绑定控件
     *
     * @param resId
     * @return
     */
    public View findViewById(int resId) {
        // Works only after onCreateView has set the content view; before that getContentView
        // returns null and the lookup throws.
        return getContentView().findViewById(resId);
    }

    /**
     * Subclasses return the layout resource id that onCreateView inflates.
     */
    protected abstract int setContentView();

    /**
     * Receives each downstream message that is not marked as third-party control.
     */
    protected abstract void originalData(OriginalData originalData);
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the host context is not an Activity. mActivity backs the update
        // dialog and the finish call.
        this.mActivity = (Activity) context;
    }
    public CustomerLoadingView showProgressDialog(Activity activity, int model) {
        // A dialog that is still showing is dismissed and replaced, so only one loading view is
        // held at a time. A failure in show is printed rather than thrown.
        if (customLoading != null) {
            if (customLoading.isShowing()) {
                customLoading.dismiss();
            }
        }
        customLoading = null;
        customLoading = new CustomerLoadingView(activity, R.style.CustomDialog, model);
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

    /**
     * 延时关闭
     *
     * @param loop
     */
    public void dismissDelayDialog(int loop) {
        // loop is the delay in milliseconds. The new Handler is bound to the looper of the calling
        // thread.
        new Handler().postDelayed(this::dismissProgressDialog, loop);
    }


    protected void registerListener() {
        // Registers the same listener instances that onPause and stopLoad later remove.
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Because listeners are removed on every pause, a subclass has to call registerListener
        // again after resuming to keep receiving data.
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        /**
         * 收到下行数据请求时候回调，请根据收到的Topic，在onPause或者onStop生命周期时
         * 调用MobileChannel.getInstance().unRegisterDownstreamListener(listener)注销监听
         *
         * @param topic   请求topic
         * @param message 请求消息
         */
        @Override
        public void onCommand(String topic, String message) {
            Utils.E("接收到Topic = " + topic + ", data=" + message);
            if (message != null) {
                try {
                    // Expects JSON shaped as items.PumpSerialNumber.value. A missing key throws
                    // JSONException, which is printed, and the message is dropped.
                    JSONObject JsonObject = new JSONObject(message);
                    JSONObject ItemsJsonObject = JsonObject.getJSONObject("items");
                    JSONObject valueJsonObject = ItemsJsonObject.getJSONObject("PumpSerialNumber");
                    OriginalData originalData = new OriginalData(valueJsonObject.getString("value"));
                    // Head bytes 0x50 at offset 5 and 0x06 at offset 7 mark third-party control.
                    // That case shows a notice instead of passing the data to originalData.
                    if (originalData.getHeadBytes()[5] == 0x50 && originalData.getHeadBytes()[7] == 0x06) {
                        originalData.getBodyBytes();
                        Utils.E("第三方控制！！！");
                        Utils.show(getString(R.string.third_party));
                    } else {
                        originalData(originalData);
                        // The loading dialog closes one second after the data reaches the
                        // subclass.
                        dismissDelayDialog(1000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public boolean shouldHandle(String topic) {
            // Accepts every topic.
            return true;
        }
    };

    /**
     * 注册连接的监听
     */
    private IMobileConnectListener connectListener = state -> {
        Utils.E("通道状态变化，state=" + state);
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the static time-sync flag on DeviceHomeActivity whenever a fragment of this type is
        // destroyed.
        DeviceHomeActivity.isTimeSync=true;
    }
}
