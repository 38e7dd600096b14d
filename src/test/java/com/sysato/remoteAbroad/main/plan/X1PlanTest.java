/*
 * Tests the X1 PRO's plan tab and the screens it opens: tab switching, status, container volume,
 * groups, single plans, quick add and the cumulative total. A test opens the device with
 * Starter.openDevice, or with openAllDay so that the status query after a tab switch is answered
 * by ALL_DAY. It then acts through the Steps helpers and checks the frames StandInCloud recorded,
 * the groupName property, toasts and the texts on screen. A reply is fixed with
 * StandInCloud.setReply before the action that sends its query. The static report and answerWith
 * helpers are shared with ManualTest and F4PlanTest for frames the device sends on its own.
 */
package com.sysato.remoteAbroad.main.plan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.manual.ManualFragment;
import com.sysato.remoteAbroad.main.ui.WeeklyPlanActivity;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.sysato.remoteAbroad.main.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** X1 family plan tab (PlanFragment) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class X1PlanTest {

    /**
     * The same iotId as in ManualTest and X1RulesTest.
     */
    static final String X1 = "iotX1PRO0001";
    /** Status of pump 0 with one all-day group (index 0, 1 plan, 5 ml), no cumulative bytes. */
    static final String ALL_DAY = frame("51", "01", "0000000100000000000000000041f0000043fa000043d2000000000000010018010101"
            + "0000173b0140a0000000");

    /**
     * Signs out after each test, whether it passed or not.
     */
    @After
    public void tearDown() {
        signOut();
    }

    /**
     * RecyclerView.getChildAt counts laid-out children, not adapter positions, so position names a
     * group only while the list is unscrolled. Every caller passes 0 or 1.
     */
    private View row(Activity main, int position) {
        return ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    @Test
    public void tabsSwapTheFragmentAndMarkTheSelectedTab() throws Exception {
        FragmentActivity main = (FragmentActivity) Starter.openDevice("X1 PRO");
        // The plan tab is the one shown on open.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof PlanFragment);
        // The status tab must not be shown for the X1 PRO.
        assertFalse(main.findViewById(R.id.line_tab_status).isShown());
        click(main, R.id.line_tab_manual);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof ManualFragment);
        // Selection moves with the tab: manual is marked and plan is not.
        assertTrue(main.findViewById(R.id.tv_tab_manual_title).isSelected());
        assertFalse(main.findViewById(R.id.tv_tab_plan_title).isSelected());
    }

    @Test
    public void openingShowsStatusGroupsAndCumulative() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        // Lets the queued replies arrive before the texts are read.
        idle();
        List<String> texts = Starter.texts(main);
        // Each expected value comes from the device's status, group name and cumulative replies.
        // The message names the one that is missing.
        for (String s : new String[]{"30.0ml", "500.0", "420.0ml", "14", "Morning", "08:00~11:59", "Evening", "1234.5ml"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        // Opening sends one status query with a one-byte body.
        assertTrue(StandInCloud.frames(X1).contains(Utils.sendData("01", "01", 1, "00")));
    }

    @Test
    public void containerVolumeIsWrittenThenStatusReread() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        click(main, R.id.wave);
        // The reply is set before the volume is entered, because the write is followed by a status
        // re-read that must get ALL_DAY.
        StandInCloud.setReply(X1, "01", "01", ALL_DAY);
        enter("350");
        List<String> frames = StandInCloud.frames(X1);
        // Finds the container write among all frames sent; the frame right after it must be the
        // status query. This pins the order: write first, then re-read.
        int at = frames.indexOf("00000000000105050043af0000");
        assertEquals(Utils.sendData("01", "01", 1, "00"), frames.get(at + 1));
        // "5.0 ml" comes only from ALL_DAY, so the re-read answer must have reached the screen.
        assertTrue(Starter.texts(main).contains("5.0 ml"));
    }

    @Test
    public void addGroupAfterAStatusWithFewerGroupsTakesTheFreedSlot() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        click(main, R.id.wave);
        StandInCloud.setReply(X1, "01", "01", ALL_DAY);
        enter("350");
        click(main, R.id.iv_right);
        // ALL_DAY holds only group 0, so the next free index is 1, even though the status at open
        // had two groups.
        assertEquals(1, nextIntent().getIntExtra("groupIndex", -1));
    }

    @Test
    public void statusWithADayCycleOfZeroStillShowsTheGroups() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        click(main, R.id.wave);
        // ALL_DAY has 16 hex characters ahead of its body, the same width answerWith skips. This
        // keeps only the body, which frame wraps again below.
        String body = ALL_DAY.substring(16);
        // Characters 58 and 59 of the body are set to 00. The group must still be listed, shown as
        // 00:00~23:59.
        StandInCloud.setReply(X1, "01", "01", frame("51", "01", body.substring(0, 58) + "00" + body.substring(60)));
        enter("350");
        assertTrue(Starter.texts(main).toString(), Starter.texts(main).contains("00:00~23:59"));
    }

    @Test
    public void cycleChoiceOpensWeeklyPlanWithPumpAndMode() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        click(main, R.id.rl_cycle);
        ListView list = dialog().findViewById(R.id.lv_day);
        // Item 1 of the cycle list must open WeeklyPlanActivity with mode 1 for pump index 0.
        tapItem(list, 1);
        Intent intent = nextIntent();
        assertEquals(WeeklyPlanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("mode", -1));
        assertEquals(0, intent.getIntExtra("index", -1));
    }

    @Test
    public void addGroupSendsWindowThenStoresItsName() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        // iv_right on the plan tab opens the add-group screen.
        click(main, R.id.iv_right);
        Activity add = next();
        click(add, R.id.rl_name);
        enter("Noon");
        click(add, R.id.tv_right);
        // The window frame goes out first, and the name is stored in the groupName property
        // afterwards.
        assertEquals(Utils.sendData("01", "0b", 6, "00", "02") + "0000173b", last(X1));
        // The new "2~#Noon" goes first in pump 0's entry, ahead of Morning and Evening.
        assertEquals("0~<2~#Noon~*0~#Morning~*1~#Evening", prop(X1, "groupName"));
        // The add screen closes once both steps are done.
        assertTrue(add.isFinishing());
    }

    @Test
    public void editGroupRenamesItInPlace() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        tapRow(row(main, 0));
        Activity edit = next();
        // The edit screen starts from the group's current window.
        assertTrue(Starter.texts(edit).contains("08:00~11:59"));
        click(edit, R.id.rl_name);
        enter("Dawn");
        click(edit, R.id.tv_right);
        // The window bytes are resent unchanged, since only the name changed.
        assertEquals(Utils.sendData("01", "0c", 6, "00", "00") + "08000b3b", last(X1));
        // Index 0 now carries Dawn in place of Morning, and Evening keeps its place after it.
        assertEquals("0~<0~#Dawn~*1~#Evening", prop(X1, "groupName"));
    }

    @Test
    public void swipeDeleteDropsGroupAndItsName() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        ((com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout) row(main, 1)).smoothOpenRightMenu(0);
        idle();
        row(main, 1).computeScroll();
        // The tap goes to the parent of the "Delete" text, which is the menu item that takes the
        // click.
        tap((View) withText(row(main, 1), "Delete").getParent());
        assertTrue(StandInCloud.frames(X1).contains(Utils.sendData("01", "0d", 2, "00", "01")));
        // Row 1 is Evening, so only Morning's name is left.
        assertEquals("0~<0~#Morning", prop(X1, "groupName"));
    }

    @Test
    public void expandedGroupListsItsPlans() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        click(row(main, 0), R.id.iv_expand);
        // Expanding row 0 asks for group 0's plans.
        assertTrue(StandInCloud.frames(X1).contains(Utils.sendData("01", "0a", 2, "00", "00")));
        List<String> texts = Starter.texts(main);
        assertTrue(texts.toString(), texts.contains("08:00") && texts.contains("10:00") && texts.contains("10.0ml"));
        // The Evening group lists its own plan.
        click(row(main, 1), R.id.iv_expand);
        // Expanding row 1 then asks for group 1, and its list must replace the 08:00 plan shown
        // before.
        assertEquals(Utils.sendData("01", "0a", 2, "00", "01"), last(X1));
        texts = Starter.texts(main);
        assertTrue(texts.toString(), texts.contains("18:30") && !texts.contains("08:00"));
    }

    /** The all-day group's add-plan screen, opened from its expanded row, with 5 ml entered. */
    private Activity fiveMlPlan() throws Exception {
        // openAllDay makes row 0 the all-day group.
        Activity main = openAllDay();
        click(row(main, 0), R.id.iv_expand);
        // line_a_plan on the expanded row opens the add-one-plan screen.
        click(row(main, 0), R.id.line_a_plan);
        Activity add = next();
        // rl_add opens the volume input that enter fills.
        click(add, R.id.rl_add);
        enter("5");
        return add;
    }

    @Test
    public void addOnePlanSendsTimeAndVolumeThenCloses() throws Exception {
        Activity add = fiveMlPlan();
        click(add, R.id.tv_right);
        String sent = last(X1);
        // Only the head and the trailing 40a00000 (the 5 ml) are checked; the bytes between them
        // are left open.
        assertTrue(sent, sent.startsWith(Utils.sendData("01", "0f", 8, "00", "00")) && sent.endsWith("40a00000"));
        assertEquals("Added successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void failedPlanReplyShowsErrorAndKeepsScreen() throws Exception {
        Activity add = fiveMlPlan();
        // The reply's first body byte, 03, is the code the toast shows. X1RulesTest shows the same
        // rule with code 1.
        StandInCloud.setReply(X1, "01", "0f", frame("51", "0f", "0300"));
        click(add, R.id.tv_right);
        // On failure the add screen stays open.
        assertFalse(add.isFinishing());
        assertEquals(add.getString(R.string.error_code, 3), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editAndDeleteOnePlan() throws Exception {
        Activity main = openAllDay();
        click(row(main, 0), R.id.iv_expand);
        ListView plans = row(main, 0).findViewById(R.id.lv_item_plan);
        tapItem(plans, 1);
        Activity edit = next();
        // Saving without changes still sends the plan edit frame.
        click(edit, R.id.tv_right);
        assertTrue(last(X1).startsWith(Utils.sendData("01", "10", 9, "00", "00") + "01"));
        // The edit screen is finished by hand and back(main) returns to the plan tab. The plan
        // list is then looked up again rather than reused.
        edit.finish();
        back(main);
        plans = row(main, 0).findViewById(R.id.lv_item_plan);
        // Calls the long-click listener directly on the first child, as a long press would.
        plans.getOnItemLongClickListener().onItemLongClick(plans, reachable(plans.getChildAt(0)), 0, 0);
        // Confirms the delete with the AlertDialog's positive button.
        tap(((androidx.appcompat.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The delete frame must be among those sent, with a trailing 00 after the group and plan
        // arguments.
        assertTrue(StandInCloud.frames(X1).contains(Utils.sendData("01", "11", 3, "00", "00") + "00"));
        assertEquals("Removed successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickAddSpreadsTotalOverTheWindow() throws Exception {
        Activity main = openAllDay();
        click(row(main, 0), R.id.iv_expand);
        click(row(main, 0), R.id.line_quick);
        Activity quick = next();
        // The rows name what they set: the number of plans and the total that they share.
        assertEquals(List.of("Times", "1", "Total volume", "10.0"), Starter.texts(quick).subList(3, 7));
        // The preview counts the one plan that it lists.
        click(quick, R.id.iv_right);
        // iv_right shows the preview.
        assertTrue(Starter.texts(quick).toString(), Starter.texts(quick).contains("1 plan in total"));
        click(quick, R.id.rl_add);
        enter("12");
        click(quick, R.id.tv_right);
        // The frame carries the entered total 12 as the float 41400000, then the bytes 01 and 05.
        assertEquals(Utils.sendData("01", "0e", 8, "00", "00") + "41400000" + "01" + "05", last(X1));
        assertTrue(quick.isFinishing());
    }

    @Test
    public void cumulativeShowsAmountAndResets() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        click(main, R.id.line_cumulative);
        Activity cumulative = next();
        // The amount comes from the device's cumulative reply.
        assertTrue(Starter.texts(cumulative).contains("1234.5ml"));
        // Opening the screen sends the 01/16 query.
        assertTrue(StandInCloud.frames(X1).contains(Utils.sendData("01", "16", 1, "00")));
        click(cumulative, R.id.tv_reset);
        assertEquals("The amount added so far will be cleared.", dialogText(R.id.tv_content));
        click(dialog(), R.id.line_ok);
        // Confirming the reset sends 01/17.
        assertEquals(Utils.sendData("01", "17", 1, "00"), last(X1));
        // After the reset the screen shows 0ml.
        assertTrue(Starter.texts(cumulative).contains("0ml"));
    }

    @Test
    public void cumulativeResetReplyClosesTheProgressDialog() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        click(main, R.id.line_cumulative);
        Activity cumulative = next();
        click(cumulative, R.id.tv_reset);
        click(dialog(), R.id.line_ok);
        // The reset reply must dismiss the progress dialog.
        assertFalse(dialog().isShowing());
    }

    @Test
    public void editingOnlyTheVolumeOfAPlanIsSentWhateverThePhonesClock() throws Exception {
        // The hour two hours after the phone's clock, as two hex digits, wrapping at midnight. At
        // 14:xx it is 16, written "10"; at 23:xx it is 1, written "01".
        String hour = String.format(java.util.Locale.ROOT, "%02x", (java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) + 2) % 24);
        Activity main = Starter.openDevice("X1 PRO");
        // A status with one group whose window runs from hour:00 to hour:3b, and one plan.
        StandInCloud.setReply(X1, "01", "01", frame("51", "01", X1RulesTest.HEAD + "0100180101" + "01" + hour + "00" + hour + "3b" + "01" + "40a00000" + "00"));
        // The plan reply puts the single plan at hour:00, inside that window.
        StandInCloud.setReply(X1, "01", "0a", frame("51", "0a", "00000000" + "01" + "00" + hour + "00" + "40a00000"));
        click(main, R.id.line_tab_manual);
        // Switching tabs makes the plan tab query again, with the replies set above.
        click(main, R.id.line_tab_plan);
        click(row(main, 0), R.id.iv_expand);
        tapItem(row(main, 0).findViewById(R.id.lv_item_plan), 0);
        Activity edit = next();
        click(edit, R.id.rl_add);
        enter("7");
        click(edit, R.id.tv_right);
        // Only the volume changes, to 7 as 40e00000; the hour goes out as it was received.
        assertEquals(Utils.sendData("01", "10", 9, "00", "00") + "00" + hour + "00" + "40e00000", last(X1));
    }

    @Test
    public void aPlanOutsideItsGroupsTimeIsRefusedWithTheReason() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        // The Morning group runs 08:00~11:59; its one plan is at 13:00.
        StandInCloud.setReply(X1, "01", "0a", frame("51", "0a", "00000000" + "01" + "00" + "0d" + "00" + "40a00000"));
        click(row(main, 0), R.id.iv_expand);
        tapItem(row(main, 0).findViewById(R.id.lv_item_plan), 0);
        Activity edit = next();
        click(edit, R.id.tv_right);
        assertEquals("The plan can't be saved", dialogText(R.id.tv_title));
        assertEquals("The start time must lie within the group's time.", dialogText(R.id.tv_content));
        // No plan edit frame may have been sent.
        assertFalse(last(X1).startsWith(Utils.sendData("01", "10", 9)));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void plansOfAGroupCountOnceWhateverThePumpsNamed() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        // Two pumps each name a group with index 0.
        setProp(X1, "groupName", "0~<0~#Day>~1~<0~#Night");
        StandInCloud.setReply(X1, "01", "01", frame("51", "01", X1RulesTest.HEAD + "0100180101" + "01" + "0000173b" + "0d" + "40a00000" + "00"));
        click(main, R.id.line_tab_manual);
        click(main, R.id.line_tab_plan);
        click(row(main, 0), R.id.iv_expand);
        click(row(main, 0), R.id.line_a_plan);
        // The group has one plan, so the add-one-plan screen must open; the second pump's entry
        // must not count that plan again.
        assertEquals(AddSingleActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /** The device reports a frame on its own, as it does when its state changes. */
    public static void report(String iotId, String hex) throws Exception {
        // The value object carries the hex and the current time in milliseconds.
        org.json.JSONObject value = new org.json.JSONObject().put("value", hex).put("time", System.currentTimeMillis());
        // Sent on "/thing/properties" as the PumpSerialNumber item, wrapped with the iotId so that
        // the screen for that device takes it.
        com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel.getInstance().dispatch("/thing/properties",
                new org.json.JSONObject().put("iotId", iotId).put("items", new org.json.JSONObject().put("PumpSerialNumber", value)).toString());
        // idle() runs the work the dispatch posted, so callers can assert right after.
        idle();
    }

    /** The device's answer to this request with the body bytes from this position replaced. */
    public static String answerWith(String iotId, String request, int bodyByte, String hex) {
        // Asks StandInCloud for what the device would answer to this exact request.
        String answer = StandInCloud.answer(iotId, request);
        // 16 hex characters precede the body and each byte takes two characters, so bodyByte 4
        // gives index 24.
        int at = 16 + 2 * bodyByte;
        // Replaces exactly hex.length() characters, so the answer keeps its length. A hex that
        // runs past the end throws StringIndexOutOfBoundsException.
        return answer.substring(0, at) + hex + answer.substring(at + hex.length());
    }

    /** Opens the pump, then the device reports one all-day group when the plan tab is shown again. */
    private Activity openAllDay() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        // Set after opening, so the first status is the usual one and only the re-query after the
        // tab switch gets ALL_DAY.
        StandInCloud.setReply(X1, "01", "01", ALL_DAY);
        click(main, R.id.line_tab_manual);
        click(main, R.id.line_tab_plan);
        return main;
    }

    /** The screen is opened and left before the device's properties arrive. */
    @Test
    public void screenLeftBeforeTheGroupNamesArriveKeepsTheAppRunning() throws Exception {
        Activity main = Starter.openDevice("X1 PRO");
        // Same as in F4PlanTest: a second instance runs its whole lifecycle, and idle() flushes
        // the queued work. The test passes when nothing throws.
        Robolectric.buildActivity(main.getClass(), main.getIntent()).create().start().postCreate(null).resume().pause().stop().destroy();
        idle();
    }
}
