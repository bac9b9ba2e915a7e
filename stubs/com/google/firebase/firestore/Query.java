// Stand-in for a Firestore query (not served): the documents of one collection of the local store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class Query {
    final FirebaseFirestore firestore;
    final String path;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    QuerySnapshot run() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (String id : firestore.list(path)) {
            DocumentReference ref = new DocumentReference(firestore, path + "/" + id);
            docs.add(new QueryDocumentSnapshot(ref, firestore.read(ref.path)));
        }
        return new QuerySnapshot(this, docs);
    }

    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    /**
     * Source is ignored and the local store is read, whereas Firestore's CACHE and SERVER choose
     * where.
     */
    public Task<QuerySnapshot> get(Source source) {
        try {
            return Tasks.forResult(run());
        } catch (RuntimeException e) {
            return Tasks.forException(new FirebaseFirestoreException(e.toString(), FirebaseFirestoreException.Code.UNAVAILABLE));
        }
    }
}
