/*
 * Walks the sign-in flow under Robolectric. It covers first-run consent and region choice, e-mail
 * sign-in for a returning user, a refused sign-in, and where a typed serial leads. Screens.reset
 * runs before each test and Screens.end after it. Screens.next and nextIntent pick up the screen
 * each step is expected to open. The stored first-run flag and country decide which screen
 * Starter.start opens, so tests set or check them around that call.
 */
package com.sysato.remoteAbroad.main.login;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.main.ui.InitActivity;
import com.sysato.remoteAbroad.main.ui.ManualInputActivity;
import com.sysato.remoteAbroad.main.ui.Screens;
import com.sysato.remoteAbroad.sdk.main.countryselect.CountryListActivity;
import com.sysato.remoteAbroad.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        Screens.reset();
    }

    @After
    public void tearDown() throws Exception {
        Screens.end();
    }

    /** The colour a button's background shows in its present state. */
    private static int colour(android.view.View button) {
        // Reads the colour of the drawable the background shows in its current state; the cast
        // fails unless that drawable is a GradientDrawable.
        return ((android.graphics.drawable.GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /** A2 + A3: agree, go on without a code, pick a country: it is kept and the first-run screen signs in. */
    @Test
    public void firstRunConsentAndRegionOpenTheLoginPage() throws Exception {
        // With no stored state the app opens on InitActivity; no-scan stays disabled until the
        // consent box is ticked, and the scan button's colour changes with it.
        InitActivity init = (InitActivity) Starter.start();
        TextView noScan = init.findViewById(R.id.tv_no_scan);
        assertFalse(noScan.isEnabled());
        int scanOff = colour(init.findViewById(R.id.tv_scan));
        Steps.click(init, R.id.cb_ok);
        assertTrue(noScan.isEnabled());
        assertNotEquals(scanOff, colour(init.findViewById(R.id.tv_scan)));
        Steps.tap(noScan);

        CountryListActivity countries = Screens.next(CountryListActivity.class);
        ListView list = countries.findViewById(R.id.lv_country);
        Steps.tapItem(list, 0);
        Screens.idle(1);

        // Picking the first country closes the list, clears the first-run flag and stores that
        // country, whose areaName matches the tapped row.
        assertTrue(countries.isFinishing());
        assertFalse(PreferenceUtils.getInstance(init).getFirst());
        IoTSmart.Country kept = (IoTSmart.Country) PreferenceUtils.get("country");
        assertEquals(list.getAdapter().getItem(0), kept.areaName);

        // The e-mail icon opens OALoginActivity; signing in there opens the device list and closes
        // the first-run screen.
        Steps.click(Screens.next(SelectLoginActivity.class), R.id.iv_email);
        OALoginActivity login = Screens.next(OALoginActivity.class);
        Steps.type(login.findViewById(R.id.et_account), "new@example.com");
        Steps.type(login.findViewById(R.id.et_password), "secret");
        Steps.click(login, R.id.tv_login);
        Screens.nextIntent(DeviceHomeActivity.class);
        assertTrue(init.isFinishing());
    }

    /** A4: a returning user with a region signs in by e-mail and reaches the device list. */
    @Test
    public void emailSignInOpensTheDeviceList() throws Exception {
        IoTSmart.Country country = new IoTSmart.Country();
        country.areaName = "Germany";
        country.domainAbbreviation = "DE";
        // Clearing the first-run flag and storing a country before start makes the app open on
        // SelectLoginActivity, as the cast requires.
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setFirst(false);
        PreferenceUtils.put("country", country);
        SelectLoginActivity select = (SelectLoginActivity) Starter.start();

        Steps.click(select, R.id.iv_email);
        OALoginActivity login = Screens.next(OALoginActivity.class);
        Steps.type(login.findViewById(R.id.et_account), "new@example.com");
        Steps.type(login.findViewById(R.id.et_password), "secret");
        Steps.click(login, R.id.tv_login);
        Screens.idle(1);

        assertTrue(LoginBusiness.isLogin());
        assertTrue(login.isFinishing());
        Screens.nextIntent(DeviceHomeActivity.class);
    }

    /** A4 error path: without a password the page stays and says why. */
    @Test
    public void signInWithoutPasswordStaysOnThePage() throws Exception {
        // login(null) is expected to open the sign-in chooser.
        LoginBusiness.login(null);
        Activity select = Screens.next(SelectLoginActivity.class);
        Steps.click(select, R.id.iv_phone);
        OALoginActivity login = Screens.next(OALoginActivity.class);
        // Only the account is typed, so the page must stay open, the user stays signed out, and
        // the toast names what is required.
        Steps.type(login.findViewById(R.id.et_account), "5551234");
        Steps.click(login, R.id.tv_login);
        Screens.idle(1);

        assertFalse(LoginBusiness.isLogin());
        assertFalse(login.isFinishing());
        assertEquals("account and password are required", ShadowToast.getTextOfLatestToast());
    }

    /** A typed serial ending in letters goes on to the region list, as one below the China range does. */
    @Test
    public void serialEndingInLettersGoesToTheRegionList() {
        ManualInputActivity input = Robolectric.buildActivity(ManualInputActivity.class).setup().get();
        Steps.type(input.findViewById(R.id.et_input), "SN0012AB");
        // The serial button submits the typed text; the next started intent must target
        // CountryListActivity.
        Steps.click(input, R.id.iv_sn);
        Screens.nextIntent(CountryListActivity.class);
    }
}
