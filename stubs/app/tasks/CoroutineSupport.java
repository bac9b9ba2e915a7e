// Stand-in for kotlinx.coroutines' exception hand-off as kind 3 calls it; hands on to CoroutineExceptionHandlerKt. only the merged kinds of app/tasks/BackgroundTask reach it.
package app.tasks;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    public static void handleException(Object context, Throwable exception) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException((CoroutineContext) context, exception);
    }
}
