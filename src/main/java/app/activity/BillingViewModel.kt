package app.activity

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import app.account.DatabaseHolder
import app.remoteconfig.DatabaseHolder as WorkoutDatabaseHolder
import app.fitness.GoogleFitRepository
import core.BodyInfoRepository
import billing.BillingListener
import billing.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import lifetime.LifetimeStatus

/**
 * Persists lifetime purchase results to shared preferences and logs billing errors. It is created
 * with the repositories and the application.
 */
class BillingViewModel(
    myBodyRepository: BodyInfoRepository,
    googleFitRepository: GoogleFitRepository,
    splashRepository: DatabaseHolder,
    workoutFragmentRepository: WorkoutDatabaseHolder,
    billingManager: BillingManager,
    application: Application
) : ViewModel(), BillingListener {
    private val splashRepository: DatabaseHolder
    private val workoutFragmentRepository: WorkoutDatabaseHolder
    val billingManager: BillingManager

    var isLifetimeStatus: LifetimeStatus? = null
    private val application: Application

    init {

        this.splashRepository =
            splashRepository
        this.workoutFragmentRepository =
            workoutFragmentRepository
        this.billingManager =
            billingManager
        this.application =
            application
        // The listener is registered last, so any callback runs against fully assigned fields.
        this.billingManager.listener = this
    }

    /**
     * Only the acknowledged flag is stored, and purchasedList is not inspected. A false value
     * overwrites an earlier true.
     */
    override fun onPurchaseSuccess(purchasedList: List<Purchase>, acknowledged: Boolean) {
        Log.d("TAG_lifetime", "onBillingPurchaseSuccess: purchase: $acknowledged")
        // The preferences file is named after the package name.
        val prefs = application.getSharedPreferences(
            application.getPackageName(),
            Context.MODE_PRIVATE
        )
        // apply writes asynchronously, so a read right after may still see the old value.
        prefs.edit().putBoolean("isLifetimePro", acknowledged).apply()
        Log.d("TAG_lifetime", "Compra vitalícia atualizada no sharedPreferences ")
    }

    /**
     * Errors are only logged, and no stored state changes.
     */
    override fun onBillingError(billingResult: BillingResult) {
        Log.w("BillingManager", "Billing error: result " + billingResult.getDebugMessage())
    }
}
