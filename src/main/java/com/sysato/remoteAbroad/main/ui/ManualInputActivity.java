/*
 * Takes a device serial, typed or passed in as the "serial" extra, and decides the next step from
 * it. A serial ending in a five-digit number above 50000 fixes the IoT SDK country to mainland
 * China and ends the process. Other serials go to login or to the country picker, depending on the
 * SDK's regionType. Country changes go through IoTSmart.setCountry, whose callback either kills
 * the process or re-initialises SDKInitHelper first. Most paths close this screen by a delayed
 * finish or a process kill rather than by returning.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.framework.config.GlobalConfig;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.aliyun.iot.link.ui.component.LinkToast;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityManualInputBinding;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.SDKInitHelper;
import com.sysato.remoteAbroad.sdk.main.countryselect.CountryListActivity;
import com.sysato.remoteAbroad.util.PreferenceUtils;

import java.io.IOException;

public class ManualInputActivity extends BaseActivity<ActivityManualInputBinding>{
    @Override
    public int getLayoutId() {
        return R.layout.activity_manual_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.qr_input));

        binding.ivSn.setOnClickListener(this);
        // A serial read from the device's QR code (CaptureActivity) is confirmed as if typed.
        if (getIntent().hasExtra("serial")) {
            binding.etInput.setText(getIntent().getStringExtra("serial"));
            onClick(binding.ivSn);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_sn:
                int length = binding.etInput.getText().length();
                String string = binding.etInput.getText().toString();
                // Only the last five characters count, e.g. "AB123456" gives "23456". They must be
                // digits to be read as a number; otherwise the regionType path is followed.
                if (length >= 5) {
                    String s = string.substring(length - 5);
                    // Example: "AB150001" gives "50001", which passes. "AB150000" and "AB12x456"
                    // fail and fall to the regionType branches. The regex check runs first, so
                    // parseInt only ever sees five digits.
                    if (s.matches("\\p{Nd}{5}") && Integer.parseInt(s) > 50000) {
                        // Clears the first-run flag and saves the chosen country under "country",
                        // where TutorialActivity reads it back.
                        PreferenceUtils.getInstance(this).setFirst(false);
                        final IoTSmart.Country country = new IoTSmart.Country();
                        country.areaName = "中国大陆";
                        country.code = "86";
                        country.domainAbbreviation = "CN";
                        country.isoCode = "CHN";
                        country.pinyin = "ZhongGuoDaLu";
                        try {
                            PreferenceUtils.put("country", country);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        IoTSmart.setCountry(country, new IoTSmart.ISetCountryCallback() {
                            @Override
                            public void onError(boolean toRestart) {
                                // When toRestart is true, the process ends after killProcess's
                                // delay. Otherwise the SDK is re-initialised for China, location
                                // code 86 is stored and the restart toast is shown. Then all
                                // activities are cleared and the process is killed.
                                if (toRestart) {
                                    killProcess();
                                } else {
                                    SDKInitHelper.init(AApplication.getInstance(), country.domainAbbreviation.equals("CN"));
                                    PreferenceUtils.getInstance(ManualInputActivity.this).setLocationCode(country.code);
                                    LinkToast.makeText(ManualInputActivity.this, R.string.region_restart_confirm).show();
                                    clearActivity();
                                    killProcess();
                                }
                            }
                        });
                    } else if(GlobalConfig.getInstance().getInitConfig().getRegionType() == 1) {
                        startLogin();
                    } else {
                        gotoCountryList();
                    }
                } else if(GlobalConfig.getInstance().getInitConfig().getRegionType() == 1) {
                    startLogin();
                } else {
                    gotoCountryList();
                }
                break;
        }
    }

    private void gotoCountryList() {
        // The listener applies the picked country. It then either kills the process or
        // re-initialises the SDK with the CN flag derived from that country and logs in.
        final IoTSmart.ICountrySelectCallBack tmpCountryListener = new IoTSmart.ICountrySelectCallBack() {
            @Override
            public void onCountrySelected(final IoTSmart.Country country) {
                IoTSmart.setCountry(country, new IoTSmart.ISetCountryCallback() {
                    @Override
                    public void onError(boolean toRestart) {
                        if (toRestart) {
                            killProcess();
                        } else {
                            SDKInitHelper.init(AApplication.getInstance(), country.domainAbbreviation.equals("CN"));
                            startLogin();
                        }
                    }
                });
            }
        };

        // CountryListActivity gets the listener through a static field, so the field must be set
        // before the activity starts; each call here replaces the previous listener.
        CountryListActivity.callBack = tmpCountryListener;
        Intent it = new Intent(ManualInputActivity.this, CountryListActivity.class);
        startActivity(it);
        // This screen closes half a second later, leaving the country list on top.
        finishLater();
    }

    private void startLogin() {
        // On success the app is marked logged in, DeviceHomeActivity opens and this screen
        // finishes. On failure the flag is only cleared.
        LoginBusiness.login(new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                MyApplication.isLogin = true;
                startActivity(new Intent(ManualInputActivity.this, DeviceHomeActivity.class));
                finish();
            }

            @Override
            public void onLoginFailed(int i, String s) {
                MyApplication.isLogin = false;
            }
        });
        // The scheduled finish runs 500 ms later whether or not login has answered, so the screen
        // does not wait for the callback.
        finishLater();
    }

    private void killProcess() {
        // The kill runs on the main thread 2000 ms later, so anything already shown, such as the
        // restart toast, stays visible until then.
        ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 2000);
    }

    private void finishLater(){
        // 销毁掉自己
        ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }
}
