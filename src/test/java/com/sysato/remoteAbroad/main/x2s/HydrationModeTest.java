package com.sysato.remoteAbroad.main.x2s;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.main.ui.Screens;
import com.sysato.remoteAbroad.util.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The X2S top-up mode: the device answers a mode set (08/2c) with the mode just set. */
@RunWith(RobolectricTestRunner.class)
public class HydrationModeTest {

    @After
    public void signOut() {
        Steps.signOut();
    }

    /**
     * Depth-first search for the first ListView in a view tree. Leaves end the loop because the
     * instanceof check fails. Returns null when the tree holds none. It is used because the
     * popup's content view may wrap its list.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void evaporationModeShowsItsPanelAndDetail() throws Exception {
        // With the guide marked as seen, openDevice shows the main screen and not the guide pages.
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setGuide(true);
        Activity main = Starter.openDevice("X2S");
        Steps.click(main, R.id.line_tab_set);
        Screens.drain();
        // Screens.tap drains earlier intents itself, so only the start caused by tapping rl_water
        // is taken.
        Activity hydration = Screens.tap(main, R.id.rl_water, HydrationFuncActivity.class);
        assertEquals(View.VISIBLE, hydration.findViewById(R.id.line_refill_pump).getVisibility());

        Steps.click(hydration, R.id.line_select);
        Steps.tapItem(list(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()), 1);
        assertTrue(StandInCloud.frames("iotX2S00001").contains("00000000000801" + "2c01"));
        assertEquals(View.VISIBLE, hydration.findViewById(R.id.line_evaporation).getVisibility());
        assertEquals(View.GONE, hydration.findViewById(R.id.line_refill_pump).getVisibility());
        // The evaporation field shows 500.0 after switching, before the user edits it.
        assertEquals("500.0", Steps.text(hydration, R.id.et_evaporation));
        Screens.drain();
        // The attention link must open the evaporation detail screen.
        Screens.tap(hydration, R.id.tv_attention, X2sEvaporationDetailActivity.class);
    }

    @Test
    public void refillCheckBelowThePanelsSwitchesAndClearsTheAlarm() throws Exception {
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setGuide(true);
        Activity main = Starter.openDevice("X2S");
        Steps.click(main, R.id.line_tab_set);
        Screens.drain();
        String refill = RuntimeEnvironment.getApplication().getString(R.string.x2s_refill_pump);
        // The refill-pump label is visible on the settings tab itself, below the panels, before
        // the screen is opened.
        assertTrue(Steps.withText(main.findViewById(R.id.rl_water), refill).isShown());
        Activity hydration = Screens.tap(main, R.id.rl_water, HydrationFuncActivity.class);
        // Each tap on the switch toggles it and sends command 24 with one byte: 00 when turned off
        // and 01 when turned back on. While the check is off, the alarm row is hidden.
        Steps.click(hydration, R.id.tb_switch);
        assertEquals("00000000000801" + "2400", Steps.last("iotX2S00001"));
        assertEquals(View.GONE, hydration.findViewById(R.id.line_alarm).getVisibility());
        Steps.click(hydration, R.id.tb_switch);
        assertEquals("00000000000801" + "2401", Steps.last("iotX2S00001"));
        Steps.click(hydration, R.id.line_alarm);
        // Tapping the alarm row sends command 25 with no payload, which is why its count byte is
        // 00.
        assertEquals("00000000000800" + "25", Steps.last("iotX2S00001"));
    }
}
