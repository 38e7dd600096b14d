/*
 * Drives the X1 PRO's settings tab, its serial number and QR code screens, and the repeat plan
 * screens, through Starter.openDevice and StandInCloud. Replies are set for the device's iotId
 * with setReply before the settings tab is opened. The commands the app sends are read back with
 * StandInCloud.frames, whose last entry is the newest. There is no setup method: each test starts
 * with Starter.openDevice, and the After method clears the signed-in property and resets the
 * cloud.
 */
package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.contrarywind.view.WheelView;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.Starter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.sysato.remoteAbroad.main.ui.Screens.idle;
import static com.sysato.remoteAbroad.main.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsScreensTest {

    /**
     * The X1 PRO's iotId, the key for both its replies and its sent frames.
     */
    private static final String X1 = "iotX1PRO0001";

    @After
    public void signOut() {
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }

    private static String last(List<String> frames) {
        // If no frame was sent, get(-1) throws IndexOutOfBoundsException.
        return frames.get(frames.size() - 1);
    }

    /** The X1 PRO's settings tab; its flow reply (2000 ms per rev) and version reply (1.2.3, QR code 12345) as set. */
    private static Activity settings() throws Exception {
        Activity screen = Starter.openDevice("X1 PRO");
        // Both replies are registered after the device opens but before the settings tab is
        // clicked, so the tab's queries receive them.
        StandInCloud.setReply(X1, "01", "13", "0000000000510813" + "00000100000007d0");
        StandInCloud.setReply(X1, "00", "04", "0000000000500f04" + "000001020300000000000000003039");
        Steps.click(screen, R.id.line_tab_set);
        idle(4);
        return screen;
    }

    @Test
    public void serialNumberIsShownAndCopied() throws Exception {
        Activity serial = tap(settings(), R.id.rl_serial, DeviceSerialNumberActivity.class);
        TextView number = serial.findViewById(R.id.tv_serial_number);
        // The serial screen shows the device name. Tapping it puts the same text into the primary
        // clip's first item.
        assertEquals("X1PRO0001", number.getText().toString());
        Steps.tap(number);
        ClipboardManager clipboard = (ClipboardManager) serial.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("X1PRO0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void qrCodeFromTheDevicesVersionReplyIsLabelledAndDrawn() throws Exception {
        Activity screen = settings();
        // The firmware label is firmware_version joined directly to "1.2.3". The assertion message
        // lists every text on screen.
        assertTrue(Starter.texts(screen).toString(), Starter.texts(screen).contains(screen.getString(R.string.firmware_version) + "1.2.3"));
        Activity qr = tap(screen, R.id.line_conn, QRCodeActivity.class);
        assertTrue(Starter.texts(qr).toString(), Starter.texts(qr).contains("1.1.4947612345.8"));
        ImageView image = qr.findViewById(R.id.iv_qr);
        // The QR code is drawn as an 800-pixel-wide bitmap.
        assertEquals(800, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    /** Opens the repeat plan from the plan screen's cycle row, in the mode at this row of the choice. */
    private static Activity repeatPlan(int modeRow) throws Exception {
        Activity screen = Starter.openDevice("X1 PRO");
        // The cycle row opens a dialog whose lv_day list offers the modes, and modeRow picks one
        // of them.
        Steps.click(screen, R.id.rl_cycle);
        ListView modes = ShadowDialog.getLatestDialog().findViewById(R.id.lv_day);
        Screens.find(Void.class);
        Steps.tapItem(modes, modeRow);
        // Robolectric only records a started activity, so the plan screen is built here from the
        // intent the tap produced.
        Activity plan = org.robolectric.Robolectric.buildActivity(WeeklyPlanActivity.class, Screens.find(WeeklyPlanActivity.class)).setup().get();
        idle(1);
        return plan;
    }

    @Test
    public void weeklyPlanSendsTheTickedDays() throws Exception {
        Activity plan = repeatPlan(1);
        ListView days = plan.findViewById(R.id.lv_weekly);
        // This ticks the first and third days by clicking their check rows.
        Steps.click(days.getChildAt(0), R.id.rl_check);
        Steps.click(days.getChildAt(2), R.id.rl_check);
        Steps.click(plan, R.id.tv_right);
        idle(1);
        int index = plan.getIntent().getIntExtra("index", 0);
        // The expected frame is a fixed prefix, then the plan's index as two lowercase hex digits,
        // then "fe05". For example, index 10 gives "...0307" + "0a" + "fe05".
        assertEquals("0000000000010307" + String.format("%02x", index) + "fe05", last(StandInCloud.frames(X1)));
        // Saving must also set RESULT_OK for the screen that opened the plan.
        assertEquals(Activity.RESULT_OK, shadowOf(plan).getResultCode());
    }

    @Test
    public void everyNDaysSendsTheIntervalPickedOnTheWheel() throws Exception {
        Activity plan = repeatPlan(0);
        WheelView wheel = plan.findViewById(R.id.wv_day);
        long now = SystemClock.uptimeMillis();
        // A press and release at the wheel's bottom edge, at x 10, moves the selection off row 0,
        // as the next assertion requires.
        float y = wheel.getHeight() - 1;
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        assertTrue(wheel.getCurrentItem() > 0);
        Steps.click(plan, R.id.tv_right);
        idle(1);
        String frame = last(StandInCloud.frames(X1));
        // The frame must end with the picked row plus one, as two hex digits, followed by "00".
        // For example, row 2 gives "0300".
        assertEquals(String.format("%02x00", wheel.getCurrentItem() + 1), frame.substring(frame.length() - 4));
        // In the every-N-days mode the weekly day list stays hidden.
        assertEquals(View.GONE, plan.findViewById(R.id.line_weekly).getVisibility());
    }
}
