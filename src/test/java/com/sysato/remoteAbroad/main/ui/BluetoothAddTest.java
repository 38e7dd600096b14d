/*
 * Checks that the Bluetooth add flow lists only supported products among the devices a scan finds,
 * and that tapping one opens AddDeviceActivity with that product's key. Scan results are placed in
 * the scanner shadow before the home screen opens. The test then walks home, NewAddDeviceActivity
 * and BluetoothAddActivity by clicks.
 */
package com.sysato.remoteAbroad.main.ui;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.widget.ListView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.BluetoothAddActivity;
import com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.NewAddDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BluetoothAddTest {

    @Before
    public void setUp() throws Exception {
        Screens.reset();
    }

    @After
    public void tearDown() throws Exception {
        Screens.end();
    }

    /**
     * Builds a scan result for the named address with RSSI -50, no scan record and timestamp 0.
     */
    private static ScanResult advertising(String name, String address) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        return new ScanResult(device, null, -50, 0);
    }

    /** A9: the Bluetooth list offers the supported products nearby; a tap opens that product's set-up. */
    @Test
    public void nearbySupportedDeviceOpensItsSetUp() throws Exception {
        // BLUETOOTH_ADMIN is granted before any screen opens, so the scan can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_ADMIN);
        ShadowBluetoothLeScanner air = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        // Two devices advertise, but the list below must hold one entry, so one of them has to be
        // filtered out as unsupported.
        air.addScanResult(advertising("Headset", "00:11:22:33:44:55"));
        air.addScanResult(advertising("DDP4", "00:11:22:33:44:66"));
        Activity home = Screens.home();
        Screens.drain();
        Steps.click(home, R.id.iv_add_device);
        Steps.click(Screens.next(NewAddDeviceActivity.class), R.id.btn_deviceadd_ble);
        // Waits for the BLE button's click to start an activity before Screens.next is asked for
        // it.
        Screens.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        BluetoothAddActivity ble = Screens.next(BluetoothAddActivity.class);
        ListView list = ble.findViewById(R.id.lv_ble);
        assertEquals(1, list.getCount());
        Steps.tapItem(list, 0);
        // The tapped entry's product key arrives in the "productKey" extra.
        assertEquals("a2sGwb9rFH6", Screens.nextIntent(AddDeviceActivity.class).getStringExtra("productKey"));
    }
}
