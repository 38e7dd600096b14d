package com.sysato.remoteAbroad.sdk.receiver;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sysato.remoteAbroad.util.Utils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Only logs. The sender is always logged, and the notification body only when the message
        // carries a notification payload. Data payloads are not read.
        super.onMessageReceived(message);
        String from = message.getFrom();
        Utils.E("google--->message::" + from);
        if (message.getNotification() != null) {
            Utils.E("google--->message::" + "---" + "Message Notification Body: " + message.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // Logs only that a token arrived. The token itself is neither logged nor stored here.
        super.onNewToken(token);
        Utils.E("google--->newToken");
    }
}
