// Stand-in for In-App Messaging's triggered message (not served): the message and its event.
package com.google.firebase.inappmessaging.model;

public class TriggeredInAppMessage {
    private final InAppMessage inAppMessage;
    private final String triggeringEvent;

    public TriggeredInAppMessage(InAppMessage inAppMessage, String triggeringEvent) {
        this.inAppMessage = inAppMessage;
        this.triggeringEvent = triggeringEvent;
    }

    public InAppMessage getInAppMessage() {
        return inAppMessage;
    }
}
