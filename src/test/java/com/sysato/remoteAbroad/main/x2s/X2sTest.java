package com.sysato.remoteAbroad.main.x2s;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.X2sMainActivity;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.sysato.remoteAbroad.main.Steps.back;
import static com.sysato.remoteAbroad.main.Steps.click;
import static com.sysato.remoteAbroad.main.Steps.dialog;
import static com.sysato.remoteAbroad.main.Steps.dialogText;
import static com.sysato.remoteAbroad.main.Steps.idle;
import static com.sysato.remoteAbroad.main.Steps.reachable;
import static com.sysato.remoteAbroad.main.Steps.tap;
import static com.sysato.remoteAbroad.main.Steps.tapItem;
import static com.sysato.remoteAbroad.main.Steps.type;
import static com.sysato.remoteAbroad.main.Steps.enter;
import static com.sysato.remoteAbroad.main.Steps.last;
import static com.sysato.remoteAbroad.main.Steps.next;
import static com.sysato.remoteAbroad.main.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class X2sTest {
    private static final String IOT = "iotX2S00001";

    @After
    public void signOut() {
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }

    /** Opens the X2S as a user who has seen the guide once. */
    private static Activity openMain() throws Exception {
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setGuide(true);
        return Starter.openDevice("X2S");
    }

    /** Makes the device report this status and reopens the plan tab, which asks for it. */
    private static void status(Activity main, String reply) {
        // Sets the reply to request group 08, command 19. Switching to the manual tab and back
        // makes the plan tab send that request again and show the new status.
        StandInCloud.setReply(IOT, "08", "19", reply);
        click(main, R.id.line_tab_manual);
        click(main, R.id.line_tab_plan);
    }

    /** The shown dialog with this view, topmost first. */
    private static Dialog shown(int id) {
        // Searches from the last shown dialog backwards, so a dialog opened later wins over an
        // older one still showing. Fails the test if no showing dialog contains the view.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }


    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void firstOpenShowsGuideThenSkipGoesToMainScreen() throws Exception {
        // With the guide not yet seen, openDevice lands on GuidePagesActivity. Skipping it sets
        // the flag and starts the main screen.
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setGuide(false);
        Activity guide = Starter.openDevice("X2S");
        assertEquals(GuidePagesActivity.class, guide.getClass());
        click(guide, R.id.tv_jump);
        assertTrue(PreferenceUtils.getInstance(guide).getGuide());
        assertEquals(X2sMainActivity.class, next().getClass());
    }

    @Test
    public void planTabShowsStatusAndOffersClockSync() throws Exception {
        Activity main = openMain();
        // Opening the plan tab sends the status request, command 19 with no payload.
        assertTrue(StandInCloud.frames(IOT).contains("0000000000080019"));
        // 1.5 L out of a 20.0 L tank is 7.5%, which matches the scale shown.
        assertEquals("1.5L", text(main, R.id.change_water_amount_txt));
        assertEquals("20.0L", text(main, R.id.cylinder_volume_txt));
        assertEquals("7.5%", text(main, R.id.change_water_scale_txt));
        assertEquals("3", text(main, R.id.change_water_cycle_txt));
        assertEquals(str(R.string.change_water_cycle_), text(main, R.id.change_water_cycle_txt1));
        // the device clock (2024-03-05) is far from the phone's: the app offers to sync it
        assertEquals(str(R.string.time_error), dialogText(R.id.tv_title));
        click(dialog(), R.id.line_ok);
        // The clock sync frame has a 12-character header followed by 16 hex characters: 06 for six
        // payload bytes, command 01, and six bytes of date and time. That makes 28 characters in
        // all.
        assertTrue(last(IOT).startsWith("0000000000000601"));
        assertEquals(12 + 16, last(IOT).length());
    }

    @Test
    public void bucketAlarmGoesToTankTab() throws Exception {
        Activity main = openMain();
        // In this status the device reports a bucket alarm. shown() finds the alarm dialog by its
        // Go button, and Go switches the main screen to the tank fragment.
        status(main, "0000000000580019000000004e20000005dc000dbba001031803050000000500000042c8000042c800000000000200");
        Dialog alarm = shown(R.id.tv_go);
        assertEquals(str(R.string.x2s_filling_bucket2), ((TextView) alarm.findViewById(R.id.tv_content)).getText().toString());
        click(alarm, R.id.tv_go);
        assertEquals(X2sChangeTankFragment.class, ((X2sMainActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.tab_content).getClass());
    }

    @Test
    public void changeAmountSendsMillilitresAndShowsLitresOnAck() throws Exception {
        Activity main = openMain();
        click(shown(R.id.line_cancel), R.id.line_cancel); // keeps the device clock
        click(main, R.id.change_water_amount_txt);
        enter("2");
        // An entry of 2 L is sent as 2000 mL, which is 0x000007d0 after command 1b. The screen
        // then shows 2.0 L, and 2.0 / 20.0 gives 10.0%.
        assertEquals("00000000000804" + "1b000007d0", last(IOT));
        assertEquals("2.0L", text(main, R.id.change_water_amount_txt));
        assertEquals("10.0%", text(main, R.id.change_water_scale_txt));
    }

    @Test
    public void amountTooLongForPumpIsNotSentAndDeviceRefusalRestoresIt() throws Exception {
        // flows of 10 ml/min: 10 L would take 1000 min, over the 718 min limit
        Activity main = openMain();
        status(main, "0000000000580019000000004e20000005dc000dbba001031803050000000500000041200000412000000000000000");
        // Counting the frames first proves that the over-long amount below sends nothing.
        int sent = StandInCloud.frames(IOT).size();
        click(main, R.id.change_water_amount_txt);
        enter("10");
        assertEquals(str(R.string.single_change_water_time_beyond2), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, StandInCloud.frames(IOT).size());
        StandInCloud.setReply(IOT, "08", "1b", "000000000058001b0001");
        enter("3");
        assertEquals(str(R.string.single_change_water_time_beyond), ShadowToast.getTextOfLatestToast());
        assertEquals("1.5L", text(main, R.id.change_water_amount_txt));
        assertEquals("00000000000804" + "1b00000bb8", last(IOT));
    }


    @Test
    public void planTabHearsTheDeviceAgainAfterAnotherScreen() throws Exception {
        Activity main = openMain();
        click(shown(R.id.line_cancel), R.id.line_cancel); // keeps the device clock
        // Backing out and returning must leave the plan tab still receiving acks, as the updated
        // amount below proves.
        back(main);
        click(main, R.id.change_water_amount_txt);
        enter("2");
        assertEquals("2.0L", text(main, R.id.change_water_amount_txt));
    }

    @Test
    public void withNoSlotOnTheCheckIsHiddenAndASlotCanStillBeSwitchedOn() throws Exception {
        Activity main = openMain();
        status(main, "0000000000580019000000004e20000005dc000dbba001031803050000000000000042c8000042c800000000000000");
        // In this status no slot is on, so the check row is hidden, yet the slot editor still
        // opens.
        assertTrue(!main.findViewById(R.id.line_check).isShown());
        click(main, R.id.time02_txt);
        assertEquals(CWTimeSetNewActivity.class, next().getClass());
    }

    @Test
    public void turningOnATimeSlotSendsTheNewSlotMask() throws Exception {
        Activity main = openMain();
        click(main, R.id.time02_txt);
        Activity slots = next();
        ListView list = slots.findViewById(R.id.lv_time);
        click(list.getChildAt(1), R.id.tgb);
        // Slot mask 7 is bits 0 to 2 set, matching the three 1s that open the returned
        // switch_states list.
        assertEquals("00000000000804" + "1c00000007", last(IOT)); // slots 00:00, 02:00, 04:00
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.time_txt)).getText().toString().startsWith("02:00 ~ "));
        click(slots, R.id.iv_back);
        assertEquals(Activity.RESULT_OK, shadowOf(slots).getResultCode());
        assertEquals(Arrays.asList(1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0),
                shadowOf(slots).getResultIntent().getSerializableExtra("switch_states"));
    }

    @Test
    public void overlappingSlotsKeepOnlyMidnightAndNeighbourSlotIsRefused() throws Exception {
        Activity main = openMain();
        // flows of 5 ml/min: a slot of 750 ml runs 5 h, so 00:00 and 04:00 overlap
        status(main, "0000000000580019000000004e20000005dc000dbba001031803050000000500000040a0000040a000000000000000");
        // With overlapping slots, the app on its own sends mask 1, which keeps only the midnight
        // slot.
        assertTrue(StandInCloud.frames(IOT).contains("00000000000804" + "1c00000001"));
        Dialog overlap = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && str(R.string.x2s_cw_overlapping)
                .equals(((TextView) d.findViewById(R.id.tv_content)).getText().toString())).findFirst().get();
        click(overlap, R.id.line_ok);
        Activity slots = next();
        int sent = StandInCloud.frames(IOT).size();
        // Switching on the neighbouring slot is refused with a dialog. The unchanged frame count
        // shows nothing was sent.
        click(((ListView) slots.findViewById(R.id.lv_time)).getChildAt(1), R.id.tgb);
        assertEquals(str(R.string.x2s_cw_exchange), dialogText(R.id.tv_content));
        assertEquals(sent, StandInCloud.frames(IOT).size());
    }

    @Test
    public void statusWithAnEmptyTankShowsItsVolumes() throws Exception {
        Activity main = openMain();
        // In this status the tank volume is zero. The amount still reads 1.5 L.
        status(main, "0000000000580019000000000000000005dc000dbba001031803050000000500000042c8000042c800000000000000");
        assertEquals("0.0L", text(main, R.id.cylinder_volume_txt));
        assertEquals("1.5L", text(main, R.id.change_water_amount_txt));
    }

    @Test
    public void slotEditorOpensWithUncalibratedPumps() throws Exception {
        Activity main = openMain();
        // flows of 0 ml/min: a slot's run time is endless
        status(main, "0000000000580019000000004e20000005dc000dbba001031803050000000500000000000000000000000000000000");
        click(main, R.id.time02_txt);
        Activity slots = next();
        assertEquals(CWTimeSetNewActivity.class, slots.getClass());
        // Uncalibrated pumps must not stop the editor from opening: it lists all 12 two-hour
        // slots.
        assertEquals(12, ((ListView) slots.findViewById(R.id.lv_time)).getAdapter().getCount());
    }

    @Test
    public void weeklyCycleSendsTheCheckedDaysAndReturnsThem() throws Exception {
        Activity main = openMain();
        click(shown(R.id.line_cancel), R.id.line_cancel); // keeps the device clock
        click(main, R.id.change_water_cycle_txt);
        click(dialog(), R.id.line_week);
        Activity cycle = next();
        RecyclerView days = cycle.findViewById(R.id.lv_weekly);
        // the current cycle 3 (bits 0, 1) shows Sunday and Monday checked; the user adds Wednesday
        assertTrue(((CheckBox) days.getChildAt(1).findViewById(R.id.cb_check)).isChecked());
        // Cycle 3 has bits 0 and 1 set, for Sunday and Monday. Adding Wednesday, row 3, sets bit
        // 3, so the value becomes 1 + 2 + 8 = 11 (0x0b). It is sent after 02 and returned as
        // cycleParam 11, with weekCycle 2.
        click(days.getChildAt(3), R.id.rl_check);
        click(cycle, R.id.tv_right);
        assertEquals("00000000000802" + "21020b", last(IOT));
        assertEquals(2, shadowOf(cycle).getResultIntent().getIntExtra("weekCycle", 0));
        assertEquals(11, shadowOf(cycle).getResultIntent().getIntExtra("cycleParam", 0));
    }

    @Test
    public void changeWaterCheckRunsPumpsAndSendsCorrection() throws Exception {
        Activity main = openMain();
        click(main, R.id.line_check);
        Activity check = next();
        click(check, R.id.tv_start_water);
        // Starting the check sends command 28 with six payload bytes, 0100 followed by a zero
        // four-byte value.
        assertEquals("00000000000806" + "28" + "0100" + "00000000", last(IOT));
        type(check.findViewById(R.id.et_volume), "50");
        click(check, R.id.tv_complete);
        // 750 ml per slot at 100 ml/min: 450 s each pump; (750 + 50) * 60 / 450 on the right pump
        assertEquals("00000000000809" + "0f" + "01" + Utils.longToBytes4(360f) + Utils.longToBytes4(800 * 60 / 450f), last(IOT));
        assertTrue(check.isFinishing());
    }

    @Test
    public void planAlarmShowsHelpForTheLeftPumpAndClearsTheAlarm() throws Exception {
        Activity main = openMain();
        status(main, "0000000000580019000000004e20000005dc000dbba001031803050000000500000042c8000042c800000002000000");
        click(shown(R.id.tv_go), R.id.tv_go);
        Activity help = next();
        assertEquals(PlanAlarmProblemActivity.class, help.getClass());
        assertTrue(Starter.texts(help).contains(str(R.string.x2s_left)));
        click(help, R.id.tv_alarm);
        assertEquals("0000000000080025", last(IOT));
    }

    @Test
    public void manualTabDrainsAndIsBlockedWhileRefillCheckIsOn() throws Exception {
        Activity main = openMain();
        click(main, R.id.line_tab_manual);
        TextView out = main.findViewById(R.id.out_water_btn);
        tap(out);
        assertEquals("0000000000080a" + "2a0001" + Utils.longToBytes4(360f) + "00000000", last(IOT));
        assertEquals(main.getResources().getColor(R.color.white), out.getCurrentTextColor());
        // checkSwitch is a static on MyApplication and Screens.reset does not clear it. The test
        // therefore sets it back to 0 itself, so later tests are not blocked.
        MyApplication.checkSwitch = 1;
        int sent = StandInCloud.frames(IOT).size();
        tap(out);
        // With the refill check on, tapping Drain shows the please-turn-off dialog and sends no
        // frame.
        assertEquals(str(R.string.please_turn_off), dialogText(R.id.tv_content));
        assertEquals(sent, StandInCloud.frames(IOT).size());
        MyApplication.checkSwitch = 0;
    }

    @Test
    public void manualTabHearsTheDeviceAgainAfterAnotherScreen() throws Exception {
        Activity main = openMain();
        click(main, R.id.line_tab_manual);
        back(main);
        TextView out = main.findViewById(R.id.out_water_btn);
        tap(out);
        // After leaving and returning, the button still turns white on the device's ack, which
        // shows the manual tab still hears replies.
        assertEquals(main.getResources().getColor(R.color.white), out.getCurrentTextColor());
    }

    @Test
    public void tankTabShowsBucketsAndSetsWasteVolume() throws Exception {
        Activity main = openMain();
        click(main, R.id.line_tab_tank);
        // Opening the tank tab asks for bucket levels with command 27 and payload 020001.
        assertTrue(StandInCloud.frames(IOT).contains("0000000000080327020001"));
        assertEquals("15.0", text(main, R.id.tv_waste_water));
        assertEquals("75%", text(main, R.id.tv_waste_progress));
        assertEquals("25%", text(main, R.id.tv_water_progress));
        click(main, R.id.fl_waste_water);
        enter("30");
        // 30 L entered is sent as 30000 after command 26 and 0001. The existing frames are
        // searched because the ack triggers a new level request, which becomes the last frame.
        assertTrue(StandInCloud.frames(IOT).contains("00000000000806" + "260001" + Utils.longToBytes4(30000f)));
        assertEquals("0000000000080327020001", last(IOT)); // the ack makes it ask again
    }

    @Test
    public void refillPumpScreenShowsStatusAndSavesEvaporation() throws Exception {
        Activity main = openMain();
        click(main, R.id.line_tab_set);
        click(main, R.id.rl_water);
        Activity refill = next();
        assertEquals(HydrationFuncActivity.class, refill.getClass());
        assertTrue(StandInCloud.frames(IOT).contains("0000000000080023"));
        assertEquals(str(R.string.x2s_refill_pump), text(refill, R.id.tv_title));
        assertEquals(str(R.string.x2s_normal), text(refill, R.id.tv_status));
        // the user switches to evaporation mode from the title
        StandInCloud.setReply(IOT, "08", "2c", "000000000058002c000001");
        click(refill, R.id.line_select);
        // Unlike HydrationModeTest, this casts the popup's content view straight to a ListView.
        tapItem((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 1);
        assertEquals(str(R.string.x2s_evaporation), text(refill, R.id.tv_title));
        type(refill.findViewById(R.id.et_evaporation), "300");
        click(refill, R.id.tv_ok);
        // Saving 300 sends command 2e with the four-byte form of 300. A success toast follows and
        // the screen finishes.
        assertEquals("00000000000804" + "2e" + Utils.longToBytes4(300f), last(IOT));
        assertEquals(str(R.string.success), ShadowToast.getTextOfLatestToast());
        assertTrue(refill.isFinishing());
    }

    @Test
    public void settingsShowFlowsFirmwareAndQrEntry() throws Exception {
        Activity main = openMain();
        click(main, R.id.line_tab_set);
        assertTrue(reachable(main.findViewById(R.id.tv_speed)) != null && text(main, R.id.tv_speed).contains("100.0"));
        assertTrue(text(main, R.id.tv_firmware_version).endsWith("1.4.2"));
        click(main, R.id.line_conn);
        // The QR entry passes the device's code 12345678 as a long extra to the screen it starts.
        assertEquals(12345678L, shadowOf(main).getNextStartedActivity().getLongExtra("qrCode", 0));
    }

    @Test
    public void flowCalibrationOfLeftPumpSendsMeasuredRate() throws Exception {
        Activity main = openMain();
        click(main, R.id.line_tab_set);
        click(main, R.id.rl_flow);
        // Picks the first pump from the list in the dialog, which opens the calibration screen for
        // it.
        tapItem(dialog().findViewById(R.id.lv_day), 0);
        Activity cal = next();
        click(cal, R.id.rl_add_time);
        click(dialog(), R.id.btnSubmit); // 1 s
        click(cal, R.id.tv_add_start);
        // a timed run of 1 s, stopped by the app when its countdown ends
        List<String> frames = StandInCloud.frames(IOT);
        // The run request is the second-to-last frame: 2a0001 with 20 and 1000. The last frame is
        // 2a0000 with a zero value, sent when the app stops the run.
        assertEquals("0000000000080a" + "2a0001" + Utils.longToBytes4(20f) + Utils.longToBytes4(1000f), frames.get(frames.size() - 2));
        assertEquals("0000000000080a" + "2a0000" + Utils.longToBytes4(20f) + "00000000", last(IOT));
        type(cal.findViewById(R.id.et_volume), "5");
        click(cal, R.id.tv_complete);
        // The measured volume goes out as a nine-byte command 0f frame for pump 00, the left pump.
        // A toast confirms it and the screen finishes.
        assertTrue(last(IOT).startsWith("00000000000809" + "0f00"));
        assertEquals(str(R.string.calibration_completed), ShadowToast.getTextOfLatestToast());
        assertTrue(cal.isFinishing());
    }
}
