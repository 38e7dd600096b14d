package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityConfirmWifiBinding;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.util.Utils;

/**
 * Asks for the Wi-Fi the device is to join: the name starts as the phone's current network and the
 * password is typed. Next goes on with productKey, ssid and pwd to the light check
 * (ConnLightActivity) for the products it describes, else to the connection guide
 * (ConnDirectiveActivity). A finished bind comes back as RESULT_OK and is passed up.
 */
public class ConfirmWIFIActivity extends BaseActivity<ActivityConfirmWifiBinding> {
    private String productKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_wifi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.device_networking));
        productKey = getIntent().getStringExtra("productKey");
        binding.cbShow.setOnCheckedChangeListener((button, checked) -> binding.etPwd.setTransformationMethod(checked
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()));
        binding.tvNext.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the Wi-Fi settings the phone may be on another network; a name the user typed
        // is kept.
        if (TextUtils.isEmpty(binding.etSsid.getText())) {
            binding.etSsid.setText(currentSsid());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_next) {
            String ssid = binding.etSsid.getText().toString().trim();
            if (ssid.isEmpty()) {
                Utils.show(getString(R.string.mobile_wifi));
                return;
            }
            Class<?> next = lightGuide(productKey) ? ConnLightActivity.class : ConnDirectiveActivity.class;
            startActivityForResult(new Intent(this, next)
                    .putExtra("productKey", productKey)
                    .putExtra("ssid", ssid)
                    .putExtra("pwd", binding.etPwd.getText().toString()), 369);
        }
    }

    /** The products whose indicator light ConnLightActivity explains. */
    private static boolean lightGuide(String productKey) {
        ProductKey[] keys = {ProductKey.X1, ProductKey.CHINA_X1, ProductKey.X1_PRO_MOULD, ProductKey.CHINA_X1_PRO_MOULD,
                ProductKey.DDP1_PRO, ProductKey.F4_PRO, ProductKey.CHINA_F4_PRO, ProductKey.DDP4, ProductKey.DDP4_PRO,
                ProductKey.X5_S, ProductKey.CHINA_X5_S, ProductKey.DRIP, ProductKey.CHINA_DRIP};
        for (ProductKey key : keys) {
            if (key.key.equals(productKey)) {
                return true;
            }
        }
        return false;
    }

    /** The network the phone is on, or "" when it is on none or the name is hidden. */
    private String currentSsid() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID)) {
            return "";
        }
        if (ssid.length() > 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
