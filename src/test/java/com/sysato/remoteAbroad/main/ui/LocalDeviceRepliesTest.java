/*
 * Follows the local network path: the phone's Wi-Fi SSID equals the saved Wi-Fi name,
 * StartActivity leads to LocalNetworkActivity, and the app talks over UDP to StandInUdpDevice. The
 * pump screen must then show channel names and daily volumes. setUp resets the UDPServer
 * singleton's model to -1, starts the device on port 0 and hands the port it returns to the app
 * through the "remoteAbroad.udp.port" property. tearDown stops the device and clears that
 * property.
 */
package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.aliyun.iot.aep.sdk.apiclient.StandInUdpDevice;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.MainActivity;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.main.login.StartActivity;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device on the local network answers the pump screen's queries (01/01, 01/02, 01/04) from its record. */
@RunWith(RobolectricTestRunner.class)
public class LocalDeviceRepliesTest {

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        // UDPServer is a singleton, so its model is reset to -1. The wait for 16 below then cannot
        // pass on a value left by an earlier test.
        UDPServer.getInstance().setModel(-1);
        // Port 0 asks for any free port, and the port start returns is the one the app must use.
        System.setProperty("remoteAbroad.udp.port", String.valueOf(StandInUdpDevice.start(0)));
    }

    @After
    public void tearDown() throws Exception {
        StandInUdpDevice.stop();
        System.clearProperty("remoteAbroad.udp.port");
        Screens.end();
    }

    @Test
    public void localDevicesPumpScreenShowsItsReplies() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The connected SSID and the saved Wi-Fi name are set to the same string before
        // StartActivity is built.
        shadowOf(info).setSSID("DD_TANK_0042");
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setWifiName("DD_TANK_0042");
        Robolectric.buildActivity(StartActivity.class).setup();
        Screens.idle(4);
        Activity lan = Screens.next(LocalNetworkActivity.class);
        // Waits until the device has reported model 16 before the pump screen is opened.
        Screens.until(() -> UDPServer.getInstance().getModel() == 16);
        Screens.idle(3);
        Screens.drain();
        Activity pumps = Screens.tap(lan, R.id.line_click, MainActivity.class);
        // Replies arrive over UDP after the screen opens, so this waits for the first channel
        // name.
        Screens.until(() -> Starter.texts(pumps).contains("Pump 1"));
        // the channels' daily volumes from the device's 01/02 reply
        List<String> texts = Starter.texts(pumps);
        // Daily volumes are shown with one decimal place, as "30.0" and "12.0".
        assertTrue(texts.toString(), texts.containsAll(List.of("Pump 1", "30.0", "Pump 2", "12.0")));
    }
}
