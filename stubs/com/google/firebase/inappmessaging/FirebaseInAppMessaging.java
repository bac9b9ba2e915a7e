// Stand-in for Firebase In-App Messaging (not served): there is no campaign server here, so events
// are counted but no message is ever triggered; a message handed in is passed to the display set.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;

import java.util.ArrayList;
import java.util.List;

public class FirebaseInAppMessaging {
    private static FirebaseInAppMessaging instance;
    private final List<String> triggeredEvents = new ArrayList<>();
    private FirebaseInAppMessagingDisplay display;

    public static synchronized FirebaseInAppMessaging getInstance() {
        if (instance == null) instance = new FirebaseInAppMessaging();
        return instance;
    }

    public synchronized void triggerEvent(String eventName) {
        triggeredEvents.add(eventName);
    }

    public void setMessageDisplayComponent(FirebaseInAppMessagingDisplay messageDisplay) {
        display = messageDisplay;
    }

    /** Consumer of the triggered-message stream: hands the message to the display. */
    public static void a(FirebaseInAppMessaging fiam, TriggeredInAppMessage triggered) {
        FirebaseInAppMessagingDisplay d = fiam.display;
        if (d != null) d.displayMessage(triggered.getInAppMessage(), new FirebaseInAppMessagingDisplayCallbacks() {});
    }

    /** Programmatic trigger of an event on the one instance. */
    public static void b(String eventName) {
        getInstance().triggerEvent(eventName);
    }
}
