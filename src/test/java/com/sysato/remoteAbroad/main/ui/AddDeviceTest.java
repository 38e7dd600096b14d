/*
 * Robolectric tests of adding a device: binding a device found nearby, filtering out unsupported
 * products, Wi-Fi provisioning through to the success page, the router intro's settings link, and
 * hotspot provisioning. setUp signs in, starts the app and opens NewAddDeviceActivity from the
 * home screen's add icon. unbound asks StandInCloud whether a device name is still unbound, which
 * is how the tests see a bind. Screens.next, nextIntent, idle and returnResult move between
 * screens and hand results back.
 */
package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.NewAddDeviceActivity;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.FoundDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    private Activity home;
    private NewAddDeviceActivity add;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        System.setProperty(StandInCloud.PROPERTY_SIGNED_IN, "true");
        StandInCloud.reset();
        home = Starter.start();
        Screens.drain();
        Steps.click(home, R.id.iv_add_device);
        add = Screens.next(NewAddDeviceActivity.class);
    }

    @After
    public void tearDown() throws Exception {
        Screens.end();
    }

    /**
     * This is true while StandInCloud still lists a device of this name as unbound. A successful
     * bind removes the name from that list.
     */
    private static boolean unbound(String deviceName) {
        for (DeviceInfo info : StandInCloud.unboundDevices()) {
            if (info.deviceName.equals(deviceName)) {
                return true;
            }
        }
        return false;
    }

    /** A9 b: the unbound device nearby is listed; one tap binds it and shows the success page. */
    @Test
    public void foundDeviceBindsWithOneTap() {
        ListView found = add.findViewById(R.id.lv_local_device);
        ListAdapter rows = found.getAdapter();
        // The seed holds exactly one unbound device nearby, and the tap on its action binds
        // DDP40001.
        assertEquals(1, rows.getCount());
        Steps.click(found.getChildAt(0), R.id.list_item_device_action);
        Screens.idle(1);

        assertFalse(unbound("DDP40001"));
        Screens.nextIntent(BindSuccessActivity.class);
        assertTrue(add.isFinishing());
    }

    /** A9 b: a device of a product the app does not support is not offered, from the first discovery round. */
    @Test
    public void unsupportedDeviceNearbyIsNotListed() {
        // A device with an unsupported product key is added before the add screen reopens. The
        // count staying at 1 shows only the seed's device is listed.
        StandInCloud.addDevice("{\"productKey\":\"a9NotSupport\",\"deviceName\":\"OTHER0001\"}");
        Steps.click(home, R.id.iv_add_device);
        ListView found = Screens.next(NewAddDeviceActivity.class).findViewById(R.id.lv_local_device);
        assertEquals(1, found.getAdapter().getCount());
    }

    /** A9 a + e + A10: search the supported list, then Wi-Fi set-up through to the bound device. */
    @Test
    public void wifiProvisioningBindsTheDevice() {
        // Typing "ddp4" filters the supported list to one group with two children. Child 0 is
        // DDP4, which sits at row 1 of the view because row 0 is the group header.
        Steps.type(add.findViewById(R.id.et_input), "ddp4");
        ExpandableListView elv = add.findViewById(R.id.elv);
        ExpandableListAdapter groups = elv.getExpandableListAdapter();
        assertEquals("D-D H2OCean", groups.getGroup(0));
        assertEquals(1, groups.getGroupCount());
        assertEquals(2, groups.getChildrenCount(0));
        assertEquals("DDP4", ((FoundDevice) groups.getChild(0, 0)).getDeviceName());
        Steps.click(elv.getChildAt(1), R.id.list_item_device_action);

        AddDeviceActivity intro = Screens.next(AddDeviceActivity.class);
        Steps.click(intro, R.id.tv_next);
        ConfirmWIFIActivity wifi = Screens.next(ConfirmWIFIActivity.class);
        Steps.type(wifi.findViewById(R.id.et_ssid), "HomeNet");
        Steps.type(wifi.findViewById(R.id.et_pwd), "pw123");
        Steps.click(wifi, R.id.tv_next);
        ConnLightActivity light = Screens.next(ConnLightActivity.class);
        // Next stays disabled until a light mode is picked, here with line_router.
        assertFalse(light.findViewById(R.id.tv_next).isEnabled());
        Steps.click(light, R.id.line_router);
        Steps.click(light, R.id.tv_next);
        BeingConnActivity being = Screens.next(BeingConnActivity.class);
        assertEquals("HomeNet", being.getIntent().getStringExtra("ssid"));
        // Retry must stay hidden while the connection is in progress.
        assertFalse(being.findViewById(R.id.tv_retry).isShown());
        BindSuccessActivity success = Screens.next(BindSuccessActivity.class);
        Steps.click(success, R.id.tv_using);
        Screens.idle(1);

        assertFalse(unbound("DDP40001"));
        // Results are returned from the last screen back to the first, each to the screen that
        // started it, so the finish reaches the add screen.
        Activity[] chain = {add, intro, wifi, light, being, success};
        for (int i = chain.length - 1; i > 0; i--) {
            Screens.returnResult(chain[i - 1], chain[i]);
        }
        assertTrue(add.isFinishing());
    }

    /** A9 e: the router intro's second link says where it goes, and goes there. */
    @Test
    public void routerIntroOffersTheWifiSettings() {
        ExpandableListView elv = add.findViewById(R.id.elv);
        Steps.click(elv.getChildAt(1), R.id.list_item_device_action);
        AddDeviceActivity intro = Screens.next(AddDeviceActivity.class);
        assertEquals(intro.getString(R.string.conn_set_wifi), Steps.text(intro, R.id.tv_lamp));
        Steps.click(intro, R.id.tv_lamp);
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, Steps.nextIntent().getAction());
    }

    /** A9 e, hotspot mode: provisioning waits up to 20 s for the device's hotspot, then sets up any waiting device. */
    @Test
    public void hotspotModeProvisionsAfterTwentySeconds() {
        // The light screen is built directly with the productKey, ssid and pwd extras, so the test
        // skips the screens before it.
        Intent intent = new Intent(add, ConnLightActivity.class).putExtra("productKey", "a2sGwb9rFH6")
                .putExtra("ssid", "HomeNet").putExtra("pwd", "pw123");
        ConnLightActivity light = Robolectric.buildActivity(ConnLightActivity.class, intent).setup().get();
        Steps.click(light, R.id.line_ap);
        Steps.click(light, R.id.tv_next);
        BeingConnActivity being = Screens.next(BeingConnActivity.class);
        assertTrue(being.getIntent().getBooleanExtra("isAP", false));
        // After 10 s no screen has started. After 11 more, 21 s in all and past the 20 s wait, the
        // success screen opens.
        Screens.idle(10);
        assertNull(shadowOf(being).getNextStartedActivity());

        Screens.idle(11);
        DeviceInfo device = (DeviceInfo) Screens.nextIntent(BindSuccessActivity.class).getSerializableExtra("device_bean");
        assertEquals("DDP40001", device.deviceName);
        // The linkType value confirms the device was set up in soft AP mode.
        assertEquals("ForceAliLinkTypeSoftAP", device.linkType);
    }
}
