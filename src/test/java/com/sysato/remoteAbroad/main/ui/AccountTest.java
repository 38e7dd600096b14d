/*
 * Robolectric tests of logout and account deletion from the user screen. setUp resets Screens and
 * StandInCloud, marks the session signed in through a system property, starts the app, drains
 * pending screens and taps the user icon. Each test then takes UserActivity with Screens.next.
 * Results are handed back with Screens.returnResult so the calling screen's handling runs.
 * tearDown calls Screens.end.
 */
package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.login.StartActivity;
import com.sysato.remoteAbroad.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private Activity home;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        // The property is set before the reset and the start, so the app comes up signed in.
        System.setProperty(StandInCloud.PROPERTY_SIGNED_IN, "true");
        StandInCloud.reset();
        home = Starter.start();
        Screens.drain();
        Steps.click(home, R.id.iv_user);
    }

    @After
    public void tearDown() throws Exception {
        Screens.end();
    }

    /** A5: logout ends the session, goes back to the start and closes the device list. */
    @Test
    public void logoutReturnsToStart() {
        UserActivity user = Screens.next(UserActivity.class);
        assertEquals("Demo", ((TextView) user.findViewById(R.id.tv_account)).getText().toString());
        Steps.click(user, R.id.tv_logout);
        // One second of idle lets the logout's work run before its effects are checked.
        Screens.idle(1);

        assertFalse(LoginBusiness.isLogin());
        Screens.nextIntent(StartActivity.class);
        // The user screen must end with RESULT_OK. Handing that result to home must then finish
        // home, closing the device list.
        assertEquals(Activity.RESULT_OK, shadowOf(user).getResultCode());
        Screens.returnResult(home, user);
        assertTrue(home.isFinishing());
    }

    /** A6: delete account, confirm: the cloud drops the account and the next start is a first run. */
    @Test
    public void deleteAccountUnregisters() {
        UserActivity user = Screens.next(UserActivity.class);
        Steps.click(user, R.id.rl_del_account);
        DeleteAccountActivity delete = Screens.next(DeleteAccountActivity.class);
        TextView current = delete.findViewById(R.id.tv_current_account);
        assertEquals("Current account: Demo", current.getText().toString());

        Steps.click(delete, R.id.tv_del);
        Dialog confirm = ShadowDialog.getLatestDialog();
        Steps.click(confirm, R.id.line_ok);
        // One second of idle lets the deletion run before the checks.
        Screens.idle(1);

        assertFalse(LoginBusiness.isLogin());
        // getFirst is true again, so the next start behaves as a first run.
        assertTrue(PreferenceUtils.getInstance(delete).getFirst());
        assertEquals(Activity.RESULT_OK, shadowOf(delete).getResultCode());
        assertTrue(delete.isFinishing());
        // The delete screen's result returned to the user screen must finish it too.
        Screens.returnResult(user, delete);
        assertTrue(user.isFinishing());
    }
}
