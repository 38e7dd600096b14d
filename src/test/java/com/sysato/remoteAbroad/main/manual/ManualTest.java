/*
 * Tests the X1 PRO's manual dose tab under Robolectric. It compares the frames the app sends with
 * what Utils.sendData builds, and it reads the screen after the device reports on its own. Each
 * test opens the device screen, switches to the manual tab and acts through the Steps helpers.
 * Device reports reuse X1PlanTest.answerWith and X1PlanTest.report, so they follow the same byte
 * layout as the plan tests.
 */
package com.sysato.remoteAbroad.main.manual;

import android.app.Activity;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sysato.remoteAbroad.main.plan.X1PlanTest.report;
import static com.sysato.remoteAbroad.main.Steps.back;
import static com.sysato.remoteAbroad.main.plan.X1PlanTest.answerWith;
import static com.sysato.remoteAbroad.main.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** X1 family manual dose (ManualFragment). */
@RunWith(RobolectricTestRunner.class)
public class ManualTest {

    /**
     * The iotId the X1 PRO screen talks to; last(X1) reads the latest frame sent to it. X1PlanTest
     * and X1RulesTest use the same value.
     */
    static final String X1 = "iotX1PRO0001";

    /**
     * JUnit runs this after every test, whether it passed or failed, so sign-out happens even when
     * an assertion throws.
     */
    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void manualDoseShowsDeviceVolumeAndStartsIt() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        click(main, R.id.line_tab_manual);
        // Opening the tab alone must send this query. Its answer is the one the later tests edit
        // with answerWith.
        assertEquals(Utils.sendData("01", "04", 2, "01", "00"), last(X1));
        click(main, R.id.circle_progress);
        enter("7");
        click(main, R.id.tv_start);
        // The start frame ends with the entered 7 as the four-byte float 40e00000, then four zero
        // bytes. The last test reads the same 40e00000 back as "7.0".
        assertEquals(Utils.sendData("01", "03", 10, "00", "01") + "40e00000" + "00000000", last(X1));
        assertTrue(Starter.texts(main).contains(main.getString(R.string.stop)));
    }

    @Test
    public void repeatedRunningReportsKeepTheDoseShownRunning() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        click(main, R.id.line_tab_manual);
        // The pump runs with 3 s to go, and reports so again 2 s later.
        String running = answerWith(X1, Utils.sendData("01", "04", 2, "01", "00"), 4, "01" + "40a00000" + "40400000");
        report(X1, running);
        // A second, identical report must not switch the button back to start.
        report(X1, running);
        assertEquals(main.getString(R.string.stop), text(main, R.id.tv_start));
    }

    @Test
    public void manualTabHearsTheDeviceAgainAfterAnotherScreen() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        click(main, R.id.line_tab_manual);
        // The report arrives only after back(main), and the tab is still expected to pick it up.
        back(main);
        // Replacing from body byte 5 puts 40e00000 at hex index 26, which the tab shows as "7.0"
        // in tv_progress.
        report(X1, answerWith(X1, Utils.sendData("01", "04", 2, "01", "00"), 5, "40e00000"));
        assertEquals("7.0", text(main, R.id.tv_progress));
    }
}
