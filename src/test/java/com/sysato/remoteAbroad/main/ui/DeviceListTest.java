/*
 * Checks the device grid of DeviceHomeActivity against StandInCloud: how a tap routes, an expired
 * session, and removing a device. setUp marks the cloud signed in through a system property and
 * resets it. openList builds the screen and keeps its controller in home, which later lifecycle
 * calls and assertions use, so each test calls openList before touching home. The error paths call
 * StandInCloud.signOut only after the screen is open, so only the request under test is refused.
 */
package com.sysato.remoteAbroad.main.ui;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.main.MainActivity;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.main.login.StartActivity;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    /**
     * The controller is kept so tests can pause and resume the screen, as well as reach it.
     */
    private ActivityController<DeviceHomeActivity> home;

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        System.setProperty(StandInCloud.PROPERTY_SIGNED_IN, "true");
        StandInCloud.reset();
    }

    @After
    public void tearDown() throws Exception {
        Screens.end();
    }

    private GridView openList() {
        home = Robolectric.buildActivity(DeviceHomeActivity.class).setup();
        // One idle round runs before the grid is read, so it already holds the cloud's devices.
        Screens.idle(1);
        return home.get().findViewById(R.id.gv_device);
    }

    private int position(GridView grid, String nickName) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // The nickname must match exactly and the first match wins. A missing nickname ends in
            // the AssertionError below, carrying that nickname.
            if (nickName.equals(((DeviceInfoBean) grid.getAdapter().getItem(i)).getNickName())) {
                return i;
            }
        }
        throw new AssertionError(nickName);
    }

    /** A7: a tap routes by product (X4 PRO: pump screen in X4 mode); an offline device opens nothing. */
    @Test
    public void tapOpensTheOnlineDevicesScreen() {
        // The device with nickname "Off" added here is the offline device the Javadoc names. It
        // joins the seeded devices before the list loads.
        StandInCloud.addDevice("{\"productKey\":\"a2D452rH2y7\",\"deviceName\":\"F4OFF\",\"nickName\":\"Off\",\"status\":3,\"owner\":\"demo@example.com\"}");
        GridView grid = openList();
        int off = position(grid, "Off");
        Screens.drain();
        Steps.tapItem(grid, off);
        // Tapping the offline device must start no activity at all.
        assertNull(shadowOf(home.get()).getNextStartedActivity());

        int x4 = position(grid, "X4 PRO");
        Steps.tapItem(grid, x4);
        // Tapping the X4 PRO stores its device info in MyApplication and sets both the device and
        // X4 status preferences to true. It also starts MainActivity.
        assertEquals("X4PRO0001", MyApplication.getInstance().getDeviceInfo().getDeviceName());
        Screens.nextIntent(MainActivity.class);
        assertTrue(PreferenceUtils.getInstance(home.get()).getDevice());
        assertTrue(PreferenceUtils.getInstance(home.get()).getX4Status());
    }

    /** A7 error path: a list request refused for an expired session logs out back to the start. */
    @Test
    public void expiredSessionReturnsToStart() {
        openList();
        StandInCloud.signOut();
        // With the session signed out, pause then resume makes the screen request the list again.
        // The refused request must route to StartActivity and finish home.
        home.pause().resume();
        Screens.idle(1);
        Screens.nextIntent(StartActivity.class);
        assertTrue(home.get().isFinishing());
    }

    private Dialog confirmRemoval(GridView grid, int i) {
        // The long-click listener is called directly, with a null view and the position also
        // passed as the id.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, i, i);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Only "X1 PRO" is accepted here, so this helper serves that device alone.
        assertEquals("X1 PRO", ((TextView) sheet.findViewById(R.id.tv_device_name)).getText().toString());
        Steps.click(sheet, R.id.line_remove);
        // After remove is clicked, the newest dialog is the confirmation.
        return ShadowDialog.getLatestDialog();
    }

    /** A8: long-press, remove, confirm: the cloud unbinds it and the count drops. */
    @Test
    public void removeUnbindsTheDevice() {
        GridView grid = openList();
        int count = grid.getAdapter().getCount();
        Dialog confirm = confirmRemoval(grid, position(grid, "X1 PRO"));
        Steps.click(confirm, R.id.line_ok);
        Screens.idle(2);

        TextView title = home.get().findViewById(R.id.tv_my_device);
        // The title has no space before the bracket. For example, 4 devices before removal gives
        // "My devices(3)".
        assertEquals("My devices(" + (count - 1) + ")", title.getText().toString());
        assertTrue(!confirm.isShowing());
        boolean unbound = false;
        // The X1 PRO's device name is "X1PRO0001". The loop looks for it among the devices the
        // cloud has unbound.
        for (DeviceInfo info : StandInCloud.unboundDevices()) {
            unbound |= info.deviceName.equals("X1PRO0001");
        }
        assertTrue(unbound);
    }

    /** A8 error path: a refused unbind keeps the confirmation open and shows the cloud's message. */
    @Test
    public void refusedUnbindShowsTheMessage() {
        GridView grid = openList();
        Dialog confirm = confirmRemoval(grid, position(grid, "X1 PRO"));
        // Signing out between opening the confirmation and pressing OK refuses only the unbind.
        // The cloud's "not signed in" text then appears as a toast while the confirmation stays
        // open.
        StandInCloud.signOut();
        Steps.click(confirm, R.id.line_ok);
        Screens.idle(2);

        assertEquals("not signed in", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isShowing());
    }
}
