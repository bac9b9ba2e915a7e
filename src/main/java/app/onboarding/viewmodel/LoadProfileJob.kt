/*
 * Builds a generator profile from the stored user profile, then replaces all workout plans with
 * one newly generated plan. It sets loading to true first, and the view model clears it when this
 * job completes. Weights are converted to kilograms, and the tag fields are parsed from their
 * stored names. Before finishing, it waits until the view model's timer job is no longer active.
 */
package app.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import app.db.DatabaseHelper
import app.sort.WorkoutPlanGenerator
import app.workout.generator.GeneratorWorkoutUserProfile
import workouttags.UserGoalTag
import workouttags.CardioFrequencyTag
import workouttags.EquipmentOptionsTag
import workouttags.WorkoutLevelTag
import com.bumptech.glide.e_2
import com.galdeVik.pedro.gymWorkoutPlan.commonModel.freestyleWorkout.MuscleFocusTag
import kotlinx.coroutines.delay

class LoadProfileJob(private val vm: WorkoutViewModel) {

    suspend fun start() {
        (vm.loading.value as MutableLiveData<Boolean>).postValue(true)
        vm.timerJob.start()
        val rw = vm.repository.target
        val dbHelper = rw as DatabaseHelper

        val profile = dbHelper.getUserProfile()
        val weightKg: Float
        val weightGoalKg: Float
        // Any unit type other than "UNITY_METRICO" is treated as pounds. For example, 154 lbs /
        // 2.2046 gives about 69.85 kg.
        if (profile.unityType == "UNITY_METRICO") {
            weightKg = profile.weightKg
            weightGoalKg = profile.weightGoalKg
        } else {
            // pounds to kilograms
            weightKg = profile.weightLbs / 2.2046f
            weightGoalKg = profile.weightGoalLbs / 2.2046f
        }
        // A blank cardio frequency means no cardio preference, so it becomes null rather than a
        // valueOf failure.
        val cardioFrequency = if (profile.frequencyCardio.isBlank()) {
            null
        } else {
            // valueOf throws IllegalArgumentException on a name that matches no constant, which
            // aborts the whole job.
            CardioFrequencyTag.valueOf(profile.frequencyCardio)
        }
        // Days stored as -1 are excluded. For example, {MONDAY=3600000, TUESDAY=-1} yields
        // [MONDAY].
        val availableWeekDays = profile.mapWorkoutWeekTime
            .filter { it.value != -1L }
            .map { it.key }
        // An empty goal is replaced in the loaded profile object so that UserGoalTag.valueOf gets
        // a valid name.
        if (profile.workoutGoal == "") {
            profile.workoutGoal = "TONE_MUSCLE"
        }
        val generator = GeneratorWorkoutUserProfile(
            age = e_2.w(profile.bornDate, System.currentTimeMillis()),
            weight = weightKg,
            weightGoal = weightGoalKg,
            level = WorkoutLevelTag.valueOf(profile.workoutExperience),
            muscleFocus = MuscleFocusTag.valueOf(profile.targetMuscle),
            equipment = EquipmentOptionsTag.valueOf(profile.workoutPlace),
            availableWeekDays = availableWeekDays,
            goal = UserGoalTag.valueOf(profile.workoutGoal),
            cardioFrequency = cardioFrequency
        )
        val wpGenerator = WorkoutPlanGenerator(application = vm.application)
        // Existing plans are removed first so that only the freshly generated plan remains.
        wpGenerator.deleteAllPlans()
        wpGenerator.generatePlan(userProfile = generator)
        // wait for the timer to finish
        while (vm.timerJob.isActive) {
            // Polling once a second lets the job end within about a second after the timer, which
            // keeps loading true at least until the timer finishes.
            delay(1000)
        }
    }
}
