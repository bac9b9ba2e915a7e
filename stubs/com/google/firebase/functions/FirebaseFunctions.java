// Stand-in for Cloud Functions for Firebase (not served): there is no functions server on this
// machine, so a callable fails as the SDK does when the service can't be reached (UNAVAILABLE).
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) instance = new FirebaseFunctions();
        return instance;
    }

    public static FirebaseFunctions getInstance(FirebaseApp app) {
        return getInstance();
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }

    public static class HttpsCallableReference {
        private final String name;

        HttpsCallableReference(String name) {
            this.name = name;
        }

        public Task<HttpsCallableResult> call() {
            return call(null);
        }

        public Task<HttpsCallableResult> call(Object data) {
            return Tasks.forException(new FirebaseFunctionsException("No functions server for " + name,
                    FirebaseFunctionsException.Code.UNAVAILABLE));
        }
    }

    public static class HttpsCallableResult {
        private final Object data;

        HttpsCallableResult(Object data) {
            this.data = data;
        }

        public Object getData() {
            return data;
        }
    }
}
