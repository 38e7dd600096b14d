/*
 * One Robolectric test opens the drip device, switches to its settings tab, and looks among every
 * shown text for the flow and firmware lines. Each line is built from its label plus the reported
 * value.
 */
package com.sysato.remoteAbroad.main.drip;

import android.app.Activity;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.Steps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** The drip's settings tab shows the flow (01/13) and firmware (00/04) the device reports. */
@RunWith(RobolectricTestRunner.class)
public class DripSettingsTest {

    @After
    public void signOut() {
        // Sign-out here goes through the Steps helper instead of clearing the property by hand.
        Steps.signOut();
    }

    @Test
    public void settingsShowTheDevicesFlowAndFirmware() throws Exception {
        Activity screen = Starter.openDevice("Drip");
        Steps.click(screen, R.id.line_tab_set);
        List<String> texts = Starter.texts(screen);
        // The label comes from resources and is joined with the value, so the check matches
        // whatever the label string holds.
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.speed_) + "30.0ml/min"));
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.firmware_version) + "1.1.8"));
    }
}
