// Stand-in for a Firestore collection reference (not served).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    /** A new document with a random 20-character id. */
    public DocumentReference document() {
        // Ids hold only lowercase hex digits, unlike Firestore's auto ids, which mix letters of
        // both cases.
        return document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
    }

    public Task<DocumentReference> add(Object data) {
        final DocumentReference ref = document();
        return ref.set(data).continueWith(t -> {
            if (!t.isSuccessful()) throw t.getException();
            return ref;
        });
    }
}
