/*
 * Receives Firebase Cloud Messaging callbacks. A message whose data map has at least one entry
 * goes to handleDataMessage, notification-only messages need no data handling, and each newly
 * issued registration token is handed to registerToken.
 */
package com.galdeVik.pedro.gymWorkoutPlan.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getData().size() > 0) {
            handleDataMessage();
        }
        if (remoteMessage.getNotification() != null) {
        }
    }

    @Override
    public void onNewToken(String token) {
        registerToken(token);
    }

    private void handleDataMessage() {
    }

    private void registerToken(String token) {
    }
}
