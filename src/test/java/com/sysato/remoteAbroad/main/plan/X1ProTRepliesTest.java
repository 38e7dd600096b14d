/*
 * Checks three X1 PRO T screens that show device replies: the cumulative total, the settings tab
 * and the tube settings. The cumulative and tube screens are opened through Screens.tap, with
 * Screens.drain called before each tap. The settings values are read from the main screen after a
 * tab click. Each asserted value comes from the device's replies.
 */
package com.sysato.remoteAbroad.main.plan;

import android.app.Activity;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.main.calcium.TubeSettingActivity;
import com.sysato.remoteAbroad.main.ui.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The X1 PRO T's cumulative total, settings (flow 06/13, firmware 00/04) and tube (06/03), as the seed's device reports them. */
@RunWith(RobolectricTestRunner.class)
public class X1ProTRepliesTest {

    @After
    public void signOut() {
        // Runs after the test and delegates to Steps.signOut.
        Steps.signOut();
    }

    @Test
    public void cumulativeSettingsAndTubeShowTheDevicesReplies() throws Exception {
        Activity screen = Starter.openDevice("X1 PRO T");
        Screens.drain();
        Activity cumulative = Screens.tap(screen, R.id.line_cumulative, CumulativeAddActivity.class);
        // Both the amount and its time must be shown; the message lists the texts on a failure.
        assertTrue(Starter.texts(cumulative).toString(), Starter.texts(cumulative).containsAll(List.of("1234.5ml", "2024-03-05 09:07:00")));

        Steps.click(screen, R.id.line_tab_set);
        List<String> texts = Starter.texts(screen);
        // The label string is followed directly by the value.
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.speed_) + "30.0ml/min"));
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.firmware_version) + "1.1.8"));

        Screens.drain();
        Activity tube = Screens.tap(screen, R.id.line_tube, TubeSettingActivity.class);
        // Tube life and tube time come from separate fields of the 06/03 reply.
        assertEquals("100h", Steps.text(tube, R.id.tv_tube_life));
        assertEquals("1h", Steps.text(tube, R.id.tv_tube_time));
    }
}
