// Stand-in for a renamed WorkManager internal (the wrapper that runs one worker: its spec, worker, result future and result); only the merged kinds of app/tasks/BackgroundTask reach it.
package app.common;

import androidx.work.ListenableWorker;

import app.futures.SettableFuture;
import app.support.WorkSpecRecord;

public class WorkerWrapper {
    public static final String TAG = "WM-WorkerWrapper";
    public final WorkSpecRecord workSpec;
    public final ListenableWorker worker;
    public final SettableFuture resultFuture = new SettableFuture();
    public Object result;
    private final Runnable onFinished;

    public WorkerWrapper(WorkSpecRecord workSpec, ListenableWorker worker, Runnable onFinished) {
        this.workSpec = workSpec;
        this.worker = worker;
        this.onFinished = onFinished;
    }

    public void onWorkFinished() {
        if (onFinished != null) {
            onFinished.run();
        }
    }
}
