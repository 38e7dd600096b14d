/*
 * Drives Wi-Fi provisioning of a new device through AddDeviceBiz and shows its progress. The ssid,
 * pwd, productKey and isAP values come from the launching intent. A 100-second CountDownTimer
 * updates the progress percentage each second, and in hotspot mode it also decides when
 * provisioning starts; in normal mode provisioning starts at once. A success opens
 * BindSuccessActivity with the DeviceInfo, while a failure switches the layout to an error state
 * from which Retry resets the views, restarts the timer and provisions again.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.add.IAddDeviceListener;
import com.aliyun.alink.business.devicecenter.api.add.ProvisionStatus;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityBeingConnBinding;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeingConnActivity extends BaseActivity<ActivityBeingConnBinding> {
    private boolean isAP;
    private String ssid;
    private String pwd;
    private String productKey;
    private CountDownTimer timer;
    /**
     * Set once a timer tick in hotspot mode has started provisioning, so ticks start it only once
     * per screen. Retry does not clear it and calls provision itself.
     */
    private boolean isInclude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initEvents();
    }

    @Override
    protected void initEvents() {

        ssid = getIntent().getStringExtra("ssid");
        pwd = getIntent().getStringExtra("pwd");
        productKey = getIntent().getStringExtra("productKey");
        isAP = getIntent().getBooleanExtra("isAP", false);


        binding.tvOther.setOnClickListener(this);
        binding.tvOther.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvOther.getPaint().setAntiAlias(true);

        binding.tvRetry.setOnClickListener(this);
        initData();

    }

    @Override
    protected void initData() {
        super.initData();

        // The timer starts before provisioning in both modes; in hotspot mode it is the only thing
        // that starts provisioning.
        timer();

        if (!isAP) {
            provision();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_retry) {

            binding.circleProgress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.custom));
            binding.circleProgress.setProgressDrawable(getResources().getDrawable(R.drawable.custom));

            binding.linePrs.setVisibility(View.VISIBLE);
            binding.ivMark.setVisibility(View.GONE);
            binding.lineConnBg.setBackgroundColor(getResources().getColor(R.color.color_7ed6ff));
            binding.lineNetwork.setVisibility(View.GONE);
            binding.line24g.setVisibility(View.GONE);
            binding.lineUpdated.setVisibility(View.GONE);
            binding.ivRound1.setBackgroundResource(R.drawable.bg_round_7ed6ff);
            binding.ivRound2.setBackgroundResource(R.drawable.bg_round_7ed6ff);
            binding.tvHelp1.setText(getString(R.string.device_is_powered));
            binding.tvHelp2.setText(getString(R.string.home_wifi_normal));
            binding.tvFailure.setText(getString(R.string.network_conn));
            binding.tvConn.setText(getString(R.string.connecting));
            binding.tvOther.setVisibility(View.GONE);
            binding.tvRetry.setVisibility(View.GONE);
            binding.tvProgress.setText("0");

            // The old timer is cancelled before a new one is created; otherwise two timers would
            // both keep writing the progress text.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            timer();
            // In hotspot mode this is the only restart of provisioning, because isInclude is
            // already true and the new timer's ticks will not start it.
            provision();
        } else if (v.getId() == R.id.tv_other) {
            startActivityForResult(new Intent(BeingConnActivity.this, ConnJoinHotspotActivity.class).putExtra("productKey", productKey).putExtra("ssid", ssid).putExtra("pwd", pwd), 369);
        }
    }

    private void timer() {
        // Runs for 100 s with one tick per second. onFinish is empty, so after 100 s the progress
        // text stops changing.
        timer = new CountDownTimer(100 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // time is the whole number of seconds left, and 100 - time is the seconds elapsed,
                // shown as the percentage. Example: with 75 000 ms left, time is 75 and the text
                // shows "25"; from 39 999 ms left (time 39, more than 60 s elapsed) the text stays
                // at "60" until the timer ends.
                long time = millisUntilFinished / 1000;

                if (time < 40) {
                    binding.tvProgress.setText("60");
                } else {
                    binding.tvProgress.setText(100 - time + "");
                }

                if (isAP && !isInclude) {
                    // In AP mode, start provisioning once the device hotspot is visible or after 20 s
                    if (getWifiList() != null && (ifInclude(getWifiList(), "SYSATO_") || ifInclude(getWifiList(), "DD_"))) {
                        isInclude = true;
                        Utils.E("isInclude---------");
                        provision();
                    } else {
                        // Example: with 80 000 ms left, time is 80 and elapsed is 20, so
                        // provisioning starts even if neither hotspot prefix appears in the latest
                        // scan results.
                        if (100 - time >= 20) {
                            isInclude = true;
                            Utils.E(">=20s");
                            provision();
                        }
                    }
                }

            }

            @Override
            public void onFinish() {
            }
        }.start();
    }


    /**
     * Builds the list from the WifiManager's latest scan results without starting a new scan. It
     * skips entries with an empty SSID and keeps only the first entry for each
     * SSID-plus-capabilities pair, so a network seen on several access points appears once.
     * Returns null only when the Wi-Fi service is unavailable, and an empty list when there are no
     * results.
     */
    public List<ScanResult> getWifiList() {
        WifiManager mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (mWifiManager != null) {
            List<ScanResult> scanWifiList = mWifiManager.getScanResults();
            List<ScanResult> filterScanWifiList = new ArrayList<>();
            if (scanWifiList != null && scanWifiList.size() > 0) {
                HashMap<String, Integer> signalStrength = new HashMap<String, Integer>();
                for (int i = 0; i < scanWifiList.size(); i++) {
                    ScanResult wifi = scanWifiList.get(i);
                    if (!wifi.SSID.isEmpty()) {
                        String key = wifi.SSID + " " + wifi.capabilities;
                        if (!signalStrength.containsKey(key)) {
                            signalStrength.put(key, i);
                            filterScanWifiList.add(wifi);
                        }
                    }
                }
            }
            return filterScanWifiList;
        }
        return null;
    }

    /**
     * Returns true as soon as any SSID in the list starts with the given prefix; the list must not
     * be null, which the caller checks first.
     */
    public boolean ifInclude(List<ScanResult> list, String deviceId) {
        boolean include = false;
        for (int i = 0; i < list.size(); i++) {
            ScanResult wifi = list.get(i);
            if (wifi.SSID.startsWith(deviceId)) {
                include = true;
                return true;
            }
        }
        return include;
    }

    /**
     * Each call registers a new listener with startAddDevice; stopAddDevice is called on a failed
     * result and in onDestroy.
     */
    private void provision() {
        AddDeviceBiz.getInstance().startAddDevice(this, new IAddDeviceListener() {
            @Override
            public void onProvisionPrepare(int step) {
                // Once the SDK is ready, a 120 s timeout is set and the intent's ssid and pwd are
                // handed over with the same 120 s value. This is longer than the 100 s screen
                // timer, so the progress text can stop before a result arrives.
                AddDeviceBiz.getInstance().setProvisionTimeOut(120);
                AddDeviceBiz.getInstance().toggleProvision(ssid, pwd, 120);
            }

            @Override
            public void onProvisioning() {
                Utils.E("配网中:------");
            }

            @Deprecated
            @Override
            public void onProvisionStatus(ProvisionStatus status) {
                Utils.E("status:" + status);
                // When the SDK needs the phone to join the device's own hotspot, AddDeviceActivity
                // is opened in hotspot mode with this productKey. It is started without a request
                // code, so its result does not come back here.
                if (status == ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP) {
                    startActivity(new Intent(BeingConnActivity.this, AddDeviceActivity.class).putExtra("isAP", true).putExtra("productKey", productKey));
                } else if (status == ProvisionStatus.SAP_NEED_USER_TO_RECOVER_WIFI) {

                    Utils.show(getString(R.string.mobile_wifi));
                }
            }

            @Override
            public void onPreCheck(boolean isOk, DCErrorCode error) {

            }

            @Override
            public void onProvisionedResult(boolean isOk, DeviceInfo deviceInfo, DCErrorCode error) {
                Utils.E("deviceInfo:" + deviceInfo);

                // Success is judged only by deviceInfo being non-null; isOk and error are not
                // consulted.
                if (deviceInfo == null) {

                    binding.circleProgress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.bg_ring_white));
                    binding.circleProgress.setProgressDrawable(getResources().getDrawable(R.drawable.bg_ring_white));

                    binding.tvFailure.setText(getString(R.string.check_questions));
                    if (isAP) {
                        binding.lineUpdated.setVisibility(View.VISIBLE);
                    } else {
                        // After a normal-mode failure, the link to ConnJoinHotspotActivity is
                        // offered unless productKey is null or one of the six listed products.
                        if (productKey != null && (!productKey.equals(ProductKey.CALCIUM.key) && !productKey.equals(ProductKey.CHINA_CALCIUM.key) && !productKey.equals(ProductKey.X4_PRO.key)
                                && !productKey.equals(ProductKey.CHINA_X4_PRO.key) && !productKey.equals(ProductKey.ELF.key) && !productKey.equals(ProductKey.CHINA_ELF.key)))
                            binding.tvOther.setVisibility(View.VISIBLE);
                    }


                    binding.linePrs.setVisibility(View.GONE);
                    binding.ivMark.setVisibility(View.VISIBLE);
                    binding.lineConnBg.setBackgroundColor(getResources().getColor(R.color.color_ffbd4b));
                    binding.lineNetwork.setVisibility(View.VISIBLE);
                    binding.line24g.setVisibility(View.VISIBLE);
                    binding.ivRound1.setBackgroundResource(R.drawable.bg_round_ffbd4b);
                    binding.ivRound2.setBackgroundResource(R.drawable.bg_round_ffbd4b);
                    binding.tvHelp1.setText(getString(R.string.between));
                    binding.tvHelp2.setText(getString(R.string.wifi_pwd_error));
                    binding.tvConn.setText(getString(R.string.failed));

                    binding.tvRetry.setVisibility(View.VISIBLE);

                    // The SDK session is stopped on failure, but the screen timer is not cancelled
                    // and keeps updating the progress text.
                    AddDeviceBiz.getInstance().stopAddDevice();

                } else {
                    // The DeviceInfo reaches BindSuccessActivity as the "device_bean" extra, which
                    // that activity reads back as a Serializable; its RESULT_OK lands in
                    // onActivityResult below.
                    startActivityForResult(new Intent(BeingConnActivity.this, BindSuccessActivity.class).putExtra("device_bean", deviceInfo), 369);
                }
            }
        });
    }


    /**
     * Posts productKey, deviceName and the device token to /awss/token/user/bind over HTTPS with
     * iotAuth and API version 1.0.2. A 200 response with non-null data opens BindSuccessActivity
     * with no "device_bean", where the button just returns RESULT_OK. Other codes show the
     * localized message, and transport failures are only logged.
     */
    private void bindWIFI(DeviceInfo deviceInfo, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("productKey", deviceInfo.productKey);
        params.put("deviceName", deviceInfo.deviceName);
        params.put("token", token);

        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/awss/token/user/bind")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                int code = response.getCode();
                String message = response.getLocalizedMsg();
                if (code == 200) {
                    Object result = response.getData();
                    if (result == null) {
                        return;
                    }
                    startActivityForResult(new Intent(BeingConnActivity.this, BindSuccessActivity.class), 369);
                } else {
                    Utils.show(message);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops its ticks from touching views or starting provisioning once
        // the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer=null;
        }
        AddDeviceBiz.getInstance().stopAddDevice();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from BindSuccessActivity or ConnJoinHotspotActivity closes this screen and
        // reports RESULT_OK to the caller; the request code is not checked.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_being_conn;
    }

}
