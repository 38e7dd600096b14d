/*
 * Robolectric tests for the change-water device iotCW000001. Each test opens it with
 * Starter.openDevice("CW") and drives it through helpers: mode picks a row in the arrow's popup,
 * choose taps a row in the add-plan dialog's day list, and press taps a switch that reacts only
 * while pressed. Most checks compare last(IOT) with the expected frame and read what the screen
 * then shows. Several tests first replace a device reply with setReply or status so the screen
 * parses a crafted record. Screens.idle advances time for timed pump runs, and
 * Screens.returnResult hands a sub-screen's result back to the main screen.
 */
package com.sysato.remoteAbroad.main.change_water;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.ui.Screens;
import com.sysato.remoteAbroad.model.ChangeWaterManualModel;
import com.sysato.remoteAbroad.model.ChangeWaterModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.sysato.remoteAbroad.main.Steps.click;
import static com.sysato.remoteAbroad.main.Steps.dialog;
import static com.sysato.remoteAbroad.main.Steps.idle;
import static com.sysato.remoteAbroad.main.Steps.reachable;
import static com.sysato.remoteAbroad.main.Steps.tap;
import static com.sysato.remoteAbroad.main.Steps.tapItem;
import static com.sysato.remoteAbroad.main.Steps.enter;
import static com.sysato.remoteAbroad.main.Steps.last;
import static com.sysato.remoteAbroad.main.Steps.next;
import static com.sysato.remoteAbroad.main.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeWaterTest {
    /**
     * The device id whose frames and replies all tests here use.
     */
    private static final String IOT = "iotCW000001";

    @After
    public void signOut() {
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }

    private static String str(int id) {
        // Expected toast and label texts are read from the app's resources, so they match whatever
        // strings the resources hold.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void mode(Activity cw, int row) {
        // Opens the mode popup from the arrow, then taps the given row, line_manual or line_plan.
        click(cw, R.id.arrow);
        tap(popup().findViewById(row));
    }

    private static View popup() {
        // Reads the latest popup window recorded on the application, so it is only valid after
        // something has shown one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void choose(int row) {
        // Taps the row at that position in lv_day of the latest dialog. Row 0 leads to the
        // add-plan screen and row 1 to quick add.
        tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.lv_day), row);
    }

    /** A finger's tap on a switch that acts only on a press. */
    private static void press(View view) {
        reachable(view).setPressed(true);
        tap(view);
        // Released after the tap, so a later press starts from the unpressed state.
        view.setPressed(false);
    }

    /** The status reply of the seed with these bytes from body index 2 on replaced. */
    private static void status(String from2) {
        String seed = "000000000059000100000301010000000101030000180305020008000000003c01141e0000005a";
        // The first 20 hex characters are 10 bytes: the 8-byte header plus body indexes 0 and 1.
        // For example, status("030109") replaces characters 20..25, so body indexes 2..4 become
        // 03, 01 and 09, and the rest of the seed follows unchanged at its original length.
        StandInCloud.setReply(IOT, "09", "01", seed.substring(0, 20) + from2 + seed.substring(20 + from2.length()));
    }

    @Test
    public void mainScreenShowsPlansThenRunsDischargePumpInManualMode() throws Exception {
        Activity cw = Starter.openDevice("CW");
        assertEquals(ChangeWaterActivity.class, cw.getClass());
        RecyclerView plans = cw.findViewById(R.id.recyclerView);
        // The default status lists two plans, and the second row must be reachable on screen.
        assertEquals(2, plans.getAdapter().getItemCount());
        reachable(plans.getChildAt(1));
        assertEquals("2.5min", text(cw, R.id.tv_total_min)); // 60 s + 90 s
        mode(cw, R.id.line_manual);
        // Switching to manual sends the mode frame and hides the plan list.
        assertEquals("00000000000901" + "0900", last(IOT));
        assertTrue(!plans.isShown());
        press(cw.findViewById(R.id.cb_discharge));
        // Pressing discharge sends the pump start frame.
        assertEquals("00000000000907" + "0b" + "0001" + "00000014" + "00", last(IOT));
        // the ack starts the run: fresh water is locked while it lasts
        assertTrue(!cw.findViewById(R.id.cb_fresh).isEnabled());
    }

    @Test
    public void dischargeRunAfterAFinishedSaltRunStartsTheAutoSaltRun() throws Exception {
        Activity cw = Starter.openDevice("CW");
        mode(cw, R.id.line_manual); // auto seawater on, discharge and salt runs of 20 s
        press(cw.findViewById(R.id.cb_salt));
        Screens.idle(21);
        // After the 20 s salt run has ended (21 s idled), the salt counter shows its full 20
        // again.
        assertEquals("20", text(cw, R.id.tv_salt_s));
        press(cw.findViewById(R.id.cb_discharge));
        // Another 21 s lets the 20 s discharge run finish.
        Screens.idle(21);
        // the discharge run is over and the salt run follows on its own
        assertTrue(!((CompoundButton) cw.findViewById(R.id.cb_discharge)).isChecked());
        Screens.idle(5);
        // Five more seconds in, a salt counter below 20 shows that the salt run started without a
        // press.
        assertTrue(Integer.parseInt(text(cw, R.id.tv_salt_s)) < 20);
    }

    @Test
    public void refusedPumpStartShowsErrorAndStartsNoRun() throws Exception {
        Activity cw = Starter.openDevice("CW");
        mode(cw, R.id.line_manual);
        // The pump start is answered with an error reply, so the press shows an error and no run
        // begins.
        StandInCloud.setReply(IOT, "09", "0b", "000000000059000b0300");
        press(cw.findViewById(R.id.cb_salt));
        // Both placeholder forms are replaced with 3, so the expected text holds whichever form
        // error_code uses.
        assertEquals(str(R.string.error_code).replace("%1$d", "3").replace("%d", "3"),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Fresh water stays enabled, which shows that no run was started.
        assertTrue(cw.findViewById(R.id.cb_fresh).isEnabled());
    }

    @Test
    public void backToPlanModeShowsThePlansAgain() throws Exception {
        Activity cw = Starter.openDevice("CW");
        mode(cw, R.id.line_manual);
        click(cw, R.id.arrow);
        reachable(popup().findViewById(R.id.line_manual));
        tap(popup().findViewById(R.id.line_plan));
        // Returning to plan mode sends the mode frame with its last byte changed from 00 to 01.
        assertEquals("00000000000901" + "0901", last(IOT));
        RecyclerView plans = cw.findViewById(R.id.recyclerView);
        // The manual discharge line hides, the two plans come back and the add button is reachable
        // again.
        assertTrue(!cw.findViewById(R.id.line_discharge).isShown());
        assertEquals(2, plans.getAdapter().getItemCount());
        reachable(plans.getChildAt(1));
        reachable(cw.findViewById(R.id.iv_add_plan));
    }

    @Test
    public void planModeReplyListsEveryPlanRecord() throws Exception {
        Activity cw = Starter.openDevice("CW");
        // The plan-mode request is answered with a crafted record listing two plans.
        StandInCloud.setReply(IOT, "09", "09", "0000000000590009" + "0000" + "01" + "01" + "03" + "00" + "00" + "180305"
                + "02" + "00071e0000001e" + "01152d0000002d");
        mode(cw, R.id.line_plan);
        assertEquals("00000000000901" + "0901", last(IOT));
        assertEquals(2, ((RecyclerView) cw.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The total is 75 s, and 75 / 60 = 1.25min.
        assertEquals("1.25min", text(cw, R.id.tv_total_min)); // 30 s + 45 s
    }

    @Test
    public void addPlanSendsTimeAndDurationAndReturnsDevicesIndex() throws Exception {
        Activity cw = Starter.openDevice("CW");
        click(cw, R.id.iv_add_plan);
        choose(0);
        Activity add = next();
        click(add, R.id.rl_work_time);
        enter("45");
        // The expected frame follows whatever time the add screen shows. Each of the hour and
        // minute becomes two hex digits through %02x; for example, 09:30 gives "091e".
        String[] time = text(add, R.id.tv_time).split(":");
        click(add, R.id.tv_right);
        assertEquals("00000000000907" + "06ff" + String.format("%02x%02x", Integer.parseInt(time[0]), Integer.parseInt(time[1]))
                + "0000002d", last(IOT));
        ChangeWaterModel model = (ChangeWaterModel) shadowOf(add).getResultIntent().getSerializableExtra("model");
        // The returned model carries index 2, the next after the two listed plans, along with the
        // entered 45.
        assertEquals(2, model.getIndex());
        assertEquals(45, model.getDuration());
    }

    @Test
    public void quickAddSendsRangeIntervalAndRunTime() throws Exception {
        Activity cw = Starter.openDevice("CW");
        click(cw, R.id.iv_add_plan);
        choose(1);
        Activity quick = next();
        // Quick add may open with a help dialog, which is dismissed before the rows are tapped.
        closeHelp();
        click(quick, R.id.rl_interval);
        enter("120");
        click(quick, R.id.tv_right);
        // The frame after setting the interval to 120, with every other field left at the screen's
        // defaults.
        assertEquals("0000000000090c" + "07" + "0000" + "173b" + "00001c20" + "0000000a", last(IOT));
        assertEquals(Activity.RESULT_OK, shadowOf(quick).getResultCode());
    }

    @Test
    public void quickAddRejectsRunLongerThanInterval() throws Exception {
        Activity cw = Starter.openDevice("CW");
        click(cw, R.id.iv_add_plan);
        choose(1);
        Activity quick = next();
        closeHelp();
        int sent = StandInCloud.frames(IOT).size();
        click(quick, R.id.rl_single);
        enter("3601"); // the interval is 60 min
        assertEquals(str(R.string.single_work_time), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The run time keeps its previous value of 10, and no frame is sent.
        assertEquals("10", text(quick, R.id.tv_work_time));
        assertEquals(sent, StandInCloud.frames(IOT).size());
    }

    @Test
    public void dischargeSettingSendsLinkAndTime() throws Exception {
        Activity cw = Starter.openDevice("CW");
        mode(cw, R.id.line_manual);
        click(cw, R.id.line_discharge);
        Activity set = next();
        click(set, R.id.rl_time);
        enter("30");
        // The entered 30 is sent at once. Going back returns it as dischargeTime.
        assertEquals("00000000000905" + "0c01" + "0000001e", last(IOT));
        click(set, R.id.iv_back);
        assertEquals(30, shadowOf(set).getResultIntent().getLongExtra("dischargeTime", 0));
    }

    @Test
    public void saltSettingByTimeIsSentAndReturned() throws Exception {
        Activity cw = Starter.openDevice("CW");
        mode(cw, R.id.line_manual);
        click(cw, R.id.line_salt);
        Activity set = next();
        click(set, R.id.rl_add_time);
        enter("25");
        assertEquals("00000000000907" + "0b0100" + "00000019" + "00", last(IOT));
        click(set, R.id.iv_back);
        ChangeWaterManualModel model = (ChangeWaterManualModel) shadowOf(set).getResultIntent().getSerializableExtra("seaModel");
        assertEquals(25, model.getDuration());
        // The setting's result is handed back to the main screen, so the next salt press uses the
        // new duration.
        Screens.returnResult(cw, set);
        // the next salt run lasts the new 25 s
        press(cw.findViewById(R.id.cb_salt));
        // The frame carries the same duration as the setting frame above and differs from it only
        // in the byte after "0b01".
        assertEquals("00000000000907" + "0b0101" + "00000019" + "00", last(IOT));
    }

    @Test
    public void planSwitchTurnsThePlansOff() throws Exception {
        Activity cw = Starter.openDevice("CW");
        click(cw, R.id.iv_more);
        // The switch in the more dialog, when pressed, sends the plan-off frame.
        press(dialog().findViewById(R.id.cb_switch));
        assertEquals("00000000000901" + "0500", last(IOT));
    }

    @Test
    public void weeklyCycleListsTheDaysApart() throws Exception {
        Activity cw = Starter.openDevice("CW");
        // plan mode, weekly (254) on Monday, Wednesday and Friday
        StandInCloud.setReply(IOT, "09", "09", "0000000000590009" + "0000" + "01" + "01" + "fe" + "15" + "00" + "180305"
                + "01" + "00071e0000001e");
        mode(cw, R.id.line_plan);
        // The listed days are joined with "、".
        assertEquals("Monday、Wednesday、Friday", text(cw, R.id.tv_week));
    }

    @Test
    public void dayCycleOfZeroStillListsThePlans() throws Exception {
        Activity cw = Starter.openDevice("CW");
        // plan mode with a day cycle of 0
        StandInCloud.setReply(IOT, "09", "09", "0000000000590009" + "0000" + "01" + "01" + "00" + "00" + "00" + "180305"
                + "01" + "00071e0000001e");
        mode(cw, R.id.line_plan);
        // A record with a day cycle of 0 is still listed: one plan of 30 s, and 30 / 60 = 0.5min.
        assertEquals(1, ((RecyclerView) cw.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("0.5min", text(cw, R.id.tv_total_min));
    }

    @Test
    public void wasteSensorStateWithBitThreeReadsHighLevel() throws Exception {
        Activity cw = Starter.openDevice("CW");
        // waste sensor byte 0x09: enabled, bit 3 set (bit 4 clear); the screen asks again after a plan is added
        status("030109");
        click(cw, R.id.iv_add_plan);
        choose(0);
        Activity add = next();
        click(add, R.id.tv_right);
        // Handing the add screen's result back is what makes the screen ask for status again, now
        // with the replaced sensor byte.
        Screens.returnResult(cw, add);
        click(cw, R.id.iv_wast_sensor);
        // The sensor popup's state must read wc_high_level.
        assertEquals(str(R.string.wc_high_level), ((android.widget.TextView) popup().findViewById(R.id.tv_state)).getText().toString());
    }

    private static void closeHelp() {
        // dialog() is fetched anew for each check, and tv_sure is clicked only when a showing
        // dialog has that button. Screens without a help dialog therefore pass through untouched.
        if (dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.tv_sure) != null) {
            click(dialog(), R.id.tv_sure);
        }
    }
}
