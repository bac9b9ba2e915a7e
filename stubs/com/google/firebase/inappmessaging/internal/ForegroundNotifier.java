// Stand-in for In-App Messaging's foreground notifier (not served): counts the times the app came
// to the foreground.
package com.google.firebase.inappmessaging.internal;

public class ForegroundNotifier {
    public volatile int foregroundCount;

    /** The runnable posted when the app comes to the foreground. */
    public static void a(ForegroundNotifier notifier) {
        notifier.foregroundCount++;
    }
}
