/*
 * Robolectric tests that drive the alarm screens against StandInCloud. The tests set
 * StandInCloud's replies and read back the frames it recorded for each device. openList sets the
 * sign-in property, resets StandInCloud and taps the alert icon on the started app. Tests then
 * take the opened AlarmListActivity into the date filter or a row's detail. Assertions read the
 * texts of shown views and the frames recorded per device id. The detail and popup tests also
 * build activities directly from an Intent, and the @After method undoes the sign-in and reset so
 * no test inherits another's state.
 */
package com.sysato.remoteAbroad.main.alarm;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.model.AlarmModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.sysato.remoteAbroad.main.Steps.click;
import static com.sysato.remoteAbroad.main.Steps.idle;
import static com.sysato.remoteAbroad.main.Steps.last;
import static com.sysato.remoteAbroad.main.Steps.next;
import static com.sysato.remoteAbroad.main.Steps.tapRow;
import static com.sysato.remoteAbroad.main.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    /**
     * Runs after every test, whether it passed or failed. Without it, the static sign-in property
     * and any reply set with setReply would carry into later tests in the same JVM.
     */
    @After
    public void signOut() {
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }

    private static AlarmListActivity openList() throws Exception {
        // The property is set before reset() and before Starter.start(), so both run with it
        // already in place.
        System.setProperty(StandInCloud.PROPERTY_SIGNED_IN, "true");
        StandInCloud.reset();
        click(Starter.start(), R.id.iv_device_alert);
        return next(AlarmListActivity.class);
    }

    @Test
    public void listShowsMessagesNewestFirst() throws Exception {
        AlarmListActivity list = openList();
        List<String> texts = Starter.texts(list);
        // Checks order through indexes. "Pump tube life" must be present (index at least 0) and
        // come before "Temperature sensor". If the latter were missing, its indexOf of -1 would
        // make the check fail. texts.toString() prints every text on failure.
        assertTrue(texts.toString(), texts.indexOf("Pump tube life") >= 0
                && texts.indexOf("Pump tube life") < texts.indexOf("Temperature sensor"));
        assertTrue(texts.toString(), texts.contains("Calcium") && texts.contains("X5 S"));
    }

    @Test
    public void filterKeepsThatDayOnly() throws Exception {
        AlarmListActivity list = openList();
        click(list, R.id.tv_filter);
        // Taking the recorded start-for-result both checks that the picker is SelectTimeActivity
        // and consumes the record, so the second filter click below yields a fresh one.
        Intent picker = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(SelectTimeActivity.class.getName(), picker.getComponent().getClassName());
        // Giving the same day as both start and end narrows the list to 2025-12-16. Only the
        // sensor alert should remain, and the filter label should show that date.
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("startTime", "2025-12-16").putExtra("endTime", "2025-12-16"));
        idle();
        assertEquals("2025-12-16", text(list, R.id.tv_filter));
        List<String> texts = Starter.texts(list);
        assertTrue(texts.toString(), texts.contains("Temperature sensor") && !texts.contains("Pump tube life"));
        // The date screen's Save returns the day it shows (today), which has no alerts.
        click(list, R.id.tv_filter);
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        // The picker is built from the very intent the list sent, so what its Save produces is
        // what the list would really get back.
        SelectTimeActivity select = Robolectric.buildActivity(SelectTimeActivity.class, pick).setup().get();
        click(select, R.id.tv_right);
        // The picker's own result code and intent are passed back instead of a hand-made one, so
        // the list handles exactly what Save returned.
        shadowOf(list).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();
        assertEquals(com.sysato.remoteAbroad.util.Utils.getDate(), text(list, R.id.tv_filter));
        assertTrue(list.findViewById(R.id.tv_alarm).isShown());
    }

    @Test
    public void detailOfTubeAlarmQueriesTheDevice() throws Exception {
        AlarmListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Row 0 is the newest alarm, the pump tube one according to the ordering test. Its detail
        // must send the expected frame to iotCALC0001 and show 90h and 100h from the reply.
        tapRow(rows.getChildAt(0));
        AlarmDetailActivity detail = next(AlarmDetailActivity.class);
        assertEquals("000000000002020601" + "00", last("iotCALC0001"));
        assertEquals("90h", text(detail, R.id.tv_title_value1));
        assertEquals("100h", text(detail, R.id.tv_title_value2));
        assertTrue(!detail.findViewById(R.id.line_offline).isShown());
    }

    @Test
    public void detailOfSensorAlarmShowsTheAlertAndTheSensorReport() throws Exception {
        AlarmListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Row 1 is the sensor alarm. Its detail sends its own frame to iotX5S00001 and shows both
        // the alert's value and the sensor report's value.
        tapRow(rows.getChildAt(1));
        AlarmDetailActivity detail = next(AlarmDetailActivity.class);
        assertEquals("000000000004010200", last("iotX5S00001"));
        assertEquals("29.5°C", text(detail, R.id.tv_value));
        assertEquals("28.0°C", text(detail, R.id.tv_title_value2));
    }

    @Test
    public void wasteWaterDetailNeedsTheWholeLevelReport() throws Exception {
        // Called only for its sign-in and reset. The detail is then built directly from a
        // hand-made AlarmModel passed as the "model" extra.
        openList();
        AlarmModel model = new AlarmModel();
        model.setId("x");
        model.setIotId("iotX2SR0001");
        model.setProductKey("a1UbfLPJj7A");
        model.setTitle("Waste water alarm");
        model.setBody("Waste water 12.5ml");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmDetailActivity.class).putExtra("model", model);
        // 26 body bytes: one short of the waste-water value at [23..26].
        String shortReport = "0000000000581a01" + "0000000000000000000000000000000000000000000000000000";
        // The reply is keyed by device id and two codes. The detail built next reads it during
        // setup, so it must be set before buildActivity.
        StandInCloud.setReply("iotX2SR0001", "08", "01", shortReport);
        AlarmDetailActivity detail = Robolectric.buildActivity(AlarmDetailActivity.class, intent).setup().get();
        idle();
        // A report too short for the value shows the placeholder "--/--" instead of failing.
        assertEquals("--/--", text(detail, R.id.tv_title_value1));
        // After the 16-character header, the 38 zero characters are 19 bytes. The two four-byte
        // groups then fill body indexes 19..22 and 23..26, making 27 bytes, just enough to reach
        // index 26.
        StandInCloud.setReply("iotX2SR0001", "08", "01", "0000000000581b01" + "00000000000000000000000000000000000000" + "466a6000" + "46435000");
        // A new detail is built because the reply is read at setup; the earlier instance would
        // keep showing the placeholder.
        detail = Robolectric.buildActivity(AlarmDetailActivity.class, intent).setup().get();
        idle();
        assertEquals("12.5", text(detail, R.id.tv_title_value1));
        assertEquals("15.0", text(detail, R.id.tv_title_value2));
    }

    @Test
    public void popupOpensAlarmList() throws Exception {
        // The popup takes its title and summary from extras. Its OK row must start
        // AlarmListActivity, which is recorded on the application's shadow.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmDialogActivity.class)
                .putExtra("title", "Bottle 1 is empty").putExtra("summary", "Bottle 1 remaining 2ml");
        AlarmDialogActivity popup = Robolectric.buildActivity(AlarmDialogActivity.class, intent).setup().get();
        idle();
        assertEquals("Bottle 1 is empty", text(popup, R.id.tv_title));
        assertEquals("Bottle 1 remaining 2ml", text(popup, R.id.tv_content));
        click(popup, R.id.line_ok);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlarmListActivity.class.getName(), started.getComponent().getClassName());
    }
}
