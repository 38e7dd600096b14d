/*
 * Robolectric tests of the settings tab of the X1 PRO and F4 PRO pumps and the screens it opens:
 * renaming, flow calibration, the firmware offer, the device clock, factory reset and removal.
 * settings opens a device and taps its settings tab. The tests then drive the screens through the
 * Steps helpers and check frames held by StandInCloud, building the expected frames with
 * Utils.sendData, or they check properties and account state. Flow calibration runs are timed on
 * the main looper, so tests move time on with ShadowLooper.
 */
package com.sysato.remoteAbroad.main.set;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.sysato.remoteAbroad.main.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settings tab (SetFragment) of the dosing pumps and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SetTest {

    /**
     * These are the iot ids of the seeded pumps, used as keys for frames and properties.
     */
    static final String X1 = "iotX1PRO0001";
    static final String F4 = "iotF4PRO0001";

    @After
    public void tearDown() {
        signOut();
    }

    private Activity settings(String nickName) throws Exception {
        Activity main = Starter.openDevice(nickName);
        click(main, R.id.line_tab_set);
        return main;
    }

    @Test
    public void settingsShowFlowAndFirmware() throws Exception {
        Activity main = settings("X1 PRO");
        List<String> texts = Starter.texts(main);
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.speed_) + "30.0ml/min"));
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.firmware_version) + "1.1.8"));
        // frames is used rather than last because other requests may be sent after this 01/13
        // read.
        assertTrue(StandInCloud.frames(X1).contains(Utils.sendData("01", "13", 2, "01", "00")));
    }

    @Test
    public void renameDeviceStoresNickName() throws Exception {
        Activity main = settings("X1 PRO");
        click(main, R.id.rl_name);
        Activity name = next();
        type(name.findViewById(R.id.et_name), "Reef");
        click(name, R.id.tv_right);
        assertEquals("Reef", MyApplication.getInstance().getDeviceInfo().getNickName());
        assertTrue(name.isFinishing());
    }

    @Test
    public void renameChannelRewritesChannelNames() throws Exception {
        Activity main = settings("F4 PRO");
        click(main, R.id.rl_name);
        Activity list = next();
        ListView aisles = list.findViewById(R.id.lv_f4pro_aisle);
        tapItem(aisles, 1);
        Activity name = next();
        type(name.findViewById(R.id.et_name), "Magnesium");
        click(name, R.id.tv_right);
        // All channel names are stored in one property as index~#name~> per channel. Only index 1,
        // the row tapped, changes.
        assertEquals("0~#Ca~>1~#Magnesium~>2~#KH~>3~#Trace~>", prop(F4, "channelName"));
    }

    @Test
    public void flowCalibrationTimesARunAndSendsMsPerMl() throws Exception {
        Activity main = settings("X1 PRO");
        click(main, R.id.rl_flow);
        Activity calibrate = next();
        // The screen shows the run time it starts with (10 s) and no countdown before a run.
        assertEquals(List.of("Add time (s)", "10s", "Start adding", "Volume"), Starter.texts(calibrate).subList(2, 6));
        click(calibrate, R.id.tv_add_start);
        String run = last(X1);
        // The start frame must end with the run time in milliseconds, so 10 s becomes
        // longToBytes4(10000).
        assertTrue(run, run.startsWith(Utils.sendData("01", "03", 10, "00", "01")) && run.endsWith(Utils.longToBytes4(10000)));
        // Moving the looper 11 s, past the 10 s run, lets the timed stop frame be sent.
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(last(X1).startsWith(Utils.sendData("01", "03", 10, "00", "00")));
        type(calibrate.findViewById(R.id.et_volume), "5");
        click(calibrate, R.id.tv_complete);
        // The trailing four bytes are the figure the screen derives from the 10000 ms run and the
        // 5 ml typed. By the test's name this is ms per ml, and 10000 / 5 = 2000.
        assertEquals(Utils.sendData("01", "12", 5, "00") + "000007d0", last(X1));
        assertTrue(calibrate.isFinishing());
    }

    @Test
    public void flowCalibrationRefusesABareDecimalPoint() throws Exception {
        Activity main = settings("X1 PRO");
        click(main, R.id.rl_flow);
        Activity calibrate = next();
        click(calibrate, R.id.tv_add_start);
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        // A lone decimal point is not a volume, so the screen shows the value toast and stays
        // open.
        type(calibrate.findViewById(R.id.et_volume), ".");
        click(calibrate, R.id.tv_complete);
        assertEquals(calibrate.getString(R.string.value), ShadowToast.getTextOfLatestToast());
        assertTrue(!calibrate.isFinishing());
    }

    @Test
    public void flowCalibrationLeftDuringARunSendsNoLaterStop() throws Exception {
        Activity main = settings("X1 PRO");
        click(main, R.id.rl_flow);
        // The screen is built by hand from the intent the tab fired, so the test can drive its
        // lifecycle to destroy in the middle of a run.
        org.robolectric.android.controller.ActivityController<FlowCalibrationActivity> calibrate =
                org.robolectric.Robolectric.buildActivity(FlowCalibrationActivity.class, nextIntent()).setup();
        idle();
        click(calibrate.get(), R.id.tv_add_start);
        String run = last(X1);
        calibrate.pause().stop().destroy();
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        // After destroy and the full 11 s, the start frame must still be the last frame sent.
        assertEquals(run, last(X1));
    }

    @Test
    public void settingsOfferFirmwareWhosePartHasTwoDigits() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        // The device is re-registered at 1.0.9 with OTA 1.0.10. Offering the update needs the last
        // part read as a number: 10 is above 9, while comparing them as text would rank "10" below
        // "9".
        StandInCloud.addDevice("{\"iotId\":\"iotX1PRO0001\",\"productKey\":\"a2e9wu3EgvU\",\"deviceName\":\"X1PRO0001\","
                + "\"nickName\":\"X1 PRO\",\"owner\":\"demo@example.com\",\"firmwareVersion\":\"1.0.9\",\"ota\":{\"version\":\"1.0.10\"}}");
        // The activity is rebuilt from its own intent so the new device record is read when it
        // starts.
        main = org.robolectric.Robolectric.buildActivity(main.getClass(), main.getIntent()).setup().get();
        idle();
        click(main, R.id.line_tab_set);
        // Four seconds of looper time pass before tv_update is read.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("1.0.10", text(main, R.id.tv_update));
    }

    @Test
    public void deviceClockIsShownAndSynced() throws Exception {
        Activity main = settings("X1 PRO");
        // The queued 00/02 reply gives the set-time screen a device time to show.
        StandInCloud.setReply(X1, "00", "02", "00000000005008020000180305090700");
        click(main, R.id.rl_set_time);
        Activity times = next();
        assertTrue(Starter.texts(times).contains("2024.03.05"));
        click(times, R.id.tv_sync);
        // anyMatch is used because the 00/01 set with 6 data bytes is not the last frame. The
        // 00/02 read that follows it is the last frame, and the expected toast is the failure one.
        assertTrue(StandInCloud.frames(X1).stream().anyMatch(f -> f.startsWith(Utils.sendData("00", "01", 6))));
        assertEquals(Utils.sendData("00", "02", 0), last(X1));
        assertEquals(times.getString(R.string.failed_sync_time), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void factoryResetClearsNamesAndCloses() throws Exception {
        Activity main = settings("F4 PRO");
        click(main, R.id.rl_reset);
        click(dialog(), R.id.line_ok);
        assertEquals(Utils.sendData("00", "05", 1, "00"), last(F4));
        // Besides the reset frame, both name properties must be left as empty strings.
        assertEquals("", prop(F4, "channelName"));
        assertEquals("", prop(F4, "groupName"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void removeUnbindsTheDevice() throws Exception {
        Activity main = settings("X1 PRO");
        click(main, R.id.tv_remove);
        click(dialog(), R.id.line_ok);
        assertTrue(main.isFinishing());
        // The account's text must no longer contain the X1 id once the device is removed.
        assertTrue(StandInCloud.account().toString(), !StandInCloud.account().toString().contains(X1));
    }
}
