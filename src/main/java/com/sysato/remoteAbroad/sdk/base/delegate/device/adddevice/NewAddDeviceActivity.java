/*
 * Shows the add-device screen, with a list of nearby devices from the SDK's local discovery and an
 * expandable, searchable list of supported products grouped by brand. A DeviceAddHandler is
 * created with this activity as its OnDeviceAddListener and is given each batch of discovered
 * devices to filter. The activity receives the supported-product list in onSupportDeviceSuccess
 * and filtered devices in onFilterComplete. Discovery starts in onResume and stops in onPause, and
 * each edit of the search box re-filters the supported list. A Bluetooth button asks for the admin
 * permission if needed, turns Bluetooth on and opens the Bluetooth add screen.
 */
package com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.discovery.DiscoveryType;
import com.aliyun.alink.business.devicecenter.api.discovery.IDeviceDiscoveryListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.iot.aep.sdk.framework.AActivity;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.viewholder.NewLocalDeviceFoundViewHolder;
import com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.viewholder.NewSupportDeviceItemAdapter;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDevice;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDeviceListItem;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.SupportDeviceListItem;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bind.BindAndUseActivity;
import com.sysato.remoteAbroad.view.MyListView;
import com.sysato.remoteAbroad.view.NestedExpandableListView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class NewAddDeviceActivity extends AActivity implements OnDeviceAddListener, TextWatcher {
    private String TAG = NewAddDeviceActivity.class.getSimpleName();
    /**
     * Holds the discovered devices; results are appended while the screen is shown and cleared in
     * onPause.
     */
    private NewLocalDeviceFoundViewHolder localAdapter;
    private MyListView lv_local_device;
    private DeviceAddHandler deviceAddHandler;
    private EditText et_input;
    private TextView tv_local, tv_support;
    /**
     * Full supported-product list from the handler; it stays null until onSupportDeviceSuccess,
     * which is why fuzzyQuery and onTextChanged check it.
     */
    private List<SupportDeviceListItem> deviceListItems;
    private NewSupportDeviceItemAdapter mAdapter;
    /**
     * Read once in onCreate; when true, toasts are suppressed and onResume shows a fixed
     * three-product list.
     */
    private boolean isUdp;
    private NestedExpandableListView elv;
    private ImageView iv_clear;
    /**
     * Rebuilt from scratch on every searchDevice call, together with sysatoData.
     */
    private List<FoundDevice> ddData;
    private List<FoundDevice> sysatoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_device_activity_new);
        deviceAddHandler = new DeviceAddHandler(this);
        localAdapter = new NewLocalDeviceFoundViewHolder(this);
        isUdp = MyApplication.getInstance().isUdp();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView();
        // Runs after initView so that elv is already assigned if the supported list arrives and is
        // drawn by searchDevice.
        deviceAddHandler.getSupportDeviceListFromSever();
    }

    private void initView() {
        elv = findViewById(R.id.elv);
        lv_local_device = findViewById(R.id.lv_local_device);
        tv_local = findViewById(R.id.tv_local);
        tv_support = findViewById(R.id.tv_support);
        et_input = findViewById(R.id.et_input);
        iv_clear = findViewById(R.id.iv_clear);

        et_input.addTextChangedListener(this);
        // Clearing the text fires onTextChanged with empty text, which restores the full list and
        // the local-device section.
        iv_clear.setOnClickListener((v) -> {
            et_input.setText("");
        });

        findViewById(R.id.ilop_main_back_btn).setOnClickListener((v) -> {
            finish();
        });

        findViewById(R.id.btn_deviceadd_ble).setOnClickListener((v) -> {
            // 需要手动添加蓝牙权限了
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
                // Request code 8738 is matched in onRequestPermissionsResult, which calls openBle
                // once the permission is granted; the return keeps Bluetooth from being opened
                // before that answer.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_ADMIN}, 8738);
                return;
            }
            openBle();
        });

        lv_local_device.setAdapter(localAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When requestCode is 1 but data is null, control falls through to the RESULT_OK check
        // below.
        if (requestCode == 1 && null != data) {
            Log.d("TAG", "onActivityResult");
            // 添加关联的产品key和设备名称
            if (data.getStringExtra("productKey") != null) {
                String productKey = data.getStringExtra("productKey");
                String deviceName = data.getStringExtra("deviceName");
                String token = data.getStringExtra("token");
                String iotId = data.getStringExtra("iotId");
                Intent intent = new Intent(getApplicationContext(), BindAndUseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("productKey", productKey);
                bundle.putString("deviceName", deviceName);
                bundle.putString("token", token);
                bundle.putString("iotId", iotId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else if (resultCode == RESULT_OK) {
            finish();
        }
    }

    private void openBle() {
        // enable runs on a worker thread and the screen change is posted back to the main thread;
        // the Bluetooth screen opens even when enable returns false.
        ThreadPool.DefaultThreadPool.getInstance().submit(() -> {
            enable();
            ThreadPool.MainThreadHandler.getInstance().post(() -> {
                Intent intent = new Intent(NewAddDeviceActivity.this, BluetoothAddActivity.class);
                startActivity(intent);
            });
        });
    }

    /**
     * Returns false when the device has no Bluetooth adapter, the result of the enable request
     * when Bluetooth is off, and true when it is already on.
     */
    public static boolean enable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        if (adapter == null) {
            return false;
        } else if (!adapter.isEnabled()) {
            return adapter.enable();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        deviceAddHandler.reset();

        // Raw EnumSet of every DiscoveryType, so all discovery channels are searched.
        EnumSet mDiscoveryTypeSet = EnumSet.allOf(DiscoveryType.class);
        LocalDeviceMgr.getInstance().startDiscovery(this, mDiscoveryTypeSet, null,
                new IDeviceDiscoveryListener() {
                    @Override
                    public void onDeviceFound(DiscoveryType discoveryType, List<DeviceInfo> list) {
                        Log.d("DeviceAddBusiness", "--发现设备--" + JSON.toJSONString(list));

                        List<FoundDeviceListItem> foundDeviceInfoList = new ArrayList<>();

                        for (DeviceInfo deviceInfo : list) {
                            FoundDeviceListItem foundDeviceListItem = new FoundDeviceListItem();
                            // LOCAL_ONLINE_DEVICE maps to "need_bind" and CLOUD_ENROLLEE_DEVICE to
                            // "need_connect"; any other type leaves deviceStatus unset.
                            if (discoveryType == DiscoveryType.LOCAL_ONLINE_DEVICE) {
                                foundDeviceListItem.deviceStatus = "need_bind";
                            } else if (discoveryType == DiscoveryType.CLOUD_ENROLLEE_DEVICE) {
                                foundDeviceListItem.deviceStatus = "need_connect";
                            }
                            foundDeviceListItem.discoveryType = discoveryType;
                            foundDeviceListItem.deviceInfo = deviceInfo;
                            foundDeviceListItem.deviceName = deviceInfo.deviceName;
                            foundDeviceListItem.productKey = deviceInfo.productKey;
                            foundDeviceInfoList.add(foundDeviceListItem);
                        }

                        // Each callback sends only its own batch; onFilterComplete appends, so
                        // devices accumulate until onPause clears the list.
                        deviceAddHandler.filterDevice(foundDeviceInfoList);
                    }
                });
        // In UDP mode the section headers are hidden and three fixed products are shown.
        // searchDevice puts each one in the first group only if its key equals one of the
        // ProductKey constants compared there. deviceListItems is not set here, so typing in the
        // search box still filters the list from the handler.
        if (isUdp) {
            tv_local.setVisibility(View.GONE);
            tv_support.setVisibility(View.GONE);
            List<SupportDeviceListItem> listItems = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                SupportDeviceListItem supportDeviceListItem = new SupportDeviceListItem();
                if (i == 0) {
                    supportDeviceListItem.deviceName = "DDP1 Pro";
                    supportDeviceListItem.productKey = "a28z2XG5ah3";
                } else if (i == 1) {
                    supportDeviceListItem.deviceName = "DDP4";
                    supportDeviceListItem.productKey = "a2sGwb9rFH6";
                } else {
                    supportDeviceListItem.deviceName = "DDP4 Pro";
                    supportDeviceListItem.productKey = "a2FkjAAd1Jb";
                }
                listItems.add(supportDeviceListItem);
            }
            searchDevice(listItems);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission and result are checked, matching the single permission
        // requested above.
        if (requestCode == 8738 && permissions.length > 0 && grantResults.length > 0) {
            if (permissions[0].equalsIgnoreCase(Manifest.permission.BLUETOOTH_ADMIN)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openBle();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The list is emptied and discovery stopped, so the next onResume rebuilds the list from
        // fresh results.
        localAdapter.clearData();
        localAdapter.notifyDataSetChanged();
        LocalDeviceMgr.getInstance().stopDiscovery();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deviceAddHandler.onDestory();
    }

    @Override
    public void showToast(String message) {
        // Messages are dropped in UDP mode and when empty or null.
        if (!isUdp && !TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSupportDeviceSuccess(List<SupportDeviceListItem> deviceListItems) {
        // Kept as the source for later keyword filtering, then shown unfiltered.
        this.deviceListItems = deviceListItems;
        searchDevice(this.deviceListItems);
    }

    @Override
    public void onFilterComplete(List<FoundDeviceListItem> result) {
        localAdapter.addData(result);
    }

    private void fuzzyQuery(String keyword) {
        if (deviceListItems != null) {
            List<SupportDeviceListItem> result = new ArrayList<>();
            for (SupportDeviceListItem mSearchableDeviceListItem : deviceListItems) {
                // The match is a case-insensitive substring test; for example "pro" matches "DDP1
                // Pro" and "DDP4 Pro" but not "DDP4".
                if (mSearchableDeviceListItem.getDeviceName().toLowerCase().contains(keyword.toLowerCase())) {
                    result.add(mSearchableDeviceListItem);
                }
            }
            searchDevice(result);
        }

    }

    /**
     * Splits the given products into two brand groups by product key and rebuilds the expandable
     * list. SupportDeviceListItem elements are read as FoundDevice here.
     */
    private void searchDevice(List<SupportDeviceListItem> result) {
        ddData = new ArrayList<>();
        sysatoData = new ArrayList<>();
        List<List<FoundDevice>> lists = new ArrayList<>();
        for (FoundDevice sItem : result) {
            if (sItem.getProductKey().equals(ProductKey.DDP1_PRO.key) || sItem.getProductKey().equals(ProductKey.DDP4_PRO.key) || sItem.getProductKey().equals(ProductKey.DDP4.key)) {
                ddData.add(sItem);
            } else {
                sysatoData.add(sItem);
            }
        }

        List<String> groups = new ArrayList<>(2);
        // Only non-empty groups are added, so each group title keeps the same index as its child
        // list; with only Sysato items, group 0 is "Sysato".
        if (ddData.size() != 0) {
            lists.add(ddData);
            groups.add("D-D H2OCean");
        }
        if (sysatoData.size() != 0) {
            lists.add(sysatoData);
            groups.add("Sysato");
        }

        // A new adapter is set on each call, which collapses every group, so the loop below
        // expands them again.
        mAdapter = new NewSupportDeviceItemAdapter(this, groups, lists);
        elv.setAdapter(mAdapter);

        for (int i = 0; i < lists.size(); i++) {
            elv.expandGroup(i);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // While text is present, the local-device section is hidden and only matching supported
        // products are shown.
        if (s.length() > 0) {
            iv_clear.setVisibility(View.VISIBLE);
            fuzzyQuery(s.toString());
            tv_local.setVisibility(View.GONE);
            tv_support.setVisibility(View.GONE);
            lv_local_device.setVisibility(View.GONE);
        } else {
            iv_clear.setVisibility(View.GONE);
            tv_local.setVisibility(View.VISIBLE);
            tv_support.setVisibility(View.VISIBLE);
            lv_local_device.setVisibility(View.VISIBLE);
            // Without a loaded list there is nothing to restore, so the current list stays as it
            // is.
            if (deviceListItems != null) {
                searchDevice(deviceListItems);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
