/*
 * Drives the five-pump doser's main screen under Robolectric for device T5, checking what each tab
 * shows and the command frames it sends. Each test opens the screen with Starter.openDevice and
 * acts through the Steps helpers: click, tapItem, next, dialog, enter and type. It then compares
 * StandInCloud.frames or last against strings built with Utils.sendData. Where a device reply
 * matters, it is planted with StandInCloud.setReply or pushed with report before the screen is
 * read. Several tests leave the screen and come back, then check that a tab still reacts to the
 * device.
 */
package com.sysato.remoteAbroad.main.five;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.plan.FivePlanFragment;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.sysato.remoteAbroad.main.plan.X1PlanTest.report;
import static com.sysato.remoteAbroad.main.Steps.back;
import static com.sysato.remoteAbroad.main.plan.X1PlanTest.answerWith;
import static com.sysato.remoteAbroad.main.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** T5 five-pump doser: FiveMainActivity and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class FivePumpTest {

    /**
     * Device id under which sent frames are read; the screen itself is opened by the shorter key
     * "T5".
     */
    static final String T5 = "iotT5000001";
    /**
     * Suffix the tests expect after the 01, 0b and 03 query frames, compared only as a whole
     * string.
     */
    static final String ALL = "050001020304";

    /**
     * JUnit runs Steps.signOut after every test, failed ones included.
     */
    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void opensOnBottlesAndSwitchesTabs() throws Exception {
        FragmentActivity main = (FragmentActivity) Starter.openDevice("T5");
        // The bottle tab is the one in tab_content on opening; the plan-tab click must replace it
        // and mark the plan icon selected.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof FiveBottleFragment);
        click(main, R.id.line_tab_plan);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof FivePlanFragment);
        assertTrue(main.findViewById(R.id.iv_tab_plan).isSelected());
    }

    @Test
    public void bottlesScrolledIntoViewShowTheirOwnFillLevels() throws Exception {
        Activity main = Starter.openDevice("T5");
        ListView list = main.findViewById(R.id.lv_bottle);
        // A finger swipes the list up to its last bottles.
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 340, 0));
        // The drag starts at y = 340 and moves up in 20-pixel steps, each stamped t + 340 - y: y =
        // 320 is at t + 20 and y = 20 at t + 320, sixteen moves before the lift at t + 400.
        for (int y = 320; y >= 20; y -= 20) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 340 - y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, 100, 20, 0));
        idle();
        // Once scrolling ends, the last visible row must be adapter position 4, the fifth bottle,
        // and must show its own fill level.
        android.view.View last = list.getChildAt(list.getChildCount() - 1);
        assertEquals(4, list.getPositionForView(last));
        assertEquals("44.0%", ((android.widget.TextView) last.findViewById(R.id.percet_txt)).getText().toString());
    }

    @Test
    public void bottlesShowVolumesAndSetTotal() throws Exception {
        Activity main = Starter.openDevice("T5");
        List<String> texts = Starter.texts(main);
        assertTrue(texts.toString(), texts.contains("Ca") && texts.contains("420.0ml"));
        // The test reads the text just after the "Days left: " label, relying on Starter.texts
        // keeping screen order.
        assertEquals("14", texts.get(texts.indexOf("Days left: ") + 1));
        // In every sendData call here whose payload is written out, the third argument equals the
        // payload's byte count: ALL has 12 hex digits, so 6 bytes.
        assertTrue(StandInCloud.frames(T5).contains(Utils.sendData("03", "01", 6) + ALL));
        // Setting the first bottle's total to 1000 must end with a 16 frame: "00" plus "447a0000"
        // is 1 + 4 = 5 bytes, matching the 5.
        click(((ListView) main.findViewById(R.id.lv_bottle)).getChildAt(0), R.id.set_btn);
        enter("1000");
        assertEquals(Utils.sendData("03", "16", 5, "00") + "447a0000", last(T5));
    }

    @Test
    public void planSummaryTogglesChannelAndRequeries() throws Exception {
        Activity main = Starter.openDevice("T5");
        click(main, R.id.line_tab_plan);
        assertTrue(Starter.texts(main).contains("Mg"));
        // Toggling the first plan row must send a 15 frame and then, as the very last frame, a
        // fresh 0b plan query.
        click(((ListView) main.findViewById(R.id.lv_plan)).getChildAt(0), R.id.toggleBtn);
        List<String> frames = StandInCloud.frames(T5);
        assertTrue(frames.toString(), frames.contains(Utils.sendData("03", "15", 3, "000100")));
        assertEquals(Utils.sendData("03", "0b", 6) + ALL, last(T5));
    }

    @Test
    public void channelPlanListsDosesAndEditSaves() throws Exception {
        Activity main = Starter.openDevice("T5");
        click(main, R.id.line_tab_plan);
        ListView plans = main.findViewById(R.id.lv_plan);
        // Opening the first plan row sends a 09 query; the list check takes four texts starting
        // one before "08:05": "1", the time, "4.0" and "ml".
        tapItem(plans, 0);
        Activity list = next();
        assertEquals(Utils.sendData("03", "09", 2, "0100"), last(T5));
        List<String> texts = Starter.texts(list);
        assertEquals(List.of("1", "08:05", "4.0", "ml"), texts.subList(texts.indexOf("08:05") - 1, texts.indexOf("08:05") + 3));
        // The right-hand action opens the editor; saving there must send an 08 frame of 17 bytes
        // whose payload starts with "00", and close the editor.
        click(list, R.id.tv_right);
        Activity edit = next();
        click(edit, R.id.tv_right);
        String sent = last(T5);
        assertTrue(sent, sent.startsWith(Utils.sendData("03", "08", 17, "00")));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void weeklyCycleIsWrittenAsADayMask() throws Exception {
        Activity main = Starter.openDevice("T5");
        click(main, R.id.line_tab_plan);
        ListView plans = main.findViewById(R.id.lv_plan);
        tapItem(plans, 0);
        Activity list = next();
        click(list, R.id.cycle_layout);
        ListView modes = dialog().findViewById(R.id.lv_day);
        // The second cycle mode brings up the day checkboxes in line_check.
        tapItem(modes, 1);
        android.view.ViewGroup days = dialog().findViewById(R.id.line_check);
        // Only boxes whose state differs from the target are tapped, so days 0 and 2 end up
        // checked and all others clear, whatever they started as.
        for (int day = 0; day < days.getChildCount(); day++) {
            if (((android.widget.CheckBox) days.getChildAt(day)).isChecked() != (day == 0 || day == 2)) {
                tap(days.getChildAt(day));
            }
        }
        click(dialog(), R.id.tv_sure);
        // Days 0 and 2 give the mask 1 + 4 = 5, which ends the 13 frame and is what getWeekDays
        // turns into the cycle label.
        assertEquals(Utils.sendData("03", "13", 3, "000205"), last(T5));
        assertEquals(Utils.getWeekDays(5), ((android.widget.TextView) list.findViewById(R.id.cycle_time_txt)).getText().toString());
    }

    @Test
    public void manualStartSendsFlowAndVolume() throws Exception {
        Activity main = Starter.openDevice("T5");
        click(main, R.id.line_tab_manual);
        // The manual tab queries 03 on opening; starting sends a 02 frame of "0001" and two 4-byte
        // values, 2 + 4 + 4 = 10 bytes.
        assertTrue(StandInCloud.frames(T5).contains(Utils.sendData("03", "03", 6) + ALL));
        click(main, R.id.tv_start);
        assertEquals(Utils.sendData("03", "02", 10, "0001") + "40000000" + "41200000", last(T5));
    }

    @Test
    public void flowCalibrationSendsRpmAndMeasuredFlow() throws Exception {
        Activity main = Starter.openDevice("T5");
        click(main, R.id.line_tab_set);
        // The flow row opens a pump-picker dialog, and its first entry opens the calibration
        // screen.
        click(main, R.id.rl_flow);
        ListView pumps = dialog().findViewById(R.id.lv_day);
        tapItem(pumps, 0);
        Activity calibrate = next();
        // The screen shows the run time it starts with (10 s) and no countdown before a run.
        List<String> texts = Starter.texts(calibrate);
        assertEquals(List.of("10s", "Start adding", "Volume"), texts.subList(texts.indexOf("Add time (s)") + 1, texts.indexOf("Volume") + 1));
        click(calibrate, R.id.tv_add_start);
        // Eleven seconds of main-looper time outlast the 10 s run, so it is over before the
        // measured volume is typed.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        type(calibrate.findViewById(R.id.et_volume), "5");
        click(calibrate, R.id.tv_complete);
        // The 0f frame is "00", a 4-byte value and 30 from longToBytes4, 1 + 4 + 4 = 9 bytes;
        // completing also closes the screen.
        assertEquals(Utils.sendData("03", "0f", 9, "00") + "42c80000" + Utils.longToBytes4(30), last(T5));
        assertTrue(calibrate.isFinishing());
    }

    @Test
    public void planTabHearsTheDeviceAgainAfterAnotherScreen() throws Exception {
        FragmentActivity main = (FragmentActivity) Starter.openDevice("T5");
        click(main, R.id.line_tab_plan);
        // The reply is planted before going back, so the 0b query sent on return gets it and the
        // first row shows its no-plan text.
        StandInCloud.setReply(T5, "03", "0b", frame("53", "0b", "00000100" + "010101180101" + "40000000" + "00000000" + "00"));
        back(main);
        assertEquals(Utils.sendData("03", "0b", 6) + ALL, last(T5));
        assertTrue(((ListView) main.findViewById(R.id.lv_plan)).getChildAt(0).findViewById(R.id.no_plan_txt).isShown());
    }

    /** The screen is opened and left before the device's properties arrive. */
    @Test
    public void screenLeftBeforeTheChannelNamesArriveKeepsTheAppRunning() throws Exception {
        Activity main = Starter.openDevice("T5");
        // A second instance built from the same intent runs its whole lifecycle to destroy at
        // once; idle lets late callbacks run, and the test passes only if none throws.
        Robolectric.buildActivity(main.getClass(), main.getIntent()).create().start().postCreate(null).resume().pause().stop().destroy();
        idle();
    }

    @Test
    public void bottleTabHearsTheDeviceAgainAfterAnotherScreen() throws Exception {
        Activity main = Starter.openDevice("T5");
        back(main);
        // After returning, a report answering the bottle query is pushed, and the list must then
        // show 200.0ml.
        report(T5, answerWith(T5, Utils.sendData("03", "01", 6) + ALL, 12, "43480000"));
        assertTrue(Starter.texts(main).toString(), Starter.texts(main).contains("200.0ml"));
    }

    @Test
    public void manualTabHearsTheDeviceAgainAfterAnotherScreen() throws Exception {
        Activity main = Starter.openDevice("T5");
        click(main, R.id.line_tab_manual);
        back(main);
        // With this reply planted after returning, picking the second pump must show a speed of
        // 3.0 ml/min.
        StandInCloud.setReply(T5, "03", "03", frame("53", "03", "000001" + "0100" + "40400000" + "41200000" + "00000000"));
        click(main, R.id.line_select);
        tapItem(main.findViewById(R.id.lv_pump), 1);
        assertEquals(main.getString(R.string.speed) + ":3.0(ml/min)", text(main, R.id.tv_flow));
    }

    @Test
    public void aRunningChannelShowsItsOwnName() throws Exception {
        Activity main = Starter.openDevice("T5");
        click(main, R.id.line_tab_manual);
        // With this reply, picking the fifth pump must show the name PO4 and a Stop label on the
        // start button.
        StandInCloud.setReply(T5, "03", "03", frame("53", "03", "000001" + "0401" + "40400000" + "41200000" + "00000000"));
        click(main, R.id.line_select);
        tapItem(main.findViewById(R.id.lv_pump), 4);
        assertEquals("PO4", text(main, R.id.tv_canal_name));
        assertEquals(main.getString(R.string.stop), text(main, R.id.tv_start));
    }
}
