/*
 * Fills the injected fields of the fragments listed in onAttach from the root component when they
 * first attach. It also passes their context, layout inflater and ViewModel factory through this
 * fragment's component. a() makes one component manager and asks it for the component. onAttach
 * casts that to SubComponent, takes its appModule and, by the fragment's runtime class, reads
 * providers into that class's fields. Those fields are unset until the first onAttach has run.
 */
package app.evrotix.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics2.EventTracker
import app.analytics2.FirebaseEventLogger
import app.braravik.BraraVikFragment
import app.di.SubComponent
import app.discovery.DiscoveryFragment
import app.events2.AppEventTracker
import app.exercise.ui.SearchExerciseFragment
import app.freestyle.ui.FreestyleWorkoutFragment
import app.main.MainNavigationDirect
import app.screens.WorkoutDayListFragment
import app.workout.assistant2.CurrentExerciseFragment
import app.workout.assistant2.WorkoutSuperSerieFragment
import app.workout.ui2.PersonalRecordsFragment
import appsflyer.AppsFlyerEventTracker
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ui.statistics.StatisticsFragment

/**
 * Base of the fragments whose fields the DI graph fills: on the first attach, the fragment's
 * component (injection.f_2) hands out the root component, whose providers fill the injected
 * fields of the subclass (kind 0 EvroTix, 1 BraraVik, 2 WorkoutDayList, 4 Statistics,
 * 6 FreestyleWorkout; the fragments built without a kind are told apart by their class).
 */
abstract class BaseFragment(@JvmField val kind: Int) : Fragment(), sd.b_2 {
    /**
     * Passes -1 as kind. onAttach never reads kind and chooses the fields by runtime class.
     */
    constructor() : this(-1)

    /**
     * Made on the first a() call and reused after, so every component lookup goes through the same
     * manager.
     */
    private var componentManager: injection.f_2? = null
    /**
     * Set before any field is filled, so a fragment attached again after a detach keeps the
     * objects from its first attach.
     */
    private var injected = false
    /**
     * Made on the first getContext call once a host context exists, and returned unchanged on
     * later calls.
     */
    private var componentContext: injection.FragmentContextWrapper? = null

    /** As the DI graph gives its fragments: the host context wrapped with this fragment's component. */
    override fun getContext(): Context? {
        // Before attach there is no host context: null is returned and nothing is cached, so a
        // later call still builds the wrapper.
        val base = super.getContext() ?: return null
        return componentContext ?: injection.FragmentContextWrapper(base, this).also { componentContext = it }
    }

    override fun onGetLayoutInflater(savedInstanceState: android.os.Bundle?): android.view.LayoutInflater {
        val cloned = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated for this fragment get a context built from the inflater and this
        // fragment, not the host's own.
        return cloned.cloneInContext(injection.FragmentContextWrapper(cloned, this))
    }

    override fun a(): Any = (componentManager ?: injection.f_2(this).also { componentManager = it }).a()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = android.support.v4.media.session.a_2.s(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (injected) return
        injected = true
        // Each provider's get() result is cast with as, so a provider giving an object of another
        // type throws ClassCastException here, during attach.
        val root = (a() as SubComponent).appModule
        // Only the first matching branch runs. A fragment of none of these classes gets no fields
        // filled.
        when (this) {
            is EvroTixFragment -> {
                registerFirebaseEvents = root.analyticsTracker.get() as FirebaseEventLogger
                registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
                // The header's settings icon opens Settings through the main screen that hosts it.
                (activity as? MainActivity)?.let { viewModelFactory = MainNavigationDirect(it) }
            }
            is BraraVikFragment -> {
                analytics = root.analyticsTracker.get() as EventTracker
                eventTracker = root.preferenceRepository.get() as AppEventTracker
                databaseHelper = root.createDatabaseHelper()
                remoteConfig = root.remoteConfig.get() as FirebaseRemoteConfig
            }
            is WorkoutDayListFragment -> {
                registerFirebaseEvents = root.analyticsTracker.get() as FirebaseEventLogger
                registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
                firebaseRemoteConfig = root.remoteConfig.get() as FirebaseRemoteConfig
                dbHelper = root.createDatabaseHelper()
            }
            is StatisticsFragment -> {
                // analyticsTracker is cast to EventTracker here and in the BraraVik and
                // CurrentExercise branches, but to FirebaseEventLogger elsewhere. Its object must
                // be of whichever type the branch asks for.
                registerFirebaseEvents = root.analyticsTracker.get() as EventTracker
                registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
                firebaseRemoteConfig = root.remoteConfig.get() as FirebaseRemoteConfig
            }
            is FreestyleWorkoutFragment -> {
                registerFirebaseEvents = root.analyticsTracker.get() as FirebaseEventLogger
                registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
                // Only this branch and DiscoveryFragment's read the attributionTracker provider.
                registerAppFlyerEvents = root.attributionTracker.get() as AppsFlyerEventTracker
                remoteConfig = root.remoteConfig.get() as FirebaseRemoteConfig
            }
            is CurrentExerciseFragment -> {
                registerFirebaseEvents = root.analyticsTracker.get() as EventTracker
                registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
                remoteConfig = root.remoteConfig.get() as FirebaseRemoteConfig
            }
            is DiscoveryFragment -> {
                registerFirebaseEvents = root.analyticsTracker.get() as FirebaseEventLogger
                registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
                registerAppFlyerEvents = root.attributionTracker.get() as AppsFlyerEventTracker
                firebaseRemoteConfig = root.remoteConfig.get() as FirebaseRemoteConfig
            }
            is SearchExerciseFragment -> {
                registerFirebaseEvents = root.analyticsTracker.get() as FirebaseEventLogger
                registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
                firebaseRemoteConfig = root.remoteConfig.get() as FirebaseRemoteConfig
            }
            is PersonalRecordsFragment -> {
                // PersonalRecords and WorkoutSuperSerie fragments get only the two event trackers,
                // with no remote config.
                registerFirebaseEvents = root.analyticsTracker.get() as FirebaseEventLogger
                registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
            }
            is WorkoutSuperSerieFragment -> {
                registerFirebaseEvents = root.analyticsTracker.get() as FirebaseEventLogger
                registerMetaEvents = root.preferenceRepository.get() as AppEventTracker
            }
        }
    }
}
