/*
 * Robolectric tests of the device clock check and the set-time screen. One test opens the seeded
 * Drip device from the home grid and expects the clock-check dialog. It confirms the dialog, then
 * reopens the device and expects no dialog. The other test opens the X1 PRO's set-time screen,
 * compares the shown date with the phone's and syncs. Two helpers find a device row by nickname
 * and find the dialog by its title text.
 */
package com.sysato.remoteAbroad.main.set;

import android.app.Activity;
import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.main.ui.Screens;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The device clock: 00/02 answers the phone's time plus the device's offset, which a 00/01 set stores. */
@RunWith(RobolectricTestRunner.class)
public class DeviceClockTest {

    @After
    public void signOut() {
        Steps.signOut();
    }

    /** Taps the device with this name on the list and returns the screen the tap opens. */
    private static Activity open(Activity home, String nickName) throws Exception {
        // Rows are matched by nickname rather than position, so the seed's order does not matter.
        // When no row matches, an AssertionError is thrown.
        GridView grid = home.findViewById(R.id.gv_device);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (nickName.equals(((DeviceInfoBean) grid.getAdapter().getItem(i)).getNickName())) {
                // Pending screens are drained before the tap so that Steps.next returns the screen
                // this tap starts.
                Screens.drain();
                Steps.tapItem(grid, i);
                return Steps.next();
            }
        }
        throw new AssertionError("no device named " + nickName);
    }

    /** The clock-check dialog on the screen, or null. */
    private static Dialog clockDialog(Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = dialog.findViewById(R.id.tv_title);
            // A dialog counts only while it is showing and only if its tv_title equals the
            // time_error string. Dialogs with no title view are skipped.
            if (dialog.isShowing() && title != null && screen.getString(R.string.time_error).contentEquals(title.getText())) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void clockDialogShowsForADeviceThatIsOffAndNotAfterASync() throws Exception {
        Activity home = Screens.home();
        Activity drip = open(home, "Drip");
        Dialog dialog = clockDialog(drip);
        assertNotNull(dialog);
        Steps.click(dialog, R.id.line_ok);
        assertTrue(Steps.last("iotDRIP0001").startsWith("0000000000000601"));

        drip.finish();
        // Finishing the first screen and resetting ShadowDialog clears the earlier dialog from
        // getShownDialogs. The later null check then sees only the reopened screen's dialogs.
        ShadowDialog.reset();
        Activity again = open(home, "Drip");
        // The reopened screen still sends the 00/02 clock read, yet it must not raise the dialog
        // again.
        assertTrue(StandInCloud.frames("iotDRIP0001").contains("0000000000000002"));
        assertNull(clockDialog(again));
    }

    @Test
    public void deviceClockScreenShowsTheDevicesTimeAndSyncsIt() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        Steps.click(main, R.id.line_tab_set);
        Screens.drain();
        Activity clock = Screens.tap(main, R.id.rl_set_time, SetTimesActivity.class);
        // the seed's X1 PRO keeps the phone's time
        assertEquals(new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(new Date()), Steps.text(clock, R.id.tv_firmware_date));
        Steps.click(clock, R.id.tv_sync);
        assertTrue(Steps.last("iotX1PRO0001").equals("0000000000000002"));
        assertEquals(clock.getString(R.string.success), ShadowToast.getTextOfLatestToast());
    }
}
