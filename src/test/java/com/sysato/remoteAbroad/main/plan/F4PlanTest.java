/*
 * Tests the channel screens of the multi-channel pumps (F4 PRO, X4 PRO, X5 S) under Robolectric:
 * the channel overview, one channel's plan and group screens, and the per-channel manual tab. Each
 * test opens a device by name with Starter.openDevice. It may first fix a device reply with
 * StandInCloud.setReply or a property with setProp, then act through the Steps helpers. It checks
 * the frames recorded by StandInCloud.frames or last(...), the texts shown and the groupName
 * property. Activities that a tap starts are reached with next(), and device reports reuse
 * X1PlanTest.answerWith and X1PlanTest.report.
 */
package com.sysato.remoteAbroad.main.plan;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.sysato.remoteAbroad.main.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** F4 family: channel overview (F4ProPlanFragment), one channel's plans, manual per channel. */
@RunWith(RobolectricTestRunner.class)
public class F4PlanTest {

    /**
     * The iotId of the F4 PRO device; the X4 PRO and X5 S tests write their own iotIds as
     * literals.
     */
    static final String F4 = "iotF4PRO0001";

    @After
    public void tearDown() {
        signOut();
    }

    @Test
    public void channelListShowsNamesAndSwitchWritesProgramState() throws Exception {
        Activity main = Starter.openDevice("F4 PRO");
        List<String> texts = Starter.texts(main);
        // The message is the whole text list, so a failure shows everything that was on screen.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Ca", "30.0", "Every 1 day  Runs today", "14 days", "Mg")));
        // The channel query for the four-channel F4 PRO has a five-byte body. The X5 S test
        // expects six bytes for five channels, one byte more per channel.
        assertTrue(StandInCloud.frames(F4).contains(Utils.sendData("01", "02", 5) + "0400010203"));
        ListView list = main.findViewById(R.id.lv_f4pro_plan);
        // getChildAt(0) is the first laid-out row, which is the first channel only while the list
        // sits at its top.
        click(list.getChildAt(0), R.id.cb_on);
        assertEquals(Utils.sendData("01", "14", 2, "00", "00"), last(F4));
    }

    @Test
    public void fiveChannelModelAsksForFiveChannels() throws Exception {
        Activity main = Starter.openDevice("X5 S");
        // The request has the same shape as the F4 PRO's but is one byte longer, and the adapter
        // must hold one row per channel, 5.
        assertTrue(StandInCloud.frames("iotX5S00001").contains(Utils.sendData("01", "02", 6) + "050001020304"));
        assertEquals(5, ((ListView) main.findViewById(R.id.lv_f4pro_plan)).getAdapter().getCount());
    }

    @Test
    public void channelTapOpensItsPlans() throws Exception {
        Activity main = Starter.openDevice("X4 PRO");
        ListView list = main.findViewById(R.id.lv_f4pro_plan);
        tapItem(list, 0);
        // next() returns the activity the tap started, here the channel's plan screen.
        Activity plans = next();
        List<String> texts = Starter.texts(plans);
        assertTrue(texts.toString(), texts.contains("Ca") && texts.contains("30.0ml") && texts.contains("Morning"));
        // Opening a channel's plans sends a status query with a one-byte body.
        assertTrue(StandInCloud.frames("iotX4PRO0001").contains(Utils.sendData("01", "01", 1, "00")));
    }

    @Test
    public void addGroupTappedBeforeTheDeviceAnswersKeepsTheScreen() throws Exception {
        Activity main = Starter.openDevice("X4 PRO");
        // This is set before the tap, so the plan screen's status query gets this frame instead of
        // the usual status.
        StandInCloud.setReply("iotX4PRO0001", "01", "01", frame("51", "7f", "00"));
        tapItem((ListView) main.findViewById(R.id.lv_f4pro_plan), 0);
        Activity plans = next();
        click(plans, R.id.iv_right);
        // The add tap must leave the plan screen open even though no status has been taken in.
        assertFalse(plans.isFinishing());
    }

    @Test
    public void manualTabStartsOneChannel() throws Exception {
        Activity main = Starter.openDevice("F4 PRO");
        click(main, R.id.line_tab_manual);
        ListView list = main.findViewById(R.id.lv_f4pro_manual);
        assertTrue(Starter.texts(main).contains("Mg"));
        // Row 1 is the second channel. Its start frame differs from the first row's frame in the
        // pump-running test only in the fourth sendData argument (01 instead of 00), and it
        // carries 40a00000.
        click(list.getChildAt(1), R.id.btn_volume_start);
        assertEquals(Utils.sendData("01", "03", 10, "01", "01") + "40a00000" + "00000000", last(F4));
    }

