/*
 * onCreate asks the handler for the supported product list while onResume starts a BLE scan and
 * onPause stops it. Each new address from the scan is kept in nearby and handed singly to the
 * handler, which matches the advertised name against the supported names and posts matches back to
 * onBleDeviceFilterSuccess. Devices heard before the list arrives cannot match yet, so
 * onSupportDeviceSuccess filters all of nearby again. names and devices are filled together so a
 * list position finds its device.
 */
package com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.ui.AddDeviceActivity;
import com.sysato.remoteAbroad.main.ui.LocalNetworkConnActivity;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.BleFoundDevice;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDeviceListItem;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.SupportDeviceListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the Bluetooth LE devices advertising nearby, by name and address, while the screen is in
 * front: those the handler finds to be of a supported product. A tap opens the set-up of that
 * product, as the supported list of NewAddDeviceActivity does. Scanning needs Bluetooth on
 * (NewAddDeviceActivity switches it on before opening this) and the scan permissions; without
 * them the list stays empty.
 */
public class BluetoothAddActivity extends AppCompatActivity implements OnDeviceAddListener, OnBleDeviceAddListener {
    /**
     * Row texts for the adapter, kept index-for-index with devices; appending to one without the
     * other breaks the tap lookup.
     */
    private final List<String> names = new ArrayList<>();
    private final List<BleFoundDevice> devices = new ArrayList<>();
    /** Every device heard, filtered again once the supported list has arrived. */
    private final List<BleFoundDevice> nearby = new ArrayList<>();
    /**
     * Addresses already heard; a scan reports each advertiser many times, and add returning false
     * drops the repeats. Never cleared, so a pause and resume do not add a device twice.
     */
    private final Set<String> addresses = new HashSet<>();
    private ArrayAdapter<String> adapter;
    private View tvEmpty;
    private BluetoothLeScanner scanner;
    private DeviceAddHandler deviceAddHandler;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            if (device == null || !addresses.add(device.getAddress())) {
                return;
            }
            BleFoundDevice found = new BleFoundDevice();
            found.address = device.getAddress();
            // getName can throw SecurityException without the connect permission; deviceName then
            // stays null, which matches no product name, so the device is never listed.
            try {
                found.deviceName = device.getName();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            nearby.add(found);
            // If the supported list has not arrived, supportedNames is empty and nothing matches;
            // the device waits in nearby for the second filter.
            deviceAddHandler.filterBleDevice(Collections.singletonList(found));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_add);
        tvEmpty = findViewById(R.id.tv_ble_empty);
        // The adapter wraps names itself, so appending to it and calling notifyDataSetChanged
        // shows the new rows.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        ListView list = findViewById(R.id.lv_ble);
        list.setAdapter(adapter);
        // The same set-up screens and request code as a tap on the supported list.
        list.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes devices exactly as it indexes names.
            String productKey = devices.get(position).getProductKey();
            if (MyApplication.getInstance().isUdp()) {
                startActivityForResult(new Intent(this, LocalNetworkConnActivity.class).putExtra("productKey", productKey), 369);
            } else {
                startActivityForResult(new Intent(this, AddDeviceActivity.class).putExtra("productKey", productKey), 369);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The two-argument constructor registers this activity for both the supported-list and the
        // Bluetooth callbacks.
        deviceAddHandler = new DeviceAddHandler(this, this);
        deviceAddHandler.getSupportDeviceListFromSever();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // scanner stays null with no adapter or with Bluetooth off, and then no scan starts.
        scanner = bluetooth == null || !bluetooth.isEnabled() ? null : bluetooth.getBluetoothLeScanner();
        if (scanner != null) {
            try {
                scanner.startScan(scanCallback);
            } catch (SecurityException e) {
                // Scan permission refused: null here keeps onPause from stopping a scan that never
                // began.
                scanner = null;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (scanner != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            // Cleared so a later onPause does nothing; onResume fetches the scanner afresh.
            scanner = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The set-up screens answer RESULT_OK once the device is added.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the handler's listeners so callbacks posted after this do not touch the destroyed
        // views.
        deviceAddHandler.onDestory();
    }

    @Override
    public void onBleDeviceFilterSuccess(List<BleFoundDevice> result) {
        for (BleFoundDevice device : result) {
            devices.add(device);
            // Row text is the name, two spaces, then the address, e.g. "Pump  00:11:22:33:44:55".
            names.add(device.getDeviceName() + "  " + device.address);
        }
        adapter.notifyDataSetChanged();
        // The empty hint is only ever hidden here, once the first device arrives.
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onFilterComplete(List<FoundDeviceListItem> result) {
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSupportDeviceSuccess(List<SupportDeviceListItem> result) {
        // Refilters every device heard so far; the handler's reported set keeps any already passed
        // on from being listed twice.
        deviceAddHandler.filterBleDevice(nearby);
    }
}
