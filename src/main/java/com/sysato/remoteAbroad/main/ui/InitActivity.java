/*
 * Runs the first screen before login. It ties the start buttons to an agreement checkbox and turns
 * two ranges of the policy text into links. On Chinese locales with the stored privacy flag set,
 * it also shows a policy dialog. Confirming the dialog posts a runnable whose message makes
 * MyHandler request a fixed permission list, while the dialog's back action ends the app. The
 * no-scan button either logs in at once or, depending on the configured region type, goes through
 * country selection first, and the scan button opens the QR capture screen. A successful login
 * opens DeviceHomeActivity, and onStart closes this screen when DeviceHomeActivity.initFlag is
 * set.
 */
package com.sysato.remoteAbroad.main.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.framework.config.GlobalConfig;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityInitBinding;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.SDKInitHelper;
import com.sysato.remoteAbroad.sdk.main.countryselect.CountryListActivity;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.PrivacyPolicyDialog;
import com.sysato.remoteAbroad.zxing.activity.CaptureActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class InitActivity extends BaseActivity<ActivityInitBinding> implements EasyPermissions.PermissionCallbacks {
    /**
     * Created only in the dialog's sure() callback, so it is null on every path that skips the
     * privacy dialog.
     */
    private MyHandler handler;
    /**
     * Posted once from sure(); sends message code 2, the only code MyHandler acts on.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.addActivity(InitActivity.class.getSimpleName(), this);
        initEvents();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Consumes a one-shot flag: it is reset to false before finishing, so only the first start
        // after it is set closes this screen.
        if (DeviceHomeActivity.initFlag) {
            DeviceHomeActivity.initFlag = false;
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_init;
    }

    @Override
    protected void initEvents() {
        binding.tvNoScan.setOnClickListener(this);
        binding.tvScan.setOnClickListener(this);

        // The dialog needs both the stored privacy flag and a language code containing "zh".
        // Otherwise no handler is created and this screen makes no permission request.
        if (PreferenceUtils.getInstance(this).getPrivacy() &&
                Utils.getCurrentLanguage(InitActivity.this).contains("zh")) {
            PrivacyPolicyDialog policyDialog = new PrivacyPolicyDialog(this);
            policyDialog.show();
            policyDialog.setOnLater(new PrivacyPolicyDialog.OnLaterListener() {
                @Override
                public void onBack() {
                    // The back action ends the app: registered activities are cleared, this one is
                    // finished, then the process is killed.
                    BaseActivity.clearActivity();
                    InitActivity.this.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }

                @Override
                public void sure() {
                    handler = new MyHandler(InitActivity.this);
                    handler.post(runnable);
                }
            });
        }

        // 使用 SpannableString 将两段文字添加为可点击文本
        SpannableString spannableString = new SpannableString(getString(R.string.read_policy));
        // Link bounds are fixed character offsets into R.string.read_policy, chosen by language,
        // so they must match that string's wording. A string shorter than the end offset makes
        // setSpan throw IndexOutOfBoundsException.
        int startIndex1;
        int endIndex1;
        int startIndex2;
        int endIndex2;
        // End offsets are exclusive. On a Chinese locale the first link covers characters 7 to 12
        // and the second 13 to 18, while other locales use 28 to 43 and 49 to 64.
        if (Utils.getCurrentLanguage(this).startsWith("zh")) {
            startIndex1 = 7;
            endIndex1 = 13;
            startIndex2 = 13;
            endIndex2 = 19;
        } else {
            startIndex1 = 28;
            endIndex1 = 44;
            startIndex2 = 49;
            endIndex2 = 65;
        }
        // 链接 1
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(getResources().getColor(R.color.color_00AFFF));
        spannableString.setSpan(fcs1, startIndex1, endIndex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Both links open UserProtocolActivity and differ only in the "tutorial" extra: 1 here and
        // 100 for the second link.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                InitActivity.this.startActivity(new Intent(InitActivity.this, UserProtocolActivity.class).putExtra("tutorial", 1));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline, so only the colour span marks the link.
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan1, startIndex1, endIndex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 链接 2
        ForegroundColorSpan fcs2 = new ForegroundColorSpan(getResources().getColor(R.color.color_00AFFF));
        spannableString.setSpan(fcs2, startIndex2, endIndex2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                InitActivity.this.startActivity(new Intent(InitActivity.this, UserProtocolActivity.class).putExtra("tutorial", 100));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan2, startIndex2, endIndex2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // 设置 TextView 支持链接点击
        binding.tvPrivacy.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

        // 监听 CheckBox 状态变化
        binding.cbOk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The checkbox gates both start buttons; their state before the first change comes
            // from the layout.
            if (isChecked) {
                // 已勾选，启用按钮
                binding.tvNoScan.setEnabled(true);
                binding.tvNoScan.setTextColor(getResources().getColor(R.color.color_00AFFF));
                binding.tvScan.setEnabled(true);
            } else {
                // 未勾选，禁用按钮
                binding.tvNoScan.setEnabled(false);
                binding.tvNoScan.setTextColor(getResources().getColor(R.color.white));
                binding.tvScan.setEnabled(false);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_no_scan:
                //验证当前应用区域类型
                if (GlobalConfig.getInstance().getInitConfig().getRegionType() == 1) {
                    startLogin();
                } else {
                    gotoCountryList();
                }
                break;
            case R.id.tv_scan:
                startActivity(CaptureActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly, so a queued message does not keep a finished activity in memory;
     * handleMessage drops the message once the reference is cleared.
     */
    class MyHandler extends Handler {
        private final WeakReference<InitActivity> handlerActivity;

        private MyHandler(InitActivity activity) {
            handlerActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            InitActivity activity = handlerActivity.get();
            if (activity == null) return;
            if (msg.what == 2) {
                String[] perms = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};
                // Requests only when at least one listed permission is missing, using request code
                // 0 and the open_permissions rationale string.
                if (!EasyPermissions.hasPermissions(InitActivity.this, perms)) {
                    EasyPermissions.requestPermissions(InitActivity.this, getString(R.string.open_permissions), 0, perms);
                }
            }
        }
    }

    private void gotoCountryList() {
        // The result of setCountry decides the next step. On success the process is killed after a
        // delay. Otherwise the SDK is initialised again, with a flag that is true only for the
        // domain abbreviation "CN", and login starts.
        IoTSmart.ICountrySelectCallBack callback = country -> IoTSmart.setCountry(country, isSuccess -> {
            if (isSuccess) {
                killProcess();
            } else {
                SDKInitHelper.init(AApplication.getInstance(), country.domainAbbreviation.equals("CN") ? true : false);
                startLogin();
            }
        });

        // The callback reaches CountryListActivity through a static field, so it must be assigned
        // before that activity starts and reads it.
        CountryListActivity.callBack = callback;
        Intent intent = new Intent(this, CountryListActivity.class);
        startActivity(intent);
    }

    private void startLogin() {
        // Success sets MyApplication.isLogin, opens DeviceHomeActivity and finishes this screen;
        // failure only clears the flag.
        LoginBusiness.login(new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                MyApplication.isLogin = true;
                startActivity(new Intent(InitActivity.this, DeviceHomeActivity.class));
                finish();
            }

            @Override
            public void onLoginFailed(int code, String message) {
                MyApplication.isLogin = false;
            }
        });
        // Scheduled apart from the login result, so this screen closes 500 ms after login starts
        // whether or not the callback has fired.
        finishLater();
    }

    private void killProcess() {
        // Waits 2000 ms on the main thread before ending the process, letting the country callback
        // return first.
        ThreadPool.MainThreadHandler.getInstance().post(() -> android.os.Process.killProcess(android.os.Process.myPid()), 2000);
    }

    private void finishLater() {
        ThreadPool.MainThreadHandler.getInstance().post(() -> finish(), 500);
    }
}
