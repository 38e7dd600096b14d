/*
 * Opens the X4 PRO with the firmware check on and accepts the offered upgrade to 1.2.0. It then
 * checks that FirmwareUpdateActivity ends on the failure screen, with the text, the code -2 and
 * the go_set button label.
 */
package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The seed's X4 PRO has newer firmware whose upgrade fails at step -2. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareFailureTest {

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        // This static flag decides whether device screens run the firmware check, so it is set
        // before the device opens.
        DeviceHomeActivity.isCheck = true;
    }

    @After
    public void tearDown() throws Exception {
        Screens.end();
    }

    @Test
    public void failedUpgradeShowsTheFailureAndItsStep() throws Exception {
        Starter.openDevice("X4 PRO");
        Dialog offer = Steps.dialog();
        assertTrue(Steps.dialogText(R.id.tv_content).contains("1.2.0"));
        Screens.drain();
        Steps.click(offer, R.id.line_ok);
        Activity progress = Screens.next(FirmwareUpdateActivity.class);
        Screens.idle(3);
        // The same container holds both outcomes, so it is visible on failure too. The texts
        // inside tell failure from success.
        assertEquals(View.VISIBLE, progress.findViewById(R.id.line_update_success).getVisibility());
        assertEquals(progress.getString(R.string.firmware_update_failed), Steps.text(progress, R.id.tv_update));
        // The code label is firmware_code joined directly to "-2".
        assertEquals(progress.getString(R.string.firmware_code) + "-2", Steps.text(progress, R.id.tv_code));
        assertEquals(progress.getString(R.string.go_set), Steps.text(progress, R.id.tv_back));
    }
}
