/*
 * Runs the splash screen. onCreate queues message 3, which loads the splash image and starts a
 * three-second countdown. When the countdown ends, the app enters LAN mode if the current Wi-Fi
 * SSID equals the saved one, and otherwise calls init; tapping the skip text calls init directly.
 * init forwards to DeviceHomeActivity when already logged in. Otherwise it sets the SDK country: a
 * fixed mainland China entry for one process name, else the saved country, or InitActivity so the
 * user can choose. It then initializes the SDK and logs in. The timer, url and binding are shared
 * by the click listeners, MyHandler and onDestroy.
 */
package com.sysato.remoteAbroad.main.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.framework.AActivity;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.bumptech.glide.Glide;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.databinding.ActivityStartBinding;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.main.ui.InitActivity;
import com.sysato.remoteAbroad.main.ui.LocalNetworkActivity;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.SDKInitHelper;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AActivity {

    private ActivityStartBinding binding;
    /**
     * Set only from the "url" key of a message-1 JSON payload; while it is empty, tapping the ad
     * does nothing.
     */
    private String url;
    /**
     * Created in initEvents. It is cancelled and nulled on an ad tap and in onDestroy, and the
     * null checks in MyHandler keep it from being restarted after that.
     */
    private CountDownTimer timer;
    private MyHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start);
        if (handler == null) {
            handler = new MyHandler(this);
        }

        // handler must exist before this call because initEvents sends to it immediately.
        initEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        // An existing session skips country setup and login entirely.
        if (LoginBusiness.isLogin()) {
            startActivity(new Intent(StartActivity.this, DeviceHomeActivity.class));
            finish();
        } else {
            // For this process name the country is fixed rather than read from preferences, so the
            // second argument to SDKInitHelper.init is always true here.
            if (Utils.getAppProcessName(this).equals("com.sysato.remote")) {
                IoTSmart.Country country = new IoTSmart.Country();
                country.areaName = "中国大陆";
                country.code = "86";
                country.domainAbbreviation = "CN";
                country.isoCode = "CHN";
                country.pinyin = "ZhongGuoDaLu";
                IoTSmart.setCountry(country, failed -> {
                    if (failed) {
                        // A failed country switch ends the whole process after the 2000 ms delay
                        // in killProcess.
                        killProcess();
                    } else {
                        // SDK init, then saving the location code, then login: login runs last so
                        // it uses the SDK configured for this country.
                        SDKInitHelper.init(AApplication.getInstance(), country.domainAbbreviation.equals("CN"));
                        PreferenceUtils.getInstance(StartActivity.this).setLocationCode(country.code);
                        startLogin();
                    }
                });
            } else {

                // A first run, or a region that was never saved, sends the user to InitActivity to
                // pick one. Read errors are logged and also send the user to InitActivity.
                if (PreferenceUtils.getInstance(this).getFirst()) {
                    startActivity(new Intent(StartActivity.this, InitActivity.class));
                } else {
                    try {
                        IoTSmart.Country country = (IoTSmart.Country) PreferenceUtils.get("country");
                        if (country == null) {
                            startActivity(new Intent(StartActivity.this, InitActivity.class));
                        } else {
                            // Same callback as the fixed-country path, but the CN flag comes from
                            // the saved country's domainAbbreviation.
                            IoTSmart.setCountry(country, failed -> {
                                if (failed) {
                                    killProcess();
                                } else {
                                    SDKInitHelper.init(AApplication.getInstance(), country.domainAbbreviation.equals("CN"));
                                    PreferenceUtils.getInstance(StartActivity.this).setLocationCode(country.code);
                                    startLogin();
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        startActivity(new Intent(StartActivity.this, InitActivity.class));
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        startActivity(new Intent(StartActivity.this, InitActivity.class));
                    }

                }

            }
        }
    }

    private void initEvents() {
        // The message is only queued, so it is handled after this method has assigned timer below;
        // that is why the timer.start call in the handler finds a non-null timer.
        handler.sendEmptyMessage(3);

        // Skipping bypasses the saved Wi-Fi check. Message 2 finishes the splash after init
        // returns, while any login callback still runs later.
        binding.tvSecond.setOnClickListener(v -> {
            init();
            handler.sendEmptyMessage(2);
        });

        binding.ivAd.setOnClickListener(v -> {

            if (!TextUtils.isEmpty(url)) {
                // Cancelling first keeps onFinish from also navigating after the ad has been
                // opened.
                if (null != timer) {
                    timer.cancel();
                    timer = null;
                }

                Intent action = new Intent();
                action.setAction(Intent.ACTION_VIEW);
                action.setData(Uri.parse(url));
                // When the URL contains the marker and that package is installed, the intent
                // targets its detail screen explicitly. Otherwise the system resolves the plain
                // ACTION_VIEW intent, for example to a browser.
                if(url.contains("taobao")){
                    if(isAppInstalled("com.taobao.taobao")){//是否安装淘宝app
                        action.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                    }else{
                        Utils.E("没有安装淘宝app---跳转手机自带浏览器");
                    }
                }
                startActivity(action);
                finish();
            }

        });

        // 3000 ms total with 1000 ms ticks. The label uses integer division, so a tick at 2999 ms
        // shows 2.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvSecond.setText(getString(R.string.skip) + " " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // A null saved name never matches. A match means the phone is on the saved Wi-Fi,
                // so the app goes straight to LAN mode without logging in.
                if (PreferenceUtils.getInstance(StartActivity.this).getWifiName() != null &&
                        PreferenceUtils.getInstance(StartActivity.this).getWifiName().equals(getSSid())) {//当前连接的是已保存的wifi，默认进局域网模式
                    MyApplication.getInstance().setUdp(true);
                    startActivity(new Intent(StartActivity.this, LocalNetworkActivity.class));
                    finish();
                } else {
                    init();
                    handler.sendEmptyMessage(2);
                }

            }
        };
    }

    public boolean isAppInstalled(String packageName) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which leaves
            // packageInfo null and returns false.
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }
    /**
     * On success it sets the shared flag that SelectLoginActivity.onStart consumes, then opens the
     * device home. On failure it only clears the flag and shows nothing to the user.
     */
    private void startLogin() {

        LoginBusiness.login(new ILoginCallback() {

            @Override
            public void onLoginSuccess() {
                MyApplication.isLogin = true;
                startActivity(new Intent(StartActivity.this, DeviceHomeActivity.class));
                finish();
            }

            @Override
            public void onLoginFailed(int i, String s) {
                MyApplication.isLogin = false;
            }
        });
        // Scheduled right after the login request, whatever its outcome, so the splash closes 500
        // ms later even when login fails.
        finishLater();
    }

    private void killProcess() {
        // Posted with a 2000 ms delay on the main-thread handler instead of killing the process at
        // once.
        ThreadPool.MainThreadHandler.getInstance().post(() -> {
            android.os.Process.killProcess(android.os.Process.myPid());
        }, 2000);
    }

    private void finishLater() {
        ThreadPool.MainThreadHandler.getInstance().post(() -> {
            finish();
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling here stops onFinish from navigating or calling init after this activity is
        // destroyed.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Message codes: 1 carries ad JSON in obj, 2 finishes, 3 shows the default splash and starts
     * the timer, 4 restores the saved country and logs in. Once the weakly held activity has been
     * collected, messages are ignored.
     */
    class MyHandler extends Handler {
        private final WeakReference<StartActivity> handlerActivity;

        private MyHandler(StartActivity activity) {
            handlerActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (handlerActivity.get() == null) {
                return;
            }
            if (msg.what == 1) {

                try {
                    // A missing key throws JSONException, which is caught below. In that case url
                    // stays unset and the timer is not started from this message.
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    if (Utils.getAppProcessName(StartActivity.this).equals("com.sysato.remote")) {
                        binding.lineLauncher.setBackgroundResource(R.mipmap.default_icon_cloud);
                        binding.tvName.setText("奇见");
                        // The GIF check reads urlImageZh, which is the image loaded here.
                        if (jsonObject.getString("urlImageZh").endsWith("gif")) {
                            Glide.with(getApplicationContext())
                                    .asGif()
                                    .load(jsonObject.getString("urlImageZh"))
                                    .into(binding.ivAd);
                        } else {
                            Glide.with(getApplicationContext())
                                    .load(jsonObject.getString("urlImageZh"))
                                    .into(binding.ivAd);
                        }

                    } else {
                        binding.tvName.setText("Sysato Remote");
                        binding.lineLauncher.setBackgroundResource(R.mipmap.default_icon_cloud);
                        // The GIF decoder is chosen by the URL suffix alone, for example
                        // ".../a.gif" loads with asGif.
                        if (jsonObject.getString("urlImage").endsWith("gif")) {
                            Glide.with(getApplicationContext())
                                    .asGif()
                                    .load(jsonObject.getString("urlImage"))
                                    .into(binding.ivAd);
                        } else {

                            Glide.with(getApplicationContext())
                                    .load(jsonObject.getString("urlImage"))
                                    .into(binding.ivAd);
                        }

                    }
                    // url is read after the image keys, so a payload missing "url" still shows the
                    // image but never starts the timer.
                    url = jsonObject.getString("url");

                    if (null != timer) {
                        timer.start();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (msg.what == 2) {
                finish();
            } else if (msg.what == 3) {
                Glide.with(getApplicationContext())
                        .load(R.mipmap.view_splash)
                        .into(binding.ivAd);
                if (null != timer) {
                    timer.start();
                }
            } else if (msg.what == 4) {
                // This mirrors the saved-country branch of init, but a missing country opens
                // InitActivity while a read error is only logged.
                try {
                    IoTSmart.Country country = (IoTSmart.Country) PreferenceUtils.get("country");
                    if (country == null) {
                        startActivity(new Intent(StartActivity.this, InitActivity.class));
                    } else {
                        IoTSmart.setCountry(country, failed -> {
                            if (failed) {
                                killProcess();
                            } else {
                                SDKInitHelper.init(AApplication.getInstance(), country.domainAbbreviation.equals("CN"));
                                PreferenceUtils.getInstance(StartActivity.this).setLocationCode(country.code);
                                startLogin();
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String getSSid() {
        String ssid = "";
        // On API 27 and above the SSID comes from WifiManager. If the manager or its connection
        // info is null, the method falls through and returns "".
        if (Build.VERSION.SDK_INT >= 27) {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                if (connectionInfo != null) {
                    ssid = connectionInfo.getSSID();
                    // Only one pair of surrounding quotes is stripped: "\"HomeNet\"" becomes
                    // HomeNet. The length check keeps "\"\"" unchanged.
                    if (ssid.length() > 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                        return ssid.substring(1, ssid.length() - 1);
                    } else {
                        return ssid;
                    }
                }
            }
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected() && networkInfo.getExtraInfo() != null) {
                // Below API 27 every quote character is removed from the active network's extra
                // info. With no connected network, the method returns "".
                ssid = networkInfo.getExtraInfo().replace("\"", "");
            }
        }


        return ssid;
    }
}
