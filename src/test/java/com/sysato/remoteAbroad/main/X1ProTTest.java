/*
 * Robolectric tests open the X1 PRO T device screen and check its work and settings tabs. They
 * cover plan mode, manual dose, continuity flow and the rpm reset, and compare the frames the app
 * sends, the texts and colours it shows, and the cloud properties it rewrites. Most tests call
 * open, which scripts a channel-state reply and then leaves and re-shows the work tab so that
 * reply is read. swipeDelete and find open a list row's swipe menu and tap its delete item, and
 * DripTest shares them. The signed-in property is cleared and StandInCloud.reset is called after
 * every test.
 */
package com.sysato.remoteAbroad.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.plan.X1ProTWorkFragment;
import com.sysato.remoteAbroad.main.set.SetFragment;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.sysato.remoteAbroad.main.Steps.click;
import static com.sysato.remoteAbroad.main.Steps.enter;
import static com.sysato.remoteAbroad.main.Steps.frame;
import static com.sysato.remoteAbroad.main.Steps.idle;
import static com.sysato.remoteAbroad.main.Steps.last;
import static com.sysato.remoteAbroad.main.Steps.prop;
import static com.sysato.remoteAbroad.main.Steps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** X1 PRO T: host tabs, plan mode, manual dose and continuity, opened from the device list. */
@RunWith(RobolectricTestRunner.class)
public class X1ProTTest {
    /**
     * Keys every scripted reply, frame list and property lookup in this class.
     */
    static final String ID = "iotX1PT0001";
    static final String SPEED_RPM = "3e4ccccd43af0000"; // 0.2 ml/rev, 350 rpm

    /**
     * Runs after every test, so scripted replies and sent frames are reset before the next test
     * opens the device.
     */
    @After
    public void signOut() {
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }

    /**
     * Returns the view cast to TextView, so an id of another view type fails with a
     * ClassCastException at the call.
     */
    static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Opens the device, gives it this channel state (body from byte 2) and shows the work tab again. */
    private Activity open(String state) throws Exception {
        Activity screen = Starter.openDevice("X1 PRO T");
        StandInCloud.setReply(ID, "06", "01", frame("56", "01", "0000" + state));
        showWorkAgain(screen);
        return screen;
    }

    /** Leaves the work tab and comes back, which queries the channel state again. */
    private static void showWorkAgain(Activity screen) {
        click(screen, R.id.line_tab_set);
        click(screen, R.id.line_tab_work);
    }

