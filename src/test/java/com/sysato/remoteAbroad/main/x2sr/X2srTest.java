/*
 * Robolectric tests for the X2SR device screens: each opens the device through Starter, drives
 * views with the Steps helpers, and checks either screen text or the frames sent under the
 * device's IoT id as read back from StandInCloud. A reply installed with StandInCloud.setReply
 * decides what the app sees the next time it queries the device, so several tests set a reply and
 * then switch tabs to trigger a fresh query. Sent frames are compared as hex strings, with float
 * values built by Utils.longToBytes4 so the expected bytes follow that helper. The @After method
 * clears sign-in and resets StandInCloud between tests.
 */
package com.sysato.remoteAbroad.main.x2sr;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.set.X2sChangeSetFragment;
import com.sysato.remoteAbroad.main.x2sr.fragment.X2SRExchangeFragment;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.sysato.remoteAbroad.main.Steps.back;
import static com.sysato.remoteAbroad.main.Steps.click;
import static com.sysato.remoteAbroad.main.Steps.dialog;
import static com.sysato.remoteAbroad.main.Steps.dialogText;
import static com.sysato.remoteAbroad.main.Steps.idle;
import static com.sysato.remoteAbroad.main.Steps.enter;
import static com.sysato.remoteAbroad.main.Steps.reachable;
import static com.sysato.remoteAbroad.main.Steps.setProp;
import static com.sysato.remoteAbroad.main.Steps.tap;
import static com.sysato.remoteAbroad.main.Steps.tapItem;
import static com.sysato.remoteAbroad.main.Steps.type;
import static com.sysato.remoteAbroad.main.Steps.last;
import static com.sysato.remoteAbroad.main.Steps.next;
import static com.sysato.remoteAbroad.main.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class X2srTest {
    /**
     * Device id under which frames are read and replies are set; all frame checks and setReply
     * calls below use it.
     */
    private static final String IOT = "iotX2SR0001";
    // manual mode, discharge linked to salt; discharge and salt 120 ml, fresh 60 s, all idle
    private static final String MANUAL = "0000000000580005" + "0000" + "00" + "01" + "03"
            + "000000" + "42f00000" + "00000000" + "010000" + "42f00000" + "00000000" + "020000" + "0000ea60" + "00000000";

    /**
     * Runs after each test: removes the signed-in system property and resets StandInCloud, the
     * source of the replies and frame lists the tests rely on.
     */
    @After
    public void signOut() {
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }

    /**
     * Resolves a string resource through the Robolectric application, so expectations follow the
     * text the app itself shows instead of fixed wording.
     */
    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Opens the X2SR device and switches to the exchange tab, returning the main activity that
     * later clicks and text checks use.
     */
    private static Activity exchangeTab() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        click(main, R.id.line_tab_exchange);
        return main;
    }

    /**
     * Taps the given row of the day list in the most recent dialog; in these tests row 0 leads to
     * the add-plan screen and row 1 to the quick-plan screen.
     */
    private static void choose(int row) {
        tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.lv_day), row);
    }

    /** A finger's tap on a switch that acts only on a press. */
    private static void press(View view) {
        // The pressed flag is set before the tap and cleared after it, so the switch sees a press
        // during the click and later taps start unpressed.
        reachable(view).setPressed(true);
        tap(view);
        view.setPressed(false);
    }


    /**
     * Opens the mode popup from the title, then taps its manual entry, reached through the
     * application's latest popup window because the popup is outside the activity's views.
     */
    private static void switchToManual(Activity main) {
        click(main, R.id.line_title);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.line_manual));
    }

    @Test
    public void mainFrameSwitchesBetweenStatusExchangeAndSettings() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        assertEquals(X2SRMainActivity.class, main.getClass());
        click(main, R.id.line_tab_exchange);
        // The fragment manager is read after each click, so the check confirms the tab click
        // really replaced the content fragment.
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof X2SRExchangeFragment);
        click(main, R.id.line_tab_set);
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof X2sChangeSetFragment);
        assertEquals(str(R.string.x2sr_speed_set), text(main, R.id.tv_flow));
        assertTrue(text(main, R.id.tv_firmware_version).endsWith("1.4.2"));
    }

    @Test
    public void statusShowsPumpsBucketsAndSwitchesAutoChange() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        // Opening the device alone must have sent this frame; the text checks below read values
        // from the reply to it.
        assertTrue(StandInCloud.frames(IOT).contains("0000000000080001"));
        assertEquals(str(R.string.x2sr_stop), text(main, R.id.tv_dis_pump));
        assertEquals("75%", text(main, R.id.tv_salt_progress));
        assertEquals("15.0L", text(main, R.id.tv_salt_remain));
        assertEquals(str(R.string.total) + "20.0L", text(main, R.id.tv_waste_volume));
        // cb_auto reacts only to a pressed tap, so press is used instead of tap, and the frame it
        // sends is then the newest one.
        press(main.findViewById(R.id.cb_auto));
        assertEquals("00000000000801" + "0400", last(IOT));
    }

    @Test
    public void liquidSensorStateWithBitThreeShowsAnAlert() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        // liquid sensor byte 0x09: enabled, bit 3 set (bit 4 clear)
        StandInCloud.setReply(IOT, "08", "01", "000000000058000100000901010100000001469c4000466a600001469c4000459c4000014348000040000000434800004000000000030001180305");
        // Moving to the exchange tab and back makes the status tab query again, so the reply set
        // above, not the one from opening, fills the liquid state.
        click(main, R.id.line_tab_exchange);
        click(main, R.id.line_tab_status);
        assertEquals(str(R.string.x2s_alert), text(main, R.id.tv_liquid_status));
    }

    @Test
    public void statusErrorReplyShowsTheErrorCode() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        StandInCloud.setReply(IOT, "08", "01", "00000000005800010500");
        click(main, R.id.line_tab_exchange);
        click(main, R.id.line_tab_status);
        // Both placeholder forms are replaced, so the expected toast is the error_code text with 5
        // in it whichever format the resource uses.
        assertEquals(str(R.string.error_code).replace("%1$d", "5").replace("%d", "5"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wasteBucketSetSendsVolumeAndSwitch() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        click(main, R.id.line_waste_volume);
        Activity bucket = next();
        click(bucket, R.id.line_volume);
        enter("25");
        // The 25 litres entered leave as 25000 through longToBytes4, while the result extra read
        // at the end stays 25.
        assertEquals("00000000000806" + "0300" + Utils.longToBytes4(25000f) + "01", last(IOT));
        CompoundButton sw = bucket.findViewById(R.id.cb_switch);
        press(sw);
        // The expected last byte follows the switch state after the press, so the check holds
        // whichever way the switch started.
        assertEquals("00000000000802" + "1600" + (sw.isChecked() ? "01" : "00"), last(IOT));
        click(bucket, R.id.iv_back);
        assertEquals(25f, shadowOf(bucket).getResultIntent().getFloatExtra("volume", 0), 0);
    }

    @Test
    public void exchangeTabListsPlansAndSwitchesToManualMode() throws Exception {
        Activity main = exchangeTab();
        assertTrue(StandInCloud.frames(IOT).contains("0000000000080005"));
        assertEquals("1500.0", text(main, R.id.tv_wc_total));
        assertEquals(str(R.string.x2sr_in_out), text(main, R.id.tv_run_model));
        RecyclerView plans = main.findViewById(R.id.recyclerView);
        assertEquals(2, plans.getAdapter().getItemCount());
        // The two plans counted above come from the exchange reply served when the tab opens.
        assertTrue(reachable(plans.getChildAt(1)).isShown());
        switchToManual(main);
        // no pump runs (mode query reply), so the app switches the work mode at once
        List<String> frames = StandInCloud.frames(IOT);
        // Index size - 2 is the frame sent just before the switch frame, so the query has to come
        // directly ahead of it with nothing in between.
        assertEquals("0000000000080015", frames.get(frames.size() - 2));
        assertEquals("00000000000801" + "0a00", last(IOT));
    }

    @Test
    public void exchangeTabHearsTheDeviceAgainAfterAnotherScreen() throws Exception {
        Activity main = exchangeTab();
        back(main);
        switchToManual(main);
        // The switch frame goes out only after the mode query's reply arrives, as the previous
        // test shows, so seeing it after back(main) proves the tab receives replies again.
        assertEquals("00000000000801" + "0a00", last(IOT));
    }

    @Test
    public void weeklyCycleListsTheDaysApart() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        // weekly (0xfe) on Monday, Wednesday and Friday
        StandInCloud.setReply(IOT, "08", "05", "000000000058000500000147c3500001fe150102" + "00080043fa0000" + "01141e447a0000");
        click(main, R.id.line_tab_exchange);
        // Days are joined with the 、 separator, in week order.
        assertEquals("Monday、Wednesday、Friday", text(main, R.id.tv_week));
    }

    @Test
    public void addPlanSendsStartTimeAndVolume() throws Exception {
        Activity main = exchangeTab();
        click(main, R.id.iv_add_plan);
        choose(0);
        Activity add = next();
        assertEquals(2, add.getIntent().getIntExtra("index", -1)); // first index not in use
        click(add, R.id.rl_volume);
        enter("800");
        // The start time is read from the screen before saving, so the expected frame matches
        // whatever time the screen preset; each part becomes two hex digits, for example 08:30
        // gives 081e.
        String[] time = text(add, R.id.tv_time).split(":");
        click(add, R.id.tv_right);
        assertEquals("00000000000807" + "07ff" + String.format("%02x%02x", Integer.parseInt(time[0]), Integer.parseInt(time[1]))
                + Utils.longToBytes4(800f), last(IOT));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void addPlanRefusedByDeviceShowsUnableDialog() throws Exception {
        Activity main = exchangeTab();
        click(main, R.id.iv_add_plan);
        choose(0);
        Activity add = next();
        // The reply to the add command is replaced after the screen opens, so only the save is
        // refused; the screen must stay open behind the dialog.
        StandInCloud.setReply(IOT, "08", "07", "00000000005800070001");
        click(add, R.id.tv_right);
        assertEquals(str(R.string.x2sr_not_unable), dialogText(R.id.tv_content));
        assertTrue(!add.isFinishing());
    }

    @Test
    public void quickPlanSpreadsTotalOverPlans() throws Exception {
        Activity main = exchangeTab();
        click(main, R.id.iv_add_plan);
        choose(1);
        Activity quick = next();
        click(quick, R.id.rl_num);
        enter("4");
        click(quick, R.id.rl_total);
        enter("1000");
        click(quick, R.id.tv_right);
        // Four plans and a 1000 total are entered; only the total is built with longToBytes4, the
        // bytes ahead of it are compared as fixed text.
        assertEquals("00000000000809" + "08" + "0000173b04" + Utils.longToBytes4(1000f), last(IOT));
        assertEquals(Activity.RESULT_OK, shadowOf(quick).getResultCode());
    }

    @Test
    public void containerVolumeIsSentInMillilitres() throws Exception {
        Activity main = exchangeTab();
        click(main, R.id.rl_container);
        Activity box = next();
        type(box.findViewById(R.id.et_volume), "80");
        click(box, R.id.tv_right);
        // The container is typed in litres and sent as 80 × 1000 = 80000 ml, while the result
        // extra keeps 80.
        assertEquals("00000000000804" + "0c" + Utils.longToBytes4(80000f), last(IOT));
        assertEquals(80f, shadowOf(box).getResultIntent().getFloatExtra("container", 0), 0);
    }

    @Test
    public void runMethodOneAfterAnotherIsSent() throws Exception {
        Activity main = exchangeTab();
        click(main, R.id.rl_run_method);
        Activity run = next();
        // rl_in_out2 stands for run method 0 here and in the next test, where iv_in_out2 marks
        // that stored method.
        click(run, R.id.rl_in_out2);
        assertEquals("00000000000801" + "0b00", last(IOT));
        click(run, R.id.iv_back);
        assertEquals(0, shadowOf(run).getResultIntent().getIntExtra("runMethod", -1));
    }

    @Test
    public void runMethodRefusedByDeviceShowsTheStoredMethodAgain() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        // plan mode with run method 0 (in, then out)
        StandInCloud.setReply(IOT, "08", "05", "000000000058000500000147c35000000115010100080043fa0000");
        click(main, R.id.line_tab_exchange);
        click(main, R.id.rl_run_method);
        Activity run = next();
        // The reply to the run-method command is set after the screen opens, so the refusal hits
        // only the tap on rl_in_out, and the marks must then show the stored method 0 again.
        StandInCloud.setReply(IOT, "08", "0b", "000000000058000b0001");
        click(run, R.id.rl_in_out);
        assertEquals(View.VISIBLE, run.findViewById(R.id.iv_in_out2).getVisibility());
        assertEquals(View.GONE, run.findViewById(R.id.iv_in_out).getVisibility());
    }

    @Test
    public void pumpsRunOnWhenTheStatusComesAgainHalfWay() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        // manual mode, all three pumps running with 60 s left (200 ml at 200 ml/min, fresh 60000 ms)
        StandInCloud.setReply(IOT, "08", "05", "0000000000580005" + "0000" + "00" + "01" + "03"
                + "000100" + "42f00000" + Utils.longToBytes4(200f) + "010100" + "42f00000" + Utils.longToBytes4(200f)
                + "020100" + "0000ea60" + "0000ea60");
        click(main, R.id.line_tab_exchange);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // another phone of the account asks for the status; the device's answer reaches this one too
        setProp(IOT, "PumpSerialNumber", "0000000000080005");
        // past the end of the first run, before the end of the second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        // With 30 + 40 = 70 s gone against the 60 s the first status reported, the switches are
        // still checked only because the status at 30 s restarted their countdown.
        assertTrue(((CompoundButton) main.findViewById(R.id.cb_discharge)).isChecked());
        assertTrue(((CompoundButton) main.findViewById(R.id.cb_salt)).isChecked());
        assertTrue(((CompoundButton) main.findViewById(R.id.cb_fresh)).isChecked());
    }

    @Test
    public void manualDischargeStartsPumpAndSaltVolumeIsSet() throws Exception {
        Activity main = exchangeTab();
        // MANUAL is installed after the tab opened, so going to status and back makes the exchange
        // tab query again and show manual mode.
        StandInCloud.setReply(IOT, "08", "05", MANUAL);
        click(main, R.id.line_tab_status);
        click(main, R.id.line_tab_exchange);
        press(main.findViewById(R.id.cb_discharge));
        // The 120 in the frame is the discharge volume from the MANUAL reply, so the press reuses
        // the stored volume instead of asking for one.
        assertEquals("00000000000807" + "0e000100" + Utils.longToBytes4(120f), last(IOT));
        assertTrue(main.findViewById(R.id.tv_dis_run).isShown());
        click(main, R.id.line_salt);
        Activity salt = next();
        click(salt, R.id.rl_working);
        enter("150");
        // The salt screen sends the entered 150 at once as a float, with the same command prefix
        // as the discharge start above.
        assertEquals("00000000000807" + "0e010000" + Utils.longToBytes4(150f), last(IOT));
    }

    @Test
    public void dischargeFlowIsSentAsPumpSpeed() throws Exception {
        Activity speed = speedScreen();
        click(speed, R.id.rl_discharge_flow);
        Activity flow = next();
        assertEquals(str(R.string.wc_discharge_pump), ((TextView) flow.findViewById(R.id.tv_title)).getText().toString());
        type(flow.findViewById(R.id.et_input), "300");
        click(flow, R.id.tv_right);
        // 300 ml/min at a speed ratio of 2 is 150 rpm
        assertTrue(StandInCloud.frames(IOT).contains("00000000000805" + "1000" + Utils.longToBytes4(150f)));
        assertTrue(shadowOf(flow).getResultIntent().getBooleanExtra("isDis", false));
    }

    @Test
    public void saltPumpCalibrationSendsMeasuredFlow() throws Exception {
        Activity speed = speedScreen();
        click(speed, R.id.rl_salt_cali);
        Activity cal = next();
        // Opening calibration sends this frame at once, before its confirmation dialog is
        // accepted.
        assertTrue(StandInCloud.frames(IOT).contains("00000000000801" + "1201"));
        click(dialog(), R.id.tv_sure);
        // a timed run of 1 s comes first; Complete opens when it ends
        click(cal, R.id.rl_add_time);
        click(dialog(), R.id.btnSubmit);
        click(cal, R.id.tv_add_start);
        type(cal.findViewById(R.id.et_volume), "20");
        click(cal, R.id.tv_complete);
        // Only the start of the frame is compared, so the flow value worked out from the 20 ml
        // entered is not checked here.
        assertTrue(last(IOT).startsWith("00000000000809" + "1301"));
        assertEquals(Activity.RESULT_OK, shadowOf(cal).getResultCode());
    }

    /**
     * Opens the set tab's flow entry and returns the speed screen, the starting point of the three
     * flow and calibration tests.
     */
    private static Activity speedScreen() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        click(main, R.id.line_tab_set);
        click(main, R.id.rl_flow);
        return next();
    }

    @Test
    public void correctionWizardRunsBothPumpsThenSendsCorrectedFlows() throws Exception {
        Activity speed = speedScreen();
        click(speed, R.id.rl_corre);
        Activity corr = next();
        click(dialog(), R.id.tv_sure);
        // Walks the wizard: confirm, go ahead, enter the tank's starting volume 100000 and the
        // exchange volume 1000, then start both timed runs.
        click(corr, R.id.tv_first_next);
        click(corr, R.id.tv_have);
        type(corr.findViewById(R.id.et_init), "100000");
        click(corr, R.id.tv_next);
        type(corr.findViewById(R.id.et_exchange), "1000");
        click(corr, R.id.tv_start);
        List<String> frames = StandInCloud.frames(IOT);
        assertTrue(frames.contains("00000000000801" + "0a00"));
        // 1000 ml at 200 ml/min = 300000 ms at 100 rpm, then the salt pump likewise
        assertTrue(frames.contains("0000000000080a" + "110001" + "000493e0" + Utils.longToBytes4(100f)));
        assertTrue(frames.contains("0000000000080a" + "110101" + "000493e0" + Utils.longToBytes4(100f)));
        // 301 s outlasts the 300000 ms timed run, so both runs have ended before the new volume is
        // typed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(301));
        // the tank grew by 10 ml: drain took 995 ml and refill 1005 ml in 5 min
        type(corr.findViewById(R.id.et_new_volume), "100010");
        click(corr, R.id.tv_correct);
        frames = StandInCloud.frames(IOT);
        // Each corrected flow goes out with the speed 100 unchanged: 995 ml over 5 min is 199
        // ml/min, and 1005 ml over 5 min is 201 ml/min.
        assertTrue(frames.contains("00000000000809" + "1300" + Utils.longToBytes4(199f) + Utils.longToBytes4(100f)));
        assertTrue(frames.contains("00000000000809" + "1301" + Utils.longToBytes4(201f) + Utils.longToBytes4(100f)));
        // The final frame differs from the manual switch sent at the start only in its last byte,
        // and it must be the newest frame after the corrections.
        assertEquals("00000000000801" + "0a01", last(IOT));
        assertEquals(Activity.RESULT_OK, shadowOf(corr).getResultCode());
    }
}
