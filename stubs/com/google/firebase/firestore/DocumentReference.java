// Stand-in for a Firestore document reference (not served): reads and writes one document of the
// local store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return get(Source.DEFAULT);
    }

    /**
     * Source is ignored and every read uses the local store, whereas Firestore's CACHE and SERVER
     * pick cache or server.
     */
    public Task<DocumentSnapshot> get(Source source) {
        try {
            return Tasks.forResult(new DocumentSnapshot(this, firestore.read(path)));
        } catch (RuntimeException e) {
            return Tasks.forException(new FirebaseFirestoreException(e.toString(), FirebaseFirestoreException.Code.UNAVAILABLE));
        }
    }

    public Task<Void> set(Object data) {
        return set(data, null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        try {
            synchronized (firestore) {
                Map<String, Object> stored = firestore.read(path);
                Map<String, Object> values = FirebaseFirestore.toMap(FieldValue.resolve(data, stored));
                // Merge is shallow: a nested map replaces the stored one whole, whereas Firestore
                // merges nested fields.
                Map<String, Object> old = options != null && options.merge ? stored : null;
                if (old != null) {
                    old.putAll(values);
                    values = old;
                }
                firestore.write(path, values);
            }
            return Tasks.forResult(null);
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(new FirebaseFirestoreException(e.toString(), FirebaseFirestoreException.Code.UNAVAILABLE));
        }
    }

    /** Updates fields of an existing document; fails with NOT_FOUND when there is none. */
    public Task<Void> update(Map<String, Object> fields) {
        try {
            synchronized (firestore) {
                Map<String, Object> old = firestore.read(path);
                if (old == null) {
                    return Tasks.forException(new FirebaseFirestoreException("No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
                }
                // Dotted keys are stored as literal top-level names, whereas Firestore's update
                // treats them as nested paths.
                old.putAll(FirebaseFirestore.toMap(fields));
                firestore.write(path, old);
            }
            return Tasks.forResult(null);
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(new FirebaseFirestoreException(e.toString(), FirebaseFirestoreException.Code.UNAVAILABLE));
        }
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) fields.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        return update(fields);
    }

    public Task<Void> delete() {
        try {
            firestore.write(path, null);
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(new FirebaseFirestoreException(e.toString(), FirebaseFirestoreException.Code.UNAVAILABLE));
        }
    }
}
