/*
 * Packs a kind code with a target and an argument, so one Callable type can run several kinds of
 * deferred call. call switches on kind. Kind 0 loads a Lottie asset using the view's context. It
 * passes "asset_" plus the name as the third argument only when the view's v is true, and null
 * otherwise. Kinds 1 to 5 forward to static helpers on Firestore and Remote Config classes. Every
 * other kind runs a ThrowingCallable, stores its result in the holder's primary, and counts down
 * the holder's secondary latch.
 */
package app.task2

import app.analytics.MultiRoleHolder
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.google.firebase.firestore.model.DocumentKey
import com.google.firebase.remoteconfig.CustomSignals
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import tasks.ThrowingCallable
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

class CallDispatcher(kind: Int, obj: Any?, obj2: Any?) : Callable<Any?> {
    val kind: Int
    val target: Any?
    val argument: Any?

    override fun call(): Any? {
        // Each kind fixes the types that target and argument must have. A mismatch fails with a
        // ClassCastException at the cast, not when the object is built.
        when (kind) {
            0 -> {
                val lottieAnimationView = target as LottieAnimationView
                val remembered: Boolean = lottieAnimationView.v
                // The key may be null. With v true the template then yields the string asset_null.
                val key = argument as String?
                return if (remembered) {
                    val i: MutableMap<*, *> = DeletedSeries.taskCache
                    DeletedSeries.loadAsset(lottieAnimationView.getContext(), key, "asset_$key")
                } else {
                    DeletedSeries.loadAsset(lottieAnimationView.getContext(), key, null)
                }
            }

            1 -> {
                return FirestoreClient.g(target as FirestoreClient, argument as Query)
            }

            2 -> {
                return FirestoreClient.w(target as FirestoreClient, argument as DocumentKey)
            }

            3 -> {
                return FirebaseRemoteConfig.c(target as FirebaseRemoteConfig, argument as CustomSignals?)
            }

            4 -> {
                return FirebaseRemoteConfig.a(target as FirebaseRemoteConfig, argument as FirebaseRemoteConfigSettings?)
            }

            5 -> {
                return ConfigCacheClient.b(target as ConfigCacheClient, argument as ConfigContainer)
            }

            else -> {
                val multiRoleHolder = target as MultiRoleHolder
                // The latch counts down in finally, so a waiting thread is released even when the
                // callable throws. In that case primary keeps its old value. A null secondary
                // skips the count down.
                try {
                    multiRoleHolder.primary = (argument as ThrowingCallable).call()
                    return null
                } finally {
                    (multiRoleHolder.secondary as CountDownLatch?)?.countDown()
                }
            }
        }
    }

    /**
     * The constructor stores its arguments unchanged and checks nothing until call runs.
     */
    init {
        this.kind = kind
        target = obj
        argument = obj2
    }
}
