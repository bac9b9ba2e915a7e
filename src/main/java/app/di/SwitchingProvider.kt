/*
 * Builds objects by integer id for dependency injection: a SwitchingProvider holds one providerId,
 * and each get() call runs the matching when branch to construct a new instance from dependencies
 * drawn from two components. App-wide dependencies come from singletonComponent providers, and
 * each get() result is cast to the type the constructor needs. Other pieces, such as database
 * helpers, Firebase auth, sync managers and repositories, come from activityComponent or its
 * component. VIEW_MODELS lists each built class at the same index as its id, so an id and its list
 * position must change together. An id outside 0 to 43 throws AssertionError carrying that id.
 */
package app.di

import androidx.lifecycle.H_2
import app.account.DatabaseHolder as AccountDatabaseHolder
import app.account.ProfileRepository
import app.activity.ActivityFragmentViewModel
import app.activity.ActivityHostViewModel
import app.activity.ExerciseNoteViewModel
import app.activity.BillingViewModel as BraraVikBinding
import app.activity.GoogleFitViewModel
import app.activity.RepositoryStateViewModel
import app.activity.ShareWorkoutViewModel
import app.activity.ShareWorkoutViewModel2
import app.activity.StatsViewModel
import core.BodyInfoRepository
import app.analytics.ConfirmDialogBinding
import app.analytics.MultiRoleHolder
import app.analytics2.FirebaseEventLogger
import app.auth.ProfileViewModel
import app.auth3.EmailPasswordViewModel
import app.auth3.EmailViewModel
import app.auth3.EmptyViewModel
import app.auth3.RegistrationViewModel
import app.lifetime.LifetimeViewModel as BillingViewModel
import app.bodyinfo.BodyInfoViewModel
import app.data.AppRepository
import app.dispatch4.ActionDispatcher
import app.events2.AppEventTracker
import app.exercise2.ExerciseSearchViewModel
import app.exercise2.ExerciseInfoViewModel
import app.exercise2.ExerciseViewModel
import app.exercise2.SeriesViewModel
import app.firebase.ProvideFirebaseAuthFactory
import app.fitness.GoogleFitRepository
import app.freestyle.FreestyleWorkoutLocalSource
import app.freestyle2.FreestyleWorkoutViewModel
import app.freestyle2.FreestyleWorkoutViewModel2
import app.freestyle2.MuscleFocusViewModel
import app.freestyle2.WorkoutListViewModel
import app.history.calendar.HistoricCalendarViewModel
import app.holder.RepositoryHolder
import app.holder3.AccountService
import app.data.AppRepository as HostRepository
import app.inject.Module
import livedata.SingleLiveEvent
import app.locale2.LocaleContextWrapper
import com.galdeVik.pedro.gymWorkoutPlan.feature.evrotix.viewModel.EvroTixViewModel
import app.model5.CaloriesBurnModel
import app.model5.DifferentsExercisesModel
import app.model5.FavoriteExerciseModel
import app.model5.MostMuscleUsedModel
import app.model5.ResumeModel
import app.model5.WorkoutsRegisteredModel
import app.muscle.MuscleSelectionBinding
import viewmodel.OfferViewModel
import app.onboarding.viewmodel.ProfileViewModel as OnboardingProfileViewModel
import app.onboarding.viewmodel.OnboardingViewModel
import app.onboarding.viewmodel.SplashViewModel
import app.onboarding.viewmodel.WorkoutViewModel
import app.onerm.OneRmViewModel
import app.photo.PhotoStore
import app.photo.share.PhotoShareWorkoutViewModel
import app.remoteconfig.DatabaseHolder
import app.remoteconfig.RemoteConfigHolder
import app.scope.ApplicationScope
import app.session.SessionHelper
import app.share.ShareRepository
import app.statistics2.StatisticsViewModel
import app.stats.ExerciseDatabaseHolder
import app.ui2.PromotionRepository
import app.viewmodel.AppListViewModel
import app.viewmodel.StateViewModel
import com.galdeVik.pedro.gymWorkoutPlan.module.feature.retrospective.RetrospectiveViewModel as HistoryViewModel
import retrospective.RetrospectiveRepository
import app.workout.history.WorkoutSummary
import app.freestyle.FreestyleWorkoutRepository as WorkoutRepository
import app.workout.viewmodel.WorkoutHomeViewModel
import app.workout.viewmodel.WorkoutPlansViewModel
import app.workout.viewmodel.WorkoutStateViewModel
import auth.AuthWrapper
import user.profile.AccountViewModel
import billing.BillingManager
import com.bumptech.glide.e_2
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import exercise.ConfigSource
import exercise.ExerciseRepository
import exercise.LabelProvider
import metadata.deserialization.DelegateHandler
import onboarding.OnboardingRepository
import statistics.WorkoutStatsSource

