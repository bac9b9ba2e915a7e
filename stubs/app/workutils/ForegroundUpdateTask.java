// Stand-in for a renamed WorkManager internal (one foreground-info update of a worker; completes its future when run); only the merged kinds of app/tasks/BackgroundTask reach it.
package app.workutils;

import android.content.Context;

import java.util.UUID;

import app.futures.SettableFuture;

public class ForegroundUpdateTask implements Runnable {
    public final WorkForegroundUpdater updater;
    public final SettableFuture future;
    public final UUID id;
    public final Object foregroundInfo;
    public final Context context;
    public final int kind;

    public ForegroundUpdateTask(WorkForegroundUpdater updater, SettableFuture future, UUID id, Object foregroundInfo, Context context, int kind) {
        this.updater = updater;
        this.future = future;
        this.id = id;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        future.set(null);
    }
}
