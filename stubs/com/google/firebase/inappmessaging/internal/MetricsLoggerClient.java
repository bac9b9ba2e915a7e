// Stand-in for In-App Messaging's metrics logger (not served): only the engagement logger interface.
package com.google.firebase.inappmessaging.internal;

public class MetricsLoggerClient {
    public interface EngagementMetricsLoggerInterface {
        void logEvent(byte[] logEventRequest);
    }
}
