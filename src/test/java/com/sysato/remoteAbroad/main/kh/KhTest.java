/*
 * Drives the KH tester's screens under Robolectric. openKh signs in, starts the app, picks the KH
 * device from the home grid and then builds KHDetectActivity directly. The tests switch among its
 * state, test and data tabs and open the screens for plans, pumps, auto test, calibration and
 * settings. They check both what these show and the frames sent to KH. Replies are planted with
 * StandInCloud.setReply before the action that queries, and setProp pushes device properties.
 * Several tests leave for another screen and return to check that a tab still hears later replies.
 */
package com.sysato.remoteAbroad.main.kh;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.contrarywind.view.WheelView;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.kh.fragment.KHDataFragment;
import com.sysato.remoteAbroad.main.kh.fragment.KHStateFragment;
import com.sysato.remoteAbroad.main.kh.fragment.KHTestFragment;
import com.sysato.remoteAbroad.model.KHPlanModel;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.sysato.remoteAbroad.main.Steps.away;
import static com.sysato.remoteAbroad.main.Steps.click;
import static com.sysato.remoteAbroad.main.Steps.dialog;
import static com.sysato.remoteAbroad.main.Steps.enter;
import static com.sysato.remoteAbroad.main.Steps.idle;
import static com.sysato.remoteAbroad.main.Steps.last;
import static com.sysato.remoteAbroad.main.Steps.next;
import static com.sysato.remoteAbroad.main.Steps.reachable;
import static com.sysato.remoteAbroad.main.Steps.returnTo;
import static com.sysato.remoteAbroad.main.Steps.setProp;
import static com.sysato.remoteAbroad.main.Steps.tap;
import static com.sysato.remoteAbroad.main.Steps.tapItem;
import static com.sysato.remoteAbroad.main.Steps.tapRow;
import static com.sysato.remoteAbroad.main.Steps.text;
import static com.sysato.remoteAbroad.main.Steps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** KH tester: started as DeviceHomeActivity starts it (its product key is blank, so the list routes elsewhere). */
@RunWith(RobolectricTestRunner.class)
public class KhTest {

    /**
     * Id matched against each home-grid entry and used to read the frames sent to the tester.
     */
    private static final String KH = "iotKH0000001";

    /**
     * Runs after every test, failed ones included, undoing the two settings openKh makes first.
     */
    @After
    public void signOut() {
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }

