/*
 * Shows the login choice screen. Tapping the phone or email icon turns UDP mode off and opens
 * OALoginActivity with a boolean "mode" extra: false for phone, true for email. Tapping the LAN
 * text turns UDP mode on and opens LocalNetworkActivity. onStart skips this screen when a session
 * already exists, either by consuming the shared MyApplication.isLogin flag or by forwarding to
 * DeviceHomeActivity.
 */
package com.sysato.remoteAbroad.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIConfigs;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.link.ui.component.LinkToast;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivitySelectLoginBinding;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.main.ui.LocalNetworkActivity;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.Utils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectLoginActivity extends BaseActivity<ActivitySelectLoginBinding> implements EasyPermissions.PermissionCallbacks {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(SelectLoginActivity.class.getSimpleName(),this);
        initEvents();
    }

    @Override
    protected void initEvents() {

        binding.ivEmail.setOnClickListener(this);
        binding.ivPhone.setOnClickListener(this);
        // The logo image is chosen by the running process name rather than by locale.
        if (Utils.getAppProcessName(this).equals("com.sysato.remote")){
            binding.ivLogo.setBackgroundResource(R.mipmap.logo_cn);
        }else {
            binding.ivLogo.setBackgroundResource(R.mipmap.logo);
        }
        // Only the tail of the LAN text is colored, from a fixed offset per language: 9 for "zh"
        // locales and 17 otherwise. If the string resource changes, these offsets must change too,
        // because setSpan throws when the start is past the text length.
        SpannableString ss = new SpannableString(getString(R.string.lan_mode_router));
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_00AFFF));
        if (Utils.getCurrentLanguage(this).startsWith("zh")) {
            ss.setSpan(span, 9, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }else{
            ss.setSpan(span, 17,ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        binding.tvLan.setText(ss);

        binding.tvLan.setOnClickListener(v -> {
            // UDP mode is set before starting the next screen so that screen sees LAN mode from
            // its start.
            MyApplication.getInstance().setUdp(true);
            startActivity(LocalNetworkActivity.class);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // isLogin is true once a login callback has succeeded and already opened
        // DeviceHomeActivity. Clearing it consumes the flag once, so this screen just closes
        // instead of forwarding a second time.
        if (MyApplication.isLogin){
            MyApplication.isLogin = false;
            finish();
        }else if (LoginBusiness.isLogin()) {
            startActivity(new Intent(this, DeviceHomeActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every click resets to cloud mode first; an id matching neither case still starts
        // OALoginActivity, just without a mode extra.
        MyApplication.getInstance().setUdp(false);
        Intent intent = new Intent(this, OALoginActivity.class);

        switch (v.getId()) {
            case R.id.iv_phone:
                // These flags are static SDK settings. The phone path enables both flows, but the
                // email path clears only the password flow, so the reset flow keeps whatever value
                // was last set.
                OpenAccountUIConfigs.AccountPasswordLoginFlow.supportForeignMobileNumbers= true;//允许用户输入国际手机号码
                OpenAccountUIConfigs.MobileResetPasswordLoginFlow.supportForeignMobileNumbers = true;//允许用户输入国际手机号码

                intent.putExtra("mode", false);
                break;
            case R.id.iv_email:
                OpenAccountUIConfigs.AccountPasswordLoginFlow.supportForeignMobileNumbers= false;//不允许用户输入国际手机号码
                intent.putExtra("mode", true);
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_login;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    private void startLogin() {
        // On success it sets the shared flag that onStart consumes, opens the device home and
        // closes this screen. On failure it shows the SDK's message as a toast and clears the
        // flag.
        LoginBusiness.login(new ILoginCallback() {

            @Override
            public void onLoginSuccess() {
                MyApplication.isLogin = true;
                startActivity(new Intent(SelectLoginActivity.this, DeviceHomeActivity.class));
                finish();
            }

            @Override
            public void onLoginFailed(int i, String s) {
                LinkToast.makeText(getApplicationContext(), s).show();
                MyApplication.isLogin = false;
            }
        });
    }
}
