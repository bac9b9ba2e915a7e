// Stand-in for a renamed WorkManager internal (the foreground processor's dispatcher: specs and constraint jobs by id); only the merged kinds of app/tasks/BackgroundTask reach it.
package app.foreground;

import java.util.HashMap;

import app.support.WorkSpecRecord;

public class ForegroundDispatcher {
    public interface WorkSpecStore {
        WorkSpecRecord getWorkSpec(String id);
    }

    public static class Manager {
        public final WorkSpecStore workSpecStore;

        public Manager(WorkSpecStore workSpecStore) {
            this.workSpecStore = workSpecStore;
        }
    }

    public final Object lock = new Object();
    public final HashMap workSpecsById = new HashMap();
    public final HashMap jobsById = new HashMap();
    public final Manager workManager;
    public final Object constraintsTracker;
    public final Object taskExecutor;

    public ForegroundDispatcher(Manager workManager, Object constraintsTracker, Object taskExecutor) {
        this.workManager = workManager;
        this.constraintsTracker = constraintsTracker;
        this.taskExecutor = taskExecutor;
    }
}
