package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.Steps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.sysato.remoteAbroad.main.ui.Screens.idle;
import static com.sysato.remoteAbroad.main.ui.Screens.tap;
import static com.sysato.remoteAbroad.main.ui.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    @After
    public void signOut() {
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Returns the last URL the screen's WebView was asked to load, as recorded by Robolectric's
     * shadow.
     */
    private static String loadedUrl(Activity screen) {
        return shadowOf((android.webkit.WebView) screen.findViewById(R.id.web)).getLastLoadedUrl();
    }

    @Test
    public void appUpdateReplyWithNewerVersionShowsTheUpdateDialog() throws Exception {
        DeviceHomeActivity home = (DeviceHomeActivity) Screens.home();
        ShadowDialog.reset();
        // Posts message 1 with an update reply straight to the home screen's handler, which is how
        // the app hands it the reply. ShadowDialog.reset first makes the only dialog counted the
        // one this message shows.
        home.myHandler.obtainMessage(1, "{\"version\":\"9.9.9\",\"description\":\"Faster lists\","
                + "\"firmware\":\"https://updates.example/app.apk\"}").sendToTarget();
        idle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.new_version) + "9.9.9", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("Faster lists", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void appUpdateReplyWithoutDownloadLinkShowsNoDialog() throws Exception {
        DeviceHomeActivity home = (DeviceHomeActivity) Screens.home();
        ShadowDialog.reset();
        // The same reply without the firmware link must show no dialog at all.
        home.myHandler.obtainMessage(1, "{\"version\":\"9.9.9\",\"description\":\"Faster lists\"}").sendToTarget();
        idle(1);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void userCenterShowsAccountAndClearsTheCache() throws Exception {
        Activity home = Screens.home();
        // Writes 1536 bytes into the cache. 1536 / 1024 = 1.5, so the user page must show
        // "1.50KB".
        try (FileOutputStream out = new FileOutputStream(new File(home.getCacheDir(), "pictures.tmp"))) {
            out.write(new byte[1536]);
        }
        Activity user = tap(home, R.id.iv_user, UserActivity.class);
        // The cache size is computed off the main thread and posted back, so the text is empty
        // until then.
        until(() -> !text(user, R.id.tv_cache).isEmpty());
        assertEquals("Demo", text(user, R.id.tv_account));
        assertEquals("1.50KB", text(user, R.id.tv_cache));
        Steps.click(user, R.id.rl_clear_cache);
        Steps.click(ShadowDialog.getLatestDialog(), R.id.line_ok);
        // After clearing, the size reads "0K", which is a different format from the non-zero
        // "1.50KB".
        until(() -> text(user, R.id.tv_cache).equals("0K"));
        assertEquals("0K", text(user, R.id.tv_cache));
    }

    @Test
    public void aboutOpensTheUserAgreementAndThePrivacyPolicy() throws Exception {
        Activity user = tap(Screens.home(), R.id.iv_user, UserActivity.class);
        Activity about = tap(user, R.id.rl_about, AboutActivity.class);
        // The user agreement loads from a bundled asset, while the privacy policy only needs to
        // end with its page name.
        assertEquals("file:///android_asset/Sysato_Remote_User_Use_Agreement.html",
                loadedUrl(tap(about, R.id.rl_protocol, UserProtocolActivity.class)));
        assertTrue(loadedUrl(tap(about, R.id.rl_privacy, UserProtocolActivity.class)).endsWith("/RemoteAppPrivacyPolicy.html"));
    }

    @Test
    public void tutorialOpensTheProductManualAndFaq() throws Exception {
        Activity tutorials = tap(Screens.home(), R.id.iv_tutorial, TutorialActivity.class);
        // rl_fx opens the tutorial entry whose manual and FAQ live under FX_STP_WIFI on the
        // manuals site.
        Activity info = tap(tutorials, R.id.rl_fx, TutorialInfoActivity.class);
        assertEquals("https://manuals.example/remote/FX_STP_WIFI/FX_STP_USER_MANUAL_ENGLISH.html",
                loadedUrl(tap(info, R.id.rl_user_manual, UserProtocolActivity.class)));
        assertEquals("https://manuals.example/remote/FX_STP_WIFI/FX_STP_FAQ_ENGLISH.html",
                loadedUrl(tap(info, R.id.rl_faq, UserProtocolActivity.class)));
    }
}
