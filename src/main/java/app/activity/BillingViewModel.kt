/*
 * Records lifetime purchases and keeps the onboarding and workout-plan data for the billing flow.
 * The init block stores the constructor arguments and then makes this object the billing manager's
 * listener, so purchase callbacks arrive in onPurchaseSuccess and onBillingError from then on. A
 * successful purchase writes its acknowledged flag as "isLifetimePro" to shared preferences, while
 * an error is only logged. loadUserWorkout reads the saved plans from the splash database on the
 * IO dispatcher and publishes them through userWorkouts.
 */
package app.activity

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.DatabaseHolder
import app.remoteconfig.DatabaseHolder as WorkoutDatabaseHolder
import app.fitness.GoogleFitRepository
import core.BodyInfoRepository
import billing.BillingListener
import billing.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import lifetime.LifetimeStatus
import app.holder4.DatabaseHolder as SplashDatabaseHolder
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.WorkoutPlan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import onboarding2.OnboardingUserWorkout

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

    /**
     * Nothing in this class assigns it, so it stays null unless a caller sets it.
     */
    var isLifetimeStatus: LifetimeStatus? = null

    /** The splash screen's database; it writes the onboarding plan through it after login. */
    val repository = SplashDatabaseHolder(application, workoutFragmentRepository.dbHelper)

    /** The old-pro check reads the purchase and cancel events of the same database. */
    val oldProUseCase get() = repository

    /** The plan built during onboarding, kept here until the user has logged in. */
    var userWorkoutPlan: OnboardingUserWorkout? = null

    /**
     * Holds no value until loadUserWorkout has posted its first list.
     */
    val userWorkouts = MutableLiveData<ArrayList<WorkoutPlan>>()

    /** Loads the user's saved workout plans off the main thread. */
    fun loadUserWorkout() {
        viewModelScope.launch(Dispatchers.IO) {
            // This runs on an IO thread, so it must use postValue: setValue is only allowed on the
            // main thread. Observers then receive the list later, on the main thread.
            userWorkouts.postValue(repository.database.getWorkoutPlans())
        }
    }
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
        // Without this assignment the purchase and error callbacks below would never reach this
        // ViewModel.
        this.billingManager.listener = this
    }

    override fun onPurchaseSuccess(purchasedList: List<Purchase>, acknowledged: Boolean) {
        Log.d("TAG_lifetime", "onBillingPurchaseSuccess: purchase: $acknowledged")
        // The preferences file is named after the package and opened in private mode, so any
        // reader of the flag must open the same file name.
        val prefs = application.getSharedPreferences(
            application.getPackageName(),
            Context.MODE_PRIVATE
        )
        // The flag takes the acknowledged value as it is, so a callback with false clears an
        // earlier true; apply writes asynchronously.
        prefs.edit().putBoolean("isLifetimePro", acknowledged).apply()
        Log.d("TAG_lifetime", "Compra vitalícia atualizada no sharedPreferences ")
    }

    override fun onBillingError(billingResult: BillingResult) {
        // Only the debug message is logged; the stored lifetime flag keeps its previous value.
        Log.w("BillingManager", "Billing error: result " + billingResult.getDebugMessage())
    }
}
