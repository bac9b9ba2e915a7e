// Stand-in for In-App Messaging's programmatic triggers (not served): only its listener interface.
package com.google.firebase.inappmessaging.internal;

public class ProgramaticContextualTriggers {
    public interface Listener {
        void onEventTrigger(String event);
    }
}
