/*
 * Tests the X1 PRO T's mode menu. Picking manual and then continuous mode from the popup must send
 * the mode-set frame and show the values the device answers with. pickMode opens the popup with
 * the arrow and taps an item in the latest popup window that Robolectric recorded. The test then
 * checks the frames StandInCloud recorded for the device and the texts on screen.
 */
package com.sysato.remoteAbroad.main.plan;

import android.app.Activity;
import android.view.View;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.Steps;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The X1 PRO T's mode menu: the device answers each mode set (06/16) with that mode's state. */
@RunWith(RobolectricTestRunner.class)
public class X1ProTModeTest {

    /**
     * Runs after the test and delegates to Steps.signOut.
     */
    @After
    public void signOut() {
        Steps.signOut();
    }

    private static void pickMode(Activity screen, int item) {
        Steps.click(screen, R.id.arrow);
        // Robolectric's application shadow keeps the most recently shown PopupWindow, which is the
        // menu the arrow just opened.
        Steps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item));
    }

    @Test
    public void manualAndContinuousModesShowWhatTheDeviceReports() throws Exception {
        Activity screen = Starter.openDevice("X1 PRO T");
        pickMode(screen, R.id.line_manual);
        // The manual mode-set frame. The continuous pick below sends the same head ending in 0002
        // instead of 0000.
        assertTrue(StandInCloud.frames("iotX1PT0001").contains("0000000000060216" + "0000"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.line_manual).getVisibility());
        // "5.0" is the value from the device's answer to the manual set.
        assertEquals("5.0", Steps.text(screen, R.id.tv_progress));

        pickMode(screen, R.id.line_conti);
        // Continuous mode shows line_calium with the flow, rotation and tube time.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.line_calium).getVisibility());
        assertEquals("70.0", Steps.text(screen, R.id.tv_flow));
        assertEquals("350.0rpm", Steps.text(screen, R.id.tv_rotation));
        assertEquals("1h", Steps.text(screen, R.id.tv_tube_time));
        List<String> texts = Starter.texts(screen);
        int flow = texts.indexOf("70.0");
        // Each label must sit right before its value, in this order.
        assertEquals(List.of("Flow rate", "70.0", "Rotation speed", "350.0rpm", "Tube life", "1h"), texts.subList(flow - 1, flow + 5));
        assertTrue(StandInCloud.frames("iotX1PT0001").contains("0000000000060216" + "0002"));
    }
}
