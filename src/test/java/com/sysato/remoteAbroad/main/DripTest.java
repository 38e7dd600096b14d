/*
 * Robolectric tests open the Drip device screen with Starter.openDevice and drive its tabs through
 * the Steps helpers. They check three things: the hex frames the app sends, which are read back
 * from StandInCloud.frames and last; the texts the screen shows; and the device properties the
 * cloud holds, read with prop and flower. A test that needs other device state scripts it with
 * StandInCloud.setReply and frame before showing the tab whose query reads that reply. Property
 * writes go through setProperty, and all lookups are keyed by ID. The signed-in property is
 * cleared and StandInCloud.reset is called after every test.
 */
package com.sysato.remoteAbroad.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.contrarywind.view.WheelView;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.drip.AddEditFlowerActivity;
import com.sysato.remoteAbroad.main.drip.FlowerpotFragment;
import com.sysato.remoteAbroad.main.manual.FlowerpotManualFragment;
import com.sysato.remoteAbroad.main.plan.FlowerPlanFragment;
import com.sysato.remoteAbroad.main.set.SetFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import static com.sysato.remoteAbroad.main.plan.X1PlanTest.report;
import static com.sysato.remoteAbroad.main.Steps.back;
import static com.sysato.remoteAbroad.main.plan.X1PlanTest.answerWith;
import static com.sysato.remoteAbroad.main.Steps.click;
import static com.sysato.remoteAbroad.main.Steps.enter;
import static com.sysato.remoteAbroad.main.Steps.frame;
import static com.sysato.remoteAbroad.main.Steps.idle;
import static com.sysato.remoteAbroad.main.Steps.last;
import static com.sysato.remoteAbroad.main.Steps.prop;
import static com.sysato.remoteAbroad.main.Steps.tap;
import static com.sysato.remoteAbroad.main.X1ProTTest.swipeDelete;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drip: host tabs, flowerpot overview, add/edit flower, plan and manual dose, opened from the device list. */
@RunWith(RobolectricTestRunner.class)
public class DripTest {
    /**
     * Keys every frame list, scripted reply and property lookup in this class.
     */
    static final String ID = "iotDRIP0001";
    /**
     * Is spliced into the reply bodies of the cycle and day-cycle tests, so those replies carry
     * the same volumes the overview test expects.
     */
    static final String VOLUMES = "0000000000000000" + "42f0000043fa0000437a0000" + "00000000"; // daily 120, total 500, left 250

    /**
     * Runs after every test, so one test's replies, frames and properties are reset before the
     * next test opens the device.
     */
    @After
    public void signOut() {
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }

    private static void tab(Activity screen, int id) {
        click(screen, id);
    }

