package com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sysato.remoteAbroad.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the Bluetooth LE devices advertising nearby, by name and address, while the screen is in
 * front. Scanning needs Bluetooth on (NewAddDeviceActivity switches it on before opening this) and
 * the scan permissions; without them the list stays empty.
 */
public class BluetoothAddActivity extends AppCompatActivity {
    private final List<String> names = new ArrayList<>();
    private final Set<String> addresses = new HashSet<>();
    private ArrayAdapter<String> adapter;
    private View tvEmpty;
    private BluetoothLeScanner scanner;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            if (device == null || !addresses.add(device.getAddress())) {
                return;
            }
            String name = null;
            try {
                name = device.getName();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            names.add((name == null ? "" : name + "  ") + device.getAddress());
            adapter.notifyDataSetChanged();
            tvEmpty.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_add);
        tvEmpty = findViewById(R.id.tv_ble_empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        ((ListView) findViewById(R.id.lv_ble)).setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        scanner = bluetooth == null || !bluetooth.isEnabled() ? null : bluetooth.getBluetoothLeScanner();
        if (scanner != null) {
            try {
                scanner.startScan(scanCallback);
            } catch (SecurityException e) {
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
            scanner = null;
        }
    }
}
