package com.sysato.remoteAbroad.sdk.receiver;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sysato.remoteAbroad.main.alarm.AlarmDialogActivity;
import com.sysato.remoteAbroad.util.Utils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The sender is always logged. A message with a notification payload opens the alarm
        // popup with its title and body. Data payloads are not read.
        super.onMessageReceived(message);
        String from = message.getFrom();
        Utils.E("google--->message::" + from);
        if (message.getNotification() != null) {
            Utils.E("google--->message::" + "---" + "Message Notification Body: " + message.getNotification().getBody());
            startActivity(new Intent(this, AlarmDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("title", message.getNotification().getTitle())
                    .putExtra("summary", message.getNotification().getBody()));
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // Logs only that a token arrived. The token itself is neither logged nor stored here.
        super.onNewToken(token);
        Utils.E("google--->newToken");
    }
}
