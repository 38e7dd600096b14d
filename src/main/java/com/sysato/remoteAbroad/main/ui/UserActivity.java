/*
 * Account screen: it shows the signed-in name, region and cache size, and routes taps to settings,
 * feedback, account deletion, local-network mode, cache clearing and logout. onCreate runs
 * initEvents, which binds the listeners and calls initData to start an asynchronous cache-size
 * query. Results of cache work return through the getCache and clearCache handlers, which update
 * the views. onResume asks the server for the feedback badge each time the screen returns. Logout,
 * LAN mode and a child screen returning RESULT_OK all call setResult(RESULT_OK) and finish, so the
 * caller receives RESULT_OK.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityUserBinding;
import com.sysato.remoteAbroad.db.DBHelper;
import com.sysato.remoteAbroad.feedback.FeedbackActivity;
import com.sysato.remoteAbroad.main.login.StartActivity;
import com.sysato.remoteAbroad.main.sensor.DisplaySetActivity;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.CacheUtil;
import com.sysato.remoteAbroad.util.DialogUtil;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.io.IOException;

public class UserActivity extends BaseActivity<ActivityUserBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showPoint();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.user));
        // The account text can end up empty, because getUserNick returns null when not logged in.
        binding.tvAccount.setText(getUserNick());

        binding.rlTemp.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
        binding.rlClearCache.setOnClickListener(this);
        binding.rlAbout.setOnClickListener(this);
        binding.rlFeedback.setOnClickListener(this);
        binding.rlDelAccount.setOnClickListener(this);
        binding.rlLanMode.setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // The size arrives later through getCache as a String with what == CacheUtil.SUCCESS.
        CacheUtil.getTotalCacheSize(UserActivity.this, getCache);

        try {
            // The stored value is read back as an IoTSmart.Country; a missing value or either
            // caught exception leaves the region text as laid out.
            IoTSmart.Country country = (IoTSmart.Country) PreferenceUtils.get("country");
            if(country != null) {
                binding.tvRegion.setText(country.areaName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_temp://温度单位
                startActivity(DisplaySetActivity.class);
                break;
            case R.id.rl_clear_cache:
                // Declared final so the two listener lambdas below can capture it and dismiss it.
                final CommonDialog dialog = new CommonDialog(this);
                dialog.setTitle(getString(R.string.clear_cache));
                dialog.setInputVis(View.GONE);
                dialog.setContentVis(View.VISIBLE);
                dialog.setContent(getString(R.string.local_data_clear));
                dialog.setOkText(getString(R.string.clear));
                dialog.setOkTextColor(getResources().getColor(R.color.color_EC5A64));
                dialog.setCancelTextColor(getResources().getColor(R.color.color_333333));
                dialog.show();
                dialog.setOnCancelListener((View.OnClickListener) v1 -> {
                    dialog.dismiss();
                });
                dialog.setOnClickListener(v1 -> {
                    // Clearing drops the local database table first and then the file cache; the
                    // outcome of the cache clear arrives later in clearCache, which refreshes the
                    // size text.
                    DBHelper dbHelper = new DBHelper(UserActivity.this);
                    dbHelper.getDeleteTable();
                    CacheUtil.clearAllCache(UserActivity.this, clearCache);
                    dialog.dismiss();
                });
                break;
            case R.id.rl_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.rl_feedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.rl_del_account:
                Intent intent = new Intent(UserActivity.this, DeleteAccountActivity.class);
                intent.putExtra("currentAccount",getUserNick());
                // Request code 999 is not checked in onActivityResult; any child that returns
                // RESULT_OK closes this screen.
                startActivityForResult(intent,999);
                break;
            case R.id.rl_lan_mode://局域网配网
                // The logout lambda runs only when lanMode invokes it; a failed logout does
                // nothing, so the screen stays open and MyApplication.isLogin is left as it was.
                DialogUtil.lanMode(this, () -> LoginBusiness.logout(new ILogoutCallback() {//回调
                    @Override
                    public void onLogoutSuccess() {
                        // The app is marked as logged out and switched to UDP mode before the
                        // local-network screen opens.
                        MyApplication.isLogin = false;
                        MyApplication.getInstance().setUdp(true);
                        startActivity(LocalNetworkActivity.class);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onLogoutFailed(int i, String s) {
                    }
                }), 1);
                break;
            case R.id.tv_logout:
                LoginBusiness.logout(new ILogoutCallback() {//回调
                    @Override
                    public void onLogoutSuccess() {
                        // The local table is dropped before returning to StartActivity; the intent
                        // uses the application context because this activity finishes right after.
                        DBHelper dbHelper = new DBHelper(UserActivity.this);
                        dbHelper.getDeleteTable();
                        MyApplication.isLogin = false;
                        Intent intent = new Intent(UserActivity.this.getApplicationContext(), StartActivity.class);
                        startActivity(intent);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onLogoutFailed(int i, String s) {
                    }
                });
                break;
        }
    }

    /**
     * Picks the first usable identity: the nickname unless it is empty or the literal text "null",
     * then the phone, then the email, then a fixed placeholder. It returns null when not logged in
     * and "" when logged in without user info. Example: nickname "null" and phone "123" gives
     * "123".
     */
    private String getUserNick() {
        if (!LoginBusiness.isLogin()) {
            return null;
        } else {
            UserInfo userInfo = LoginBusiness.getUserInfo();
            if (userInfo != null) {
                String nick;
                if (!TextUtils.isEmpty(userInfo.userNick) && !userInfo.userNick.equals("null")) {
                    nick = userInfo.userNick;
                } else if (!TextUtils.isEmpty(userInfo.userPhone)) {
                    nick = userInfo.userPhone;
                } else if (!TextUtils.isEmpty(userInfo.userEmail)) {
                    nick = userInfo.userEmail;
                } else {
                    nick = "未获取到用户名";
                }
                return nick;
            } else {
                return "";
            }
        }
    }

    private void showPoint() {
        // Authenticated HTTPS request to the feedback red-point path; its answer decides whether
        // the badge icon is shown.
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/feedback/redpoint/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.0")
                .setAuthType("iotAuth")
                .build();
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                // View updates are posted to the main-thread handler so the binding is touched
                // only there.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // A non-200 code dismisses any progress dialog and leaves the badge as it was;
                    // null data also leaves it unchanged.
                    if(response.getCode() != 200){
                        dismissProgressDialog();
                        return ;
                    }
                    Object object = response.getData();
                    if(object == null){
                        return;
                    }
                    // Only a Boolean true shows the badge; false or data of any other type hides
                    // it.
                    if(object instanceof Boolean){
                        if((boolean)object)
                            binding.ivPoint.setVisibility(View.VISIBLE);
                        else
                            binding.ivPoint.setVisibility(View.GONE);
                    }else{
                        binding.ivPoint.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child returning RESULT_OK, such as the deletion screen at request 999, passes
        // RESULT_OK upward and closes this screen too.
        if(resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
    /**
     * Only what == CacheUtil.SUCCESS updates the text. Other codes are ignored.
     */
    private Handler getCache = new Handler(msg -> {
        // Field initialisers run when the activity is constructed, so this handler exists before
        // onCreate calls initData. Returning false lets Handler.handleMessage run as well.
        if (msg.what == CacheUtil.SUCCESS) {
            binding.tvCache.setText((String) msg.obj);
        }
        return false;
    });

    /**
     * CacheUtil.SUCCESS means the clear succeeded. Any other code shows a failure toast.
     */
    private Handler clearCache = new Handler(message -> {
        if (message.what == CacheUtil.SUCCESS) {
            // A successful clear starts a fresh size query, so the text shows the new total
            // through getCache.
            CacheUtil.getTotalCacheSize(UserActivity.this, getCache);
        } else {
            Utils.show(getString(R.string.clear_failure));
        }
        return false;
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

}
