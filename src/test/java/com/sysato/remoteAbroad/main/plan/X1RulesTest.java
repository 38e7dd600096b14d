/*
 * Tests the rules the X1 plan tab applies to device data: cycle texts, the groupName property,
 * clock and region checks, and error codes. Most tests build a status body from HEAD plus cycle
 * and group bytes. reopen or reopen0 then has the device answer the next status query with it and
 * switches tabs, so the plan tab reads it again. Other tests set a property or another reply first
 * and then check the dialog, toast, frame or property that follows.
 */
package com.sysato.remoteAbroad.main.plan;

import android.app.Activity;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static com.sysato.remoteAbroad.main.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rules the X1 plan screen rests on: cycle texts, name strings, clock and region checks, errors. */
@RunWith(RobolectricTestRunner.class)
public class X1RulesTest {

    static final String X1 = "iotX1PRO0001";
    /**
     * The leading status body shared by the bodies here and in X1PlanTest; ALL_DAY's body starts
     * with the same characters. Each test appends its own cycle and group bytes.
     */
    static final String HEAD = "0000000100000000000000000041f0000043fa000043d2000000000000";

    @After
    public void tearDown() {
        signOut();
    }

    /** Opens the pump, lets the device answer the next status query with this body, shows the plan tab again. */
    private Activity reopen(String statusBody) throws Exception {
        // Opens a new screen; reopen0 runs the same steps on one that is already open.
        Activity main = Starter.openDevice("X1 PRO");
        // Set after opening, so only the query after the tab switch sees this body.
        StandInCloud.setReply(X1, "01", "01", frame("51", "01", statusBody));
        click(main, R.id.line_tab_manual);
        click(main, R.id.line_tab_plan);
        return main;
    }

    /**
     * As a member method, this takes precedence over the statically imported Steps.text, which has
     * the same parameters.
     */
    private String text(Activity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void weeklyCycleListsTheMaskedDays() throws Exception {
        // The body has no groups, so the no-plan text must show.
        Activity main = reopen(HEAD + "fe15180101" + "00");
        assertEquals("Cycle:  Weekly", text(main, R.id.tv_cycle_time));
        assertEquals("Monday、Wednesday、Friday", text(main, R.id.tv_week));
        assertTrue(main.findViewById(R.id.tv_no_plan).isShown());
    }

    @Test
    public void everyThreeDaysCountsFromTheStartDate() throws Exception {
        Calendar start = Calendar.getInstance();
        // The start date is yesterday.
        start.add(Calendar.DAY_OF_MONTH, -1);
        // Three hex bytes: year minus 2000, month plus 1 (Calendar months start at 0), and day.
        // For example, the 12th gives "0c".
        String date = String.format(Locale.ROOT, "%02x%02x%02x", start.get(Calendar.YEAR) - 2000,
                start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH));
        Activity main = reopen(HEAD + "0300" + date + "00");
        assertEquals("Cycle:  every 3 days", text(main, R.id.tv_cycle_time));
        // Started one day ago in a three-day cycle, the next run is 2 days away.
        assertEquals("Runs after 2 days", text(main, R.id.tv_week));
    }

    @Test
    public void groupNamesWithoutNameOrPumpAreHandled() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        // The "(null)" pump's Ghost must not show, pump 0's unnamed group 0 shows as "Group", and
        // Evening shows as named.
        setProp(X1, "groupName", "(null)~<0~#Ghost>~0~<0~*1~#Evening");
        click(main, R.id.line_tab_manual);
        click(main, R.id.line_tab_plan);
        List<String> texts = Starter.texts(main);
        assertTrue(texts.toString(), texts.contains("Group") && texts.contains("Evening") && !texts.contains("Ghost"));
    }

    @Test
    public void deviceClockOffMoreThanTenSecondsOffersSync() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        // The 00/02 reply carries the device's clock, which the plan tab compares with the phone's
        // clock.
        StandInCloud.setReply(X1, "00", "02", "00000000005008020000180305090700");
        click(main, R.id.line_tab_manual);
        click(main, R.id.line_tab_plan);
        assertEquals(main.getString(R.string.time_inconsistent), ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString());
        click(dialog(), R.id.line_ok);
        // Accepting sends a 00/01 frame with a six-byte body.
        assertTrue(last(X1).startsWith(Utils.sendData("00", "01", 6)));
    }

    @Test
    public void regionIsSetWhenMissingAndAForeignOneClosesTheScreen() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        // An empty region must be filled in with 840.
        setProp(X1, "ProvinceCode", "");
        click(main, R.id.line_tab_manual);
        click(main, R.id.line_tab_plan);
        assertEquals("840", prop(X1, "ProvinceCode"));
        // With 156, a dialog shows, and OK finishes the screen.
        setProp(X1, "ProvinceCode", "156");
        click(main, R.id.line_tab_manual);
        click(main, R.id.line_tab_plan);
        assertEquals(main.getString(R.string.province_code), ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString());
        click(dialog(), R.id.line_ok);
        assertTrue(main.isFinishing());
    }

    @Test
    public void failedStatusReplyShowsTheErrorCode() throws Exception {
        // The first two HEAD characters are replaced by "01", so the toast must show error code 1.
        Activity main = reopen("0100" + HEAD.substring(4) + "0100180101" + "00");
        assertEquals(main.getString(R.string.error_code, 1), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingAGroupOfASecondPumpKeepsTheOtherName() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        // Names are given for pump 1 only.
        setProp(X1, "groupName", "1~<0~#Morning~*1~#Evening");
        // The third byte of HEAD is set to 01, followed by two groups.
        Activity shown = reopen0(main, "000001" + HEAD.substring(6) + "0100180101" + "02"
                + "08000b3b0241a0000000" + "1200143b014120000001");
        com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout row = (com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout)
                ((androidx.recyclerview.widget.RecyclerView) shown.findViewById(R.id.recyclerView)).getChildAt(1);
        row.smoothOpenRightMenu(0);
        idle();
        row.computeScroll();
        tap((android.view.View) withText(row, "Delete").getParent());
        // Deleting row 1 drops Evening from pump 1's entry and keeps Morning.
        assertEquals("1~<0~#Morning", prop(X1, "groupName"));
        // The delete frame sends 01 and 01, where X1PlanTest's swipe test sends 00 and 01.
        assertTrue(StandInCloud.frames(X1).contains(Utils.sendData("01", "0d", 2, "01", "01")));
    }

    /**
     * Reuses the open screen instead of opening a new one.
     */
    private Activity reopen0(Activity main, String statusBody) {
        StandInCloud.setReply(X1, "01", "01", frame("51", "01", statusBody));
        click(main, R.id.line_tab_manual);
        click(main, R.id.line_tab_plan);
        return main;
    }
}
