/*
 * Drives a multi-step onboarding questionnaire. It builds an ordered list of steps from the
 * repository and tracks the index of the current step. The step, animation flag, progress percent,
 * validity, alerts and navigation targets are published to the UI through LiveData. The setter
 * methods write answers into one shared UserProfile, and every change to it re-runs
 * updateCanProceed through a forever observer. start must be called first; next and previous then
 * move the index, and next rebuilds the step list each time so a changed workout goal changes the
 * tail of the flow.
 */
package com.galdeVik.pedro.gymWorkoutPlan.onboard.viewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import ml.tensor.AppHelper

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

import kotlin.math.max

import alerts.AlertMessage
import analytics.AnalyticsLogger
import events.AnalyticsEvent
import workouttags.UserGoalTag as ExerciseGoal
import metaevents.MetaEventLogger
import onboardflow.NavigationTarget
import app.onboarding.viewmodel.OnboardingStep
import repositories.UserRepository
import stepstate.StepState

class OnboardingViewModel(
    private val repository: UserRepository,
    private val application: Application,
    private val registerMetaEvents: MetaEventLogger,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
) : ViewModel() {

    // ── State ───────────────────────────────────────────────────────────────────
    private var steps: ArrayList<OnboardingStep> = arrayListOf()
    /**
     * editing and firstRun are read by buildSteps to choose which step lists to request from the
     * repository.
     */
    private var editing = false
    private var firstRun = false
    /**
     * Index into steps; next raises it only while currentStep + 1 < steps.size, and previous
     * lowers it only while it is above 0.
     */
    private var currentStep = 0
    /**
     * Only written by setFinished and read by isFinished; nothing in the flow itself changes it.
     */
    private var finished = false

    // ── LiveData – navigation ────────────────────────────────────────────────────
    private val navigationEvents = MutableLiveData<NavigationTarget>()
    val navigationData: LiveData<NavigationTarget> = navigationEvents
    /**
     * Read once when the view model is created; navigateForStep scans it on every forward move.
     */
    private val triggers = repository.getStepNavigations()

    // ── LiveData – step / UI state ───────────────────────────────────────────────
    private val stepSelection = MutableLiveData<OnboardingStep>()
    val stepSelectionData: LiveData<OnboardingStep> = stepSelection

    private val animate = MutableLiveData<Boolean>()
    val animateData: LiveData<Boolean> = animate

    /**
     * Stays null until the flow ends: true once the profile is saved, false when previous runs on
     * the first step under the conditions checked there.
     */
    private val completed = MutableLiveData<Boolean?>()
    val completedData: LiveData<Boolean?> = completed

    val stepState = StepState(stepSelection, animate)

    /**
     * Integer percent computed by updateStep from the step index and the list size.
     */
    private val progressPercent = MutableLiveData<Int>()
    val progressPercentData: LiveData<Int> = progressPercent

    // ── LiveData – shared user profile ──────────────────────────────────────────
    private val profileData = MutableLiveData(UserProfile())
    val profileLive: LiveData<UserProfile> = profileData

    private val busy = MutableLiveData<Boolean>()
    val busyData: LiveData<Boolean> = busy

    private val canProceed = MutableLiveData<Boolean>()
    val canProceedData: LiveData<Boolean> = canProceed

    private val alert = MutableLiveData<AlertMessage>()
    val alertData: LiveData<AlertMessage> = alert

    /**
     * Re-validates the current step on every profile change; observeForever has no lifecycle
     * owner, so onCleared must remove it.
     */
    private val profileObserver = Observer<UserProfile> { updateCanProceed() }

    // ── Public API ───────────────────────────────────────────────────────────────

    /** Starts the onboarding flow. */
    fun start(isEditing: Boolean, isFirstRun: Boolean) {
        editing = isEditing
        firstRun = isFirstRun

        AnalyticsLogger.logEvent(application, AnalyticsEvent.START_ONBOARDING_EVENT_V1)
        registerMetaEvents.logEvent(AnalyticsLogger.toMetaEvent(AnalyticsEvent.START_ONBOARDING_EVENT_V1))

        // Registered before buildSteps. observeForever delivers the current profile at once, and
        // updateCanProceed then returns early because steps is still empty.
        profileData.observeForever(profileObserver)

        buildSteps()
        // Publishes step 0 with animation, computes its progress and logs its screen event.
        updateStep(animate = true)

        val target = steps[currentStep]
        // Emits any navigation target configured for the first step.
        navigateForStep(target)

        // Runs after the first updateStep, so the stored profile it publishes re-runs
        // updateCanProceed through the observer for step 0.
        enableDefaultNotifications()

        if (!isEditing) {
            // Only a new flow takes its unit system from AppHelper; when editing, the stored unit
            // type is kept.
            setUnitType(AppHelper.resolveUnitSystem(application))
        }
    }

    fun next() {
        // Only an explicit false blocks. A null value, meaning validity was never computed, lets
        // the user move on.
        if (canProceed.value == false) {
            alert.setValue(AlertMessage.INCOMPLETE_STEP)
            return
        }
        // Rebuilt before the bounds check because the goal chosen on the current step decides
        // whether build-muscle or general steps form the tail.
        buildSteps()

        // On the last step the profile is saved and the flow completes, and currentStep is not
        // advanced.
        if (currentStep + 1 >= steps.size) {
            saveProfile()
            completed.setValue(true)
            navigationEvents.setValue(NavigationTarget.CREATE_CUSTOM_WORKOUT_PLAN)
        } else {
            currentStep++
            updateStep(animate = true)
            val next = steps[currentStep]
            navigateForStep(next)
        }
    }

    fun previous() {
        // Moving back skips navigateForStep and plays no animation, unlike next.
        if (currentStep - 1 >= 0) {
            currentStep--
            updateStep(animate = false)
        } else if (!firstRun) {
            // Outside a first run, completed becomes false unless the remote config value equals
            // "V1"; in that case nothing happens.
            if (firebaseRemoteConfig.getString("inactivity_flow_version") != "V1") {
                completed.setValue(false)
            }
        }
    }

    fun finishToMain() {
        // The navigation event is emitted before saving; saveProfile also sets completed to true.
        navigationEvents.setValue(NavigationTarget.MAIN_ACTIVITY)
        saveProfile()
    }

    fun navigateToLogin() {
        navigationEvents.setValue(NavigationTarget.LOGIN_ACTIVITY)
    }

    // ── Profile mutations ────────────────────────────────────────────────────────

    fun setGender(tag: String) {
        // Each setter changes the current profile in place and then sets the same object again.
        // That setValue is what notifies observers, including profileObserver, which re-checks the
        // current step.
        profileData.value?.gender = tag
        profileData.setValue(profileData.value)
    }
    fun setBornDate(millis: Long) {
        profileData.value?.bornDate = millis
        profileData.setValue(profileData.value)
    }
    fun setUnitType(tag: String) {
        profileData.value?.let { profile ->
            profile.unityType = tag
            profileData.setValue(profile)
        }
    }
    fun setWeightKg(kg: Float) {
        profileData.value?.weightKg = kg
        profileData.setValue(profileData.value)
    }
    fun setWeightLbs(lbs: Float) {
        profileData.value?.weightLbs = lbs
        profileData.setValue(profileData.value)
    }
    fun setHeightCm(cm: Int) {
        profileData.value?.heightCm = cm
        profileData.setValue(profileData.value)
    }
    /**
     * Feet and inches are written together and trigger a single notification.
     */
    fun setHeightFtIn(ft: Int, inches: Int) {
        profileData.value?.heightFt = ft
        profileData.value?.heightIn = inches
        profileData.setValue(profileData.value)
    }
    fun setWeightGoalKg(kg: Float) {
        profileData.value?.weightGoalKg = kg
        profileData.setValue(profileData.value)
    }
    fun setWeightGoalLbs(lbs: Float) {
        profileData.value?.weightGoalLbs = lbs
        profileData.setValue(profileData.value)
    }
    fun setWorkoutGoal(tag: String) {
        profileData.value?.let { profile ->
            profile.workoutGoal = tag
            profileData.setValue(profile)
        }
    }

    fun setWorkoutPlace(tag: String) {
        profileData.value?.let { profile ->
            profile.workoutPlace = tag
            profileData.setValue(profile)
        }
    }

    fun setWorkoutExperience(tag: String) {
        profileData.value?.let { profile ->
            profile.workoutExperience = tag
            profileData.setValue(profile)
        }
    }

    fun setFrequencyCardio(tag: String) {
        profileData.value?.let { profile ->
            profile.frequencyCardio = tag
            profileData.setValue(profile)
        }
    }

    fun setTargetMuscle(tag: String) {
        profileData.value?.let { profile ->
            profile.targetMuscle = tag
            profileData.setValue(profile)
        }
    }

    fun toggleWorkoutDay(tag: String, timeMillis: Long) {
        profileData.value?.let { profile ->
            if (profile.mapWorkoutWeekTime.containsKey(tag)) {
                profile.mapWorkoutWeekTime.remove(tag)
            } else {
                profile.mapWorkoutWeekTime[tag] = timeMillis
            }
            profileData.setValue(profile)
        }
    }

    fun setWorkoutDay(tag: String, timeMillis: Long) {
        profileData.value?.let { profile ->
            profile.mapWorkoutWeekTime[tag] = timeMillis
            profileData.setValue(profile)
        }
    }

    fun setWorkoutWeekTimes(mapWorkoutWeekTime: HashMap<String, Long>) {
        profileData.value?.let { profile ->
            profile.mapWorkoutWeekTime.clear()
            profile.mapWorkoutWeekTime.putAll(mapWorkoutWeekTime)
            profileData.setValue(profile)
        }
    }

    fun removeInvalidWorkoutDays() {
        profileData.value?.let { userProfile ->
            val keysToRemove = ArrayList<String>()
            userProfile.mapWorkoutWeekTime.entries.forEach { (key, value) ->
                if (value > -2L && value < 0) {
                    keysToRemove.add(key)
                }
            }

            // Keys are collected first and removed afterwards, so the map is not changed while its
            // entries are being iterated.
            keysToRemove.forEach { userProfile.mapWorkoutWeekTime.remove(it) }
            profileData.setValue(userProfile)
        }
    }

    fun setNotificationFrequency(tag: String) {
        profileData.value?.let { profile ->
            profile.notificationFrequency = tag
            profileData.setValue(profile)
        }
    }

    /**
     * Re-publishes the profile unchanged, which only re-runs observers such as updateCanProceed.
     */
    fun onTagSelected(tag: String) { profileData.value?.let { profileData.setValue(it) } }
    fun onWorkoutNameChanged(workoutName: String) {}
    fun refreshProfile(tag: String) { profileData.value?.let { profileData.setValue(it) } }
    fun setBusy(busy: Boolean) { this.busy.setValue(busy) }
    fun setFinished(finished: Boolean) { this.finished = finished }
    fun isFinished() = finished

    // ── Lookups delegated to repository ─────────────────────────────────────────

    fun getGoalOptions() = repository.getGoalOptions()
    fun getPlaceOptions() = repository.getPlaceOptions()
    fun getExperienceOptions() = repository.getExperienceOptions()
    fun getFrequencyOptions() = repository.getFrequencyOptions()
    fun getMuscleOptions() = repository.getMuscleOptions()
    fun getDayOptions() = repository.getDayOptions()
    fun getTimeOptions() = repository.getTimeOptions()
    fun getTypeOptions() = repository.getTypeOptions()
    fun getNotificationOptions() = repository.getNotificationOptions()
    fun getRecommendedWorkouts() = repository.getRecommendedWorkouts()
    fun getAllWorkouts() = repository.getAllWorkouts()

    /**
     * Null only when profileData holds no profile.
     */
    fun getBornDateMillis(): Long? = profileData.value?.bornDate

    // ── Private helpers ──────────────────────────────────────────────────────────

    private fun enableDefaultNotifications() {
        // When the repository has no profile, profileData keeps its current value.
        val profile = repository.getUserProfile() ?: return
        // An empty frequency or "NEVER_NOTIFICATION" is replaced with "MEDIUM_NOTIFICATION", and
        // notifications are switched on in every case.
        if (profile.notificationFrequency.isEmpty() || profile.notificationFrequency == "NEVER_NOTIFICATION") {
            profile.notificationFrequency = "MEDIUM_NOTIFICATION"
        }
        profile.isNotificationActive = true
        profileData.setValue(profile)
    }

    private fun buildSteps() {
        // The list is cleared and refilled in a fixed order: default or editing steps, then common
        // steps, then goal-specific steps.
        steps.clear()
        if (!editing) steps.addAll(repository.getDefaultSteps(firstRun))
        else steps.addAll(repository.getEditingSteps(firstRun))
        steps.addAll(repository.getCommonSteps())

        val mode = profileData.value?.workoutGoal
        // The goal is compared with BUILD_MUSCLE's string form. A null or any other goal selects
        // the general-goal steps.
        if (mode == ExerciseGoal.BUILD_MUSCLE.toString()) {
            steps.addAll(repository.getBuildMuscleSteps())
        } else {
            steps.addAll(repository.getGeneralGoalSteps())
        }
    }

    private fun updateCanProceed() {
        // Returns early without updating canProceed when there is no profile or no steps yet; this
        // is the case during the observer's first call in start.
        val profile = profileData.value ?: return
        if (steps.isEmpty()) return
        val current = steps[currentStep]
        val result: Boolean = when (current) {
            // For weight, height and goal weight, one positive value in either unit is enough;
            // bornDate -1 means unset.
            OnboardingStep.FRAGMENT_BODY_INFO ->
                profile.gender.isNotBlank() &&
                    profile.bornDate != -1L &&
                    (profile.weightKg > 0f || profile.weightLbs > 0f) &&
                    (profile.heightCm > 0 || profile.heightFt > 0) &&
                    (profile.weightGoalKg > 0 || profile.weightGoalLbs > 0)
            OnboardingStep.FRAGMENT_EXPERIENCE -> profile.workoutExperience.isNotBlank()
            OnboardingStep.FRAGMENT_GOAL -> profile.workoutGoal.isNotBlank()
            OnboardingStep.FRAGMENT_TRAINNING_PLACE -> profile.workoutPlace.isNotBlank()
            OnboardingStep.FRAGMENT_FREQUENCY_CARDIO -> profile.frequencyCardio.isNotBlank()
            OnboardingStep.FRAGMENT_TARGET_MUSCLES -> profile.targetMuscle.isNotBlank()
            // The range includes 2 and excludes 7. For example, 2 to 6 chosen days pass, while 1
            // or 7 fail.
            OnboardingStep.FRAGMENT_WORKOUT_DAYS -> profile.mapWorkoutWeekTime.size in 2..<7
            OnboardingStep.FRAGMENT_WORKOUT_TIME -> true
            // Passes whenever notifications are off; when they are on, a non-blank frequency is
            // required.
            OnboardingStep.FRAGMENT_NOTIFICATION ->
                (profile.notificationFrequency.isNotBlank() && profile.isNotificationActive) ||
                    !profile.isNotificationActive
            OnboardingStep.FRAGMENT_DETAILS_WORKOUT_TYPE -> true
            OnboardingStep.FRAGMENT_GENDER -> profile.gender.isNotBlank()
            OnboardingStep.FRAGMENT_BORN_DATE -> {
                // 6574 days (18 years) in milliseconds
                val minAge = Calendar.getInstance().time.let {
                    Date(it.time - 567993600000L)
                }
                // An unset date (-1) fails. A birth date exactly at the cutoff is not before it
                // and also fails.
                profile.bornDate != -1L && Date(profile.bornDate).before(minAge)
            }
            OnboardingStep.FRAGMENT_HEIGHT -> true
            OnboardingStep.FRAGMENT_WEIGHT -> true
            OnboardingStep.FRAGMENT_GOAL_WEIGHT -> true
            else -> true  // the remaining steps have no check of their own
        }
        canProceed.setValue(result)
    }

    private fun navigateForStep(step: OnboardingStep) {
        // Every trigger whose step matches emits its target, in list order.
        triggers.forEach { navigation ->
            if (step == navigation.step) navigationEvents.setValue(navigation.target)
        }
    }

    private fun updateStep(animate: Boolean) {
        updateCanProceed()
        // The divisor is at least 6. For example, step index 0 of 4 gives 1/6*100 = 16, and index
        // 2 of 10 gives 3/10*100 = 30.
        val percent = (currentStep + 1).toFloat() /
            max(steps.size, 6) * 100
        progressPercent.setValue(percent.toInt())

        // The same screen event is sent both to AnalyticsLogger and to the meta event logger.
        AnalyticsLogger.logEvent(application, toAnalyticsEvent(steps[currentStep]))
        registerMetaEvents.logScreenEvent(AnalyticsLogger.toMetaEvent(toAnalyticsEvent(steps[currentStep])))
        stepSelection.setValue(steps[currentStep])
        this.animate.setValue(animate)
    }

    /**
     * Maps each step to the analytics event logged when its screen opens.
     */
    private fun toAnalyticsEvent(step: OnboardingStep): AnalyticsEvent = when (step) {
        OnboardingStep.FRAGMENT_BODY_INFO -> AnalyticsEvent.OPEN_ONBOARDING_BODY_INFO_EVENT_V1
        OnboardingStep.FRAGMENT_EXPERIENCE -> AnalyticsEvent.OPEN_ONBOARDING_EXPERIENCE_EVENT_V1
        OnboardingStep.FRAGMENT_GOAL -> AnalyticsEvent.OPEN_ONBOARDING_GOAL_EVENT_V1
        OnboardingStep.FRAGMENT_TRAINNING_PLACE -> AnalyticsEvent.OPEN_ONBOARDING_TRAINNING_PLACE_EVENT_V1
        OnboardingStep.FRAGMENT_FREQUENCY_CARDIO -> AnalyticsEvent.OPEN_ONBOARDING_FREQUENCY_CARDIO_EVENT_V1
        OnboardingStep.FRAGMENT_TARGET_MUSCLES -> AnalyticsEvent.OPEN_ONBOARDING_TARGET_MUSCLES_EVENT_V1
        OnboardingStep.FRAGMENT_WORKOUT_DAYS -> AnalyticsEvent.OPEN_ONBOARDING_WORKOUT_DAYS_EVENT_V1
        OnboardingStep.FRAGMENT_WORKOUT_TIME -> AnalyticsEvent.OPEN_ONBOARDING_WORKOUT_TIME_EVENT_V1
        OnboardingStep.FRAGMENT_NOTIFICATION -> AnalyticsEvent.OPEN_ONBOARDING_NOTIFICATION_EVENT_V1
        OnboardingStep.FRAGMENT_HAVE_WORKOUT -> AnalyticsEvent.OPEN_ONBOARDING_HAVE_WORKOUT_EVENT_V1
        OnboardingStep.FRAGMENT_WORKOUT_NAME -> AnalyticsEvent.OPEN_ONBOARDING_WORKOUT_NAME_EVENT_V1
        OnboardingStep.FRAGMENT_WORKOUT_TYPE -> AnalyticsEvent.OPEN_ONBOARDING_WORKOUT_TYPE_EVENT_V1
        OnboardingStep.FRAGMENT_DETAILS_WORKOUT_TYPE -> AnalyticsEvent.OPEN_ONBOARDING_DETAILS_WORKOUT_EVENT_V1
        OnboardingStep.FRAGMENT_GENDER -> AnalyticsEvent.OPEN_ONBOARDING_GENDER_EVENT_V1
        OnboardingStep.FRAGMENT_BORN_DATE -> AnalyticsEvent.OPEN_ONBOARDING_BORN_DATE_EVENT_V1
        OnboardingStep.FRAGMENT_HEIGHT -> AnalyticsEvent.OPEN_ONBOARDING_HEIGHT_EVENT_V1
        OnboardingStep.FRAGMENT_WEIGHT -> AnalyticsEvent.OPEN_ONBOARDING_WEIGHT_EVENT_V1
        OnboardingStep.FRAGMENT_GOAL_WEIGHT -> AnalyticsEvent.OPEN_ONBOARDING_GOAL_WEIGHT_EVENT_V1
        OnboardingStep.FRAGMENT_STYLES_EXERCISE_VIEW -> AnalyticsEvent.OPEN_ONBOARDING_STYLES_EXERCISE_VIEW_EVENT_V1
        OnboardingStep.FRAGMENT_USER_WORKOUT_NAME -> AnalyticsEvent.OPEN_ONBOARDING_USER_WORKOUT_PLAN_NAME_SCREEN
        OnboardingStep.FRAGMENT_EDIT_USER_WORKOUT_DAYS -> AnalyticsEvent.OPEN_ONBOARDING_EDIT_USER_WORKOUT_DAYS_SCREEN
    }

    private fun saveProfile() {
        // Saves only when a profile is present, but completed is set to true either way.
        profileData.value?.let { repository.saveUserProfile(it) }
        completed.setValue(true)
    }

    override fun onCleared() {
        super.onCleared()
        // Needed because observeForever keeps the observer attached until it is removed.
        profileData.removeObserver(profileObserver)
    }
}
