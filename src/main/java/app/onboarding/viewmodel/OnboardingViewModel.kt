/*
 * Runs a step-by-step onboarding wizard. loadSteps checks the current step's validity, rebuilds
 * the ordered step list from remote-config flags, the returning and inactivity flags, the chosen
 * creation type and the goal, and then either advances currentStepIndex or saves the profile and
 * signals completion. showStep publishes the new step, the progress and the analytics events, and
 * updateStepValidity recomputes whether the current step's answers allow moving on, reading
 * userProfile and workoutCreationState. The profile setters change the shared UserProfile in place
 * and reassign it so observers fire. The option getters supply fixed tag and string-resource pairs
 * for the choice screens.
 */
package app.onboarding.viewmodel

import android.app.Application
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.dispatch4.PromoActivityInfo
import app.events2.AppEventTracker
import app.calendar.util.GymAppUtils
import app.workout.ui3.TagTitleDescModel
import app.workout.ui3.TagTitleKey
import app.workout.ui3.TagTitleModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import events.AnalyticsEvent
import workouttags.UserGoalTag
import livedata.SingleLiveEvent
import onboarding.OnboardingRepository
import onboarding2.OnboardingUserWorkout
import java.util.Calendar
import java.util.Date
import kotlin.math.max

/**
 * Holds all wizard state for one onboarding session. The repository supplies step lists, its own
 * remote config and profile saving, while firebaseRemoteConfig is read once here for the
 * bifurcated flag and again on every loadSteps for the ordering flag.
 */
