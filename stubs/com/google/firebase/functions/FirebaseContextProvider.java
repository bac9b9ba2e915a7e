// Stand-in for Cloud Functions' call-context provider (not served): no auth or App Check token is
// sent anywhere, so the context step completes with nothing once its inputs are done.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseContextProvider {
    /** getContext's continuation over the auth and App Check token tasks. */
    @SuppressWarnings("unchecked")
    public static Task<Object> c(Task<?> authTask, FirebaseContextProvider provider, Task<?> appCheckTask, Void unused) {
        return (Task<Object>) (Task<?>) Tasks.whenAll(authTask, appCheckTask).continueWith(t -> null);
    }
}
