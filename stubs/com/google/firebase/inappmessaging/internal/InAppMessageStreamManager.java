// Stand-in for In-App Messaging's campaign stream manager (not served): no campaign stream runs
// here; its error hooks only log.
package com.google.firebase.inappmessaging.internal;

import android.util.Log;

public class InAppMessageStreamManager {
    /** Failure listener of a stream emitter: the error is logged. */
    public static void f(Object emitter, Exception e) {
        Log.w("FIAM.Headless", "Stream error", e);
    }

    /** Error hook of the message stream: logs the error. */
    public static void t(Throwable error) {
        Log.w("FIAM.Headless", "Service fetch error: " + error.getMessage());
    }
}
