// Stand-in for In-App Messaging's analytics connector proxy (not served): keeps the provider it is handed.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.inject.Provider;

public class ProxyAnalyticsConnector {
    public volatile Provider<?> analyticsProvider;

    /** Deferred handler: the analytics connector became available. */
    public static void a(ProxyAnalyticsConnector proxy, Provider<?> provider) {
        proxy.analyticsProvider = provider;
    }
}
