/*
 * Checks which screen the app settles on after start: with no signed-in account it lands on
 * InitActivity, and with StandInCloud's signed-in property set it lands on DeviceHomeActivity
 * listing a device named "X1 PRO T". Each test sets or leaves the property before
 * StandInCloud.reset, and the @After clears the property and resets again so no sign-in carries
 * into the next test.
 */
package com.sysato.remoteAbroad;

import android.app.Activity;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.main.ui.InitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void signOut() {
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }

    @Test
    public void firstRunGoesFromSplashToFirstRunScreen() throws Exception {
        StandInCloud.reset();
        Activity screen = Starter.start();
        assertEquals(InitActivity.class, screen.getClass());
    }

    @Test
    public void signedInStartListsTheAccountsDevices() throws Exception {
        System.setProperty(StandInCloud.PROPERTY_SIGNED_IN, "true");
        StandInCloud.reset();
        Activity screen = Starter.start();
        assertEquals(DeviceHomeActivity.class, screen.getClass());
        List<String> texts = Starter.texts(screen);
        // The text list is the failure message, so a miss shows everything the screen did show.
        assertTrue(texts.toString(), texts.contains("X1 PRO T"));
    }
}
