// Stand-in for a Firestore write batch (not served): the writes are kept and applied on commit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<Callable<Task<Void>>> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference ref, Object data) {
        writes.add(() -> ref.set(data));
        return this;
    }

    public WriteBatch set(DocumentReference ref, Object data, SetOptions options) {
        writes.add(() -> ref.set(data, options));
        return this;
    }

    public WriteBatch delete(DocumentReference ref) {
        writes.add(ref::delete);
        return this;
    }

    /** Applies the writes in order; the first failure stops it and fails the task. */
    public Task<Void> commit() {
        synchronized (firestore) {
            for (Callable<Task<Void>> w : writes) {
                try {
                    Task<Void> t = w.call();
                    if (!t.isSuccessful()) return t;
                } catch (Exception e) {
                    return Tasks.forException(e);
                }
            }
        }
        return Tasks.forResult(null);
    }
}
