// Stand-in for a renamed WorkManager internal (the delayed-work scheduler: hands a spec to its scheduler once the delay is over); only the merged kinds of app/tasks/BackgroundTask reach it.
package app.scheduling;

import app.support.WorkSpecRecord;

public class DelayedScheduler {
    public static final String TAG = "WM-DelayedWorkTracker";

    public interface Scheduler {
        void schedule(WorkSpecRecord... specs);
    }

    public final Scheduler scheduler;

    public DelayedScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
