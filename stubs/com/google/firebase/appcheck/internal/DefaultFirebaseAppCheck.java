// Stand-in for App Check's default implementation (not served): keeps the last token it was given.
package com.google.firebase.appcheck.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.AppCheckToken;

public class DefaultFirebaseAppCheck {
    public volatile AppCheckToken cachedToken;

    /** Success continuation of a token fetch: stores the token and passes it on. */
    public static Task<AppCheckToken> c(DefaultFirebaseAppCheck appCheck, AppCheckToken token) {
        appCheck.cachedToken = token;
        return Tasks.forResult(token);
    }
}
