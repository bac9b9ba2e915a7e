// Stand-in for kotlinx.coroutines' dispatcher as the limited-parallelism worker (kind 3) sees it; only the merged kinds of app/tasks/BackgroundTask reach it.
package app.tasks;

public interface DispatchTarget {
    boolean isDispatchNeeded(Object context);

    void dispatch(Object context, Runnable block);
}
