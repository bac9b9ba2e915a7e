// Stand-in for a renamed WorkManager internal (its serial executor: one task at a time on the backing executor, each run as BackgroundTask kind 10); only the merged kinds of app/tasks/BackgroundTask reach it.
package app.workutils;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.tasks.BackgroundTask;

public class SerialExecutor implements Executor {
    public final Object lock = new Object();
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (lock) {
            tasks.add(new BackgroundTask(10, this, command));
            if (active == null) {
                scheduleNext();
            }
        }
    }

    /** Starts the next queued task; callers hold lock. */
    public void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
