/*
 * Routes each value it observes to one of several screens, picked by an integer type fixed at
 * construction. On every change the target is cast to the class that type expects, so a mismatched
 * type and target throws ClassCastException in onChanged. The day list, exercise list, muscle
 * fatigue and assistant branches only start a background thread with a task object when a non-null
 * event arrives. The promotion branch sets MainActivity's promotion views directly. Type 4
 * finishes an exercise-save dialog, and type 5 revalidates the onboarding step.
 */
package app.ui.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import app.activity.AssistantEvent
import app.activity.MuscleFatigueEvent
import app.callbacks2.DeferredTaskRunnable
import app.editexercise.CreateExerciseFragment
import app.onboarding.viewmodel.OnboardingViewModel
import app.task.TaskRunnable
import app.workout.viewmodel.DayListEvent
import app.workout.viewmodel.ExerciseListEvent
import app.workouts.actions.WorkoutDayTask
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.galdeVik.pedro.gymWorkoutPlan.R
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserExercise
import com.galdeVik.pedro.gymWorkoutPlan.appDatabase.data.db.v2.model.UserProfile
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.WorkoutExerciseListActivity
import com.galdeVik.pedro.gymWorkoutPlan.feature.workouts.ui.activity.workoutDayList.WorkoutDayListActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.MainActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.Main.activitiesFragment.ui.fragment.MuscleFatigueActivity
import com.galdeVik.pedro.gymWorkoutPlan.ui.screens.WorkoutAssistent.WA.WorkoutAssistantActivity
import promotion.PromotionState
import ui.statistics.ActivityRunnable

/** Observer that dispatches changes to its target screen, chosen by type */
class ActivityObserver : Observer<Any?> {

    /**
     * Selects the branch in onChanged: 0 to 5 each have their own branch, and any other value
     * falls through to the assistant branch.
     */
    val type: Int
    /**
     * Must be an instance of the class the type's branch casts to, or onChanged throws.
     */
    val target: Any?

    constructor(
        target: Any?,
        type: Int

    ) {
        this.type = type
        this.target = target
    }

    override fun onChanged(response: Any?) {
        when(type) {

            1 -> {
                // A nullable cast, so a null value passes here and the is-check below skips the
                // work.
                val t = response as DayListEvent?
                with(target as WorkoutDayListActivity) {
                    if (t is DayListEvent) {
                        // WorkoutDayTask runs on a new thread with code 0, so its work stays off
                        // the thread that delivered the change.
                        Thread(WorkoutDayTask(this, 0)).start()
                    }
                }
            }

            0 -> {
                val t = response as ExerciseListEvent?
                with(target as WorkoutExerciseListActivity) {
                    if (t is ExerciseListEvent) {
                        Thread(TaskRunnable(this, 9)).start()
                    }
                }
            }

            2 -> {
                // A non-null cast, so a null value throws here instead of being skipped.
                val t = response as PromotionState
                with(target as MainActivity) {
                    // Branches on the enum ordinal, so reordering the state enum's constants
                    // changes which branch runs; an ordinal above 4 changes no card visibility.
                    when (t.state.ordinal) {
                        0 -> (binding.promotionCard as MaterialCardView).visibility = View.GONE
                        // Hides the card and also records in promoChecked that the promotion was
                        // handled.
                        1 -> {
                            (binding.promotionCard as MaterialCardView).visibility = View.GONE
                            promoChecked = true
                        }
                        // Shows the prompt in place of the banner and fills the circular indicator
                        // from t.max and t.progress, so for example max 5 and progress 2 draws two
                        // fifths.
                        2 -> {
                            (binding.bannerFrame as FrameLayout).visibility = View.GONE
                            (binding.promotionCard as MaterialCardView).visibility = View.VISIBLE
                            (binding.progressLayout as LinearLayoutCompat).visibility = View.GONE
                            (binding.promptLayout as LinearLayoutCompat).visibility = View.VISIBLE
                            (binding.progressIndicator as CircularProgressIndicator).max = t.max
                            (binding.progressIndicator as CircularProgressIndicator).progress = t.progress
                        }
                        // Same as ordinal 2, but shows the progress layout instead of the prompt
                        // and leaves the indicator values unchanged.
                        3 -> {
                            (binding.bannerFrame as FrameLayout).visibility = View.GONE
                            (binding.promotionCard as MaterialCardView).visibility = View.VISIBLE
                            (binding.progressLayout as LinearLayoutCompat).visibility = View.VISIBLE
                            (binding.promptLayout as LinearLayoutCompat).visibility = View.GONE
                        }
                        4 -> {
                            (binding.promotionCard as MaterialCardView).visibility = View.GONE
                        }
                    }
                    // Runs after the ordinal branch, so it hides the prompt even when ordinal 2
                    // has just made it visible.
                    if (t.hidePrompt) {
                        (binding.promptLayout as LinearLayoutCompat).visibility = View.GONE
                    }
                }
            }

            3 -> {
                val t = response as MuscleFatigueEvent?
                with(target as MuscleFatigueActivity) {
                    if (t is MuscleFatigueEvent) {
                        Thread(ActivityRunnable(this, 1)).start()
                    }
                }
            }

            4 -> {
                // A non-null cast; the saved exercise is shown in a toast, handed to dialogHelper
                // and then the fragment is dismissed.
                val t = response as UserExercise
                with(target as CreateExerciseFragment) {
                    Toast.makeText(context, getString(R.string.text_exercise_saved), Toast.LENGTH_SHORT).show()
                    // With a null dialogHelper the callback is skipped, but dismiss still runs.
                    this.dialogHelper?.onExerciseSaved(t)
                    dismiss()
                }
            }

            5 -> {
                // The cast throws for a value that is not a UserProfile; beyond that the profile
                // is not read.
                val deferredProfile = response as UserProfile
                with(target as OnboardingViewModel) {
                    // Revalidates the current onboarding step whatever the profile holds.
                    updateStepValidity()
                }
            }

            else -> {
                // Reached by every type outside 0 to 5.
                val t = response as AssistantEvent?
                with(target as WorkoutAssistantActivity) {
                    if (t is AssistantEvent) {
                        // The handler is bound to the main looper, which gives the background
                        // runnable a way to post back to the UI thread.
                        val handler = Handler(Looper.getMainLooper())
                        Thread(DeferredTaskRunnable(12, this, handler)).start()
                    }
                }
            }
        }
    }
}
