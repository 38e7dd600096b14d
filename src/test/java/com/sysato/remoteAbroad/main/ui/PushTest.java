/*
 * Feeds a Firebase message to the app's messaging service and checks that it opens the alarm popup
 * with the message's title and body. OK on the popup then opens the alarm list. Screens.reset and
 * Screens.end clear static state around the test.
 */
package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.Starter;
import com.sysato.remoteAbroad.main.Steps;
import com.sysato.remoteAbroad.main.alarm.AlarmDialogActivity;
import com.sysato.remoteAbroad.main.alarm.AlarmListActivity;
import com.sysato.remoteAbroad.sdk.receiver.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() throws Exception {
        Screens.reset();
    }

    @After
    public void tearDown() throws Exception {
        Screens.end();
    }

    /** A push with a notification opens the alarm popup with its title and body; OK opens the alarm list. */
    @Test
    public void pushNotificationOpensTheAlarmPopup() throws Exception {
        // The gcm.n.* keys are where RemoteMessage reads a notification's title and body, so the
        // service receives a message that carries a notification part.
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "X1 PRO alarm");
        data.putString("gcm.n.body", "Pump 2 container is low");
        // The service is built and created by Robolectric, and onMessageReceived is called
        // directly instead of waiting for a delivery.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));

        // The popup is found as the next started activity, which must be AlarmDialogActivity.
        Activity popup = Screens.next(AlarmDialogActivity.class);
        assertTrue(Starter.texts(popup).containsAll(java.util.Arrays.asList("X1 PRO alarm", "Pump 2 container is low")));
        Steps.click(popup, R.id.line_ok);
        Screens.nextIntent(AlarmListActivity.class);
    }
}
