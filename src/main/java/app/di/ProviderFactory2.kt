/*
 * Builds the object behind each AppComponent2 provider, choosing what to build by the providerId
 * fixed at construction. The application comes from component.appModule.app, usually passed
 * through e_2.s, and results go through AppUtils.requireNonNullProvidesResult. Dependencies are
 * read from sibling providers and cast to the type the branch expects. Because of this, the type
 * one branch returns must match the casts in every branch that reads it.
 */
package app.di

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.e_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.analytics2.EventTracker
import events.EventRepository
import app.common2.PreferenceStore
import app.events2.AppEventTracker
import app.locale2.LocaleContextWrapper
import app.util5.AppUtils
import appsflyer.AppsFlyerEventTracker
import app.freestyle.FreestyleWorkoutRepository
import app.freestyle.FreestyleWorkoutLocalSource
import exercise.LabelProvider
import exercise.RemoteConfigSource
import exercise.ExerciseRepository
import app.catalog2.CategoryTable
import app.holder4.DatabaseHolder
import app.fitness.GoogleFitRepository
import photos.PhotoStore
import startup.AppStartupInitializer
import app.workout.history.WorkoutSummary
import billing.BillingManager
import app.account.DatabaseHolder as StatsRepository
import statistics.WorkoutStatsCalculator
import app.promotion.PromotionDataStore
import app.promotion.promotionsDataStore
import providers.Module

class ProviderFactory2(val component: AppComponent2, val providerId: Int) : Module {
    /**
     * Nothing is cached here: each call runs the branch again, so the non-SDK branches construct a
     * new object every time.
     */
    override fun get(): Any? {
          // Valid ids are 0 to 23. Any other id throws an AssertionError carrying the id when get
          // is called, not when the factory is constructed.
          return when (providerId) {
            0 -> AppStartupInitializer(AppUtils.requireNonNullProvidesResult(component.appModule.app))
            1 -> EventTracker(component.firebaseAnalytics.get() as FirebaseAnalytics, component.localDataSource.get() as EventRepository)
            // Ids 0 and 22 pass the app directly, while this and most other branches pass it
            // through e_2.s first.
            2 -> AppUtils.requireNonNullProvidesResult(FirebaseAnalytics.getInstance(AppUtils.requireNonNullProvidesResult(e_2.s(component.appModule.app))))
            3 -> EventRepository(component.createDatabaseHelper())
            4 -> AppEventTracker(component.preferenceStore.get() as PreferenceStore)
            5 -> PreferenceStore(AppUtils.requireNonNullProvidesResult(e_2.s(component.appModule.app)))
            6 -> AppsFlyerEventTracker(AppUtils.requireNonNullProvidesResult(e_2.s(component.appModule.app)), component.appsFlyerLib.get() as AppsFlyerLib)
            7 -> AppUtils.requireNonNullProvidesResult(AppsFlyerLib.getInstance())
            8 -> AppUtils.requireNonNullProvidesResult(FirebaseRemoteConfig.getInstance())
            9 -> {
                val context: Context = AppUtils.requireNonNullProvidesResult(e_2.s(component.appModule.app))
                // The preferences DataStore delegate creates the shared store once per process.
                PromotionDataStore(context.promotionsDataStore)
            }
            10 -> CategoryTable(AppUtils.requireNonNullProvidesResult(e_2.s(component.appModule.app)))
            11 -> LocaleContextWrapper(AppUtils.requireNonNullProvidesResult(e_2.s(component.appModule.app)))
            // For example, id 12 reads subscriptionManager (id 11, a LocaleContextWrapper) and
            // remoteConfig (id 8, a FirebaseRemoteConfig). Changing either branch's type makes
            // this cast throw ClassCastException.
            12 -> FreestyleWorkoutRepository(component.createDatabaseHelper(), component.subscriptionManager.get() as LocaleContextWrapper, component.remoteConfig.get() as FirebaseRemoteConfig, AppUtils.requireNonNullProvidesResult(e_2.s(component.appModule.app)))
            13 -> {
                val databaseHelper = component.createDatabaseHelper()
                LabelProvider(AppUtils.requireNonNullProvidesResult(e_2.s(component.appModule.app)), databaseHelper)
            }
            14 -> RemoteConfigSource(component.createDatabaseHelper(), AppUtils.requireNonNullProvidesResult(e_2.s(component.appModule.app)), component.remoteConfig.get() as FirebaseRemoteConfig)
            15 -> PhotoStore(component.createDatabaseHelper())
            16 -> {
                val databaseHelper = component.createDatabaseHelper()
                DatabaseHolder(AppUtils.requireNonNullProvidesResult(e_2.s(component.appModule.app)), databaseHelper)
            }
            17 -> GoogleFitRepository(component.createDatabaseHelper())
            18 -> FreestyleWorkoutLocalSource(component.createDatabaseHelper())
            19 -> WorkoutSummary(AppUtils.requireNonNullProvidesResult(e_2.s(component.appModule.app)), component.createDatabaseHelper())
            20 -> ExerciseRepository(AppUtils.requireNonNullProvidesResult(e_2.s(component.appModule.app)))
            // StatsRepository is the import alias for app.account.DatabaseHolder, a different
            // class from the app.holder4.DatabaseHolder built for id 16.
            21 -> StatsRepository(component.createDatabaseHelper())
            22 -> BillingManager(AppUtils.requireNonNullProvidesResult(component.appModule.app))
            // adsHelper is id 10, which yields the CategoryTable this cast expects.
            23 -> WorkoutStatsCalculator(AppUtils.requireNonNullProvidesResult(e_2.s(component.appModule.app)), component.createDatabaseHelper(), component.remoteConfig.get() as FirebaseRemoteConfig, component.adsHelper.get() as CategoryTable)
            else -> throw AssertionError(providerId)
        }
    }
}
