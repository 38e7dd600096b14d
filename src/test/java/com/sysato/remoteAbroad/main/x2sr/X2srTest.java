package com.sysato.remoteAbroad.main.x2sr;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.set.X2sChangeSetFragment;
import com.sysato.remoteAbroad.main.x2sr.fragment.X2SRExchangeFragment;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.sysato.remoteAbroad.main.Steps.dialogText;
import static com.sysato.remoteAbroad.main.Steps.idle;
import static com.sysato.remoteAbroad.main.Steps.enter;
import static com.sysato.remoteAbroad.main.Steps.last;
import static com.sysato.remoteAbroad.main.Steps.next;
import static com.sysato.remoteAbroad.main.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class X2srTest {
    private static final String IOT = "iotX2SR0001";
    // manual mode, discharge linked to salt; discharge and salt 120 ml, fresh 60 s, all idle
    private static final String MANUAL = "0000000000580005" + "0000" + "00" + "01" + "03"
            + "000000" + "42f00000" + "00000000" + "010000" + "42f00000" + "00000000" + "020000" + "0000ea60" + "00000000";

    @After
    public void signOut() {
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static Activity exchangeTab() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        main.findViewById(R.id.line_tab_exchange).performClick();
        idle();
        return main;
    }

    private static void choose(int row) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_day);
        list.performItemClick(list.getChildAt(row), row, row);
        idle();
    }

    @Test
    public void mainFrameSwitchesBetweenStatusExchangeAndSettings() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        assertEquals(X2SRMainActivity.class, main.getClass());
        main.findViewById(R.id.line_tab_exchange).performClick();
        idle();
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof X2SRExchangeFragment);
        main.findViewById(R.id.line_tab_set).performClick();
        idle();
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.tab_content) instanceof X2sChangeSetFragment);
        assertEquals(str(R.string.x2sr_speed_set), text(main, R.id.tv_flow));
        assertTrue(text(main, R.id.tv_firmware_version).endsWith("1.4.2"));
    }

    @Test
    public void statusShowsPumpsBucketsAndSwitchesAutoChange() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        assertTrue(StandInCloud.frames(IOT).contains("0000000000080001"));
        assertEquals(str(R.string.x2sr_stop), text(main, R.id.tv_dis_pump));
        assertEquals("75%", text(main, R.id.tv_salt_progress));
        assertEquals("15.0L", text(main, R.id.tv_salt_remain));
        assertEquals(str(R.string.total) + "20.0L", text(main, R.id.tv_waste_volume));
        CompoundButton auto = main.findViewById(R.id.cb_auto);
        auto.setPressed(true);
        auto.setChecked(false);
        idle();
        assertEquals("00000000000801" + "0400", last(IOT));
    }

    @Test
    public void statusErrorReplyShowsTheErrorCode() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        StandInCloud.setReply(IOT, "08", "01", "00000000005800010500");
        main.findViewById(R.id.line_tab_exchange).performClick();
        idle();
        main.findViewById(R.id.line_tab_status).performClick();
        idle();
        assertEquals(str(R.string.error_code).replace("%1$d", "5").replace("%d", "5"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wasteBucketSetSendsVolumeAndSwitch() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        main.findViewById(R.id.line_waste_volume).performClick();
        Activity bucket = next();
        bucket.findViewById(R.id.line_volume).performClick();
        enter("25");
        assertEquals("00000000000806" + "0300" + Utils.longToBytes4(25000f) + "01", last(IOT));
        CompoundButton sw = bucket.findViewById(R.id.cb_switch);
        sw.setPressed(true);
        sw.setChecked(!sw.isChecked());
        idle();
        assertEquals("00000000000802" + "1600" + (sw.isChecked() ? "01" : "00"), last(IOT));
        bucket.findViewById(R.id.iv_back).performClick();
        assertEquals(25f, shadowOf(bucket).getResultIntent().getFloatExtra("volume", 0), 0);
    }

    @Test
    public void exchangeTabListsPlansAndSwitchesToManualMode() throws Exception {
        Activity main = exchangeTab();
        assertTrue(StandInCloud.frames(IOT).contains("0000000000080005"));
        assertEquals("1500.0", text(main, R.id.tv_wc_total));
        assertEquals(str(R.string.x2sr_in_out), text(main, R.id.tv_run_model));
        RecyclerView plans = main.findViewById(R.id.recyclerView);
        assertEquals(2, plans.getAdapter().getItemCount());
        main.findViewById(R.id.line_title).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.line_manual).performClick();
        idle();
        // no pump runs (mode query reply), so the app switches the work mode at once
        List<String> frames = StandInCloud.frames(IOT);
        assertEquals("0000000000080015", frames.get(frames.size() - 2));
        assertEquals("00000000000801" + "0a00", last(IOT));
    }

    @Test
    public void addPlanSendsStartTimeAndVolume() throws Exception {
        Activity main = exchangeTab();
        main.findViewById(R.id.iv_add_plan).performClick();
        choose(0);
        Activity add = next();
        assertEquals(2, add.getIntent().getIntExtra("index", -1)); // first index not in use
        add.findViewById(R.id.rl_volume).performClick();
        enter("800");
        String[] time = text(add, R.id.tv_time).split(":");
        add.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("00000000000807" + "07ff" + String.format("%02x%02x", Integer.parseInt(time[0]), Integer.parseInt(time[1]))
                + Utils.longToBytes4(800f), last(IOT));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void addPlanRefusedByDeviceShowsUnableDialog() throws Exception {
        Activity main = exchangeTab();
        main.findViewById(R.id.iv_add_plan).performClick();
        choose(0);
        Activity add = next();
        StandInCloud.setReply(IOT, "08", "07", "00000000005800070001");
        add.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals(str(R.string.x2sr_not_unable), dialogText(R.id.tv_content));
        assertTrue(!add.isFinishing());
    }

    @Test
    public void quickPlanSpreadsTotalOverPlans() throws Exception {
        Activity main = exchangeTab();
        main.findViewById(R.id.iv_add_plan).performClick();
        choose(1);
        Activity quick = next();
        quick.findViewById(R.id.rl_num).performClick();
        enter("4");
        quick.findViewById(R.id.rl_total).performClick();
        enter("1000");
        quick.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("00000000000809" + "08" + "0000173b04" + Utils.longToBytes4(1000f), last(IOT));
        assertEquals(Activity.RESULT_OK, shadowOf(quick).getResultCode());
    }

    @Test
    public void containerVolumeIsSentInMillilitres() throws Exception {
        Activity main = exchangeTab();
        main.findViewById(R.id.rl_container).performClick();
        Activity box = next();
        ((EditText) box.findViewById(R.id.et_volume)).setText("80");
        box.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("00000000000804" + "0c" + Utils.longToBytes4(80000f), last(IOT));
        assertEquals(80f, shadowOf(box).getResultIntent().getFloatExtra("container", 0), 0);
    }

    @Test
    public void runMethodOneAfterAnotherIsSent() throws Exception {
        Activity main = exchangeTab();
        main.findViewById(R.id.rl_run_method).performClick();
        Activity run = next();
        run.findViewById(R.id.rl_in_out2).performClick();
        idle();
        assertEquals("00000000000801" + "0b00", last(IOT));
        run.findViewById(R.id.iv_back).performClick();
        assertEquals(0, shadowOf(run).getResultIntent().getIntExtra("runMethod", -1));
    }

    @Test
    public void manualDischargeStartsPumpAndSaltVolumeIsSet() throws Exception {
        Activity main = exchangeTab();
        StandInCloud.setReply(IOT, "08", "05", MANUAL);
        main.findViewById(R.id.line_tab_status).performClick();
        idle();
        main.findViewById(R.id.line_tab_exchange).performClick();
        idle();
        CompoundButton discharge = main.findViewById(R.id.cb_discharge);
        discharge.setPressed(true);
        discharge.setChecked(true);
        idle();
        assertEquals("00000000000807" + "0e000100" + Utils.longToBytes4(120f), last(IOT));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_dis_run).getVisibility());
        main.findViewById(R.id.line_salt).performClick();
        Activity salt = next();
        salt.findViewById(R.id.rl_working).performClick();
        enter("150");
        assertEquals("00000000000807" + "0e010000" + Utils.longToBytes4(150f), last(IOT));
    }

    @Test
    public void dischargeFlowIsSentAsPumpSpeed() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        main.findViewById(R.id.line_tab_set).performClick();
        idle();
        main.findViewById(R.id.rl_flow).performClick();
        Activity speed = next();
        speed.findViewById(R.id.rl_discharge_flow).performClick();
        Activity flow = next();
        assertEquals(str(R.string.wc_discharge_pump), ((TextView) flow.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) flow.findViewById(R.id.et_input)).setText("300");
        flow.findViewById(R.id.tv_right).performClick();
        idle();
        // 300 ml/min at a speed ratio of 2 is 150 rpm
        assertTrue(StandInCloud.frames(IOT).contains("00000000000805" + "1000" + Utils.longToBytes4(150f)));
        assertTrue(shadowOf(flow).getResultIntent().getBooleanExtra("isDis", false));
    }

    @Test
    public void saltPumpCalibrationSendsMeasuredFlow() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        main.findViewById(R.id.line_tab_set).performClick();
        idle();
        main.findViewById(R.id.rl_flow).performClick();
        Activity speed = next();
        speed.findViewById(R.id.rl_salt_cali).performClick();
        Activity cal = next();
        assertTrue(StandInCloud.frames(IOT).contains("00000000000801" + "1201"));
        ((EditText) cal.findViewById(R.id.et_volume)).setText("20");
        cal.findViewById(R.id.tv_complete).performClick();
        idle();
        assertTrue(last(IOT).startsWith("00000000000809" + "1301"));
        assertEquals(Activity.RESULT_OK, shadowOf(cal).getResultCode());
    }

    @Test
    public void correctionLeavesAutoModeThenRunsDischargePump() throws Exception {
        Activity main = Starter.openDevice("X2SR");
        main.findViewById(R.id.line_tab_set).performClick();
        idle();
        main.findViewById(R.id.rl_flow).performClick();
        Activity speed = next();
        speed.findViewById(R.id.rl_corre).performClick();
        Activity corr = next();
        ((EditText) corr.findViewById(R.id.et_init)).setText("100000");
        ((EditText) corr.findViewById(R.id.et_exchange)).setText("1000");
        corr.findViewById(R.id.tv_start).performClick();
        idle();
        List<String> frames = StandInCloud.frames(IOT);
        assertTrue(frames.contains("00000000000801" + "0a00"));
        // 1000 ml at 200 ml/min = 300000 ms at 100 rpm, then the salt pump likewise
        assertTrue(frames.contains("0000000000080a" + "110001" + "000493e0" + Utils.longToBytes4(100f)));
        assertTrue(frames.contains("0000000000080a" + "110101" + "000493e0" + Utils.longToBytes4(100f)));
    }
}
