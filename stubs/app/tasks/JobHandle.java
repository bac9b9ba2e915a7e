// Stand-in for a renamed WorkManager internal (the job that tracks one spec's constraints); only kind 8 of app/tasks/BackgroundTask reaches it.
package app.tasks;

public class JobHandle {
    public final Object tracker;
    public final Object spec;
    public final Object listener;

    public JobHandle(Object tracker, Object spec, Object listener) {
        this.tracker = tracker;
        this.spec = spec;
        this.listener = listener;
    }
}