    static FragmentActivity openKh() throws Exception {
        // Sign-in and a reset come before the app starts, since the home grid is read straight
        // after.
        System.setProperty(StandInCloud.PROPERTY_SIGNED_IN, "true");
        StandInCloud.reset();
        GridView grid = Starter.start().findViewById(R.id.gv_device);
        // The loop does not stop at a match, so with duplicate ids the last one becomes current;
        // with no match the device info is left as it was.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            DeviceInfoBean bean = (DeviceInfoBean) grid.getAdapter().getItem(i);
            if (KH.equals(bean.getIotId())) {
                MyApplication.getInstance().setDeviceInfo(bean);
            }
        }
        // By the time openKh returns, the state query has been sent and its reply shown, which the
        // state test relies on.
        FragmentActivity screen = Robolectric.buildActivity(KHDetectActivity.class).setup().get();
        idle();
        return screen;
    }

    /**
     * The fragment now in tab_content, i.e. the tab on show.
     */
    private static Fragment tab(FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.tab_content);
    }
    @Test
    public void hostSwitchesTabs() throws Exception {
        FragmentActivity screen = openKh();
        assertTrue(tab(screen) instanceof KHStateFragment);
        assertTrue(Starter.texts(screen).containsAll(java.util.Arrays.asList(screen.getString(R.string.status),
                screen.getString(R.string.test), screen.getString(R.string.kh_data), screen.getString(R.string.settings))));
        click(screen, R.id.line_tab_test);
        assertTrue(tab(screen) instanceof KHTestFragment);
        click(screen, R.id.line_data);
        assertTrue(tab(screen) instanceof KHDataFragment);
    }

    @Test
    public void dataTabListsTheDayRatedByTheKhLimitsAndPagesBack() throws Exception {
        FragmentActivity screen = openKh();
        // One reading in the cloud's history today; the device's limits are 7.0-8.5 dKH.
        setProp(KH, "Temperature", "9.5");
        click(screen, R.id.line_data);
        // Opening the data tab sends the 0a 01 query; 9.5 lies above the 8.5 high limit, so it is
        // listed with the high label.
        assertEquals("00000000000a010100", last(KH));
        String today = com.sysato.remoteAbroad.util.Utils.getDate();
        assertEquals(screen.getString(R.string.last_date) + today, text(screen, R.id.tv_time));
        List<String> texts = Starter.texts(screen);
        assertTrue(texts.toString(), texts.contains("9.5") && texts.contains(screen.getString(R.string.high)));
        // The back arrow moves the date label one day earlier, to setDate(-1, today).
        click(screen, R.id.iv_last);
        assertEquals(screen.getString(R.string.last_date) + com.sysato.remoteAbroad.util.Utils.setDate(-1, today),
                text(screen, R.id.tv_time));
        // A day without readings is padded with a gap row every 20 minutes.
        assertEquals(72, ((android.widget.ListView) screen.findViewById(R.id.lv_temp)).getAdapter().getCount());
        // Once on an earlier day, the next-day arrow shows.
        assertTrue(screen.findViewById(R.id.iv_next).isShown());
        android.widget.RadioButton week = screen.findViewById(R.id.rb_week);
        // Marked pressed before the tap, as a finger would leave it; switching to the week view
        // must keep the chosen day in the label.
        week.setPressed(true);
        tap(week);
        assertEquals(screen.getString(R.string.last_date) + com.sysato.remoteAbroad.util.Utils.setDate(-1, today),
                text(screen, R.id.tv_time));
    }

    @Test
    public void dataTabRefusedByTheCloudClosesItsProgressAndSaysWhy() throws Exception {
        FragmentActivity screen = openKh();
        // With StandInCloud signed out, the data query is refused; its progress dialog must close
        // and the cloud's message show as a toast.
        StandInCloud.signOut();
        click(screen, R.id.line_data);
        assertFalse(dialog().isShowing());
        assertEquals("not signed in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stateQueriesAndShowsLastResult() throws Exception {
        FragmentActivity screen = openKh();
        // Opening the host has already sent the state query; 7.5 lies inside the 7.0-8.5 limits
        // and gets #40A6B3, while 6.0 below them gets #7ACC9A in the next test.
        assertTrue(StandInCloud.frames(KH).contains("00000000000a0101" + "00"));
        assertEquals("7.5", text(screen, R.id.tv_recent_kh));
        assertTrue(text(screen, R.id.tv_recent_ph).contains("8.1"));
        assertEquals(Color.parseColor("#40A6B3"), ((TextView) screen.findViewById(R.id.tv_recent_kh)).getCurrentTextColor());
    }

    @Test
    public void stateColoursKhBelowLowLimit() throws Exception {
        FragmentActivity screen = openKh();
        // 6.0 dKH with limits 7.0-8.5: more than 0.5 under the low limit.
        StandInCloud.setReply(KH, "0a", "01", "00000000005a2b01000001" + "40c00000" + "4101999a" + "41080000" + "40e00000"
                + "18010f091e00" + "00" + "43fa0000" + "437a0000" + "447a0000" + "43fa0000" + "00");
        // Leaving for the test tab and coming back through line_tab_add queries the state again,
        // so the planted 6.0 shows.
        click(screen, R.id.line_tab_test);
        click(screen, R.id.line_tab_add);
        assertEquals("6.0", text(screen, R.id.tv_recent_kh));
        assertEquals(Color.parseColor("#7ACC9A"), ((TextView) screen.findViewById(R.id.tv_recent_kh)).getCurrentTextColor());
    }

    @Test
    public void errorRepliesShowTheirCodeAndChangeNothing() throws Exception {
        FragmentActivity screen = openKh();
        // An error reply to the state query shows error_code with 3; one to the 0a 03 plan query
        // shows ph_error_code with 2 and leaves the plan list empty.
        StandInCloud.setReply(KH, "0a", "01", "00000000005a02010300");
        click(screen, R.id.line_tab_test);
        click(screen, R.id.line_tab_add);
        assertEquals(screen.getString(R.string.error_code, 3), ShadowToast.getTextOfLatestToast());
        StandInCloud.setReply(KH, "0a", "03", "00000000005a02140002");
        click(screen, R.id.line_tab_test);
        assertEquals(screen.getString(R.string.ph_error_code, 2), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((KHTestFragment) tab(screen)).getView().<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void testTabListsPlansWithTimeAndCount() throws Exception {
        FragmentActivity screen = openKh();
        click(screen, R.id.line_tab_test);
        // Opening the test tab sends the 0a 03 plan query; the one plan's 08:30 is listed and the
        // count reads kh_plan_total filled with 1.
        assertEquals("00000000000a0103" + "00", last(KH));
        List<String> texts = Starter.texts(screen);
        assertTrue(texts.toString(), texts.contains("08:30"));
        assertEquals(String.format(screen.getString(R.string.kh_plan_total), 1), text(screen, R.id.tv_plan_count));
    }

    @Test
    public void pickingManualTestShowsTheManualLayout() throws Exception {
        FragmentActivity screen = openKh();
        click(screen, R.id.line_tab_test);
        // Auto is the starting mode; the first entry of the mode dialog switches to manual and
        // shows line_manual.
        assertEquals(screen.getString(R.string.kh_auto), text(screen, R.id.tv_mode));
        click(screen, R.id.line_mode);
        tapItem(dialog().findViewById(R.id.lv_day), 0);
        assertEquals(screen.getString(R.string.manual), text(screen, R.id.tv_mode));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.line_manual).getVisibility());
    }

    @Test
    public void addPlanSendsThePickedTimeAndReturnsThePlan() throws Exception {
        FragmentActivity screen = openKh();
        click(screen, R.id.line_tab_test);
        // The save reply is planted before the add screen opens; the returned plan is expected to
        // carry index 3.
        StandInCloud.setReply(KH, "0a", "0a", "00000000005a030a000003");
        click(screen, R.id.iv_right);
        away(screen);
        KHAddPlanActivity add = next(KHAddPlanActivity.class);
        WheelView hour = reachable(add.findViewById(R.id.hour));
        int before = hour.getCurrentItem();
        // A finger taps the row under the middle one (or above it at 23 h).
        tapWheel(hour, before == 23 ? 1 : hour.getHeight() - 1);
        int picked = hour.getCurrentItem();
        assertTrue(picked != before);
        click(add, R.id.tv_right);
        // The picked hour goes out as two hex digits after the 030a prefix and comes back as two
        // decimal digits in the plan time: hour 12 gives "0c" in the frame and "12:" in the time.
        assertTrue(last(KH), last(KH).startsWith("00000000000a030a" + String.format("%02x", picked)));
        assertTrue(add.isFinishing());
        KHPlanModel plan = (KHPlanModel) shadowOf(add).getResultIntent().getSerializableExtra("plan");
        assertEquals(3, plan.getIndex());
        assertTrue(plan.getTime(), plan.getTime().startsWith(String.format("%02d:", picked)));
    }

    /**
     * A down and an up at the same instant and spot make a tap, not a drag, 10 px in from the
     * wheel's left edge; idle lets the wheel settle before its current item is read.
     */
    private static void tapWheel(WheelView wheel, float y) {
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        idle();
    }

    @Test
    public void dataTabHearsTheDeviceAfterAnotherScreen() throws Exception {
        FragmentActivity screen = openKh();
        setProp(KH, "Temperature", "9.5");
        // The data tab opens with 9.5 listed as high, then is left for another screen and returned
        // to.
        click(screen, R.id.line_data);
        away(screen);
        returnTo(screen);
        // Another phone asks the tester for its state, now with a high limit of 10.0 dKH: 9.5 is no longer high.
        StandInCloud.setReply(KH, "0a", "01", "00000000005a2b01000001" + "40f00000" + "4101999a" + "41200000" + "40e00000"
                + "18010f091e00" + "00" + "43fa0000" + "437a0000" + "447a0000" + "43fa0000" + "00");
        // Writing the state query as the PumpSerialNumber property plays the other phone's query;
        // the tab must redraw against the new limit.
        setProp(KH, "PumpSerialNumber", "00000000000a010100");
        List<String> texts = Starter.texts(screen);
        assertTrue(texts.toString(), texts.contains("9.5") && !texts.contains(screen.getString(R.string.high)));
    }

    @Test
    public void stateTabHearsTheDeviceAfterAnotherScreen() throws Exception {
        FragmentActivity screen = openKh();
        // The sodium row opens the solution-volume screen, which is closed at once before
        // returning.
        click(screen, R.id.line_sodium);
        away(screen);
        next(SolutionVolumeActivity.class).finish();
        returnTo(screen);
        // Another phone of the account asks the tester for its state; the reply reaches this screen too.
        StandInCloud.setReply(KH, "0a", "01", "00000000005a2b01000001" + "40c00000" + "4101999a" + "41080000" + "40e00000"
                + "18010f091e00" + "00" + "43fa0000" + "437a0000" + "447a0000" + "43fa0000" + "00");
        setProp(KH, "PumpSerialNumber", "00000000000a010100");
        assertEquals("6.0", text(screen, R.id.tv_recent_kh));
    }

    @Test
    public void testTabHearsTheDeviceAfterAnotherScreen() throws Exception {
        FragmentActivity screen = openKh();
        click(screen, R.id.line_tab_test);
        click(screen, R.id.line_run);
        away(screen);
        next(KHRunPumpActivity.class).finish();
        returnTo(screen);
        // The delete reply is planted before the row is swiped.
        StandInCloud.setReply(KH, "0a", "0a", "00000000005a030b000000");
        RecyclerView plans = screen.findViewById(R.id.recyclerView);
        View row = plans.getChildAt(0);
        // Scrolling the row by its own width exposes its delete button; the label's parent is the
        // view that takes the tap.
        row.scrollTo(row.getWidth(), 0);
        tap((View) withText(row, screen.getString(R.string.delete)).getParent());
        assertEquals("00000000000a010a00", last(KH));
        // After the delete frame, the list empties and the no-plan text shows.
        assertEquals(0, plans.getAdapter().getItemCount());
        assertTrue(screen.findViewById(R.id.tv_a_plan).isShown());
    }

    @Test
    public void autoTestShowsAndSwitches() throws Exception {
        FragmentActivity screen = openKh();
        click(screen, R.id.line_tab_test);
        click(screen, R.id.iv_right2);
        away(screen);
        AutoTestActivity auto = next(AutoTestActivity.class);
        // Opening the auto-test screen must end with the 000d query; it shows 12.5 with the switch
        // on, and tapping the switch sends 010e00.
        assertEquals("00000000000a000d", StandInCloud.frames(KH).get(StandInCloud.frames(KH).size() - 1));
        assertEquals("12.5", text(auto, R.id.tv_volume));
        CheckBox sw = auto.findViewById(R.id.cb_switch);
        assertTrue(sw.isChecked());
        sw.setPressed(true);
        tap(sw);
        assertEquals("00000000000a010e00", last(KH));
    }

    @Test
    public void runPumpsLoadStatesAndToggle() throws Exception {
        FragmentActivity screen = openKh();
        click(screen, R.id.line_tab_test);
        click(screen, R.id.line_run);
        away(screen);
        KHRunPumpActivity pumps = next(KHRunPumpActivity.class);
        // The pump screen queries all pump states on opening; mixing shows Stop and all four pump
        // names are listed.
        assertTrue(StandInCloud.frames(KH).contains("00000000000a0504" + "0001020304"));
        assertEquals(pumps.getString(R.string.stop), text(pumps, R.id.cb_mixing));
        assertTrue(Starter.texts(pumps).containsAll(java.util.Arrays.asList(pumps.getString(R.string.wc_salt_pump),
                pumps.getString(R.string.kh_reagent_pump), pumps.getString(R.string.kh_sodium), pumps.getString(R.string.kh_mixing_pump))));
        CheckBox salt = pumps.findViewById(R.id.cb_salt);
        salt.setPressed(true);
        tap(salt);
        // Tapping the salt pump sends a 0605 frame for it.
        assertEquals("00000000000a0605" + "0001" + "00000000", last(KH));
    }

    @Test
    public void calibrationOpensKhValues() throws Exception {
        FragmentActivity screen = openKh();
        click(screen, R.id.line_tab_test);
        click(screen, R.id.line_calib);
        away(screen);
        KHCalibrationActivity calib = next(KHCalibrationActivity.class);
        // The KH calibration row opens the parameter screen, which sends the 0007 query.
        click(calib, R.id.rl_kh);
        next(KHCalibrationParamActivity.class);
        assertEquals("00000000000a0007", last(KH));
    }

    @Test
    public void testSettingsShowValuesAndOpenThresholds() throws Exception {
        openKh();
        // The settings tab shows its "Test settings" row for the KH product key only, which is blank here
        // (README), so the screen is started as that row starts it.
        TestSettingsActivity settings = Robolectric.buildActivity(TestSettingsActivity.class).setup().get();
        idle();
        // The settings screen queries 0010 on opening and shows 2.5L and 35.0ppt.
        assertEquals("00000000000a0010", last(KH));
        List<String> texts = Starter.texts(settings);
        assertTrue(texts.toString(), texts.contains("2.5L") && texts.contains("35.0ppt"));
        click(settings, R.id.rl_threshold);
        KHThresholdActivity threshold = next(KHThresholdActivity.class);
        assertEquals("8.5dKH", text(threshold, R.id.tv_kh_high));
        click(threshold, R.id.rl_kh_high);
        // Entering 9 for the high limit sends a 0413 frame with two 4-byte values; going back
        // returns high 9 and the unchanged low 7.
        enter("9");
        assertEquals("00000000000a0413" + "41100000" + "40e00000", last(KH));
        click(threshold, R.id.iv_back);
        assertEquals(9f, shadowOf(threshold).getResultIntent().getFloatExtra("high", 0), 0.001f);
        assertEquals(7f, shadowOf(threshold).getResultIntent().getFloatExtra("low", 0), 0.001f);
    }
}
