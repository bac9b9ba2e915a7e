// Stand-in for Firestore's internal transaction (not served): reads go to the local store, writes
// are kept and applied together on commit.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;

public class Transaction {
    private final FirebaseFirestore firestore;
    private final WriteBatch writes;

    public Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
        this.writes = firestore.batch();
    }

    public DocumentSnapshot get(DocumentReference ref) {
        return ref.get().getResult();
    }

    public Transaction set(DocumentReference ref, Object data) {
        writes.set(ref, data);
        return this;
    }

    public Transaction delete(DocumentReference ref) {
        writes.delete(ref);
        return this;
    }

    public Task<Void> commit() {
        return writes.commit();
    }

    /** Continuation after a lookup: the looked-up result, or the lookup's error. */
    public static Object a(Transaction transaction, Task<?> task) throws Exception {
        if (!task.isSuccessful()) throw task.getException();
        return task.getResult();
    }
}
