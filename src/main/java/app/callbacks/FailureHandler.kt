/*
 * Routes a failed task to one of several targets, chosen by the integer kind given at
 * construction. The target is stored untyped and is only cast inside onFailure. If the kind and
 * the target's real type do not match, the cast throws when the failure arrives, not when the
 * handler is built. Kinds 0 and 6 and up log before acting.
 */
package app.callbacks

import android.util.Log
import app.photo.share.ShareCallbackLambda
import app.util5.AppUtils
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.appcheck.internal.DefaultTokenRefresher
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.perf.config.RemoteConfigManager
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import io.reactivex.FlowableEmitter

// Failure listener bound to a target object; kind tells how the target is notified.
class FailureHandler(private val target: Any?, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // Kinds 1 to 4 pass the cast target and the exception to a static method of the named
        // class. The else branch covers every kind outside 0 to 6, including 7 and up and
        // negatives.
        when (kind) {
            0 -> {
                val snapshot = target as QueryDocumentSnapshot
                Log.d("admob", "Não achou o documento ${snapshot.id}")
            }
            1 -> DefaultTokenRefresher.a(target as DefaultTokenRefresher, e)
            2 -> FirestoreClient.f(target as TaskCompletionSource<*>, e)
            3 -> InAppMessageStreamManager.f(target as FlowableEmitter<*>, e)
            4 -> RemoteConfigManager.a(target as RemoteConfigManager, e)
            // The literal "fail" is stored under the popularity key instead of a date, and the
            // exception itself is dropped.
            5 -> AppUtils.saveString(target as MainActivity, "LAST_POPULARITY_DATE", "fail")
            6 -> {
                Log.d("TAG_LOGIN", "signInWithEmail:failure", e)
                (target as ShareCallbackLambda).invoke(e)
            }
            else -> {
                Log.d("TAG_LOGIN", "sendPasswordResetEmail:failure$e")
                (target as ShareCallbackLambda).invoke(e)
            }
        }
    }
}