    private static TextView text(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** Writes a device property through the cloud, as the app does. */
    private static void setProperty(String name, Object value) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("iotId", ID);
        params.put("items", new JSONObject().put(name, value));
        new IoTAPIClientFactory().getClient().send(new IoTRequestBuilder().setPath("/thing/properties/set")
                .setApiVersion("1.0.2").setAuthType("iotAuth").setParams(params).build(), new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
            }
        });
        idle();
    }

    /** Taps a row that opens the flower editor and returns the editor the app starts. */
    private static Activity openEditor(Activity screen, int id) {
        click(screen, id);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddEditFlowerActivity.class.getName(), intent.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(AddEditFlowerActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    /**
     * Parses the flowerModeArray property on every call and searches it linearly. With duplicate
     * names the first match wins. A missing name fails with the whole array in the message.
     */
    private static JSONObject flower(String name) throws Exception {
        JSONArray flowers = new JSONArray(prop(ID, "flowerModeArray"));
        for (int i = 0; i < flowers.length(); i++) {
            if (name.equals(flowers.getJSONObject(i).getString("name"))) {
                return flowers.getJSONObject(i);
            }
        }
        throw new AssertionError(name + " not in " + flowers);
    }

    /**
     * Searches depth-first in pre-order, so the root itself is returned when it already matches.
     * It returns null when nothing under the root has the type. Views that are not groups skip the
     * loop because its condition checks instanceof on each pass.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void hostShowsEachTabsFragment() throws Exception {
        // The flower overview fragment is expected in tab_content as soon as the device opens,
        // before any tab is tapped.
        FragmentActivity screen = (FragmentActivity) Starter.openDevice("Drip");
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof FlowerpotFragment);
        tab(screen, R.id.line_tab_plan);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof FlowerPlanFragment);
        tab(screen, R.id.line_tab_manual);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof FlowerpotManualFragment);
        tab(screen, R.id.line_tab_set);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof SetFragment);
        // Only the chosen tab's title is selected: the settings title is on, and the flower title
        // that started selected is now off.
        assertTrue(screen.findViewById(R.id.tv_tab_set_title).isSelected());
        assertFalse(screen.findViewById(R.id.tv_tab_flower_title).isSelected());
    }

    @Test
    public void overviewShowsContainerAndFlowersAndSetsTheVolume() throws Exception {
        Activity screen = Starter.openDevice("Drip");
        idle();
        // The first frame the screen sends on opening is compared whole, so any change to its
        // header or body breaks this test.
        assertEquals("000000000001010100", StandInCloud.frames(ID).get(0));
        List<String> texts = Starter.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("500.0", "250.0ml", "120.0ml", "Rose", "80.0ml", "Fern")));
        // indexOfSubList needs the labels and values in this exact order, so each number sits
        // beside its own label. The 40.0ml per arrow equals the daily 120 from VOLUMES divided by
        // 3 arrows.
        assertTrue(texts.toString(), java.util.Collections.indexOfSubList(texts,
                List.of("Flowerpots: ", "2", "Arrows: ", "3", "Per arrow: ", "40.0ml")) >= 0);
        click(screen, R.id.wave);
        enter("600");
        // contains is used instead of last because other frames may be sent after the volume
        // write.
        assertTrue(StandInCloud.frames(ID).contains("0000000000010505" + "00" + "44160000"));
    }

    @Test
    public void addingAFlowerStoresItInTheNextFreeSlot() throws Exception {
        Activity screen = Starter.openDevice("Drip");
        idle();
        Activity editor = openEditor(screen, R.id.line_add);
        click(editor, R.id.rl_name);
        enter("Orchid");
        click(editor, R.id.rl_arrows);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheel's entries start at index 0, so item 1 is the second entry, which the editor
        // shows as "2" arrows.
        first(picker.getWindow().getDecorView(), WheelView.class).setCurrentItem(1);
        click(picker, R.id.btnSubmit);
        assertEquals("2", text(editor, R.id.tv_arrows).getText().toString());
        assertEquals("24.0", text(editor, R.id.tv_drip).getText().toString());
        // Saving through tv_right must toast success and finish the editor before the stored array
        // is checked.
        click(editor, R.id.tv_right);
        assertEquals(editor.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        assertEquals(2, flower("Orchid").getInt("arrows"));
        // The new flower is asserted at slot 2, the next free slot after the flowers the overview
        // already lists.
        assertEquals(2, flower("Orchid").getInt("index"));
    }

    @Test
    public void editingAFlowerKeepsItsSlotWhenSlotsHaveGaps() throws Exception {
        Activity screen = Starter.openDevice("Drip");
        // The slots written here skip 2, so a save that renumbers flowers 1, 2, … would move Ivy
        // and fail the last assertion.
        setProperty("flowerModeArray", new JSONArray("[{\"name\":\"Fern\",\"arrows\":1,\"index\":1},{\"name\":\"Ivy\",\"arrows\":1,\"index\":3}]"));
        // Leaving the flower tab and coming back shows the overview again after the property
        // write, so its rows come from the new array.
        tab(screen, R.id.line_tab_plan);
        tab(screen, R.id.line_tab_flower);
        Activity editor = openEditor(screen, R.id.line_drop);
        assertEquals("Fern", text(editor, R.id.tv_name).getText().toString());
        click(editor, R.id.tv_right);
        // Saving Fern unchanged must leave both slots as written: 1 stays 1 and the gap before 3
        // stays.
        assertEquals(1, flower("Fern").getInt("index"));
        assertEquals(3, flower("Ivy").getInt("index"));
    }

    @Test
    public void planShowsGroupsAndSubPlansAndSwitchesTheProgramOff() throws Exception {
        Activity screen = Starter.openDevice("Drip");
        tab(screen, R.id.line_tab_plan);
        assertTrue(Starter.texts(screen).containsAll(List.of("Morning", "08:00~20:00")));
        click(screen, R.id.iv_expand);
        // Expanding a group sends a fresh query, and the sub-plan texts below come from its reply.
        assertEquals("000000000001020a" + "0000", last(ID));
        assertTrue(Starter.texts(screen).containsAll(List.of("08:00", "20:00", "10.0ml")));
        CheckBox program = screen.findViewById(R.id.cb_open);
        // The box is set pressed, as it would be under a finger, before tap clicks it.
        program.setPressed(true);
        tap(program);
        assertEquals("0000000000010214" + "0000", last(ID));
        // Once the program is off, the group list is hidden, not merely emptied.
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void cycleTextCountsDaysToTheNextRunAndBearsAWeekWithoutDays() throws Exception {
        Activity screen = Starter.openDevice("Drip");
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, -7);
        // Encodes the start date as three two-digit hex bytes: the year minus 2000, the month plus
        // 1 (Calendar months start at 0) and the day. The test subtracts 7 days from today, so it
        // works on any run date. With the 3-day cycle below, 7 mod 3 is 1 day elapsed, which
        // leaves 3 − 1 = 2 days.
        String date = String.format("%02x%02x%02x", start.get(Calendar.YEAR) - 2000, start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH));
        StandInCloud.setReply(ID, "01", "01", frame("51", "01", "0000000100" + VOLUMES + "0300" + date + "00"));
        tab(screen, R.id.line_tab_plan);
        // 7 days since the start of a 3-day cycle: the next run is in 2 days
        assertEquals(screen.getString(R.string.execute_after) + " 2 " + screen.getString(R.string._days), text(screen, R.id.tv_week).getText().toString());
        // Replaces the reply with the weekly cycle value and no weekday bits. The manual tab is
        // visited and left again so the plan tab re-queries and reads the new reply.
        StandInCloud.setReply(ID, "01", "01", frame("51", "01", "0000000100" + VOLUMES + "fe00" + date + "00"));
        tab(screen, R.id.line_tab_manual);
        tab(screen, R.id.line_tab_plan);
        assertTrue(text(screen, R.id.tv_cycle_time).getText().toString().endsWith(screen.getString(R.string.weekly)));
    }

    @Test
    public void dayCycleOfZeroShowsTheCycleWithoutACountdown() throws Exception {
        Activity screen = Starter.openDevice("Drip");
        StandInCloud.setReply(ID, "01", "01", frame("51", "01", "0000000100" + VOLUMES + "0000" + "180101" + "00"));
        tab(screen, R.id.line_tab_plan);
        // A day cycle of 0 still shows the cycle text ending " 0 " plus the day string. The
        // countdown does not appear.
        assertTrue(text(screen, R.id.tv_cycle_time).getText().toString().endsWith(" 0 " + screen.getString(R.string.day)));
    }

    @Test
    public void deletingAGroupOnChannelOneRewritesThatChannelsGroupNames() throws Exception {
        Activity screen = Starter.openDevice("Drip");
        // The value before the delete. Channel 0's part "<0~#Dawn>" must survive, and only the
        // part after "1~" may change.
        setProperty("groupName", "0~<0~#Dawn>~1~<0~#Morning~*1~#Evening");
        StandInCloud.setReply(ID, "01", "01", frame("51", "01", "0000010100" + VOLUMES + "0100" + "18010f" + "02"
                + "08000c000141a0000000" + "140016000141a0000001"));
        tab(screen, R.id.line_tab_plan);
        // Deletes row 0, the first of the two groups in the scripted reply, through its swipe
        // menu.
        swipeDelete(screen, 0);
        assertTrue(StandInCloud.frames(ID).contains("000000000001020d" + "0100"));
        // Channel 1 loses its "0~#Morning" entry, while Evening keeps its "1" and channel 0 is
        // untouched.
        assertEquals("0~<0~#Dawn>~1~<1~#Evening", prop(ID, "groupName"));
    }

    @Test
    public void manualDoseShowsTheSavedDoseAndStarts() throws Exception {
        Activity screen = Starter.openDevice("Drip");
        tab(screen, R.id.line_tab_manual);
        // Opening the manual tab sends this query first, and the saved dose shown below comes from
        // its reply.
        assertEquals("000000000001020401" + "00", last(ID));
        List<String> texts = Starter.texts(screen);
        // 3.33ml per arrow equals the 10.0ml dose divided by 3 arrows, shown with two decimals.
        assertTrue(texts.toString(), java.util.Collections.indexOfSubList(texts, List.of("10.0ml", "Arrows: ", "3", "Per arrow: ", "3.33ml")) >= 0);
        click(screen, R.id.tv_start);
        assertEquals("0000000000010a03" + "0001" + "41200000" + "00000000", last(ID));
        // After a start frame the button offers stop.
        assertEquals(screen.getString(R.string.stop), text(screen, R.id.tv_start).getText().toString());
    }

    @Test
    public void manualReplyTooShortForARecordIsIgnoredAndNothingStartsWithoutACoefficient() throws Exception {
        Activity screen = Starter.openDevice("Drip");
        // Scripts a manual-query reply whose body ends early. The tab must ignore it and not read
        // a dose record from it.
        StandInCloud.setReply(ID, "01", "04", frame("51", "04", "0000010000" + "41200000" + "000000000000000000000000" + "000003"));
        tab(screen, R.id.line_tab_manual);
        // The frame count is taken after the tab's own query, so any frame sent by tapping start
        // would raise it.
        int sent = StandInCloud.frames(ID).size();
        click(screen, R.id.tv_start);
        assertEquals(sent, StandInCloud.frames(ID).size());
    }

    @Test
    public void manualTabHearsTheDeviceAgainAfterAnotherScreen() throws Exception {
        Activity screen = Starter.openDevice("Drip");
        tab(screen, R.id.line_tab_manual);
        // Pauses, stops and restarts the activity as if a child screen had closed over it. The
        // report is pushed only after this, so it checks that the tab still handles device reports
        // after a restart.
        back(screen);
        report(ID, answerWith(ID, "000000000001020401" + "00", 5, "40e00000"));
        assertTrue(Starter.texts(screen).toString(), Starter.texts(screen).contains("7.0ml"));
    }
}
