// Stand-in for In-App Messaging's trigger stream module (not served). No campaign stream consumes
// triggers here, so the module only records the events and the subscriber.
package com.google.firebase.inappmessaging.internal.injection.modules;

import java.util.ArrayList;
import java.util.List;

public class ProgrammaticContextualTriggerFlowableModule {
    public static final List<String> emittedEvents = new ArrayList<>();
    public volatile Object emitter;

    /** A trigger reached the emitter. */
    public static void a(Object emitter, String event) {
        synchronized (emittedEvents) {
            emittedEvents.add(event);
        }
    }

    /** The stream was subscribed: keeps its emitter. */
    public static void b(ProgrammaticContextualTriggerFlowableModule module, Object emitter) {
        module.emitter = emitter;
    }
}
