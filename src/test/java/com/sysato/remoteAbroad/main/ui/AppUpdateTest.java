/*
 * Checks the update check that runs when the signed-in home screen opens, with StandInWebServer
 * answering it. Before each test Screens is reset and the server started. After each test the
 * server is stopped and Screens ended. Each test opens the home screen and reads the update dialog
 * through updateDialog, which returns null when no dialog shows. Tests then check the dialog's
 * texts, press update and follow the download to the installer intent, or assert that no dialog
 * appears when the versions match or the server is down. Only the two "zh" tests press update.
 */
package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.Steps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.web.StandInWebServer;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check of the signed-in start, against the stand-in update server. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Before
    public void serve() throws Exception {
        Screens.reset();
        StandInWebServer.start();
    }

    @After
    public void end() throws Exception {
        // The server tests stop the server themselves, so this runs after it is already stopped.
        StandInWebServer.stop();
        Screens.end();
    }

    /** The dialog the update check opens, waiting for the server's answer (null if none shows). */
    private static Dialog updateDialog() throws InterruptedException {
        // The wait can end without a dialog, as the no-dialog tests expect. The condition is
        // therefore checked again below, and null is returned instead of an absent or hidden
        // dialog.
        Screens.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        Activity home = Screens.home();
        Dialog dialog = updateDialog();
        assertNotNull(dialog);
        // The label is the new_version string joined directly to the server's version "2.2.4",
        // with no separator in between.
        assertEquals(home.getString(R.string.new_version) + "2.2.4", Steps.dialogText(R.id.tv_version));
        assertEquals("Faster device list; clearer pump plan screens.", Steps.dialogText(R.id.tv_content));
    }

    @Test
    @Config(qualifiers = "zh")
    public void onAChinesePhoneTheUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        Screens.home();
        Dialog dialog = updateDialog();
        Steps.click(dialog, R.id.tv_to_update);
        // The progress line is checked straight after the click, before the download has finished.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.line_progress).getVisibility());
        // peek leaves the intent queued, so getNextStartedActivity below takes the same
        // ACTION_VIEW intent the wait found.
        Screens.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getAction()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The APK MIME type makes the system installer the handler. The data URI must end with the
        // file name saved below.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("remoteAbroad.apk"));
        // Once the installer intent is sent, progress reads exactly "100.0%", one decimal place.
        assertEquals("100.0%", Steps.dialogText(R.id.tv_progress));
        // The package waits for the installer in the app's own cache, where no other app can swap it.
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "remoteAbroad.apk").exists());
    }

    @Test
    @Config(qualifiers = "zh")
    public void onAChinesePhoneAFailedDownloadSaysSo() throws Exception {
        Screens.home();
        Dialog dialog = updateDialog();
        // Stopping the server after the dialog shows lets the version check succeed while the
        // download request that follows the click fails.
        StandInWebServer.stop();
        Steps.click(dialog, R.id.tv_to_update);
        String failed = RuntimeEnvironment.getApplication().getString(R.string.failed);
        Screens.until(() -> failed.equals(Steps.dialogText(R.id.tv_progress)));
        assertEquals(failed, Steps.dialogText(R.id.tv_progress));
    }

    @Test
    public void sameVersionAsTheAppShowsNoDialog() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // This sets the installed app's versionName to the "2.2.4" the server reports. It must
        // happen before Screens.home, so the check finds nothing newer.
        shadowOf(pm).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "2.2.4";
        Screens.home();
        assertNull(updateDialog());
    }

    @Test
    public void serverDownShowsNoDialog() throws Exception {
        // Stopped before the home screen opens, so the version check itself gets no answer.
        StandInWebServer.stop();
        Activity home = Screens.home();
        assertNull(updateDialog());
        // A failed check must still leave the device grid on screen.
        assertTrue(Steps.reachable(home.findViewById(R.id.gv_device)).isShown());
    }
}
