/*
 * Runnable that does one of three jobs, chosen by a. Kind 0 forwards its fields to
 * FirestoreClient.t, kind 1 updates a widget's week/month preference and refreshes the widget, and
 * any other kind downloads a JSON object and hands one of its values back to a waiting thread.
 * Both constructors store into the same five untyped fields, and run casts them to the types each
 * kind needs. A caller must therefore place each argument where its kind expects it.
 */
package com.google.firebase.firestore.core

import android.appwidget.AppWidgetManager
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.remote.GrpcMetadataProvider
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.galdeVik.pedro.gymWorkoutPlan.commonComponents.widget.WidgetProvider
import app.billing2.AppHelpers
import org.json.JSONObject
import security.PublicKeyFetcher
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

class d_2 : Runnable {
    @JvmField
    val a: Int
    @JvmField
    val c: Any?
    @JvmField
    val d: Any?
    @JvmField
    val b: Any?
    @JvmField
    val e: Any?
    @JvmField
    val f: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        // Arguments map out of order: the second goes to d and the third to b, so for kind 0 the
        // TaskCompletionSource is the second argument and the Context is the third.
        a = kind
        c = first
        d = second
        b = third
        e = fourth
        f = fifth
    }

    constructor(action: String?, context: Context?, provider: WidgetProvider?, manager: AppWidgetManager?, ids: IntArray?) {
        // Always kind 1, with action, provider and ids landing in c, d and f, where the widget
        // branch reads them.
        a = 1
        c = action
        b = context
        d = provider
        e = manager
        f = ids
    }

    override fun run() {
        when (a) {
            0 -> {
                val source = d as TaskCompletionSource<*>
                val context = b as Context
                FirestoreClient.t(c as FirestoreClient, source, context, e as ComponentProvider, f as GrpcMetadataProvider)
            }
            1 -> {
                val action = c as String?
                val context = b as Context
                // "refresh" rewrites current_state to its own value, so "month" stays "month" and
                // any other or missing value becomes "week", while "change" flips between the two.
                // Any other action leaves the preference unchanged but still refreshes the widget.
                if (action == "refresh") {
                    // Stores the current view state again
                    if (AppHelpers.getStringPreference(context, "current_state", "week") == "month") {
                        AppHelpers.saveStringPreference(context, "current_state", "month")
                    } else {
                        AppHelpers.saveStringPreference(context, "current_state", "week")
                    }
                } else if (action == "change") {
                    // Toggles between the week and month views
                    if (AppHelpers.getStringPreference(context, "current_state", "week") == "month") {
                        AppHelpers.saveStringPreference(context, "current_state", "week")
                    } else {
                        AppHelpers.saveStringPreference(context, "current_state", "month")
                    }
                }
                // manager and ids must be non-null here, or !! throws NullPointerException before
                // onUpdate runs.
                val manager = (e as AppWidgetManager?)!!
                val ids = (f as IntArray?)!!
                (d as WidgetProvider).onUpdate(context, manager, ids)
            }
            else -> {
                val condition = f as Condition
                val url = c as URL
                @Suppress("UNCHECKED_CAST")
                val result = d as Ref.ObjectRef<String>
                val kid = b as String
                val lock: Lock = e as ReentrantLock
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                try {
                    val body = connection.inputStream.bufferedReader().readText()
                    connection.inputStream.close()
                    // optString returns an empty string when kid is absent, so the body
                    // {"k1":"abc"} gives "abc" for kid "k1" and "" for kid "k2". If an exception
                    // is thrown, result.element keeps its previous value.
                    result.element = JSONObject(body).optString(kid)
                } catch (error: Exception) {
                    Log.d(PublicKeyFetcher::class.java.name, error.message ?: "Error getting public key")
                } finally {
                    // Signalling sits in finally so the thread waiting on condition wakes whether
                    // or not the key was read. Condition.signal requires holding lock, which is
                    // why it is called inside withLock.
                    connection.disconnect()
                    // Wakes up the thread waiting for the key
                    lock.withLock {
                        condition.signal()
                    }
                }
            }
        }
    }
}
