/*
 * Walks the feedback screens end to end: each test signs in, can seed feedback topics into
 * StandInCloud, and goes from home through the user center to FeedbackActivity by tapping views.
 * An activity that a tap starts is built by hand from the intent Screens.find returns, because
 * Robolectric records started activities without running them. The tests cover sending a device
 * report and finding it in the records list, refusing an empty report, the red dot for an unread
 * reply clearing once its record is opened, and sending a chat reply.
 */
package com.sysato.remoteAbroad.feedback;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.apiclient.StandInCloud;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.ui.UserActivity;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.sysato.remoteAbroad.main.ui.Screens.idle;
import com.sysato.remoteAbroad.main.ui.Screens;
import static com.sysato.remoteAbroad.main.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * One feedback topic with replyStatus 0 and a single reply of type 2; the tests expect it to
     * show the red dot and, in the chat, its content and reply as two lines.
     */
    private static final String UNREAD = "{\"account\":\"demo@example.com\",\"content\":\"Pump 3 stops\",\"replyStatus\":0,"
            + "\"feedBackReplyList\":[{\"type\":2,\"content\":\"Please update the firmware\"}]}";

    @After
    public void signOut() {
        // Clears the sign-in and seeded topics so each test starts from the same account state.
        System.clearProperty(StandInCloud.PROPERTY_SIGNED_IN);
        StandInCloud.reset();
    }

    /** Home, user center, feedback; the account has the given feedback topics. */
    private static Activity feedback(String... topics) throws Exception {
        System.setProperty(StandInCloud.PROPERTY_SIGNED_IN, "true");
        StandInCloud.reset();
        // Topics are added after reset, so the reset does not discard them.
        for (String topic : topics) {
            StandInCloud.addTopic(topic);
        }
        return tap(tap(Starter.start(), R.id.iv_user, UserActivity.class), R.id.rl_feedback, FeedbackActivity.class);
    }

    /** Device problem, the X1 PRO picked from the account's devices: the report form. */
    private static Activity reportForm(Activity feedback) {
        // Feedback to the device problem list, then on to choosing one of the account's devices.
        Activity select = tap(tap(feedback, R.id.rl_device, ProblemListActivity.class), R.id.tv_feedback, SelectDeviceActivity.class);
        ListView list = select.findViewById(R.id.lv_feed);
        for (int i = 0; i < list.getCount(); i++) {
            // Only rows named "X1 PRO" are tapped; that tap starts the report form built below.
            if ("X1 PRO".equals(((DeviceInfoBean) list.getItemAtPosition(i)).getNickName())) {
                Steps.tapItem(list, i);
            }
        }
        return Robolectric.buildActivity(FeedbackContentActivity.class, Screens.find(FeedbackContentActivity.class)).setup().get();
    }

    /** Taps the first row of the records list and opens the chat it starts. */
    private static Activity openFirstRecord(Activity records) {
        // The first RecyclerView found depth-first in the window is taken as the records list.
        RecyclerView rows = find(records.getWindow().getDecorView());
        Steps.click(rows.getChildAt(0), R.id.line_item);
        idle(1);
        Activity chat = Robolectric.buildActivity(ChatRoomActivity.class, Screens.find(ChatRoomActivity.class)).setup().get();
        idle(1);
        return chat;
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // The loop condition checks for a ViewGroup, so a leaf view skips the loop and returns
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void deviceReportIsSentAndListedWithoutReplies() throws Exception {
        Activity feedback = feedback();
        Activity form = reportForm(feedback);
        // The form shows the chosen device's serial, proving the pick carried over.
        assertTrue(Starter.texts(form).contains("X1PRO0001"));
        Steps.type(form.findViewById(R.id.et_content), "Pump 2 is loud");
        Steps.click(form, R.id.tv_right);
        idle(1);
        // A sent report finishes the form with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The records list opens from the same feedback screen, and the new report must be its
        // first row.
        Activity chat = openFirstRecord(tap(feedback, R.id.line_record, RecordListActivity.class));
        assertTrue(Starter.texts(chat).contains("Pump 2 is loud"));
    }

    @Test
    public void emptyReportIsNotSent() throws Exception {
        Activity form = reportForm(feedback());
        Steps.click(form, R.id.tv_right);
        idle(1);
        // An empty report only shows the feed_empty toast and keeps the form open.
        assertEquals(form.getString(R.string.feed_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void unreadReplyShowsRedDotUntilItsRecordIsOpened() throws Exception {
        Activity feedback = feedback(UNREAD);
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.iv_point).getVisibility());

        Activity chat = openFirstRecord(tap(feedback, R.id.line_record, RecordListActivity.class));
        assertTrue(Starter.texts(chat).containsAll(java.util.Arrays.asList("Pump 3 stops", "Please update the firmware")));
        // A fresh FeedbackActivity reloads the topics, so a hidden dot proves opening the record
        // marked the reply as read.
        Activity again = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        idle(1);
        assertEquals(View.GONE, again.findViewById(R.id.iv_point).getVisibility());
    }

    @Test
    public void chatReplyIsSentAndShown() throws Exception {
        Activity chat = openFirstRecord(tap(feedback(UNREAD), R.id.line_record, RecordListActivity.class));
        EditText input = chat.findViewById(R.id.et_input);
        Steps.type(input, "Done, it works");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle(1);
        ListView lines = chat.findViewById(R.id.lv_chat);
        // Three lines: the topic's content, the seeded reply and the new message; the input is
        // emptied after sending.
        assertEquals(3, lines.getCount());
        assertEquals("", input.getText().toString());
    }
}
