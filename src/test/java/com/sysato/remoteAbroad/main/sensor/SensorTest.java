/*
 * Robolectric tests of the X5 S sensor screens: the live reading and its range state, the history
 * chart, the settings switch and range dialog, temperature calibration, and the unit choice under
 * display settings. StandInCloud holds the device side. setReply sets the answer to a command
 * pair, setProp changes a property, and last or frames give what the app sent. Tests compare the
 * app's outgoing hex frames with fixed strings. Some tests switch the Fahrenheit preference on, so
 * the @After method turns it off, clears the signed-in property and resets StandInCloud.
 */
package com.sysato.remoteAbroad.main.sensor;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.sensor.chart.MyLineChart;
import com.sysato.remoteAbroad.main.ui.Screens;
import com.sysato.remoteAbroad.main.ui.UserActivity;
import com.sysato.remoteAbroad.util.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.sysato.remoteAbroad.main.Steps.back;
import static com.sysato.remoteAbroad.main.Steps.click;
import static com.sysato.remoteAbroad.main.Steps.idle;
import static com.sysato.remoteAbroad.main.Steps.last;
import static com.sysato.remoteAbroad.main.Steps.next;
import static com.sysato.remoteAbroad.main.Steps.setProp;
import static com.sysato.remoteAbroad.main.Steps.tap;
import static com.sysato.remoteAbroad.main.Steps.text;
import static com.sysato.remoteAbroad.main.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Temperature sensors: the status tab of an X4/X5 device (seed "X5 S"). */
@RunWith(RobolectricTestRunner.class)
public class SensorTest {

    /**
     * This is the iot id of the seeded X5 S device. It is the key for every frame and property
     * lookup below.
     */
    private static final String X5 = "iotX5S00001";

    @After
    public void signOut() {
        // Turning Fahrenheit off here keeps a test that sets it from changing the Celsius readings
        // that other tests expect.
        PreferenceUtils.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setTemp(false);
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }

    /**
     * This opens X5 S and switches to its status tab. The tab click is followed at once by the
     * query frame that the tests read with last(X5).
     */
    private static Activity sensorTab() throws Exception {
        return status(Starter.openDevice("X5 S"));
    }

    /**
     * It returns the same activity so calls can chain. Tests that must set a preference or a reply
     * before the tab opens call openDevice and status separately.
     */
    private static Activity status(Activity screen) {
        click(screen, R.id.line_tab_status);
        return screen;
    }

    @Test
    public void liveTemperatureShownInRange() throws Exception {
        Activity screen = sensorTab();
        assertEquals("000000000004010200", last(X5));
        assertEquals("25.3", text(screen, R.id.tv_real_temp));
        assertEquals(screen.getString(R.string.x2s_normal), text(screen, R.id.tv_normal));
    }

    @Test
    public void statusTabHearsTheDeviceAfterAnotherScreen() throws Exception {
        Activity screen = sensorTab();
        // Going back first checks that the reading still reaches the screen once it is no longer
        // in front.
        back(screen);
        // Another phone of the account asks the sensor for its state; the reply reaches this screen too.
        StandInCloud.setReply(X5, "04", "02", "000000000054130200000000010501" + "41e00000" + "41c00000" + "41ce6666");
        // The property change carries the same query frame the tab sends. The reply set just above
        // is what the screen must then show.
        setProp(X5, "PumpSerialNumber", "000000000004010200");
        assertEquals("25.8", text(screen, R.id.tv_real_temp));
    }

    @Test
    public void readingAboveHighShownHighInFahrenheit() throws Exception {
        Activity screen = Starter.openDevice("X5 S");
        // The unit is set before the tab opens so the first reading is already drawn in
        // Fahrenheit.
        PreferenceUtils.getInstance(screen).setTemp(true);
        // 29.0 °C against 24-28 °C.
        StandInCloud.setReply(X5, "04", "02", "000000000054130200000000010501" + "41e00000" + "41c00000" + "41e80000");
        status(screen);
        // 29.0 × 9/5 + 32 = 84.2. A reading above the range gets the high label and the text
        // colour #EC5A64.
        assertEquals("84.2", text(screen, R.id.tv_real_temp));
        assertEquals(screen.getString(R.string.high), text(screen, R.id.tv_normal));
        assertEquals(Color.parseColor("#EC5A64"), ((TextView) screen.findViewById(R.id.tv_real_temp)).getCurrentTextColor());
    }

