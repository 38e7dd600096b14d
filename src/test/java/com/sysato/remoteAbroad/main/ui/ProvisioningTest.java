package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.NewAddDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Adding a device by Wi-Fi as a user does, with the stand-in router's password or another. */
@RunWith(RobolectricTestRunner.class)
public class ProvisioningTest {

    @Before
    public void setUp() throws Exception {
        Screens.reset();
    }

    @After
    public void tearDown() throws Exception {
        Screens.end();
    }

    /** From the device list to the connection screen for the product named so, by router or hotspot. */
    private static BeingConnActivity connect(Activity home, String search, String product, String password, boolean hotspot) throws Exception {
        // Drops intents started earlier so that the taps below open the screens they are meant to.
        Screens.drain();
        NewAddDeviceActivity add = Screens.tap(home, R.id.iv_add_device, NewAddDeviceActivity.class);
        Steps.type(add.findViewById(R.id.et_input), search);
        ExpandableListView products = add.findViewById(R.id.elv);
        // withText finds the view showing the product name. The loop then climbs parents until it
        // reaches the row that holds the action button. If no ancestor has one, getParent
        // eventually runs out and the loop fails, so the product text must sit inside such a row.
        View row = Steps.withText(products, product);
        while (row.findViewById(R.id.list_item_device_action) == null) {
            row = (View) row.getParent();
        }
        // Clears intents started while typing, so Screens.next below sees the intent from this tap
        // first and its type check holds.
        Screens.drain();
        Steps.tap(row.findViewById(R.id.list_item_device_action));
        AddDeviceActivity intro = Screens.next(AddDeviceActivity.class);
        ConfirmWIFIActivity wifi = Screens.tap(intro, R.id.tv_next, ConfirmWIFIActivity.class);
        Steps.type(wifi.findViewById(R.id.et_ssid), "HomeNet");
        Steps.type(wifi.findViewById(R.id.et_pwd), password);
        ConnLightActivity light = Screens.tap(wifi, R.id.tv_next, ConnLightActivity.class);
        // Picks the hotspot (AP) path or the router path on the light screen, and Next opens the
        // connection screen for that path.
        Steps.click(light, hotspot ? R.id.line_ap : R.id.line_router);
        return Screens.tap(light, R.id.tv_next, BeingConnActivity.class);
    }

    /** On a tall phone the failure hints, Retry and "Other problems" fit on the screen together. */
    @Test
    public void wrongWifiPasswordFailsWithHintsRetryAndOtherProblems() throws Exception {
        BeingConnActivity being = connect(Screens.home(), "ddp4", "DDP4", "not-the-password", false);
        assertEquals(being.getString(R.string.failed), Steps.text(being, R.id.tv_conn));
        assertEquals(being.getString(R.string.wifi_pwd_error), Steps.text(being, R.id.tv_help2));
        assertEquals(1, StandInCloud.unboundDevices().size());

        // Retrying with the same wrong password fails again, and the Retry button must still be
        // reachable on the screen.
        Steps.click(being, R.id.tv_retry);
        assertEquals(being.getString(R.string.failed), Steps.text(being, R.id.tv_conn));
        assertTrue(Steps.reachable(being.findViewById(R.id.tv_retry)).isShown());

        Screens.drain();
        Screens.tap(being, R.id.tv_other, ConnJoinHotspotActivity.class);
    }

    @Test
    public void hotspotModeWithNoDeviceHotspotAsksToJoinIt() throws Exception {
        BeingConnActivity being = connect(Screens.home(), "x1", "X1 PRO", "pw123", true);
        // Twenty-one seconds of looper time let the hotspot attempt run to its end with no device
        // hotspot present.
        Screens.idle(21);
        AddDeviceActivity join = Screens.next(AddDeviceActivity.class);
        // The join screen opens in AP mode and names the device hotspot pattern "SYSATO_xxxx". The
        // connection screen stays underneath and is not finished.
        assertTrue(join.getIntent().getBooleanExtra("isAP", false));
        assertTrue(Starter.texts(join).toString(), Starter.texts(join).contains(join.getString(R.string.conn_wifi2)));
        assertTrue(Steps.text(join, R.id.tv_conn_content).contains("SYSATO_xxxx"));
        assertFalse(being.isFinishing());
    }

    @Test
    public void hotspotAddBindsADeviceOfTheChosenFamily() throws Exception {
        Activity home = Screens.home();
        StandInCloud.addDevice("{\"productKey\":\"a2e9wu3EgvU\",\"deviceName\":\"X1NEW0001\"}");
        connect(home, "x1", "X1 PRO", "pw123", true);
        Screens.idle(21);
        DeviceInfo device = (DeviceInfo) Screens.nextIntent(BindSuccessActivity.class).getSerializableExtra("device_bean");
        // not the DDP4 that waits too, whose hotspot is of the other family
        assertEquals("X1NEW0001", device.deviceName);
    }

    /** Joining through the router after the hotspot failed: the guide is titled for the router. */
    @Test
    public void routerGuideAfterTheHotspotHelpIsTitledSo() throws Exception {
        // Starts the hotspot-help screen directly, with the product key and router credentials a
        // failed hotspot attempt would pass.
        ConnJoinHotspotActivity help = Robolectric.buildActivity(ConnJoinHotspotActivity.class,
                new Intent().putExtra("productKey", "a2sGwb9rFH6").putExtra("ssid", "HomeNet").putExtra("pwd", "pw123")).setup().get();
        ConnDirectiveActivity guide = Screens.tap(help, R.id.tv_next, ConnDirectiveActivity.class);
        assertEquals(guide.getString(R.string.conn_by_router), Steps.text(guide, R.id.tv_title));
    }
}
