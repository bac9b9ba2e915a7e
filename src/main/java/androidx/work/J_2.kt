package androidx.work

import android.content.Context
import app.analytics2.FirebaseEventLogger
import app.data.repository.LocalDataSource
import app.di.AppComponent2
import com.galdeVik.pedro.gymWorkoutPlan.ApplicationClass
import com.galdeVik.pedro.gymWorkoutPlan.sales.helper.PromotionWorker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import promotion.PromotionsDataStore

/**
 * The app's worker factory: builds the workers that take dependencies from the application
 * component. Any other class name returns null, so WorkManager falls back to its default factory.
 */
class J_2(@JvmField val kind: Int) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        if (workerClassName != PromotionWorker::class.java.name) return null
        val component = (appContext.applicationContext as ApplicationClass)
            .componentManager.generatedComponent() as AppComponent2
        val database = component.createDatabaseHelper()
        return PromotionWorker(
            appContext,
            workerParameters,
            component.settingsDataStore.get() as PromotionsDataStore,
            database,
            component.analyticsTracker.get() as FirebaseEventLogger,
            component.remoteConfig.get() as FirebaseRemoteConfig,
            LocalDataSource(database),
        )
    }
}
