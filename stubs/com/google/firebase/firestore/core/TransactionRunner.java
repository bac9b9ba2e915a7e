// Stand-in for Firestore's transaction runner (not served): runs the update once against the local
// store, commits its writes, and completes with the update's result.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestore;

public class TransactionRunner<TResult> {
    public interface Update<T> {
        T apply(Transaction transaction) throws Exception;
    }

    private final FirebaseFirestore firestore;
    private final Update<TResult> update;
    private final TaskCompletionSource<TResult> source = new TaskCompletionSource<>();

    public TransactionRunner(FirebaseFirestore firestore, Update<TResult> update) {
        this.firestore = firestore;
        this.update = update;
    }

    public Task<TResult> getTask() {
        return source.getTask();
    }

    /** Runs one attempt: the update, then (g_2 kind 1) the commit. */
    public static void b(TransactionRunner<?> runner) {
        start(runner);
    }

    private static <T> void start(TransactionRunner<T> runner) {
        Transaction transaction = new Transaction(runner.firestore);
        Task<T> userTask;
        try {
            userTask = Tasks.forResult(runner.update.apply(transaction));
        } catch (Exception e) {
            userTask = Tasks.forException(e);
        }
        userTask.addOnCompleteListener(new g_2<T>(1, runner, transaction));
    }

    /** The update finished: commit its writes, then (g_2 kind 0) complete. */
    public static void a(TransactionRunner<?> runner, Transaction transaction, Task<?> userTask) {
        if (!userTask.isSuccessful()) {
            runner.source.trySetException(userTask.getException());
            return;
        }
        transaction.commit().addOnCompleteListener(new g_2<Void>(0, runner, userTask));
    }

    /** The commit finished: the update's result, or the commit's error. */
    @SuppressWarnings("unchecked")
    public static void c(TransactionRunner<?> runner, Task<?> userTask, Task<?> commitTask) {
        TaskCompletionSource<Object> source = (TaskCompletionSource<Object>) (TaskCompletionSource<?>) runner.source;
        if (commitTask.isSuccessful()) source.trySetResult(userTask.getResult());
        else source.trySetException(commitTask.getException());
    }
}