    @Test
    public void historyChartFollowsTheListInFahrenheit() throws Exception {
        Activity screen = Starter.openDevice("X5 S");
        PreferenceUtils.getInstance(screen).setTemp(true);
        // 30.0 °C × 9/5 + 32 = 86.0, so both the list row and the chart's top value must read 86.
        setProp(X5, "Temperature", "30.0");
        status(screen);
        // The whole texts list is the failure message, so a miss shows what the screen held.
        assertTrue(Starter.texts(screen).toString(), Starter.texts(screen).contains("86.0"));
        MyLineChart chart = screen.findViewById(R.id.lineChart);
        assertEquals(86f, chart.getData().getYMax(), 0.01f);
    }

    @Test
    public void settingsSwitchAndRange() throws Exception {
        Activity screen = sensorTab();
        click(screen, R.id.tv_right);
        SensorsSetActivity set = next(SensorsSetActivity.class);
        CheckBox function = set.findViewById(R.id.cb_function);
        assertTrue(function.isChecked());
        // Setting the pressed state before the tap makes the change count as a user's touch rather
        // than a programmatic check.
        function.setPressed(true);
        tap(function);
        // Unchecking the function box must send this one fixed frame.
        assertEquals("0000000000040204" + "00" + "00", last(X5));
        click(set, R.id.rl_temp);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The two inputs carry the range's limits. 24 and 28.5 are encoded as the two four-byte
        // fields of the frame expected below.
        type(dialog.findViewById(R.id.et_input1), "24");
        type(dialog.findViewById(R.id.et_input2), "28.5");
        click(dialog, R.id.line_ok);
        assertEquals("0000000000040906" + "00" + "41e40000" + "41c00000", last(X5));
    }

    @Test
    public void calibrationSendsOffsetCorrection() throws Exception {
        Activity screen = sensorTab();
        // These replies are queued before the calibration screen opens, so its reads find answers.
        // The screen shows the answers as the initial value 0.5.
        StandInCloud.setReply(X5, "04", "07", "0000000000540a07000001000041cc000000");
        StandInCloud.setReply(X5, "04", "08", "0000000000540908000000050" + "43f000000");
        click(screen, R.id.tv_right);
        SensorsSetActivity set = next(SensorsSetActivity.class);
        click(set, R.id.rl_temp_cali);
        TempCalibrationActivity cali = next(TempCalibrationActivity.class);
        // frames is checked here rather than last, because other frames may be sent after this
        // read.
        assertTrue(StandInCloud.frames(X5).contains("0000000000040207" + "01"));
        assertTrue(Starter.texts(cali).toString(), Starter.texts(cali).contains(String.format(cali.getString(R.string.initial_value), "0.5")));
        type(cali.findViewById(R.id.et_value), "26");
        click(cali, R.id.tv_cali);
        // 26 - (25.5 real - 0.5 offset) = 1.0
        assertEquals("0000000000040709" + "00" + "0504" + "3f800000", last(X5));
    }

    @Test
    public void calibrationWithOnlyAMinusSignSendsNothing() throws Exception {
        Activity screen = sensorTab();
        click(screen, R.id.tv_right);
        SensorsSetActivity set = next(SensorsSetActivity.class);
        click(set, R.id.rl_temp_cali);
        TempCalibrationActivity cali = next(TempCalibrationActivity.class);
        // A lone minus sign is not a number. The check only requires that no calibration frame
        // becomes the last one sent.
        type(cali.findViewById(R.id.et_value), "-");
        click(cali, R.id.tv_cali);
        assertTrue(last(X5), !last(X5).startsWith("0000000000040709"));
    }

    @Test
    public void unitChoiceIsSaved() throws Exception {
        // Display settings are reached from the home screen's user icon, not from a device screen.
        DisplaySetActivity display = Screens.tap(Screens.tap(Screens.home(), R.id.iv_user, UserActivity.class),
                R.id.rl_temp, DisplaySetActivity.class);
        click(display, R.id.line_temp);
        TempUnitActivity unit = next(TempUnitActivity.class);
        click(unit, R.id.line_mode2);
        // The unit screen finishes itself on a choice. Robolectric does not route its result back,
        // so the test hands the result to the display screen with receiveResult.
        assertTrue(unit.isFinishing());
        shadowOf(display).receiveResult(shadowOf(display).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(unit).getResultIntent());
        // Idling runs the result handling so the label shows °F before it is read.
        idle();
        assertTrue(PreferenceUtils.getInstance(display).getTemp());
        assertTrue(Starter.texts(display).toString(), Starter.texts(display).contains("°F"));
    }
}
