package com.sysato.remoteAbroad.main.change_water;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.model.ChangeWaterManualModel;
import com.sysato.remoteAbroad.model.ChangeWaterModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.sysato.remoteAbroad.main.Steps.idle;
import static com.sysato.remoteAbroad.main.Steps.enter;
import static com.sysato.remoteAbroad.main.Steps.last;
import static com.sysato.remoteAbroad.main.Steps.next;
import static com.sysato.remoteAbroad.main.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeWaterTest {
    private static final String IOT = "iotCW000001";

    @After
    public void signOut() {
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void mode(Activity cw, int row) {
        cw.findViewById(R.id.tv_mode).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
        idle();
    }

    private static void choose(int row) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_day);
        list.performItemClick(list.getChildAt(row), row, row);
        idle();
    }

    @Test
    public void mainScreenShowsPlansThenRunsDischargePumpInManualMode() throws Exception {
        Activity cw = Starter.openDevice("CW");
        assertEquals(ChangeWaterActivity.class, cw.getClass());
        assertEquals(2, ((RecyclerView) cw.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("2.5min", text(cw, R.id.tv_total_min)); // 60 s + 90 s
        mode(cw, R.id.line_manual);
        assertEquals("00000000000901" + "0900", last(IOT));
        assertEquals(View.VISIBLE, cw.findViewById(R.id.in_manual).getVisibility());
        CompoundButton discharge = cw.findViewById(R.id.cb_discharge);
        discharge.setPressed(true);
        discharge.setChecked(true);
        idle();
        assertEquals("00000000000907" + "0b" + "0001" + "00000014" + "00", last(IOT));
        // the ack starts the run: fresh water is locked while it lasts
        assertTrue(!cw.findViewById(R.id.cb_fresh).isEnabled());
    }

    @Test
    public void refusedPumpStartShowsErrorAndStartsNoRun() throws Exception {
        Activity cw = Starter.openDevice("CW");
        mode(cw, R.id.line_manual);
        StandInCloud.setReply(IOT, "09", "0b", "000000000059000b0300");
        CompoundButton salt = cw.findViewById(R.id.cb_salt);
        salt.setPressed(true);
        salt.setChecked(true);
        idle();
        assertEquals(str(R.string.error_code).replace("%1$d", "3").replace("%d", "3"),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(cw.findViewById(R.id.cb_fresh).isEnabled());
    }

    @Test
    public void planModeReplyListsEveryPlanRecord() throws Exception {
        Activity cw = Starter.openDevice("CW");
        StandInCloud.setReply(IOT, "09", "09", "0000000000590009" + "0000" + "01" + "01" + "03" + "00" + "00" + "180305"
                + "02" + "00071e0000001e" + "01152d0000002d");
        mode(cw, R.id.line_plan);
        assertEquals("00000000000901" + "0901", last(IOT));
        assertEquals(2, ((RecyclerView) cw.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("1.25min", text(cw, R.id.tv_total_min)); // 30 s + 45 s
    }

    @Test
    public void addPlanSendsTimeAndDurationAndReturnsDevicesIndex() throws Exception {
        Activity cw = Starter.openDevice("CW");
        cw.findViewById(R.id.iv_add_plan).performClick();
        choose(0);
        Activity add = next();
        add.findViewById(R.id.rl_work_time).performClick();
        enter("45");
        String[] time = text(add, R.id.tv_time).split(":");
        add.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("00000000000907" + "06ff" + String.format("%02x%02x", Integer.parseInt(time[0]), Integer.parseInt(time[1]))
                + "0000002d", last(IOT));
        ChangeWaterModel model = (ChangeWaterModel) shadowOf(add).getResultIntent().getSerializableExtra("model");
        assertEquals(2, model.getIndex());
        assertEquals(45, model.getDuration());
    }

    @Test
    public void quickAddSendsRangeIntervalAndRunTime() throws Exception {
        Activity cw = Starter.openDevice("CW");
        cw.findViewById(R.id.iv_add_plan).performClick();
        choose(1);
        Activity quick = next();
        quick.findViewById(R.id.rl_interval).performClick();
        enter("120");
        quick.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("0000000000090c" + "07" + "0000" + "173b" + "00001c20" + "0000000a", last(IOT));
        assertEquals(Activity.RESULT_OK, shadowOf(quick).getResultCode());
    }

    @Test
    public void quickAddRejectsRunLongerThanInterval() throws Exception {
        Activity cw = Starter.openDevice("CW");
        cw.findViewById(R.id.iv_add_plan).performClick();
        choose(1);
        Activity quick = next();
        int sent = StandInCloud.frames(IOT).size();
        quick.findViewById(R.id.rl_single).performClick();
        enter("3601"); // the interval is 60 min
        assertEquals(str(R.string.single_work_time), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("10", text(quick, R.id.tv_work_time));
        assertEquals(sent, StandInCloud.frames(IOT).size());
    }

    @Test
    public void dischargeSettingSendsLinkAndTime() throws Exception {
        Activity cw = Starter.openDevice("CW");
        mode(cw, R.id.line_manual);
        cw.findViewById(R.id.line_discharge).performClick();
        Activity set = next();
        set.findViewById(R.id.rl_time).performClick();
        enter("30");
        assertEquals("00000000000905" + "0c01" + "0000001e", last(IOT));
        set.findViewById(R.id.iv_back).performClick();
        assertEquals(30, shadowOf(set).getResultIntent().getLongExtra("dischargeTime", 0));
    }

    @Test
    public void saltSettingByTimeIsSentAndReturned() throws Exception {
        Activity cw = Starter.openDevice("CW");
        mode(cw, R.id.line_manual);
        cw.findViewById(R.id.line_salt).performClick();
        Activity set = next();
        set.findViewById(R.id.rl_add_time).performClick();
        enter("25");
        assertEquals("00000000000907" + "0b0100" + "00000019" + "00", last(IOT));
        set.findViewById(R.id.iv_back).performClick();
        ChangeWaterManualModel model = (ChangeWaterManualModel) shadowOf(set).getResultIntent().getSerializableExtra("seaModel");
        assertEquals(25, model.getDuration());
    }
}
