// Stand-in for a renamed WorkManager internal (a work spec: id, worker class, constraints); only the merged kinds of app/tasks/BackgroundTask reach it.
package app.support;

import androidx.work.Constraints;

public class WorkSpecRecord {
    public final String id;
    public final String workerClassName;
    public Constraints constraints = Constraints.NONE;

    public WorkSpecRecord(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    public boolean hasConstraints() {
        return !Constraints.NONE.equals(constraints);
    }
}
