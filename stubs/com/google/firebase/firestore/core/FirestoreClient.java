// Stand-in for Firestore's internal client (not served): its callables read the local store through
// the public FirebaseFirestore stand-in.
package com.google.firebase.firestore.core;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.remote.GrpcMetadataProvider;

public class FirestoreClient {
    public final FirebaseFirestore firestore;
    public volatile boolean initialized;

    public FirestoreClient(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /** Initialisation on the client's queue: nothing to connect, so it just completes. */
    public static void t(FirestoreClient client, TaskCompletionSource<?> source, Context context,
                         ComponentProvider provider, GrpcMetadataProvider metadata) {
        client.initialized = true;
        source.trySetResult(null);
    }

    /** Failure listener: passes the error on to the waiting task. */
    public static void f(TaskCompletionSource<?> source, Exception e) {
        source.trySetException(e);
    }

    /** Reads a query's documents (getDocumentsFromLocalCache). */
    public static QuerySnapshot g(FirestoreClient client, Query query) {
        return client.firestore.collection(query.path).get().getResult();
    }

    /** Reads one document (getDocumentFromLocalCache). */
    public static DocumentSnapshot w(FirestoreClient client, DocumentKey key) {
        return client.firestore.document(key.path).get().getResult();
    }
}
