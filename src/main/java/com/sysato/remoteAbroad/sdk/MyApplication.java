/*
 * Sets up the app process: in the main process only, it starts the IoT SDK with a region chosen
 * from a stored country, then sets the language from the device locale. It also keeps app-wide
 * state, reached through a singleton, for screens to share: the current device, channel lists,
 * flow ratio, rpm and a UDP flag. The nested URL handler turns a URL into an intent and starts it
 * in a way that suits the kind of Context it is given.
 */
package com.sysato.remoteAbroad.sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;

import com.alibaba.sdk.android.openaccount.ConfigManager;
import com.aliyun.alink.linksdk.tools.ThreadTools;
import com.aliyun.alink.sdk.bone.plugins.config.BoneConfig;
import com.aliyun.iot.aep.component.router.IUrlHandler;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.framework.bundle.PageConfigure;
import com.aliyun.iot.aep.sdk.framework.config.EnvConfigure;
import com.aliyun.iot.aep.sdk.log.ALog;
import com.sysato.remoteAbroad.model.F4ProGroupName;
import com.sysato.remoteAbroad.model.FiveChannel;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MyApplication extends AApplication {

    /**
     * Plain shared state with no checks: each setter stores the reference it receives, so callers
     * share the same list or bean objects rather than copies.
     */
    private DeviceInfoBean deviceInfo;
    private int index;
    private List<F4ProGroupName> channelName;
    private float flowRatio;
    private List<FiveChannel> channels;
    private float eifRpm;
    private List<DeviceInfoBean> deviceInfoBeanList;
    /**
     * Stays false until setUdp is called.
     */
    private boolean udp = false;
    /**
     * Assigned at the start of onCreate, before the process check, so it is set in every process
     * the app runs in.
     */
    private static MyApplication instance;
    /**
     * Public mutable statics; no code here reads or writes them after their initial values.
     */
    public static boolean isLogin = false;
    public static boolean isUpdate = false;
    public static int checkSwitch = 0;
    public static int MSG_NUMBER = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The process name equals the package name only in the main process. Any other process of
        // this app returns here, skipping SDK and language setup.
        if (!getPackageName().equals(ThreadTools.getProcessName(this, android.os.Process.myPid()))) {
            return;
        }
        // Stays null if the preference read throws, which leads to the false init branch below.
        IoTSmart.Country country = null;
        try {
            PreferenceUtils.getInstance(this);
            // No stored country, or one that cannot be read, means SDK init with false. Only a
            // stored country whose domainAbbreviation is "CN" passes true.
            country = (IoTSmart.Country) PreferenceUtils.get("country");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (country==null){
            SDKInitHelper.init(this, false);
        }else {
            SDKInitHelper.init(this, country.domainAbbreviation.equals("CN"));
        }

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
        // Examples: "ja" gives ja-JP in all three configs; "fr" gives en-US in all three; "zh" or
        // "zh-TW" start with "zh" and only set IoTSmart to zh-CN, leaving EnvConfigure and
        // ConfigManager unchanged.
        if (Utils.getCurrentLanguage(this).equals("ja")){
            EnvConfigure.putEnvArg("language","ja-JP");
            ConfigManager.getInstance().setLanguageCode(Locale.JAPAN.getLanguage());
            IoTSmart.setLanguage("ja-JP");
        }else if (!Utils.getCurrentLanguage(this).startsWith("zh")){
            EnvConfigure.putEnvArg("language","en-US");
            ConfigManager.getInstance().setLanguageCode("en_US");
            IoTSmart.setLanguage("en-US");
        }else {
            IoTSmart.setLanguage("zh-CN");
        }
    }

    /**
     * Applies one locale string to both the API client and the bone plugin config.
     */
    private void switchLanguage(String locale) {
        IoTAPIClientImpl.getInstance().setLanguage(locale);
        BoneConfig.set("language",locale);
    }

    /**
     * Returns the object assigned in onCreate. A new one is built only if none has been assigned
     * yet.
     */
    public static MyApplication getInstance() {
        if (instance == null){
            instance = new MyApplication();
        }
        return instance;
    }

    public DeviceInfoBean getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfoBean deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<F4ProGroupName> getChannelName() {
        return channelName;
    }

    public void setChannelName(List<F4ProGroupName> channelName) {
        this.channelName = channelName;
    }

    public float getFlowRatio() {
        return flowRatio;
    }

    public void setFlowRatio(float flowRatio) {
        this.flowRatio = flowRatio;
    }

    public List<FiveChannel> getChannels() {
        return channels;
    }

    public void setChannels(List<FiveChannel> channels) {
        this.channels = channels;
    }

    public float getEifRpm() {
        return eifRpm;
    }

    public void setEifRpm(float eifRpm) {
        this.eifRpm = eifRpm;
    }

    public List<DeviceInfoBean> getDeviceInfoBeanList() {
        return deviceInfoBeanList;
    }

    public void setDeviceInfoBeanList(List<DeviceInfoBean> deviceInfoBeanList) {
        this.deviceInfoBeanList = deviceInfoBeanList;
    }

    public boolean isUdp() {
        return udp;
    }

    public void setUdp(boolean udp) {
        this.udp = udp;
    }

    /**
     * Opens a URL as an activity intent, using the optional action and category from the
     * navigation config given at construction.
     */
    private static final class NativeUrlHandler implements IUrlHandler {

        private final String TAG = "NativeUrlHandler";

        private final PageConfigure.NavigationConfigure navigationConfigure;

        NativeUrlHandler(PageConfigure.NavigationConfigure navigationConfigure) {
            this.navigationConfigure = navigationConfigure;
        }

        @Override
        public void onUrlHandle(Context context, String url, Bundle bundle, boolean startActForResult, int requestCode) {
            ALog.d(TAG, "onUrlHandle: url: " + url);

            // A null context, or a null or empty URL, makes the call do nothing.
            if (null != context && null != url && !url.isEmpty()) {

                Intent intent = new Intent();
                intent.setData(Uri.parse(url));

                if (null != navigationConfigure.navigationIntentAction) {
                    intent.setAction(navigationConfigure.navigationIntentAction);
                }

                if (null != navigationConfigure.navigationIntentCategory) {
                    intent.addCategory(navigationConfigure.navigationIntentCategory);
                }

                // On Android O and later the intent is limited to this app's own package, so only
                // this app's activities can match it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setPackage(context.getPackageName());
                }

                // navigationIntentUrl is only logged; the intent's data comes from the url
                // argument.
                ALog.d(TAG, "startActivity(): url: " + navigationConfigure.navigationIntentUrl + ", startActForResult: " + startActForResult + ", reqCode: " + requestCode);
                startActivity(context, intent, bundle, startActForResult, requestCode);
            }
        }

        /**
         * Adds any bundle as extras, then picks how to launch based on the request mode and the
         * context type.
         */
        private void startActivity(Context context,
                                   Intent intent, Bundle bundle,
                                   boolean startActForResult, int requestCode) {
            if (null == context || null == intent) {
                return;
            }

            if (null != bundle) {
                intent.putExtras(bundle);
            }

            // A for-result launch needs an Activity; with any other context the request is dropped
            // without notice.
            if (true == startActForResult) {
                if (false == context instanceof Activity) {
                    return;
                }

                ((Activity)context).startActivityForResult(intent, requestCode);
                return;
            }

            // An Application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed.
            // A context that is neither Application, Activity nor Service starts nothing.
            if (context instanceof Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (context instanceof Activity ||
                    context instanceof Service) {
                context.startActivity(intent);
            }
        }
    }
}
