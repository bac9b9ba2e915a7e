/*
 * Builds the app's dependency container. The constructor stores the modules it is given and
 * creates twenty-four providers, each a ProviderFactory2 tagged with an id from 0 to 23 and
 * wrapped by SingleInstanceProvider.of. When a provider resolves, ProviderFactory2 switches on
 * that id, builds the object and reads other providers of this same component for its
 * dependencies. Extra read-only properties expose three of those providers under further names.
 * createDatabaseHelper supplies a DatabaseHelper to the factories that need one.
 */
package app.di

import app.db.DatabaseHelper
import app.di2.AppModule
import app.support.MultiModeHelper
import scope.ApplicationScope
import startup.ActivityInjector
import startup.FragmentInjector
import viewmodels.ViewModelFactoryProvider
import injection.WorkerFactoryProvider
import services.ServiceInjector
import providers.Module
import providers.SingleInstanceProvider

/**
 * appModule supplies the application object that every factory in ProviderFactory2 builds from.
 */
class AppComponent2(applicationScope: ApplicationScope,
    appModule: AppHolder,
    scannerModule: com.google.zxing.b_2,
    persistenceModule: MultiModeHelper,
    calendarModule: com.google.android.material.datepicker.c_2) : ConfirmClickListener, ActivityInjector, FragmentInjector, ViewModelFactoryProvider, WorkerFactoryProvider, ServiceInjector, di.ApplicationClassInjector {@JvmField val applicationScope: ApplicationScope

    @JvmField val selfComponent: AppComponent2
    @JvmField val appModule: AppHolder
    @JvmField val scannerModule: com.google.zxing.b_2
    @JvmField val persistenceModule: MultiModeHelper
    @JvmField val calendarModule: com.google.android.material.datepicker.c_2
    /**
     * The id passed to ProviderFactory2 decides what each provider yields, not the field name:
     * appInitializer is 0 (an AppStartupInitializer) and subscriptionManager is 11 (a
     * LocaleContextWrapper).
     */
    @JvmField val appInitializer: Module

    @JvmField val firebaseAnalytics: Module

    @JvmField val localDataSource: Module

    /**
     * Id 1 builds an EventTracker from firebaseAnalytics and localDataSource.
     */
    @JvmField val analyticsTracker: Module

    @JvmField val preferenceStore: Module

    /**
     * Id 4 yields an AppEventTracker built over preferenceStore.
     */
    @JvmField val preferenceRepository: Module

    @JvmField val appsFlyerLib: Module

    @JvmField val attributionTracker: Module

    @JvmField val remoteConfig: Module

    @JvmField val settingsDataStore: Module

    @JvmField val adsHelper: Module

    @JvmField val subscriptionManager: Module

    @JvmField val workoutRepository: Module

    @JvmField val planDao: Module

    @JvmField val planRepository: Module

    @JvmField val reminderScheduler: Module

    @JvmField val exerciseRepository: Module

    @JvmField val historyDao: Module

    @JvmField val progressRepository: Module

    @JvmField val calendarRepository: Module

    @JvmField val backupManager: Module

    @JvmField val statsRepository: Module

    @JvmField val notifier: Module

    @JvmField val syncManager: Module

    // The providers under the names the fragments' injection code reads them by.
    val remoteConfigProvider: Module get() = remoteConfig
    /**
     * This and the other analytics aliases below return the analyticsTracker provider object
     * itself, not a separate provider.
     */
    val firebaseEventsProvider: Module get() = analyticsTracker
    val analyticsProvider: Module get() = analyticsTracker
    /**
     * metaEventsProvider, eventTrackerProvider, registerMetaEventsProvider,
     * providePreferenceRepository and eventRepository all return preferenceRepository, the
     * AppEventTracker provider; the EventRepository object comes from localDataSource instead.
     */
    val metaEventsProvider: Module get() = preferenceRepository
    val eventTrackerProvider: Module get() = preferenceRepository
    val registerFirebaseEventsProvider: Module get() = analyticsTracker
    val registerMetaEventsProvider: Module get() = preferenceRepository
    val analyticsEventsProvider: Module get() = analyticsTracker
    val providePreferenceRepository: Module get() = preferenceRepository
    val eventRepository: Module get() = preferenceRepository
    val provideRemoteConfigProvider: Module get() = remoteConfig

    /**
     * Each field a factory reads is assigned before the provider that reads it. For example,
     * firebaseAnalytics (2) and localDataSource (3) precede analyticsTracker (1), preferenceStore
     * (5) precedes preferenceRepository (4), and appsFlyerLib (7) precedes attributionTracker (6).
     */
    init {
        this.selfComponent = this
        this.appModule = appModule
        this.scannerModule = scannerModule
        this.persistenceModule = persistenceModule
        this.applicationScope = applicationScope
        this.calendarModule = calendarModule
        this.appInitializer = SingleInstanceProvider.of(ProviderFactory2(this, 0))
        this.firebaseAnalytics = SingleInstanceProvider.of(ProviderFactory2(this, 2))
        this.localDataSource = SingleInstanceProvider.of(ProviderFactory2(this, 3))
        this.analyticsTracker = SingleInstanceProvider.of(ProviderFactory2(this, 1))
        this.preferenceStore = SingleInstanceProvider.of(ProviderFactory2(this, 5))
        this.preferenceRepository = SingleInstanceProvider.of(ProviderFactory2(this, 4))
        this.appsFlyerLib = SingleInstanceProvider.of(ProviderFactory2(this, 7))
        this.attributionTracker = SingleInstanceProvider.of(ProviderFactory2(this, 6))
        this.remoteConfig = SingleInstanceProvider.of(ProviderFactory2(this, 8))
        this.settingsDataStore = SingleInstanceProvider.of(ProviderFactory2(this, 9))
        this.adsHelper = SingleInstanceProvider.of(ProviderFactory2(this, 10))
        this.subscriptionManager = SingleInstanceProvider.of(ProviderFactory2(this, 11))
        this.workoutRepository = SingleInstanceProvider.of(ProviderFactory2(this, 12))
        this.planDao = SingleInstanceProvider.of(ProviderFactory2(this, 13))
        this.planRepository = SingleInstanceProvider.of(ProviderFactory2(this, 14))
        this.reminderScheduler = SingleInstanceProvider.of(ProviderFactory2(this, 15))
        this.exerciseRepository = SingleInstanceProvider.of(ProviderFactory2(this, 16))
        this.historyDao = SingleInstanceProvider.of(ProviderFactory2(this, 17))
        this.progressRepository = SingleInstanceProvider.of(ProviderFactory2(this, 18))
        this.calendarRepository = SingleInstanceProvider.of(ProviderFactory2(this, 19))
        this.backupManager = SingleInstanceProvider.of(ProviderFactory2(this, 20))
        this.statsRepository = SingleInstanceProvider.of(ProviderFactory2(this, 21))
        this.notifier = SingleInstanceProvider.of(ProviderFactory2(this, 22))
        // Comes last, after remoteConfig and adsHelper, which its factory reads and casts.
        this.syncManager = SingleInstanceProvider.of(ProviderFactory2(this, 23))
    }

    /**
     * Constructs a new DatabaseHelper on every call. Ids 3, 12 to 19, 21 and 23 each call it, so
     * each of those objects gets its own helper.
     */
    fun createDatabaseHelper(): DatabaseHelper {
        return DatabaseHelper(AppModule.provideApplication(appModule))
    }
}
