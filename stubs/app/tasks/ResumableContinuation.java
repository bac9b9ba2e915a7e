// Stand-in for kotlinx.coroutines' cancellable continuation as the decompiled resume tasks (kinds 0 and 1) see it; only the merged kinds of app/tasks/BackgroundTask reach it.
package app.tasks;

public interface ResumableContinuation {
    void resumeUndispatched(Object dispatcher, Object value);
}
