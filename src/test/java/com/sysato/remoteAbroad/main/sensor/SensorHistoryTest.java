/*
 * Robolectric tests that open a seeded X4 PRO or X5 S device, switch to its status tab and check
 * what it sends and shows. The first test checks the frame sent on opening the tab, then the live
 * value and its range label. The second touches the week button with real touch events and counts
 * the values in the chart's first data set by kind. Steps.signOut runs after each test.
 */
package com.sysato.remoteAbroad.main.sensor;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.Steps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sensor tab's live reading (04/02) and its temperature history (the Temperature timeline). */
@RunWith(RobolectricTestRunner.class)
public class SensorHistoryTest {

    @After
    public void signOut() {
        Steps.signOut();
    }

    /** A finger's touch (down, up) on the view: the screen tells it from a programmatic check by the pressed state. */
    private static void press(View view) {
        // Steps.reachable is called before the touch so the view can take it, and the centre point
        // is worked out from the view's current width and height.
        Steps.reachable(view);
        // Both events share one down time, and the up event comes 50 ms later, so the pair reads
        // as one short tap at the view's centre.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        // Idling lets the main looper run what the tap posted before the caller reads the screen.
        Steps.idle();
    }

    @Test
    public void x4ProSensorTabShowsTheReading() throws Exception {
        Activity screen = Starter.openDevice("X4 PRO");
        Steps.click(screen, R.id.line_tab_status);
        // Opening the tab must leave exactly this frame as the device's latest command. SensorTest
        // expects the same frame from the X5 S.
        assertEquals("000000000004010200", Steps.last("iotX4PRO0001"));
        assertEquals("25.3", Steps.text(screen, R.id.tv_real_temp));
        assertEquals(screen.getString(R.string.x2s_normal), Steps.text(screen, R.id.tv_normal));
    }

    @Test
    public void weekHistoryDrawsTheReportsAndPadsDaysWithoutData() throws Exception {
        Activity screen = Starter.openDevice("X5 S");
        Steps.click(screen, R.id.line_tab_status);
        press(screen.findViewById(R.id.rb_week));
        // Only data set 0 is read. Its entries are copied into a float list so they can be
        // filtered and counted by value.
        ILineDataSet week = ((LineChart) screen.findViewById(R.id.lineChart)).getData().getDataSetByIndex(0);
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < week.getEntryCount(); i++) {
            values.add(week.getEntryForIndex(i).getVal());
        }
        // the seed's 18 reports, and "no data" (-999) for the slots around them and the days before
        assertEquals(18, values.stream().filter(v -> v > 0).count());
        assertTrue(values.containsAll(List.of(25.2f, 26.4f)));
        // The bound is 3 * 72 = 216, so the padding must run to more than 216 entries, far beyond
        // the 18 positive reports.
        assertTrue(values.stream().filter(v -> v == -999f).count() > 3 * 72);
    }
}