    @Test
    public void pumpRunningAtOpenShowsItsVolumeWhenDoneAndStartsAgain() throws Exception {
        Activity main = Starter.openDevice("F4 PRO");
        // This is the same per-channel query the overview sends. setReply keys on its 01/04
        // command, and answerWith rewrites the answer from body byte 4, hex index 24.
        String query = Utils.sendData("01", "04", 5) + "0400010203";
        // Pump 1 runs with 1 ml to go, which its rate doses in one second.
        StandInCloud.setReply(F4, "01", "04", X1PlanTest.answerWith(F4, query, 4, "01" + "40a00000" + "3f800000"));
        // The reply is already in place when the tab opens, so the tab's first query sees the pump
        // running.
        click(main, R.id.line_tab_manual);
        ListView list = main.findViewById(R.id.lv_f4pro_manual);
        // The row shows the remaining 1 ml from the reply, not a stored dose.
        assertEquals("1.0ml", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.manual_value_txt)).getText().toString());
        click(list.getChildAt(0), R.id.btn_volume_start);
        // The restart frame carries 3f800000, the same remaining volume taken from the reply.
        assertEquals(Utils.sendData("01", "03", 10, "00", "01") + "3f800000" + "00000000", last(F4));
    }

    @Test
    public void groupAddedOnAChannelAppendsThatChannelsEntry() throws Exception {
        Activity main = Starter.openDevice("F4 PRO");
        // Channel 1 already holds a Day group, so adding a group on channel 0 must leave that
        // entry as it is.
        setProp(F4, "groupName", "1~<0~#Day");
        ListView list = main.findViewById(R.id.lv_f4pro_plan);
        tapItem(list, 0);
        Activity plans = next();
        click(plans, R.id.iv_right);
        Activity add = next();
        click(add, R.id.rl_name);
        enter("Noon");
        click(add, R.id.tv_right);
        // The window bytes match the X1 add-group test, since neither test touches the time
        // picker.
        assertEquals(Utils.sendData("01", "0b", 6, "00", "02") + "0000173b", last(F4));
        // The name string has one entry per pump, joined by ">~". "1~<0~#Day" stays first, and
        // channel 0's new entry "0~<2~#Noon", with group index 2, is appended after it.
        assertEquals("1~<0~#Day>~0~<2~#Noon", prop(F4, "groupName"));
    }

    @Test
    public void channelWithADayCycleOfZeroOpensItsPlans() throws Exception {
        Activity main = Starter.openDevice("F4 PRO");
        // A full status body in hex. Only the byte at characters 74 and 75 is varied below.
        String status = "0000000000513b010000000100000000000000000041f0000043fa000043d200000000000001001801010208000b3b0241a00000001200143b014120000001449a5000";
        // Sets that one byte to 00 and keeps the rest unchanged. The plan screen must still list
        // the 08:00~11:59 group.
        StandInCloud.setReply(F4, "01", "01", status.substring(0, 74) + "00" + status.substring(76));
        tapItem((ListView) main.findViewById(R.id.lv_f4pro_plan), 0);
        Activity plans = next();
        assertTrue(Starter.texts(plans).toString(), Starter.texts(plans).contains("08:00~11:59"));
    }

    @Test
    public void groupEditKeepsItsPeriodWhenThePickerIsClosedUntouched() throws Exception {
        Activity main = Starter.openDevice("F4 PRO");
        tapItem((ListView) main.findViewById(R.id.lv_f4pro_plan), 0);
        Activity plans = next();
        // The first RecyclerView child is the first group row, and tapRow opens its edit screen.
        tapRow(((android.view.ViewGroup) plans.findViewById(R.id.recyclerView)).getChildAt(0));
        Activity edit = next();
        click(edit, R.id.rl_time);
        // Submitting the picker without moving it must leave the period as it was.
        click(dialog(), R.id.btnSubmit);
        click(edit, R.id.tv_right);
        // 08000b3b is the 08:00~11:59 window, which the X1 edit screen also shows and sends,
        // resent unchanged.
        assertEquals(Utils.sendData("01", "0c", 6, "00", "00") + "08000b3b", last(F4));
    }

    /** The screen is opened and left before the device's properties arrive. */
    @Test
    public void screenLeftBeforeTheChannelNamesArriveKeepsTheAppRunning() throws Exception {
        Activity main = Starter.openDevice("F4 PRO");
        // A second instance of the same activity is built from the same Intent and run from create
        // to destroy at once. idle() then runs whatever work is still queued. The test passes when
        // nothing throws.
        Robolectric.buildActivity(main.getClass(), main.getIntent()).create().start().postCreate(null).resume().pause().stop().destroy();
        idle();
    }

    @Test
    public void manualTabHearsTheDeviceAgainAfterAnotherScreen() throws Exception {
        Activity main = Starter.openDevice("F4 PRO");
        click(main, R.id.line_tab_manual);
        // back(main) happens before the report, so the tab has to handle it after that.
        back(main);
        // Rewrites the answer from body byte 4 with a status byte and two floats, the same shape
        // the pump-running test uses.
        X1PlanTest.report(F4, X1PlanTest.answerWith(F4, Utils.sendData("01", "04", 5) + "0400010203", 4, "01" + "40a00000" + "40e00000"));
        // The Stop label shows that the tab took in the report.
        assertTrue(Starter.texts(main).toString(), Starter.texts(main).contains(main.getString(R.string.stop)));
    }
}
