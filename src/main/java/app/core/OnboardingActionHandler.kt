/*
 * Turns the onboarding view model's outputs into actions on OnboardingActivityModule. Destinations
 * start other activities, steps swap in the matching question fragment, a progress value moves the
 * progress bar, and the finish and login-welcome flags close the flow or open login. Each instance
 * serves the one action fixed at construction and casts its untyped parameter to the type that
 * action expects, so a mismatched value throws ClassCastException. All state lives in the module
 * and its view model, and the profile, creation type and remote config are read there at call
 * time.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.Toast
import app.onboarding.BirthDateFragment
import app.onboarding.EditUserWorkoutDaysFragment
import app.onboarding.FrequencyCardioFragment
import app.onboarding.GenderFragment
import app.onboarding.GoalWeightFragment
import app.onboarding.HeightInputFragment
import app.onboarding.MuscleSelectionFragment
import app.onboarding.NotificationFragment
import app.onboarding.OnboardingPromptFragment
import app.onboarding.StylesExerciseViewFragment
import app.onboarding.TrainingPlaceFragment
import app.onboarding.UserWorkoutNameFragment
import app.onboarding.WeightFragment
import app.onboarding.WorkoutDaysFragment
import app.onboarding.WorkoutGoalFragment
import app.onboarding.WorkoutTimeFragment
import app.onboarding.WorkoutTypeFragment
import app.onboarding.viewmodel.OnboardingDestination
import app.onboarding.viewmodel.OnboardingStep
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.OnboardingActivityModule
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.PersonalizedWorkoutActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.activity.UseAppAtGymActivity
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.BodyInfoFragment
import com.galdeVik.pedro.gymWorkoutPlan.onboard.ui.fragment.WorkoutExperienceFragment
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import kotlin.NoWhenBranchMatchedException

// Observer callbacks of OnboardingActivityModule, chosen by action
class OnboardingActionHandler(
    private val module: OnboardingActivityModule,
    private val action: Int
) : Function1<Any?, Unit> {

    /**
     * Action 3 ignores its parameter. Action 0 accepts null only to throw later in onDestination,
     * and the casts for the other actions reject null with an exception.
     */
    override fun invoke(param: Any?) {
        when (action) {
            0 -> onDestination(param as OnboardingDestination?)
            1 -> onStep(param as Pair<*, *>)
            2 -> onProgress(param as Int)
            3 -> showStepMessageToast()
            4 -> onFinish(param as Boolean)
            else -> onLoginWelcome(param as Boolean)
        }
    }

    private fun onDestination(param: OnboardingDestination?) {
        // This is read from remote config on every destination. When it is true, the
        // suggest-workout and use-app-at-gym destinations start nothing.
        val hideUseAppAndPersonalizedWorkoutOnboarding = module.remoteConfig.getBoolean("hide_use_app_and_personalized_workout_onboarding")
        when(param) {
            // The first and last destinations start nothing from here.
            OnboardingDestination.LETS_START_ACTIVITY, OnboardingDestination.CREATE_CUSTOM_WORKOUT_PLAN -> {}
            OnboardingDestination.SUGGEST_WORKOUT_ACTIVITY -> {
                if (!hideUseAppAndPersonalizedWorkoutOnboarding) {
                    val intent = Intent(
                        module,
                        PersonalizedWorkoutActivity::class.java
                    ).setFlags(
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
                    )

                    // Only the "RegisterUserWorkout" creation type adds
                    // FLAG_USER_WORKOUT_PLAN=true. Any other value, including null, leaves the
                    // extra unset.
                    val flow = module.viewModel.creationTypeTag.value
                    if (flow == "RegisterUserWorkout") {
                        intent.putExtra("FLAG_USER_WORKOUT_PLAN", true)
                    }

                    module.startActivity(intent)
                }
            }
            OnboardingDestination.USE_APP_AT_GYM_ACTIVITY -> {
                if (!hideUseAppAndPersonalizedWorkoutOnboarding) {
                    // Without a loaded profile or a workout goal, the method returns and
                    // UseAppAtGymActivity is not started.
                    val userGoal = (module.viewModel.userProfile.value)?.workoutGoal ?: return
                    val intent = Intent(
                        module,
                        UseAppAtGymActivity::class.java
                    ).putExtra(
                        "USER_GOAL", userGoal
                    ).setFlags(
                        Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    module.startActivity(intent)
                }
            }
            OnboardingDestination.LOGIN_ACTIVITY -> {
                // Unlike the two screens gated by remote config, login always opens here, in
                // "LOGIN_CREATE_ACCOUNT" mode.
                module.startLoginActivity("LOGIN_CREATE_ACCOUNT")
            }
            OnboardingDestination.MAIN_ACTIVITY -> {
                // The main screen opens without the no-animation flag, and the onboarding activity
                // is not finished here.
                module.startActivity(
                    Intent(
                        module,
                        MainActivity::class.java
                    )
                )
            }
            // A null destination is not ignored but throws, so the observed value must be non-null
            // whenever this handler runs.
            null -> throw NoWhenBranchMatchedException()
        }
    }

    private fun onStep(pair: Pair<*, *>) {
        // The pair is (step, flag). A null in either half makes the call do nothing, while a value
        // of another type throws on its cast.
        val step = pair.first as OnboardingStep? ?: return
        val flag = pair.second as Boolean? ?: return
        when (step) {
            // Each branch builds a new fragment instance and passes the module the same flag
            // together with the step constant it matched.
            OnboardingStep.FRAGMENT_BODY_INFO -> module.showStepFragment(BodyInfoFragment(), flag, OnboardingStep.FRAGMENT_BODY_INFO)
            OnboardingStep.FRAGMENT_EXPERIENCE -> module.showStepFragment(WorkoutExperienceFragment(), flag, OnboardingStep.FRAGMENT_EXPERIENCE)
            OnboardingStep.FRAGMENT_GOAL -> module.showStepFragment(WorkoutGoalFragment(), flag, OnboardingStep.FRAGMENT_GOAL)
            OnboardingStep.FRAGMENT_TRAINNING_PLACE -> module.showStepFragment(TrainingPlaceFragment(), flag, OnboardingStep.FRAGMENT_TRAINNING_PLACE)
            // The target-muscle question's body is OnboardingPromptFragment (the class named
            // MuscleSelectionFragment holds the exercise-style question)
            OnboardingStep.FRAGMENT_TARGET_MUSCLES -> module.showStepFragment(OnboardingPromptFragment(), flag, OnboardingStep.FRAGMENT_TARGET_MUSCLES)
            OnboardingStep.FRAGMENT_WORKOUT_DAYS -> module.showStepFragment(WorkoutDaysFragment(), flag, OnboardingStep.FRAGMENT_WORKOUT_DAYS)
            OnboardingStep.FRAGMENT_WORKOUT_TIME -> module.showStepFragment(WorkoutTimeFragment(), flag, OnboardingStep.FRAGMENT_WORKOUT_TIME)
            OnboardingStep.FRAGMENT_NOTIFICATION -> module.showStepFragment(NotificationFragment(), flag, OnboardingStep.FRAGMENT_NOTIFICATION)
            OnboardingStep.FRAGMENT_FREQUENCY_CARDIO -> module.showStepFragment(FrequencyCardioFragment(), flag, OnboardingStep.FRAGMENT_FREQUENCY_CARDIO)
            OnboardingStep.FRAGMENT_GENDER -> module.showStepFragment(GenderFragment(), flag, OnboardingStep.FRAGMENT_GENDER)
            OnboardingStep.FRAGMENT_BORN_DATE -> module.showStepFragment(BirthDateFragment(), flag, OnboardingStep.FRAGMENT_BORN_DATE)
            OnboardingStep.FRAGMENT_WEIGHT -> module.showStepFragment(WeightFragment(), flag, OnboardingStep.FRAGMENT_WEIGHT)
            OnboardingStep.FRAGMENT_HEIGHT -> module.showStepFragment(HeightInputFragment(), flag, OnboardingStep.FRAGMENT_HEIGHT)
            OnboardingStep.FRAGMENT_GOAL_WEIGHT -> module.showStepFragment(GoalWeightFragment(), flag, OnboardingStep.FRAGMENT_GOAL_WEIGHT)
            OnboardingStep.FRAGMENT_STYLES_EXERCISE_VIEW -> module.showStepFragment(StylesExerciseViewFragment(), flag, OnboardingStep.FRAGMENT_STYLES_EXERCISE_VIEW)
            OnboardingStep.FRAGMENT_WORKOUT_TYPE -> module.showStepFragment(WorkoutTypeFragment(), flag, OnboardingStep.FRAGMENT_WORKOUT_TYPE)
            OnboardingStep.FRAGMENT_USER_WORKOUT_NAME -> module.showStepFragment(UserWorkoutNameFragment(), flag, OnboardingStep.FRAGMENT_USER_WORKOUT_NAME)
            OnboardingStep.FRAGMENT_EDIT_USER_WORKOUT_DAYS -> module.showStepFragment(EditUserWorkoutDaysFragment(), flag, OnboardingStep.FRAGMENT_EDIT_USER_WORKOUT_DAYS)
            // Steps of the older flow, which this one never lists
            else -> {}
        }
    }

    private fun onProgress(progress: Int) {
        module.binding.progressIndicator.progress = progress
    }

    // The message depends on whether the body info step is the visible one
    private fun showStepMessageToast() {
        // The container's current fragment is used only to reach its FragmentManager, and the
        // first visible fragment there decides the message. An empty container leads to the second
        // message.
        val fragment = module.supportFragmentManager.findFragmentById(com.galdeVik.pedro.gymWorkoutPlan.R.id.fragmentContainer)
        val visibleFragment = fragment?.parentFragmentManager?.fragments?.firstOrNull { it.isVisible }
        val message = if (visibleFragment is BodyInfoFragment) {
            module.getString(2132020317)
        } else {
            module.getString(2132023178)
        }
        val toast = Toast.makeText(module, message, Toast.LENGTH_SHORT)
        // The toast sits at the bottom, raised 250 pixels by the y offset.
        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.show()
    }

    /**
     * A false value finishes without setting a result, so the caller receives the activity's
     * default result.
     */
    private fun onFinish(success: Boolean) {
        if (success) {
            if (module.viewModel.creationTypeTag.value == "RegisterUserWorkout") {
                // The user-workout flow returns PROCEED_WITH_USER_WORKOUT_FLOW together with the
                // view model's workout creation state as a Parcelable extra, which may be null.
                module.setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra("PROCEED_WITH_USER_WORKOUT_FLOW", true)
                        .putExtra("USER_WORKOUT_PLAN_DATA", module.viewModel.workoutCreationStateLive.value as Parcelable?)
                )
            } else {
                module.setResult(Activity.RESULT_OK)
            }
        }
        // This runs for both true and false.
        module.finish()
    }

    private fun onLoginWelcome(show: Boolean) {
        // False does nothing; only true opens login in "LOGIN_WELCOME" mode.
        if (show) {
            module.startLoginActivity("LOGIN_WELCOME")
        }
    }
}
