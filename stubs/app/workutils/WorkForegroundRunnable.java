// Stand-in for a renamed WorkManager internal (the runnable that moves an important worker to the foreground); only the merged kinds of app/tasks/BackgroundTask reach it.
package app.workutils;

import android.content.Context;

import androidx.work.ListenableWorker;

import app.futures.SettableFuture;
import app.support.WorkSpecRecord;

public class WorkForegroundRunnable {
    public static final String TAG = "WM-WorkForegroundRunnab";
    public final SettableFuture future = new SettableFuture();
    public final Context context;
    public final WorkSpecRecord workSpec;
    public final ListenableWorker worker;
    public final WorkForegroundUpdater foregroundUpdater;

    public WorkForegroundRunnable(Context context, WorkSpecRecord workSpec, ListenableWorker worker, WorkForegroundUpdater foregroundUpdater) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = foregroundUpdater;
    }
}
