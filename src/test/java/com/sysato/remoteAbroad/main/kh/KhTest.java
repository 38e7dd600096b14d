package com.sysato.remoteAbroad.main.kh;

import android.content.Intent;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.kh.fragment.KHDataFragment;
import com.sysato.remoteAbroad.main.kh.fragment.KHStateFragment;
import com.sysato.remoteAbroad.main.kh.fragment.KHTestFragment;
import com.sysato.remoteAbroad.model.KHPlanModel;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.sysato.remoteAbroad.main.Steps.enter;
import static com.sysato.remoteAbroad.main.Steps.idle;
import static com.sysato.remoteAbroad.main.Steps.last;
import static com.sysato.remoteAbroad.main.Steps.next;
import static com.sysato.remoteAbroad.main.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** KH tester: started as DeviceHomeActivity starts it (its product key is blank, so the list routes elsewhere). */
@RunWith(RobolectricTestRunner.class)
public class KhTest {

    private static final String KH = "iotKH0000001";

    @After
    public void signOut() {
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }

    private static FragmentActivity openKh() throws Exception {
        System.setProperty(StandInCloud.PROPERTY_SIGNED_IN, "true");
        StandInCloud.reset();
        GridView grid = Starter.start().findViewById(R.id.gv_device);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            DeviceInfoBean bean = (DeviceInfoBean) grid.getAdapter().getItem(i);
            if (KH.equals(bean.getIotId())) {
                MyApplication.getInstance().setDeviceInfo(bean);
            }
        }
        FragmentActivity screen = Robolectric.buildActivity(KHDetectActivity.class).setup().get();
        idle();
        return screen;
    }

    private static Fragment tab(FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.tab_content);
    }
    @Test
    public void hostSwitchesTabs() throws Exception {
        FragmentActivity screen = openKh();
        assertTrue(tab(screen) instanceof KHStateFragment);
        screen.findViewById(R.id.line_tab_test).performClick();
        idle();
        assertTrue(tab(screen) instanceof KHTestFragment);
        screen.findViewById(R.id.line_data).performClick();
        idle();
        assertTrue(tab(screen) instanceof KHDataFragment);
    }

    @Test
    public void dataTabShowsToday() throws Exception {
        FragmentActivity screen = openKh();
        screen.findViewById(R.id.line_data).performClick();
        idle();
        String today = com.sysato.remoteAbroad.util.Utils.getDate();
        assertEquals(screen.getString(R.string.last_date) + today, text(screen, R.id.tv_time));
        assertEquals(screen.getString(R.string.kh_data), text(screen, R.id.tv_title));
    }

    @Test
    public void stateQueriesAndShowsLastResult() throws Exception {
        FragmentActivity screen = openKh();
        assertTrue(StandInCloud.frames(KH).contains("00000000000a0101" + "00"));
        assertEquals("7.5", text(screen, R.id.tv_recent_kh));
        assertTrue(text(screen, R.id.tv_recent_ph).contains("8.1"));
        assertEquals(Color.parseColor("#40A6B3"), ((TextView) screen.findViewById(R.id.tv_recent_kh)).getCurrentTextColor());
    }

    @Test
    public void stateColoursKhBelowLowLimit() throws Exception {
        FragmentActivity screen = openKh();
        // 6.0 dKH with limits 7.0-8.5: more than 0.5 under the low limit.
        StandInCloud.setReply(KH, "0a", "01", "00000000005a2b01000001" + "40c00000" + "4101999a" + "41080000" + "40e00000"
                + "18010f091e00" + "00" + "43fa0000" + "437a0000" + "447a0000" + "43fa0000" + "00");
        screen.findViewById(R.id.line_tab_test).performClick();
        idle();
        screen.findViewById(R.id.line_tab_add).performClick();
        idle();
        assertEquals("6.0", text(screen, R.id.tv_recent_kh));
        assertEquals(Color.parseColor("#7ACC9A"), ((TextView) screen.findViewById(R.id.tv_recent_kh)).getCurrentTextColor());
    }

    @Test
    public void errorRepliesShowTheirCodeAndChangeNothing() throws Exception {
        FragmentActivity screen = openKh();
        StandInCloud.setReply(KH, "0a", "01", "00000000005a02010300");
        screen.findViewById(R.id.line_tab_test).performClick();
        idle();
        screen.findViewById(R.id.line_tab_add).performClick();
        idle();
        assertEquals(screen.getString(R.string.error_code, 3), ShadowToast.getTextOfLatestToast());
        StandInCloud.setReply(KH, "0a", "03", "00000000005a02140002");
        screen.findViewById(R.id.line_tab_test).performClick();
        idle();
        assertEquals(screen.getString(R.string.ph_error_code, 2), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((KHTestFragment) tab(screen)).getView().<androidx.recyclerview.widget.RecyclerView>findViewById(R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void testTabListsPlansWithTimeAndCount() throws Exception {
        FragmentActivity screen = openKh();
        screen.findViewById(R.id.line_tab_test).performClick();
        idle();
        assertEquals("00000000000a0103" + "00", last(KH));
        List<String> texts = Starter.texts(screen);
        assertTrue(texts.toString(), texts.contains("08:30"));
        assertEquals(String.format(screen.getString(R.string.kh_plan_total), 1), text(screen, R.id.tv_plan_count));
    }

    @Test
    public void addPlanSendsTimeAndReturnsThePlan() throws Exception {
        FragmentActivity screen = openKh();
        screen.findViewById(R.id.line_tab_test).performClick();
        idle();
        StandInCloud.setReply(KH, "0a", "0a", "00000000005a030a000003");
        screen.findViewById(R.id.iv_right).performClick();
        KHAddPlanActivity add = next(KHAddPlanActivity.class);
        add.findViewById(R.id.tv_right).performClick();
        idle();
        assertTrue(last(KH), last(KH).startsWith("00000000000a030a"));
        assertTrue(add.isFinishing());
        KHPlanModel plan = (KHPlanModel) shadowOf(add).getResultIntent().getSerializableExtra("plan");
        assertEquals(3, plan.getIndex());
    }

    @Test
    public void deletePlanReturnsItsIndex() throws Exception {
        openKh();
        KHPlanModel plan = new KHPlanModel();
        plan.setIndex(2);
        plan.setTime("08:30");
        StandInCloud.setReply(KH, "0a", "0a", "00000000005a030b000002");
        KHAddPlanActivity edit = Robolectric.buildActivity(KHAddPlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KHAddPlanActivity.class).putExtra("plan", plan)).setup().get();
        edit.findViewById(R.id.tv_del).performClick();
        idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog.findViewById(R.id.lv_day);
        list.performItemClick(null, 0, 0);
        idle();
        assertEquals("00000000000a010a02", last(KH));
        assertEquals(2, shadowOf(edit).getResultIntent().getIntExtra("index", -1));
    }

    @Test
    public void autoTestShowsAndSwitches() throws Exception {
        FragmentActivity screen = openKh();
        screen.findViewById(R.id.line_tab_test).performClick();
        idle();
        screen.findViewById(R.id.iv_right2).performClick();
        AutoTestActivity auto = next(AutoTestActivity.class);
        assertEquals("00000000000a000d", StandInCloud.frames(KH).get(StandInCloud.frames(KH).size() - 1));
        assertEquals("12.5", text(auto, R.id.tv_volume));
        CheckBox sw = auto.findViewById(R.id.cb_switch);
        assertTrue(sw.isChecked());
        sw.setPressed(true);
        sw.performClick();
        idle();
        assertEquals("00000000000a010e00", last(KH));
    }

    @Test
    public void runPumpsLoadStatesAndToggle() throws Exception {
        FragmentActivity screen = openKh();
        screen.findViewById(R.id.line_tab_test).performClick();
        idle();
        screen.findViewById(R.id.line_run).performClick();
        KHRunPumpActivity pumps = next(KHRunPumpActivity.class);
        assertTrue(StandInCloud.frames(KH).contains("00000000000a0504" + "0001020304"));
        assertEquals(pumps.getString(R.string.stop), text(pumps, R.id.cb_mixing));
        CheckBox salt = pumps.findViewById(R.id.cb_salt);
        salt.setPressed(true);
        salt.performClick();
        idle();
        assertEquals("00000000000a0605" + "0001" + "00000000", last(KH));
    }

    @Test
    public void calibrationOpensKhValues() throws Exception {
        FragmentActivity screen = openKh();
        screen.findViewById(R.id.line_tab_test).performClick();
        idle();
        screen.findViewById(R.id.line_calib).performClick();
        KHCalibrationActivity calib = next(KHCalibrationActivity.class);
        calib.findViewById(R.id.rl_kh).performClick();
        next(KHCalibrationParamActivity.class);
        assertEquals("00000000000a0007", last(KH));
    }

    @Test
    public void testSettingsShowValuesAndOpenThresholds() throws Exception {
        FragmentActivity screen = openKh();
        screen.findViewById(R.id.line_tab_set).performClick();
        idle();
        screen.findViewById(R.id.rl_test_set).performClick();
        TestSettingsActivity settings = next(TestSettingsActivity.class);
        assertEquals("00000000000a0010", last(KH));
        List<String> texts = Starter.texts(settings);
        assertTrue(texts.toString(), texts.contains("2.5") && texts.contains("35.0ppt"));
        settings.findViewById(R.id.rl_threshold).performClick();
        KHThresholdActivity threshold = next(KHThresholdActivity.class);
        assertEquals("8.5dKH", text(threshold, R.id.tv_kh_high));
        threshold.findViewById(R.id.rl_kh_high).performClick();
        enter("9");
        assertEquals("00000000000a0413" + "41100000" + "40e00000", last(KH));
        threshold.findViewById(R.id.iv_back).performClick();
        assertEquals(9f, shadowOf(threshold).getResultIntent().getFloatExtra("high", 0), 0.001f);
        assertEquals(7f, shadowOf(threshold).getResultIntent().getFloatExtra("low", 0), 0.001f);
    }
}
