// Stand-in for a renamed WorkManager internal (its task executor: a serial executor and the coroutine dispatcher over it); only the merged kinds of app/tasks/BackgroundTask reach it.
package app.support;

import app.workutils.SerialExecutor;

public class BackgroundExecutor {
    public final SerialExecutor serialExecutor;
    public final Object dispatcher;

    public BackgroundExecutor(SerialExecutor serialExecutor, Object dispatcher) {
        this.serialExecutor = serialExecutor;
        this.dispatcher = dispatcher;
    }

    public void executeTask(Runnable task) {
        serialExecutor.execute(task);
    }
}