/**
 * Implements Module so callers can ask for an instance without knowing its type. providerId is
 * fixed for the life of the object, so one SwitchingProvider builds the same kind of object on
 * every get() call. Example: a provider made with providerId 3 returns a new RegistrationViewModel
 * each time, matching VIEW_MODELS[3], while one made with 44 falls to the else branch and throws
 * AssertionError(44).
 */
class SwitchingProvider(
    val singletonComponent: AppComponent2,
    val activityComponent: DependencyProvider,
    val providerId: Int
) : Module {
    // Builds a new instance of the binding selected by providerId.
    override fun get(): Any = when (providerId) {
        0 -> {
            HostRepository(5)
            val viewModel = ActivityHostViewModel()
            SingleLiveEvent<Any?>(0)
            viewModel
        }
        // A database helper is created here and handed to RepositoryHolder along with the activity
        // component's application. The view model's last argument comes from the singleton
        // component's application instead. The casts on subscriptionManager and remoteConfig fix
        // the types passed in; if either provider yields another type, get() fails here with
        // ClassCastException.
        1 -> {
            val databaseHelper = activityComponent.component.createDatabaseHelper()
            ActivityFragmentViewModel(
                RepositoryHolder(e_2.s(activityComponent.component.appModule.app), databaseHelper),
                singletonComponent.subscriptionManager.get() as LocaleContextWrapper,
                singletonComponent.remoteConfig.get() as FirebaseRemoteConfig,
                e_2.s(singletonComponent.appModule.app)
            )
        }
        // WorkoutRepository is the import alias of app.freestyle.FreestyleWorkoutRepository, not
        // the workoutdata.WorkoutRepository built in branch 6. Branches 13 and 14 use the same
        // alias and the same workoutRepository provider.
        2 -> WorkoutListViewModel(singletonComponent.workoutRepository.get() as WorkoutRepository)
        // Branches 3, 16 and 27 each wrap the auth from ProvideFirebaseAuthFactory in a new
        // AuthWrapper, so these three view models never share a wrapper object.
        3 -> RegistrationViewModel(AuthWrapper(ProvideFirebaseAuthFactory.provideFirebaseAuth(activityComponent.module)))
        // ActionDispatcher receives the helper from a createDatabaseHelper call made during this
        // get(), not one held by this provider.
        4 -> WorkoutViewModel(ActionDispatcher(activityComponent.component.createDatabaseHelper()), e_2.s(singletonComponent.appModule.app))
        5 -> ExerciseInfoViewModel(e_2.s(singletonComponent.appModule.app), singletonComponent.planDao.get() as LabelProvider)
        // The third argument is the fully qualified workoutdata.WorkoutRepository, a different
        // type from the WorkoutRepository alias used elsewhere in this file. It is built directly
        // around a database helper rather than taken from the singleton component.
        6 -> EvroTixViewModel(
            singletonComponent.analyticsTracker.get() as FirebaseEventLogger,
            singletonComponent.preferenceRepository.get() as AppEventTracker,
            workoutdata.WorkoutRepository(activityComponent.component.createDatabaseHelper())
        )
        // OfferViewModel gets a PromotionRepository built on the spot, so no dependency from
        // either component reaches it.
        7 -> OfferViewModel(PromotionRepository(0))
        8 -> {
            e_2.s(activityComponent.component.appModule.app)
            AppListViewModel(AppRepository(10), e_2.s(singletonComponent.appModule.app))
        }
        // This builds app.auth.ProfileViewModel. Branch 41 builds the onboarding ProfileViewModel,
        // which is imported under the alias OnboardingProfileViewModel.
        9 -> ProfileViewModel(ProfileRepository(ProvideFirebaseAuthFactory.provideFirebaseAuth(activityComponent.module)), e_2.s(singletonComponent.appModule.app))
        10 -> ExerciseViewModel(e_2.s(singletonComponent.appModule.app))
        // The planRepository provider's result must be a ConfigSource. The cast, not the
        // provider's name, decides what type it has to be.
        11 -> SeriesViewModel(e_2.s(singletonComponent.appModule.app), singletonComponent.planRepository.get() as ConfigSource)
        12 -> {
            val databaseHelper = activityComponent.component.createDatabaseHelper()
            ShareWorkoutViewModel(
                ExerciseRepository(e_2.s(activityComponent.component.appModule.app)),
                singletonComponent.reminderScheduler.get() as PhotoStore,
                e_2.s(singletonComponent.appModule.app)
            )
        }
        13 -> FreestyleWorkoutViewModel(e_2.s(singletonComponent.appModule.app), singletonComponent.workoutRepository.get() as WorkoutRepository)
        // The two event loggers are assigned in apply after the constructor returns. They are set
        // before the view model reaches the caller, but they are not yet set while its constructor
        // and init blocks run. They come from activityComponent.component, while the constructor
        // arguments come from singletonComponent.
        14 -> FreestyleWorkoutViewModel2(
            singletonComponent.workoutRepository.get() as WorkoutRepository,
            e_2.s(singletonComponent.appModule.app),
            singletonComponent.subscriptionManager.get() as LocaleContextWrapper
        ).apply {
            registerFirebaseEvents = activityComponent.component.analyticsTracker.get() as FirebaseEventLogger
            registerMetaEvents = activityComponent.component.preferenceRepository.get() as AppEventTracker
        }
        // BodyInfoRepository is assembled from the activity component's database helper,
        // application and remote config. It is passed next to the result of createSyncManager,
        // which branches 19, 22 and 31 also call.
        15 -> HistoricCalendarViewModel(
            BodyInfoRepository(activityComponent.component.createDatabaseHelper(), e_2.s(activityComponent.component.appModule.app), activityComponent.component.remoteConfig.get() as FirebaseRemoteConfig),
            activityComponent.createSyncManager(),
            e_2.s(singletonComponent.appModule.app)
        )
        16 -> EmailPasswordViewModel(AuthWrapper(ProvideFirebaseAuthFactory.provideFirebaseAuth(activityComponent.module)))
        17 -> {
            singletonComponent.analyticsTracker.get() as FirebaseEventLogger
            singletonComponent.preferenceRepository.get() as AppEventTracker
            val viewModel = EmptyViewModel()
            FirebaseAuth.getInstance().currentUser?.uid
            SingleLiveEvent<Any?>(0)
            SingleLiveEvent<Any?>(0)
            SingleLiveEvent<Any?>(0)
            SingleLiveEvent<Any?>(0)
            viewModel
        }
        // The exerciseRepository provider must yield an app.stats ExerciseDatabaseHolder here.
        18 -> StatsViewModel(singletonComponent.exerciseRepository.get() as ExerciseDatabaseHolder)
        // One activity-side dependency, the sync manager, is combined with three singleton
        // providers. historyDao must yield a GoogleFitRepository, the same cast that branch 31
        // relies on.
        19 -> GoogleFitViewModel(
            activityComponent.createSyncManager(),
            singletonComponent.historyDao.get() as GoogleFitRepository,
            singletonComponent.analyticsTracker.get() as FirebaseEventLogger,
            singletonComponent.preferenceRepository.get() as AppEventTracker
        )
        // This RemoteConfigHolder differs from the one in branch 40 only in its last argument, 1
        // here and 0 there. Both are built from the activity component's remote config and
        // application.
        20 -> RepositoryStateViewModel(RemoteConfigHolder(activityComponent.component.remoteConfig.get() as FirebaseRemoteConfig, e_2.s(activityComponent.component.appModule.app), 1))
        21 -> MuscleFocusViewModel(singletonComponent.progressRepository.get() as FreestyleWorkoutLocalSource)
        // This is the only branch that passes activityComponent.lifecycleOwner straight into a
        // constructor.
        22 -> BodyInfoViewModel(
            activityComponent.createSyncManager(),
            e_2.s(singletonComponent.appModule.app),
            activityComponent.lifecycleOwner
        )
        // AccountService gets its own provideFirebaseAuth call, separate from the one given to
        // ProfileRepository. It also receives the default FirebaseFunctions instance, a fresh
        // AppRepository(0) and a database helper.
        23 -> AccountViewModel(
            ProfileRepository(ProvideFirebaseAuthFactory.provideFirebaseAuth(activityComponent.module)),
            AccountService(
                e_2.s(activityComponent.component.appModule.app),
                activityComponent.component.createDatabaseHelper(),
                AppRepository(0),
                ProvideFirebaseAuthFactory.provideFirebaseAuth(activityComponent.module),
                FirebaseFunctions.getInstance()
            ),
            e_2.s(singletonComponent.appModule.app)
        )
        // The three dependencies are read into locals before the constructor call. The
        // app.remoteconfig DatabaseHolder wraps the activity component's application together with
        // the helper just created; branch 31 builds the same kind of holder.
        24 -> {
            val multiRoleHolder = MultiRoleHolder(activityComponent.component.remoteConfig.get() as FirebaseRemoteConfig, e_2.s(activityComponent.component.appModule.app))
            val repository = activityComponent.repository()
            val databaseHelper = activityComponent.component.createDatabaseHelper()
            WorkoutHomeViewModel(
                multiRoleHolder,
                repository,
                DatabaseHolder(e_2.s(activityComponent.component.appModule.app), databaseHelper),
                e_2.s(singletonComponent.appModule.app)
            )
        }
        // This branch and branch 41 take activityComponent.repositoryFromDb(), whereas branch 24
        // uses activityComponent.repository().
        25 -> OnboardingViewModel(
            activityComponent.repositoryFromDb(),
            e_2.s(singletonComponent.appModule.app),
            singletonComponent.preferenceRepository.get() as AppEventTracker,
            singletonComponent.remoteConfig.get() as FirebaseRemoteConfig
        )
        // MuscleSelectionBinding is built around a database helper, so this view model takes
        // nothing from the singleton component.
        26 -> OneRmViewModel(MuscleSelectionBinding(activityComponent.component.createDatabaseHelper()))
        27 -> EmailViewModel(AuthWrapper(ProvideFirebaseAuthFactory.provideFirebaseAuth(activityComponent.module)))
        28 -> {
            // The application is read once into a local, so the view model and its repository
            // receive the same object. calendarRepository must yield a WorkoutSummary for its
            // dbHelper to be read.
            val application = e_2.s(singletonComponent.appModule.app)
            val summary = singletonComponent.calendarRepository.get() as WorkoutSummary
            // The retrospective screen's view model builds its pages itself from the summary's database.
            val viewModel = HistoryViewModel(application, RetrospectiveRepository(application, summary.dbHelper))
            viewModel
        }
        // This view model takes five singleton dependencies. The backupManager provider is cast to
        // exercise.ExerciseRepository, the same class that branch 12 constructs directly from an
        // application.
        29 -> ExerciseSearchViewModel(
            e_2.s(singletonComponent.appModule.app),
            singletonComponent.remoteConfig.get() as FirebaseRemoteConfig,
            singletonComponent.analyticsTracker.get() as FirebaseEventLogger,
            singletonComponent.preferenceRepository.get() as AppEventTracker,
            singletonComponent.backupManager.get() as ExerciseRepository
        )
        // Like branches 12, 37 and 38, this takes the reminderScheduler provider's result as a
        // PhotoStore.
        30 -> PhotoShareWorkoutViewModel(
            e_2.s(singletonComponent.appModule.app),
            singletonComponent.reminderScheduler.get() as PhotoStore
        )
        // BraraVikBinding is the import alias of app.activity.BillingViewModel, so this branch
        // builds that class. The name BillingViewModel in branch 34 refers to
        // app.lifetime.LifetimeViewModel instead. The locals gather the sync manager, two
        // singleton holders and a fresh database helper before construction.
        31 -> {
            val bodyInfoRepository = activityComponent.createSyncManager()
            val googleFitRepository = singletonComponent.historyDao.get() as GoogleFitRepository
            val accountDatabaseHolder = singletonComponent.statsRepository.get() as AccountDatabaseHolder
            val databaseHelper = activityComponent.component.createDatabaseHelper()
            BraraVikBinding(
                bodyInfoRepository,
                googleFitRepository,
                accountDatabaseHolder,
                DatabaseHolder(e_2.s(activityComponent.component.appModule.app), databaseHelper),
                singletonComponent.notifier.get() as BillingManager,
                e_2.s(singletonComponent.appModule.app)
            )
        }
        // ConfirmDialogBinding combines Firebase auth with a database helper, and both come from
        // the activity side.
        32 -> SplashViewModel(ConfirmDialogBinding(ProvideFirebaseAuthFactory.provideFirebaseAuth(activityComponent.module), activityComponent.component.createDatabaseHelper()))
        // Here the singleton syncManager provider must be a WorkoutStatsSource. It is a different
        // source from the result of the activityComponent.createSyncManager() calls in other
        // branches.
        33 -> StatisticsViewModel(singletonComponent.syncManager.get() as WorkoutStatsSource)
        // Through the import alias, this constructs app.lifetime.LifetimeViewModel. It passes a
        // new ApplicationScope(3) and casts the notifier provider to BillingManager, the same cast
        // that branch 31 uses.
        34 -> BillingViewModel(
            ApplicationScope(3),
            e_2.s(singletonComponent.appModule.app),
            singletonComponent.notifier.get() as BillingManager
        )
        35 -> {
            e_2.s(activityComponent.component.appModule.app)
            // StateViewModel gets a new AppRepository(10), the same argument that branch 8 passes
            // for AppListViewModel.
            StateViewModel(
                AppRepository(10),
                e_2.s(singletonComponent.appModule.app)
            )
        }
        // SessionHelper is constructed with no arguments. Its class still sits at index 36 of
        // VIEW_MODELS, which keeps every later id aligned.
        36 -> SessionHelper()
        // This OnboardingRepository constructor takes the database helper, the application and the
        // remote config in that order. Branch 39 calls a four-argument form that puts the remote
        // config first and ends with 1.
        37 -> ExerciseNoteViewModel(
            OnboardingRepository(
                activityComponent.component.createDatabaseHelper(),
                e_2.s(activityComponent.component.appModule.app),
                activityComponent.component.remoteConfig.get() as FirebaseRemoteConfig
            ),
            singletonComponent.reminderScheduler.get() as PhotoStore,
            e_2.s(singletonComponent.appModule.app)
        )
        // ShareRepository pairs the activity component's remote config and application, while the
        // view model itself receives the singleton application.
        38 -> ShareWorkoutViewModel2(
            ShareRepository(
                activityComponent.component.remoteConfig.get() as FirebaseRemoteConfig,
                e_2.s(activityComponent.component.appModule.app)
            ),
            singletonComponent.reminderScheduler.get() as PhotoStore,
            e_2.s(singletonComponent.appModule.app)
        )
        // Every dependency here comes from activityComponent.component; nothing is taken from
        // singletonComponent.
        39 -> WorkoutPlansViewModel(
            OnboardingRepository(
                activityComponent.component.remoteConfig.get() as FirebaseRemoteConfig,
                e_2.s(activityComponent.component.appModule.app),
                activityComponent.component.createDatabaseHelper(),
                1
            )
        )
        40 -> WorkoutStateViewModel(
            RemoteConfigHolder(
                activityComponent.component.remoteConfig.get() as FirebaseRemoteConfig,
                e_2.s(activityComponent.component.appModule.app),
                0
            )
        )
        41 -> OnboardingProfileViewModel(
            activityComponent.repositoryFromDb()
        )
        // The subscription-plans view model is named by its full package path and gets a
        // TestimonialRepository created with no arguments on every call.
        42 -> com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansViewModel(repository.TestimonialRepository())
        // Only the two singleton event loggers are needed here. This is the last id; any larger or
        // negative id reaches else and throws AssertionError(providerId).
        43 -> com.galdeVik.pedro.gymWorkoutPlan.viewmodel.LoginViewModel(
            singletonComponent.analyticsTracker.get() as FirebaseEventLogger,
            singletonComponent.preferenceRepository.get() as AppEventTracker
        )
        else -> throw AssertionError(providerId)
    }

    companion object {
        /** The class that each provider id builds, in id order: what the view-model factory serves. */
        @JvmField
        val VIEW_MODELS: List<Class<*>> = listOf(
            ActivityHostViewModel::class.java,
            ActivityFragmentViewModel::class.java,
            WorkoutListViewModel::class.java,
            RegistrationViewModel::class.java,
            WorkoutViewModel::class.java,
            ExerciseInfoViewModel::class.java,
            EvroTixViewModel::class.java,
            OfferViewModel::class.java,
            AppListViewModel::class.java,
            ProfileViewModel::class.java,
            ExerciseViewModel::class.java,
            SeriesViewModel::class.java,
            ShareWorkoutViewModel::class.java,
            FreestyleWorkoutViewModel::class.java,
            FreestyleWorkoutViewModel2::class.java,
            HistoricCalendarViewModel::class.java,
            EmailPasswordViewModel::class.java,
            EmptyViewModel::class.java,
            StatsViewModel::class.java,
            GoogleFitViewModel::class.java,
            RepositoryStateViewModel::class.java,
            MuscleFocusViewModel::class.java,
            BodyInfoViewModel::class.java,
            AccountViewModel::class.java,
            WorkoutHomeViewModel::class.java,
            OnboardingViewModel::class.java,
            OneRmViewModel::class.java,
            EmailViewModel::class.java,
            HistoryViewModel::class.java,
            ExerciseSearchViewModel::class.java,
            PhotoShareWorkoutViewModel::class.java,
            BraraVikBinding::class.java,
            SplashViewModel::class.java,
            StatisticsViewModel::class.java,
            BillingViewModel::class.java,
            StateViewModel::class.java,
            SessionHelper::class.java,
            ExerciseNoteViewModel::class.java,
            ShareWorkoutViewModel2::class.java,
            WorkoutPlansViewModel::class.java,
            WorkoutStateViewModel::class.java,
            OnboardingProfileViewModel::class.java,
            com.galdeVik.pedro.gymWorkoutPlan.sales.ui.subsPlans.SubsPlansViewModel::class.java,
            com.galdeVik.pedro.gymWorkoutPlan.viewmodel.LoginViewModel::class.java
        )
    }
}
