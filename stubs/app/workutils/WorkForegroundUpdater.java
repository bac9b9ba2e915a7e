// Stand-in for a renamed WorkManager internal (the foreground updater: the task executor its updates run on); only the merged kinds of app/tasks/BackgroundTask reach it.
package app.workutils;

public class WorkForegroundUpdater {
    public final Object taskExecutor;

    public WorkForegroundUpdater(Object taskExecutor) {
        this.taskExecutor = taskExecutor;
    }
}
