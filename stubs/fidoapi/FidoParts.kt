// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package fidoapi

import android.app.PendingIntent
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.tasks.TaskCompletionSource

class FidoApiClient

/** Completes the task with the pending intent the FIDO service answers with (or its failure). */
class ResultCallback(@JvmField val completion: TaskCompletionSource<*>) : com.google.android.gms.internal.fido.zzq() {
    override fun zzb(status: Status, pendingIntent: PendingIntent?) {
        @Suppress("UNCHECKED_CAST")
        TaskUtil.setResultOrApiException(status, pendingIntent, completion as TaskCompletionSource<PendingIntent?>)
    }
}