    @Test
    public void hostSwapsWorkAndSettingsTabs() throws Exception {
        FragmentActivity screen = (FragmentActivity) Starter.openDevice("X1 PRO T");
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof X1ProTWorkFragment);
        click(screen, R.id.line_tab_set);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof SetFragment);
        // Only the chosen tab's title is selected, and it switches back when the work tab returns.
        assertTrue(screen.findViewById(R.id.tv_tab_set_title).isSelected());
        assertFalse(screen.findViewById(R.id.tv_tab_work_title).isSelected());
        click(screen, R.id.line_tab_work);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof X1ProTWorkFragment);
        assertTrue(screen.findViewById(R.id.tv_tab_work_title).isSelected());
    }

    @Test
    public void planModeShowsTheContainerAndGroupsAndSwitchesThePlanOff() throws Exception {
        Activity screen = Starter.openDevice("X1 PRO T");
        idle();
        // The first frame sent on opening is compared whole.
        assertEquals("000000000006010100", StandInCloud.frames(ID).get(0));
        List<String> texts = Starter.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("500.0", "250.0ml", "120.0ml", "2", "Morning", "08:00~20:00", "35.0ml")));
        // The days-left text is checked against the color_FFA200 resource, so changing that colour
        // breaks this assertion.
        assertEquals(screen.getResources().getColor(R.color.color_FFA200), text(screen, R.id.tv_day_left).getCurrentTextColor());
        CheckBox planSwitch = screen.findViewById(R.id.cb_function);
        // The switch is set pressed, as under a finger, before tap clicks it.
        planSwitch.setPressed(true);
        tap(planSwitch);
        assertEquals("0000000000060314" + "000100", last(ID));
        // Once the plan is switched off, the group list is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void manualModeStartsTheSavedDose() throws Exception {
        // manual, stopped, 10 ml saved, 10 ml to go
        Activity screen = open("000000" + SPEED_RPM + "41200000" + "41200000" + "000001f4000000fa");
        assertEquals("10.0", text(screen, R.id.tv_progress).getText().toString());
        click(screen, R.id.tv_start);
        // The start frame repeats the saved dose and ends with the rpm from SPEED_RPM.
        assertEquals("0000000000060f14" + "000001" + "41200000" + "00000000" + "43af0000", last(ID));
        assertEquals(screen.getString(R.string.stop), text(screen, R.id.tv_start).getText().toString());
    }

    @Test
    public void continuityShowsFlowAndStopsAfterConfirming() throws Exception {
        // continuity, running, tube used 1 h
        Activity screen = open("000201" + SPEED_RPM + "00000000" + "00000e10");
        // 70.0 equals 0.2 ml/rev times 350 rpm, the two values in SPEED_RPM.
        assertEquals("70.0", text(screen, R.id.tv_flow).getText().toString());
        assertEquals("350.0rpm", text(screen, R.id.tv_rotation).getText().toString());
        assertEquals("1h", text(screen, R.id.tv_tube_time).getText().toString());
        click(screen, R.id.btn_volume_start);
        // Stopping needs the confirm dialog's OK. The stop frame is only checked after it.
        click(ShadowDialog.getLatestDialog(), R.id.line_ok);
        assertEquals("0000000000060f14" + "000200" + "00000000" + "00000000" + "43af0000", last(ID));
        assertEquals(screen.getString(R.string.start), text(screen, R.id.btn_volume_start).getText().toString());
    }

    @Test
    public void continuityFlowAboveTheMaximumIsRefusedAndAValidOneIsSent() throws Exception {
        Activity screen = open("000201" + SPEED_RPM + "00000000" + "00000e10");
        click(screen, R.id.tv_flow);
        enter("80");
        // 80 is refused with the out_of_range toast and sends nothing, so the count taken next
        // holds only earlier frames.
        assertEquals(screen.getString(R.string.out_of_range), ShadowToast.getTextOfLatestToast());
        int sent = StandInCloud.frames(ID).size();
        enter("35");
        // Exactly one frame follows an accepted value.
        assertEquals(sent + 1, StandInCloud.frames(ID).size());
        assertEquals("0000000000060717" + "0002" + "01" + "420c0000", last(ID));
    }

    @Test
    public void anRpmOtherThan350IsResetTo350() throws Exception {
        open("000101" + "3e4ccccd43480000" + "42f0000043fa0000437a0000" + "0100" + "18010f" + "00");
        // The state carries an rpm other than the one in SPEED_RPM. contains is used because the
        // reset frame may be followed by others.
        assertTrue(StandInCloud.frames(ID).contains("0000000000060717" + "0001" + "02" + "43af0000"));
    }

    @Test
    public void weeklyCycleListsTheChosenWeekdays() throws Exception {
        // cycle 254 = weekly, bits 0 and 2
        Activity screen = open("000101" + SPEED_RPM + "42f0000043fa0000437a0000" + "fe05" + "18010f" + "00");
        String[] week = screen.getResources().getStringArray(R.array.week);
        // The chosen weekdays are joined with "、" in bit order, using the names from the week
        // array.
        assertEquals(week[0] + "、" + week[2], text(screen, R.id.tv_week).getText().toString());
        assertTrue(text(screen, R.id.tv_cycle_time).getText().toString().endsWith(screen.getString(R.string.weekly)));
    }

    @Test
    public void containerVolumeIsSentAndAnErrorReplyShowsItsCodeWithoutRequery() throws Exception {
        Activity screen = Starter.openDevice("X1 PRO T");
        // Scripts an error reply to the volume write, whose code 3 must reach the toast.
        StandInCloud.setReply(ID, "06", "05", frame("56", "05", "0300"));
        click(screen, R.id.wave);
        enter("600");
        // The write is still the last frame, which shows that no re-query followed the error
        // reply.
        assertEquals("0000000000060505" + "00" + "44160000", last(ID));
        assertEquals(screen.getString(R.string.error_code, 3), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingAGroupOnChannelOneRewritesThatChannelsGroupNames() throws Exception {
        Activity screen = Starter.openDevice("X1 PRO T");
        // Adds the device with a groupName property, so the delete has channel names to rewrite.
        StandInCloud.addDevice("{\"iotId\":\"" + ID + "\",\"productKey\":\"a2hsVjB6uiJ\",\"deviceName\":\"X1PT0001\","
                + "\"owner\":\"demo@example.com\",\"properties\":{\"ProvinceCode\":\"840\","
                + "\"groupName\":\"0~<0~#Dawn>~1~<0~#Morning~*1~#Evening\"}}");
        // Replies are scripted for both queries, and the channel-state reply holds the two groups
        // the list shows.
        StandInCloud.setReply(ID, "00", "02", frame("50", "02", "000018010f091e00"));
        StandInCloud.setReply(ID, "06", "01", frame("56", "01", "0000" + "010101" + SPEED_RPM
                + "42f0000043fa0000437a0000" + "0100" + "18010f" + "02" + "08000c000141a0000000" + "140016000141a0000001"));
        showWorkAgain(screen);
        swipeDelete(screen, 0);
        assertTrue(StandInCloud.frames(ID).contains("000000000006020d" + "0100"));
        // Only channel 1's part changes: Morning is dropped, Evening keeps "1", and channel 0's
        // Dawn is kept.
        assertEquals("0~<0~#Dawn>~1~<1~#Evening", prop(ID, "groupName"));
    }

    /** Opens the row's swipe menu and taps its delete item. */
    static void swipeDelete(Activity screen, int position) {
        SwipeMenuRecyclerView list = screen.findViewById(R.id.recyclerView);
        // getChildAt counts attached rows only, so position must be a row currently laid out on
        // the screen.
        View row = list.getChildAt(position);
        // Scrolling the row by its own width slides the content aside and exposes the swipe menu.
        row.scrollTo(row.getWidth(), 0);
        // The tap goes to the parent of the view showing the delete string. If no such text
        // exists, find returns null and the test fails with a NullPointerException.
        tap((View) find(row, screen.getString(R.string.delete)).getParent());
    }

    /**
     * Searches depth-first in pre-order and returns the first TextView whose text equals the
     * string, including the root itself, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen is opened and left before the device's properties arrive. */
    @Test
    public void screenLeftBeforeThePropertiesArriveKeepsTheAppRunning() throws Exception {
        Activity main = Starter.openDevice("X1 PRO T");
        // Builds a second screen from the same intent and takes it from create to destroy at once.
        // The idle() call then runs any late callbacks, so the test fails if one of them throws.
        Robolectric.buildActivity(main.getClass(), main.getIntent()).create().start().postCreate(null).resume().pause().stop().destroy();
        idle();
    }
}
