/*
 * Drives the X2SR screens under Robolectric: it opens the device, goes to the exchange tab and
 * picks manual mode from the title popup. It then checks the frame sent to the device and the
 * volumes the manual panel shows. Steps.signOut runs after the test.
 */
package com.sysato.remoteAbroad.main.x2sr;

import android.app.Activity;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.Steps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The X2SR's switch to manual mode (08/0a): the manual panel shows the volumes the device reports. */
@RunWith(RobolectricTestRunner.class)
public class X2srModeSwitchTest {

    @After
    public void signOut() {
        Steps.signOut();
    }

    @Test
    public void manualPanelShowsTheReportedVolumesAfterTheSwitch() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        Steps.click(main, R.id.line_tab_exchange);
        Steps.click(main, R.id.line_title);
        // The manual choice sits in a popup window outside the activity's view tree, so it is
        // reached through the application's latest popup window.
        Steps.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.line_manual));
        assertEquals("00000000000801" + "0a00", Steps.last("iotX2SR0001"));
        assertEquals("120.0", Steps.text(main, R.id.tv_dis_s));
        assertEquals("120.0", Steps.text(main, R.id.tv_salt_s));
        assertEquals("60", Steps.text(main, R.id.tv_fresh));
    }
}
