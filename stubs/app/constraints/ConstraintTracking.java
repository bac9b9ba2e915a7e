// Stand-in for a renamed WorkManager internal (starts tracking one spec's constraints on a dispatcher); only the merged kinds of app/tasks/BackgroundTask reach it.
package app.constraints;

import app.support.WorkSpecRecord;
import app.tasks.JobHandle;

public final class ConstraintTracking {
    private ConstraintTracking() {
    }

    public static JobHandle listen(Object tracker, WorkSpecRecord spec, kotlinx.coroutines.CoroutineDispatcher dispatcher, Object listener) {
        return new JobHandle(tracker, spec, listener);
    }
}
