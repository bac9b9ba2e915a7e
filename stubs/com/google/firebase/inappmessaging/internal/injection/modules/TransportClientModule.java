// Stand-in for In-App Messaging's transport module (not served): engagement logs are not sent
// anywhere; their count is kept.
package com.google.firebase.inappmessaging.internal.injection.modules;

public class TransportClientModule {
    public static volatile int droppedEvents;

    /** Sends one engagement log request through the transport (dropped here). */
    public static void a(Object transport, byte[] logEventRequest) {
        droppedEvents++;
    }
}