class OnboardingViewModel(
    val repository: OnboardingRepository,
    val application: Application,
    val registerMetaEvents: AppEventTracker, private val firebaseRemoteConfig: FirebaseRemoteConfig
) : ViewModel() {

    var flowStarted = false

    /**
     * Index into steps of the step on screen. Only loadSteps changes it, by one per successful
     * call and before showing the step, and nothing here moves it back.
     */
    var currentStepIndex = 0
    /**
     * Read once at construction, so loadSteps keeps the value it had when the view model was
     * built, while navigateFromStep rereads the same key on every call.
     */
    private val bifurcatedFlowEnabled = firebaseRemoteConfig.getBoolean("enable_onboarding_bifurcated_flow")

    companion object {
        // The when has no else branch, so it must cover every OnboardingStep; a new step needs a
        // branch here before showStep can log it.
        fun toAnalyticsEvent(onboardingStep: OnboardingStep): AnalyticsEvent {
            return when (onboardingStep) {
                OnboardingStep.FRAGMENT_BODY_INFO -> AnalyticsEvent.OPEN_ONBOARDING_BODY_INFO_EVENT_V1
                OnboardingStep.FRAGMENT_EXPERIENCE -> AnalyticsEvent.OPEN_ONBOARDING_EXPERIENCE_EVENT_V1
                OnboardingStep.FRAGMENT_GOAL -> AnalyticsEvent.OPEN_ONBOARDING_GOAL_EVENT_V1
                OnboardingStep.FRAGMENT_TRAINNING_PLACE -> AnalyticsEvent.OPEN_ONBOARDING_TRAINNING_PLACE_EVENT_V1
                OnboardingStep.FRAGMENT_TARGET_MUSCLES -> AnalyticsEvent.OPEN_ONBOARDING_TARGET_MUSCLES_EVENT_V1
                OnboardingStep.FRAGMENT_WORKOUT_DAYS -> AnalyticsEvent.OPEN_ONBOARDING_WORKOUT_DAYS_EVENT_V1
                OnboardingStep.FRAGMENT_WORKOUT_TIME -> AnalyticsEvent.OPEN_ONBOARDING_WORKOUT_TIME_EVENT_V1
                OnboardingStep.FRAGMENT_NOTIFICATION -> AnalyticsEvent.OPEN_ONBOARDING_NOTIFICATION_EVENT_V1
                OnboardingStep.FRAGMENT_FREQUENCY_CARDIO -> AnalyticsEvent.OPEN_ONBOARDING_FREQUENCY_CARDIO_EVENT_V1
                OnboardingStep.FRAGMENT_GENDER -> AnalyticsEvent.OPEN_ONBOARDING_GENDER_EVENT_V1
                OnboardingStep.FRAGMENT_BORN_DATE -> AnalyticsEvent.OPEN_ONBOARDING_BORN_DATE_EVENT_V1
                OnboardingStep.FRAGMENT_WEIGHT -> AnalyticsEvent.OPEN_ONBOARDING_WEIGHT_EVENT_V1
                OnboardingStep.FRAGMENT_HEIGHT -> AnalyticsEvent.OPEN_ONBOARDING_HEIGHT_EVENT_V1
                OnboardingStep.FRAGMENT_GOAL_WEIGHT -> AnalyticsEvent.OPEN_ONBOARDING_GOAL_WEIGHT_EVENT_V1
                OnboardingStep.FRAGMENT_STYLES_EXERCISE_VIEW -> AnalyticsEvent.OPEN_ONBOARDING_STYLES_EXERCISE_VIEW_EVENT_V1
                OnboardingStep.FRAGMENT_WORKOUT_TYPE -> AnalyticsEvent.OPEN_ONBOARDING_WORKOUT_CREATION_TYPE_SCREEN
                OnboardingStep.FRAGMENT_USER_WORKOUT_NAME -> AnalyticsEvent.OPEN_ONBOARDING_USER_WORKOUT_PLAN_NAME_SCREEN
                OnboardingStep.FRAGMENT_EDIT_USER_WORKOUT_DAYS -> AnalyticsEvent.OPEN_ONBOARDING_EDIT_USER_WORKOUT_DAYS_SCREEN
                OnboardingStep.FRAGMENT_HAVE_WORKOUT -> AnalyticsEvent.OPEN_ONBOARDING_HAVE_WORKOUT_EVENT_V1
                OnboardingStep.FRAGMENT_WORKOUT_NAME -> AnalyticsEvent.OPEN_ONBOARDING_WORKOUT_NAME_EVENT_V1
                OnboardingStep.FRAGMENT_DETAILS_WORKOUT_TYPE -> AnalyticsEvent.OPEN_ONBOARDING_DETAILS_WORKOUT_EVENT_V1
            }
        }
    }

    // Navegación
    val navigationEvent = MutableLiveData<OnboardingDestination>()
    val navigationEventLive: LiveData<OnboardingDestination> = navigationEvent
    /**
     * Written by showStep; loadSteps reads it to choose which message to show when the step is
     * invalid.
     */
    val currentStepLive: MutableLiveData<OnboardingStep?> = MutableLiveData()
    private val stepShownLive = MutableLiveData<Boolean>()
    /**
     * Does nothing when there is no profile; reassigning the same object still notifies observers,
     * because setValue always dispatches.
     */
    fun setUnitType(tag: String) {
        val value = userProfile.value ?: return
        value.unityType = tag
        userProfile.value = value
    }

    /**
     * Set to true only when loadSteps passes the last step, right after the profile is saved.
     */
    val completedEvent = MutableLiveData<Boolean>()
    val completedEventLive: LiveData<Boolean> = completedEvent

    /**
     * Rebuilt on every loadSteps. It is a var because the preferences-first path replaces it with
     * the repository's list instead of filling it.
     */
    var steps = ArrayList<OnboardingStep>()

    /**
     * Set by the host before loadSteps; it picks between the repository's body-info steps and the
     * separate or combined body screens.
     */
    var isReturningUser: Boolean = false

    var isInactivityFlow: Boolean = false

    // Combines the current step with whether it has been shown
    val progressMediator = SingleLiveEvent<Pair<OnboardingStep?, Boolean?>>(1).apply {
        // Each source emits a pair holding the other source's latest value. showStep writes the
        // step first and the shown flag second, so it causes two emissions, and the first one
        // still carries the previous shown flag.
        addSource(currentStepLive) { value = Pair(it, stepShownLive.value) }
        addSource(stepShownLive) { value = Pair(currentStepLive.value, it) }
    }
    /**
     * Percentage from 0 to 100 computed in showStep and read against maxProgress.
     */
    private val progressPercent = MutableLiveData<Int>()
    val progressPercentLive: LiveData<Int> = progressPercent
    // progressPercent is out of 100
    val maxProgress: LiveData<Int> = MutableLiveData(100)

    // Perfil del Usuario
    val userProfile = MutableLiveData<UserProfile>(UserProfile())
    val userProfileLive: LiveData<UserProfile> = userProfile

    private val profileUpdates = MutableLiveData<Boolean>()
    val profileUpdatesLive: LiveData<Boolean> = profileUpdates
    fun setProfileUpdatesValue(value: Boolean) {
        profileUpdates.value = value
    }

    // A null validity counts as valid, as in loadSteps
    fun getStepValidity(): Boolean = stepValidity.value ?: true

    // Login style the host opens login with (posted by the goal step's second CTA)
    val loginStyle = MutableLiveData<String>()

    // Estado de validación de los pasos.
    val stepValidity = MutableLiveData<Boolean>()
    /**
     * Written only by updateStepValidity; loadSteps refuses to advance while it is false.
     */
    val stepValidityLive: LiveData<Boolean> = stepValidity

    // Evento para actualizar texto de título
    private val titleResId = MutableLiveData<Int>()
    val titleResIdLive: LiveData<Int> = titleResId

    // Workout Creation
    val workoutCreationState = MutableLiveData(OnboardingUserWorkout("", emptyMap<Int, String>()))
    val workoutCreationStateLive: LiveData<OnboardingUserWorkout> = workoutCreationState
    /**
     * Stays null until a creation type is picked. While null, FRAGMENT_WORKOUT_TYPE is invalid,
     * and navigateFromStep falls back to "CreateAppEvroTix".
     */
    val creationTypeSelection = MutableLiveData<String?>()
    val creationTypeTag: LiveData<String?> = creationTypeSelection


    /** The name step's text watcher (SimpleTextWatcher kind 7) hands the typed name in under this name. */
    fun updateName(name: String) = setWorkoutName(name)

    /**
     * Does nothing if the state is null; copy keeps the workouts map and replaces only the name.
     */
    fun setWorkoutName(name: String) {
        workoutCreationState.value?.let { current ->
            // Set now (the name is typed on the main thread), so the validity read next sees it.
            workoutCreationState.value = current.copy(workoutPlanName = name)
            updateStepValidity()
        }
    }

    /**
     * While registered it recomputes validity on every profile change; onCleared unregisters it
     * from userProfile.
     */
    val clearObserver = Observer<UserProfile> { updateStepValidity() }

    /**
     * Leaves stepValidity untouched when there is no profile, when steps is empty or when the
     * index is past the end. Otherwise it judges only steps[currentStepIndex] and writes the
     * result once at the end.
     */
    fun updateStepValidity() {
        val profile = userProfile.value ?: return
        if (steps.isEmpty() || currentStepIndex >= steps.size) return
        val step = steps[currentStepIndex]
        val workoutState = workoutCreationState

        // Validación de forma de pasos
        val isValid = when (step) {
            OnboardingStep.FRAGMENT_BODY_INFO -> {
                // All five answers are required, and each measurement may be given in either unit,
                // for example weightLbs 150 with weightKg 0 passes.
                !profile.gender.isNullOrBlank() &&
                        profile.bornDate != -1L &&
                        (profile.weightKg > 0f || profile.weightLbs > 0f) &&
                        (profile.heightCm > 0 || profile.heightFt > 0) &&
                        (profile.weightGoalKg > 0f || profile.weightGoalLbs > 0f)
            }

            OnboardingStep.FRAGMENT_GENDER -> !profile.gender.isNullOrBlank()
            OnboardingStep.FRAGMENT_BORN_DATE -> {
                val today = Calendar.getInstance().time
                val dob = Date(profile.bornDate)
                dob.before(today)
            }

            // Weight, height and goal weight always count as valid here.
            OnboardingStep.FRAGMENT_WEIGHT -> true
            OnboardingStep.FRAGMENT_HEIGHT -> true
            OnboardingStep.FRAGMENT_GOAL_WEIGHT -> true
            // This step leaves the validity unchanged
            OnboardingStep.FRAGMENT_STYLES_EXERCISE_VIEW -> return
            // Steps of the older flow, which this one never lists
            OnboardingStep.FRAGMENT_HAVE_WORKOUT, OnboardingStep.FRAGMENT_WORKOUT_NAME, OnboardingStep.FRAGMENT_DETAILS_WORKOUT_TYPE -> return

            OnboardingStep.FRAGMENT_EXPERIENCE -> !profile.workoutExperience.isNullOrBlank()
            OnboardingStep.FRAGMENT_GOAL -> !profile.workoutGoal.isNullOrBlank()
            OnboardingStep.FRAGMENT_TRAINNING_PLACE -> !profile.workoutPlace.isNullOrBlank()
            OnboardingStep.FRAGMENT_TARGET_MUSCLES -> !profile.targetMuscle.isNullOrBlank()
            // Needs between 2 and 6 days: 1 day or 7 days is invalid.
            OnboardingStep.FRAGMENT_WORKOUT_DAYS -> profile.mapWorkoutWeekTime.size in 2..<7
            OnboardingStep.FRAGMENT_WORKOUT_TIME -> true
            // Valid when notifications are off, or when they are on and a frequency is set.
            OnboardingStep.FRAGMENT_NOTIFICATION -> (profile.notificationFrequency.isNotBlank() && profile.isNotificationActive) || !profile.isNotificationActive
            OnboardingStep.FRAGMENT_FREQUENCY_CARDIO -> profile.frequencyCardio.isNotBlank()
            OnboardingStep.FRAGMENT_WORKOUT_TYPE -> creationTypeSelection.value != null


            // A null state counts as blank, so the step is invalid.
            OnboardingStep.FRAGMENT_USER_WORKOUT_NAME -> !workoutState.value?.workoutPlanName.isNullOrBlank()

            // Needs a name and a non-null workouts map with no blank entry; an empty map passes
            // the none check.
            OnboardingStep.FRAGMENT_EDIT_USER_WORKOUT_DAYS -> {
                val state = workoutState.value
                !state?.workoutPlanName.isNullOrBlank() && state?.workouts != null &&
                        state.workouts.values.none { (it as String).isBlank() }
            }
        }

        // Actualiza mutable
        stepValidity.value = isValid
    }

    val loadingEvent = MutableLiveData<String?>()
    val isBusy = MutableLiveData(false)
    private val isSubmitting = MutableLiveData(false)
    val isSubmittingLive = isSubmitting

    /** The "next" action under the name the profile-name and week steps call it by. */
    fun goToNextStep() = loadSteps()

    /**
     * Advances the wizard only if the current step is valid, where a null validity counts as
     * valid. If it is invalid on the workout-name step the title becomes missing_workout_name1, on
     * any other step select_option, and nothing else changes.
     */
    fun loadSteps() {
        val completed = completedEvent
        val currentValid = stepValidity.value ?: true
        val title = titleResId
        if (!currentValid && currentStepLive.value == OnboardingStep.FRAGMENT_USER_WORKOUT_NAME) {
            title.value = R.string.missing_workout_name1
        } else if (!currentValid) {
            title.value = R.string.select_option
        }
        if (!currentValid) return
        // The list is rebuilt from scratch so it reflects the answers given so far.
        // currentStepIndex is kept across rebuilds, so the steps before it must come out the same
        // for it to still point past the step just finished.
        steps.clear()

        // Read on every call, unlike bifurcatedFlowEnabled.
        val preferencesFirst = firebaseRemoteConfig.getBoolean("onboarding_preferences_first")

        if (!preferencesFirst) {
            if (!isReturningUser) {
                // New users get the body-info steps from the repository, which takes the
                // inactivity flag into account.
                val fastSteps = repository.getBodyInfoSteps(isInactivityFlow)
                steps.addAll(fastSteps)
            } else {
                val onboardingSteps = ArrayList<OnboardingStep>()

                // Returning users get either separate body screens or the single combined
                // FRAGMENT_BODY_INFO. An inactivity flow with version "V1" asks only for weight
                // and goal weight.
                if (repository.remoteConfig.getBoolean("show_onboarding_body_info_separate_flow")) {
                    if (isInactivityFlow && repository.remoteConfig.getString("inactivity_flow_version") == "V1") {
                        onboardingSteps.add(OnboardingStep.FRAGMENT_WEIGHT)
                        onboardingSteps.add(OnboardingStep.FRAGMENT_GOAL_WEIGHT)
                    } else {
                        onboardingSteps.add(OnboardingStep.FRAGMENT_GENDER)
                        onboardingSteps.add(OnboardingStep.FRAGMENT_BORN_DATE)
                        onboardingSteps.add(OnboardingStep.FRAGMENT_HEIGHT)
                        onboardingSteps.add(OnboardingStep.FRAGMENT_WEIGHT)
                        onboardingSteps.add(OnboardingStep.FRAGMENT_GOAL_WEIGHT)
                    }

                } else {
                    onboardingSteps.add(OnboardingStep.FRAGMENT_BODY_INFO)
                }

                steps.addAll(onboardingSteps)

            }

            // A user who chose to register their own workout gets the name, days, edit-days and
            // time steps instead of the goal-based questions.
            if (bifurcatedFlowEnabled && creationTypeTag.value == "RegisterUserWorkout") {
                val fastSteps = ArrayList<OnboardingStep>()
                fastSteps.add(OnboardingStep.FRAGMENT_USER_WORKOUT_NAME)
                fastSteps.add(OnboardingStep.FRAGMENT_WORKOUT_DAYS)
                fastSteps.add(OnboardingStep.FRAGMENT_EDIT_USER_WORKOUT_DAYS)
                fastSteps.add(OnboardingStep.FRAGMENT_WORKOUT_TIME)
                // The notification step is added only on Android 13 (API 33) and up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fastSteps.add(OnboardingStep.FRAGMENT_NOTIFICATION)
                }
                steps.addAll(fastSteps)
            } else {
                val fastSteps = ArrayList<OnboardingStep>()
                fastSteps.add(OnboardingStep.FRAGMENT_GOAL)
                steps.addAll(fastSteps)

                val flowSteps = ArrayList<OnboardingStep>()
                // The cardio step depends on the goal answer, so the list only grows once
                // BUILD_MUSCLE has been chosen. For example, new users without the style flag go
                // from 7 to 8 goal-flow steps on API 33 and up.
                val isBuildMuscle = userProfile.value?.workoutGoal == UserGoalTag.BUILD_MUSCLE.name

                flowSteps.add(OnboardingStep.FRAGMENT_TARGET_MUSCLES)
                flowSteps.add(OnboardingStep.FRAGMENT_EXPERIENCE)
                flowSteps.add(OnboardingStep.FRAGMENT_TRAINNING_PLACE)

                if (isBuildMuscle) {
                    flowSteps.add(OnboardingStep.FRAGMENT_FREQUENCY_CARDIO)
                }

                flowSteps.add(OnboardingStep.FRAGMENT_WORKOUT_DAYS)
                flowSteps.add(OnboardingStep.FRAGMENT_WORKOUT_TIME)


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    flowSteps.add(OnboardingStep.FRAGMENT_NOTIFICATION)
                }


                // The exercise-style screen is added only for new users and only when its flag is
                // on.
                if (!isReturningUser && repository.remoteConfig.getBoolean("show_screen_view_exercise_style")) {
                    flowSteps.add(OnboardingStep.FRAGMENT_STYLES_EXERCISE_VIEW)
                }
                steps.addAll(flowSteps)
            }


        } else if (preferencesFirst) {
            // The repository's list replaces steps entirely, with the goal passed in as a boolean.
            steps = repository.getOnboardingSteps(
                isReturningUser,
                userProfile.value?.workoutGoal == UserGoalTag.BUILD_MUSCLE.name, isInactivityFlow
            )
        }

        // Check if we are done or moving to next step
        if (currentStepIndex + 1 >= steps.size) {
            // With 6 steps and index 5, 5 + 1 >= 6 holds, so the profile is saved and completion
            // is posted; with index 4 the wizard moves to step 5.
            userProfile.value?.also { localProfile ->
                repository.saveMyProfile(localProfile)
            }

            completed.value = true

            // Posted after completedEvent, so observers see completion before the destination.
            navigationEvent.value = OnboardingDestination.CREATE_CUSTOM_WORKOUT_PLAN

        } else {
            // The index is incremented before showStep so that showStep reads the new step;
            // navigateFromStep then may post an interstitial destination for that step.
            currentStepIndex++
            showStep(true)
            navigateFromStep(steps[currentStepIndex])
        }
    }

    /**
     * Builds a list of destination and step pairs from the remote flags and the SDK level, then
     * posts the destination of every pair whose step equals the one given, in list order. For
     * example, with preferences-first off and the body-info screen flag on, FRAGMENT_BODY_INFO
     * posts LETS_START_ACTIVITY.
     */
    fun navigateFromStep(step: OnboardingStep) {
        // A null selection is treated as CreateAppEvroTix.
        val workoutPlanSelected = creationTypeTag.value ?: "CreateAppEvroTix"
        val afterStepTag = mutableListOf<PromoActivityInfo>()
        val remoteConfig = repository.remoteConfig
        // Reads the same ordering key as loadSteps, but through repository.remoteConfig.
        if (remoteConfig.getBoolean("onboarding_preferences_first")) {
            if (remoteConfig.getBoolean("show_onboarding_body_info_separate_flow")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    afterStepTag.add(
                        PromoActivityInfo(
                            OnboardingDestination.SUGGEST_WORKOUT_ACTIVITY,
                            OnboardingStep.FRAGMENT_WORKOUT_TIME
                        )
                    )
                } else {
                    afterStepTag.add(
                        PromoActivityInfo(
                            OnboardingDestination.SUGGEST_WORKOUT_ACTIVITY,
                            OnboardingStep.FRAGMENT_GENDER
                        )
                    )
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    afterStepTag.add(
                        PromoActivityInfo(
                            OnboardingDestination.SUGGEST_WORKOUT_ACTIVITY,
                            OnboardingStep.FRAGMENT_WORKOUT_TIME
                        )
                    )
                } else {
                    afterStepTag.add(
                        PromoActivityInfo(
                            OnboardingDestination.SUGGEST_WORKOUT_ACTIVITY,
                            OnboardingStep.FRAGMENT_BODY_INFO
                        )
                    )
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                afterStepTag.add(
                    PromoActivityInfo(
                        OnboardingDestination.USE_APP_AT_GYM_ACTIVITY,
                        OnboardingStep.FRAGMENT_NOTIFICATION
                    )
                )
            } else {
                afterStepTag.add(
                    PromoActivityInfo(
                        OnboardingDestination.USE_APP_AT_GYM_ACTIVITY,
                        OnboardingStep.FRAGMENT_WORKOUT_TIME
                    )
                )
            }

        } else {
            // Independent of the bifurcated branch below, so both can add pairs.
            if (remoteConfig.getBoolean("show_onboarding_body_info_screen")) {
                afterStepTag.add(
                    PromoActivityInfo(
                        OnboardingDestination.LETS_START_ACTIVITY,
                        OnboardingStep.FRAGMENT_BODY_INFO
                    )
                )
            }
            // Rereads the flag here rather than using bifurcatedFlowEnabled.
            if (!remoteConfig.getBoolean("enable_onboarding_bifurcated_flow")) {
                afterStepTag.add(
                    PromoActivityInfo(
                        OnboardingDestination.SUGGEST_WORKOUT_ACTIVITY,
                        OnboardingStep.FRAGMENT_GOAL
                    )
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    afterStepTag.add(
                        PromoActivityInfo(
                            OnboardingDestination.USE_APP_AT_GYM_ACTIVITY,
                            OnboardingStep.FRAGMENT_NOTIFICATION
                        )
                    )
                } else {
                    afterStepTag.add(
                        PromoActivityInfo(
                            OnboardingDestination.USE_APP_AT_GYM_ACTIVITY,
                            OnboardingStep.FRAGMENT_WORKOUT_TIME
                        )
                    )
                }
            } else {

                // The registered-workout choice moves the suggestion screen after the name step;
                // any other choice, including none, keeps it after the goal step.
                if (workoutPlanSelected == "RegisterUserWorkout") {

                    afterStepTag.add(
                        PromoActivityInfo(
                            OnboardingDestination.SUGGEST_WORKOUT_ACTIVITY,
                            OnboardingStep.FRAGMENT_USER_WORKOUT_NAME
                        )
                    )
                } else {
                    afterStepTag.add(
                        PromoActivityInfo(
                            OnboardingDestination.SUGGEST_WORKOUT_ACTIVITY,
                            OnboardingStep.FRAGMENT_GOAL
                        )
                    )
                }

            }
        }
        // If more than one pair matched, each one would be posted and the last would remain as the
        // value.
        afterStepTag.forEach { item ->
            if (step == item.afterFragmentTag) {
                navigationEvent.value = item.activityTag
            }
        }
    }

    /**
     * Changes the shared profile in place, then reassigns it so observers are notified; with no
     * profile this sets null.
     */
    fun setGender(tag: String) {
        userProfile.value?.gender = tag
        userProfile.value = userProfile.value
    }

    /**
     * Stores the goal weight picked on the goal weight step, in pounds for "WEIGHT_LB" and in
     * kilograms otherwise, then moves on.
     */
    fun nextActivity(unit: String, weight: Double) {
        val profile = userProfile.value
        if (profile != null) {
            // The weight is converted to Float, and only the field for the given unit is set.
            if (unit == "WEIGHT_LB") profile.weightGoalLbs = weight.toFloat() else profile.weightGoalKg = weight.toFloat()
            userProfile.value = profile
        }
        // Advances even when there is no profile, subject to the validity gate.
        loadSteps()
    }

    /**
     * Sets only feet and inches; heightCm is left as it was.
     */
    fun setHeight(ft: Int, inch: Int){
        userProfile.value?.heightFt = ft
        userProfile.value?.heightIn = inch
        userProfile.value = userProfile.value
    }

    override fun onCleared() {
        // Unregisters the profile observer so it does not outlive the view model.
        userProfile.removeObserver(clearObserver)
    }

    fun showStep(stepShown: Boolean) {
        updateStepValidity()
        // The denominator is at least 6: with 10 steps and index 2 this gives 3/10·100 = 30, and
        // with 4 steps and index 0 it gives 1/6·100 = 16 after truncation.
        progressPercent.value =
            (((currentStepIndex + 1).toFloat() / max(steps.size, 6)) * 100).toInt()

        // Both analytics calls run before the step is published, so the current index must be in
        // range.
        GymAppUtils.logFirebaseEvent(
            application,
            toAnalyticsEvent(steps[currentStepIndex])
        )

        val eventName =
            GymAppUtils.getEventName(toAnalyticsEvent(steps[currentStepIndex]))

        registerMetaEvents.logScreenEvent(eventName)

        // The step must be set before the shown flag so that progressMediator's final pair holds
        // both new values.
        currentStepLive.value = steps[currentStepIndex]
        stepShownLive.value = stepShown
    }

    // ENTRENAMIENTO *************************************************
    fun getWakelessSteps(): ArrayList<TagTitleDescModel> {
        // These two tags are the values loadSteps and navigateFromStep compare creationTypeTag
        // against.
        val list = ArrayList<TagTitleDescModel>()
        list.add(
            TagTitleDescModel(
                "CreateAppEvroTix",
                R.string.create_app_custom_workout,
                R.string.create_app_custom_workout_description
            )
        )
        list.add(
            TagTitleDescModel(
                "RegisterUserWorkout",
                R.string.register_user_workout,
                R.string.register_user_workout_description
            )
        )
        return list
    }

    /**
     * Obtener la lista para mostrar las preferencias del ejercicio
     */
    fun getTargetMuscleOptions(): ArrayList<TagTitleKey> {
        val options = ArrayList<TagTitleKey>()
        options.add(TagTitleKey("BALANCED", R.string.balanced))
        options.add(TagTitleKey("CHEST", R.string.chest))
        options.add(TagTitleKey("BACK", R.string.back))
        options.add(TagTitleKey("ARM", R.string.arm))
        options.add(TagTitleKey("LEGS", R.string.legs))
        options.add(TagTitleKey("ABS", R.string.abs))
        options.add(TagTitleKey("GLUTEOS", R.string.gluteos))
        return options
    }

    /**
     * Lista de experiencia para el ejercicio
     */
    fun getExperienceOptions(): ArrayList<TagTitleDescModel> {
        val options = ArrayList<TagTitleDescModel>()
        options.add(
            TagTitleDescModel(
                "LOW",
                R.string.i_m_new_to_training_as_i_never_train_before,
                R.string.new_to_training_description
            )
        )
        options.add(
            TagTitleDescModel(
                "MEDIUM",
                R.string.i_m_familiar_with_exercises_and_how_to_do_them,
                R.string.familiar_with_exercises_description
            )
        )
        options.add(
            TagTitleDescModel(
                "HIGH",
                R.string.i_m_experienced_and_comfortable_with_advanced_exercises,
                R.string.experienced_and_comfortable_description
            )
        )
        return options
    }

    /**
     * Lista de objetivos
     */
    fun getGoalOptions(): ArrayList<TagTitleDescModel> {
        val options = ArrayList<TagTitleDescModel>()
        // "BUILD_MUSCLE" matches UserGoalTag.BUILD_MUSCLE.name, which loadSteps checks to add the
        // cardio step.
        options.add(
            TagTitleDescModel(
                "BUILD_MUSCLE",
                R.string.build_lean_muscle,
                R.string.build_lean_muscle_description
            )
        )
        options.add(
            TagTitleDescModel(
                "TONE_MUSCLE",
                R.string.tone_up_and_improve_masucular_definition,
                R.string.tone_up_and_improve_description
            )
        )
        options.add(
            TagTitleDescModel(
                "LOSE_WEIGHT",
                R.string.lose_fat_and_build_lean_mucle,
                R.string.lose_fat_and_build_lean_mucle_description
            )
        )
        return options
    }

    /**
     * Lista de ambientes para entrenar
     */
    fun getTrainingPlaceOptions(): ArrayList<TagTitleDescModel> {
        val options = ArrayList<TagTitleDescModel>()
        options.add(
            TagTitleDescModel(
                "BASIC_EQUIPMENTS",
                R.string.simple_workout,
                R.string.simple_workout_description
            )
        )
        options.add(
            TagTitleDescModel(
                "COMPLETE_GYM",
                R.string.freestyle_workout,
                R.string.freestyle_workout_description
            )
        )
        return options
    }

    /**
     * Lista para opciones de género
     */
    fun getGenderOptions(): ArrayList<TagTitleModel> {
        val options: ArrayList<TagTitleModel> = arrayListOf(
            TagTitleModel("MALE", R.string.male),
            TagTitleModel("FEMALE", R.string.female),
            TagTitleModel("NOT_DECLARED", R.string.do_not_wish_to_declare)
        )
        return options
    }

    /**
     * Lista para opciones de cardio
     */
    fun getCardioOptions(): ArrayList<TagTitleDescModel> {
        val options = ArrayList<TagTitleDescModel>()
        options.add(
            TagTitleDescModel(
                "CARDIO_SOMETIMES",
                R.string.cardio_sometimes,
                R.string.cardio_sometimes_description
            )
        )
        options.add(
            TagTitleDescModel(
                "CARDIO_NEVER",
                R.string.never_cardio,
                R.string.never_cardio_description
            )
        )
        return options
    }
}
