package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.aliyun.iot.aep.sdk.apiclient.StandInUdpDevice;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.main.MainActivity;
import com.sysato.remoteAbroad.main.login.SelectLoginActivity;
import com.sysato.remoteAbroad.main.login.StartActivity;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.NewAddDeviceActivity;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.DatagramSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalNetworkTest {

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        UDPServer.getInstance().setModel(-1);
        try (DatagramSocket free = new DatagramSocket()) {
            System.setProperty("remoteAbroad.udp.port", String.valueOf(free.getLocalPort()));
        }
    }

    @After
    public void tearDown() throws Exception {
        StandInUdpDevice.stop();
        System.clearProperty("remoteAbroad.udp.port");
        Screens.end();
    }

    /** A1 + A11: on the saved Wi-Fi the app starts in local-network mode and shows the device that answers. */
    @Test
    public void startOnSavedWifiShowsTheLocalDevice() throws Exception {
        // startOnSavedWifi returns only after the device has reported its model, so the assertions
        // below see the device's answer and not the empty start state.
        LocalNetworkActivity lan = startOnSavedWifi();

        assertTrue(MyApplication.getInstance().isUdp());
        // The serial "0042" matches the trailing digits of the SSID "DD_TANK_0042" set in
        // startOnSavedWifi.
        assertEquals("0042", UDPServer.getInstance().getSerialNumber());
        assertEquals("DDP4", ((TextView) lan.findViewById(R.id.tv_device_name)).getText().toString());
        // With a device answering, the no-device row line_device is hidden and only the device row
        // line_click is shown. withoutDeviceLanModeAddsThroughTheHotspotGuide checks the opposite
        // case.
        assertEquals(View.GONE, lan.findViewById(R.id.line_device).getVisibility());
        assertTrue(lan.findViewById(R.id.line_click).isShown());
        Steps.click(lan, R.id.line_click);
        // nextIntent fails unless the tap started MainActivity; the DeviceInfoBean extra carries
        // the product key the device screen opens with.
        DeviceInfoBean opened = (DeviceInfoBean) Screens.nextIntent(MainActivity.class).getSerializableExtra("DeviceInfoBean");
        assertEquals("a2sGwb9rFH6", opened.getProductKey());
        // Opening the device leaves the saved device flag set in preferences.
        assertTrue(PreferenceUtils.getInstance(lan).getDevice());
    }

    /** A11: over the local network the clock screen syncs the device's time and reads it back. */
    @Test
    public void clockSyncOverTheLocalNetworkIsConfirmed() throws Exception {
        LocalNetworkActivity lan = startOnSavedWifi();
        Steps.click(lan, R.id.line_click);
        MainActivity main = Screens.next(MainActivity.class);
        Steps.click(main, R.id.line_tab_set);
        com.sysato.remoteAbroad.main.set.SetTimesActivity clock = Screens.tap(main, R.id.rl_set_time, com.sysato.remoteAbroad.main.set.SetTimesActivity.class);
        // Two seconds of looper time let the clock screen finish its first exchange with the
        // device before Sync is tapped.
        Screens.idle(2);
        Steps.click(clock, R.id.tv_sync);
        // until gives up silently after about 2 s of polling, so the assertEquals below is what
        // reports a missing success toast.
        Screens.until(() -> clock.getString(R.string.success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(clock.getString(R.string.success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Left and shown again, the screen takes the device's replies again.
        Steps.away(clock);
        Steps.returnTo(clock);
        // Clears the earlier success toast. Without this, the until below would pass on the old
        // toast even if the screen no longer heard the device after returning.
        org.robolectric.shadows.ShadowToast.reset();
        Steps.click(clock, R.id.tv_sync);
        Screens.until(() -> clock.getString(R.string.success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(clock.getString(R.string.success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A device clock two days behind: the plan tab syncs it over the local network, and the clock screen shows today. */
    @Test
    public void offClockIsSyncedOverTheLocalNetwork() throws Exception {
        LocalNetworkActivity lan = startOnSavedWifi();
        java.util.Calendar behind = java.util.Calendar.getInstance();
        // Adding -2 to DAY_OF_MONTH rolls over month and year boundaries. For example, the 1st of
        // March becomes the 27th or 28th of February.
        behind.add(java.util.Calendar.DAY_OF_MONTH, -2);
        // Queues the device's time reply with a clock two days behind, so MainActivity finds the
        // clock off and offers a sync. Locale.US keeps the formatted digits ASCII whatever the
        // default locale is.
        StandInCloud.answer(StandInUdpDevice.IOT_ID, Utils.sendData("00", "01", 6)
                + Utils.getDateToHex(new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US).format(behind.getTime())));
        Steps.click(lan, R.id.line_click);
        MainActivity main = Screens.next(MainActivity.class);
        Screens.idle(2);
        // Waits until the sync dialog is on screen with its OK button, because the dialog appears
        // only after the device's reply is posted back to the main looper.
        Screens.until(() -> Steps.dialog() != null && Steps.dialog().isShowing() && Steps.dialog().findViewById(R.id.line_ok) != null);
        Steps.click(Steps.dialog(), R.id.line_ok);
        Screens.idle(2);
        Steps.click(main, R.id.line_tab_set);
        com.sysato.remoteAbroad.main.set.SetTimesActivity clock = Screens.tap(main, R.id.rl_set_time, com.sysato.remoteAbroad.main.set.SetTimesActivity.class);
        String today = new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(new Date());
        // The clock screen shows the date in yyyy.MM.dd. After the sync it must equal the phone's
        // date, not the date two days back.
        Screens.until(() -> today.equals(Steps.text(clock, R.id.tv_firmware_date)));
        assertEquals(today, Steps.text(clock, R.id.tv_firmware_date));
    }

    /** Starts on the saved Wi-Fi with the local device answering, and waits for its model. */
    private LocalNetworkActivity startOnSavedWifi() throws Exception {
        System.setProperty("remoteAbroad.udp.port", String.valueOf(StandInUdpDevice.start(0)));
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID is set both as the current connection and as the saved Wi-Fi name. The start
        // screen goes to LAN mode only when the two match.
        shadowOf(info).setSSID("DD_TANK_0042");
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setWifiName("DD_TANK_0042");
        Robolectric.buildActivity(StartActivity.class).setup();
        // Four seconds of looper time let StartActivity run its delayed routing. Screens.next then
        // requires that LocalNetworkActivity was started.
        Screens.idle(4);
        LocalNetworkActivity lan = Screens.next(LocalNetworkActivity.class);
        Screens.until(() -> UDPServer.getInstance().getModel() == 16);
        Screens.idle(3);
        return lan;
    }

    /** A9: in local-network mode a search typed and then cleared leaves the DD products listed. */
    @Test
    public void clearedSearchInLanModeKeepsTheProducts() {
        SelectLoginActivity select = Robolectric.buildActivity(SelectLoginActivity.class).setup().get();
        Steps.click(select, R.id.tv_lan);
        LocalNetworkActivity lan = Screens.next(LocalNetworkActivity.class);
        Screens.idle(3);
        Steps.click(lan, R.id.line_add_device);
        NewAddDeviceActivity add = Screens.next(NewAddDeviceActivity.class);
        // Typing a filter and then the empty string exercises the path where the cleared search
        // must restore the full list, not leave it filtered.
        Steps.type(add.findViewById(R.id.et_input), "ddp4");
        Steps.type(add.findViewById(R.id.et_input), "");
        // Group 0 holds three products once the search is cleared.
        assertEquals(3, ((ExpandableListView) add.findViewById(R.id.elv)).getExpandableListAdapter().getChildrenCount(0));
    }

    /** A11: the user page switches to local-network mode (signing out); leaving it forgets the Wi-Fi and opens login. */
    @Test
    public void enterAndLeaveLanMode() throws Exception {
        System.setProperty(StandInCloud.PROPERTY_SIGNED_IN, "true");
        StandInCloud.reset();
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        Steps.click(user, R.id.rl_lan_mode);
        // tv_next confirms the dialog. Entering LAN mode signs the user out and makes the app use
        // UDP, as the assertions below check.
        Steps.click(ShadowDialog.getLatestDialog(), R.id.tv_next);
        Screens.idle(1);
        assertFalse(LoginBusiness.isLogin());
        assertTrue(MyApplication.getInstance().isUdp());
        assertEquals(Activity.RESULT_OK, shadowOf(user).getResultCode());

        LocalNetworkActivity lan = Screens.next(LocalNetworkActivity.class);
        Screens.idle(3);
        // Entering LAN mode stores a Wi-Fi name. Leaving it must clear that name to null, which is
        // what the app checks to route to login.
        assertTrue(PreferenceUtils.getInstance(lan).getWifiName() != null);
        Steps.click(lan, R.id.tv_lan_mode);
        Steps.click(ShadowDialog.getLatestDialog(), R.id.tv_next);
        Screens.idle(1);
        assertNull(PreferenceUtils.getInstance(lan).getWifiName());
        // After leaving, the next started activity must be SelectLoginActivity, and the LAN screen
        // finishes itself.
        Screens.nextIntent(SelectLoginActivity.class);
        assertTrue(lan.isFinishing());
    }

    /** A11 + A9 g: with no device answering, LAN mode offers the DD products and their hotspot guide. */
    @Test
    public void withoutDeviceLanModeAddsThroughTheHotspotGuide() {
        SelectLoginActivity select = Robolectric.buildActivity(SelectLoginActivity.class).setup().get();
        Steps.click(select, R.id.tv_lan);
        LocalNetworkActivity lan = Screens.next(LocalNetworkActivity.class);
        Screens.idle(3);
        // With no device answering, the no-device row stays visible.
        assertEquals(View.VISIBLE, lan.findViewById(R.id.line_device).getVisibility());

        Steps.click(lan, R.id.line_add_device);
        NewAddDeviceActivity add = Screens.next(NewAddDeviceActivity.class);
        ExpandableListView elv = add.findViewById(R.id.elv);
        ExpandableListAdapter groups = elv.getExpandableListAdapter();
        assertEquals(3, groups.getChildrenCount(0));
        // Taps the action of the third list row, which opens the connection guide for the product
        // named "DD P4".
        Steps.click(elv.getChildAt(2), R.id.list_item_device_action);
        LocalNetworkConnActivity guide = Screens.next(LocalNetworkConnActivity.class);
        assertEquals("DD P4", ((TextView) guide.findViewById(R.id.tv_name)).getText().toString());
        // Screens.tap checks that the flashing link opens TutorialActivity. The guide itself stays
        // open for the next tap.
        Screens.tap(guide, R.id.tv_flashing, TutorialActivity.class);
        Steps.click(guide, R.id.tv_next);
        LocalNetworkConnDeviceActivity join = Screens.next(LocalNetworkConnDeviceActivity.class);
        Steps.click(join, R.id.tv_next);

        // Results travel back the way Android would deliver them: join to guide, then guide to the
        // add screen. The add screen finishes once the guide reports back.
        Screens.returnResult(guide, join);
        Screens.returnResult(add, guide);
        assertTrue(add.isFinishing());
    }
}
