// Stand-in for the In-App Messaging display library (not served): the app ships no message layouts,
// so a message handed to it is only remembered, never drawn.
package com.google.firebase.inappmessaging.display;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

public class FirebaseInAppMessagingDisplay {
    public volatile InAppMessage lastMessage;

    /** displayMessage's body: keeps the message for the given activity. */
    public static void a(FirebaseInAppMessagingDisplay display, Activity activity, InAppMessage message,
                         FirebaseInAppMessagingDisplayCallbacks callbacks) {
        display.lastMessage = message;
        Log.d("FIAM.Display", "Message " + message.campaignId + " not drawn on " + activity.getLocalClassName());
    }
}
