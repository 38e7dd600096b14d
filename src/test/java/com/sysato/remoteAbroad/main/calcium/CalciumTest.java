/*
 * Robolectric tests for the calcium device screens. Each test opens them through
 * Starter.openDevice("Calcium") and checks the frames StandInCloud recorded for iotCALC0001
 * together with the values, dialogs and toasts shown. Refusal tests count frames before and after
 * an entry to prove that nothing was sent. Two tests override the status reply and build
 * CalciumActivity again to see how that reply is handled. Calibration tests advance the main
 * looper clock past the pump's run before a volume can be typed, and @After clears the sign-in
 * property and resets StandInCloud.
 */
package com.sysato.remoteAbroad.main.calcium;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.sysato.remoteAbroad.main.Steps.click;
import static com.sysato.remoteAbroad.main.Steps.dialog;
import static com.sysato.remoteAbroad.main.Steps.dialogText;
import static com.sysato.remoteAbroad.main.Steps.enter;
import static com.sysato.remoteAbroad.main.Steps.idle;
import static com.sysato.remoteAbroad.main.Steps.last;
import static com.sysato.remoteAbroad.main.Steps.next;
import static com.sysato.remoteAbroad.main.Steps.text;
import static com.sysato.remoteAbroad.main.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalciumTest {

    /**
     * The device id that every frame in this class is checked against.
     */
    private static final String CALCIUM = "iotCALC0001";

    @After
    public void signOut() {
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }
    @Test
    public void manualControlShowsStateAndStarts() throws Exception {
        Activity screen = Starter.openDevice("Calcium");
        // frames(...) lists every frame sent so far; contains accepts the opening request at any
        // position.
        assertTrue(StandInCloud.frames(CALCIUM).contains("000000000002010100"));
        assertEquals("50.0", text(screen, R.id.tv_flow));
        assertEquals("100.0rpm", text(screen, R.id.tv_rotation));
        assertEquals("175.0", text(screen, R.id.tv_max));
        assertEquals("100h", text(screen, R.id.tv_tube_time));
        click(screen, R.id.btn_volume_start);
        // Start only asks for confirmation. The start frame is expected after OK is clicked in the
        // dialog.
        assertEquals("Carry out this operation now?", dialogText(R.id.tv_content));
        click(dialog(), R.id.line_ok);
        assertEquals("0000000000020a03" + "0001" + "0000000000000000", last(CALCIUM));
        assertEquals(screen.getString(R.string.stop), text(screen, R.id.btn_volume_start));
    }

    @Test
    public void flowEntryIsBoundByMaxAndSetsRotation() throws Exception {
        Activity screen = Starter.openDevice("Calcium");
        // The count is taken before typing, so an unchanged count later proves the refused entry
        // sent nothing.
        int sent = StandInCloud.frames(CALCIUM).size();
        click(screen, R.id.tv_flow);
        // 200 exceeds the shown maximum of 175.0, so the entry is refused with out_of_range.
        enter("200");
        assertEquals(screen.getString(R.string.out_of_range), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, StandInCloud.frames(CALCIUM).size());
        // 30 is accepted. The rotation follows the shown 50.0 at 100.0rpm scaled: 30 × 100 / 50 =
        // 60.0rpm.
        enter("30");
        assertEquals("0000000000020602" + "0001" + "41f00000", last(CALCIUM));
        assertEquals("60.0rpm", text(screen, R.id.tv_rotation));
    }

    @Test
    public void flowEntryOfOnlyACommaIsRefused() throws Exception {
        Activity screen = Starter.openDevice("Calcium");
        int sent = StandInCloud.frames(CALCIUM).size();
        click(screen, R.id.tv_flow);
        // A lone comma counts as empty input: the toast is input_empty and no frame is sent.
        enter(",");
        assertEquals(screen.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, StandInCloud.frames(CALCIUM).size());
    }

    @Test
    public void errorReplyShowsErrorAndKeepsView() throws Exception {
        Starter.openDevice("Calcium");
        // The status reply is replaced after the first screen opened. A freshly built
        // CalciumActivity reads it on setup, and the test expects a toast and a rotation text not
        // filled in as "rpm".
        StandInCloud.setReply(CALCIUM, "02", "01", "0000000000521401030000003f00000042c800000000000000057e40");
        Activity screen = Robolectric.buildActivity(CalciumActivity.class).setup().get();
        idle();
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertTrue(!text(screen, R.id.tv_rotation).endsWith("rpm"));
    }

    @Test
    public void settingsShowFirmwareAndOpenTubeSetting() throws Exception {
        Activity screen = Starter.openDevice("Calcium");
        click(screen, R.id.iv_right);
        CalciumSetActivity set = next(CalciumSetActivity.class);
        // Opening settings sends this request, and the firmware line shows the label followed by
        // the reported 1.2.3.
        assertEquals("0000000000000004", last(CALCIUM));
        assertEquals(set.getString(R.string.firmware_version) + "1.2.3", text(set, R.id.tv_firmware_version));
        click(set, R.id.rl_set_time);
        TubeSettingActivity tube = next(TubeSettingActivity.class);
        // The tube setting sends the same frame as the alarm detail for this device, then shows
        // life 100h and time 90h.
        assertEquals("000000000002020601" + "00", last(CALCIUM));
        assertEquals("100h", text(tube, R.id.tv_tube_life));
        assertEquals("90h", text(tube, R.id.tv_tube_time));
    }

    @Test
    public void flowCalibrationSendsRatioAndReturnsResult() throws Exception {
        Activity screen = Starter.openDevice("Calcium");
        click(screen, R.id.iv_right);
        CalciumSetActivity set = next(CalciumSetActivity.class);
        click(set, R.id.rl_flow);
        CalciumFlowCalibrationActivity calib = next(CalciumFlowCalibrationActivity.class);
        click(calib, R.id.tv_add_start);
        // The pump adds for the default 10 s before the volume can be entered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        type(calib.findViewById(R.id.et_volume), "10");
        click(calib, R.id.tv_complete);
        // 10 ml in the default 10 s = 60 ml/min at 100 rpm: 0.6 ml per revolution.
        assertEquals("0000000000020507" + "00" + "3f19999a", last(CALCIUM));
        assertTrue(calib.isFinishing());
        // The result carries the rotation used for the ratio, 100 as shown on the main screen.
        assertEquals(100f, shadowOf(calib).getResultIntent().getFloatExtra("rpm", 0), 0.001f);
    }

    @Test
    public void flowCalibrationWithoutARotationSendsNoRatio() throws Exception {
        Starter.openDevice("Calcium");
        // With this reply the rebuilt screen has no rotation. Completing the calibration must send
        // nothing, which the unchanged frame count checks.
        StandInCloud.setReply(CALCIUM, "02", "01", "0000000000521401030000003f00000042c800000000000000057e40");
        Activity screen = Robolectric.buildActivity(CalciumActivity.class).setup().get();
        idle();
        click(screen, R.id.iv_right);
        click(next(CalciumSetActivity.class), R.id.rl_flow);
        CalciumFlowCalibrationActivity calib = next(CalciumFlowCalibrationActivity.class);
        click(calib, R.id.tv_add_start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        type(calib.findViewById(R.id.et_volume), "10");
        int sent = StandInCloud.frames(CALCIUM).size();
        click(calib, R.id.tv_complete);
        assertEquals(sent, StandInCloud.frames(CALCIUM).size());
    }
}
