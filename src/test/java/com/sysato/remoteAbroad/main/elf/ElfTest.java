/*
 * Robolectric tests for the ELF pump screen iotELF00001, opened with Starter.openDevice("ELF").
 * Its settings and calibration are reached through CalciumSetActivity. The tests check frames with
 * frames().contains when other frames may come after, and with last() when the frame must be the
 * latest. Some tests change the status reply, then either rebuild LiquidElfActivity or come back
 * to the screen so that it asks again. Calibration tests advance the main looper 11 s so the
 * default 10 s run has ended before a volume is typed.
 */
package com.sysato.remoteAbroad.main.elf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;


import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.calcium.CalciumSetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import static com.sysato.remoteAbroad.main.Steps.away;
import static com.sysato.remoteAbroad.main.Steps.click;
import static com.sysato.remoteAbroad.main.Steps.dialogText;
import static com.sysato.remoteAbroad.main.Steps.enter;
import static com.sysato.remoteAbroad.main.Steps.idle;
import static com.sysato.remoteAbroad.main.Steps.last;
import static com.sysato.remoteAbroad.main.Steps.next;
import static com.sysato.remoteAbroad.main.Steps.returnTo;
import static com.sysato.remoteAbroad.main.Steps.tap;
import static com.sysato.remoteAbroad.main.Steps.text;
import static com.sysato.remoteAbroad.main.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ElfTest {

    /**
     * The device id that every frame and reply in this class uses.
     */
    private static final String ELF = "iotELF00001";

    @After
    public void signOut() {
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }

    @Test
    public void manualModeShowsPumpAndStarts() throws Exception {
        Activity screen = Starter.openDevice("ELF");
        // Opening the screen sends this status request, and the reply fills in the rotation and
        // flow texts.
        assertTrue(StandInCloud.frames(ELF).contains("000000000005010100"));
        List<String> texts = Starter.texts(screen);
        assertTrue(texts.toString(), texts.contains("100.0rmp") && texts.contains("50.0 ml/min"));
        click(screen, R.id.tv_start);
        // Start sends the run frame, and the button label switches to stop.
        assertEquals("0000000000050402" + "00010100", last(ELF));
        assertEquals(screen.getString(R.string.stop), text(screen, R.id.tv_start));
    }

    @Test
    public void manualSpeedDialogGivesItsRangeAndSendsTheSpeed() throws Exception {
        Activity screen = Starter.openDevice("ELF");
        click(screen, R.id.line_rotation);
        // The dialog states the allowed range before anything is typed. The 120 entered next falls
        // inside it and is sent.
        assertEquals("From 0.1 to 450 rpm.", dialogText(R.id.tv_content));
        enter("120");
        assertTrue(StandInCloud.frames(ELF).contains("0000000000050603" + "0002" + "42f00000"));
    }

    @Test
    public void manualPageHearsTheDeviceAfterTheSettings() throws Exception {
        Activity screen = Starter.openDevice("ELF");
        click(screen, R.id.iv_set);
        away(screen);
        // Settings are closed while the pump screen is away, so that returnTo then brings it back.
        next(CalciumSetActivity.class).finish();
        // Meanwhile the pump was set to 50 rpm; back on the pump screen its state is asked again.
        StandInCloud.setReply(ELF, "05", "01", "00000000005523010000000001003f00000042480000000000ea6041c800000001d4c00000000000000000");
        returnTo(screen);
        List<String> texts = Starter.texts(screen);
        assertTrue(texts.toString(), texts.contains("50.0rmp") && texts.contains("25.0 ml/min"));
    }

    @Test
    public void cyclePageSetsModeAndShowsTimers() throws Exception {
        Activity screen = Starter.openDevice("ELF");
        android.widget.RadioButton cycle = screen.findViewById(R.id.rb_cycle);
        // The radio button is pressed before the tap, since the selection is acted on only during
        // a press.
        cycle.setPressed(true);
        tap(cycle);
        assertTrue(StandInCloud.frames(ELF).contains("0000000000050402" + "00000200"));
        List<String> texts = Starter.texts(screen);
        // Cycle mode shows its timers and volume from the status reply.
        assertTrue(texts.toString(), texts.contains("00:01:00") && texts.contains("25.0ml") && texts.contains("00:02:00"));
    }

    @Test
    public void calibrationUsesRpmAndSendsRatio() throws Exception {
        Activity screen = Starter.openDevice("ELF");
        click(screen, R.id.iv_set);
        CalciumSetActivity set = next(CalciumSetActivity.class);
        click(set, R.id.rl_flow);
        EifCalibrationActivity calib = next(EifCalibrationActivity.class);
        // The calibration screen shows the rotation read on the pump screen.
        assertEquals("100.0", text(calib, R.id.tv_rpm));
        click(calib, R.id.tv_add_start);
        List<String> frames = StandInCloud.frames(ELF);
        assertTrue(frames.toString(), frames.contains("0000000000050402" + "00000100"));
        // Starting the add sends both the run frame and a timed frame carrying the rotation.
        assertTrue(frames.toString(), frames.contains("0000000000050e08" + "0001" + "42c80000" + "00000000" + "00002710"));
        // The pump adds for the default 10 s before the volume can be entered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        type(calib.findViewById(R.id.et_volume), "10");
        click(calib, R.id.tv_complete);
        assertEquals("0000000000050509" + "00" + "3f19999a", last(ELF));
        assertTrue(calib.isFinishing());
        // The same 0.6 as in the calcium calibration: 10 ml in 10 s is 60 ml/min, and 60 / 100 rpm
        // = 0.6.
        assertEquals(0.6f, shadowOf(calib).getResultIntent().getFloatExtra("ratio", 0), 0.001f);
    }

    @Test
    public void calibrationWithoutARotationSendsNoRatio() throws Exception {
        Starter.openDevice("ELF");
        // The pump screen is rebuilt from this reply, so the calibration is started from that
        // state.
        StandInCloud.setReply(ELF, "05", "01", "00000000005523010000000001003f00000000000000000000ea6041c800000001d4c00000000000000000");
        Activity screen = Robolectric.buildActivity(LiquidElfActivity.class).setup().get();
        idle();
        click(screen, R.id.iv_set);
        click(next(CalciumSetActivity.class), R.id.rl_flow);
        EifCalibrationActivity calib = next(EifCalibrationActivity.class);
        click(calib, R.id.tv_add_start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        type(calib.findViewById(R.id.et_volume), "10");
        int sent = StandInCloud.frames(ELF).size();
        click(calib, R.id.tv_complete);
        // Completing must send nothing, which the frame count taken just before checks.
        assertEquals(sent, StandInCloud.frames(ELF).size());
    }
}
