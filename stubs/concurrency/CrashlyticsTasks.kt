// Stand-in for the race step of Crashlytics' CrashlyticsTasks (served, where it is private), reached only by the merged library kind 6 of app/evrotix/ui/SwitchDispatcher.kt.
package concurrency

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.atomic.AtomicBoolean

object CrashlyticsTasks {
    /** The first of two raced tasks to finish sets [result]; once both have failed without an error, [cancel] is cancelled. */
    @JvmStatic
    fun a(result: TaskCompletionSource<Any?>, bothDone: AtomicBoolean, cancel: CancellationTokenSource, task: Task<Any?>): Task<Void?> {
        if (task.isSuccessful) result.trySetResult(task.result)
        else if (task.exception != null) result.trySetException(task.exception!!)
        else if (bothDone.getAndSet(true)) cancel.cancel()
        return Tasks.forResult(null)
    }
}
