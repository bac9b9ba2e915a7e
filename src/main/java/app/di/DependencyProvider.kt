/*
 * Builds objects from an application component for one view-model scope and holds forty-two
 * IndexedProvider fields with ids 0 to 41. Three methods assemble repositories from the
 * component's database helper, remote config, application and Firebase auth. Each call creates
 * fresh objects, and nothing is cached between calls. The companion factory looks up a requested
 * class in SwitchingProvider.VIEW_MODELS. For a match, it builds a new DependencyProvider over the
 * activity's component and returns what the IndexedProvider with that index yields. Any other
 * class goes to the delegate factory.
 */
package app.di

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Y_2
import androidx.lifecycle.viewmodel.CreationExtras
import component.GeneratedComponentHolder
import app.di2.AuthDependencies
import app.di2.ModuleProvisions
import checks.ProvisionChecks
import components.ApplyClickListener
import onboarding.OnboardingRepository as RemoteConfigRepository
import core.BodyInfoRepository
import entrypoints.ServiceInjector

class DependencyProvider(
    val component: AppComponent2,
    retainedComponent: ScopedComponent,
    val module: AuthDependencies,
    val lifecycleOwner: Y_2
) : ApplyClickListener,
    ServiceInjector {
    // Each provider is bound to this component under its own id
    val provider0 = IndexedProvider(component, this, 0)
    val provider1 = IndexedProvider(component, this, 1)
    val provider2 = IndexedProvider(component, this, 2)
    val provider3 = IndexedProvider(component, this, 3)
    val provider4 = IndexedProvider(component, this, 4)
    val provider5 = IndexedProvider(component, this, 5)
    val provider6 = IndexedProvider(component, this, 6)
    val provider7 = IndexedProvider(component, this, 7)
    val provider8 = IndexedProvider(component, this, 8)
    val provider9 = IndexedProvider(component, this, 9)
    val provider10 = IndexedProvider(component, this, 10)
    val provider11 = IndexedProvider(component, this, 11)
    val provider12 = IndexedProvider(component, this, 12)
    val provider13 = IndexedProvider(component, this, 13)
    val provider14 = IndexedProvider(component, this, 14)
    val provider15 = IndexedProvider(component, this, 15)
    val provider16 = IndexedProvider(component, this, 16)
    val provider17 = IndexedProvider(component, this, 17)
    val provider18 = IndexedProvider(component, this, 18)
    val provider19 = IndexedProvider(component, this, 19)
    val provider20 = IndexedProvider(component, this, 20)
    val provider21 = IndexedProvider(component, this, 21)
    val provider22 = IndexedProvider(component, this, 22)
    val provider23 = IndexedProvider(component, this, 23)
    val provider24 = IndexedProvider(component, this, 24)
    val provider25 = IndexedProvider(component, this, 25)
    val provider26 = IndexedProvider(component, this, 26)
    val provider27 = IndexedProvider(component, this, 27)
    val provider28 = IndexedProvider(component, this, 28)
    val provider29 = IndexedProvider(component, this, 29)
    val provider30 = IndexedProvider(component, this, 30)
    val provider31 = IndexedProvider(component, this, 31)
    val provider32 = IndexedProvider(component, this, 32)
    val provider33 = IndexedProvider(component, this, 33)
    val provider34 = IndexedProvider(component, this, 34)
    val provider35 = IndexedProvider(component, this, 35)
    val provider36 = IndexedProvider(component, this, 36)
    val provider37 = IndexedProvider(component, this, 37)
    val provider38 = IndexedProvider(component, this, 38)
    val provider39 = IndexedProvider(component, this, 39)
    val provider40 = IndexedProvider(component, this, 40)
    /**
     * The ids run from 0 to 41 without gaps. The factory below uses a class's position in
     * VIEW_MODELS as the id it passes to IndexedProvider.
     */
    val provider41 = IndexedProvider(component, this, 41)

    /**
     * Builds a new repository on every call, so createDatabaseHelper() and remoteConfig.get() are
     * called each time.
     */
    fun repository(): RemoteConfigRepository {
        val application = com.bumptech.glide.e_2.s(component.appModule.app)
        ProvisionChecks.checkProvided(application)
        // The provider's result is cast to FirebaseRemoteConfig, and any other type throws
        // ClassCastException.
        val config = component.remoteConfig.get() as com.google.firebase.remoteconfig.FirebaseRemoteConfig
        val database = component.createDatabaseHelper()
        // Four-argument constructor with a trailing 0, unlike the three-argument one in
        // repositoryFromDb().
        return RemoteConfigRepository(config, application, database, 0)
    }

    /**
     * The body-info repository: the application comes from the component's appModule and the
     * sign-in from module.
     */
    fun createSyncManager(): BodyInfoRepository {
        // The arguments are passed in this order: application, a new database helper, the auth
        // built from module, the analytics tracker and the preference repository. The last two are
        // cast, and either cast throws if the provider yields another type.
        return BodyInfoRepository(
            ModuleProvisions.provideApplication(component.appModule),
            component.createDatabaseHelper(),
            app.firebase.ProvideFirebaseAuthFactory.provideFirebaseAuth(module),
            component.analyticsTracker.get() as analytics.AnalyticsTracker,
            component.preferenceRepository.get() as metaevents.MetaEventLogger
        )
    }

    /**
     * Same repository type as repository(), but with database first, the application
     * from ModuleProvisions, and no trailing argument.
     */
    fun repositoryFromDb(): RemoteConfigRepository {
        // Unlike repository(), this method does not pass the application through ProvisionChecks.
        val database = component.createDatabaseHelper()
        val config = component.remoteConfig.get() as com.google.firebase.remoteconfig.FirebaseRemoteConfig
        val application = ModuleProvisions.provideApplication(component.appModule)
        return RemoteConfigRepository(database, config, application)
    }

    companion object {
        /**
         * The view-model factory of an injected activity or fragment (owner, whose activity is
         * given): a class the graph builds (SwitchingProvider.VIEW_MODELS) comes from a new
         * view-model component over the activity's component; any other class goes to delegate.
         */
        @JvmStatic
        fun factory(owner: Y_2, activity: Activity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // Runs for every view-model request made through this factory. The owner and
                // activity stay fixed for the factory's lifetime.
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                    // indexOf gives -1 for a class that is absent, so that class goes to delegate
                    // unchanged.
                    val id = SwitchingProvider.VIEW_MODELS.indexOf(modelClass)
                    if (id < 0) return delegate.create(modelClass, extras)
                    // The activity must implement GeneratedComponentHolder, and its component must
                    // be an AppComponent, or these casts throw.
                    val activityComponent = (activity as GeneratedComponentHolder).generatedComponent() as AppComponent
                    val root = activityComponent.appModule
                    // A new DependencyProvider, with its own forty-two providers, is built on
                    // every create call. Its sign-in dependencies are built from the root
                    // component's application.
                    val viewModelComponent = DependencyProvider(root, activityComponent.parentComponent, AuthDependencies(root.appModule.app), owner)
                    // The unchecked cast relies on the provider for this id returning an instance
                    // of modelClass. A mismatch only fails later, where the result is used as T.
                    @Suppress("UNCHECKED_CAST")
                    return IndexedProvider(root, viewModelComponent, id).get() as T
                }
            }
    }
}
