/*
 * Covers firmware offers and upgrades for the X1 PRO, X4 PRO and ELF against StandInCloud. Devices
 * with newer firmware waiting are added as JSON records after Starter.openDevice opens the device.
 * The screen is then rebuilt from the same intent, so its check sees the new record. Robolectric
 * only records started activities, so each next screen is built by hand from the intent find
 * returns. Before each test isCheck is switched on, and after it the cloud is reset. The two
 * leave-early tests only run a screen through its lifecycle and pass if nothing throws.
 */
package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.Starter;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.sysato.remoteAbroad.main.ui.Screens.idle;
import static com.sysato.remoteAbroad.main.ui.Screens.find;

@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {

    /** The X1 PRO of the seed, with a newer firmware waiting for it. */
    static final String X1_WITH_OTA = "{\"iotId\":\"iotX1PRO0001\",\"productKey\":\"a2e9wu3EgvU\",\"deviceName\":\"X1PRO0001\","
            + "\"nickName\":\"X1 PRO\",\"owner\":\"demo@example.com\",\"ota\":{\"version\":\"1.0.5\",\"details\":\"Quieter pumps\"}}";

    /** The ELF of the seed, with a newer firmware waiting for it. */
    static final String ELF_WITH_OTA = "{\"iotId\":\"iotELF00001\",\"productKey\":\"a2UruNitdBB\",\"deviceName\":\"ELF00001\",\"nickName\":\"ELF\","
            + "\"owner\":\"demo@example.com\",\"replies\":{\"0501\":\"00000000005523010000000001003f00000042c80000000000ea6041c800000001d4c00000000000000000\","
            + "\"0502\":\"0000000000551002000000010000ea6041c800000001d4c0\",\"0507\":\"0000000000550b0700000000057e4000000e10\","
            + "\"0004\":\"0000000000500f0400000102030000000000000001e240\"},\"ota\":{\"version\":\"1.0.5\",\"details\":\"Quieter pumps\"}}";

    @Before
    public void checkOn() {
        // The check is static and shared by every device screen, so it is switched on before each
        // test.
        DeviceHomeActivity.isCheck = true;
    }

    @After
    public void signOut() {
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }

    /** Opens the X1 PRO from the device list after its newer firmware has been published. */
    private Activity openWithOta() throws Exception {
        Activity screen = Starter.openDevice("X1 PRO");
        // The record is added after the first screen has opened, so that screen saw no newer
        // firmware. The rebuilt instance from the same class and intent checks again and sees it.
        StandInCloud.addDevice(X1_WITH_OTA);
        screen = Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup().get();
        idle(1);
        return screen;
    }

    @Test
    public void deviceScreenOffersNewFirmwareAndShowsTheUpgradeDone() throws Exception {
        Activity screen = openWithOta();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("1.0.5"));
        Steps.click(dialog, R.id.line_ok);
        idle(1);
        Intent intent = find(FirmwareUpdateActivity.class);
        assertEquals("1.0.5", intent.getStringExtra("version"));
        // Accepting the offer also finishes the device screen.
        assertTrue(screen.isFinishing());

        Activity progress = Robolectric.buildActivity(FirmwareUpdateActivity.class, intent).setup().get();
        idle(3);
        assertTrue(progress.findViewById(R.id.line_update_success).isShown());
        // On success the error code stays hidden.
        assertFalse(progress.findViewById(R.id.tv_code).isShown());
    }

    @Test
    public void settingsRowShowsNewFirmwareAndStartsTheUpgrade() throws Exception {
        Activity screen = openWithOta();
        // Cancel closes the offer so the settings tab can be used.
        Steps.click(ShadowDialog.getLatestDialog(), R.id.line_cancel);
        Steps.click(screen, R.id.line_tab_set);
        idle(4);
        Steps.click(screen, R.id.rl_update);
        Intent intent = find(FirmwareUpdateContentActivity.class);
        Activity content = Robolectric.buildActivity(FirmwareUpdateContentActivity.class, intent).setup().get();
        // The content screen shows "SN:" joined to the device name, the new version and its
        // details.
        assertTrue(Starter.texts(content).containsAll(java.util.Arrays.asList("SN:X1PRO0001", "1.0.5", "Quieter pumps")));
        Steps.click(content, R.id.tv_start_update);
        idle(1);
        intent = find(FirmwareUpdateActivity.class);
        assertEquals("1.0.5", intent.getStringExtra("version"));
        // Starting from the content screen marks the intent with isUpdate true.
        assertTrue(intent.getBooleanExtra("isUpdate", false));
    }

    @Test
    public void decliningStopsTheCheckOnLaterScreens() throws Exception {
        Activity screen = openWithOta();
        Steps.click(ShadowDialog.getLatestDialog(), R.id.line_cancel);
        // The shown dialogs are cleared so the loop sees only what the rebuilt screen opens. None
        // may carry tv_content, and an empty list also passes.
        ShadowDialog.reset();
        Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup();
        idle(1);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNull(dialog.findViewById(R.id.tv_content));
        }
    }

    @Test
    public void upgradeRefusedByTheCloudShowsItsMessage() throws Exception {
        Starter.openDevice("X1 PRO");
        // Built directly with only a version extra, with no firmware waiting for this device. The
        // cloud refuses, its message appears as a toast, and no update screen is started.
        Activity content = Robolectric.buildActivity(FirmwareUpdateContentActivity.class,
                new Intent().putExtra("version", "1.0.5")).setup().get();
        Steps.click(content, R.id.tv_start_update);
        idle(1);
        assertEquals("no firmware upgrade for these devices", ShadowToast.getTextOfLatestToast());
        assertNull(find(FirmwareUpdateActivity.class));
    }

    /** The X4 PRO of the seed has a newer firmware waiting; its screen is opened and left before the check answers. */
    @Test
    public void deviceScreenLeftBeforeTheCheckAnswersKeepsTheAppRunning() throws Exception {
        Activity screen = Starter.openDevice("X4 PRO");
        // The whole lifecycle down to destroy runs before idle. The check's answer therefore
        // arrives after the screen is gone.
        Robolectric.buildActivity(screen.getClass(), screen.getIntent()).create().start().postCreate(null).resume().pause().stop().destroy();
        idle(1);
    }

    /** The ELF's pages check the firmware themselves: the phone is turned, which makes them anew, and the screen is left at once. */
    @Test
    public void elfScreenTurnedAndLeftBeforeTheCheckAnswersKeepsTheAppRunning() throws Exception {
        Activity screen = Starter.openDevice("ELF");
        StandInCloud.addDevice(ELF_WITH_OTA);
        Bundle state = new Bundle();
        // This saves the state, destroys the screen and recreates it from that state, as turning
        // the phone does. The new instance is then destroyed before idle lets the checks answer.
        Steps.away(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, state);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        Robolectric.buildActivity(screen.getClass(), screen.getIntent()).create(state).start().postCreate(state).resume()
                .pause().stop().destroy();
        idle(1);
    }

    /** Firmware 1.0.10 is newer than the device's 1.0.9, though it sorts lower as text. */
    @Test
    public void twoDigitVersionPartIsOfferedAsNewer() throws Exception {
        Activity screen = Starter.openDevice("X1 PRO");
        // The version becomes 1.0.10 and firmwareVersion 1.0.9 is inserted before "ota". As text,
        // "1.0.10" sorts before "1.0.9" because '1' comes before '9' at the fifth character. Part
        // by part, 10 is greater than 9, so an offer must appear.
        StandInCloud.addDevice(X1_WITH_OTA.replace("1.0.5", "1.0.10").replace("\"ota\"", "\"firmwareVersion\":\"1.0.9\",\"ota\""));
        Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup();
        idle(1);
        TextView offer = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The null check makes a missing offer fail the assertion instead of throwing.
        assertTrue(offer != null && offer.getText().toString().contains("1.0.10"));
    }
}
