// Stand-ins for renamed Play services cloud-messaging internals: the RPC client ([RpcClient]), its direct executor and
// the continuation that unwraps a resent result. Without Play services the client fails the way it documents
// (MISSING_INSTANCEID_SERVICE).
package rpc

import android.os.Bundle
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.concurrent.Executor

class RpcClient {
    fun send(data: Bundle): Task<Bundle> = Tasks.forException(IOException("MISSING_INSTANCEID_SERVICE"))
}

object RpcExecutors {
    @JvmField
    val DIRECT = Executor { it.run() }
}

object RpcContinuations {
    @JvmField
    val UNWRAP = SuccessContinuation<Bundle, Any?> { Tasks.forResult(it) }
}
