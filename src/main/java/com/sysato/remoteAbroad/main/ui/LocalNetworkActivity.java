/*
 * Shows the device found on the local network and lets the user open it without account login.
 * Each onStart reads the current Wi‑Fi name and passes its third underscore-separated part to
 * UDPServer as a serial number. It then stores the name, starts the UDP server and, 3 s later,
 * calls device(). device() maps the model UDPServer reports to a product key, nickname and image
 * in the shared deviceInfo. Tapping the device row sets two preference flags and hands that bean
 * to MyApplication and MainActivity. The LAN mode dialog clears the stored Wi‑Fi name and switches
 * to account login, and onDestroy resets the UDP model to -1.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityLocalNetworkBinding;
import com.sysato.remoteAbroad.main.MainActivity;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.NewAddDeviceActivity;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.DialogUtil;
import com.sysato.remoteAbroad.util.PreferenceUtils;

public class LocalNetworkActivity extends BaseActivity<ActivityLocalNetworkBinding> {
    private PreferenceUtils mPreference;
    /**
     * Created once in initEvents and reused on every start. device() fills it and click() passes
     * it on, so a key set by an earlier start stays when a later model sets none.
     */
    private DeviceInfoBean deviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With no network name, getSSid yields an empty string. That splits into one part, so no
        // serial number is set, though the empty name is still saved.
        String ssid = getSSid();
        if (ssid != null) {
            // For example, a name a_b_c splits into three parts and sets serial number c; a name
            // with fewer than two underscores sets none.
            String[] s = ssid.split("_");
            if (s.length > 2) {
                UDPServer.getInstance().setSerialNumber(s[2]);
            }
            mPreference.setWifiName(ssid);
        }
        // The server is started on every onStart, before the model is read.
        UDPServer.getInstance().start();
        showProgressDialog(this, 0);
        // device() reads the model after 3000 ms, when the progress dialog is also dismissed. A
        // model still at -1, as onDestroy leaves it, falls to the default branch there.
        dismissDelayDialog(3000);
        new Handler().postDelayed(() -> device(), 3000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_network;
    }

    @Override
    protected void initEvents() {
        // initEvents runs from onCreate before onStart, so mPreference and deviceInfo exist by the
        // time onStart and device() use them.
        mPreference = PreferenceUtils.getInstance(this);
        deviceInfo = new DeviceInfoBean();
        binding.tvLanMode.setOnClickListener(this);
        binding.ivAddDevice.setOnClickListener(this);
        binding.lineAddDevice.setOnClickListener(this);
        binding.ivTutorial.setOnClickListener(this);
        binding.lineClick.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_device:
            case R.id.line_add_device:
                // Both the icon and the row open the add-device flow.
                startActivity(NewAddDeviceActivity.class);
                break;
            case R.id.iv_tutorial:
                startActivity(TutorialActivity.class);
                break;
            case R.id.line_click:
                click();
                break;
            case R.id.tv_lan_mode:
                // Confirming the dialog clears the stored Wi‑Fi name and then starts account
                // login.
                DialogUtil.lanMode(this, () -> {
                    mPreference.setWifiName(null);
                    startLogin();
                }, 0);
                break;
            default:
                break;
        }
    }

    private void device() {
        // lineDevice is hidden first and shown again only by the default branch, so any listed
        // model, including those that set nothing, leaves it hidden.
        binding.lineDevice.setVisibility(View.GONE);
        // Each recognised model sets a product key, a nickname and an image. The nickname is the
        // saved device name when one exists, else a fixed default for that model. For example,
        // model 9 with no saved name shows its default name and its own image.
        switch ((int) UDPServer.getInstance().getModel()) {
            case 7:
                deviceInfo.setProductKey("a2D452rH2y7");
                if (mPreference.getDeviceName() != null) {
                    binding.tvDeviceName.setText(mPreference.getDeviceName());
                    deviceInfo.setNickName(mPreference.getDeviceName());
                } else {
                    binding.tvDeviceName.setText("F4 Pro");
                    deviceInfo.setNickName("F4 Pro");
                }
                binding.ivDevice.setBackgroundResource(R.drawable.f4_pro);
                break;
            case 8:
                deviceInfo.setProductKey("a2e9wu3EgvU");
                if (mPreference.getDeviceName() != null) {
                    binding.tvDeviceName.setText(mPreference.getDeviceName());
                    deviceInfo.setNickName(mPreference.getDeviceName());
                } else {
                    binding.tvDeviceName.setText("X1 Pro");
                    deviceInfo.setNickName("X1 Pro");
                }
                binding.ivDevice.setBackgroundResource(R.drawable.x1_icon);
                break;
            case 9:
                deviceInfo.setProductKey("a2P1XbUyIr1");
                if (mPreference.getDeviceName() != null) {
                    binding.tvDeviceName.setText(mPreference.getDeviceName());
                    deviceInfo.setNickName(mPreference.getDeviceName());
                } else {
                    binding.tvDeviceName.setText("X1 Pro 2");
                    deviceInfo.setNickName("X1 Pro 2");
                }
                binding.ivDevice.setBackgroundResource(R.drawable.x1_pro2);
                break;
            case 10:
                deviceInfo.setProductKey("a2uWXy5PWLe");
                if (mPreference.getDeviceName() != null) {
                    binding.tvDeviceName.setText(mPreference.getDeviceName());
                    deviceInfo.setNickName(mPreference.getDeviceName());
                } else {
                    binding.tvDeviceName.setText("X4 Pro");
                    deviceInfo.setNickName("X4 Pro");
                }
                binding.ivDevice.setBackgroundResource(R.drawable.pic_add_device_x4_pro);
                break;
            case 11:
                deviceInfo.setProductKey("a2pkjnBOw0E");
                if (mPreference.getDeviceName() != null) {
                    binding.tvDeviceName.setText(mPreference.getDeviceName());
                    deviceInfo.setNickName(mPreference.getDeviceName());
                } else {
                    binding.tvDeviceName.setText("X5 S");
                    deviceInfo.setNickName("X5 S");
                }
                binding.ivDevice.setBackgroundResource(R.drawable.pic_add_device_x5_s);
                break;
            // Models 12 to 14 and 18 change nothing. lineDevice stays hidden and deviceInfo keeps
            // its previous key and name.
            case 12:
            case 13:
            case 14:
                break;
            case 15:
                deviceInfo.setProductKey("a28z2XG5ah3");
                if (mPreference.getDeviceName() != null) {
                    binding.tvDeviceName.setText(mPreference.getDeviceName());
                    deviceInfo.setNickName(mPreference.getDeviceName());
                } else {
                    binding.tvDeviceName.setText("DDP1 Pro");
                    deviceInfo.setNickName("DDP1 Pro");
                }
                binding.ivDevice.setBackgroundResource(R.drawable.settings_pho_ddp1_pro);
                break;
            case 16:
                deviceInfo.setProductKey("a2sGwb9rFH6");
                if (mPreference.getDeviceName() != null) {
                    binding.tvDeviceName.setText(mPreference.getDeviceName());
                    deviceInfo.setNickName(mPreference.getDeviceName());
                } else {
                    binding.tvDeviceName.setText("DDP4");
                    deviceInfo.setNickName("DDP4");
                }
                binding.ivDevice.setBackgroundResource(R.drawable.home_pho_ddp4);
                break;
            case 17:
                deviceInfo.setProductKey("a2FkjAAd1Jb");
                if (mPreference.getDeviceName() != null) {
                    binding.tvDeviceName.setText(mPreference.getDeviceName());
                    deviceInfo.setNickName(mPreference.getDeviceName());
                } else {
                    binding.tvDeviceName.setText("DDP4 Pro");
                    deviceInfo.setNickName("DDP4 Pro");
                }
                binding.ivDevice.setBackgroundResource(R.drawable.f4_pro);
                break;
            case 18:
                break;
            // Any other model, including -1, shows lineDevice and leaves deviceInfo as it was.
            default:
                binding.lineDevice.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void click() {
        // Sets two preference flags by product key group. The first group sets both to false, and
        // the second sets device true and X4 status false. The last two groups set both to true. A
        // key in no group leaves the saved flags unchanged. A model without a product key opens
        // nothing, since MainActivity needs one.
        if (deviceInfo.getProductKey() == null) {
            return;
        }
        // The null key returned earlier, so calling equals with the key as argument or receiver
        // here cannot throw.
        if (ProductKey.X1.key.equals(deviceInfo.getProductKey()) || ProductKey.CHINA_X1.key.equals(deviceInfo.getProductKey()) || ProductKey.X1_PRO_MOULD.key.equals(deviceInfo.getProductKey()) || ProductKey.CHINA_X1_PRO_MOULD.key.equals(deviceInfo.getProductKey()) || ProductKey.DDP1_PRO.key.equals(deviceInfo.getProductKey()) || ProductKey.X1S.key.equals(deviceInfo.getProductKey()) || ProductKey.CHINA_X1S.key.equals(deviceInfo.getProductKey())) {
            mPreference.setDevice(false);
            mPreference.setX4Status(false);
        } else if (deviceInfo.getProductKey().equals(ProductKey.F4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_F4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.DDP4.key) || deviceInfo.getProductKey().equals(ProductKey.DDP4_PRO.key)) {
            mPreference.setDevice(true);
            mPreference.setX4Status(false);
        } else if (deviceInfo.getProductKey().equals(ProductKey.X4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.X4_S.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X4_S.key)) {
            mPreference.setDevice(true);
            mPreference.setX4Status(true);
        } else if (deviceInfo.getProductKey().equals(ProductKey.X5_S.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X5_S.key) || deviceInfo.getProductKey().equals(ProductKey.X5_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X5_PRO.key)) {
            mPreference.setDevice(true);
            mPreference.setX4Status(true);
        }
        // The flags are written before MainActivity starts. deviceInfo is stored on MyApplication
        // and also put in the intent under "DeviceInfoBean".
        MyApplication.getInstance().setDeviceInfo(deviceInfo);
        startActivity(new Intent(this, MainActivity.class).putExtra("DeviceInfoBean", deviceInfo));
    }

    private String getSSid() {
        // From API 27 (O_MR1) the name comes from WifiManager; older versions read it from the
        // active network's extra info.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WifiManager wifiMgr = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiMgr != null) {
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                if (wifiInfo != null) {
                    String wifiName = wifiInfo.getSSID();
                    // Strips one pair of surrounding quotes, so a reported home wrapped in quotes
                    // becomes home. The length check leaves a bare pair of quotes unchanged.
                    if (wifiName.length() > 2 && wifiName.startsWith("\"") && wifiName.endsWith("\"")) {
                        wifiName = wifiName.substring(1, wifiName.length() - 1);
                    }
                    return wifiName;
                }
            }
        } else {
            ConnectivityManager connManager = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getExtraInfo() != null) {
                    // Removes every quote character, not only the outer pair, and only when the
                    // network is connected.
                    return networkInfo.getExtraInfo().replace("\"", "");
                }
            }
        }

        // An empty string, not null, means no name was found on either path.
        return "";
    }

    private void startLogin() {
        LoginBusiness.login(new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                MyApplication.isLogin = true;
                startActivity(new Intent(LocalNetworkActivity.this, DeviceHomeActivity.class));
                finish();
            }

            @Override
            public void onLoginFailed(int code, String message) {
                MyApplication.isLogin = false;
            }
        });
        // The screen closes 500 ms after login starts, whether or not the login callback has
        // fired.
        finishLater();
    }

    private void finishLater() {
        ThreadPool.MainThreadHandler.getInstance().post(() -> finish(), 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting to -1 sends a later device() call to the default branch unless the model is
        // set again first.
        UDPServer.getInstance().setModel(-1);
    }
}
