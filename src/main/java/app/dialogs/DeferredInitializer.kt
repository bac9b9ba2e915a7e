/*
 * Runs one of four deferred actions chosen by kind on an untyped receiver and argument. Kind 0
 * forwards a non-null Int state value to a callback. Kind 1 clears an adapter's selection and
 * reports a holder's position. Kind 2 builds a BillingClient, and any other kind unregisters a
 * network callback. Only kind 2 returns something other than Unit.
 */
package app.dialogs

import android.net.ConnectivityManager
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.galdeVik.pedro.gymWorkoutPlan.ApplicationClass
import network.connectivity.ConnectivityCallback
import app.equipment.ActionDispatcher
import app.workout.ui4.ComposeViewHolder
import app.workout.ui4.ExerciseTimerAdapter

class DeferredInitializer(val kind: Int, val receiver: Any?, val argument: Any?) :
        () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> run {
                // A null value skips the callback, so it only ever receives actual numbers.
                val value = (receiver as androidx.compose.runtime.Y_2<*>).value as Int?
                if (value != null) {
                    (argument as (Int) -> Unit).invoke(value)
                }
                Unit
            }
            1 ->
                    run {
                        val adapter = receiver as ExerciseTimerAdapter
                        // Selection is reset to -1 before the listener is told the position.
                        adapter.selectedIndex = -1
                        adapter.listener.onPositionChanged((argument as ComposeViewHolder).position)
                        Unit
                    }
            // Enables pending purchases for one-time products and returns the built client, which
            // build does not connect.
            2 ->
                    BillingClient.newBuilder((receiver as ApplicationClass))
                            .enablePendingPurchases(
                                    PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                            )
                            .setListener(
                                    com.google.firebase.database.android.e_2(
                                            (argument as BillingManager),
                                            23
                                    )
                            )
                            .build()
            else ->
                    run {
                        // Every kind above 2 lands here; the dispatcher's delegate must be a
                        // ConnectivityManager or the cast throws.
                        val dispatcher = receiver as ActionDispatcher
                        (dispatcher.delegate as ConnectivityManager)
                                .unregisterNetworkCallback((argument as ConnectivityCallback))
                        Unit
                    }
        }
    }
}
